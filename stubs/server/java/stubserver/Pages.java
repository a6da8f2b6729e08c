package stubserver;

/** Paths of the stand-in outside /api and /img: plain pages and files. */
public class Pages {
    /** The reply for the path (text, or byte[] for a file), or null when there is none. */
    public static Object get(String path, Req req) throws Exception {
        if (path.equals("/appstore/bank/card/query")) return BankCardQuery.reply(req);
        return null;
    }
}
