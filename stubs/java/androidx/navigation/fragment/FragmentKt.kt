// Stand-in for AndroidX Navigation fragment-ktx (not served here): Fragment.findNavController().
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
