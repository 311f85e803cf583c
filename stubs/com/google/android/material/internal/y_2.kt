package com.google.android.material.internal

import installations.InstallationsStore

/**
 * Stand-in for R8's merged Runnable of this name. Kind 1: Firebase Installations'
 * doNetworkCallIfNecessary(forceRefresh) on the background executor.
 */
class y_2(private val kind: Int, private val target: Any, private val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as InstallationsStore).doNetworkCallIfNecessary(flag)
            else -> throw IllegalStateException("No body for kind $kind")
        }
    }
}
