package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for AdColony's AdColonyAppOptions: named privacy options set before configure. */
public class AdColonyAppOptions {
    private final Map<String, Boolean> options = new HashMap<>();

    public AdColonyAppOptions setOption(String name, boolean value) {
        options.put(name, value);
        return this;
    }

    public AdColonyAppOptions removeOption(String name) {
        options.remove(name);
        return this;
    }
}
