package stubserver;

import org.json.JSONObject;

/** /api/UserDetail/...: a user's profile. */
public class UserDetailApi {
    static final String[] FIELDS = {"UserID", "UserName", "Gender", "Mobile", "StarLevel", "IsAuth", "IsGuarantee", "Email",
            "RegionID", "RegionName", "Address", "Telephone", "ModifyDate", "UserType"};

    public static Object GetDetail(Req r) throws Exception {
        JSONObject user = Db.find("users", "UserID", r.str("UserID"));
        if (user == null) return Api.result("MSG103");
        JSONObject out = new JSONObject();
        for (String f : FIELDS) out.put(f, user.opt(f) == null ? JSONObject.NULL : user.opt(f));
        return out;
    }

    /** Fields the app sends Base64-encoded. */
    static final java.util.List<String> B64 = java.util.Arrays.asList("UserName", "Address", "RegionName");

    /**
     * Changes the given fields of the user (certification photos included); MSG103 for an unknown user. A RegionID sent
     * without a RegionName takes the name of that region; a certification submission (IsAuth sent) dates the change.
     */
    public static Object UpdateDetail(Req r) throws Exception {
        JSONObject user = Db.find("users", "UserID", r.str("UserID"));
        if (user == null) return Api.result("MSG103");
        for (String key : r.params.keySet()) {
            if (key.equals("UserID") || key.equals("Token")) continue;
            user.put(key, B64.contains(key) ? r.b64(key) : r.str(key));
        }
        if (r.params.containsKey("RegionID") && !r.params.containsKey("RegionName")) {
            JSONObject region = Db.find("regions", "RegionID", r.str("RegionID"));
            user.put("RegionName", region == null ? JSONObject.NULL : region.get("RegionName"));
        }
        if (r.params.containsKey("IsAuth")) {
            user.put("IsAuth", r.num("IsAuth", 0));
            user.put("ModifyDate", Api.date(System.currentTimeMillis()));
        }
        return Api.result("MSG000");
    }
}
