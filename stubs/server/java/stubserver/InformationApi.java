package stubserver;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** /api/Information/...: news items by type, newest first. */
public class InformationApi {

    public static Object GetInformation(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject n : Db.table("news")) {
            if (n.optString("NewsType").equals(r.str("NewsType"))) rows.add(n);
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(Api.millis(b.optString("CreateDate")), Api.millis(a.optString("CreateDate")));
            }
        });
        return Api.page(rows, r.num("PageIndex", 1), r.num("PageSize", 10));
    }
}
