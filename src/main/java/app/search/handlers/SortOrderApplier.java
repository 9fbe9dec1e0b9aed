/*
 * Chooses the sort order in a filter object, then passes the object to the next step. An earlier
 * nearest_to_me sort is removed and chosen again. It returns only when location is enabled in the
 * session, location is granted and both stored coordinates are non-empty. Otherwise title_a_z is
 * set and the coordinates entry is dropped. Any other sort already present is kept, and the same
 * filters object, changed in place, goes to next.
 */
package app.search.handlers;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SortOrderApplier
        extends ne.l_2
        implements me.l_2
{
    public final JSONObject filters;

    public final SearchScreenActivity activity;

    public final me.l_2 next;

    public SortOrderApplier(JSONObject filters, SearchScreenActivity activity, SearchRequest next)
    {
        super(1);
        this.filters = filters;
        this.activity = activity;
        this.next = next;
    }

    @Override
    public final Object l(Object locationGranted)
    {
        try
        {
            return this.invoke(((Boolean)locationGranted).booleanValue());
        }
        catch(JSONException e)
        {
            throw sneakyThrow(e);
        }
    }

    private Object invoke(boolean locationGranted) throws JSONException
    {
        JSONObject filters = this.filters;
        // A previous distance sort is dropped and decided again below
        if(ne.k_2.a(JsonUtils.optString("sort", "", filters), "nearest_to_me"))
        {
            filters.remove("sort");
        }

        // This block runs only when no sort was given or the distance sort was just removed.
        if(!filters.has("sort"))
        {
            BaseActivity base = this.activity;
            if(base.getSessionManager().isLocationEnabled() && locationGranted)
            {
                String latitude = base.getSessionManager().getLatitude();
                String longitude = base.getSessionManager().getLongitude();
                // Both coordinates must be non-empty strings; if either one is empty, the
                // alphabetical sort is used.
                if(latitude.length() > 0 && longitude.length() > 0)
                {
                    filters.put("sort", "nearest_to_me");
                }
                else
                {
                    filters.put("sort", "title_a_z");
                    // Coordinates are removed whenever the alphabetical sort is chosen here, but
                    // stay when an existing sort other than nearest_to_me was kept.
                    filters.remove("coordinates");
                }
            }
            else
            {
                filters.put("sort", "title_a_z");
                filters.remove("coordinates");
            }
        }

        // filters is changed in place, so the caller's object also holds the chosen sort after
        // this call.
        next.l(filters);
        return ae.m_2.a;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
