// Stand-in for Material MaterialDatePicker under its short name (not served here): the input-mode toggle the code's
// click dispatcher drives. e1 = confirm button, c1 = header toggle, V0 = input mode (0 calendar, 1 text),
// n0() = the date selector (u() = selection complete), r0 = toggle description, q0 = show the picker for V0.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.CompoundButton;
import androidx.fragment.app.DialogFragment;

public class r_2 extends DialogFragment {
    /** DateSelector under its short name. */
    public interface Selector {
        boolean u();
    }

    public View e1;
    public CompoundButton c1;
    public int V0;
    private Long selection;

    public Selector n0() {
        return () -> selection != null;
    }

    public void r0(CompoundButton toggle) {
        toggle.setContentDescription(toggle.isChecked() ? "Switch to calendar input mode" : "Switch to text input mode");
    }

    public void q0() {
        if (e1 != null) {
            e1.setEnabled(n0().u());
        }
    }
}
