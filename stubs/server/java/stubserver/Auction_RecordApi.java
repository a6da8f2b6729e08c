package stubserver;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** /api/Auction_Record/...: the auction deposits users paid (table "auction_records"). */
public class Auction_RecordApi {

    /** The deposit records of user ReceiveUserID, paged by PageIndex/PageSize. */
    public static Object GetAssetDetails(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : Db.table("auction_records")) {
            if (!r.str("ReceiveUserID").isEmpty() && r.str("ReceiveUserID").equals(row.optString("ReceiveUserID"))) {
                out.add(row);
            }
        }
        return Api.page(out, r.num("PageIndex", 1), r.num("PageSize", 0));
    }
}
