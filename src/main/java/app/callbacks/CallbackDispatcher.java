/*
 * Routes several unrelated callbacks through one class: each interface method switches on kind and
 * casts target to the type that branch needs. Depending on kind it clears dropped log events and
 * stamps an upload time in SQLite, groups cursor rows into a map of sets, shows a loaded bitmap in
 * one of two fragments, handles activity results, reacts to a map camera going idle, or relays
 * task completion. kind and target are fixed at construction, so each instance always takes the
 * same branch of whichever method is called.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.auth.login.LoginMobileFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.booking.BookNowFragment;

import app.auth.login.LoginViewModel;
import app.common.CommonUtilsKt;
import app.ui.binding.AuthFormBinding;
import databinding.BookNowBinding;
import app.ui.binding.VenueDetailBinding;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Any kind not listed in a method's switch falls to that method's default branch, so a wrong kind
 * does not fail at once; it surfaces as a ClassCastException when target is cast.
 */
public final class CallbackDispatcher implements ActivityResultCallback, p5.o_2.a_2, r0.d_2, f7.a_2, x6.b_2.a_2, x6.b_2.e_2 {
    /**
     * Selector for the switches in a, c, onActivityResult and j; g ignores it.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on: a store, map, fragment, activity, callback or
     * completion, depending on kind.
     */
    public final java.lang.Object target;
    
    public CallbackDispatcher(int kind, java.lang.Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    
    @Override
    public final java.lang.Object a(java.lang.Object p1) {
        switch(this.kind) {
            case 1:
            {
                p5.o_2 store = (p5.o_2) this.target;
                SQLiteDatabase database = (SQLiteDatabase) p1;
                // Clears every dropped-event row before the state update below; each statement is
                // compiled and executed on its own, with no transaction opened in this method.
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                // The value of store.u.a() is concatenated into the SQL text, so its string form
                // must be valid as a SQL value.
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.u.a())
                        .execute();
                return null;
            }
            default:
            {
                // The map is filled in place; ids are boxed to Long keys, so lookups elsewhere
                // must use Long, not Integer.
                Map map = (Map) this.target;
                Cursor cursor = (Cursor) p1;
                // Groups the (key, value) rows of the cursor by the id in the first column
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    // Example: rows (5,a,x), (5,b,y), (7,c,z) leave two entries in the set under 5
                    // and one under 7.
                    Set set = (Set) map.get(id);
                    // The first row for an id creates its set; later rows with that id reuse it.
                    if (set == null) {
                        set = new HashSet<>();
                        map.put(id, set);
                    }
                    set.add(new p5.o_2.b_2(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            }
        }
    }
    
    @Override
    public final void c(android.graphics.Bitmap it) {
        // Kind 9 targets the outlet overview fragment; every other kind assumes a BookNowFragment.
        switch(this.kind) {
            case 9:
            {
                OutletOverviewFragment fragment = (OutletOverviewFragment) this.target;
                // A null bitmap changes nothing, leaving the earlier overlay and image state as it
                // was.
                if (it != null) {
                    // binding is re-read before each step, so each view update is checked on its
                    // own and a missing binding or view skips only that step.
                    VenueDetailBinding binding = fragment.binding;
                    if (binding != null) {
                        View imageOverlay = binding.photoOverlay;
                        if (imageOverlay != null) {
                            CommonUtilsKt.show(imageOverlay);
                        }
                    }
                    VenueDetailBinding imageBinding = fragment.binding;
                    if (imageBinding != null) {
                        ShapeableImageView venueImage = imageBinding.photoImage;
                        if (venueImage != null) {
                            CommonUtilsKt.show(venueImage);
                        }
                    }
                    VenueDetailBinding bitmapBinding = fragment.binding;
                    if (bitmapBinding != null) {
                        AppCompatImageView venueImage = bitmapBinding.photoImage;
                        if (venueImage != null) {
                            // Order is overlay first, then the image view made visible, then its
                            // content set.
                            venueImage.setImageBitmap(it);
                        }
                    }
                }
                return;
            }
            default:
            {
                // Same three steps as kind 9, against the booking layout's overlayView and
                // imageView.
                BookNowFragment fragment = (BookNowFragment) this.target;
                if (it != null) {
                    BookNowBinding binding = fragment.binding;
                    if (binding != null) {
                        View imageOverlay = binding.overlayView;
                        if (imageOverlay != null) {
                            CommonUtilsKt.show(imageOverlay);
                        }
                    }
                    BookNowBinding imageBinding = fragment.binding;
                    if (imageBinding != null) {
                        ShapeableImageView venueImage = imageBinding.imageView;
                        if (venueImage != null) {
                            CommonUtilsKt.show(venueImage);
                        }
                    }
                    BookNowBinding bitmapBinding = fragment.binding;
                    if (bitmapBinding != null) {
                        AppCompatImageView venueImage = bitmapBinding.imageView;
                        if (venueImage != null) {
                            venueImage.setImageBitmap(it);
                        }
                    }
                }
                return;
            }
        }
    }
    
    @Override
    public final void onActivityResult(java.lang.Object p0) {
        switch(this.kind) {
            case 0:
            {
                // Forwards the raw result unchanged; the callback decides what the result code
                // means.
                me.l_2 callback = (me.l_2) this.target;
                ActivityResult result = (ActivityResult) p0;
                callback.l(result);
                return;
            }
            case 6:
            {
                BaseActivity activity = (BaseActivity) this.target;
                ActivityResult result = (ActivityResult) p0;
                try {
                    kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> listener;
                    Boolean succeeded;
                    // -1 is Activity.RESULT_OK
                    if (result.getResultCode() == -1) {
                        // The stored listener gets TRUE for RESULT_OK and FALSE for any other
                        // code, including a cancelled result.
                        listener = activity.booleanCallback;
                        if (listener != null) {
                            succeeded = Boolean.TRUE;
                            listener.invoke(succeeded);
                        }
                    } else {
                        listener = activity.booleanCallback;
                        if (listener != null) {
                            succeeded = Boolean.FALSE;
                            listener.invoke(succeeded);
                        }
                    }
                    // Cleared after one delivery so a later result cannot reach a stale listener;
                    // if invoke throws, this line is skipped and the listener stays set.
                    activity.booleanCallback = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
            {
                // Runs only while the fragment has an activity, a context and a binding; otherwise
                // the result is ignored.
                LoginMobileFragment fragment = (LoginMobileFragment) this.target;
                ActivityResult result = (ActivityResult) p0;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && fragment.getContext() != null && fragment.binding != null) {
                    try {
                        // Reads a phone number from the result intent through p6.g_2; any
                        // exception anywhere below is swallowed and leaves the field untouched.
                        String phoneNumber = new p6.g_2(activity, new w5.c_2()).d(result.getData());
                        // Strips the country dial code from the picked number
                        if (ue.i_2.Y0(phoneNumber, "+", true)) {
                            LoginViewModel viewModel = fragment.viewModel;
                            String dialCode;
                            // dialCode is the country's isdCode as is when it passes the same
                            // check with "+", otherwise "+" followed by that code.
                            if (ue.i_2.Y0(viewModel.country.isdCode, "+", false)) {
                                dialCode = fragment.viewModel.country.isdCode;
                            } else {
                                StringBuilder builder = new StringBuilder("+");
                                dialCode = builder.append(fragment.viewModel.country.isdCode).toString();
                            }
                            // If the number matches dialCode, that code is replaced with an empty
                            // string; otherwise only "+" is removed and a length rule trims a
                            // leading prefix.
                            if (ue.m_2.a1(phoneNumber, dialCode)) {
                                phoneNumber = ue.i_2.V0(phoneNumber, dialCode, "", false);
                            } else {
                                phoneNumber = ue.i_2.V0(phoneNumber, "+", "", false);
                                // Example: a 13-character result drops its first 3 characters and
                                // a 14-character one its first 4, both leaving 10; other lengths
                                // are kept whole.
                                if (phoneNumber.length() == 13) {
                                    phoneNumber = phoneNumber.substring(3);
                                } else if (phoneNumber.length() == 14) {
                                    phoneNumber = phoneNumber.substring(4);
                                }
                            }
                        }
                        AuthFormBinding binding = fragment.binding;
                        if (binding != null) {
                            // The number is written into hiddenField, cast to AppCompatEditText,
                            // even when no dial code was stripped.
                            TextView phoneInput = (AppCompatEditText) binding.hiddenField;
                            if (phoneInput != null) {
                                phoneInput.setText(phoneNumber);
                            }
                        }
                    } catch (Exception e) {}
                }
                return;
            }
        }
    }
    
    /**
     * g ignores kind and always casts target, so any instance on which g is called must hold a
     * SearchMapController.
     */
    @Override
    public final void g() {
        // Camera idle on the search map (kind 11): offers "search this area" once the map has moved.
        app.search.handlers.SearchMapController controller = (app.search.handlers.SearchMapController) this.target;
        controller.showSearchAreaIfNeeded();
    }

    @Override
    public final java.lang.Object j(f7.i_2 it) {
        // Kind 4 handles a crash report; every other kind relays the outcome of it to a completion
        // target.
        switch(this.kind) {
            case 4:
            {
                boolean enqueued;
                // When it.l() is true, the report from it.h() is logged, then its file deleted; a
                // failed delete is logged but still returns true.
                if (it.l()) {
                    d9.z_2 report = (d9.z_2) it.h();
                    a9.e_2 logger = a9.e_2.a;
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c());
                    File file = report.b();
                    if (file.delete()) {
                        logger.b("Deleted report file: " + file.getPath());
                    } else {
                        logger.d("Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                    enqueued = true;
                } else {
                    // Otherwise the error from it.g() is logged under the FirebaseCrashlytics tag
                    // and false is returned.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            it.g());
                    enqueued = false;
                }
                // The boolean is autoboxed to the Object return type.
                return enqueued;
            }
            default:
            {
                f7.j_2 completion = (f7.j_2) this.target;
                // A true it.l() passes it.h() to completion.c; otherwise it.g() goes to
                // completion.b.
                if (it.l()) {
                    completion.c(it.h());
                } else {
                    Exception exception = it.g();
                    // A null error throws NullPointerException here instead of reaching
                    // completion.b.
                    Objects.requireNonNull(exception);
                    completion.b(exception);
                }
                return null;
            }
        }
    }
}
