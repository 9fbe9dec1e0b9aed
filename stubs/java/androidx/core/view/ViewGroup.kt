// Stand-in for AndroidX core-ktx's ViewGroup extensions (androidx.core, not served here).
@file:JvmName("ViewGroupKt")

package androidx.core.view

import android.view.View
import android.view.ViewGroup

operator fun ViewGroup.iterator(): MutableIterator<View> = q0.e0_2(this)

val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator() = this@children.iterator()
    }

inline fun ViewGroup.forEach(action: (view: View) -> Unit) {
    for (index in 0 until childCount) action(getChildAt(index))
}
