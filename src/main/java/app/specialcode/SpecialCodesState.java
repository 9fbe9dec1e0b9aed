/*
 * View-model state for the special codes screen. It holds the SpecialCode list, which
 * ParseSpecialCodesCallback fills and ShowSpecialCodesCallback reads, and currentCode, which
 * starts empty.
 */
package app.specialcode;

import app.actions.SearchViewModel;

import java.util.ArrayList;

public final class SpecialCodesState extends SearchViewModel {

    public String currentCode = "";

    /**
     * ApplySpecialCodeCallback appends accepted codes to this list without reloading it.
     */
    public final ArrayList<SpecialCode> specialCodes = new ArrayList<>();


    public final void setCurrentCode(String currentCode) {
        ne.k_2.f("<set-?>",currentCode);
        this.currentCode = currentCode;
    }
}
