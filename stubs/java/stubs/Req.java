// Part of the stand-in servers (stubs.StandIns): one HTTP request's fields (query, form or multipart body), the
// reply helpers and the store helpers the handlers share.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.imageio.ImageIO;
import org.json.simple.JSONValue;

public class Req {
    public final HttpExchange ex;
    /** The path with runs of '/' read as one. */
    public final String path;
    private final Map<String, String> fields = new HashMap<>();
    /** The uploaded file of a multipart body, or null. */
    public byte[] file;

    public Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            pairs(new String(body, StandardCharsets.ISO_8859_1));
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            pairs(query);
        }
    }

    /** A field's value: "" when sent without a value, null when not sent. */
    public String get(String name) {
        return fields.get(name);
    }

    /** A field holding a JSON object, or null when absent or not an object. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> json(String name) {
        Object o = fields.get(name) == null ? null : JSONValue.parse(fields.get(name));
        return o instanceof Map ? (Map<String, Object>) o : null;
    }

    /** A whole-number field, or def when not sent or empty; bad text gives null. */
    public Long num(String name, Long def) {
        String v = fields.get(name);
        return v == null || v.isEmpty() ? def : lng(v);
    }

    private void pairs(String text) {
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                fields.putIfAbsent(decode(k), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(body, mark, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            int from = head + 4;
            int to = Math.max(from, next - 2);
            String name = attr(headers, "name");
            if (attr(headers, "filename") != null) {
                file = java.util.Arrays.copyOfRange(body, from, to);
            } else if (name != null) {
                fields.putIfAbsent(name, new String(body, from, to - from, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- replies

    public void send(int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public void text(int code, String text, Charset cs, String type) throws IOException {
        send(code, type + "; charset=" + cs.name(), text.getBytes(cs));
    }

    /** A JSON reply (a Map, List or literal JSON text) in UTF-8. */
    public void json(Object reply) throws IOException {
        text(200, reply instanceof String ? (String) reply : JSONValue.toJSONString(reply), StandardCharsets.UTF_8,
                "application/json");
    }

    // ---- values and store helpers

    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    public static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    /** A whole number from a JSON value or text, or null. */
    public static Long lng(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return o == null ? null : Long.valueOf(o.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static double dbl(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return o == null ? Double.NaN : Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> list(Map<String, Object> data, String name) {
        return (List<Map<String, Object>>) data.get(name);
    }

    public static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        for (Map<String, Object> r : rows) {
            if (value != null && value.toString().equalsIgnoreCase(str(r.get(key)))) {
                return r;
            }
        }
        return null;
    }

    public static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Rows newest first by a time key. */
    public static Comparator<Map<String, Object>> newest(String key) {
        return Comparator.comparingLong((Map<String, Object> r) -> lng(r.get(key))).reversed();
    }

    /** Page (1-based) of a list; a page past the end is empty. */
    public static <T> List<T> page(List<T> rows, long page, long size) {
        int from = (int) Math.min(rows.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(rows.subList(from, (int) Math.min(rows.size(), from + size)));
    }

    public static long nextId(List<Map<String, Object>> rows, String key) {
        long max = 0;
        for (Map<String, Object> r : rows) {
            max = Math.max(max, lng(r.get(key)));
        }
        return max + 1;
    }

    /** A plain one-colour placeholder image (colour from the name) in the given ImageIO format. */
    public static byte[] placeholder(String name, String format, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, x == 0 || y == 0 || x == w - 1 || y == h - 1 ? 0x808080 : rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }
}
