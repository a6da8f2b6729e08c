package stubserver;

import com.evvenor.ddzq.utils.Base64Utils;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request to the stand-in server: its form and query parameters. */
public class Req {
    public final Map<String, String> params = new HashMap<>();

    Req(HttpExchange ex) throws Exception {
        parse(ex.getRequestURI().getRawQuery());
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        parse(new String(buf.toByteArray(), StandardCharsets.UTF_8));
    }

    private void parse(String form) throws Exception {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The parameter, or "" when absent. */
    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** The parameter as a number, or def when absent or not a number. */
    public int num(String key, int def) {
        try {
            return (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** True when the parameter is empty (no filter) or equals the row's value of the same key, as text. */
    public boolean matches(String key, org.json.JSONObject row) {
        return str(key).isEmpty() || str(key).equals(row.optString(key));
    }

    /** A parameter that the app sends Base64-encoded (Base64Utils.encode of its UTF-8 bytes), as text, decoded by the app's own Base64Utils. */
    public String b64(String key) {
        try {
            return new String(new Base64Utils().decode(str(key)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return str(key);
        }
    }
}
