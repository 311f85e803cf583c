package requests

import scaling.Scale

/** Stand-in for Coil 1.x's ImageRequest, with the one member the targets read: its transition. */
class ImageRequest(@JvmField val scale: Scale = Scale.Default)
