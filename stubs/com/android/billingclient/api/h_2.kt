package com.android.billingclient.api

/** Stand-in for Crashlytics' HttpResponse (repackaged by R8 under this name): a = code, b = body. */
class h_2(@JvmField val a: Int, @JvmField val b: String?)
