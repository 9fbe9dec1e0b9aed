/*
 * Holds the views of an OTP entry screen: a back image, four OTPEditText fields, a resend button
 * and a title, under a FrameLayout root. The four OTP fields are also handed to the parent
 * FragmentChangeMobOtpBinding, so code typed against that parent receives the same four views.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.pelridor.morecravings.widgets.OTPEditText;

public class ChangeMobOtpBinding extends app.ui.binding.FragmentChangeMobOtpBinding {
    public final FrameLayout rootView;

    public final AppCompatImageView backIV;
    public final OTPEditText otp1ET;
    public final OTPEditText otp2ET;
    public final OTPEditText otp3ET;
    public final OTPEditText otp4ET;
    public final AppCompatButton resendTV;
    public final TextView titleTextTV;

    public ChangeMobOtpBinding(FrameLayout rootView, AppCompatImageView backIV, OTPEditText otp1ET, OTPEditText otp2ET, OTPEditText otp3ET, OTPEditText otp4ET, AppCompatButton resendTV, TextView titleTextTV) {
        // The parent constructor runs first with only the four OTP fields, in order one to four;
        // the root, back image, resend button and title are stored only in this class.
        super(otp1ET, otp2ET, otp3ET, otp4ET);
        this.rootView = rootView;
        this.backIV = backIV;
        this.otp1ET = otp1ET;
        this.otp2ET = otp2ET;
        this.otp3ET = otp3ET;
        this.otp4ET = otp4ET;
        this.resendTV = resendTV;
        this.titleTextTV = titleTextTV;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
