/*
 * Handles two info buttons on the silk details alert. Action 0 opens the FAQ document in a web
 * view. Any other action slides the alert's second panel in over the first and fades in the back
 * icon. Both paths log an event carrying the alert's originScreen as Outlet Name. A JSON failure
 * while building that event is rethrown unchecked.
 */
package app.silk;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.pelridor.morecravings.ui.webview.WebViewActivity;

import app.common.CommonUtilsKt;
import app.session.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

public final class OutletPageActionListener implements View.OnClickListener {

  /**
   * 0 selects the FAQ branch; every other value selects the how-it-works slide.
   */
  public final int action;
  public final SilkDetailsAlert silkDetailsAlert;

  public OutletPageActionListener(
      SilkDetailsAlert this$0,
      int action) {
    super();
    this.action = action;
    this.silkDetailsAlert = this$0;
  }

  @Override
  public void onClick(View v) {
    try {
      if (action == 0) {
        SilkDetailsAlert this$0 = this.silkDetailsAlert;
        ne.k_2.f("this$0", this$0);

        int defaultValue = WebViewActivity.DEFAULT_VALUE;

        // The page title is FAQ, and the address is a fixed embedded document viewer link.
        WebViewActivity.WebViewLauncher.start(this$0.activity, "FAQ", "https://drive.google.com/viewerng/viewer?embedded=true&url=https://www.dining-app.example/main/docs/memberfaqsmearevised.pdf");

        AnalyticsTracker tracker = AnalyticsTracker.instance;
        if (tracker != null) {
          JSONObject analyticsExtras = new JSONObject();
          analyticsExtras.put("Outlet Name", this$0.originScreen);
          ae.m_2 unit = ae.m_2.a;
          tracker.track("FAQs_Silk", analyticsExtras);
        }
      } else {
        SilkDetailsAlert this$0 = this.silkDetailsAlert;
        ne.k_2.f("this$0", this$0);

        // The slide needs both panels and the main layout. If any of them is null it is skipped,
        // but the event below is still logged.
        View termsLayout = this$0.secondDialogHolder;
        if (termsLayout != null) {
          View mainLayout = this$0.firstDialogHolder;
          if (mainLayout != null) {
            ConstraintLayout mainLayout2 = this$0.mainLayout;
            if (mainLayout2 != null) {
              // Pin the second panel to the start edge and push the first panel out before it,
              // animating the change.
              CommonUtilsKt.setVisible(termsLayout);
              ConstraintSet constraintSet = this$0.constraintSet;
              constraintSet.d(mainLayout2);
              constraintSet.c(termsLayout.getId(), 6);
              constraintSet.e(
                  termsLayout.getId(),
                  6,
                  mainLayout2.getId(),
                  6);
              constraintSet.c(mainLayout.getId(), 6);
              // Side 7 is ConstraintSet.END and 6 is START, so the first panel's end is tied to
              // the second panel's start, placing it just before that panel.
              constraintSet.e(
                  mainLayout.getId(),
                  7,
                  termsLayout.getId(),
                  6);
              g2.p_2 autoTransition = new g2.a_2();
              autoTransition.Q(new AccelerateInterpolator());
              autoTransition.O(400L);
              g2.o_2.a(mainLayout2, autoTransition);
              constraintSet.a(mainLayout2);
              View appIConBackIcon = this$0.backIcon;
              if (appIConBackIcon != null) {
                // The icon is made transparent before it becomes visible, so it fades in over 300
                // ms instead of appearing at full opacity first.
                appIConBackIcon.setAlpha(0.0f);
                appIConBackIcon.setVisibility(0);
                appIConBackIcon.animate().alpha(1.0f).setDuration(300L).setListener(
                    new ShowOnAnimationEndListener(appIConBackIcon));
              }
            }
          }
        }
        // Runs after the slide attempt whether or not the views were present.
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        if (tracker != null) {
          JSONObject analyticsExtras = new JSONObject();
          analyticsExtras.put("Outlet Name", this$0.originScreen);
          ae.m_2 unit = ae.m_2.a;
          tracker.track("How_it_works_silk", analyticsExtras);
        }
      }
    } catch (JSONException e) {
      // Rethrows the JSONException from put without onClick declaring it.
      throw sneakyThrow(e);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
