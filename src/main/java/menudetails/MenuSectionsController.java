/*
 * Builds the menu as a vertical stack of section views inside a LinearLayout and maps between
 * section names and vertical offsets. addSections records the disclaimer and stores the new
 * groups. On the first batch it also clears the container and adds a disclaimer header. It then
 * launches BuildSectionsCoroutine with that batch and a completion callback. The offset lookups
 * walk sectionViews and items in step, so the two lists must line up by index. Each section counts
 * as its height plus itemSpacing, starting from contentOffset.
 */
package menudetails;

import af.r_2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.CommonUtilsKt;
import app.menu.SubmenuItem;
import app.menu.SubmenuGroup;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVProgressBar;

import i0.g_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import q0.e0_2;

import ve.c0_2;

public final class MenuSectionsController {

    public final Context context;
    public final LinearLayout container;
    /**
     * Groups in display order. Index i must match sectionViews index i for the name and offset
     * lookups.
     */
    public final ArrayList<SubmenuGroup> items;
    public final ArrayList<SectionViewHolder> sectionViews;
    /**
     * addSections sets this to false and clearLoading sets it to true.
     */
    public boolean loading;
    public int contentOffset;
    public final LayoutInflater inflater;
    public String disclaimer;
    public final ArrayList<String> itemNames;
    public final int itemSpacing;

    public MenuSectionsController(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
        this.items = new ArrayList<>();
        this.sectionViews = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.disclaimer = "";
        this.itemNames = new ArrayList<>();
        this.itemSpacing = CommonUtilsKt.dpToPx(16);
    }

    /**
     * Returns 0 before any section exists. Reads the last section built so far.
     */
    public final int getContentHeight() {
        ArrayList<SectionViewHolder> sectionViews = this.sectionViews;
        if (!sectionViews.isEmpty()) {
            SectionViewHolder lastSection = sectionViews.get(sectionViews.size() - 1);
            // Example: contentOffset 100, last section height 300 and spacing 48 give 448.
            return contentOffset + lastSection.rootView.getHeight() + itemSpacing;
        } else {
            return 0;
        }
    }

    /**
     * Adds up the heights, plus spacing, of the sections before the first one named name. If no
     * section matches, the offset lies past every section. Example: contentOffset 100, heights 200
     * and 300, spacing 48, with the name on the second section, gives 100+248 = 348.
     */
    public final int getOffsetForSection(String name) {
        int offset = contentOffset;
        int index = 0;
        for (SectionViewHolder view : sectionViews) {
            if (ne.k_2.a(items.get(index).menuName, name)) {
                break;
            }
            offset += view.rootView.getHeight() + itemSpacing;
            index++;
        }
        return offset;
    }

    /**
     * Returns the first section whose bottom edge, with spacing included, is at or below yOffset,
     * and "" past the last section. With the numbers above, a yOffset of 0 or 300 both give the
     * first section.
     */
    public final String getSectionAt(int yOffset) {
        int offset = contentOffset;
        int index = 0;
        for (SectionViewHolder view : sectionViews) {
            offset += view.rootView.getHeight() + itemSpacing;
            if (yOffset <= offset) {
                return items.get(index).menuName;
            }
            index++;
        }
        return "";
    }

    public final void removeProgressBar() {
        LinearLayout container = this.container;
        View progressBar = null;
        Iterator<View> iterator = new e0_2(container);
        while (iterator.hasNext()) {
            var child = iterator.next();
            // Only the first MCVProgressBar child is kept, so at most one bar is stopped and
            // removed per call.
            if (progressBar == null && child instanceof MCVProgressBar) {
                progressBar = child;
            }
        }
        MCVProgressBar bar = progressBar instanceof MCVProgressBar ? (MCVProgressBar) progressBar : null;
        if (bar != null) {
            bar.stopAnimation();
            container.removeView(bar);
        }
    }

    /** Removes the trailing loader and marks the list as complete (no more pages will be added). */
    public final void clearLoading() {
        removeProgressBar();
        loading = true;
    }

    public final void addSections(List<SubmenuGroup> menuCategories, boolean clearDescriptions, String menuDisclaimerMsg, boolean showDesc, kotlin.jvm.functions.Function1<? super List<String>, kotlin.Unit> onCompletion) {
        ne.k_2.f("menuDisclaimerMsg", menuDisclaimerMsg);

        this.disclaimer = menuDisclaimerMsg;

        // 1. Header view
        if (items.isEmpty()) {
            var container = this.container;
            container.removeAllViews();
            sectionViews.clear();
            Context context = this.context;
            TextView view = new TextView(context);
            if (disclaimer.length() > 0) {
                // Unit 2 is scaled pixels. The params are full width and wrap the content height.
                view.setTextSize(2, 13f);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                params.setMarginStart(CommonUtilsKt.dpToPx(16));
                params.setMarginEnd(CommonUtilsKt.dpToPx(16));
                view.setLayoutParams(params);
                view.setTextColor(g0.a_2.d_2.a(context, R.color.charcoalGrayTextDarkVariation));
                Typeface typeface = g_2.b(context, R.font.medium);
                view.setTypeface(typeface);
                view.setText(disclaimer);
                int lineSpacing = CommonUtilsKt.dpToPx(6);
                int baseOffset = CommonUtilsKt.dpToPx(8);
                view.setLineSpacing(lineSpacing, 1f);
                view.setPadding(0, baseOffset, 0, baseOffset);
                container.addView(view);
                ViewTreeObserver observer = view.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new DisclaimerLayoutListener(view, this));
            }
        }

        // 2. Data merge
        if (clearDescriptions) {
            for (SubmenuGroup item : menuCategories) {
                for (SubmenuItem it : item.items) {
                    it.description = "";
                }
                items.add(item);
            }
        } else {
            items.addAll(menuCategories);
        }

        // 3. Section names
        for (SubmenuGroup item : menuCategories) {
            itemNames.add(item.menuName);
        }
        loading = false;
        // Launched after items and itemNames are updated. The coroutine is given only this batch,
        // plus showDesc and onCompletion.
        ud.i_2.d0(c0_2.a(r_2.a), null, new BuildSectionsCoroutine(menuCategories, this, showDesc, onCompletion, null), 3);
    }

    /**
     * Looks up a section layout's child views once. The arrow starts out hidden.
     */
    public final class SectionViewHolder {
        public final View rootView;
        public final TextView nameView;
        public final TextView descView;
        public final AppCompatImageView arrowView;
        public final View dividerView;
        public final LinearLayout menuHolder;
        public final LinearLayout menuHolderParent;
        public final LinearLayout bundleHolder;

        public SectionViewHolder(View view) {
            this.rootView = view;
            this.nameView = view.findViewById(R.id.nameTV);
            this.descView = view.findViewById(R.id.descTV);
            this.arrowView = view.findViewById(R.id.arrowIV);
            this.dividerView = view.findViewById(R.id.divView);
            this.menuHolder = view.findViewById(R.id.menuHolderLL);
            this.menuHolderParent = view.findViewById(R.id.menuHolderLLParent);
            this.bundleHolder = view.findViewById(R.id.bundleViewHolder);
            ne.k_2.e("arrowIV", this.arrowView);
            CommonUtilsKt.setGone(this.arrowView);
        }

    }
}
