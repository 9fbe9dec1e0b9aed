package com.pelridor.morecravings.ui.terms;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;

import ad.click.ViewClickDispatcher;
import app.ui.binding.TermsBinding;
import app.wishlist.details.WishlistScrollListener;

/**
 * Shows terms text under a title. The text travels through the "mcv_intent_db_preference"
 * preferences (key "key_web_terms_content") rather than the intent, as the venue screen stores it;
 * the title comes in the intent's "terms_title". The text may hold HTML.
 */
public final class TermsActivity extends BaseActivity {
    // Callers read this before launching; it only makes sure the class is loaded.
    public static final int DEFAULT_STATE = 0;

    public static final TermsLauncher Companion = new TermsLauncher();

    public TermsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        String title = getIntent().getStringExtra("terms_title");
        String terms = getSharedPreferences("mcv_intent_db_preference", Context.MODE_PRIVATE)
                .getString("key_web_terms_content", "");
        binding = new TermsBinding((ConstraintLayout) findViewById(R.id.titleTV).getParent(), findViewById(R.id.backIV),
                findViewById(R.id.titleTV), findViewById(R.id.termsTV), findViewById(R.id.scrollView), findViewById(R.id.stickyDiv));
        binding.titleTV.setText(title != null ? title : "");
        binding.termsTV.setText(
                Html.fromHtml(terms != null ? terms : "", Html.FROM_HTML_MODE_LEGACY));
        binding.backIV.setOnClickListener(new ViewClickDispatcher(5, this));
        // The divider shows once the text has scrolled off its top.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new WishlistScrollListener(2, this));
    }

    public static void start(Context context, String title, String terms) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences("mcv_intent_db_preference", Context.MODE_PRIVATE).edit();
        // commit, not apply, so the text is stored before the screen reads it.
        editor.putString("key_web_terms_content", terms).commit();
        context.startActivity(new Intent(context, TermsActivity.class).putExtra("terms_title", title));
    }

    /** The names callers start the screen through. */
    public static final class TermsLauncher {
        public static void start(Context context, String title, String terms) {
            TermsActivity.start(context, title, terms);
        }
    }

    public static final class Launcher {
        public static void start(Context context, String title, String terms) {
            TermsActivity.start(context, title, terms);
        }
    }
}
