package androidx.appcompat.app

/** Stand-in for R8's name of AppCompat's TwilightManager.TwilightState: the cached twilight times. */
class u0_2 {
    @JvmField var isNight: Boolean = false
    @JvmField var yesterdaySunset: Long = 0
    @JvmField var todaySunrise: Long = 0
    @JvmField var todaySunset: Long = 0
    @JvmField var tomorrowSunrise: Long = 0
    @JvmField var nextUpdate: Long = 0
}
