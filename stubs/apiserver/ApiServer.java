// Replacement API server (stand-in for the app's real API server, which can't be had):
// HTTPS, AES-encrypted JSON bodies and envelopes, the app's paths, pages and media.
package apiserver;

import com.netease.nimlib.sdk.LocalImServer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The replacement API server. Every API call is a POST whose body is the request object's JSON,
 * AES/ECB/PKCS5-encrypted with the key (multipart uploads are plain); the reply is HTTP 200 with
 * the encrypted envelope {"code", "msg", "data"}. GET serves the policy pages, payment pages and
 * media. Files (users.json, server.p12, media/) are read from the directory in the system property
 * apiserver.dir, by default stubs/apiserver.
 */
public class ApiServer {

    public static final int DEFAULT_PORT = 8443;
    public static final String DEFAULT_KEY = "WooLocalApiKey16";
    public static final String STORE_PASSWORD = "changeit";


    interface Call {
        Object run(Store.User me, JsonObject body);
    }

    interface Upload {
        Object run(Store.User me, String fileName, byte[] data);
    }

    /** One API path: whether it needs a logged-in user, and its JSON call or its upload. */
    static final class Route {
        final boolean auth;
        final Call call;
        final Upload upload;
        final String field;

        Route(boolean auth, Call call, Upload upload, String field) {
            this.auth = auth;
            this.call = call;
            this.upload = upload;
            this.field = field;
        }
    }

    public final int port;
    public final String key;
    public final String domain;
    private final Path dir;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpsServer server;
    private ExecutorService pool;
    /** Prints one line per API call when set (the command line sets it). */
    public boolean verbose;

    public ApiServer(int port, String key) throws IOException {
        this.port = port;
        this.key = key;
        this.domain = "woo.local:" + port;
        this.dir = Paths.get(System.getProperty("apiserver.dir", "stubs/apiserver"));
        this.store = new Store(dir.resolve("users.json"), "https://cdn-file." + domain, "https://api." + domain);
        routes();
    }

    /** The server's state, for tests that check an effect. */
    public Store store() {
        return store;
    }

    /** The IM server accepts exactly the IM accounts and tokens that this server issues. */
    static void announceIm(String imId, String imToken) {
        LocalImServer.register(imId, imToken);
    }

    void api(String path, boolean auth, Call call) {
        routes.put(path, new Route(auth, call, null, null));
    }

    void upload(String path, String field, Upload upload) {
        routes.put(path, new Route(true, null, upload, field));
    }

    private void routes() {
        Store s = store;
        // Paths the app uses as opaque literals.
        api("/ZWxq5y2wpxJ9o-oFs-kiwg==/Ef95517m5e8moPb7lZn1yLI4TIokRwlVHGtS_kYuAM0=", false, s::showThirdLogin);
        upload("/ZWxq5y2wpxJ9o-oFs-kiwg==/FYy-hSGaThtx5pFzHtnxJAZYuSrjYxOcnYepCOcSx7o=", "icon", s::uploadAvatar);
        api("/ZWxq5y2wpxJ9o-oFs-kiwg==/Tj7FEJbnMMu8LHITUU25fVgUYpv9WK_9qf-u0LA-zag=", false, s::countries);
        api("/ZWxq5y2wpxJ9o-oFs-kiwg==/ai_CqJvYF0ruiBS5sxRqHDfvfSzO5al02-1VNF5Bal0=", false, s::googleLogin);
        api("/ZWxq5y2wpxJ9o-oFs-kiwg==/hV91oTsEFYVyYj2rhLO5JAg1ymKHIhDd5lEPWyGKSVk=", false, s::facebookLogin);
        api("/ZWxq5y2wpxJ9o-oFs-kiwg==/m4TxhM2GW4YOxSk1b9a1NjfSRW_3avRXsjojirmUY98=", true, s::unbind);
        api("/ZWxq5y2wpxJ9o-oFs-kiwg==/nXPeECdnxElfZ4gocOl4I4LX-rwOmEageRZs_i_r3wg=", true, s::needUploadAvatar);
        api("/ZWxq5y2wpxJ9o-oFs-kiwg==/uIMe6K5ckGjlpHy5L8Yd8vX7UJhK_q8uCnMQvk_MU60=", true, s::agoraToken);
        api("/x3L6n_NEc4iuPsPGQilT1g==/0ioQsDGfIuIbpIZsId8KAmpry5KDmI3mH5GFldoUB9g=", true, s::createOrderV2);
        api("/x3L6n_NEc4iuPsPGQilT1g==/23Wcxjn5-HhI0U58GLSeb09pfMonI4Q68YKI-l2fTlQ=", true, s::vipBanners);
        api("/x3L6n_NEc4iuPsPGQilT1g==/90VHhAdiyLjmUP8iQ8CDVHyS7CMnZJ3zjRNib7Jcog4=", true, s::googleVerify);
        api("/x3L6n_NEc4iuPsPGQilT1g==/A4FbE1FrAMzdUttnArwaHQZYuSrjYxOcnYepCOcSx7o=", true, s::diamonds);
        api("/x3L6n_NEc4iuPsPGQilT1g==/HQGRwN2obPHVwv71M9MqvA==", true, s::sendGift);
        api("/x3L6n_NEc4iuPsPGQilT1g==/HqE74sw1Jeh_Ydb7AUJRO50MWssGNcYaZ0WCluhpg1I=", true, s::vipStatus);
        api("/x3L6n_NEc4iuPsPGQilT1g==/JjIo2urIeTATFLvRu-c8U2SnhfWDY0jGwwscf-16ww4=", true, s::canSendMsg);
        api("/x3L6n_NEc4iuPsPGQilT1g==/MJPaTOZPc5vwh9GbkK-T5y9keFTc36LZIR3AdfbjqCc=", true, s::consumePriPhoto);
        api("/x3L6n_NEc4iuPsPGQilT1g==/RsrKeP6O94V19C_uXGDvbg==", true, s::consumeDiamond);
        api("/x3L6n_NEc4iuPsPGQilT1g==/S0a-6hmAImrtoJUZ5Vsx0g==", false, s::gifts);
        api("/x3L6n_NEc4iuPsPGQilT1g==/mxl2jigMFIUgKlLeF1T8vwZYuSrjYxOcnYepCOcSx7o=", true, s::allowCall);
        api("/x3L6n_NEc4iuPsPGQilT1g==/t8ruE5h-IUdatq1v-eit7mhF2kybIZ9-3iFDdyhgRfk=", true, s::freeMsg);
        api("/WGmq9Vu1s_lCuLgGgjWEEw==/20pGgBpOvWlih7c1EQwy1A==", true, s::sayHi);
        upload("/WGmq9Vu1s_lCuLgGgjWEEw==/8_4gb5yaBRWx_WdZ3-3D2ICSxIlKPvWnYEv7yxOsPjQ=", "image", s::uploadPhoto);
        api("/WGmq9Vu1s_lCuLgGgjWEEw==/B1LRbN7JwSjU5_WDvvigeQZYuSrjYxOcnYepCOcSx7o=", true, s::batchSayHi);
        api("/WGmq9Vu1s_lCuLgGgjWEEw==/CYQl5kVDCM1lwScY69jHFQ==", true, s::bindAnchor);
        api("/WGmq9Vu1s_lCuLgGgjWEEw==/RFPsprYDlGiAb9d3mlBPTMzGG3dj4y6WYoJkguFkkNE=", true, s::msgBox);
        api("/WGmq9Vu1s_lCuLgGgjWEEw==/UHs0YTaDwQcbkn-dFzRi4ovFX2v0QQRAWxlgQZGJdSg=", true, s::nearby);
        api("/WGmq9Vu1s_lCuLgGgjWEEw==/d-qEXkxxHjOeIqyZBM5nYef1N7o7B9k7LeXshk8cShg=", true, s::usersByImIds);
        api("/WGmq9Vu1s_lCuLgGgjWEEw==/df6_twED3GtGRk7bdtf_Up5THEF7h0qYo_IP9xm2jpZ6qYzJxn5wxNXPHn6nxZkT", true,
                s::privateImageConfig);
        api("/WGmq9Vu1s_lCuLgGgjWEEw==/pjdsBkLQoDbuFMQLSaQ7nQ==", true, s::hangup);
        api("/6OBrfRkt0gAmzTYDPL6qHQ==/7NVBRNSIJc9crl85b3p27A==", true, s::followCounts);
        api("/6OBrfRkt0gAmzTYDPL6qHQ==/SxDrS7fl0f3eWiorR1asmw==", true, s::follow);
        api("/6OBrfRkt0gAmzTYDPL6qHQ==/n2WNIUkJdM2GKYcc_-CW5w==", true, s::relations);
        api("/6OBrfRkt0gAmzTYDPL6qHQ==/oBFGrFlzbcAjBKCA9rHmGQ==", true, s::unfollow);
        api("/6N3yxvVRhzWoBQbwVWBq_w==/3DTCppR5RQ2vHkKToICKmw==", true, s::match);
        api("/Gix6S7ZQep1MZ5D1LaJ6Lg==/OvG6R-Jkg3ZjaoBi2ZxmmQ==", false, s::errorReport);
        api("/Gix6S7ZQep1MZ5D1LaJ6Lg==/xyIK3F5zAJRIp1QthWhBgw==", false, s::eventLog);
        api("/nEQnMeiNtM1y7mLEbqi6mw==/iJFk2VuiCuZpsqyAYn9L5g==", true, s::heartbeat);
        // Paths of this server for calls the app sends with an empty path or from missing classes
        // (README.md lists them).
        api("/api/login/account", false, s::accountLogin);
        api("/api/register/visitor", false, s::visitorRegister);
        api("/api/user/complete", true, s::completeProfile);
        api("/api/user/update", true, s::updateProfile);
        api("/api/user/password/set", true, s::setPassword);
        api("/api/user/password/change", true, s::changePassword);
        api("/api/user/bindings", true, s::bindings);
        api("/api/user/bind/google", true, s::bindGoogle);
        api("/api/user/bind/facebook", true, s::bindFacebook);
        api("/api/user/info", true, s::userInfo);
        api("/api/user/detail", true, s::userDetail);
        api("/api/user/photos", true, s::userPhotos);
        api("/api/user/photo/delete", true, s::deletePhoto);
        api("/api/user/videos", true, s::userVideos);
        api("/api/user/prices", true, s::prices);
        api("/api/user/score", true, s::score);
        api("/api/user/visitors", true, s::visitors);
        api("/api/user/block", true, s::block);
        api("/api/user/unblock", true, s::unblock);
        api("/api/user/blocked", true, s::blockList);
        api("/api/main/retention", true, s::retention);
        api("/api/main/register-guide", true, s::registerGuide);
        api("/api/main/transaction-reminder", true, s::transactionReminder);
        api("/api/main/bind-reminder", true, s::bindReminder);
        api("/api/popular/list", true, s::popularList);
        api("/api/popular/banner", true, s::popularBanner);
        api("/api/video/list", true, s::videos);
        api("/api/video/dislike", true, s::dislikeVideo);
        api("/api/vip/goods", true, s::goodsList);
        api("/api/vip/banners", true, s::vipBanners);
        api("/api/vip/pay-types", true, s::payTypes);
        api("/api/vip/order", true, s::createOrder);
        api("/api/vip/back-intercept", true, s::backIntercept);
        api("/api/strategy/check", true, s::strategyCheck);
        api("/api/strategy/add", true, s::strategyAdd);
        api("/api/system/messages", true, s::systemMessages);
        api("/api/rate/tags", false, s::rateTags);
        api("/api/rate/submit", true, s::rate);
        api("/api/rate/has", true, s::hasRated);
        api("/api/report", true, s::report);
        upload("/api/report/image", "image", s::reportImage);
    }

    public synchronized ApiServer start() throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.start();
        for (Store.User u : store.users.values()) {
            announceIm(u.imId, u.imToken);
        }
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    byte[] crypt(int mode, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"));
        return cipher.doFinal(data);
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex);
                return;
            }
            String path = ex.getRequestURI().getRawPath();
            Route route = routes.get(path);
            if (route == null || !"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = type != null && type.startsWith("multipart/form-data");
            JsonObject request = new JsonObject();
            if (!multipart && body.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(crypt(Cipher.DECRYPT_MODE, body),
                            StandardCharsets.UTF_8));
                    request = e.isJsonObject() ? e.getAsJsonObject() : request;
                } catch (GeneralSecurityException | RuntimeException e) {
                    send(ex, 400, "text/plain", "body is not AES-encrypted JSON".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            JsonObject envelope = new JsonObject();
            try {
                Store.User me = store.userByToken(ex.getRequestHeaders().getFirst("Authorization"));
                if (route.auth && me == null) {
                    throw new Store.Fail(Store.TOKEN_ERROR, "token error");
                }
                Object data;
                if (route.upload != null) {
                    Object[] file = multipart ? filePart(type, body, route.field) : null;
                    if (file == null) {
                        throw new Store.Fail(Store.BAD_REQUEST, "multipart field " + route.field + " is required");
                    }
                    data = route.upload.run(me, (String) file[0], (byte[]) file[1]);
                } else {
                    data = route.call.run(me, request);
                }
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "success");
                envelope.add("data", gson.toJsonTree(data));
            } catch (Store.Fail f) {
                envelope.addProperty("code", f.code);
                envelope.addProperty("msg", f.getMessage());
            }
            if (verbose) {
                System.out.println(path + " " + request + " -> " + envelope);
            }
            send(ex, 200, "application/json; charset=utf-8",
                    crypt(Cipher.ENCRYPT_MODE, gson.toJson(envelope).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        } finally {
            ex.close();
        }
    }

    /** Finds the form field's file in a multipart body: {file name, bytes}, or null. */
    static Object[] filePart(String contentType, byte[] body, String field) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = new String(delimiter, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("--" + boundary);
        while (at >= 0) {
            int headerStart = at + boundary.length() + 4;
            int headerEnd = text.indexOf("\r\n\r\n", headerStart);
            int end = headerEnd < 0 ? -1 : text.indexOf(sep, headerEnd);
            if (end < 0) {
                return null;
            }
            String headers = text.substring(headerStart, headerEnd);
            if (headers.contains("name=\"" + field + "\"")) {
                int f = headers.indexOf("filename=\"");
                String name = f < 0 ? field : headers.substring(f + 10, headers.indexOf('"', f + 10));
                byte[] data = new byte[end - headerEnd - 4];
                System.arraycopy(body, headerEnd + 4, data, 0, data.length);
                return new Object[]{name, data};
            }
            at = end + 2;
        }
        return null;
    }

    void serveGet(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/App/") || path.startsWith("/ExampleApp/")) {
            String title = name.replace(".html", "");
            if (title.equals("Privacy policy") || title.equals("User service agreement")) {
                sendPage(ex, title, "<p>This is the " + title.toLowerCase() + " page of the local test server. "
                        + "It stands in for the published document.</p>");
                return;
            }
        } else if (path.startsWith("/pay/")) {
            JsonObject order;
            synchronized (store) {
                order = store.orders.get(name);
            }
            if (order != null) {
                sendPage(ex, "Order " + name, "<p>Goods: " + order.get("goodsId").getAsString() + ", price: $"
                        + order.get("dollar").getAsString() + ".</p><p>Status: "
                        + (order.get("paid").getAsBoolean() ? "paid" : "unpaid") + ".</p>"
                        + "<p>No payment can be made on this test server.</p>");
                return;
            }
        } else if (path.startsWith("/media/uploads/")) {
            byte[] data;
            synchronized (store) {
                data = store.uploads.get(name);
            }
            if (data != null) {
                send(ex, 200, mime(name), data);
                return;
            }
        } else if (path.startsWith("/media/") || path.equals("/default_avatar.png")) {
            Path file = dir.resolve("media").resolve(name);
            if (!name.isEmpty() && !name.startsWith(".") && Files.isRegularFile(file)) {
                send(ex, 200, mime(name), Files.readAllBytes(file));
                return;
            }
        }
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static String mime(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".avi")) {
            return "video/x-msvideo";
        }
        return "application/octet-stream";
    }

    void sendPage(HttpExchange ex, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** Arguments: [port] [key]; defaults 8443 and DEFAULT_KEY. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String key = args.length > 1 ? args[1] : DEFAULT_KEY;
        ApiServer server = new ApiServer(port, key);
        server.verbose = true;
        server.start();
        System.out.println("API server on https://api." + server.domain + " (key " + key + ")");
    }
}
