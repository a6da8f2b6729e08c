package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** /api/ShotCar/...: court-auction (foreclosure) car lots, and the pictures of every lot. */
public class ShotCarApi {

    /**
     * Lots filtered by RegionID, start price (StartPrice..EndPrice in 万 yuan), mileage
     * (StartMiles..EndMiles in 万 km) and State; an empty parameter leaves that filter open. Paged
     * by PageIndex/PageSize.
     */
    public static Object GetShotCar(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject car : Db.table("shotcars")) {
            if (r.matches("RegionID", car) && r.matches("State", car)
                    && within(r, "StartPrice", "EndPrice", car.optDouble("BeginPrice") / 10000)
                    && within(r, "StartMiles", "EndMiles", car.optDouble("Miles"))) {
                rows.add(car);
            }
        }
        return Api.page(rows, r.num("PageIndex", 1), r.num("PageSize", 20));
    }

    /** The pictures of one lot (car or house, by its ID), as {PictureURL}. */
    public static Object GetShotCarPicture(Req r) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject pic : Db.table("shotpictures")) {
            if (pic.optString("ID").equals(r.str("ID"))) {
                out.put(new JSONObject().put("PictureURL", pic.optString("PictureURL")));
            }
        }
        return out;
    }

    /** True when value lies between the two parameters (inclusive); an empty one is open. */
    static boolean within(Req r, String from, String to, double value) {
        return (r.str(from).isEmpty() || value >= Double.parseDouble(r.str(from)))
                && (r.str(to).isEmpty() || value <= Double.parseDouble(r.str(to)));
    }
}
