package core

import expressions.ExpressionResolver

/** Stand-in for DivKit's com.yandex.div.core.view2.BindingContext: a div view and its resolver. */
class BindingContext(@JvmField val divView: RootView, @JvmField val expressionResolver: ExpressionResolver)
