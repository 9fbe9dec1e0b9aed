/*
 * Shows MenuGridItem entries as a grid of name and thumbnail cells. Callers fill the items list,
 * which starts empty. a() returns its size, g inflates layout_menu_grid_rv_item into a
 * MenuGridViewHolder, and f asks the holder to bind the item at that position. Binding picks one
 * image URL from the item's image spec and adds a size suffix that depends on the image source. It
 * falls back to the outlet's 300×300 thumbnail, and then to the placeholder drawable.
 */
package app.menu;

import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtilsKt;
import app.silk.SilkClickListener;
import app.ui.widgets.ItemViewHolder;
import app.wishlist.OutletImage;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;

import outlet.ImageSource;

public final class MenuGridAdapter extends RecyclerView.e_2 {
    public final Context context;
    public final Function1<MenuGridItem, Unit> onItemClick;
    /**
     * Owned and filled by callers; binding reads it by position, so it must match what the grid
     * shows or get(i) goes out of range.
     */
    public final ArrayList<MenuGridItem> items;
    /**
     * Built once from the context so each g call reuses it.
     */
    public final LayoutInflater inflater;

    public final class MenuGridViewHolder extends ItemViewHolder {
        public static final int viewType;
        public final ShapeableImageView imageView;
        public final TextView nameView;

        static {
            viewType = 0;
        }

        public MenuGridViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.actionIV);
            Intrinsics.e("findViewById(...)", viewFindViewById);
            this.imageView = (ShapeableImageView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.nameTV);
            Intrinsics.e("findViewById(...)", viewFindViewById2);
            this.nameView = (TextView) viewFindViewById2;
            // Copies the image's shape model, sets its corners to 8dp through c, and puts the
            // rebuilt model back.
            h8.i_2.a_2 aVarE = this.imageView.getShapeAppearanceModel().e();
            aVarE.c(CommonUtilsKt.dpToPx(8));
            this.imageView.setShapeAppearanceModel(aVarE.a());
            // The whole cell is the click target, wired through SilkClickListener with code 7
            // along with this adapter and holder.
            view.setOnClickListener(new SilkClickListener(MenuGridAdapter.this, 7, this));
        }

        @Override // app.ui.widgets.ItemViewHolder
        public final void setPosition(int i) {
            MenuGridAdapter menuGridAdapter = MenuGridAdapter.this;
            Object obj = menuGridAdapter.items.get(i);
            Intrinsics.e("get(...)", obj);
            MenuGridItem menuGridItem = (MenuGridItem) obj;
            this.nameView.setText(menuGridItem.name);
            k2.c_2 imageItemBinding = menuGridItem.imageSpec;
            // An empty b takes the value of a. This covers items that had only "imageName", where
            // MenuGridItem left b empty.
            if (((String) imageItemBinding.b).length() == 0) {
                imageItemBinding.b = (String) imageItemBinding.a;
            }
            String strM = "";
            if (((String) imageItemBinding.b).length() != 0) {
                // IMAGE_KIT URLs get "?tr=w-300,h-300,q-100" unless the h_2.v check on "?tr="
                // matches; any other source is handled below.
                if ((ImageSource) imageItemBinding.c == ImageSource.IMAGE_KIT) {
                    strM = androidx.activity.h_2.v((String) imageItemBinding.b, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?tr=") ? (String) imageItemBinding.b : androidx.activity.h_2.m(new StringBuilder(), (String) imageItemBinding.b, "?tr=w-300,h-300,q-100");
                } else {
                    // Other sources get the output-quality and 300px downsize suffix unless the
                    // h_2.v check on "?output-quality=" matches.
                    strM = androidx.activity.h_2.v((String) imageItemBinding.b, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?output-quality=") ? (String) imageItemBinding.b : androidx.activity.h_2.m(new StringBuilder(), (String) imageItemBinding.b, "?output-quality=70&interpolation=progressive-bilinear&downsize=*:300px");
                }
            }
            // With no spec URL, the outlet's 300×300 thumbnail is used. A null outletImage or a
            // null result from buildThumbnailUrl leaves "", and loadImage then receives the empty
            // string along with the placeholder.
            if (strM.length() == 0) {
                String strId = "";
                OutletImage outletImage = menuGridItem.outletImage;
                if (outletImage != null && (strId = outletImage.buildThumbnailUrl(300, 300)) == null) {
                    strId = "";
                }
                strM = strId;
            }
            ShapeableImageView shapeableImageView = this.imageView;
            if (shapeableImageView != null) {
                // Always non-null, since the constructor assigns it from findViewById.
                CommonUtilsKt.loadImage(shapeableImageView, menuGridAdapter.context, strM, R.drawable.ic_square_placeholder, 56);
            }
        }
    }

    public MenuGridAdapter(Context context, Function1<? super MenuGridItem, Unit> function1) {
        this.context = context;
        // The cast narrows the wildcard parameter type.
        this.onItemClick = (Function1<MenuGridItem, Unit>) function1;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void f(RecyclerView.b0_2 b0_2Var, int i) {
        ((ItemViewHolder) b0_2Var).setPosition(i);
    }

    @Override
    public final RecyclerView.b0_2 g(RecyclerView recyclerView, int i) {
        Intrinsics.f("parent", recyclerView);
        // Inflated with attachToRoot false; the returned view's layout must contain actionIV and
        // nameTV, or the holder's findViewById checks fail.
        View viewInflate = this.inflater.inflate(R.layout.layout_menu_grid_rv_item, recyclerView, false);
        Intrinsics.checkNotNull(viewInflate);
        return new MenuGridViewHolder(viewInflate);
    }
}
