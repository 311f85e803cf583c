package app.sizing

/** The name R8 gave Coil's coil.size.ViewSizeResolver here. */
typealias ViewSizeSource = coil.size.ViewSizeResolver<*>
