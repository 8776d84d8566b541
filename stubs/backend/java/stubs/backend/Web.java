// Stand-in for the app's backend, for tests and local runs: HTTP plumbing (request view, errors, responses).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Request, error and response types shared by the handlers. */
final class Web {
    private Web() {}

    /** An error answered as {"error":{code,message},"exception":{code,message}} with a non-2xx status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String message) {
            this(status, String.valueOf(status), message);
        }

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A non-JSON answer: HTML, an image, plain text, a redirect. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp html(String html) {
            return new Resp(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Resp text(String text) {
            return new Resp(200, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Resp redirect(String location) {
            Resp r = new Resp(302, "text/plain; charset=UTF-8", new byte[0]);
            r.headers.put("Location", location);
            return r;
        }
    }

    /** One parsed request. groups are the URL-decoded regex groups of the matched route. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form;
        final JsonObject body;
        final String token;
        final String base;
        final HttpExchange exchange;
        String[] groups = new String[0];

        Req(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod().toUpperCase();
            String raw = ex.getRequestURI().getRawPath();
            path = raw.startsWith("/") ? raw.substring(1) : raw;
            query = parseForm(ex.getRequestURI().getRawQuery());
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject json = new JsonObject();
            Map<String, String> f = new LinkedHashMap<>();
            if (ctype.contains("x-www-form-urlencoded") || (!text.isEmpty() && !text.startsWith("{") && !text.equals("null") && text.contains("="))) {
                f = parseForm(text);
            } else if (text.startsWith("{")) {
                try {
                    json = StubBackend.GSON.fromJson(text, JsonObject.class);
                } catch (RuntimeException e) {
                    throw new ApiError(400, "Malformed JSON body");
                }
            }
            body = json;
            form = f;
            String t = ex.getRequestHeaders().getFirst("t");
            token = t == null || t.isEmpty() ? null : t;
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            base = "http://" + host + "/";
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A route group (already URL-decoded). */
        String g(int i) {
            return groups[i - 1];
        }

        /** Query value, "" when absent. Values like "{cinema_id}" left unreplaced by the app count as absent. */
        String q(String name) {
            String v = query.get(name);
            return v == null || (v.startsWith("{") && v.endsWith("}")) ? "" : v;
        }

        /** Body field as text ("" when absent or null); numbers become their text. */
        String s(String name) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) return form.getOrDefault(name, "");
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** Body field as int: accepts a number or a numeric string. */
        int i(String name, int dflt) {
            String v = s(name).trim();
            if (v.isEmpty()) return dflt;
            try {
                return (int) Math.round(Double.parseDouble(v));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Field " + name + " is not a number");
            }
        }

        /** "eng" or "chi", from the query or the body; "eng" by default. */
        String lang() {
            String l = q("lang");
            if (l.isEmpty()) l = s("lang");
            return "chi".equals(l) ? "chi" : "eng";
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(decodeForm(k), decodeForm(v));
        }
        return m;
    }

    /** A path segment: '+' stays a plus sign. */
    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** A query or form value: '+' is a space. */
    static String decodeForm(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String encode(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
