package com.vungle.ads.internal.executor

/** Stand-in for a Vungle executor task (obfuscated); the body R8 reached through this static call is not known; it runs the action the object holds. */
open class m_2(@JvmField var action: Runnable?)
