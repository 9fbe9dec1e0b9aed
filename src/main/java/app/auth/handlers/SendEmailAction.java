/*
 * Opens the device's mail composer for the support address: d() builds a SENDTO intent with a
 * mailto URI and also puts the address in EXTRA_EMAIL.
 */
package app.auth.handlers;

import android.content.Intent;
import android.net.Uri;

import com.pelridor.morecravings.ui.auth.OTPFragment;

public final class SendEmailAction extends ne.l_2 implements me.a_2 {
    public final OTPFragment fragment;

    public SendEmailAction(OTPFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:support@mail.example"));
        intent.putExtra("android.intent.extra.EMAIL", "support@mail.example");
        try {
            fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ae.m_2.a;
    }
}
