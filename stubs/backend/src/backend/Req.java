// Stand-in for the app's REST backend (test and local-run only): one parsed HTTP request.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A parsed request: path, query, cookies, body (JSON, form or multipart), session. */
final class Req {
    final BackendServer srv;
    final State st;
    final String method, path;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Map<String, String> cookies = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final HttpExchange ex;
    private final JsonObject body = new JsonObject();

    Req(BackendServer srv, HttpExchange ex) throws IOException {
        this.srv = srv;
        this.st = srv.st;
        this.ex = ex;
        method = ex.getRequestMethod().toUpperCase();
        String p = ex.getRequestURI().getRawPath();
        p = dec(p.replace("+", "%2B"));
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        path = p.startsWith("/") ? p : "/" + p;
        parsePairs(ex.getRequestURI().getRawQuery(), query);
        String ck = ex.getRequestHeaders().getFirst("Cookie");
        if (ck != null) for (String c : ck.split("[;,]")) {
            int i = c.indexOf('=');
            if (i > 0) cookies.put(c.substring(0, i).trim(), c.substring(i + 1).trim());
        }
        byte[] raw = BackendServer.readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) multipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, List<String>> f = new LinkedHashMap<>();
            parsePairs(new String(raw, StandardCharsets.UTF_8), f);
            f.forEach((k, v) -> body.addProperty(k, v.get(0)));
        } else if (raw.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) body.add(f.getKey(), f.getValue());
            } catch (RuntimeException ignored) { /* not JSON: left empty */ }
        }
    }

    private static void parsePairs(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i));
            String v = i < 0 ? "" : dec(kv.substring(i + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    /** Text parts go into the body, file parts into files (by part name). */
    private void multipart(byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) files.put(m.group(1), bytes);
            else body.addProperty(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    String header(String name) { return ex.getRequestHeaders().getFirst(name); }

    String q(String k) {
        List<String> v = query.get(k);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    List<String> qs(String k) { return query.getOrDefault(k, new ArrayList<>()); }

    int qi(String k, int def) {
        try { return q(k) == null || q(k).isEmpty() ? def : (int) Double.parseDouble(q(k)); } catch (NumberFormatException e) { return def; }
    }

    double qd(String k, double def) {
        try { return q(k) == null ? def : Double.parseDouble(q(k)); } catch (NumberFormatException e) { return def; }
    }

    boolean qb(String k) { return "true".equalsIgnoreCase(q(k)) || "1".equals(q(k)); }

    JsonObject b() { return body; }

    /** The session named by the sessionid cookie, or null (none sent, or unknown). */
    State.Session session() { return st.sessions.get(cookies.get("sessionid")); }

    State.User userOrNull() {
        State.Session s = session();
        return s == null ? null : st.users.get(s.user);
    }

    /** The logged-in user; 401 when the session cookie is unknown (lost), 403 for a guest. */
    State.User user() {
        String sid = cookies.get("sessionid");
        if (sid != null && !sid.isEmpty() && !st.sessions.containsKey(sid))
            throw new Halt(Res.err(401, "Authentication credentials were not provided."));
        State.User u = userOrNull();
        if (u == null) throw new Halt(Res.err(403, "Please log in to continue."));
        return u;
    }
}
