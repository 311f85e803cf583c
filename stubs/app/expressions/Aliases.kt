package app.expressions

// The names the div observers give DivKit's expression classes (stubs/expressions).

typealias Resolver = expressions.ExpressionResolver

typealias Variable = expressions.Expression<*>
