package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * /api/AssetDetails/...: a user's account movements (UseType 1 支出, 2 收入) and the monthly and
 * yearly figures drawn from them. The server's clock and calendar are China time.
 */
public class AssetDetailsApi {
    static final TimeZone CHINA = TimeZone.getTimeZone("GMT+08:00");

    /**
     * The user's movements, newest first. A seed row may give "When" instead of ModifyDate:
     * "today", or "MM-dd HH:mm" of the current year.
     */
    static List<JSONObject> rows(String userId) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : Db.table("assetdetails")) {
            if (!row.has("ModifyDate")) row.put("ModifyDate", Api.date(when(row.getString("When"))));
            if (row.optString("ReceiveUserID").equals(userId)) out.add(row);
        }
        Collections.sort(out, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(Api.millis(b.optString("ModifyDate")), Api.millis(a.optString("ModifyDate")));
            }
        });
        return out;
    }

    private static long when(String when) throws Exception {
        long now = System.currentTimeMillis();
        if (when.equals("today")) return now - 60000;
        return format("yyyy-MM-dd HH:mm").parse(china(now).get(Calendar.YEAR) + "-" + when).getTime();
    }

    static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(CHINA);
        return f;
    }

    static Calendar china(long ms) {
        Calendar c = Calendar.getInstance(CHINA);
        c.setTimeInMillis(ms);
        return c;
    }

    /** The amount of a movement, signed: income adds, spending takes away, type 0 is nothing. */
    static double signed(JSONObject row) {
        int type = row.optInt("UseType");
        return type == 2 ? row.optDouble("UseAmount", 0) : type == 1 ? -row.optDouble("UseAmount", 0) : 0;
    }

    public static Object GetAssetDetails(Req r) throws Exception {
        return Api.page(rows(r.str("ReceiveUserID")), r.num("PageIndex", 1), r.num("PageSize", 20));
    }

    public static Object GetServerDate(Req r) throws Exception {
        return new JSONObject().put("ServerDate", format("yyyy/MM/dd HH:mm:ss").format(new Date()));
    }

    /** This year's income and spending per month, January to December, whole yuan, ";"-separated. */
    public static Object MonthGrossEarnings(Req r) throws Exception {
        double[] get = new double[12], pay = new double[12];
        int year = china(System.currentTimeMillis()).get(Calendar.YEAR);
        for (JSONObject row : rows(r.str("ReceiveUserID"))) {
            Calendar c = china(Api.millis(row.getString("ModifyDate")));
            double amount = signed(row);
            if (c.get(Calendar.YEAR) != year) continue;
            if (amount > 0) get[c.get(Calendar.MONTH)] += amount;
            else pay[c.get(Calendar.MONTH)] -= amount;
        }
        return new JSONObject().put("GetAmount", join(get)).put("PayAmount", join(pay));
    }

    private static String join(double[] sums) {
        StringBuilder out = new StringBuilder();
        for (double sum : sums) out.append(out.length() == 0 ? "" : ";").append(Math.round(sum));
        return out.toString();
    }

    /**
     * This year's totals, one row per kind of movement: spending (row 0) and income (row 1), each
     * with YearNumber; no rows when the year has no movement.
     */
    public static Object YearGrossEarnings(Req r) throws Exception {
        int year = china(System.currentTimeMillis()).get(Calendar.YEAR);
        double get = 0, pay = 0;
        boolean any = false;
        for (JSONObject row : rows(r.str("ReceiveUserID"))) {
            if (china(Api.millis(row.getString("ModifyDate"))).get(Calendar.YEAR) != year) continue;
            any = true;
            double amount = signed(row);
            if (amount > 0) get += amount;
            else pay -= amount;
        }
        List<JSONObject> out = new ArrayList<>();
        if (any) {
            out.add(new JSONObject().put("YearNumber", year).put("PayAmount", money(pay)).put("GetAmount", money(0)));
            out.add(new JSONObject().put("YearNumber", year).put("PayAmount", money(0)).put("GetAmount", money(get)));
        }
        return Api.page(out, r.num("PageIndex", 1), r.num("PageSize", 20));
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
