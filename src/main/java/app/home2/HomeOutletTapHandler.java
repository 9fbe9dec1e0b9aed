/*
 * Casts its argument to NamedItem and passes it to the HomeAdapter's onOutletSelected, read at
 * call time. With no callback set nothing happens, and it always returns m_2.a.
 */
package app.home2;

import ae.m_2;

import app.session.NamedItem;

import ne.l_2;

public final class HomeOutletTapHandler extends l_2 implements me.l_2 {
    public final HomeAdapter adapter;

    public HomeOutletTapHandler(HomeAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object l(Object obj) {
        NamedItem outlet = (NamedItem) obj;
        me.l_2 onOutletSelected = this.adapter.onOutletSelected;
        if (onOutletSelected != null) {
            onOutletSelected.l(outlet);
        }
        return m_2.a;
    }
}
