/*
 * Fills a navigation options builder: it copies four slide animations into builder.a, and when
 * popUpTo is non-null it also sets builder.d to that value and builder.e from a new p1.n0_2.
 */
package app.actions

import com.pelridor.morecravings.R

internal class SlideNavOptions(private val popUpTo: Int?) : (p1.d0_2) -> Unit {
    override fun invoke(builder: p1.d0_2) {
        val anim = p1.b_2()
        anim.a = R.anim.slide_left
        anim.b = R.anim.slide_left_bottom
        anim.c = R.anim.slide_right_bottom
        anim.d = R.anim.slide_right
        val options = builder.a
        options.a = anim.a
        options.b = anim.b
        options.c = anim.c
        options.d = anim.d
        if (popUpTo != null) {
            builder.d = popUpTo
            builder.e = p1.n0_2().a
        }
    }
}
