package stubserver;

import org.json.JSONObject;

/** /api/Version/...: the newest app version that the stand-in offers (stubs/server/data/version.json). */
public class VersionApi {

    public static Object GetAndroidVersion(Req r) {
        return Db.table("version").get(0);
    }
}
