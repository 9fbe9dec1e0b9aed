// Stand-in for AndroidX AlertDialog (androidx.appcompat, not served here): a dialog showing a
// title, message, custom view and buttons, made by its Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AlertDialog extends g.p_2 {
    private final AlertController alert;

    protected AlertDialog(Context context, int theme, AlertController.b_2 params) {
        super(context, theme);
        alert = new AlertController(this, params);
        setCancelable(params.f);
        if (params.f) setCanceledOnTouchOutside(true);
        if (params.onDismissListener != null) setOnDismissListener(params.onDismissListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alert.install();
    }

    public Button getButton(int whichButton) { return alert.getButton(whichButton); }

    public static class Builder {
        /** The alert parameters (short name a). */
        public final AlertController.b_2 a;
        private final int theme;

        /**
         * The one-argument form keeps theme 0, where AppCompat's Builder resolves 0 to the
         * alertDialogTheme of the context.
         */
        public Builder(Context context) { this(context, 0); }

        public Builder(Context context, int themeResId) {
            a = new AlertController.b_2(context);
            theme = themeResId;
        }

        public Context getContext() { return a.context; }

        public Builder setTitle(CharSequence title) { a.title = title; return this; }

        public Builder setMessage(CharSequence message) { a.message = message; return this; }

        public Builder setView(View view) { a.j = view; return this; }

        public Builder setCancelable(boolean cancelable) { a.f = cancelable; return this; }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.positiveText = text;
            a.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.negativeText = text;
            a.negativeListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) { a.onDismissListener = listener; return this; }

        AlertDialog newDialog() { return new AlertDialog(a.context, theme, a); }

        int theme() { return theme; }

        public AlertDialog create() { return newDialog(); }

        public AlertDialog show() {
            AlertDialog d = create();
            d.show();
            return d;
        }
    }
}
