/*
 * Hosts the universal navigation graph, choosing its start destination from the target_id extra
 * and passing bundle_extra as the graph arguments. IntentFactory builds intents carrying exactly
 * these two extras, and onCreate finds the navigation controller from the nav host view before
 * setting the graph. Back navigation goes through that controller once overlays have been handled.
 */
package com.pelridor.morecravings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelridor.morecravings.R;

import databinding.ToolbarBinding;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

import navigation.NavigationController;
import navigation.NavigationGraph;
import navigation.ParentViewFunction;
import navigation.ViewNavigationControllerFunction;

import sequences.NotNullSequence;

import app.session.TimeLoggerStore;

import views.ViewFinder;

public final class UniversalActivity extends com.pelridor.morecravings.BaseActivity {
    public static final int STABLE = 0;
    /**
     * Holds the root layout and toolbar; set in onCreate only when the toolbar is found.
     */
    public ToolbarBinding binding;
    public NavigationController navController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same 300 ms slide with an accelerating interpolator is used both for entering and
        // for leaving this window.
        Slide slide1 = new Slide();
        slide1.setSlideEdge(5);
        slide1.setDuration(300);
        slide1.setInterpolator(new AccelerateInterpolator());
        getWindow().setExitTransition(slide1);
        getWindow().setEnterTransition(slide1);
        View view = getLayoutInflater().inflate(R.layout.activity_universal, null, false);
        // The toolbar is required; without it the NullPointerException at the end names the
        // missing id.
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
            this.binding = new ToolbarBinding((CoordinatorLayout) view, toolbar);
            setContentView((CoordinatorLayout) view);
            ToolbarBinding toolbarBinding = this.binding;
            Toolbar toolbar2 = (Toolbar) toolbarBinding.toolbar;
            // The toolbar is installed as the support action bar and then hidden straight away.
            getDelegate().setSupportActionBar(toolbar2);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
            new TimeLoggerStore(this);
            View viewById;
            // requireViewById throws on its own from API 28; older levels check for null and throw
            // the same message.
            if (Build.VERSION.SDK_INT >= 28) {
                viewById = requireViewById(R.id.navHostFragment);
            } else {
                viewById = findViewById(R.id.navHostFragment);
                if (viewById == null) {
                    throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                }
            }
            // Walk up from the host view and take the first navigation controller found.
            Sequence parentViews = SequencesKt.generateSequence(viewById, ParentViewFunction.INSTANCE);
            ViewNavigationControllerFunction toController = ViewNavigationControllerFunction.INSTANCE;
            TransformingSequence controllers = new TransformingSequence(parentViews, toController);
            NotNullSequence nonNullControllers = new NotNullSequence(controllers);
            NotNullSequence.NotNullIterator iterator = new NotNullSequence.NotNullIterator(nonNullControllers);
            // Takes the first non-null controller from the nav host view upward through its
            // parents; null if none of them has one.
            NavigationController controller = (NavigationController) (!iterator.hasNext() ? null : iterator.next());
            if (controller == null) {
                throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296983");
            }
            this.navController = controller;
            String stringExtra = getIntent().getStringExtra("target_id");
            int id;
            // Missing or unknown target_id values start at the offer details destination.
            if (stringExtra != null) {
                switch (stringExtra) {
                    case "edit_mob_mail":
                        id = R.id.editMobMailFragment;
                        break;
                    case "change_mob_otp":
                        id = R.id.changeMobOTPFragment;
                        break;
                    case "contact_support":
                        id = R.id.contactSupportFragmentUniversal;
                        break;
                    case "edit_otp":
                        id = R.id.editOTPFragment;
                        break;
                    default:
                        id = R.id.offerDetailsFragment2;
                        break;
                }
            } else {
                id = R.id.offerDetailsFragment2;
            }
            NavigationGraph navGraph = controller.getInflater().inflate(R.navigation.universal_nav_graph);
            // The start destination is set before setGraph, so the graph starts from the chosen
            // screen.
            navGraph.setStartDestination(id);
            if (getIntent().hasExtra("bundle_extra")) {
                Bundle arguments = getIntent().getBundleExtra("bundle_extra");
                // An extra that is present but null still yields an empty Bundle; without the
                // extra, null arguments are passed.
                if (arguments == null) {
                    arguments = new Bundle();
                }
                this.navController.setGraph(navGraph, arguments);
            } else {
                this.navController.setGraph(navGraph, (Bundle) null);
            }
        } else {
            String resourceName = view.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onBackNavigation() {
        // Navigates back only when handleBackOverlays returns true; otherwise nothing further
        // happens here.
        if (handleBackOverlays()) {
            NavigationController controller = this.navController;
            controller.navigateBack();
            super.onBackNavigation();
        }
    }

    public static final class IntentFactory {
        public static Intent createIntent(Context context, Bundle bundle, String target) {
            // target should be one of the names switched on in onCreate, or the offer details
            // screen opens; a null bundle leaves bundle_extra out.
            Intent intent = new Intent(context, UniversalActivity.class).putExtra("target_id", target);
            if (bundle != null) {
                intent.putExtra("bundle_extra", bundle);
            }
            return intent;
        }
    }
}
