package animation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import loading.LoadingViewHolder;

/**
 * The name some adapters use for the trailing "loading more" row of a paged list; the row itself
 * is loading.LoadingViewHolder.
 */
public final class CarouselHolderFactory {
    public static final int VIEW_TYPE = 2;
    public static final int viewType = VIEW_TYPE;
    public static final int flags = VIEW_TYPE;
    public static final ViewHolderCreator Companion = new ViewHolderCreator();

    private CarouselHolderFactory() {
    }

    public static final class ViewHolderCreator {
        public static LoadingViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return LoadingViewHolder.create(inflater, parent);
        }
    }
}
