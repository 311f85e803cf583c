package com.vungle.ads

/** Stand-in for a Vungle ad object (obfuscated); the body R8 reached through this static call is not known; it runs the action the object holds. */
open class c1_2(@JvmField var action: Runnable?)
