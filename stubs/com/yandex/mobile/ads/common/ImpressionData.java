package com.yandex.mobile.ads.common;

/** Stand-in for Yandex Mobile Ads' ImpressionData: the raw data of an impression. */
public final class ImpressionData {
    private final String rawData;

    public ImpressionData(String rawData) {
        this.rawData = rawData;
    }
}
