package resource

/** Glide's Resource under the name the code uses. */
typealias ResourceHolder = com.bumptech.glide.load.engine.Resource<*>
