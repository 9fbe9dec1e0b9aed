package com.pelridor.morecravings;

import java.util.Collections;

/** The answer for one wishlist as loadOutlet's callback takes it: (error, wishlist id) as (message, [id]). */
public final class SlugListCallback extends ne.l_2 implements me.p_2 {
    public final kotlin.jvm.functions.Function2<? super String, ? super java.util.List<String>, kotlin.Unit> callback;

    public SlugListCallback(kotlin.jvm.functions.Function2<? super String, ? super java.util.List<String>, kotlin.Unit> callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object i(Object error, Object id) {
        if (callback != null) callback.invoke((String) error, id == null ? null : Collections.singletonList((String) id));
        return ae.m_2.a;
    }
}
