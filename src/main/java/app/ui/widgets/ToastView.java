/*
 * Overlays a toast on the activity's content view. The constructor inflates the toast layout and
 * looks up its three required child views into binding. It then applies the icon, message and
 * optional bottom margin, adds the root to parent and runs a 300ms fade-in. ToastShowListener
 * posts ToastHideRunnable 1500ms after the fade-in ends. That runnable runs a 300ms fade-out,
 * after which ToastDismissListener removes the root and sets binding to null. A non-null binding
 * therefore means the toast is on screen. If a required child is missing, a NullPointerException
 * naming its resource is thrown.
 */
package app.ui.widgets;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.k0_2;

import com.pelridor.morecravings.R;

import java.util.Objects;

import animation.AnimatorUpdateRouter;
import app.common.CommonUtilsKt;

/**
 * ToastView adds a toast layout on top of the activity content and animates it in
 *
 * ToastFactory handles the process
 */
public final class ToastView {

    /**
     * Constructs the Toast
     *
     * @param activity
     * @param message The message to show in the toast
     * @param imageResource Image resource for an optional toast icon
     * @param inBottomMargin The layout bottom margin
     */
    public ToastView(FragmentActivity activity, String message, Integer imageResource, Integer inBottomMargin) {
        super();

        View contentView = activity.findViewById(android.R.id.content);

        this.parent = (ViewGroup) contentView;

        // Inflating against parent without attaching gives the root suitable layout params; it is
        // attached later, after it has been filled.
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_mcv_toast, this.parent, false);

        // xId follows each lookup, so a failure reports the first missing view; if containerView
        // is found but toastIV is not, the message names toastIV.
        int xId = R.id.containerView;
        View id = k6.a_2.l(layout, R.id.containerView);
        if (id != null) {
            xId = R.id.toastIV;
            View iv = k6.a_2.l(layout, R.id.toastIV);
            if (iv != null) {
                xId = R.id.toastTV;
                View tv = k6.a_2.l(layout, R.id.toastTV);
                if (tv != null) {
                    binding = new k0_2((FrameLayout) layout, (LinearLayoutCompat) id, (AppCompatImageView) iv, (TextView) tv);

                    // The icon starts hidden and is shown only when imageResource is given.
                    CommonUtilsKt.setGone((AppCompatImageView) binding.c);
                    if (imageResource != null) {
                        k0_2 tempBinding = binding;
                        if (tempBinding != null) {
                            AppCompatImageView imageView = (AppCompatImageView) tempBinding.c;
                            if (imageView != null) {
                                CommonUtilsKt.setVisible(imageView);
                            }
                        }
                        k0_2 tempBinding2 = binding;
                        if (tempBinding2 != null) {
                            AppCompatImageView imageView2 = (AppCompatImageView) tempBinding2.c;
                            if (imageView2 != null) {
                                imageView2.setImageResource(imageResource);
                            }
                        }
                    }

                    // message
                    TextView tempTV = null;
                    k0_2 temp = binding;
                    if (binding != null) {
                        tempTV = (TextView) temp.d;
                    }
                    if (tempTV != null) {
                        tempTV.setText(message);
                    }

                    // bottom margin
                    if (inBottomMargin != null) {
                        // The value goes straight into FrameLayout margins, so it is in pixels.
                        int bottomMargin = inBottomMargin.intValue();
                        k0_2 temp2 = binding;
                        View view = temp2 != null ? (View) temp2.b : null;
                        ViewGroup.LayoutParams publicLayoutParams = null;
                        if (view != null) {
                            publicLayoutParams = view.getLayoutParams();
                        }
                        FrameLayout.LayoutParams fl_LayoutParams =
                                (FrameLayout.LayoutParams) (publicLayoutParams instanceof FrameLayout.LayoutParams ? publicLayoutParams : null);

                        fl_LayoutParams.bottomMargin = bottomMargin;
                        temp2 = this.binding;
                        LinearLayoutCompat vw = temp2 != null ? (LinearLayoutCompat) temp2.b : null;
                        if (vw != null) {
                            // Setting the params again applies the changed margin.
                            vw.setLayoutParams(fl_LayoutParams);
                        }
                    }
                    // show
                    k0_2 temp3 = this.binding;
                    Objects.requireNonNull(temp3);
                    // Added as the last child, the toast draws above the rest of the content.
                    this.parent.addView((FrameLayout) temp3.a);

                    ValueAnimator anim = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                    anim.setInterpolator(new AccelerateInterpolator());
                    anim.setDuration(300);
                    // Values from 0 to 1 go to AnimatorUpdateRouter; when the fade-in ends,
                    // ToastShowListener schedules the hide.
                    anim.addUpdateListener(new AnimatorUpdateRouter(8, this));
                    anim.addListener(new ToastShowListener(this));
                    anim.start();
                    // Returning here skips the missing-view exception below.
                    return;
                }
            }
        }
        String name = layout.getResources().getResourceName(xId);
        String msg = "Missing required view with ID: ".concat(name);
        throw new NullPointerException(msg);
    }

    // instance data

    public final ViewGroup parent;
    /**
     * Not final: ToastDismissListener sets it to null, and ToastHideRunnable skips the fade-out
     * when it is already null.
     */
    public k0_2 binding;

    /**
     * Static handler for showing a toast
     */
    public final static class ToastFactory {

        /**
         * Shows a toast with given configuration in the given activity context
         *
         * @param activity The owning activity
         * @param message The message to show in the Toast
         * @param imageResource Image resource for an optional toast icon
         */
        public static void show(FragmentActivity activity, String message, Integer imageResource) {
            // A null bottom margin keeps the layout's own margin. The instance is not kept,
            // because its animator listeners carry it until dismissal.
            new ToastView(activity, message, imageResource, null);
        }
    }
}
