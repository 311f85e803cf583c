package com.vungle.ads.internal

import com.vungle.ads.c1_2

/** Stand-in for a Vungle internal (obfuscated); the body R8 reached here is not known; it runs the ad's action. */
object y0_2 {
    @JvmStatic
    fun a(ad: c1_2) {
        ad.action?.run()
    }
}
