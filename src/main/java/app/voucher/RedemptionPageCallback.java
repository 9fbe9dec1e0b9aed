/*
 * Handles the result of one redemptions page request, taking a parsed JSON response and an error
 * message and updating the shared paging state in RedemptionsViewModel before notifying the
 * caller. An error stops further paging. Otherwise the page's items are appended to the view
 * model's list, which is cleared first when page zero arrives. Either way isLoading is reset and
 * the callback receives the error or null, so the caller can tell failure from success.
 */
package app.voucher;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RedemptionPageCallback extends Lambda implements Function2 {
    public final RedemptionsViewModel viewModel;
    public final Function1<String, Unit> callback;

    public RedemptionPageCallback(RedemptionsViewModel viewModel, Function1<String, Unit> callback) {
        super(2);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object responseArg, Object errorArg) {
        try {
            JSONObject response = (JSONObject) responseArg;
            String error = (String) errorArg;
            Function1<String, Unit> callback = this.callback;
            RedemptionsViewModel viewModel = this.viewModel;
            // A non-null error sets endReached, so no further pages are requested after a failure,
            // and the error text is passed on to the callback.
            if (error != null) {
                viewModel.endReached = true;
                viewModel.isLoading = false;
                callback.invoke(error);
            } else {
                if (response != null) {
                    int pageNumber = viewModel.pageNumber;
                    ArrayList<RedemptionVoucher> redemptions = viewModel.redemptions;
                    // Page zero starts a fresh list, so a reload replaces earlier items instead of
                    // appending duplicates.
                    if ((pageNumber == 0)) {
                        redemptions.clear();
                    }
                    JSONArray page = JsonUtils.optJSONArray("redemptions", JsonUtils.optJSONObject("data", response));
                    int length = page.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject item = page.getJSONObject(i);
                        redemptions.add(new RedemptionVoucher(item));
                    }
                    // A short page means there is nothing more to fetch. With pageSize 20, a page
                    // of 12 items sets endReached, while a full page of 20 advances pageNumber for
                    // the next request.
                    if ((page.length() < viewModel.pageSize)) {
                        viewModel.endReached = true;
                    } else {
                        viewModel.pageNumber++;
                    }
                }
                // Reached even when response is null. That case leaves the list and the paging
                // state untouched but still clears the loading flag and reports success with null.
                viewModel.isLoading = false;
                callback.invoke(null);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
