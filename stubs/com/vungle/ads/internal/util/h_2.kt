package com.vungle.ads.internal.util

/** Stand-in for a Vungle util task (obfuscated); the body R8 reached through this static call is not known; it runs the action the object holds. */
open class h_2(@JvmField var action: Runnable?) {
    companion object {
        @JvmStatic
        fun a(target: h_2) {
            target.action?.run()
        }
    }
}
