package com.vungle.ads.internal

import com.vungle.ads.c1_2

/** Stand-in for Vungle's initializer (obfuscated): a = the init callback it posts to the main thread (onSuccess). */
object y0_2 {
    @JvmStatic
    fun a(callback: c1_2) {
        callback.onSuccess()
    }
}
