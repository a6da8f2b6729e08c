package stubserver;

import com.evvenor.ddzq.utils.DESHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** /api/Car/...: cars for sale (table "cars") and their pictures (table "car_pictures"). Prices in 万元, miles in 万公里. */
public class CarApi {
    /** Every key the browse list and the my-cars list read; a row lacking one is dropped by the app. */
    static final String[] FIELDS = {"ID", "CarUrl", "BrandName", "BrandID", "PateDate", "Miles", "DiscountPrice", "TotalPrice",
            "BidType", "State", "Coty", "Color", "Displacement", "PateNumber", "Linkman", "Telephone", "Adress", "Introduction",
            "Guarantee", "CarProgress", "CreateDate", "IsOnehandcar", "RegionID", "RegionName", "PublishUserID", "ReceiveUserID"};


    /** Cars filtered by region, brand, price, miles, state (0 = all), publisher and buyer, newest first, paged. */
    public static Object GetCar(Req r) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject car : Db.table("cars")) {
            if (!r.str("RegionID").isEmpty() && !Api.inRegion(r.str("RegionID"), car, "RegionName", "RegionID")) continue;
            if (!r.matches("BrandID", car) || !r.matches("PublishUserID", car) || !r.matches("ReceiveUserID", car)) continue;
            if (r.num("State", 0) != 0 && car.optInt("State") != r.num("State", 0)) continue;
            if (!within(car.optDouble("DiscountPrice", 0), r, "StartPrice", "EndPrice")) continue;
            if (!within(car.optDouble("Miles", 0), r, "StartMiles", "EndMiles")) continue;
            JSONObject out = new JSONObject();
            for (String f : FIELDS) out.put(f, car.opt(f) == null ? JSONObject.NULL : car.opt(f));
            rows.add(out);
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(Api.millis(b.optString("CreateDate")), Api.millis(a.optString("CreateDate")));
            }
        });
        return Api.page(rows, r.num("PageIndex", 1), r.num("PageSize", 10));
    }

    /** Stores a car put up for sale by a known user: under review (State 1), fixed price (BidType 2). */
    public static Object AddCar(Req r) throws Exception {
        if (Db.find("users", "UserID", r.str("PublishUserID")) == null) return Api.result("MSG103");
        String price = DESHelper.doWork(r.str("TotalPrice"), false);
        if (price == null) return Api.result("MSG002");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        JSONObject car = new JSONObject();
        car.put("ID", Api.newId());
        for (String f : new String[]{"PublishUserID", "RegionID", "BrandID", "Displacement", "Telephone"}) car.put(f, r.str(f));
        for (String f : new String[]{"RegionName", "BrandName", "Color", "PateNumber", "Linkman", "Adress"}) car.put(f, r.b64(f));
        car.put("Introduction", r.str("Introduction").isEmpty() ? JSONObject.NULL : r.b64("Introduction"));
        car.put("PateDate", Api.date(day.parse(r.str("PateDate")).getTime()));
        car.put("Miles", Double.parseDouble(r.str("Miles")));
        car.put("Coty", r.num("Coty", 0));
        car.put("IsOnehandcar", r.num("IsOnehandcar", 1));
        car.put("TotalPrice", Double.parseDouble(price));
        car.put("DiscountPrice", Double.parseDouble(price));
        car.put("BidType", 2);
        car.put("State", 1);
        car.put("CarProgress", 0);
        car.put("CreateDate", Api.date(System.currentTimeMillis()));
        Db.table("cars").add(car);
        return Api.result("MSG000");
    }

    /** The pictures of one car. */
    public static Object GetCarPicture(Req r) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject pic : Db.table("car_pictures")) {
            if (pic.optString("CarID").equals(r.str("ID"))) out.put(new JSONObject().put("PictureURL", pic.getString("PictureURL")));
        }
        return out;
    }

    /** from <= value < to; an empty bound is open. */
    private static boolean within(double value, Req r, String from, String to) {
        return (r.str(from).isEmpty() || value >= r.num(from, 0)) && (r.str(to).isEmpty() || value < r.num(to, 0));
    }
}
