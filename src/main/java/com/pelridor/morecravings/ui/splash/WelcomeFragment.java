/*
 * Shows the welcome screen. onCreateView verifies that each expected child view exists and builds
 * the binding. onViewCreated attaches click handlers and syncs the sound icon. S starts the
 * background video and R stops it. The sound state lives in a ToggleViewModel scoped to this
 * fragment, and updateSoundIcon maps it to an icon and the MediaPlayer volume; binding is cleared
 * in K, and the package's Boolean handlers check it before acting.
 */
package com.pelridor.morecravings.ui.splash;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import app.actions.MarketBaseFragment;

import ad.click.ViewClickHandler;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVButton;

import app.common.CommonUtilsKt;

import databinding.PhysioTypeFragment;

import app.search.handlers.ClickDispatcher;

import internal.Intrinsics;

import app.menu.ClickHandler;

import app.splash.ToggleViewModel;
import app.splash.WelcomeMediaPreparedListener;

import androidx.viewbinding.ViewBindings;

public final class WelcomeFragment extends MarketBaseFragment {
	/**
	 * Set in onCreateView and cleared in K; the methods below assume it is set when they run.
	 */
	public PhysioTypeFragment binding;
	/**
	 * Not assigned in this class; while it is null, updateSoundIcon changes only the icon and not
	 * the volume.
	 */
	public MediaPlayer mediaPlayer;
	/**
	 * Created in I; a true enabled flag is shown as muted.
	 */
	public ToggleViewModel viewModel;
	public static final int DEFAULT_STATE = 0;

	@Override
	public void onDarkModeChanged(boolean z) {
	}

	@Override
	public void I(Bundle bundle) {
		super.I(bundle);
		// ViewModelProvider(this) scopes the toggle to this fragment's own store, so the same
		// instance is returned while that store lives.
		this.viewModel = new ViewModelProvider(this).get(ToggleViewModel.class);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.f("inflater", layoutInflater);
		View view = layoutInflater.inflate(R.layout.fragment_welcome, viewGroup, false);
		// As in SplashFragment, id tracks the view being looked up, so the exception names the
		// first missing one; a layout without loginButton fails naming loginButton once the
		// earlier checks pass.
		int id = R.id.captionTV;
		if ((TextView) ViewBindings.findChildViewById(view, R.id.captionTV) != null) {
			id = R.id.contentHolder;
			if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentHolder) != null) {
				id = R.id.div1;
				if (ViewBindings.findChildViewById(view, R.id.div1) != null) {
					id = R.id.div2;
					if (ViewBindings.findChildViewById(view, R.id.div2) != null) {
						id = R.id.guestButton;
						AppCompatButton guestButton = (AppCompatButton) ViewBindings.findChildViewById(view,
								R.id.guestButton);
						if (guestButton != null) {
							id = R.id.guidelineL;
							if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineL) != null) {
								id = R.id.guidelineR;
								if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineR) != null) {
									id = R.id.loginButton;
									MCVButton loginButton = (MCVButton) ViewBindings.findChildViewById(view,
											R.id.loginButton);
									if (loginButton != null) {
										id = R.id.overlayView;
										if (ViewBindings.findChildViewById(view, R.id.overlayView) != null) {
											id = R.id.registerButton;
											if ((MCVButton) ViewBindings.findChildViewById(view,
													R.id.registerButton) != null) {
												id = R.id.soundIV;
												ImageView soundIcon = (ImageView) ViewBindings.findChildViewById(view,
														R.id.soundIV);
												if (soundIcon != null) {
													id = R.id.videoBottomAnchor;
													if (ViewBindings.findChildViewById(view,
															R.id.videoBottomAnchor) != null) {
														id = R.id.videoView;
														VideoView videoView = (VideoView) ViewBindings
																.findChildViewById(view, R.id.videoView);
														if (videoView != null) {
															ConstraintLayout root = (ConstraintLayout) view;
															// Only five of the checked views are kept in the
															// binding; the others are checked but not stored.
															this.binding = new PhysioTypeFragment(root, guestButton,
																	loginButton, soundIcon, videoView);
															return root;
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
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}

	@Override
	public void K() {
		super.K();
		// GuestContinueHandler and LoginResultHandler see this null and skip their work.
		this.binding = null;
	}

	public final void updateSoundIcon() {
		try {
			ToggleViewModel toggleViewModel = this.viewModel;
			MediaPlayer mediaPlayer;
			PhysioTypeFragment physioTypeFragment;
			if (toggleViewModel != null) {
				// True shows the sound-off icon and mutes both channels at 0.0; false shows
				// sound-on at full volume 1.0.
				if (toggleViewModel.enabled) {
					physioTypeFragment = this.binding;
					Intrinsics.c(physioTypeFragment);
					physioTypeFragment.secondaryAction.setImageResource(
						R.drawable.ic_sound_off);
					mediaPlayer = this.mediaPlayer;
					if (mediaPlayer != null) {
						mediaPlayer.setVolume(0.0f, 0.0f);
						return;
					}
					return;
				}
				physioTypeFragment = this.binding;
				Intrinsics.c(physioTypeFragment);
				physioTypeFragment.secondaryAction.setImageResource(
					R.drawable.ic_sound_on);
				mediaPlayer = this.mediaPlayer;
				if (mediaPlayer != null) {
					mediaPlayer.setVolume(1.0f, 1.0f);
					return;
				}
				return;
			}
			// A null viewModel never reaches the icon code; the throw ends the method, and any
			// Exception raised is printed by the catch below.
			Intrinsics.l("viewModel");
			throw null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void R() {
		try {
			PhysioTypeFragment physioTypeFragment = this.binding;
			Intrinsics.c(physioTypeFragment);
			VideoView videoView = physioTypeFragment.textLabel;
			// Only a playing video is hidden and stopped; super.R() runs even if this block fails,
			// because the catch handles the Exception.
			if (videoView != null && videoView.isPlaying()) {
				CommonUtilsKt.setGone(videoView);
				videoView.stopPlayback();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.R();
	}
	@Override
	public void S() {
		super.S();
		// Raw resource id of the video played in the background.
		Uri uri = Uri.parse("android.resource://" + requireActivity().getPackageName() + "/2131886086");
		PhysioTypeFragment physioTypeFragment = this.binding;
		Intrinsics.c(physioTypeFragment);
		VideoView videoView = physioTypeFragment.textLabel;
		Intrinsics.c(videoView);
		// Makes the video visible again, undoing any setGone from R before playback restarts.
		CommonUtilsKt.setVisible(videoView);
		videoView.setVideoURI(uri);
		videoView.setOnPreparedListener(new WelcomeMediaPreparedListener(this));
		videoView.start();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.f("view", view);
		super.onViewCreated(view, bundle);
		PhysioTypeFragment physioTypeFragment = this.binding;
		Intrinsics.c(physioTypeFragment);
		// Each listener receives this fragment; secondaryAction is the sound toggle whose icon
		// updateSoundIcon sets.
		physioTypeFragment.primaryAction.setOnClickListener(new ClickDispatcher(5, this));
		physioTypeFragment = this.binding;
		Intrinsics.c(physioTypeFragment);
		physioTypeFragment.footerLabel.setOnClickListener(new ViewClickHandler(2, this));
		physioTypeFragment = this.binding;
		Intrinsics.c(physioTypeFragment);
		physioTypeFragment.secondaryAction.setOnClickListener(new ClickHandler(12, this));
		// Syncs the icon and volume with the toggle state each time the view is created.
		updateSoundIcon();
	}
}
