package stubserver;

import org.json.JSONObject;

/** /api/Loan/...: loan applications. */
public class LoanApi {

    /** Keeps the application; MSG002 when the name, phone, region or amount is missing. */
    public static Object AddLoan(Req r) throws Exception {
        if (r.b64("UserName").isEmpty() || r.str("Mobile").isEmpty() || r.str("RegionID").isEmpty()
                || r.num("Amount", 0) <= 0) {
            return Api.result("MSG002");
        }
        JSONObject loan = new JSONObject()
                .put("ID", Api.newId())
                .put("UserName", r.b64("UserName"))
                .put("Mobile", r.str("Mobile"))
                .put("RegionName", r.b64("RegionName"))
                .put("RegionID", r.str("RegionID"))
                .put("Profit", r.num("Profit", 0))
                .put("Amount", r.num("Amount", 0))
                .put("Remarks", r.b64("Remarks"))
                .put("CreateDate", Api.date(System.currentTimeMillis()));
        Db.table("loans").add(loan);
        return Api.result("MSG000");
    }
}
