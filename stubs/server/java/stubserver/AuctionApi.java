package stubserver;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * /api/Auction/...: the auction lots (table "auctions"), the lots a user won, and the clock of a live
 * auction room. A lot's seed gives its start as hours from the server's start (BeginInHours) and
 * its length in hours (Hours); its dates are fixed from those when the table is first read, and its
 * State follows the clock: 1 before the start, 2 while it runs, 3 after the end.
 */
public class AuctionApi {
    static final long HOUR = 3600000L;

    static synchronized List<JSONObject> lots() throws Exception {
        List<JSONObject> rows = Db.table("auctions");
        long now = System.currentTimeMillis();
        for (JSONObject lot : rows) {
            if (lot.has("BeginInHours")) {
                long begin = now + (long) (lot.getDouble("BeginInHours") * HOUR);
                long end = begin + (long) (lot.getDouble("Hours") * HOUR);
                lot.put("BrginDate", Api.date(begin)).put("EndDate", Api.date(end));
                if (lot.has("ReceiveUserID")) lot.put("SuccedDate", Api.date(end));
                lot.remove("BeginInHours");
                lot.remove("Hours");
            }
            long b = Api.millis(lot.getString("BrginDate")), e = Api.millis(lot.getString("EndDate"));
            lot.put("State", now < b ? 1 : now < e ? 2 : 3);
        }
        return rows;
    }

    /**
     * The lots that match every filter given: State, CreditorRegID, RegionType, CreditorType (""
     * is any), StartTime/EndTime (hours from now to the lot's start, from StartTime up to but not
     * including EndTime), ReceiveUserID (the lots that user won); paged by PageIndex/PageSize.
     */
    public static Object GetAuction(Req r) throws Exception {
        String user = r.params.get("ReceiveUserID");
        boolean timed = !r.str("StartTime").isEmpty() || !r.str("EndTime").isEmpty();
        long now = System.currentTimeMillis();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject lot : lots()) {
            if (user != null && (user.isEmpty() || !user.equals(lot.optString("ReceiveUserID")))) continue;
            if (!r.matches("State", lot) || !r.matches("CreditorRegID", lot) || !r.matches("RegionType", lot)
                    || !r.matches("CreditorType", lot)) continue;
            double hours = (Api.millis(lot.getString("BrginDate")) - now) / (double) HOUR;
            if (timed && (hours < r.num("StartTime", 0) || hours >= r.num("EndTime", Integer.MAX_VALUE))) continue;
            out.add(lot);
        }
        return Api.page(out, r.num("PageIndex", 1), r.num("PageSize", 0));
    }

    /** The server's clock, and the seconds left until the end of the lot auctioned in room ChartRoomID (0 if none). */
    public static Object GetServerDate(Req r) throws Exception {
        long now = System.currentTimeMillis(), left = 0;
        for (JSONObject lot : lots()) {
            if (lot.optString("ChatRoomID").equals(r.str("ChartRoomID"))) {
                left = Math.max(0, (Api.millis(lot.getString("EndDate")) - now) / 1000);
            }
        }
        return new JSONObject().put("Countdown", left)
                .put("ServerDate", AssetDetailsApi.format("yyyy/MM/dd HH:mm:ss").format(new Date(now)));
    }
}
