package com.monetization.ads.mediation.banner

/** Stand-in for a Yandex Mobile Ads internal (obfuscated); the body R8 reached here is not known; it runs the adapter's action. */
object e_2 {
    @JvmStatic
    fun b(adapter: d_2) {
        adapter.action?.run()
    }
}
