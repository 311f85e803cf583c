package com.vungle.ads;

/** Stand-in for R8's name of Vungle's BannerAdListener. */
public interface d0_2 extends r0_2 {
}
