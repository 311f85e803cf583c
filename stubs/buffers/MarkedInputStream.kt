package buffers

/** The stream a Glide InputStreamRewinder is given. */
typealias MarkedInputStream = java.io.InputStream
