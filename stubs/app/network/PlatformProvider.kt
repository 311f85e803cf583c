package app.network

import android.content.Context

/** Stand-in for Crashlytics' DevelopmentPlatformProvider: the context it looks into. */
class PlatformProvider(@JvmField val context: Context?)
