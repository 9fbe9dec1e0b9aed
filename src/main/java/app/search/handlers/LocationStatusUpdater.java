/*
 * Handles the result of a location lookup on the search screen. It always hides the info text and
 * clears the window flags first. It then shows a message with an animated colour change when a
 * message is given, or when the location was found but the session has no market. Separately, when
 * the location was found and a market is set, it records a confirmation event and clears the
 * search. Both parts can run in the same call. The activity's binding must already be set, and a
 * JSONException from building the event properties leaves unchecked.
 */
package app.search.handlers;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.widget.TextView;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import org.json.JSONException;
import org.json.JSONObject;

import animation.ScaleFadeUpdateListener;
import app.common.CommonUtilsKt;
import app.session.AnalyticsTracker;
import app.ui.binding.SearchBinding;

public final class LocationStatusUpdater
        extends ne.l_2
        implements me.q_2
{
    public final SearchScreenActivity activity;

    public LocationStatusUpdater(SearchScreenActivity activity)
    {
        super(3);
        this.activity = activity;
    }

    /**
     * Casts its three arguments to Boolean, JSONObject and String before delegating. A wrong type
     * fails with ClassCastException, and a null first argument fails when it is unboxed.
     */
    @Override
    public final Object h(Object located, Object response, Object message)
    {
        try
        {
            this.invoke(((Boolean)located).booleanValue(), (JSONObject)response, (String)message);
            return ae.m_2.a;
        }
        catch(JSONException e)
        {
            // The JSONException is thrown as it is, not wrapped, even though h declares no checked
            // exceptions.
            throw sneakyThrow(e);
        }
    }

    private void invoke(boolean located, JSONObject response, String message) throws JSONException
    {
        SearchScreenActivity activity = this.activity;
        SearchBinding binding = activity.binding;
        if(binding == null)
        {
            ne.k_2.l("binding");
            throw null;
        }

        TextView infoTV = binding.infoTV;
        ne.k_2.e("infoTV", infoTV);
        // The info text starts hidden on every call and is shown again below only when a message
        // is to be displayed.
        CommonUtilsKt.setGone(infoTV);
        activity.clearWindowFlags();
        // The market is read once, and that one value decides both blocks below, so an empty
        // string counts as no market for both.
        String market = activity.getSessionManager().getMarket();
        // With located true, an empty market and no message, the text falls back to the
        // non-serviceable-location string. With located false and no message, nothing is shown.
        if(message != null || located && market.length() == 0)
        {
            if(message == null)
            {
                message = activity.getString(R.string.non_serviceable_location);
                ne.k_2.e("getString(...)", message);
            }

            binding = activity.binding;
            if(binding == null)
            {
                ne.k_2.l("binding");
                throw null;
            }

            infoTV = binding.infoTV;
            ne.k_2.e("infoTV", infoTV);
            CommonUtilsKt.setVisible(infoTV);
            binding = activity.binding;
            if(binding == null)
            {
                ne.k_2.l("binding");
                throw null;
            }

            binding.infoTV.setText(message);
            Object colorLock = g0.a_2.a;
            int green = g0.a_2.d_2.a(activity, R.color.green);
            int red = g0.a_2.d_2.a(activity, R.color.red);
            // Animates from the green colour to the red one over 250 ms. Per-frame updates go to
            // ScaleFadeUpdateListener and start or end events go to SearchAnimatorListener, both
            // built with the activity.
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[] {
                    Integer.valueOf(green),
                    Integer.valueOf(red)
            });
            animator.setDuration(250L);
            animator.addUpdateListener(new ScaleFadeUpdateListener(4, activity));
            animator.addListener(new SearchAnimatorListener(activity));
            animator.start();
        }

        // A tracker instance is needed only for the analytics event; clearSearch runs whenever
        // this condition holds, even with no tracker.
        if(located && market.length() > 0)
        {
            AnalyticsTracker tracker = AnalyticsTracker.instance;
            if(tracker != null)
            {
                JSONObject properties = new JSONObject();
                properties.put("Location Selected", activity.getSessionManager().getMarketName());
                ae.m_2 unit = ae.m_2.a;
                tracker.track("Location_confirm", properties);
            }

            SearchScreenActivity.clearSearch(activity);
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
