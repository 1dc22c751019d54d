// Stand-in for the app's REST backend (test and local-run only): one HTTP answer.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import com.google.gson.JsonObject;
import java.util.List;

/** An answer: JSON in the {status, success, message, data} envelope unless built otherwise. */
final class Res {
    int code = 200;
    String type = "application/json; charset=utf-8";
    byte[] body;
    final List<String> cookies = new ArrayList<>();

    static JsonObject env(boolean ok, String msg, Object data) {
        return J.o("status", ok, "success", ok, "message", msg, "data", data);
    }

    static Res json(int code, Object e) {
        Res r = new Res();
        r.code = code;
        r.body = J.j(e).toString().getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static Res ok(Object data) { return json(200, env(true, null, data)); }

    static Res ok(Object data, String msg) { return json(200, env(true, msg, data)); }

    static Res fail(String msg) { return json(200, env(false, msg, null)); }

    static Res err(int code, String msg) { return json(code, env(false, msg, null)); }

    static Res html(String page) {
        Res r = new Res();
        r.type = "text/html; charset=utf-8";
        r.body = page.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static Res bytes(String type, byte[] b) {
        Res r = new Res();
        r.type = type;
        r.body = b;
        return r;
    }

    Res cookie(String name, Object value) {
        cookies.add(name + "=" + value + "; Path=/");
        return this;
    }
}
