package sliders

import expressions.ExpressionResolver
import model.SliderModel
import views.SliderView

/** Stand-in for DivKit's DivSliderBinder: sets the slider's range. */
class SliderBinder {
    /**
     * Only sets the range. DivKit's binder also binds the slider's value, thumbs and tracks.
     */
    fun bindSlider(view: SliderView, model: SliderModel, resolver: ExpressionResolver) {
        view.minValue = (model.minValue.evaluate(resolver) as Number).toLong()
        view.maxValue = (model.maxValue.evaluate(resolver) as Number).toLong()
    }
}
