/*
 * Builds a two-step delete-account confirmation overlay and adds it straight onto the activity's
 * content view. The constructor inflates the layout, wires the checkbox and the confirm, success
 * and failure buttons, sizes the panels, hides the second panel and fades the overlay in over 300
 * ms. dismiss fades the overlay out, removes it from the container and then runs an optional
 * callback. The caller learns the outcome only through resultCallback, which the action classes
 * invoke with true or false.
 */
package app.profile;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;

import listeners.AnimatorFadeDispatcher;
import app.ui.ClickDispatcher;
import app.ui.clicks.ClickHandler;
import app.common.CommonUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDialog {
    /**
     * This is the activity's android.R.id.content view. Both the constructor and dismiss tolerate
     * it being null when adding or removing the overlay.
     */
    public final ViewGroup container;
    public final ConstraintLayout contentLayout;
    public final ConstraintSet constraints;
    public final View firstDialog;
    /**
     * Of the dismiss actions shown, only DeleteDialogConfirmAction passes true. The cancel,
     * failure and success actions pass false.
     */
    public final Function1<Boolean, Unit> resultCallback;
    public final View rootView;
    public final View secondDialog;

    public ConfirmDialog(BaseActivity baseActivity, ProfileEditFragment.DeleteAccountListener deleteAccountListener) {
        this.resultCallback = deleteAccountListener;
        this.container = (ViewGroup) baseActivity.findViewById(android.R.id.content);
        this.constraints = new ConstraintSet();
        // The layout is inflated with attachToRoot false so that it can be added explicitly below,
        // and only when the container exists.
        View inflate = LayoutInflater.from(baseActivity).inflate(R.layout.layout_delete_confirm_dialog, this.container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.rootView = inflate;
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.addView(inflate);
        }
        View mainView = this.rootView.findViewById(R.id.mainView);
        Intrinsics.checkNotNullExpressionValue(mainView, "findViewById(...)");
        this.contentLayout = (ConstraintLayout) mainView;
        View firstHolder = this.rootView.findViewById(R.id.firstDialogHolder);
        Intrinsics.checkNotNullExpressionValue(firstHolder, "findViewById(...)");
        this.firstDialog = firstHolder;
        View secondHolder = this.rootView.findViewById(R.id.secondDialogHolder);
        Intrinsics.checkNotNullExpressionValue(secondHolder, "findViewById(...)");
        this.secondDialog = secondHolder;
        Button button = (Button) this.rootView.findViewById(R.id.confirmButton);
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) this.rootView.findViewById(R.id.confirmCB);
        // The confirm button starts disabled. DialogCheckedChangeListener with kind 0 then keeps
        // its enabled state equal to the checkbox's checked state.
        button.setEnabled(false);
        // A tap on the overlay background dismisses it and reports false through
        // DeleteDialogCancelAction.
        this.rootView.setOnClickListener(new DialogClickListener(this, 0));
        appCompatCheckBox.setOnCheckedChangeListener(new DialogCheckedChangeListener(0, button));
        button.setOnClickListener(new ClickHandler(13, this));
        ((Button) this.rootView.findViewById(R.id.successButton)).setOnClickListener(new app.ui.clicks2.ClickHandler(18, this));
        ((Button) this.rootView.findViewById(R.id.failureButton)).setOnClickListener(new DialogClickListener(this, 1));
        ((Button) this.rootView.findViewById(R.id.failureButtonConfirm)).setOnClickListener(new ClickDispatcher(11, this));
        // Unlike the null-tolerant addView above, the width calculation needs the container and
        // throws here if it is missing.
        Intrinsics.checkNotNull(this.container);
        // For example, a 1080 px container with 32 dp converting to 96 px gives each panel a width
        // of 984 px.
        int width = this.container.getWidth() - CommonUtilsKt.dpToPx(32);
        ViewGroup.LayoutParams layoutParams = this.contentLayout.getLayoutParams();
        ConstraintLayout.LayoutParams secondParams = null;
        ConstraintLayout.LayoutParams contentParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        if (contentParams != null) {
            // The content row is made twice the container width, for example 2160 px for a 1080 px
            // container, which leaves room for two container-wide slots.
            contentParams.width = this.container.getWidth() * 2;
            this.contentLayout.setLayoutParams(contentParams);
        }
        ViewGroup.LayoutParams firstLayoutParams = this.firstDialog.getLayoutParams();
        ConstraintLayout.LayoutParams firstParams = firstLayoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) firstLayoutParams : null;
        if (firstParams != null) {
            firstParams.width = width;
            this.firstDialog.setLayoutParams(firstParams);
        }
        ViewGroup.LayoutParams secondLayoutParams = this.secondDialog.getLayoutParams();
        if (secondLayoutParams instanceof ConstraintLayout.LayoutParams) {
            secondParams = (ConstraintLayout.LayoutParams) secondLayoutParams;
        }
        if (secondParams != null) {
            secondParams.width = width;
            this.secondDialog.setLayoutParams(secondParams);
        }
        // Only the first panel is visible when the overlay appears.
        CommonUtilsKt.setInvisible(this.secondDialog);
        // The alpha is set to 0 before the animator starts so the first frame does not show the
        // overlay fully opaque.
        this.rootView.setAlpha(0.0f);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.setDuration(300L);
        ofFloat.addUpdateListener(new AnimatorFadeDispatcher(4, this));
        ofFloat.start();
    }

    /**
     * Fades the overlay from 1 to 0 over 300 ms. Only when the animation ends does it remove the
     * root view and run onDismissed, which may be null.
     */
    public final void dismiss(Function0<Unit> onDismissed) {
        final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
            public DismissAction() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                ConfirmDialog confirmDialog = ConfirmDialog.this;
                ViewGroup viewGroup = confirmDialog.container;
                // If there is no container, nothing is removed, but the callback still runs.
                if (viewGroup != null) {
                    viewGroup.removeView(confirmDialog.rootView);
                }
                Function0<Unit> callback = onDismissed;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
        DismissAction dismissAction = new DismissAction();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.setDuration(300L);
        ofFloat.addUpdateListener(new AnimatorFadeDispatcher(4, this));
        // Removal and the result callback are deferred to the animation's end so the fade-out
        // stays visible.
        ofFloat.addListener(new DialogDismissAnimatorListener(dismissAction));
        ofFloat.start();
    }
}
