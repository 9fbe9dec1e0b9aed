/*
 * Handles the answer to an OTP send request made by SendOtpAction, arriving through one of the two
 * forwarders. It first ends the loading state started by SendOtpAction. A non-null error string
 * leads to an alert, either with a server message or with a contact-support choice. Otherwise it
 * builds a JSON argument set from the success payload and the view model and navigates to the OTP
 * entry screen. JSON exceptions are rethrown unchanged through sneakyThrow.
 */
package app.otp.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditMobMailFragment;
import com.pelridor.morecravings.widgets.MCVButton;

import app.actions.MarketBaseFragment;
import app.common.CommonUtilsKt;
import app.session.UsedMobileNumberStore;
import app.ui.binding.EditMobMailBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

import ue.i_2;

import app.ui.widgets.CustomAlertDialog;

public final class OtpRequestHandler extends Lambda implements Function3 {
    public final EditMobMailFragment fragment;

    public OtpRequestHandler(EditMobMailFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override // me.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The whole body is wrapped so that checked exceptions from JSONObject.put can leave
        // invoke, whose signature declares none.
        try {
            JSONObject jSONObject;
            JSONArray jSONArray;
            MCVButton mCVButton;
            String str = (String) obj;
            JSONObject jSONObject2 = (JSONObject) obj2;
            // The arguments are the error message (null on success), the raw response, and the
            // success payload that the forwarder has already reduced to its "data" child.
            JSONObject jSONObject3 = (JSONObject) obj3;

            EditMobMailFragment editMobMailFragment = this.fragment;
            // If getContext() is null, nothing runs, not even hiding the loaders.
            if (editMobMailFragment.getContext() != null) {
                EditMobMailBinding editMobMailBinding = editMobMailFragment.binding;
                if (editMobMailBinding != null && (mCVButton = editMobMailBinding.sendOtpButton) != null) {
                    // The send button's loading and the progress indicator are both cleared before
                    // any branch, matching what SendOtpAction started.
                    mCVButton.stopLoading();
                }

                editMobMailFragment.hideProgress();

                // A non-null message means failure. The success path needs both a null message and
                // a non-null payload; when both are null, only the loaders are cleared.
                if (str != null) {
                    // The path data, then message, is followed in the raw response, and a missing
                    // step at any point falls back to an empty array so that the length check
                    // below always has an array to test.
                    if (jSONObject2 == null || (jSONObject = JsonUtils.getJsonObject("data", jSONObject2)) == null || (jSONArray = JsonUtils.getJsonArray("message", jSONObject)) == null) {
                        jSONArray = new JSONArray();
                    }
                    // A server message list takes precedence over the error string, and only its
                    // first entry is shown; for example, ["Invalid number","x"] shows "Invalid
                    // number".
                    if (jSONArray.length() > 0) {
                        Context contextC0 = this.fragment.requireContext();

                        CustomAlertDialog.CustomAlertFactory.show(
                                contextC0, JsonUtils.getStringAt(jSONArray, 0),
                                null, null, null, 28);
                    } else if (this.fragment.getViewModel().loginWithPhone && jSONObject2 != null && JsonUtils.getBoolean("isTwilloError", jSONObject2, false)) {
                        // This path is reached only for phone login with isTwilloError set in the
                        // raw response (default false). It shows the error with a contact-support
                        // button and a cancel button that is given no action.
                        EditMobMailFragment editMobMailFragment3 = this.fragment;
                        CustomAlertDialog customAlertDialog = CustomAlertDialog.CustomAlertFactory.show(editMobMailFragment3.requireContext(), str, null, null, null, 28);
                        String strU = editMobMailFragment3.getString(R.string.contact_support);
                        Intrinsics.e("getString(...)", strU);
                        // The method reference adapts the Kotlin lambda's invoke to the listener
                        // type that setSuccessButton expects.
                        customAlertDialog.setSuccessButton(strU, new ContactSupportAction(editMobMailFragment3)::invoke);
                        String strU2 = editMobMailFragment3.getString(R.string.cancel);
                        Intrinsics.e("getString(...)", strU2);
                        customAlertDialog.setFailureButton(strU2, null);
                    } else {
                        // In every other failure case, the error string is shown in a plain alert.
                        CustomAlertDialog.CustomAlertFactory.show(this.fragment.requireContext(), str, null, null, null, 28);
                    }
                } else if (jSONObject3 != null) {
                    // Missing otpId, otpExpiry or otpCreatedAt values are read as "".
                    JSONObject jSONObject4 = JsonUtils.getJsonObject("otpData", jSONObject3);
                    String string = JsonUtils.getString("otpId", "", jSONObject4);
                    String string2 = JsonUtils.getString("otpExpiry", "", jSONObject4);
                    // An unparsable or empty creation time falls back to the current time a few
                    // lines below, so created_at is always filled.
                    Date date = CommonUtilsKt.parseDate(JsonUtils.getString("otpCreatedAt", "", jSONObject4), "yyyy-MM-dd HH:mm:ss", true);
                    if (date == null) {
                        date = new Date();
                    }
                    // This is the full number with no space between code and number, used both for
                    // the mobile key and for the used-number store.
                    String string3 = this.fragment.getViewModel().getFullMobile();

                    // Create JSON object with all data
                    JSONObject jSONObject5 = androidx.activity.h_2.q("otp_id", string, "otp_expiry", string2);
                    jSONObject5.put("login_with_phone", this.fragment.getViewModel().loginWithPhone);
                    // The whole country JSON is carried as a single string value.
                    String string4 = this.fragment.getViewModel().country.json.toString();
                    Intrinsics.e("toString(...)", string4);
                    jSONObject5.put("country_json", string4);
                    jSONObject5.put("mobile", string3);
                    jSONObject5.put("mail", this.fragment.getViewModel().mail);
                    jSONObject5.put("open_for_verification", this.fragment.getViewModel().openForVerification);
                    // Unlike mobile, this value keeps a space between code and number: "971" and
                    // "501234567" give "971 501234567", which gets a "+" when i_2.Y0 returns
                    // false.
                    String str2 = this.fragment.getViewModel().country.isdCode + " " + this.fragment.getViewModel().mobile;
                    if (!i_2.Y0(str2, "+", false)) {
                        str2 = "+".concat(str2);
                    }
                    jSONObject5.put("display_mobile", str2);
                    jSONObject5.put("country_code", this.fragment.getViewModel().country.isoCode);
                    // The creation time is re-emitted as day-month-year, whereas it was parsed as
                    // year-month-day.
                    jSONObject5.put("created_at", CommonUtilsKt.formatDate(date, "dd-MM-yyyy HH:mm:ss"));

                    // Only the phone path records the number, so later canAddMobileNumber checks
                    // in SendOtpAction take this successful send into account.
                    if (this.fragment.getViewModel().loginWithPhone) {
                        UsedMobileNumberStore usedMobileNumberStore = this.fragment.dialogHelper;
                        // A null dialogHelper is reported through
                        // throwUninitializedPropertyAccessException under the name smsAuthManager.
                        if (usedMobileNumberStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("smsAuthManager");
                            throw null;
                        }
                        usedMobileNumberStore.addMobileNumber(string3);
                        
                        Bundle bundleA = JsonUtils.toBundle(jSONObject5);
                        MarketBaseFragment.navigateAnimatedBundleDefaults(
                            this.fragment, R.id.editOTPFragment, bundleA, 4);
                        
                    } else {
                        // Email only - navigate directly
                        Bundle bundleA = JsonUtils.toBundle(jSONObject5);
                        // The email branch navigates exactly as the phone branch does, with the
                        // same bundle and argument 4; it only skips recording the number.
                        MarketBaseFragment.navigateAnimatedBundleDefaults(
                            this.fragment, R.id.editOTPFragment, bundleA, 4);
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // The caught Throwable is rethrown as it is, without wrapping; the throw keyword is
            // only there to satisfy the return type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of generic erasure, the cast to T is not checked at run time, so any Throwable,
        // including a checked one, escapes as it is.
        throw (T) thrown;
    }

}
