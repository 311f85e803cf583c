package binders

import core.BindingContext
import expressions.ExpressionResolver
import model.IndicatorModel
import model.SelectModel
import views.ImageContentView
import views.IndicatorView
import views.SelectView
import app.json.Blur

// Stand-ins for DivKit's DivImageBinder, DivIndicatorBinder and DivSelectBinder: each sets on the
// view the values its model's expressions resolve to.

class ImageBinder {
    fun applyFilters(view: ImageContentView, context: BindingContext, filters: List<Blur>?) {
        view.blurRadii = filters.orEmpty().map { (it.radius.evaluate(context.expressionResolver) as Number).toLong() }
    }
}

class IndicatorBinder {
    fun bindIndicator(view: IndicatorView, resolver: ExpressionResolver, model: IndicatorModel) {
        view.activeColor = (model.activeColor.evaluate(resolver) as Number).toInt()
    }
}

class SelectBinder {
    fun bindOptions(view: SelectView, model: SelectModel, resolver: ExpressionResolver) {
        view.setItems(model.options.map { it.value.evaluate(resolver) })
    }
}
