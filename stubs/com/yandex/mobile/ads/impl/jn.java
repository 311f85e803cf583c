package com.yandex.mobile.ads.impl;

/** Stand-in for a Yandex Mobile Ads internal listener (obfuscated): a(boolean) reports a state. */
public interface jn {
    void a(boolean state);
}
