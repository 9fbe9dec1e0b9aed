/*
 * RecyclerView adapter that shows a grid or list of avatar image URLs and marks the current
 * selection. Each holder loads its avatar image on bind and toggles a selection indicator by
 * comparing the URL with selectedAvatar. When selectedAvatar is empty, the first item is marked
 * instead. Click handling is attached once per holder through SilkClickListener. onAvatarSelected
 * is a public, mutable callback slot that takes the chosen avatar string.
 */
package app.profile.avatar;

import ae.m_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtilsKt;
import app.silk.SilkClickListener;
import app.ui.widgets.ItemViewHolder;

import com.pelridor.morecravings.R;

import java.util.ArrayList;
import java.util.List;

import me.l_2;

import ne.k_2;

public final class AvatarAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list as passed; changes to it show only after the adapter is notified.
     */
    public final List<String> avatars;
    public final Context context;
    public final LayoutInflater inflater;
    public l_2<? super String, m_2> onAvatarSelected;
    /**
     * An empty string means nothing chosen, which marks position 0 instead.
     */
    public final String selectedAvatar;

    public final class AvatarViewHolder extends ItemViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ImageView avatarImage;
        public final View selectionIndicator;

        public AvatarViewHolder(View view) {
            super(view);
            this.avatarImage = (ImageView) view.findViewById(R.id.avatarIV);
            this.selectionIndicator = view.findViewById(R.id.selectionIV);
            // Attached once at creation, so rebinding a recycled holder does not stack listeners.
            this.avatarImage.setOnClickListener(new SilkClickListener(AvatarAdapter.this, 8, this));
        }

        @Override
        public final void setPosition(final int position) {
            ImageView avatarImage = this.avatarImage;
            k_2.e("avatarIV", avatarImage);
            CommonUtilsKt.loadImage(avatarImage, AvatarAdapter.this.context, (String) AvatarAdapter.this.avatars.get(position), 0, 60);
            // For example, with ["a","b","c"] and selectedAvatar "b", only position 1 shows the
            // indicator; with "" only position 0 does; with "z" none does, and duplicate entries
            // equal to the selection each show it.
            if (k_2.a(AvatarAdapter.this.avatars.get(position), AvatarAdapter.this.selectedAvatar) || (AvatarAdapter.this.selectedAvatar.length() == 0 && position == 0)) {
                View selectionIndicator = this.selectionIndicator;
                k_2.e("selectionIV", selectionIndicator);
                // Both branches set visibility explicitly, because recycled holders would
                // otherwise keep a previous row's indicator.
                CommonUtilsKt.setVisible(selectionIndicator);
                return;
            } else {
                View selectionIndicator2 = this.selectionIndicator;
                k_2.e("selectionIV", selectionIndicator2);
                CommonUtilsKt.setGone(selectionIndicator2);
                return;
            }
        }
    }

    public AvatarAdapter(Context context, ArrayList<String> arrayList, String str) {
        k_2.f("dataList", arrayList);
        k_2.f("selectedAvatar", str);
        this.context = context;
        this.avatars = arrayList;
        this.selectedAvatar = str;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return this.avatars.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((ItemViewHolder) holder).setPosition(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        k_2.f("parent", viewGroup);
        // attachToRoot is false because RecyclerView attaches item views itself.
        View viewInflate = this.inflater.inflate(R.layout.layout_avatar_rv_item, viewGroup, false);
        k_2.c(viewInflate);
        return new AvatarViewHolder(viewInflate);
    }
}
