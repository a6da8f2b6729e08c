package stubserver;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** /api/ShotHouse/...: court-auction (foreclosure) house lots. */
public class ShotHouseApi {

    /**
     * Lots filtered by RegionID, start price (StartPrice..EndPrice in yuan), HouseType and State;
     * an empty parameter leaves that filter open. Paged by PageIndex/PageSize.
     */
    public static Object GetShotHouse(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject house : Db.table("shothouses")) {
            if (r.matches("RegionID", house) && r.matches("HouseType", house)
                    && r.matches("State", house)
                    && ShotCarApi.within(r, "StartPrice", "EndPrice", house.optDouble("BeginPrice"))) {
                rows.add(house);
            }
        }
        return Api.page(rows, r.num("PageIndex", 1), r.num("PageSize", 20));
    }
}
