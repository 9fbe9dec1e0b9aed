/*
 * Shows a spinning loader dialog as soon as it is constructed. Any CustomAlertDialog currently
 * showing is dismissed first. A dialog with the TransparentDialog style and the
 * layout_mail_verify_alert layout is then built, shown and kept in dialog, and its iconIV image is
 * rotated through timer.
 */
package app.session;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;

import app.ui.widgets.CustomAlertDialog;

public final class LoadingDialog {
    public final androidx.appcompat.app.b_2 dialog;

    /** Spins the icon; cancelled when the loader is dismissed. */
    public final ObjectAnimator timer;

    public LoadingDialog(BaseActivity activity) {
        try {
            // Failures while dismissing the earlier alert are printed and ignored, so the loader
            // still appears.
            CustomAlertDialog alertInstance = CustomAlertDialog.instance;
            if (alertInstance != null) {
                androidx.appcompat.app.AlertDialog shownDialog = alertInstance.dialog;
                if (shownDialog != null) {
                    try {
                        if (shownDialog.isShowing()) {
                            shownDialog.dismiss();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity, R.style.TransparentDialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.layout_mail_verify_alert, null);
        AlertController.b_2 params = builder.a;
        params.j = layout;
        ImageView imgLoader = layout.findViewById(R.id.iconIV);
        params.f = false;
        androidx.appcompat.app.b_2 alertDialog = builder.a();
        // The dialog is shown from inside the constructor, so the constructor must run on the main
        // thread, where the activity can show dialogs.
        alertDialog.show();
        this.dialog = alertDialog;
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(imgLoader, View.ROTATION, 360.0f);
        this.timer = rotateAnimator;
        // The animator is created even when iconIV is missing but is started only when the view
        // exists. Each turn is 360 degrees over 1000 ms, repeated forever at constant speed.
        if (imgLoader != null) {
            rotateAnimator.setDuration(1000);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.start();
        }
    }
}
