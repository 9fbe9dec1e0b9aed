/*
 * Screen where the user enters or confirms either a mobile number or an email address and then
 * asks for a one-time code. onCreate seeds the EditMobMailViewModel from the fragment arguments,
 * onCreateView builds the EditMobMailBinding, and onViewCreated uses the ViewModel's
 * loginWithPhone flag to show either the phone row (country code, flag, number) or the email
 * field. Edits in the visible field drive updateMobileVerifiedIcon or updateMailVerifiedIcon,
 * which both toggle the same verifiedIV tick. showConfirmDialog reads the same ViewModel state to
 * build a confirmation message whose confirm button runs SendOtpAction. The view-touching methods
 * rely on onCreateView having set binding, and getViewModel relies on onCreate having set
 * viewModel.
 */
package com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.actions.MarketBaseFragment;
import app.ui.ClickDispatcher;
import app.common.CommonUtilsKt;
import compat.ContextHelper;
import kotlin.Unit;
import app.country.picker.CountryItem;
import app.ui.binding.EditMobMailBinding;
import app.ui.widgets.CustomAlertDialog;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.functions.Function0;
import app.ui.clicks.ClickHandler;

import app.otp.callbacks.EditMobMailViewModel;
import app.otp.callbacks.SendOtpAction;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.session.UsedMobileNumberStore;
import text.StringExtensions;
import text.StringUtils;
import network.JsonUtils;
import views.ViewFinder;

import com.pelridor.morecravings.widgets.CircularImageView;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.widgets.MCVEditText;

import org.json.JSONObject;

public final class EditMobMailFragment extends MarketBaseFragment {
    /**
     * Set in onCreateView. Each method that reads it goes through Intrinsics.checkNotNull first,
     * so it must not run before the view exists.
     */
    public EditMobMailBinding binding;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it holds mobile, mail, country
     * and the mode flags across fragment re-creation. Read it through getViewModel rather than
     * directly.
     */
    public EditMobMailViewModel viewModel;
    /**
     * Rebuilt with the fragment's context on every onCreate, whether or not the arguments were
     * read.
     */
    public UsedMobileNumberStore dialogHelper;

    public static final int UNSET_POSITION = 0;

    /**
     * Picks the OTP button style from the theme: dark mode gets PRIMARY and light mode gets DARK.
     * Both branches read binding, so this must only be called once onCreateView has run.
     */
    @Override
    public void onDarkModeChanged(boolean darkMode) {
        EditMobMailBinding binding;
        MCVButton.ButtonStyle buttonStyle;

        if (darkMode) {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            buttonStyle = MCVButton.ButtonStyle.PRIMARY;
        } else {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            buttonStyle = MCVButton.ButtonStyle.DARK;
        }
        binding.requestOTPButton.setStyle(buttonStyle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Bundle bundle2;
        super.onCreate(bundle);
        viewModel = new ViewModelProvider(this).get(EditMobMailViewModel.class);
        // Arguments are copied only while both mobile and mail in the ViewModel are empty. A
        // ViewModel that survived re-creation with data therefore keeps that data and is not
        // overwritten by the original arguments. If both values arrive empty, this block runs
        // again on the next onCreate.
        if (getViewModel().mobile.length() == 0) {
            if ((getViewModel().mail.length() == 0) && (bundle2 = getArguments()) != null) {
                if (bundle2.containsKey("open_with_mobile")) {
                    getViewModel().loginWithPhone = bundle2.getBoolean("open_with_mobile");
                    // Removing the key means any later pass through this block leaves
                    // loginWithPhone at whatever the ViewModel already holds.
                    bundle2.remove("open_with_mobile");
                }
                // Bundle.getBoolean yields false when the key is absent, so the screen opens in
                // "enter new" mode unless the caller asks for verification.
                getViewModel().openForVerification = bundle2.getBoolean("open_for_verification");
                EditMobMailViewModel viewModel = getViewModel();
                // The "" default covers a missing key, so mobile is never set to null here. The
                // same holds for email further down.
                String string2 = bundle2.getString("mobile", "");
                Intrinsics.checkNotNullExpressionValue("getString(...)", string2);
                viewModel.mobile = string2;
                String string3 = bundle2.getString("country_json");
                // A missing country_json becomes an empty JSONObject rather than null. CountryItem
                // is always built, and the isoCode check below decides whether the fallback
                // country replaces it.
                JSONObject countryJson = string3 != null ? JsonUtils.toJsonObject(string3) : new JSONObject();
                getViewModel().country = new CountryItem(countryJson);
                // Without a usable country from the caller, fall back to the United Arab Emirates
                if (getViewModel().country.isoCode.length() == 0) {
                    EditMobMailViewModel viewModel2 = getViewModel();
                    JSONObject defaultCountryJson = JsonUtils.toJsonObject("{\"id\":233,\"name\":\"United Arab Emirates\",\"slug\":\"united-arab-emirates\",\"isoCode\":\"AE\",\"isdCode\":\"971\",\"flag\":\"https:\\/\\/cdn.example\\/flags\\/ae.png\"}");
                    viewModel2.country = new CountryItem(defaultCountryJson);
                }
                EditMobMailViewModel viewModel3 = getViewModel();
                String string4 = bundle2.getString("email", "");
                Intrinsics.checkNotNullExpressionValue("getString(...)", string4);
                viewModel3.mail = string4;
            }
        }
        // Created after the argument handling and independent of it, so it exists even when the
        // ViewModel already had data.
        this.dialogHelper = new UsedMobileNumberStore(requireContext());
    }

    /**
     * Inflates the layout without attaching it, looks up each required child in turn and, only if
     * every lookup succeeds, wraps them in a new binding.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(com.pelridor.morecravings.R.layout.fragment_edit_mob_mail, viewGroup, false);
        // missingId is advanced just before each lookup. When a lookup returns null, the exception
        // below names exactly that first absent view.
        int missingId = com.pelridor.morecravings.R.id.backIV;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.backIV);
        if (appCompatImageView != null) {
            missingId = com.pelridor.morecravings.R.id.captionTV;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.captionTV);
            if (textView != null) {
                missingId = com.pelridor.morecravings.R.id.countryCodeTV;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.countryCodeTV);
                if (textView2 != null) {
                    missingId = com.pelridor.morecravings.R.id.countrySelector;
                    View countrySelector = ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.countrySelector);
                    if (countrySelector != null) {
                        missingId = com.pelridor.morecravings.R.id.flagArrowIV;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.flagArrowIV);
                        if (appCompatImageView2 != null) {
                            missingId = com.pelridor.morecravings.R.id.flagDiv;
                            // flagArrowIV, flagDiv and inputHolderLL must exist for inflation to
                            // succeed, but they are not passed into the binding.
                            View flagDiv = ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.flagDiv);
                            if (flagDiv != null) {
                                missingId = com.pelridor.morecravings.R.id.flagIV;
                                CircularImageView circularImageView = (CircularImageView) ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.flagIV);
                                if (circularImageView != null) {
                                    missingId = com.pelridor.morecravings.R.id.inputHolderLL;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.inputHolderLL);
                                    if (constraintLayout != null) {
                                        missingId = com.pelridor.morecravings.R.id.mailET;
                                        MCVEditText mCVEditText = (MCVEditText) ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.mailET);
                                        if (mCVEditText != null) {
                                            missingId = com.pelridor.morecravings.R.id.mobileET;
                                            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.mobileET);
                                            if (appCompatEditText != null) {
                                                missingId = com.pelridor.morecravings.R.id.phoneNumHolder;
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.phoneNumHolder);
                                                if (constraintLayout2 != null) {
                                                    missingId = com.pelridor.morecravings.R.id.requestOTPButton;
                                                    MCVButton mCVButton = (MCVButton) ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.requestOTPButton);
                                                    if (mCVButton != null) {
                                                        missingId = com.pelridor.morecravings.R.id.titleTV;
                                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.titleTV);
                                                        if (textView3 != null) {
                                                            missingId = com.pelridor.morecravings.R.id.verifiedIV;
                                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildViewById(inflate, com.pelridor.morecravings.R.id.verifiedIV);
                                                            if (appCompatImageView3 != null) {
                                                                // The inflated root is cast to ConstraintLayout, so
                                                                // the layout's root element must be one or this cast
                                                                // throws instead of the message below.
                                                                this.binding = new EditMobMailBinding((ConstraintLayout) inflate, appCompatImageView, textView, textView2, countrySelector, circularImageView, mCVEditText, appCompatEditText, constraintLayout2, mCVButton, textView3, appCompatImageView3);
                                                                return (ConstraintLayout) inflate;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null. The resource name of missingId is appended
        // to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the ViewModel set in onCreate. If it is still null, the Intrinsics call or the throw
     * null that follows ends the call with an exception, so callers never receive null.
     */
    public final EditMobMailViewModel getViewModel() {
        EditMobMailViewModel editMobMailViewModel = viewModel;
        if (editMobMailViewModel != null) {
            return editMobMailViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Shows the tick only when isValidEmail accepts the text as given. The mail watcher trims the
     * text before calling this.
     */
    public final void updateMailVerifiedIcon(String str) {
        if (CommonUtilsKt.isValidEmail(str)) {
            EditMobMailBinding editMobMailBinding = binding;
            Intrinsics.checkNotNull(editMobMailBinding);
            AppCompatImageView appCompatImageView = editMobMailBinding.verifiedIV;
            Intrinsics.checkNotNullExpressionValue("verifiedIV", appCompatImageView);
            CommonUtilsKt.setVisible(appCompatImageView);
        } else {
            EditMobMailBinding editMobMailBinding2 = binding;
            Intrinsics.checkNotNull(editMobMailBinding2);
            AppCompatImageView appCompatImageView2 = editMobMailBinding2.verifiedIV;
            Intrinsics.checkNotNullExpressionValue("verifiedIV", appCompatImageView2);
            CommonUtilsKt.setInvisible(appCompatImageView2);
        }
    }

    public final void updateMobileVerifiedIcon(String str) {
        // isBlank is checked first, so the validator never sees an empty or blank string.
        // Validation uses the ViewModel's current country isoCode, so the same digits can pass for
        // one country and fail for another.
        if (!JsonUtils.isBlank(str) && CommonUtilsKt.isValidPhoneNumber(str, getViewModel().country.isoCode)) {
            EditMobMailBinding editMobMailBinding = binding;
            Intrinsics.checkNotNull(editMobMailBinding);
            AppCompatImageView appCompatImageView = editMobMailBinding.verifiedIV;
            Intrinsics.checkNotNullExpressionValue("verifiedIV", appCompatImageView);
            CommonUtilsKt.setVisible(appCompatImageView);
        } else {
            EditMobMailBinding editMobMailBinding2 = binding;
            Intrinsics.checkNotNull(editMobMailBinding2);
            AppCompatImageView appCompatImageView2 = editMobMailBinding2.verifiedIV;
            Intrinsics.checkNotNullExpressionValue("verifiedIV", appCompatImageView2);
            CommonUtilsKt.setInvisible(appCompatImageView2);
        }
    }

    public final void updateFlagImage() {
        // For the "AE" country a bundled drawable is shown. Any other country loads its flag field
        // into flagIV through loadImage.
        if (Intrinsics.areEqual(getViewModel().country.isoCode, "AE")) {
            EditMobMailBinding editMobMailBinding = binding;
            Intrinsics.checkNotNull(editMobMailBinding);
            editMobMailBinding.flagIV.setImageResource(com.pelridor.morecravings.R.drawable.placeholder_flag);
        } else {
            EditMobMailBinding editMobMailBinding2 = binding;
            Intrinsics.checkNotNull(editMobMailBinding2);
            CircularImageView circularImageView = editMobMailBinding2.flagIV;
            Intrinsics.checkNotNullExpressionValue("flagIV", circularImageView);
            CommonUtilsKt.loadImage(circularImageView, requireContext(), getViewModel().country.flag, 0, 52);
        }
    }

    /**
     * Builds a confirmation dialog for the contact the user entered, using phone or mail strings
     * according to loginWithPhone.
     */
    public final void showConfirmDialog() {
        String contact;
        String confirmMessage = getString(getViewModel().loginWithPhone ? com.pelridor.morecravings.R.string.phone_confirm_msg : com.pelridor.morecravings.R.string.mail_confirm_msg);
        Intrinsics.checkNotNullExpressionValue("getString(...)", confirmMessage);
        // In phone mode the contact is isdCode, a space and the number. For example, isdCode "971"
        // and mobile "501234567" give "971 501234567", and the check below turns it into "+971
        // 501234567". If isdCode is already "+971", no second plus is added.
        if (getViewModel().loginWithPhone) {
            contact = getViewModel().country.isdCode + " " + getViewModel().mobile;
        } else {
            contact = getViewModel().mail;
        }
        if (getViewModel().loginWithPhone && !StringUtils.startsWith(contact, "+", false)) {
            contact = "+".concat(contact);
        }
        Typeface typeface = ResourcesCompat.getFont(requireContext(), com.pelridor.morecravings.R.font.black);
        Intrinsics.checkNotNull(typeface);
        // The contact is set in the black font, then enlarged by 1.42 times over its full length.
        SpannableString applyTypeface = CommonUtilsKt.applyTypeface(contact, typeface, "");
        applyTypeface.setSpan(new RelativeSizeSpan(1.42f), 0, contact.length(), 33);
        Context context = requireContext();
        Object lock = ContextHelper.LOCK;
        int color = ContextHelper.ColorCompat.getColor(context, com.pelridor.morecravings.R.color.primaryTextMagenta);
        // The colour span covers the whole styled string, so the entire contact shows in
        // primaryTextMagenta.
        applyTypeface.setSpan(new ForegroundColorSpan(color), 0, applyTypeface.length(), 33);
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(requireContext(), false);
        // setMessage runs first. The message view's text is then replaced by the combined text
        // below, so the visible message is the contact plus the confirm message.
        customAlertDialog.setMessage("", getString(getViewModel().loginWithPhone ? com.pelridor.morecravings.R.string.is_this_correct_phone : com.pelridor.morecravings.R.string.is_this_correct_email));
        // Layout of the message: a blank line, the styled contact, an empty line, then the phone
        // or mail confirmation text. TextUtils.concat keeps the spans of the styled part.
        CharSequence concat = TextUtils.concat("\n", applyTypeface, "\n\n", confirmMessage);
        Intrinsics.checkNotNullExpressionValue("concat(...)", concat);
        TextView messageView = customAlertDialog.message;
        messageView.setText(concat);
        CommonUtilsKt.setVisible(messageView);
        String confirmLabel = getString(com.pelridor.morecravings.R.string.confirm);
        Intrinsics.checkNotNullExpressionValue("getString(...)", confirmLabel);
        // Confirming runs SendOtpAction bound to this fragment. Cancel is given a null listener.
        customAlertDialog.setSuccessButton(confirmLabel, new SendOtpAction(this)::invoke);
        String cancelLabel = getString(com.pelridor.morecravings.R.string.cancel);
        Intrinsics.checkNotNullExpressionValue("getString(...)", cancelLabel);
        customAlertDialog.setFailureButton(cancelLabel, null);
    }

    /**
     * Configures the screen for one mode. Phone mode gets a country picker, code label, flag and
     * number watcher. Mail mode gets email input setup and a trimmed-text handler. Both modes
     * share the back and OTP buttons.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String str3;
        Intrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, bundle);
        EditMobMailBinding editMobMailBinding = binding;
        Intrinsics.checkNotNull(editMobMailBinding);
        AppCompatImageView appCompatImageView = editMobMailBinding.verifiedIV;
        Intrinsics.checkNotNullExpressionValue("verifiedIV", appCompatImageView);
        // The tick starts hidden. It is shown only when a validity check passes, either in
        // verification mode below or as the user types.
        CommonUtilsKt.setInvisible(appCompatImageView);
        EditMobMailBinding editMobMailBinding2 = binding;
        Intrinsics.checkNotNull(editMobMailBinding2);
        // The back button listener is attached in both modes.
        editMobMailBinding2.backIV.setOnClickListener(new ClickDispatcher(12, this));
        // The country picker is clickable only in phone mode.
        if (getViewModel().loginWithPhone) {
            EditMobMailBinding editMobMailBinding3 = binding;
            Intrinsics.checkNotNull(editMobMailBinding3);
            editMobMailBinding3.countrySelector.setOnClickListener(new ClickHandler(15, this));
        }
        if (getViewModel().loginWithPhone) {
            EditMobMailBinding editMobMailBinding4 = binding;
            Intrinsics.checkNotNull(editMobMailBinding4);
            ConstraintLayout constraintLayout = editMobMailBinding4.phoneNumHolder;
            Intrinsics.checkNotNullExpressionValue("phoneNumHolder", constraintLayout);
            CommonUtilsKt.setVisible(constraintLayout);
            EditMobMailBinding editMobMailBinding5 = binding;
            Intrinsics.checkNotNull(editMobMailBinding5);
            MCVEditText mCVEditText2 = editMobMailBinding5.mailET;
            Intrinsics.checkNotNullExpressionValue("mailET", mCVEditText2);
            CommonUtilsKt.setGone(mCVEditText2);
            EditMobMailBinding editMobMailBinding6 = binding;
            Intrinsics.checkNotNull(editMobMailBinding6);
            String captionText = getString(com.pelridor.morecravings.R.string.sms_code_will_be_sent_on_the_number_nyou_ve_entered_below_for_verification);
            editMobMailBinding6.captionTV.setText(captionText);
            EditMobMailBinding editMobMailBinding7 = binding;
            Intrinsics.checkNotNull(editMobMailBinding7);
            String buttonTitle = getString(com.pelridor.morecravings.R.string.request_otp);
            Intrinsics.checkNotNullExpressionValue("getString(...)", buttonTitle);
            editMobMailBinding7.requestOTPButton.setTitle(buttonTitle);
            EditMobMailBinding editMobMailBinding8 = binding;
            Intrinsics.checkNotNull(editMobMailBinding8);
            // Shows the dial code with exactly one leading plus: "971" becomes "+971" and "+971"
            // is kept as is.
            if (StringUtils.startsWith(getViewModel().country.isdCode, "+", false)) {
                str3 = getViewModel().country.isdCode;
            } else {
                str3 = "+" + getViewModel().country.isdCode;
            }
            editMobMailBinding8.countryCodeTV.setText(str3);
            updateFlagImage();
            // In verification mode the stored number is prefilled. The text watcher is added only
            // after this setText, so the tick is refreshed by an explicit call here instead.
            if (getViewModel().openForVerification) {
                EditMobMailBinding editMobMailBinding9 = binding;
                Intrinsics.checkNotNull(editMobMailBinding9);
                editMobMailBinding9.mobileET.setText(getViewModel().mobile);
                EditMobMailBinding editMobMailBinding10 = binding;
                Intrinsics.checkNotNull(editMobMailBinding10);
                editMobMailBinding10.titleTV.setText("Confirm your phone number");
                updateMobileVerifiedIcon(getViewModel().mobile);
            } else {
                EditMobMailBinding editMobMailBinding11 = binding;
                Intrinsics.checkNotNull(editMobMailBinding11);
                editMobMailBinding11.titleTV.setText("Enter your new phone number");
            }
            EditMobMailBinding editMobMailBinding12 = binding;
            Intrinsics.checkNotNull(editMobMailBinding12);
            TextView textView2 = editMobMailBinding12.mobileET;
            Intrinsics.checkNotNullExpressionValue("mobileET", textView2);
            // Rechecks the number after every edit so the tick follows what the user types. The
            // untrimmed text is passed on.
            textView2.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    String text;
                    // A null Editable, or a null string from it, is treated as empty, so
                    // updateMobileVerifiedIcon hides the tick.
                    if (editable == null || (text = editable.toString()) == null) {
                        text = "";
                    }
                    updateMobileVerifiedIcon(text);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
        } else {
            // Mail mode hides the whole phone row and shows the email field instead.
            EditMobMailBinding editMobMailBinding13 = binding;
            Intrinsics.checkNotNull(editMobMailBinding13);
            ConstraintLayout constraintLayout2 = editMobMailBinding13.phoneNumHolder;
            Intrinsics.checkNotNullExpressionValue("phoneNumHolder", constraintLayout2);
            CommonUtilsKt.setGone(constraintLayout2);
            EditMobMailBinding editMobMailBinding14 = binding;
            Intrinsics.checkNotNull(editMobMailBinding14);
            MCVEditText mCVEditText3 = editMobMailBinding14.mailET;
            Intrinsics.checkNotNullExpressionValue("mailET", mCVEditText3);
            CommonUtilsKt.setVisible(mCVEditText3);
            EditMobMailBinding editMobMailBinding15 = binding;
            Intrinsics.checkNotNull(editMobMailBinding15);
            editMobMailBinding15.mailET.setupEmailInput();
            EditMobMailBinding editMobMailBinding16 = binding;
            Intrinsics.checkNotNull(editMobMailBinding16);
            // Adds 8 dp of end padding to the email field, converted to pixels for the device.
            editMobMailBinding16.mailET.setPaddingEnd(CommonUtilsKt.dpToPx(8));
            EditMobMailBinding editMobMailBinding17 = binding;
            Intrinsics.checkNotNull(editMobMailBinding17);
            String captionText = getString(com.pelridor.morecravings.R.string.email_code_will_be_sent_on_the_mail_nyou_ve_entered_below_for_verification);
            editMobMailBinding17.captionTV.setText(captionText);
            EditMobMailBinding editMobMailBinding18 = binding;
            Intrinsics.checkNotNull(editMobMailBinding18);
            String buttonTitle = getString(com.pelridor.morecravings.R.string.request_mail_otp);
            Intrinsics.checkNotNullExpressionValue("getString(...)", buttonTitle);
            editMobMailBinding18.requestOTPButton.setTitle(buttonTitle);
            // As in phone mode, the stored address is prefilled before the change handler is
            // attached, so the tick is set by a direct updateMailVerifiedIcon call.
            if (getViewModel().openForVerification) {
                EditMobMailBinding editMobMailBinding19 = binding;
                Intrinsics.checkNotNull(editMobMailBinding19);
                editMobMailBinding19.mailET.setText(getViewModel().mail);
                EditMobMailBinding editMobMailBinding20 = binding;
                Intrinsics.checkNotNull(editMobMailBinding20);
                editMobMailBinding20.titleTV.setText("Confirm your email address");
                updateMailVerifiedIcon(getViewModel().mail);
            } else {
                EditMobMailBinding editMobMailBinding21 = binding;
                Intrinsics.checkNotNull(editMobMailBinding21);
                editMobMailBinding21.titleTV.setText("Enter your new email address");
            }
            EditMobMailBinding editMobMailBinding22 = binding;
            Intrinsics.checkNotNull(editMobMailBinding22);
            // A zero-argument function that trims the current email text and rechecks it.
            // Surrounding spaces therefore do not affect the tick.
            final class EmailChangeHandler extends Lambda implements Function0 {

                EmailChangeHandler() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    EditMobMailBinding currentBinding = binding;
                    Intrinsics.checkNotNull(currentBinding);
                    // Reads the field from binding at call time rather than taking the edited text
                    // as an argument.
                    CharSequence trimmed = StringExtensions.trim(currentBinding.mailET.getText());
                    updateMailVerifiedIcon(trimmed.toString());
                    return Unit.INSTANCE;
                }
            }
            EmailChangeHandler emailChangeHandler = new EmailChangeHandler();
            // Passed as a method reference, so the email field calls invoke after each text
            // change.
            editMobMailBinding22.mailET.setAfterTextChangeHandler(emailChangeHandler::invoke);
        }
        EditMobMailBinding editMobMailBinding23 = binding;
        Intrinsics.checkNotNull(editMobMailBinding23);
        // The same OTP button listener is attached in both modes.
        editMobMailBinding23.requestOTPButton.setOnClickListener(new app.ui.clicks2.ClickHandler(20, this));
    }

}
