package com.vungle.ads

import com.vungle.ads.internal.executor.m_2

/** Stand-in for a Vungle internal (obfuscated); the body R8 reached here is not known; it runs the task's action. */
object u_2 {
    @JvmStatic
    fun c(task: m_2) {
        task.action?.run()
    }
}
