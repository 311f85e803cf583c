package com.yandex.mobile.ads.common;

/** Stand-in for Yandex Mobile Ads' AdRequest: an empty banner request built by its Builder. */
public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
