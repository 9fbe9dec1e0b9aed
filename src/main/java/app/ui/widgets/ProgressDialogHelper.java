/*
 * Shows a dialog built from the progress layout and spins its progress image without end. The
 * constructor does both at once, and the public dialog and spinnerAnimator fields are the handles
 * for dismissing the dialog and stopping the rotation.
 */
package app.ui.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelridor.morecravings.R;

/**
 * <p>Displays a progress spinner</p>
 */
public final class ProgressDialogHelper {

    /**
     * <p>Shows the spinner dialog and starts its rotation</p>
     * @param ctx The context to show the dialog in
     */
    public ProgressDialogHelper(Context ctx) {
        super();

        LayoutInflater inflater = LayoutInflater.from(ctx);
        int layoutId = R.layout.layout_mcv_progress;
        View view = inflater.inflate(layoutId, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.TransparentDialog);
        builder.setView(view);
        // Back presses and outside touches cannot close the spinner.
        builder.setCancelable(false);
        this.dialog = builder.create();
        this.dialog.show();


        AppCompatImageView imageView = view.findViewById(R.id.progressIV);
        // With a single value the rotation runs from the current angle to 360. The linear
        // interpolator and infinite repeat give one steady turn every 800ms.
        ObjectAnimator obj = ObjectAnimator.ofFloat(imageView, "rotation", 360.0f);
        obj.setDuration(800);
        obj.setRepeatCount(ObjectAnimator.INFINITE);
        obj.setInterpolator(new LinearInterpolator());
        obj.start();
        this.spinnerAnimator = obj;
    }

    // instance data
    public final AlertDialog dialog;
    public final ObjectAnimator spinnerAnimator;
}
