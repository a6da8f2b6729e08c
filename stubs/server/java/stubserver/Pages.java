package stubserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Paths of the stand-in outside /api and /img: plain pages and files. */
public class Pages {
    /** The reply for the path (text, or byte[] for a file), or null when there is none. */
    public static Object get(String path, Req req) throws Exception {
        // 静态网页：DATA_DIR/pages 下同名的 .html 文件
        Path page = Paths.get(Db.dir, "pages", path.substring(1));
        if (path.endsWith(".html") && Files.isRegularFile(page)) {
            return new String(Files.readAllBytes(page), StandardCharsets.UTF_8);
        }
        if (path.equals("/appstore/bank/card/query")) return BankCardQuery.reply(req);
        // 下载文件：DATA_DIR/files 下同名的文件
        Path file = Paths.get(Db.dir, "files", path.substring(1));
        if (Files.isRegularFile(file)) {
            return Files.readAllBytes(file);
        }
        return null;
    }
}
