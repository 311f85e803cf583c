package app.ads.view;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for the charset constant AdColony's HTTP code writes with (UTF-8). */
public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
