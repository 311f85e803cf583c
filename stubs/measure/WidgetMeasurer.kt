package measure

import layout.Widget

/** Stand-in for ConstraintLayout's BasicMeasure.Measurer. */
interface WidgetMeasurer {
    fun measure(widget: Widget, measure: MeasureResult)
}
