/*
 * Serves every request on one daemon thread. Each POST body, whether JSON or XML, goes to the
 * handler registered under its application name, and all handlers run under the store's lock. The
 * reply is sent back in the same form the request came in. GET requests get files that are built
 * on the fly from the seed or the path.
 */
package com.symevan.stubserver;

/*
 * Stand-in for the app's backend server: the host that base.QtpayAppConfig.gethost() names, reached through
 * net.SymevanApi (POST "json" with JsonPackager's "requestXml=<json>", POST "xml" with XmlPackager's
 * "requestXml=<?xml ...><request>...</request>"). A small working replacement on 127.0.0.1: it keeps its state in
 * memory, seeded fresh from the classpath resource seed.json (stubs/data/seed.json), and computes every answer from
 * that state and the request. It also serves the H5 module zips CompareLoad names (GET /modules/NAME.zip), the
 * update package ClientUpdate names (GET /apk/app.apk), the banner pictures SelPublicPic names (GET /pics/NAME.png)
 * and the invitation page OpenDownAgency names (GET /register).
 * Start: BackendServer.start() on a free port, or `main [port]`.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public final class BackendServer {

    /** One application's handler: returns the reply's fields besides respCode/respDesc/application. */
    interface Api {
        JsonObject handle(Req r);
    }

    /** Applications answered without a login token. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("GetLoginAppUserType", "ClientUpdate",
            "FRUserLogin", "GetMobileMac", "SpeechVerificationCode", "GetAgencyId", "GetUserPassByInfo"));
    private static final String[] ECHO = {"appUser", "version", "osType", "clientType", "mobileSerialNum",
            "transDate", "transTime", "transLogNo"};

    private final Map<String, Api> apis = new HashMap<>();
    private final Store store = new Store();
    private final HttpServer http;
    private final ExecutorService pool;
    private volatile boolean printCodes;

    private BackendServer(int port) throws IOException {
        AccountApi.register(apis);
        FigureApi.register(apis);
        AgentApi.register(apis);
        TerminalApi.register(apis);
        store.onSms = this::sms;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on a free loopback port with state seeded fresh from seed.json. */
    public static BackendServer start() {
        return start(0);
    }

    static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to phone (GetMobileMac / SpeechVerificationCode) and not used yet, else null. */
    public String lastCode(String phone) {
        synchronized (store) {
            String[] c = store.codes.get(phone);
            return c == null ? null : c[0];
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.printCodes = true;
        System.out.println("Backend replacement listening at " + s.baseUrl());
        for (JsonElement a : s.store.seed.getAsJsonArray("accounts")) System.out.println("  " + a.getAsString());
        new CountDownLatch(1).await();
    }

    private void sms(String phone, String code) {
        if (printCodes) System.out.println("SMS code for " + phone + ": " + code);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod())) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                if (body.startsWith("requestXml=")) body = body.substring("requestXml=".length());
                if (body.startsWith("%")) body = URLDecoder.decode(body, "UTF-8");
                boolean xml = body.startsWith("<");
                JsonObject reply = dispatch(xml ? readXml(body) : readJson(body));
                send(ex, 200, "text/plain; charset=UTF-8", (xml ? toXml(reply) : reply.toString()).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/modules/[A-Za-z0-9_]+\\.zip") && isModule(path.substring(9, path.length() - 4))) {
                String name = path.substring(9, path.length() - 4);
                send(ex, 200, "application/zip", moduleZip(name, moduleVersion(name)));
            } else if (path.matches("/pics/[A-Za-z0-9_]+\\.png")) {
                send(ex, 200, "image/png", picture(path));
            } else if (path.equals("/apk/app.apk")) {
                // The update package is a short fixed text sent with the Android package content
                // type, so it is not an installable package.
                send(ex, 200, "application/vnd.android.package-archive", "benefit update package (stand-in)".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/register") && invitation(ex.getRequestURI().getQuery()) != null) {
                send(ex, 200, "text/html; charset=UTF-8", invitation(ex.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers one request given as its fields; the reply carries respCode, respDesc, application and the handler's fields. */
    JsonObject dispatch(Map<String, String> fields) {
        String name = fields.getOrDefault("application", "").replace(".Req", "");
        JsonObject out = new JsonObject();
        out.addProperty("application", name + ".Rsp");
        for (String k : ECHO) {
            if (fields.containsKey(k)) out.addProperty(k, fields.get(k));
        }
        synchronized (store) {
            try {
                Api api = apis.get(name);
                if (api == null) throw new Fail("1009", "暂不支持该交易：" + name);
                Req r = new Req(name, fields, store, baseUrl());
                if (r.session == null && !PUBLIC.contains(name)) throw new Fail("0001", "登录已失效，请重新登录");
                JsonObject body = api.handle(r);
                out.addProperty("respCode", "0000");
                out.addProperty("respDesc", "成功");
                for (Map.Entry<String, JsonElement> e : body.entrySet()) out.add(e.getKey(), e.getValue());
            } catch (Fail f) {
                out.addProperty("respCode", f.code);
                out.addProperty("respDesc", f.getMessage());
            } catch (RuntimeException e) {
                out.addProperty("respCode", "9999");
                out.addProperty("respDesc", "系统错误：" + e);
            }
        }
        return out;
    }

    private static Map<String, String> readJson(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            m.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
        }
        return m;
    }

    private static Map<String, String> readXml(String body) {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document d = f.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
            Map<String, String> m = new LinkedHashMap<>();
            for (Node n = d.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeType() == Node.ELEMENT_NODE) m.put(n.getNodeName(), n.getTextContent());
            }
            return m;
        } catch (Exception e) {
            throw new IllegalArgumentException("bad XML request: " + e.getMessage(), e);
        }
    }

    /** The XML reply: application, resultCode, resultMsg, then each further field (data's fields flattened). */
    static String toXml(JsonObject reply) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>");
        element(b, "application", reply.get("application").getAsString());
        element(b, "resultCode", reply.get("respCode").getAsString());
        element(b, "resultMsg", reply.get("respDesc").getAsString());
        for (Map.Entry<String, JsonElement> e : reply.entrySet()) {
            String k = e.getKey();
            if (k.equals("application") || k.equals("respCode") || k.equals("respDesc")) continue;
            if (k.equals("data") && e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> d : e.getValue().getAsJsonObject().entrySet()) element(b, d.getKey(), text(d.getValue()));
            } else {
                element(b, k, text(e.getValue()));
            }
        }
        return b.append("</response>").toString();
    }

    private static String text(JsonElement v) {
        return v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString();
    }

    private static void element(StringBuilder b, String tag, String value) {
        b.append('<').append(tag).append('>').append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                .append("</").append(tag).append('>');
    }

    // ---- files ----

    private boolean isModule(String name) {
        return moduleVersion(name) != null;
    }

    /** The version of the H5 module (funcType "1") of that name, or null. */
    private String moduleVersion(String name) {
        for (String list : new String[]{"modules", "bottomModules"}) {
            for (JsonElement m : store.seed.getAsJsonArray(list)) {
                if (name.equals(Store.str(m, "name")) && "1".equals(Store.str(m, "funcType"))) return Store.str(m, "version");
            }
        }
        return null;
    }

    /**
     * A module zip holding NAME/index.html and NAME/version.txt ({"name", "version"}: the app merges it into its
     * local version list, which the next CompareLoad sends).
     */
    private static byte[] moduleZip(String name, String version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name + "/index.html"));
            zip.write(("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>\n<body><h1>"
                    + name + "</h1></body></html>\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            JsonObject v = new JsonObject();
            v.addProperty("name", name);
            v.addProperty("version", version);
            zip.putNextEntry(new ZipEntry(name + "/version.txt"));
            zip.write(v.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A plain banner picture: one solid colour picked from its name. */
    private static byte[] picture(String name) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 24, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x3CA0FF ^ (name.hashCode() & 0x7F7F7F);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 24; y++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    private String invitation(String query) {
        String id = query == null ? "" : query.replaceFirst("^.*agencyId=([A-Za-z0-9]+).*$", "$1");
        synchronized (store) {
            Store.Agency a = store.agency(id);
            if (a == null) return null;
            Store.Agency up = store.agency(a.parent);
            return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>机构注册</title></head>\n<body><h1>" + a.name
                    + "</h1><p>机构编号 " + a.id + (up == null ? "" : "，上级机构 " + up.name) + "</p><p>"
                    + (a.registered ? "已注册" : "待注册") + "</p></body></html>\n";
        }
    }
}
