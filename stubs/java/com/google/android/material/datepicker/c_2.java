// Stand-in for the filters screen's view binding, which the code finds under this short name: a root, the title,
// apply button, back icon, list, shimmer pair, sticky divider and taxonomy view, in that order.
package com.google.android.material.datepicker;

public final class c_2 {
    public final Object a, b, c, d, e, f, g, h;

    public c_2(Object root, Object title, Object applyButton, Object backIcon, Object list, Object shimmerPair,
               Object stickyDivider, Object taxonomyView) {
        this.a = root;
        this.b = title;
        this.c = applyButton;
        this.d = backIcon;
        this.e = list;
        this.f = shimmerPair;
        this.g = stickyDivider;
        this.h = taxonomyView;
    }

    public Object getRoot() {
        return a;
    }
}
