/*
 * Sets up the welcome screen's media once it is ready to play. The prepared player is set to loop
 * and stored on the fragment, and only then is the fragment's sound icon refreshed.
 */
package app.splash;

import android.media.MediaPlayer;

import com.pelridor.morecravings.ui.splash.WelcomeFragment;

public final class WelcomeMediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final WelcomeFragment fragment;

    public WelcomeMediaPreparedListener(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = WelcomeFragment.DEFAULT_STATE;
        WelcomeFragment welcomeFragment = this.fragment;
        ne.k_2.f("this$0", welcomeFragment);
        mediaPlayer.setLooping(true);
        welcomeFragment.mediaPlayer = mediaPlayer;
        welcomeFragment.updateSoundIcon();
    }
}
