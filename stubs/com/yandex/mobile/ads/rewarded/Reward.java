package com.yandex.mobile.ads.rewarded;

/** Stand-in for Yandex Mobile Ads' Reward: the amount and type of an earned reward. */
public final class Reward {
    private final int amount;
    private final String type;

    public Reward(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }
}
