// Stand-in for AndroidX ActivityOptionsCompat.makeSceneTransitionAnimation(activity) under another
// name the code uses (the options a result launch starts with); hands on to f0.b_2.
package results

import android.app.Activity

fun activityResultHost(activity: Activity): f0.b_2 = f0.b_2.a(activity)
