package app.common

import android.util.Log

/** Logs images that fail to load; the request then goes on with its own error handling. */
class ImageLoadListener<T> : v3.f_2<T> {
    override fun c(error: g3.r_2?, model: Any?) {
        Log.d("msg", "Image load failed for $model: ${error?.message}")
    }

    override fun b(resource: Any?): Boolean = false
}
