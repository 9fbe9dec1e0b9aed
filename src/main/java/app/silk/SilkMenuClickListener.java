/*
 * Click listener for an AlertDialogView, switched by an action code. Code 0 dismisses the dialog
 * with no callback. Any other code opens the dialog's FAQ document in WebViewActivity, titled
 * "FAQ".
 */
package app.silk;

import android.view.View;

import com.pelridor.morecravings.ui.webview.WebViewActivity;

public final class SilkMenuClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialogView dialog;

    public SilkMenuClickListener(AlertDialogView dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AlertDialogView dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss(null);
                return;
            default:
                {
                    // faqUrl is appended to the embedded-viewer prefix without URL encoding and
                    // passed to the viewer as its url parameter.
                    String termsUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + dialog.faqUrl;
                    int mode = WebViewActivity.webViewMode;
                    WebViewActivity.WebViewLauncher.launch(dialog.activity, "FAQ", termsUrl);
                    return;
                }
        }
    }
}
