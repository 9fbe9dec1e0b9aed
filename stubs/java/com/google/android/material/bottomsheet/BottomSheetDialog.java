// Stand-in for Material BottomSheetDialog (not served here): a dialog whose content sits in a bottom sheet
// (CoordinatorLayout + BottomSheetBehavior, shown expanded). Short names: C = cancelable, D = cancel on touch outside,
// G = edge to edge, I = the sheet callback, h() = the delegate (u(feature) = requestWindowFeature).
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDialog extends Dialog {
    public boolean C = true;
    public boolean D = true;
    public boolean G;
    public BottomSheetBehavior.BottomSheetCallback I = new b_2$a(this);
    private BottomSheetBehavior<FrameLayout> behavior;

    /** The dialog's window-feature delegate. */
    public final class Delegate {
        public boolean u(int featureId) {
            return requestWindowFeature(featureId);
        }
    }

    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public Delegate h() {
        return new Delegate();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // The sheet stays hideable here; Material also passes this value to the behavior's
        // setHideable.
        C = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        D = cancel;
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, null, false));
    }

    @Override
    public void setContentView(View view) {
        CoordinatorLayout container = new CoordinatorLayout(getContext());
        View touchOutside = new View(getContext());
        touchOutside.setOnClickListener(v -> {
            if (C && D && isShowing()) {
                cancel();
            }
        });
        container.addView(touchOutside, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout sheet = new FrameLayout(getContext());
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        behavior = new BottomSheetBehavior<>();
        behavior.setHideable(true);
        behavior.e0 = BottomSheetBehavior.STATE_EXPANDED;
        lp.setBehavior(behavior);
        container.addView(sheet, lp);
        sheet.addView(view);
        BottomSheetBehavior.from(sheet).addBottomSheetCallback(I);
        super.setContentView(container);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        // Null until setContentView runs; Material builds the sheet on demand and does not return
        // null here.
        return behavior;
    }
}
