package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** /api/House/...: houses for sale, their pictures, and publishing a house. */
public class HouseApi {
    /**
     * Houses, newest first, filtered by Type, Property, RegionID (a city id), StartPrice/EndPrice (in
     * 万), State ("0" or absent: any), PublishUserID and ReceiveUserID, then paged.
     */
    public static Object GetHouse(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        String region = r.str("RegionID");
        double start = dbl(r.str("StartPrice"), -1), end = dbl(r.str("EndPrice"), -1);
        for (JSONObject h : Db.table("houses")) {
            if (!r.str("Type").isEmpty() && h.optInt("Type") != r.num("Type", 0)) continue;
            if (!r.str("Property").isEmpty() && h.optInt("Property") != r.num("Property", 0)) continue;
            if (r.num("State", 0) != 0 && h.optInt("State") != r.num("State", 0)) continue;
            if (!region.isEmpty() && !Api.inRegion(region, h, "RegionName", "RegionID")) continue;
            double price = h.optDouble("TotalPrice", 0);
            if (start >= 0 && price < start || end >= 0 && price > end) continue;
            if (!r.matches("PublishUserID", h) || !r.matches("ReceiveUserID", h)) continue;
            rows.add(h);
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(Api.millis(b.optString("CreateDate")), Api.millis(a.optString("CreateDate")));
            }
        });
        return Api.page(rows, r.num("PageIndex", 1), r.num("PageSize", 0));
    }

    /** The pictures of the house ID. */
    public static Object GetHousePicture(Req r) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject p : Db.table("house_pictures")) {
            if (p.optString("HouseID").equals(r.str("ID"))) out.put(new JSONObject().put("PictureURL", p.optString("PictureURL")));
        }
        return out;
    }

    /** Stores a new house of PublishUserID, under review (State 1) and just published (progress 0). */
    public static Object AddHouse(Req r) throws Exception {
        if (Db.find("users", "UserID", r.str("PublishUserID")) == null) return Api.result("MSG103");
        String[] needed = {"RegionID", "RegionName", "VillageName", "HouseType", "Floor", "AllFloor", "HouseArea",
                "TotalPrice", "Decorate", "Type", "Property", "Linkman", "TelPhone"};
        for (String key : needed) {
            if (r.str(key).isEmpty()) return Api.result("MSG002");
        }
        JSONObject h = new JSONObject();
        h.put("ID", Api.newId());
        h.put("HouseUrl", JSONObject.NULL);
        h.put("VillageName", r.b64("VillageName"));
        h.put("HouseType", r.b64("HouseType"));
        h.put("HouseArea", dbl(r.str("HouseArea"), 0));
        h.put("RegionID", r.str("RegionID"));
        h.put("RegionName", r.b64("RegionName"));
        h.put("TotalPrice", dbl(r.str("TotalPrice"), 0));
        h.put("HouseTag", JSONObject.NULL);
        h.put("State", 1);
        h.put("HouseProgress", 0);
        for (String key : new String[]{"Floor", "AllFloor", "Decorate", "Property", "Type"}) h.put(key, r.num(key, 0));
        h.put("Linkman", r.b64("Linkman"));
        h.put("TelPhone", r.str("TelPhone"));
        h.put("Guarantee", JSONObject.NULL);
        h.put("Introduction", JSONObject.NULL);
        h.put("PublishUserID", r.str("PublishUserID"));
        h.put("ReceiveUserID", JSONObject.NULL);
        h.put("CreateDate", Api.date(System.currentTimeMillis()));
        Db.table("houses").add(h);
        return Api.result("MSG000");
    }

    private static double dbl(String s, double def) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
