// Stand-in for Material's ClearTextEndIconDelegate (textfield end icon "clear text") under its short
// name: i = the edited field, q = refreshIconState (the clear icon shows only while there is text).
package l8;

import android.view.View;
import android.widget.EditText;

public class f_2 {
    public EditText i;
    public View endIcon;

    public f_2(EditText editText, View endIcon) {
        this.i = editText;
        this.endIcon = endIcon;
    }

    public void q() {
        if (endIcon != null) {
            boolean hasText = i != null && i.getText() != null && i.getText().length() > 0;
            endIcon.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }
}
