// Stand-in for Material BottomSheetDialog's sheet callback under its short name (not served here): cancels the
// dialog when the sheet is hidden.
package com.google.android.material.bottomsheet;

import android.view.View;

public class b_2$a extends BottomSheetBehavior.BottomSheetCallback {
    private final BottomSheetDialog dialog;

    public b_2$a(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
