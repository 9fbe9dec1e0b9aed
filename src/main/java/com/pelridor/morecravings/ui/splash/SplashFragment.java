/*
 * Runs the splash screen's startup decision. The constructor wires a lazily created
 * SplashViewModel from suppliers that share one store-owner Lazy. When the SessionManager reports
 * ready, a callback picks a path: without a user id it fetches location data and goes on through
 * SessionResultHandler to checkSession or refreshSession. With a user id it refreshes at once when
 * the stored update_date is under two minutes old, or otherwise posts to the forceUpdate endpoint
 * first. binding is set in onCreateView and cleared in L, and the callbacks check it or the
 * context so late results are dropped.
 */
package com.pelridor.morecravings.ui.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import api.ApiRequest;
import app.network2.GetRequestJob;
import api.GetResponseHandler;
import api.PostRequestJob;
import api.PostResponseHandler;

import app.actions.MarketBaseFragment;

import bindings.BoundsUtils;

import com.pelridor.morecravings.R;

import app.common.CommonUtilsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.BooleanRef;
import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import internal.Reflection;

import java.util.Date;

import kotlin.Lazy;
import kotlin.Unit;

import ktx.ViewModelScopes;

import network.JsonUtils;

import org.json.JSONObject;

import app.session.FetchUpdateConfigJob;
import app.session.ForceUpdateHandler;
import app.session.SessionManager;

import app.splash.ConfigErrorCallback;
import app.splash.ConfigResponseHandler;
import app.splash.ConfigSuccessCallback;
import app.splash.FetchErrorCallback;
import app.splash.FetchSuccessCallback;
import app.splash.ConfigFetchHandler;
import app.splash.ScopeHolder;
import app.splash.SplashViewModel;
import app.splash.UpdateDialogHandler;

import startup.SessionInitJob;

import androidx.viewbinding.ViewBindings;

public final class SplashFragment extends MarketBaseFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Holds none of the layout's views; it is set in onCreateView and cleared in L, and
     * SessionResultHandler skips its work while it is null.
     */
    public BoundsUtils binding;
    /**
     * The SplashViewModel is created on the first getValue(), which happens in refreshSession or
     * in the readiness callback.
     */
    public final ViewModelLazy viewModel;
    /**
     * Set the first time SessionHandler opens the availability screen, so later empty-error
     * results do not navigate again.
     */
    public boolean availabilityShown;

    public SplashFragment() {
        // All three suppliers share storeOwner, so the store, the creation extras and the factory
        // all come from one owner, this fragment as returned by FragmentOwnerSupplier.
        FragmentOwnerSupplier fragmentOwner = new FragmentOwnerSupplier(this);
        Lazy storeOwner = ViewModelScopes.lazy(new StoreOwnerSupplier(fragmentOwner));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.a(SplashViewModel.class),
            new ViewModelStoreSupplier(storeOwner),
            new CreationExtrasSupplier(storeOwner),
            new ViewModelFactorySupplier(this, storeOwner));
    }

    @Override
    public void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);
        // With no SessionManager instance nothing happens here; within this class only
        // checkSession creates one.
        if (SessionManager.instance != null) {
            SessionManager sessionManager = getSessionManager();
            // A loaded session gets the user-id check now; otherwise SessionReadyHandler runs the
            // same check later through whenReady.
            if (sessionManager.isLoaded()) {
                if (!sessionManager.hasUserId()) {
                    sessionManager.clearMarket();
                }
            } else {
                sessionManager.whenReady(new SessionReadyHandler(this));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        // id always names the view about to be looked up, so the exception below reports the first
        // missing one in this order; for example, a layout lacking guidelineL fails naming
        // guidelineL after guidelineBL and guidelineBR pass.
        int id = R.id.guidelineBL;
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineBL) != null) {
            id = R.id.guidelineBR;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineBR) != null) {
                id = R.id.guidelineL;
                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineL) != null) {
                    id = R.id.guidelineLL;
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineLL) != null) {
                        id = R.id.guidelineR;
                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineR) != null) {
                            id = R.id.guidelineRL;
                            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineRL) != null) {
                                id = R.id.guidelineTL;
                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineTL) != null) {
                                    id = R.id.guidelineTR;
                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineTR) != null) {
                                        id = R.id.logoMain;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.logoMain) != null) {
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            // The binding stores none of the views just checked;
                                            // the checks only make inflation fail fast when the
                                            // layout lacks one.
                                            binding = new BoundsUtils();
                                            Intrinsics.e("getRoot(...)", layout);
                                            return layout;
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
    public void L() {
        // Marks the lifecycle call as handled, as the base implementation does.
        X = true;
        // After this, SessionResultHandler ignores any result that arrives.
        binding = null;
    }

    public final void checkSession() {
        // requireContext() throws when the fragment has no context, which is why
        // SessionResultHandler calls this only after checking getContext().
        Context context = requireContext();
        SessionHandler sessionHandler = new SessionHandler(this);
        // Creates and publishes the SessionManager singleton when none exists, so later readers of
        // SessionManager.instance get this same object.
        SessionManager sm = SessionManager.instance;
        if (sm == null) {
            sm = new SessionManager(context);
            SessionManager.instance = sm;
        }
        sm.initialize(new SessionInitJob(context, sessionHandler, sm));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.f("view", view);
        super.onViewCreated(view, savedInstanceState);
        // Without an existing SessionManager no startup path begins from here; whenReady defers
        // the decision until the manager is ready.
        SessionManager sm = SessionManager.instance;
        if (sm != null) {
            sm.whenReady(new SessionCheckHandler(this));
        }
    }

    public static final void refreshSession(SplashFragment fragment) {
        // Reading the value creates the SplashViewModel on first use, so its scope exists before
        // the job is launched.
        SplashViewModel splashViewModel = (SplashViewModel) fragment.viewModel.getValue();
        UpdateDialogHandler updateHandler = new UpdateDialogHandler(fragment);
        SessionManager sessionManager = SessionManager.instance;
        // Without a SessionManager instance nothing is launched from here, so no update dialog
        // follows.
        if (sessionManager != null) {
            CoroutineScope scope = ViewModelScopes.getViewModelScope(splashViewModel);
            // response starts as an empty JSONObject and is handed to both the job and
            // ForceUpdateHandler, so the handler gets the empty object if the job never replaces
            // it.
            ObjectRef<JSONObject> response = new ObjectRef<>();
            response.element = new JSONObject();
            JsonUtils.launch(scope, null, new FetchUpdateConfigJob(sessionManager, response, null), 3)
                    .invokeOnCompletion(new ForceUpdateHandler(updateHandler, response));
        }
    }

    /**
     * Same user-id check as the loaded branch of I, run later from whenReady; a session without a
     * user id has its market cleared.
     */
    private static final Unit onCreate$lambda$0(SplashFragment this$0, SessionManager sessionManager) {
        Intrinsics.f("it", sessionManager);
        // The check is skipped when getContext() returns null, because this runs later from whenReady.
        if (this$0.getContext() != null && !this$0.getSessionManager().hasUserId()) {
            this$0.getSessionManager().clearMarket();
        }
        return Unit.INSTANCE;
    }

    /**
     * Chooses between the location GET and the forceUpdate POST once the session is ready; the
     * catch passes any throwable on unchanged.
     */
    private static final Unit onViewCreated$lambda$1(SplashFragment this$0, SessionManager sessionManager) {
        try {
            Intrinsics.f("sessionManager", sessionManager);
            // The whole flow is skipped when getContext() returns null at callback time.
            if (this$0.getContext() != null) {
                boolean hasUserId = sessionManager.hasUserId();
                ViewModelLazy viewModelLazy = this$0.viewModel;
                if (!hasUserId) {
                    SplashViewModel splashViewModel = (SplashViewModel) viewModelLazy.getValue();
                    SessionResultHandler resultHandler = new SessionResultHandler(this$0);
                    ConfigResponseHandler responseHandler = new ConfigResponseHandler(resultHandler);
                    ScopeHolder repository = splashViewModel.holder;
                    ApiRequest request = new ApiRequest(4L, 1);
                    request.setPath("location/v1.0/data");
                    ConfigSuccessCallback onSuccess = new ConfigSuccessCallback(responseHandler);
                    ConfigErrorCallback onError = new ConfigErrorCallback(responseHandler);
                    // Unlike the POST branch, this path has no fallback scope when the holder's
                    // scope is null.
                    CoroutineScope scope = repository.scope;
                    Intrinsics.f("coroutineScope", scope);
                    request.headers.put("Content-Type", "application/json");
                    // These holders, with pending starting true, go to both GetRequestJob and
                    // GetResponseHandler, so the job and its completion handler share them; the
                    // handler also gets onSuccess and onError, which both wrap
                    // ConfigResponseHandler and so SessionResultHandler.
                    ObjectRef<String> responseText = new ObjectRef<>();
                    ObjectRef<JSONObject> responseJson = new ObjectRef<>();
                    BooleanRef pending = new BooleanRef();
                    pending.element = true;
                    JsonUtils.launch(scope, null,
                            new GetRequestJob(request, null, responseText, pending, responseJson, null), 3)
                            .invokeOnCompletion(
                                    new GetResponseHandler(responseText, onSuccess, pending, responseJson, onError));
                } else {
                    // Without stored force-update JSON the recency shortcut is skipped and the
                    // POST below runs.
                    String userDetails = sessionManager.state.forceUpdateJson;
                    if (userDetails != null) {
                        // A missing update_date becomes an empty string before parsing; a null
                        // parse result also leads to the POST.
                        Date date = CommonUtilsKt.parseDate(
                                JsonUtils.getString("update_date", "", JsonUtils.parseJson(userDetails)),
                                "dd-MM-yyyy HH:mm:ss", false);
                        if (date != null) {
                            long timeDiff = androidx.activity.h_2.h() - date.getTime();
                            // The difference is divided by 60000 and truncated: 90000 gives 1 and
                            // takes the shortcut, 150000 gives 2 and falls through to the POST, as
                            // does any zero or negative difference.
                            long diffInMins = timeDiff / 60000;
                            Intrinsics.f("msg", "Time diff: " + diffInMins);
                            // Data updated less than two minutes ago skips the force-update check.
                            if (timeDiff > 0L && diffInMins < 2L) {
                                // Returning here means no forceUpdate request is sent.
                                refreshSession(this$0);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    SplashViewModel splashViewModel = (SplashViewModel) viewModelLazy.getValue();
                    SessionRefreshAction refreshAction = new SessionRefreshAction(this$0);
                    ConfigFetchHandler responseHandler = new ConfigFetchHandler(refreshAction);
                    ScopeHolder repository = splashViewModel.holder;
                    ApiRequest request = new ApiRequest(4L, 1);
                    request.setPath("v1.0/forceUpdate");
                    JSONObject body = new JSONObject();
                    FetchSuccessCallback onSuccess = new FetchSuccessCallback(responseHandler);
                    FetchErrorCallback onError = new FetchErrorCallback(responseHandler);
                    CoroutineScope scope = repository.scope;
                    // The POST falls back to the request's defaultScope when the holder has no
                    // scope.
                    if (scope == null) {
                        scope = (CoroutineScope) request.defaultScope.getValue();
                    }
                    request.headers.put("Content-Type", "application/json");
                    // The path is v1.0/forceUpdate here, so this test is true and the body gets
                    // locale en.
                    if (!Intrinsics.a(request.path, "auth/v1.0/guestLogin")) {
                        body.put("locale", "en");
                    }
                    // Same shared-holder pattern as the GET branch, with PostRequestJob sending
                    // body; the result goes through ConfigFetchHandler to SessionRefreshAction,
                    // which calls refreshSession.
                    ObjectRef<String> responseText = new ObjectRef<>();
                    ObjectRef<JSONObject> responseJson = new ObjectRef<>();
                    BooleanRef pending = new BooleanRef();
                    pending.element = true;
                    JsonUtils.launch(scope, null,
                            new PostRequestJob(request, body, responseText, pending, responseJson, null), 3)
                            .invokeOnCompletion(
                                    new PostResponseHandler(responseText, onSuccess, pending, responseJson, onError));
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Adapts whenReady's Function1 callback to onCreate$lambda$0 by casting the argument to
     * SessionManager.
     */
    private static final class SessionReadyHandler extends Lambda implements Function1 {
        private final SplashFragment fragment;
        SessionReadyHandler(SplashFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
        @Override
        public Object invoke(Object p0) {
            SessionManager sm = (SessionManager) p0;
            return SplashFragment.onCreate$lambda$0(fragment, sm);
        }
    }

    /**
     * A non-empty error goes to the welcome screen. An empty one opens the availability screen
     * only on the first call, because availabilityShown stays set once shown.
     */
    private static final class SessionHandler extends Lambda implements Function1 {
        private final SplashFragment fragment;
        SessionHandler(SplashFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
        @Override
        public Object invoke(Object p0) {
            String err = (String) p0;
            Intrinsics.f("error", err);
            // A result that arrives after the fragment has lost its context causes no navigation.
            if (fragment.getContext() != null) {
                if (err.length() > 0) {
                    fragment.navigateAnimated(R.id.welcomeFragment,
                        null, R.id.nav_graph);
                } else {
                    if (!fragment.availabilityShown) {
                        fragment.availabilityShown = true;
                        fragment.navigateAnimated(R.id.availabilityFragment,
                            null, R.id.nav_graph);
                    } else {
                        fragment.availabilityShown = true;
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts whenReady's callback to onViewCreated$lambda$1, which makes the startup decision.
     */
    private static final class SessionCheckHandler extends Lambda implements Function1 {
        private final SplashFragment fragment;
        SessionCheckHandler(SplashFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
        @Override
        public Object invoke(Object p0) {
            SessionManager sm = (SessionManager) p0;
            return SplashFragment.onViewCreated$lambda$1(fragment, sm);
        }
    }
}
