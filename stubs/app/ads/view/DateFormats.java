package app.ads.view;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Stand-in for AdColony's timestamp format (ISO 8601 with zone offset). */
public final class DateFormats {
    public static final SimpleDateFormat TIMESTAMP = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    private DateFormats() {
    }
}
