/*
 * Handles a tap on a silk banner: it opens a details alert for the banner's slug, then logs a
 * click event. The constructor captures the content view, the banner JSON, the outlet name and
 * slug, and whether the banner sits on an outlet page; onClick reads them at tap time.
 */
package app.silk;

import android.content.Context;
import android.view.View;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.common.silk.ProjSilkContentView;

import app.session.AnalyticsTracker;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class OutletBannerClickListener implements View.OnClickListener {

  public final boolean fromOutlet;
  public final JSONObject json;
  public final String outletName;
  public final String outletSlug;
  public final ProjSilkContentView contentView;

  public OutletBannerClickListener(
      ProjSilkContentView this$0,
      JSONObject json,
      String outletName,
      String outletSlug,
      boolean fromOutlet) {
    this.contentView = this$0;
    this.json = json;
    this.outletName = outletName;
    this.outletSlug = outletSlug;
    this.fromOutlet = fromOutlet;
  }

  @Override
  public void onClick(View v) {
    try {
      int defaultState = ProjSilkContentView.DEFAULT_COUNT;
      ProjSilkContentView this$0 = this.contentView;
      ne.k_2.f("this$0", this$0);
      JSONObject json = this.json;
      ne.k_2.f("$json", json);
      String outletName = this.outletName;
      ne.k_2.f("$outletName", outletName);
      String outletSlug = this.outletSlug;
      ne.k_2.f("$outletSlug", outletSlug);
      Context context = this$0.getContext();
      // The alert needs a BaseActivity, so with any other context no alert opens, but the tap is
      // still tracked below.
      BaseActivity activityWrapper = context instanceof BaseActivity ? (BaseActivity) context : null;

      if (activityWrapper != null) {
        // A banner without a slug passes an empty string rather than failing.
        String slug = JsonUtils.getString("slug", "", json);
        // The new alert is not stored by this listener.
        new SilkDetailsAlert(activityWrapper, slug, outletName, outletSlug);
      }

      AnalyticsTracker tracker = AnalyticsTracker.instance;
      // Tracking is skipped while no tracker instance is set.
      if (tracker != null) {
        JSONObject analyticsExtras = new JSONObject();
        // True logs Outlet Page as the entry point; false logs Voucher Detail Page.
        analyticsExtras.put("Entry Point", this.fromOutlet ? "Outlet Page" : "Voucher Detail Page");
        ae.m_2 unit = ae.m_2.a;
        tracker.track("Banner_silk_click", analyticsExtras);
      }
    } catch (JSONException e) {
      // JSONObject.put declares JSONException, so it is rethrown unchanged without onClick
      // declaring it.
      throw sneakyThrow(e);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased and unchecked, so the original checked exception propagates as is;
    // the return type only lets callers write throw.
    throw (T) thrown;
  }
}
