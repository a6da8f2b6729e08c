package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's state: tables of JSON objects, each seeded from DATA_DIR/NAME.json (a JSON
 * array) the first time it is used, then changed in memory by the calls.
 */
public class Db {
    static String dir = "stubs/server/data";
    private static final Map<String, List<JSONObject>> TABLES = new HashMap<>();

    public static synchronized List<JSONObject> table(String name) {
        List<JSONObject> rows = TABLES.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            try {
                JSONArray seed = new JSONArray(new String(Files.readAllBytes(Paths.get(dir, name + ".json")), StandardCharsets.UTF_8));
                for (int i = 0; i < seed.length(); i++) rows.add(seed.getJSONObject(i));
            } catch (java.io.IOException e) {
                // no seed file: the table starts empty
            } catch (Exception e) {
                throw new IllegalStateException("bad seed data " + name, e);
            }
            TABLES.put(name, rows);
        }
        return rows;
    }

    /** The first row of the table whose key holds the value (compared as text), or null. */
    public static JSONObject find(String name, String key, String value) {
        for (JSONObject row : table(name)) {
            if (row.optString(key).equals(value)) return row;
        }
        return null;
    }
}
