package targets

import android.view.View

/** Stand-in for Coil 1.x's PoolableViewTarget: a view target whose bitmaps may be pooled. */
interface CacheableTarget : ViewTarget<View>
