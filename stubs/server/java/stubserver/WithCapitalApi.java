package stubserver;

import org.json.JSONObject;

/** /api/WithCapital/...: funding (配资) applications for court-auction lots. */
public class WithCapitalApi {

    /**
     * Keeps an application for the car (Capitaltype 1) or house (2) lot CapitalConnID. MSG002
     * when the lot does not exist or the name or phone is missing.
     */
    public static Object AddWithCapital(Req r) throws Exception {
        String table = r.str("Capitaltype").equals("1") ? "shotcars" : "shothouses";
        if (Db.find(table, "ID", r.str("CapitalConnID")) == null
                || r.b64("CapitalName").isEmpty() || r.str("CapitalPhone").isEmpty()) {
            return Api.result("MSG002");
        }
        JSONObject row = new JSONObject()
                .put("ID", Api.newId())
                .put("CapitalName", r.b64("CapitalName"))
                .put("CapitalPhone", r.str("CapitalPhone"))
                .put("CapitalMoney", Double.parseDouble(r.str("CapitalMoney")))
                .put("RegionID", r.num("RegionID", 0))
                .put("CapitaldCity", r.b64("CapitaldCity"))
                .put("CapitalMonthPay", r.num("CapitalMonthPay", 0))
                .put("CapitalRemarks", r.b64("CapitalRemarks"))
                .put("CapitalConnID", r.str("CapitalConnID"))
                .put("Capitaltype", r.str("Capitaltype"))
                .put("CreateDate", Api.date(System.currentTimeMillis()));
        Db.table("withcapital").add(row);
        return Api.result("MSG000");
    }
}
