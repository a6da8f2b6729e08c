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

    /** Logs in by phone and md5 password: {Result MSG000, ID}; MSG102 for an unknown phone or a wrong password. */
    public static Object Login(Req r) throws Exception {
        JSONObject user = Db.find("users", "Mobile", r.str("UserAccount"));
        if (user == null || r.str("UserAccount").isEmpty()
                || !user.optString("UserPassword").equalsIgnoreCase(r.str("UserPassword"))) {
            return Api.result("MSG102");
        }
        return Api.result("MSG000").put("ID", user.getString("UserID"));
    }

    /** MSG000 when the phone is still free, MSG101 when an account has it. */
    public static Object CheckAccount(Req r) {
        if (r.str("UserAccount").isEmpty()) return Api.result("MSG002");
        return Api.result(Db.find("users", "Mobile", r.str("UserAccount")) == null ? "MSG000" : "MSG101");
    }

    /** Adds an account with an empty profile: {Result MSG000, ID}; MSG101 when the phone is taken. */
    public static Object Register(Req r) throws Exception {
        Object free = CheckAccount(r);
        if (!"MSG000".equals(((JSONObject) free).getString("Result"))) return free;
        if (r.str("UserPassword").isEmpty()) return Api.result("MSG002");
        JSONObject user = new JSONObject();
        for (String f : UserDetailApi.FIELDS) user.put(f, JSONObject.NULL);
        String id = Api.newId();
        user.put("UserID", id).put("Mobile", r.str("UserAccount")).put("UserPassword", r.str("UserPassword").toLowerCase())
                .put("IsAuth", 0).put("ModifyDate", Api.date(System.currentTimeMillis()));
        Db.table("users").add(user);
        return Api.result("MSG000").put("ID", id);
    }

    /** Sets a new md5 password for the account with the phone; MSG103 when there is none. */
    public static Object Forget(Req r) throws Exception {
        JSONObject user = Db.find("users", "Mobile", r.str("UserAccount"));
        if (user == null || r.str("UserAccount").isEmpty()) return Api.result("MSG103");
        if (r.str("UserPassword").isEmpty()) return Api.result("MSG002");
        user.put("UserPassword", r.str("UserPassword").toLowerCase());
        return Api.result("MSG000");
    }
}
