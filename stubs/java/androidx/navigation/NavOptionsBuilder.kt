// Stand-in for AndroidX Navigation NavOptionsBuilder (not served here): the navOptions { popUpTo(id) { inclusive } } DSL.
package androidx.navigation

fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = NavOptionsBuilder().apply(optionsBuilder).build()

class NavOptionsBuilder : p1.d0_2() {
    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        d = id
        e = PopUpToBuilder().apply(popUpToBuilder).inclusive
    }
}
