package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

/** Shared pieces of the stand-in's replies. */
public class Api {
    /** The host name the stand-in's picture and page addresses use (one of stubs/hosts). */
    public static final String HOST = "https://api.service.example";

    public static JSONObject result(String code) {
        try {
            return new JSONObject().put("Result", code);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A date as the app's servers write it. */
    public static String date(long ms) {
        return "/Date(" + ms + "+0800)/";
    }

    /** The milliseconds of a date written as date() writes it, or 0. */
    public static long millis(String date) {
        int a = date.indexOf('('), b = date.indexOf('+');
        try {
            return a < 0 || b < a ? 0 : Long.parseLong(date.substring(a + 1, b));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    /** The address of a placeholder picture the stand-in serves. */
    public static String img(String name) {
        return HOST + "/img/" + name + ".png";
    }

    /**
     * A region filter: an id of the app's city filters (table "regions": 52 北京 ...) matches a row whose region
     * name holds that city's name; any other id must be the row's own region id.
     */
    public static boolean inRegion(String id, JSONObject row, String nameKey, String idKey) {
        JSONObject city = Db.find("regions", "RegionID", id);
        return city == null ? id.equals(row.optString(idKey)) : row.optString(nameKey).contains(city.optString("RegionName"));
    }

    /** Rows of one page (1-based index; size <= 0 means all), as a JSON array. */
    public static JSONArray page(List<JSONObject> rows, int index, int size) {
        JSONArray out = new JSONArray();
        int from = size <= 0 ? 0 : Math.max(0, index - 1) * size;
        int to = size <= 0 ? rows.size() : Math.min(rows.size(), from + size);
        for (int i = from; i < to; i++) out.put(rows.get(i));
        return out;
    }
}
