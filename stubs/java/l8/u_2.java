// Stand-in for Material's PasswordToggleEndIconDelegate (textfield end icon "show password") under its
// short name: f = the password field whose transformation the toggle switches.
package l8;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class u_2 {
    public EditText f;
    public View endIcon;

    public u_2(EditText editText) {
        this.f = editText;
    }

    /** refreshIconState: the toggle icon is activated while the password shows as plain text. */
    public void q() {
        if (endIcon != null && f != null) {
            endIcon.setActivated(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
