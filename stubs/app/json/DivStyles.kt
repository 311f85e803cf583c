package app.json

import expressions.Expression
import model.EdgeInsets
import model.TitleStyle

// Stand-ins for the DivKit div models (com.yandex.div2.*) that the div observers read: only the
// fields read, each an Expression evaluated with the view's resolver.

/** The alignment pair of a container (DivContainer/DivGallery content alignment). */
class DivGravityStyle(@JvmField val horizontalAlignment: Expression<*>, @JvmField val verticalAlignment: Expression<*>)

/** The font of DivTabs' active tab: size, unit and letter spacing. */
class DivTextSizeStyle(@JvmField val size: Expression<*>, @JvmField val unit: Expression<*>, @JvmField val letterSpacing: Expression<*>)

/** The font of a DivText: size, unit, letter spacing and an optional line height. */
class DivTextStyle(
    @JvmField val fontSize: Expression<*>,
    @JvmField val unit: Expression<*>,
    @JvmField val letterSpacing: Expression<*>,
    @JvmField val lineHeight: Expression<*>?
)

/** DivTabs: its items, its title style (null for the default) and the title paddings. */
class DivTabsData(@JvmField val items: List<*>, @JvmField val style: TitleStyle?, @JvmField val padding: EdgeInsets)

/** Div: a div with an id, as the binder binds it. */
class DivItem(@JvmField val id: String)
