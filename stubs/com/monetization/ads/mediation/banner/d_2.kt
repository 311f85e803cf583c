package com.monetization.ads.mediation.banner

/** Stand-in for a Yandex Mobile Ads banner adapter object (obfuscated); the body R8 reached through this static call is not known; it runs the action the object holds. */
open class d_2(@JvmField var action: Runnable?)
