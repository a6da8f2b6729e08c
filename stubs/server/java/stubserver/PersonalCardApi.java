package stubserver;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** /api/PersonalCard/...: the bank cards users have bound to their accounts. */
public class PersonalCardApi {

    public static Object GetCard(Req r) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject card : Db.table("personalcards")) {
            if (card.optString("PublishUserID").equals(r.str("PublishUserID"))) out.add(card);
        }
        return Api.page(out, r.num("PageIndex", 1), r.num("PageSize", 0));
    }

    /** Binds a card: MSG103 for an unknown user, MSG002 without a card number or holder name. */
    public static Object AddPersonalCard(Req r) throws Exception {
        if (Db.find("users", "UserID", r.str("PublishUserID")) == null) return Api.result("MSG103");
        if (!r.str("AccountNumber").matches("\\d{12,19}") || r.b64("CardHolderName").trim().isEmpty()) {
            return Api.result("MSG002");
        }
        Db.table("personalcards").add(new JSONObject().put("CardID", Api.newId())
                .put("PublishUserID", r.str("PublishUserID")).put("AccountNumber", r.str("AccountNumber"))
                .put("CardHolderName", r.b64("CardHolderName")).put("Bank", r.b64("Bank"))
                .put("CardType", r.str("CardType")).put("ModifyDate", Api.date(System.currentTimeMillis())));
        return Api.result("MSG000");
    }
}
