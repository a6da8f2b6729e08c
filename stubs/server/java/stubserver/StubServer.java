package stubserver;

import com.evvenor.ddzq.utils.DESHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (which cannot be reached from here): an HTTPS server on port 443 of
 * this machine that answers the app's calls from state kept in memory, seeded from stubs/server/data.
 * Usage: StubServer IP KEYSTORE DATA_DIR. The app's host names point here through stubs/hosts.
 *
 * Routing: POST/GET /api/{Controller}/{Action} calls the static method {Action}(Req) of class
 * stubserver.{Controller}Api; its JSON value is sent as the app's servers send it:
 * DESHelper.doWork(json, true), which the app opens with OtherUtils.deCode. /img/NAME.png is a
 * small plain placeholder picture; any other path goes to Pages.get.
 */
public class StubServer implements HttpHandler {

    public static void main(String[] args) throws Exception {
        String ip = args.length > 0 ? args[0] : "127.0.0.1";
        String keystore = args.length > 1 ? args[1] : "target/stub.jks";
        Db.dir = args.length > 2 ? args[2] : "stubs/server/data";
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(keystore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(ip, 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", new StubServer());
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("stub server listening on " + ip + ":443");
    }

    @Override
    public void handle(HttpExchange ex) {
        try {
            Req req = new Req(ex);
            String path = ex.getRequestURI().getPath();
            byte[] body;
            String type = "text/plain; charset=utf-8";
            if (path.startsWith("/api/")) {
                Object reply = callApi(path.substring(5), req);
                if (reply == null) {
                    send(ex, 404, type, "no such call".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                body = DESHelper.doWork(reply.toString(), true).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/img/")) {
                body = Images.png(path.substring(5));
                type = "image/png";
            } else {
                Object page = Pages.get(path, req);
                if (page == null) {
                    send(ex, 404, type, "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (page instanceof byte[]) {
                    body = (byte[]) page;
                    type = "application/octet-stream";
                } else {
                    body = page.toString().getBytes(StandardCharsets.UTF_8);
                    if (page.toString().startsWith("<")) type = "text/html; charset=utf-8";
                }
            }
            send(ex, 200, type, body);
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    /** Calls {Controller}Api.{Action}(req); null when there is no such call. */
    static Object callApi(String route, Req req) throws Throwable {
        String[] parts = route.split("/");
        if (parts.length != 2) return null;
        Method m;
        try {
            m = Class.forName("stubserver." + parts[0] + "Api").getMethod(parts[1], Req.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
        try {
            synchronized (Db.class) {
                return m.invoke(null, req);
            }
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
