package com.yandex.mobile.ads.common;

/** Stand-in for Yandex Mobile Ads' AdRequestError: the code and description of a failed load. */
public final class AdRequestError {
    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
