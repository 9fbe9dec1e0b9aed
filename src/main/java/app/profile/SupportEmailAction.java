/*
 * Starts a SENDTO intent with a mailto URI addressed to the support mailbox and also passes that
 * address as the EMAIL extra.
 */
package app.profile;

import android.content.Intent;
import android.net.Uri;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.ChangeMobOTPFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SupportEmailAction extends Lambda implements Function0 {
    public final ChangeMobOTPFragment fragment;

    public SupportEmailAction(ChangeMobOTPFragment changeMobOTPFragment) {
        super(0);
        this.fragment = changeMobOTPFragment;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:support@helpdesk.example"));
        intent.putExtra("android.intent.extra.EMAIL", "support@helpdesk.example");
        // If no app accepts the intent, startActivity throws, for example
        // ActivityNotFoundException; the exception is only printed and nothing else happens.
        try {
            this.fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
