package model

import expressions.Expression
import app.json.Blur

// Stand-ins for the DivKit div models (com.yandex.div2.*) that the bindings read: only the
// fields read, each an Expression evaluated with the view's resolver. Those the json readers also
// create are their classes in app.json.

/** Div: the common part of a div that the input and accessibility binders read. */
class Element(@JvmField val contentDescription: Expression<*>?)

/** DivEdgeInsets, in dp; start and end replace left and right when either is set. */
class EdgeInsets(
    @JvmField val left: Expression<*>,
    @JvmField val top: Expression<*>,
    @JvmField val right: Expression<*>,
    @JvmField val bottom: Expression<*>,
    @JvmField val start: Expression<*>? = null,
    @JvmField val end: Expression<*>? = null
)

/** DivShapeDrawable: a filled shape of a color and a size in dp. */
class DrawableStyle(@JvmField val color: Expression<*>, @JvmField val width: Expression<*>, @JvmField val height: Expression<*>)

/** DivContainer.Separator. */
class Separator(@JvmField val style: DrawableStyle?)

/** DivImage. */
class ImageModel(@JvmField val filters: List<Blur>?)

/** DivIndicator. */
class IndicatorModel(@JvmField val activeColor: Expression<*>)

/** DivSlider. */
class SliderModel(@JvmField val minValue: Expression<*>, @JvmField val maxValue: Expression<*>)

/** DivGallery. */
class CollectionModel(@JvmField val itemSpacing: Expression<*>)

/** DivSelect.Option. */
class SelectOption(@JvmField val value: Expression<*>)

/** DivSelect. */
class SelectModel(@JvmField val fontSizeUnit: Expression<*>, @JvmField val options: List<SelectOption>)

/** DivTabs.TabTitleStyle: font size in sp, optional line height, and the title's paddings. */
class TitleStyle(@JvmField val fontSize: Expression<*>, @JvmField val lineHeight: Expression<*>?, @JvmField val margins: EdgeInsets)
