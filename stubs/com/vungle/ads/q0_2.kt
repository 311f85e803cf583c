package com.vungle.ads

/** Stand-in for Vungle's BaseAd (obfuscated); the body R8 reached through this static call is not known; it runs the action the object holds. */
open class q0_2(@JvmField var action: Runnable?) {
    companion object {
        @JvmStatic
        fun b(target: q0_2) {
            target.action?.run()
        }
    }
}
