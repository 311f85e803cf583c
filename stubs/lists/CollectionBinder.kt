package lists

import core.BindingContext
import model.CollectionModel
import utils.BindingUtils
import views.CollectionView

/** Stand-in for DivKit's DivGalleryBinder: sets the gallery's item spacing. */
class CollectionBinder {
    fun bindCollection(view: CollectionView, model: CollectionModel, context: BindingContext) {
        val spacing = (model.itemSpacing.evaluate(context.expressionResolver) as Number).toLong()
        view.itemSpacing = BindingUtils.dpToPx(spacing, view.resources.displayMetrics)
    }
}
