package model;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Crashlytics' CrashlyticsReport: the report's fields, and the charset of its text. */
public final class Payload {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public final Map<String, Object> fields = new LinkedHashMap<>();
}
