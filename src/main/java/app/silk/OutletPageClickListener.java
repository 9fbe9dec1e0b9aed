/*
 * Handles two buttons on the silk details alert. Action 0 dismisses the alert with an empty
 * dismiss callback. Any other action opens sign-up from the alert's activity and logs the join
 * event with the outlet name.
 */
package app.silk;

import android.view.View;

import app.session.AnalyticsTracker;
import app.session.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class OutletPageClickListener implements View.OnClickListener {

  /**
   * 0 means dismiss; every other value means sign-up.
   */
  public final int action;

  public final SilkDetailsAlert silkDetailsAlert;

  public OutletPageClickListener(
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
        this$0.dismiss(SilkDetailsAlert.EmptyDismissCallback.INSTANCE);
      } else {
        SilkDetailsAlert this$0 = this.silkDetailsAlert;
        ne.k_2.f("this$0", this$0);
        AppUtils.openSignUp(this$0.activity, null, true, 2);
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        // Sign-up opens even when no tracker is set; only the event is skipped.
        if (tracker != null) {
          JSONObject analyticsExtras = new JSONObject();
          analyticsExtras.put("Outlet Name", this$0.originScreen);
          ae.m_2 unit = ae.m_2.a;
          tracker.track("Join_Example_Rewards_for_Free", analyticsExtras);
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
