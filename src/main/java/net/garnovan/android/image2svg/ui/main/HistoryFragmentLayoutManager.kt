/*
 * Vertical, non-reversed LinearLayoutManager for the history list whose generateLayoutParams
 * discards the incoming params and makes each converted child match the parent in both directions.
 */
package net.garnovan.android.image2svg.ui.main

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HistoryFragmentLayoutManager : LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false) {

    override fun generateLayoutParams(params: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


}
