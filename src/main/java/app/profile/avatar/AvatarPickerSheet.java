/*
 * Creates a bottom sheet dialog for choosing an avatar, plus an AvatarAdapter built from the same
 * list and current selection. The dialog theme comes from the context's bottomSheetDialogTheme
 * attribute, falling back to the light design bottom sheet style. Edge-to-edge behaviour comes
 * from the dialog theme's enableEdgeToEdge attribute and defaults to false.
 */
package app.profile.avatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.b_2$a;
import com.pelridor.morecravings.R;

import java.util.ArrayList;

import ne.k_2;

public final class AvatarPickerSheet {
    public final AvatarAdapter avatarAdapter;
    public final Context context;
    public final BottomSheetDialog sheet;

    public AvatarPickerSheet(Context context, ArrayList<String> arrayList, String str) {
        int i;
        k_2.f("dataList", arrayList);
        k_2.f("selectedAvatar", str);
        this.context = context;
        TypedValue typedValue = new TypedValue();
        // Resolving with resolveRefs true yields the final style resource id, not a reference to
        // it.
        if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true)) {
            i = typedValue.resourceId;
        } else {
            i = R.style.Theme_Design_Light_BottomSheetDialog;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(context, i);
        dialog.C = true;
        dialog.D = true;
        dialog.I = new b_2$a(dialog);
        dialog.h().u(1);
        // Read from the dialog's own context, so the resolved bottom sheet theme applies rather
        // than the caller's theme; the TypedArray is recycled right after the single read.
        TypedArray typedArray = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge});
        dialog.G = typedArray.getBoolean(0, false);
        typedArray.recycle();
        this.sheet = dialog;
        this.avatarAdapter = new AvatarAdapter(context, arrayList, str);
    }
}
