/*
 * Click handler for the voucher-details screen with two behaviours chosen by mode. Mode 0 opens
 * the offer's terms in TermsActivity. Any other mode is the main action, routed by user state.
 * Guests get a pending deep-link record and the login screen, and a voucher from another market
 * starts a market switch. An unverified email opens the email editor, and a claimable voucher goes
 * to the avail flow or, when redeeming, to the included graph with a stored-details key. Checked
 * exceptions from the JSON calls leave through rethrow without being declared.
 */
package app.voucher2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;
import com.pelridor.morecravings.ui.splash.MainActivity;
import com.pelridor.morecravings.ui.terms.TermsActivity;

import org.json.JSONObject;

import app.actions.MarketBaseFragment;
import androidx.navigation.fragment.NavHostFragment;
import network.JsonUtils;
import ne.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class VoucherDetailsClickListener implements View.OnClickListener {
    /**
     * 0 selects the terms link; every other value selects the main action.
     */
    public final int mode;
    public final VoucherDetailsFragment fragment;

    public VoucherDetailsClickListener(VoucherDetailsFragment voucherDetailsFragment, int mode) {
        this.mode = mode;
        this.fragment = voucherDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            int mode = this.mode;
            VoucherDetailsFragment voucherDetailsFragment = this.fragment;
            switch (mode) {
                case 0: {
                    Intrinsics.checkNotNullParameter("this$0", voucherDetailsFragment);
                    // The soft keyboard is dismissed first if it is showing, before the terms
                    // screen opens.
                    if (voucherDetailsFragment.isKeyboardVisible()) {
                        voucherDetailsFragment.dismissKeyboard();
                    }
                    JSONObject content = JsonUtils.getJsonObject("content", voucherDetailsFragment.voucherJson);
                    Context context = voucherDetailsFragment.requireContext();
                    String title = voucherDetailsFragment.getString(R.string.terms_of_offer);
                    Intrinsics.checkNotNullExpressionValue("getString(...)", title);
                    // If the content object has no terms field, the terms screen gets an empty
                    // string.
                    TermsActivity.TermsLauncher.start(context, title, JsonUtils.getString("terms", "", content));
                    return;
                }
                default: {
                    Intrinsics.checkNotNullParameter("this$0", voucherDetailsFragment);
                    if (voucherDetailsFragment.getSessionManager().isGuestUser()) {
                        // Remember where to return after login, then open the login screen.
                        SharedPreferences.Editor editor = voucherDetailsFragment.requireContext().getSharedPreferences("deep_link_manager_db", 0)
                                .edit();
                        // container_activity defaults to OutletDetailsActivity and is changed for
                        // a HomeScreenActivity or VenueDetailsActivity host. target_activity only
                        // tells VenueDetailsActivity apart from the default.
                        String containerActivity = "OutletDetailsActivity";
                        JSONObject data = new JSONObject();
                        data.put("target_activity", "OutletDetailsActivity");
                        if (voucherDetailsFragment.getActivity() instanceof VenueDetailsActivity) {
                            data.remove("target_activity");
                            data.put("target_activity", "VenueDetailsActivity");
                        }
                        data.put("trigger_point", "login");
                        if (voucherDetailsFragment.getActivity() instanceof HomeScreenActivity) {
                            containerActivity = "HomeScreenActivity";
                        } else if (voucherDetailsFragment.getActivity() instanceof VenueDetailsActivity) {
                            containerActivity = "VenueDetailsActivity";
                        }
                        data.put("container_activity", containerActivity);
                        JSONObject arguments = new JSONObject();
                        // These arguments let the screen be rebuilt after login.
                        // target_fragment_id names the voucher details destination, and type marks
                        // the pending action as a voucher claim.
                        arguments.put("outlet_slug", voucherDetailsFragment.outletSlug);
                        arguments.put("voucher_id", voucherDetailsFragment.voucherId);
                        arguments.put("outlet_name", voucherDetailsFragment.outletName);
                        arguments.put("voucher_type", voucherDetailsFragment.voucherType);
                        arguments.put("target_fragment_id", R.id.voucherDetailsFragment);
                        arguments.put("type", "claim_voucher");
                        data.put("arguments", arguments);
                        data.put("clear_on_start", true);
                        // The whole record is one JSON string under data_json, so it replaces any
                        // earlier pending record. Example for a guest in HomeScreenActivity:
                        // target_activity OutletDetailsActivity, container_activity
                        // HomeScreenActivity, arguments.type claim_voucher.
                        editor.putString("data_json", data.toString());
                        // commit is synchronous, so the record is on disk before the login
                        // activity starts and can read it.
                        editor.commit();
                        Intent intent = MainActivity.Companion.createIntent(voucherDetailsFragment.requireContext(), R.id.loginMobileFragment);
                        intent.putExtra("open_as_login", true);
                        voucherDetailsFragment.startActivity(intent);
                    } else {
                        // When the voucher's market differs from the session's, only the market
                        // switch runs on this click, with ClearHomeScreensAction as its callback.
                        boolean sameMarket = Intrinsics.areEqual(voucherDetailsFragment.getSessionManager().getMarketSlug(), voucherDetailsFragment.getMarketSlug());
                        // This stays null unless the redeem path finds a current destination. In
                        // that case it becomes both the pop_back_id argument and the value passed
                        // to navigateAnimated.
                        Integer popBackId = null;
                        if (!sameMarket) {
                            FragmentActivity activity = voucherDetailsFragment.getActivity();
                            BaseActivity baseActivity;
                            if (activity instanceof BaseActivity) {
                                baseActivity = (BaseActivity) activity;
                            } else {
                                baseActivity = null;
                            }
                            if (baseActivity != null) {
                                // When the host is not a BaseActivity, a market mismatch makes the
                                // click do nothing at all.
                                baseActivity.createMarketPicker(true, null, new ClearHomeScreensAction(voucherDetailsFragment));
                            }
                        } else {
                            // A missing status reads as an empty string, which matches neither
                            // email branch.
                            String verificationStatus = JsonUtils.getString("userVerificationStatus", "", voucherDetailsFragment.voucherJson);
                            // The email branches apply only when not redeeming and when the
                            // session email is unverified. add-email opens the editor with false,
                            // and verify-email with true.
                            if (!voucherDetailsFragment.isRedeem && Intrinsics.areEqual(verificationStatus, "add-email") && !voucherDetailsFragment.getSessionManager().isEmailVerified()) {
                                voucherDetailsFragment.openEmailEdit(voucherDetailsFragment.getSessionManager().getEmail(), false);
                            } else if (!voucherDetailsFragment.isRedeem && Intrinsics.areEqual(verificationStatus, "verify-email") && !voucherDetailsFragment.getSessionManager().isEmailVerified()) {
                                voucherDetailsFragment.openEmailEdit(voucherDetailsFragment.getSessionManager().getEmail(), true);
                            } else if (voucherDetailsFragment.isClaimable) {
                                if (!voucherDetailsFragment.isRedeem) {
                                    // Each host activity has its own avail-voucher destination id;
                                    // the plain one covers any other host.
                                    int destinationId = voucherDetailsFragment.getActivity() instanceof HomeScreenActivity ? R.id.availVoucherFragment2
                                            : voucherDetailsFragment.getActivity() instanceof VenueDetailsActivity ? R.id.availVoucherFragment3
                                            : R.id.availVoucherFragment;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", voucherDetailsFragment.voucherType);
                                    bundle.putString("voucher_id", voucherDetailsFragment.voucherId);
                                    bundle.putString("outlet_slug", voucherDetailsFragment.outletSlug);
                                    bundle.putString("outlet_name", voucherDetailsFragment.outletName);
                                    bundle.putString("voucher_name", voucherDetailsFragment.voucherTitle);
                                    // The same bundle also replaces this fragment's own arguments
                                    // before navigating.
                                    voucherDetailsFragment.setArguments(bundle);
                                    MarketBaseFragment.navigateAnimatedDefaults(voucherDetailsFragment, destinationId, bundle, null, 4);
                                } else {
                                    StringBuilder builder;
                                    String suffix;
                                    // Key examples: a normal voucher with outlet slug cafe and id
                                    // 17 gives voucher_details_cafe_17, the key
                                    // IntentSaveResponseHandler writes. Any other type with id 17
                                    // in market slug north gives
                                    // managed_voucher_details_venue_17_north.
                                    if (Intrinsics.areEqual(voucherDetailsFragment.voucherType, "normal")) {
                                        builder = new StringBuilder("voucher_details_");
                                        builder.append(voucherDetailsFragment.outletSlug);
                                        builder.append('_');
                                        suffix = voucherDetailsFragment.voucherId;
                                    } else {
                                        builder = new StringBuilder("managed_voucher_details_venue_");
                                        builder.append(voucherDetailsFragment.voucherId);
                                        builder.append('_');
                                        suffix = voucherDetailsFragment.getMarketSlug();
                                    }
                                    String intentKey = builder.append(suffix).toString();
                                    NavController navController = NavHostFragment.findNavController(voucherDetailsFragment);
                                    if (navController != null) {
                                        // A null current destination leaves popBackId null, which
                                        // drops the pop_back_id argument and passes null to
                                        // navigateAnimated.
                                        NavDestination destination = navController.getCurrentDestination();
                                        if (destination != null) {
                                            popBackId = destination.getId();
                                        }
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("intent_holder_key", intentKey);
                                    bundle.putString("voucher_id", voucherDetailsFragment.voucherId);
                                    bundle.putString("outlet_slug", voucherDetailsFragment.outletSlug);
                                    bundle.putString("outlet_name", voucherDetailsFragment.outletName);
                                    bundle.putString("voucher_name", voucherDetailsFragment.voucherTitle);
                                    if (popBackId != null) {
                                        bundle.putInt("pop_back_id", popBackId);
                                    }
                                    voucherDetailsFragment.setArguments(bundle);
                                    voucherDetailsFragment.navigateAnimated(R.id.included_graph, bundle, popBackId);
                                }
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached. It only lets the catch block
            // end in a throw under Java's reachability rules.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at run time.
        // The original Throwable therefore propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
