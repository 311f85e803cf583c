package ya

/** R8's name of DivKit's Expression: the one stand-in, expressions.Expression. */
typealias Expression<T> = expressions.Expression<T>
