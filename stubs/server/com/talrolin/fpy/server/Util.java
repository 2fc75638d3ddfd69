/* Stub server (test-side backend stand-in): small helpers shared by the modules. */
package com.talrolin.fpy.server;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Util {

    /**
     * The server's clock: the machine's. (Under Robolectric the app's own calls to
     * System.currentTimeMillis() read the test's clock; the server is another process and must not.)
     */
    public static long now() {
        return java.time.Clock.systemUTC().millis();
    }

    /** A Map from key, value, key, value… (insertion order kept). */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Page `page` (1-based) of `limit` items. */
    public static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    public static int pages(int count, int limit) {
        return (count + limit - 1) / limit;
    }

    /** A comma-separated parameter as a list (empty parts dropped). */
    public static List<String> list(String s) {
        List<String> l = new ArrayList<>();
        if (s != null) for (String p : s.split("[,，]")) if (!p.trim().isEmpty()) l.add(p.trim());
        return l;
    }

    /** A number without trailing zeros ("120", "95.5"). */
    public static String num(double d) {
        return new BigDecimal(String.valueOf(Math.round(d * 100) / 100.0)).stripTrailingZeros().toPlainString();
    }

    public static String date(long t, String fmt) {
        return new SimpleDateFormat(fmt).format(new Date(t));
    }

    /** Metres between two points. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Whether v lies in one of the ranges "min-max" ("-max", "min-", a single "n" means n..n).
     * No ranges: true.
     */
    public static boolean inRanges(double v, List<String> ranges) {
        if (ranges.isEmpty()) return true;
        for (String r : ranges) {
            String[] p = r.split("-", -1);
            double lo = p[0].isEmpty() ? Double.NEGATIVE_INFINITY : Double.parseDouble(p[0]);
            double hi = p.length < 2 ? lo : p[1].isEmpty() ? Double.POSITIVE_INFINITY : Double.parseDouble(p[1]);
            if (v >= lo && v <= hi) return true;
        }
        return false;
    }

    public static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/ECMA-182 as the object store reports it (reflected, init and xorout all ones). */
    public static long crc64(byte[] b) {
        long crc = -1L;
        for (byte x : b) {
            crc ^= x & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }

    @SafeVarargs
    public static <T> List<T> of(T... t) {
        return new ArrayList<>(Arrays.asList(t));
    }
}
