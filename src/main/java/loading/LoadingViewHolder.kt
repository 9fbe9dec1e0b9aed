/*
 * Builds the loading row in code rather than from a layout: create wraps a ProgressBar in a
 * full-width FrameLayout and returns it as a LoadingViewHolder for a RecyclerView adapter.
 */
package loading

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.ui.widgets.ItemViewHolder

/** The trailing "loading more" row of a paged list: a centred spinner. */
class LoadingViewHolder(view: FrameLayout) : app.ui.widgets.BaseViewHolder(view) {

    companion object {
        @JvmStatic
        fun create(inflater: LayoutInflater, parent: ViewGroup): LoadingViewHolder {
            val row = FrameLayout(parent.context)
            // The row takes the full list width so the centred spinner sits mid-row, and its
            // height wraps the spinner.
            row.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The inflater contributes only its context; nothing is inflated.
            row.addView(
                ProgressBar(inflater.context),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )
            )
            return LoadingViewHolder(row)
        }
    }
}
