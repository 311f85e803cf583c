/*
 * Horizontal, non-reversed LinearLayoutManager with a protected constructor. Children that have no
 * params of their own get default params that fill the width and wrap the content height.
 */
package net.garnovan.android.support.ui.permissionsetup

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PermissionSetupDialogLayoutManager protected constructor() : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


}
