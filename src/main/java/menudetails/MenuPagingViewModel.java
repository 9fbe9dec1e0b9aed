/*
 * Holds the paging state for one menu category and fetches it page by page. loadMenuItems builds a
 * request from outletSlug, categoryId, pageIndex and pageSize, then launches FetchMenuCoroutine on
 * the application scope. MenuPageResultHandler appends each page to loadedItems, updates
 * endReached and pageIndex, and passes the page to the caller's callback. Set categoryId and
 * outletSlug before loading, and call reset when switching category, which cancels the job kept in
 * repository.service.
 */
package menudetails;

import android.content.Context;

import androidx.lifecycle.h0_2;

import app.menu.SubmenuGroup;
import app.outlet.FetchMenuCoroutine;
import app.outlet.OutletRepository;
import com.pelridor.morecravings.MCVApplication;

import java.util.ArrayList;
import java.util.List;

import me.q_2;
import me.t_2;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlinx.coroutines.Job;

public final class MenuPagingViewModel extends h0_2 {
    public String categoryId = "";
    public String outletSlug = "";
    public boolean endReached;
    public boolean loading;
    /**
     * pageIndex is sent as the request's "offset" value and goes up by one per successful page.
     */
    public int pageIndex;
    public JSONObject requestParams;
    public JSONArray menuItems;
    public final OutletRepository repository;
    public String menuDisclaimer = "";
    public final ArrayList<SubmenuGroup> loadedItems = new ArrayList<>();
    public String categoryTitle = "";
    public String lastDisclaimer = "";
    public final int pageSize = 5;
    public int lastPosition = -1;

    public MenuPagingViewModel(OutletRepository outletRep) {
        this.repository = outletRep;
    }

    /**
     * Receives a fetch outcome, as either a page list or an error string, and folds it into the
     * owning view model's state before notifying the UI callback.
     */
    public final class MenuPageResultHandler extends ne.l_2<ae.m_2> implements t_2<List<? extends SubmenuGroup>, String, JSONArray, String, String, Integer, ae.m_2> {
        private final q_2<? super String, ? super Integer, ? super List<SubmenuGroup>, ae.m_2> resultCallback;
        public final MenuPagingViewModel viewModel;

        public MenuPageResultHandler(q_2<? super String, ? super Integer, ? super List<SubmenuGroup>, ae.m_2> callback, MenuPagingViewModel viewModel) {
            super(6);
            this.resultCallback = callback;
            this.viewModel = viewModel;
        }

        @Override
        public ae.m_2 n(List<? extends SubmenuGroup> result, String error, JSONArray reqParams, String categoryTitle, String disclaimer, Integer total) {
            int totalValue = total;
            ne.k_2.f("menuDisclaimerMsg", disclaimer);

            // On an error, endReached is set so paging stops, pageIndex is not advanced, and the
            // callback gets a null list.
            if (error != null) {
                viewModel.loading = false;
                viewModel.endReached = true;
                resultCallback.h(error, viewModel.pageIndex, null);
            } else if (result != null) {
                // The success path clears menuDisclaimer, while lastDisclaimer keeps the new
                // value.
                viewModel.setMenuDisclaimer("");
                viewModel.menuItems = reqParams;
                viewModel.loadedItems.addAll(result);
                // Paging ends when the server total equals the number of items loaded. For
                // example, a total of 12 in pages of 5 ends after the third page, at 5+5+2.
                viewModel.endReached = totalValue == viewModel.loadedItems.size();

                viewModel.categoryTitle = categoryTitle;
                viewModel.lastDisclaimer = disclaimer;
                viewModel.loading = false;
                // The post-increment passes the index of the page just loaded, so the first page
                // reports 0, and then moves pageIndex to the next page.
                resultCallback.h(null, viewModel.pageIndex++, (List<SubmenuGroup>) result);
            }
            return ae.m_2.a;
        }
    }

    public final void loadMenuItems(Context context, q_2<? super String, ? super Integer, ? super List<SubmenuGroup>, ae.m_2> resultCallback) {
        try {
            // loading is set before the launch and is cleared only by the handler.
            loading = true;

            String slug = outletSlug;
            String categoryId = this.categoryId;
            int pageIndex = this.pageIndex;

            MenuPagingViewModel.MenuPageResultHandler handler = new MenuPagingViewModel.MenuPageResultHandler(resultCallback, this);
            OutletRepository repository = this.repository;
            ne.k_2.f("slug", slug);
            ne.k_2.f("categoryId", categoryId);
            JSONObject params = new JSONObject();
            params.put("menuID", categoryId);
            params.put("outletSlug", slug);
            params.put("offset", pageIndex);
            params.put("limit", this.pageSize);
            kotlin.jvm.internal.Ref.ObjectRef<JSONArray> job = new kotlin.jvm.internal.Ref.ObjectRef<>();
            MCVApplication appRoot = MCVApplication.instance;
            // Without an application instance or scope, nothing is launched and loading stays
            // true.
            if (appRoot != null) {
                kotlinx.coroutines.CoroutineScope scope = appRoot.applicationScope;
                if (scope != null) {
                    FetchMenuCoroutine coroutine = new FetchMenuCoroutine(params, handler, job, null);
                    // The job is stored so that reset can cancel an in-flight fetch.
                    repository.service = ud.i_2.d0(scope, null, coroutine, 3);
                }
            }
        } catch (Throwable thrown) {
            // A JSONException from put is rethrown as is, without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns all paging state to its start, and cancels the stored job so that a fetch for the
     * previous category stops running.
     */
    public final void reset() {
        this.loading = false;
        this.endReached = false;
        this.pageIndex = 0;
        this.menuItems = null;
        this.loadedItems.clear();

        this.menuDisclaimer = "";
        this.categoryTitle = "";
        this.lastDisclaimer = "";

        OutletRepository fetchMenu = this.repository;
        try {
            Job job = fetchMenu.service;
            if (job != null) {
                job.cancel(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setMenuDisclaimer(String menuDisclaimer) {
        ne.k_2.f("<set-?>", menuDisclaimer);
        this.menuDisclaimer = menuDisclaimer;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
