/*
 * parseDouble turns free text into a number without throwing. bd2gcj and gcj2bd are approximate
 * inverses: one removes the 0.0065 and 0.006 offsets before rotating and scaling, and the other
 * adds them after.
 */
package app.util;

import com.baidu.mapapi.model.LatLng;

/**
 * Number parsing and conversions between Baidu's BD-09 and the GCJ-02 coordinates the server uses.
 */
public final class MathUtils {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private MathUtils() {
    }

    /**
     * 0 for null, empty or unparseable text.
     */
    public static double parseDouble(String s) {
        try {
            // A null string fails at trim and bad text fails at parseDouble; both are
            // RuntimeExceptions, so " 2.5 " gives 2.5 while null or "abc" give 0.
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static LatLng bd2gcj(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    public static LatLng gcj2bd(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
