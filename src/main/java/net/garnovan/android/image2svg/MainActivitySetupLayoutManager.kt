/*
 * Vertical, non-reversed LinearLayoutManager whose generateLayoutParams ignores the given params
 * and returns MATCH_PARENT for both width and height.
 */
package net.garnovan.android.image2svg

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MainActivitySetupLayoutManager : LinearLayoutManager(null, RecyclerView.VERTICAL, false) {

    override fun generateLayoutParams(params: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }


}
