package stubserver;

import org.json.JSONObject;

/** /api/Users/...: accounts and their certification. */
public class UsersApi {

    /** MSG104 certified, MSG105 not certified, MSG106 under review, MSG103 no such user. */
    public static Object IsAuth(Req r) {
        JSONObject user = Db.find("users", "UserID", r.str("ID"));
        if (user == null) return Api.result("MSG103");
        switch (user.optInt("IsAuth")) {
            case 1: return Api.result("MSG104");
            case 2: return Api.result("MSG106");
            default: return Api.result("MSG105");
        }
    }
}
