package resetting

/** Stand-in for Glide's merged FactoryPools.Resetter; kind 11 is the empty resetter. */
class ResetAction(@JvmField val kind: Int)
