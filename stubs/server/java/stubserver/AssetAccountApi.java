package stubserver;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** /api/AssetAccount/...: a user's balances: income less spending, of which the account's frozen sum is not available. */
public class AssetAccountApi {

    public static Object GetAssetAccount(Req r) throws Exception {
        String userId = r.str("PublishUserID");
        List<JSONObject> out = new ArrayList<>();
        if (Db.find("users", "UserID", userId) != null) {
            double total = 0;
            for (JSONObject row : AssetDetailsApi.rows(userId)) total += AssetDetailsApi.signed(row);
            JSONObject account = Db.find("assetaccounts", "UserID", userId);
            double frozen = account == null ? 0 : account.optDouble("FrozenAmount", 0);
            out.add(new JSONObject().put("PersonalAmounts", AssetDetailsApi.money(total))
                    .put("AvailableAmount", AssetDetailsApi.money(total - frozen))
                    .put("FrozenAmount", AssetDetailsApi.money(frozen)));
        }
        return Api.page(out, r.num("PageIndex", 1), r.num("PageSize", 20));
    }
}
