package model

import expressions.Expression

// Stand-ins for the DivKit div models (com.yandex.div2.*) that the bindings read: only the
// fields read, each an Expression evaluated with the view's resolver.

/** DivAction: the action's url. */
class Action(@JvmField val url: Expression<*>?)

/** Div: the common part of a div that the input and accessibility binders read. */
class Element(@JvmField val contentDescription: Expression<*>?)

/** DivAccessibility.Mode. */
enum class Mode { DEFAULT, MERGE, EXCLUDE }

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

/** DivFixedSize: a value and its unit. */
class Spacing(@JvmField val value: Expression<*>, @JvmField val unit: Expression<*>)

/** DivFilter (blur). */
class ImageFilter(@JvmField val radius: Expression<*>)

/** DivImage. */
class ImageModel(@JvmField val filters: List<ImageFilter>?)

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
