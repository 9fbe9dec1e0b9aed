// Stand-in for AndroidX AlertController (androidx.appcompat, not served here): holds the alert
// parameters (b_2 = AlertParams) and lays out the dialog's title, message, custom view and buttons.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertController {
    /** AlertParams: j = the custom view, f = cancelable. */
    public static class b_2 {
        final Context context;
        CharSequence title;
        CharSequence message;
        public View j;
        public boolean f = true;
        CharSequence positiveText;
        DialogInterface.OnClickListener positiveListener;
        CharSequence negativeText;
        DialogInterface.OnClickListener negativeListener;
        DialogInterface.OnDismissListener onDismissListener;

        b_2(Context context) { this.context = context; }
    }

    private final AlertDialog dialog;
    private final b_2 params;
    private final Button[] buttons = new Button[2];

    AlertController(AlertDialog dialog, b_2 params) {
        this.dialog = dialog;
        this.params = params;
    }

    /**
     * Builds plain framework views, where AppCompat inflates its own alert layout that also holds
     * a neutral button and an icon.
     */
    void install() {
        Context context = dialog.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (params.title != null) {
            TextView title = new TextView(context);
            title.setText(params.title);
            root.addView(title);
        }
        if (params.message != null) {
            TextView message = new TextView(context);
            message.setText(params.message);
            root.addView(message);
        }
        if (params.j != null) {
            if (params.j.getParent() instanceof ViewGroup) ((ViewGroup) params.j.getParent()).removeView(params.j);
            FrameLayout custom = new FrameLayout(context);
            custom.addView(params.j);
            root.addView(custom);
        }
        if (params.positiveText != null || params.negativeText != null) {
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            buttons[1] = addButton(bar, params.negativeText, params.negativeListener, DialogInterface.BUTTON_NEGATIVE);
            buttons[0] = addButton(bar, params.positiveText, params.positiveListener, DialogInterface.BUTTON_POSITIVE);
            root.addView(bar);
        }
        dialog.setContentView(root);
    }

    private Button addButton(LinearLayout bar, CharSequence text, DialogInterface.OnClickListener listener, int which) {
        if (text == null) return null;
        Button b = new Button(bar.getContext());
        b.setText(text);
        b.setOnClickListener(v -> {
            if (listener != null) listener.onClick(dialog, which);
            dialog.dismiss();
        });
        bar.addView(b);
        return b;
    }

    /**
     * Null for a button given no text and for BUTTON_NEUTRAL; AppCompat creates each button with
     * the dialog and only hides one without text.
     */
    Button getButton(int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) return buttons[0];
        if (which == DialogInterface.BUTTON_NEGATIVE) return buttons[1];
        return null;
    }
}
