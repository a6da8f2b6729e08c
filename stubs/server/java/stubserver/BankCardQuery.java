package stubserver;

import org.json.JSONObject;

/**
 * Stand-in for the bank-card lookup service (https://apicloud.mob.com/appstore/bank/card/query
 * ?key=..&card=..): finds the bank and card type of a 15 to 19 digit number by its prefix in
 * data/bankbins.json. Plain JSON: msg "success" with result {bank, cardType, card}, or an error msg.
 */
public class BankCardQuery {

    static Object reply(Req r) throws Exception {
        String card = r.str("card");
        if (card.matches("\\d{15,19}")) {
            for (JSONObject bin : Db.table("bankbins")) {
                if (card.startsWith(bin.getString("Prefix"))) {
                    return new JSONObject().put("retCode", "200").put("msg", "success").put("result", new JSONObject()
                            .put("bank", bin.getString("Bank")).put("cardType", bin.getString("CardType")).put("card", card));
                }
            }
        }
        return new JSONObject().put("retCode", "21301").put("msg", "银行卡号不正确");
    }
}
