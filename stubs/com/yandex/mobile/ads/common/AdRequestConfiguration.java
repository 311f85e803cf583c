package com.yandex.mobile.ads.common;

/** Stand-in for Yandex Mobile Ads' AdRequestConfiguration: an ad unit id and an optional age. */
public final class AdRequestConfiguration {
    private final String adUnitId;
    private final String age;

    AdRequestConfiguration(String adUnitId, String age) {
        this.adUnitId = adUnitId;
        this.age = age;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;
        private String age;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setAge(String age) {
            this.age = age;
            return this;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId, age);
        }
    }
}
