package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/** /api/HomePage/...: the launch advert, the home carousel and the home headline figures. */
public class HomePageApi {

    /** The adverts that are on now (an advert row: PictureURL, StartDate, EndDate). */
    public static Object GetHomePageAdvert(Req r) {
        return pictures("adverts");
    }

    /**
     * Reschedules an advert (ID; StartDate and EndDate as Api.date writes them, each only when sent): the
     * stand-in's way to change which adverts are on.
     */
    public static Object UpdateHomePageAdvert(Req r) throws Exception {
        JSONObject a = Db.find("adverts", "ID", r.str("ID"));
        if (a == null) return Api.result("MSG002");
        for (String k : new String[]{"StartDate", "EndDate"}) {
            if (Api.millis(r.str(k)) != 0) a.put(k, r.str(k));
        }
        return Api.result("MSG000");
    }

    public static Object GetHomePagePicture(Req r) {
        return pictures("home_pictures");
    }

    /** The rows of a picture table whose StartDate..EndDate holds the server's clock (no dates: always on). */
    static JSONArray pictures(String table) {
        JSONArray out = new JSONArray();
        long now = System.currentTimeMillis();
        for (JSONObject p : Db.table(table)) {
            long start = Api.millis(p.optString("StartDate")), end = Api.millis(p.optString("EndDate"));
            if ((start == 0 || start <= now) && (end == 0 || now <= end)) out.put(p);
        }
        return out;
    }

    /**
     * The headline figures, from the stored orders and users: the amount of all orders and of those
     * on sale (OrderStatus 2; amounts are kept in 万元), the number of users and the number of orders.
     */
    public static Object HomeDataAPI(Req r) throws Exception {
        double all = 0, onSale = 0;
        for (JSONObject o : Db.table("orders")) {
            all += o.optDouble("Amount", 0);
            if (o.optInt("OrderStatus") == 2) onSale += o.optDouble("Amount", 0);
        }
        return new JSONObject()
                .put("NPAPrice", Math.round(all) + "万")
                .put("DebtPrice", Math.round(onSale) + "万")
                .put("CooperativePartner", String.valueOf(Db.table("users").size()))
                .put("AllNumber", String.valueOf(Db.table("orders").size()));
    }
}
