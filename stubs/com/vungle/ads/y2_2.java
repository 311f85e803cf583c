package com.vungle.ads;

/** Stand-in for R8's name of Vungle's VungleError: a code and a message. */
public final class y2_2 extends Exception {
    private final int code;

    public y2_2(int code, String message) {
        super(message);
        this.code = code;
    }
}
