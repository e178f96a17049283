package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the program's own server (app.example and payment-api.example), for running and testing the
 * program on this machine. It is not the real service: it serves the endpoints the program calls, in the shapes
 * its callers parse ({"code", "data", "message"}), from state it keeps while it runs, and writes what is
 * uploaded under its data folder. Membership, payment and sign-in are plain: nobody is a member unless a test
 * records one, every order stays unpaid, third-party sign-in is refused, an account deletion is granted. Its data folder gives the membership plans (plans.json) and
 * the merchant's ids the orders carry (payment.properties); stubs/server/data holds a set of both.
 *
 * Start: {@code java -cp <gson.jar>:target/test-classes appserver.AppServer <port> <data folder>}; the program
 * is pointed at it with the system properties videoinspector.api.url / videoinspector.payment.url (README).
 */
public final class AppServer {
    private final HttpServer http;
    private final File dataDir;
    /** The key the order replies are signed with. */
    private final java.security.KeyPair signingKey;
    private final Gson gson = new Gson();
    private final AtomicInteger nextOrder = new AtomicInteger(1);

    /** Each request the server answered, in order: "path body" (what tests and a user read back). */
    public final List<String> requests = new ArrayList<>();
    /** Device reports of user_active, newest last. */
    public final List<JsonObject> activeReports = new ArrayList<>();
    /** Old device id -> new device id, from user_active/swap_idt. */
    public final Map<String, String> swappedIds = new LinkedHashMap<>();
    /** Uses per "user|function", from func_used/mark. */
    public final Map<String, Integer> funcUses = new LinkedHashMap<>();
    /**
     * Members by user id: their expiry ("vipET", as the program writes dates) and the device their
     * membership is bound to ("deviceInfo"). Billing never adds one (every order stays unpaid); a
     * test may.
     */
    public final Map<String, JsonObject> members = new LinkedHashMap<>();
    /** Orders placed, by order id (rid). */
    public final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    /** Crash ids handed out by crash_report. */
    public final List<String> crashIds = new ArrayList<>();

    public AppServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        try {
            java.security.KeyPairGenerator keys = java.security.KeyPairGenerator.getInstance("RSA");
            keys.initialize(2048);
            signingKey = keys.generateKeyPair();
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        dataDir.mkdirs();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public AppServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL to give the program's URL setting. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File dir = new File(args.length > 1 ? args[1] : "target/server-data");
        AppServer server = new AppServer(port, dir).start();
        System.out.println("app server on " + server.url() + " data in " + dir.getAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        try {
            if (path.startsWith("/download/")) {
                download(ex, path.substring("/download/".length()));
                return;
            }
            Object reply;
            synchronized (this) {
                requests.add(path + " " + new String(body, StandardCharsets.UTF_8));
                reply = answer(path, body);
            }
            send(ex, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            send(ex, 400, reply(-1, null, "bad request: " + e.getMessage()).toString()
                    .getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private Object answer(String path, byte[] body) throws IOException {
        if (path.startsWith("/upload/log/")) {
            String crashId = path.substring("/upload/log/".length());
            if (!crashIds.contains(crashId)) {
                return reply(-1, null, "unknown crash " + crashId);
            }
            write("logs/" + crashId + ".zip", body);
            return reply(0, null, "ok");
        }
        if (path.equals("/crash_report")) {
            JsonObject crash = json(body);
            String id = UUID.randomUUID().toString().replace("-", "");
            crashIds.add(id);
            write("crashes/" + id + ".json", gson.toJson(crash).getBytes(StandardCharsets.UTF_8));
            return reply(0, id, "ok");
        }
        JsonObject in = json(body);
        switch (path) {
            case "/user_active":
                activeReports.add(in);
                return reply(0, null, "ok");
            case "/user_active/swap_idt": {
                String oldId = text(in, "oldIdt");
                String newId = text(in, "newIdt");
                if (oldId.isEmpty() || newId.isEmpty()) {
                    return reply(-1, null, "invalid idts");
                }
                swappedIds.put(oldId, newId);
                return reply(0, null, "ok");
            }
            case "/upgrade_check":
                return reply(0, release(in.has("vercode") ? in.get("vercode").getAsInt() : 0), "ok");
            case "/func_used/sync":
                return reply(0, funcUses.getOrDefault(user(in) + "|" + text(in, "func"), 0), "ok");
            case "/func_used/mark": {
                String key = user(in) + "|" + text(in, "func");
                // The program sends its new total of uses ("local"); the count never goes back.
                int local = in.has("local") ? in.get("local").getAsInt() : 0;
                funcUses.put(key, Math.max(funcUses.getOrDefault(key, 0), local));
                return reply(0, null, "ok");
            }
            case "/membership/payment_items":
                return reply(0, plans(), "ok");
            case "/membership/info": {
                // A member's expiry; anybody else gets now, which the program reads as "not a member".
                JsonObject member = members.get(user(in));
                return reply(0, member != null ? text(member, "vipET") : now(), "ok");
            }
            case "/membership/verify2": {
                JsonObject member = members.get(user(in));
                if (member == null || text(member, "vipET").compareTo(now()) <= 0) {
                    return reply(-113, null, "membership expired");
                }
                // A membership serves the one device it is bound to; the data names that device.
                JsonObject bound = member.getAsJsonObject("deviceInfo");
                if (!text(bound, "guid").equals(text(in.getAsJsonObject("deviceInfo"), "guid"))) {
                    return reply(-115, gson.toJson(bound), "membership bound to another device");
                }
                return reply(0, null, "ok");
            }
            case "/signin/third_login":
                return reply(-1, null, "sign-in is not available on this server");
            case "/logoff": {
                // The account is deleted with its membership; a request that names no user is refused.
                String uid = text(in, "uid");
                if (uid.isEmpty() || uid.equals("0")) {
                    return reply(-1, null, "not signed in");
                }
                members.remove(uid);
                return reply(0, null, "ok");
            }
            case "/payment/record": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject order : orders.values()) {
                    if (order.get("uid").getAsString().equals(user(in))) {
                        mine.add(order);
                    }
                }
                return reply(0, mine, "ok");
            }
            case "/payment/wechat/orderLay":
            case "/payment/alipay/order/lay":
                return placeOrder(in, path.contains("wechat") ? 222 : 111);
            case "/payment/wechat/orderQuery":
            case "/payment/alipay/order/query": {
                JsonObject order = orders.get(in.has("rid") ? in.get("rid").getAsInt() : -1);
                if (order == null) {
                    return reply(-1, null, "no such order");
                }
                JsonObject status = new JsonObject();
                status.addProperty("status", order.get("status").getAsInt());
                status.addProperty("uid", order.get("uid").getAsString());
                status.addProperty("vipExpireTime", "");
                status.addProperty("msg", "unpaid");
                return reply(0, status, "ok");
            }
            case "/payment/wechat/orderClose":
            case "/payment/alipay/order/close": {
                JsonObject order = orders.get(in.has("rid") ? in.get("rid").getAsInt() : -1);
                if (order == null) {
                    return reply(-1, null, "no such order");
                }
                // 3: closed, as the records show it.
                order.addProperty("status", 3);
                return reply(0, null, "closed");
            }
            default:
                return reply(-404, null, "no such endpoint " + path);
        }
    }

    private Object placeOrder(JsonObject in, int payType) throws IOException {
        int rid = nextOrder.getAndIncrement();
        JsonObject order = new JsonObject();
        order.addProperty("rid", rid);
        order.addProperty("uid", user(in));
        JsonObject plan = plan(in.has("pid") ? in.get("pid").getAsInt() : -1);
        order.addProperty("desc", plan == null ? text(in, "func") : text(plan, "title"));
        order.addProperty("price", plan == null || !plan.has("price") ? 0f : plan.get("price").getAsFloat());
        order.addProperty("status", 0);
        // The records' codes: 1 WeChat, 2 Alipay.
        order.addProperty("payType", payType == 222 ? 1 : 2);
        order.addProperty("orderTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        order.addProperty("notifyTime", "");
        orders.put(rid, order);
        JsonObject pay = new JsonObject();
        pay.addProperty("rid", rid);
        // The merchant's ids come from payment.properties in the data folder; each reply is signed
        // with the server's own RSA key (SHA256withRSA), as the pay SDKs' order strings are.
        java.util.Properties merchant = merchant();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (payType == 222) {
            String appid = merchant.getProperty("wechat.appid", "");
            String prepayid = "order" + rid;
            String noncestr = UUID.randomUUID().toString().replace("-", "");
            pay.addProperty("appid", appid);
            pay.addProperty("partnerid", merchant.getProperty("wechat.partnerid", ""));
            pay.addProperty("prepayid", prepayid);
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", noncestr);
            pay.addProperty("timestamp", timestamp);
            pay.addProperty("sign", sign(appid + "\n" + timestamp + "\n" + noncestr + "\n" + prepayid + "\n"));
        } else {
            String appId = merchant.getProperty("alipay.appid", "");
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", "order" + rid);
            biz.addProperty("total_amount", order.get("price").getAsString());
            biz.addProperty("subject", order.get("desc").getAsString());
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            String content = "app_id=" + appId + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + timestamp + "&version=1.0";
            pay.addProperty("appId", appId);
            pay.addProperty("orderInfo", content + "&sign=" + java.net.URLEncoder.encode(sign(content), StandardCharsets.UTF_8));
        }
        return reply(0, pay, "ok");
    }

    private java.util.Properties merchant() throws IOException {
        java.util.Properties merchant = new java.util.Properties();
        File file = new File(dataDir, "payment.properties");
        if (file.exists()) {
            try (InputStream in = new java.io.FileInputStream(file)) {
                merchant.load(in);
            }
        }
        return merchant;
    }

    /** The text signed with the server's key, base64. */
    private String sign(String text) {
        try {
            java.security.Signature signer = java.security.Signature.getInstance("SHA256withRSA");
            signer.initSign(signingKey.getPrivate());
            signer.update(text.getBytes(StandardCharsets.UTF_8));
            return java.util.Base64.getEncoder().encodeToString(signer.sign());
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Membership plans, read from plans.json in the data folder; none when it holds none. */
    private JsonObject plans() throws IOException {
        File file = new File(dataDir, "plans.json");
        JsonObject items = file.exists()
                ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        if (!items.has("items")) {
            items.add("items", new com.google.gson.JsonArray());
        }
        if (!items.has("payWay")) {
            items.addProperty("payWay", 222);
        }
        return items;
    }

    private JsonObject plan(int pid) {
        try {
            for (JsonElement e : plans().getAsJsonArray("items")) {
                if (e.getAsJsonObject().has("pid") && e.getAsJsonObject().get("pid").getAsInt() == pid) {
                    return e.getAsJsonObject();
                }
            }
        } catch (IOException ignored) {
            // an unreadable plans.json holds no plan
        }
        return null;
    }

    /** The release offered by upgrade_check: upgrade/release.properties (verCode, file, info) in the data folder. */
    private JsonObject release(int installed) throws IOException {
        File props = new File(dataDir, "upgrade/release.properties");
        if (!props.exists()) {
            return null;
        }
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(props.toPath())) {
            p.load(in);
        }
        int verCode = Integer.parseInt(p.getProperty("verCode", "0"));
        File apk = new File(props.getParentFile(), p.getProperty("file", "app.apk"));
        if (verCode <= installed || !apk.exists()) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.addProperty("verCode", verCode);
        r.addProperty("url", url() + "download/" + apk.getName());
        r.addProperty("md5sum", md5(Files.readAllBytes(apk.toPath())));
        r.addProperty("info", p.getProperty("info", ""));
        r.addProperty("pkgSize", String.valueOf(apk.length()));
        return r;
    }

    private void download(HttpExchange ex, String name) throws IOException {
        File file = new File(dataDir, "upgrade/" + new File(name).getName());
        if (!file.isFile()) {
            send(ex, 404, new byte[0], "application/octet-stream");
            return;
        }
        if ("HEAD".equals(ex.getRequestMethod())) {
            // The downloader reads the length from a HEAD answer before it asks for the bytes.
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.getResponseHeaders().set("Content-Length", String.valueOf(file.length()));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        send(ex, 200, Files.readAllBytes(file.toPath()), "application/vnd.android.package-archive");
    }

    private JsonObject reply(int code, Object data, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        r.addProperty("message", message);
        return r;
    }

    private JsonObject json(byte[] body) {
        if (body.length == 0) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }

    /** A request's user: its uid when signed in, else its device key. */
    private static String user(JsonObject in) {
        String uid = text(in, "uid");
        return uid.isEmpty() || uid.equals("0") ? text(in, "unikey") : uid;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }

    private void write(String name, byte[] data) throws IOException {
        File file = new File(dataDir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                s.append(String.format("%02x", b));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
