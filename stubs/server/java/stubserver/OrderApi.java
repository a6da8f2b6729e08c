package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * /api/Order/...: debt orders (table "orders"). OrderStatus 1 under review, 2 on sale, 3 taken;
 * OrderProgress 0 waiting .. 5 paid out; Amount and StrikePrice in 万元.
 */
public class OrderApi {

    /** Newest first, filtered by every criterion the request names, then paged. */
    public static synchronized Object GetOrders(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : Db.table("orders")) {
            if (r.matches("PublishUserID", o) && r.matches("ReceiveUserID", o) && r.matches("CreditorType", o)
                    && r.matches("IsNew", o) && r.matches("IsRecommend", o) && (r.str("CreditorRegID").isEmpty() || Api.inRegion(r.str("CreditorRegID"), o, "CreditorRegName", "CreditorRegID"))
                    && within(o.optDouble("Monthly"), r.str("StartMonthly"), r.str("EndMonthly"))
                    && within(o.optDouble("SellProportion"), r.str("StartSellProportion"), r.str("EndSellProportion"))) {
                rows.add(o);
            }
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(Api.millis(b.optString("CreateDate")), Api.millis(a.optString("CreateDate")));
            }
        });
        return Api.page(rows, r.num("PageIndex", 1), r.num("PageSize", 0));
    }

    /** Stores a new order under review; MSG103 for an unknown publisher, MSG002 for a bad field. */
    public static synchronized Object AddOrder(Req r) throws Exception {
        if (Db.find("users", "UserID", r.str("PublishUserID")) == null) return Api.result("MSG103");
        String creditor = region(r.str("CreditorRegID")), obligor = region(r.str("ObligorRegID"));
        int creditorType = r.num("CreditorType", 0), mortgageType = r.num("MortgageType", 0);
        double amount, strike, ratio;
        try {
            amount = Double.parseDouble(r.str("Amount"));
            strike = Double.parseDouble(r.str("StrikePrice"));
            ratio = Double.parseDouble(r.str("SellProportion"));
        } catch (NumberFormatException e) {
            return Api.result("MSG002");
        }
        if (creditor == null || obligor == null || creditorType < 1 || creditorType > 5 || mortgageType < 1
                || mortgageType > 4 || amount <= 0 || ratio <= 0 || r.num("Monthly", -1) < 0) {
            return Api.result("MSG002");
        }
        long now = System.currentTimeMillis();
        SimpleDateFormat day = AssetDetailsApi.format("yyyyMMdd");
        List<JSONObject> orders = Db.table("orders");
        JSONObject o = new JSONObject()
                .put("ID", Api.newId())
                .put("OrderCode", "ZQ" + day.format(new Date(now)) + String.format("%03d", orders.size() + 1))
                .put("PublishUserID", r.str("PublishUserID"))
                .put("ReceiveUserID", JSONObject.NULL)
                .put("OrderStatus", r.num("OrderStatus", 1))
                .put("CreditorRegID", r.num("CreditorRegID", 0))
                .put("CreditorRegName", creditor)
                .put("CreditorAddress", r.b64("CreditorAddress"))
                .put("ObligorRegID", r.num("ObligorRegID", 0))
                .put("ObligorRegName", obligor)
                .put("ObligorAddress", r.b64("ObligorAddress"))
                .put("ObligorName", r.b64("ObligorName"))
                .put("ObligorPhone", r.str("ObligorPhone"))
                .put("CreditorType", creditorType)
                .put("MortgageType", mortgageType)
                .put("Amount", amount)
                .put("SellProportion", ratio)
                .put("StrikePrice", strike)
                .put("Monthly", r.num("Monthly", 0))
                .put("IsNew", 1)
                .put("IsRecommend", 0)
                .put("IsCapital", 0)
                .put("AgentDays", 0)
                .put("OrderProgress", 0)
                .put("ClaimCertificate", JSONObject.NULL)
                .put("Remarks", r.b64("Remarks"))
                .put("CreateDate", Api.date(now))
                .put("ModifyDate", Api.date(now));
        orders.add(o);
        return Api.result("MSG000");
    }

    /**
     * A certified user takes an order on sale that someone else published. MSG105/MSG106 for an
     * uncertified or pending user, MSG107 while five taken orders are still in progress, MSG001 for
     * an order that cannot be taken.
     */
    public static synchronized Object TakeOrder(Req r) throws Exception {
        String userId = r.str("ReceiveUserID");
        JSONObject user = Db.find("users", "UserID", userId);
        if (user == null) return Api.result("MSG103");
        if (user.optInt("IsAuth") == 2) return Api.result("MSG106");
        if (user.optInt("IsAuth") != 1) return Api.result("MSG105");
        JSONObject order = Db.find("orders", "ID", r.str("ID"));
        if (order == null || order.optInt("OrderStatus") != 2 || order.optString("PublishUserID").equals(userId)) {
            return Api.result("MSG001");
        }
        int open = 0;
        for (JSONObject o : Db.table("orders")) {
            if (o.optString("ReceiveUserID").equals(userId) && o.optInt("OrderProgress") < 5) open++;
        }
        if (open >= 5) return Api.result("MSG107");
        order.put("ReceiveUserID", userId).put("OrderStatus", 3).put("OrderProgress", 1)
                .put("ModifyDate", Api.date(System.currentTimeMillis()));
        return Api.result("MSG000");
    }

    /** Inside [from, to]; an empty bound leaves that side open. */
    private static boolean within(double v, String from, String to) {
        return (from.isEmpty() || v >= Double.parseDouble(from)) && (to.isEmpty() || v <= Double.parseDouble(to));
    }

    /** The full name of a region of the app's region list (assets/house_publish_city_list.json), or null. */
    static String region(String id) throws Exception {
        JSONArray all = new JSONArray(new String(Files.readAllBytes(
                Paths.get(Db.dir, "../../../src/main/assets/house_publish_city_list.json")), StandardCharsets.UTF_8));
        for (int i = 0; i < all.length(); i++) {
            JSONObject region = all.getJSONObject(i);
            if (!id.isEmpty() && region.optString("RegionID").equals(id)) return region.optString("FullRegionName");
        }
        return null;
    }
}
