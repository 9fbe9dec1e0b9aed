/*
 * Shows gallery images full screen. The launcher writes the image URL list as a JSON array into
 * shared preferences, then starts this activity with the active index, title and outlet slug as
 * intent extras. On first creation, onCreate inflates the layout and adds a GalleryDetailsFragment
 * into the container, handing it those extras as its arguments. The image list travels through
 * preferences and not the intent, so any reader must use the same preference file name and the
 * gallery_image_json key.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;

import databinding.ImageViewerBinding;

import java.util.List;

import ne.k_2;

import org.json.JSONArray;

public final class ImageViewerActivity extends BaseActivity {

    public ImageViewerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorCompat(g0.a_2.d_2.a(this, R.color.galleryDetailsBGColor));

        View view = getLayoutInflater().inflate(R.layout.activity_image_viewer, null, false);

        int id = R.id.galleryDetailsFragment;
        // Looks up the fragment container in the inflated layout; if it is missing, the code
        // throws at once with the resource name instead of failing later on the cast.
        View view1 = k6.a_2.l(view, id);
        if (view1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }

        binding = new ImageViewerBinding((FrameLayout) view, 8, (FragmentContainerView) view1);

        FrameLayout layout = (FrameLayout) view;
        setContentView(layout);
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again here would stack a duplicate.
        if (savedInstanceState != null) return;

        // ------ Add Gallery Details Fragment in Activity ------
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        BackStackRecord record = new BackStackRecord(fragmentManager);
        int intentKey = R.id.galleryDetailsFragment;
        Fragment fragment = new GalleryDetailsFragment();

        Intent intent = getIntent();
        // The extras active_index, title and outlet_slug become the fragment's arguments; a null
        // intent leaves the fragment with null arguments.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        fragment.setArguments(bundle);
        record.doAddOp(intentKey, fragment, null, 1);
        record.commitInternal(false);
    }

    /** IntentLauncher.launch, as the screens call it. */
    public static void launch(Context context, List images, int activeIndex, String title, String outletSlug) {
        IntentLauncher.launch(context, images, activeIndex, title, outletSlug);
    }

    public static final class IntentLauncher {

        public static void launch(Context context, List images, int activeIndex, String title, String outletSlug) {
            k_2.f("images", images);
            k_2.f("title", title);
            k_2.f("outletSlug", outletSlug);

            JSONArray imageArray = new JSONArray();
            // The list is cast unchecked, so a non-String element throws ClassCastException during
            // this loop.
            for (String url : (List<String>) images) {
                imageArray.put(url);
            }

            SharedPreferences intentDB = context.getSharedPreferences("mcv_intent_db_preference", 0);
            k_2.e("getSharedPreferences(...)", intentDB);
            SharedPreferences.Editor edit = intentDB.edit();
            String jsonString = imageArray.toString();
            k_2.e("toString(...)", jsonString);
            // commit() writes synchronously before startActivity runs, so the JSON is already
            // stored when the new screen reads it; a second launch overwrites the previous list
            // under the same key.
            edit.putString("gallery_image_json", jsonString).commit();

            Intent intent = new Intent(context, ImageViewerActivity.class);
            intent.putExtra("active_index", activeIndex);
            intent.putExtra("title", title);
            intent.putExtra("outlet_slug", outletSlug);
            context.startActivity(intent);
        }
    }

    public static final int DEFAULT_INDEX = 0;
}
