// Stand-in for the web hosts the app calls: the wallpaper feed (service.picasso.adesk.com), the fortune API (fortune.example), Aliyun OSS (bucket gk-wallpaper), the image hosts and the TPNS push API.
package com.solvanix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One server for every host the app reaches by name. A run resolves those names to this machine through the hosts
 * file it gives with -Djdk.net.hosts.file, and trusts the certificate in the key store it gives with
 * -Djavax.net.ssl.trustStore (both written by build/prepare.sh from stubs/server/hostnames). The server listens on
 * that address, on port 80 and on port 443 (HTTPS), and tells the hosts apart by the Host header. Its store starts
 * from stubs/server/data and lives in memory.
 */
public final class StubServer {

    public static final String BUCKET = "gk-wallpaper";
    private static final String DATA = "stubs/server/data";
    private static final String PICTURES = "https://media-store.example/";
    private static final String FEED = "service.picasso.adesk.com";
    private static final String FORTUNE = "fortune.example";
    private static final String OSS = "oss-cn-beijing.aliyuncs.com";
    private static final String PUSH = "api.tpns.tencent.com";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static final Map<String, String> objectTypes = new ConcurrentHashMap<>();
    private static final List<String> pushes = Collections.synchronizedList(new ArrayList<String>());
    private static final AtomicLong requestIds = new AtomicLong();
    private static JsonArray categories;
    private static JsonArray wallpapers;
    private static JsonObject fortunes;
    private static boolean started;

    private StubServer() {
    }

    /**
     * Starts the server once; later calls return at once. Another class loader of the same JVM (a second
     * Robolectric sandbox) finds the ports taken by the first one's server and uses that.
     */
    public static synchronized void start() throws Exception {
        if (started) return;
        InetAddress address = InetAddress.getByName(FEED);
        if (!address.isLoopbackAddress()) {
            throw new IllegalStateException(FEED + " resolves to " + address
                    + ": run with -Djdk.net.hosts.file=target/stubserver/hosts (see README.md)");
        }
        categories = read("categories.json").getAsJsonArray();
        wallpapers = read("wallpapers.json").getAsJsonArray();
        fortunes = read("fortunes.json").getAsJsonObject();
        for (JsonElement e : wallpapers) {
            JsonObject w = e.getAsJsonObject();
            putPicture("store/wallpaper/" + w.get("id").getAsString() + ".png", 540, 960, w.get("color").getAsString());
        }
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            putPicture("store/category/" + c.get("id").getAsString() + ".png", 256, 256, c.get("color").getAsString());
        }
        for (JsonElement e : read("pictures.json").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            putPicture(p.get("key").getAsString(), p.get("width").getAsInt(), p.get("height").getAsInt(),
                    p.get("color").getAsString());
        }

        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        } catch (BindException e) {
            System.out.println("StubServer: " + address + ":80 is taken, using the server already there");
            started = true;
            return;
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "StubServer");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        started = true;
        System.out.println("StubServer: listening on " + address.getHostAddress() + ":80 and :443");
    }

    /** The bytes stored under bucket and key, or null. */
    public static byte[] getObject(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** The bodies of the push requests received, oldest first. */
    public static List<String> pushedMessages() {
        synchronized (pushes) {
            return new ArrayList<>(pushes);
        }
    }

    private static JsonElement read(String name) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(DATA, name)), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static SSLContext sslContext() throws Exception {
        String file = System.getProperty("javax.net.ssl.trustStore");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        if (file == null) throw new IllegalStateException("run with -Djavax.net.ssl.trustStore=target/stubserver/server.p12");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void putPicture(String key, int width, int height, String color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, width, height);
        g.dispose();
        objects.put(BUCKET + "/" + key, png(image));
        objectTypes.put(BUCKET + "/" + key, "image/png");
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            // the fortune URL's path starts with "//", which the request URI would read as an authority
            URI uri = URI.create("http://" + host + exchange.getRequestURI());
            String path = uri.getPath().replaceAll("/+", "/");
            Map<String, String> query = query(uri.getRawQuery());
            if (host.equals(FEED)) {
                feed(exchange, path, query);
            } else if (host.equals(FORTUNE) && path.equals("/zxf/appclient/fortune.php")) {
                fortune(exchange, query);
            } else if (host.endsWith("." + OSS) && exchange.getRequestMethod().equals("PUT")) {
                putObject(exchange, host.substring(0, host.length() - OSS.length() - 1), path.substring(1));
            } else if ((host.equals("media-store.example") || host.endsWith("cdn.example"))
                    && exchange.getRequestMethod().equals("GET")) {
                serveObject(exchange, path.substring(1), query.get("x-oss-process"));
            } else if (host.equals(PUSH) && path.equals("/v3/push/app")) {
                push(exchange);
            } else {
                send(exchange, 404, "text/plain", "no such path: " + host + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) map.put(URLDecoder.decode(pair, "UTF-8"), "");
            else map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return map;
    }

    // ---- wallpaper feed: {"code":0,"msg":"success","res":{...}} ----

    private static final Pattern CATEGORY_LIST = Pattern.compile("/v1/vertical/category/([^/]+)/vertical");

    private static void feed(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        JsonObject res = new JsonObject();
        Matcher m = CATEGORY_LIST.matcher(path);
        if (path.equals("/v1/vertical/category")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : categories) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.remove("color");
                String cover = PICTURES + "store/category/" + c.get("id").getAsString() + ".png";
                c.addProperty("cover", cover);
                c.addProperty("cover_temp", cover);
                c.addProperty("icover", cover);
                c.addProperty("count", wallpapers(c.get("id").getAsString()).size());
                list.add(c);
            }
            res.add("category", list);
        } else if (m.matches() || path.equals("/v1/vertical/vertical")) {
            String category = m.matches() ? m.group(1) : null;
            if (category != null && find(categories, category) == null) {
                json(exchange, result(1, "category not found", "res", null));
                return;
            }
            List<JsonObject> list = wallpapers(category);
            final String order = query.containsKey("order") ? query.get("order") : "new";
            list.sort((a, b) -> Long.compare(b.get(order.equals("hot") ? "favs" : "atime").getAsLong(),
                    a.get(order.equals("hot") ? "favs" : "atime").getAsLong()));
            int skip = Math.max(0, intParam(query, "skip", 0));
            int limit = Math.max(0, intParam(query, "limit", 30));
            JsonArray page = new JsonArray();
            for (int i = skip; i < list.size() && i < skip + limit; i++) {
                JsonObject w = list.get(i).deepCopy();
                w.remove("color");
                String img = PICTURES + "store/wallpaper/" + w.get("id").getAsString() + ".png";
                w.addProperty("img", img);
                w.addProperty("preview", img);
                w.addProperty("thumb", img + "?x-oss-process=image/resize,m_fill,h_480,w_270");
                page.add(w);
            }
            res.add("vertical", page);
        } else {
            send(exchange, 404, "text/plain", "no such path: " + path);
            return;
        }
        json(exchange, result(0, "success", "res", res));
    }

    private static List<JsonObject> wallpapers(String category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : wallpapers) {
            JsonObject w = e.getAsJsonObject();
            boolean in = false;
            for (JsonElement cid : w.getAsJsonArray("cid")) in |= cid.getAsString().equals(category);
            if (category == null || in) list.add(w);
        }
        return list;
    }

    private static JsonObject find(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject result(int code, String msg, String field, JsonElement value) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        if (value != null) result.add(field, value);
        return result;
    }

    // ---- fortune API: {"code":0,"msg":"","data":{"ul":[{label,value}],"cont":[{label,value}]}} ----

    private static void fortune(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject sign = fortunes.getAsJsonObject(String.valueOf(query.get("xingzuo")));
        JsonObject entry = sign == null ? null : sign.getAsJsonObject(String.valueOf(query.get("category")));
        if (entry == null) {
            json(exchange, result(1, "没有该星座的运势", "data", null));
            return;
        }
        JsonObject data = new JsonObject();
        for (String list : new String[]{"ul", "cont"}) {
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonElement> e : entry.getAsJsonObject(list).entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("label", e.getKey());
                item.add("value", e.getValue());
                items.add(item);
            }
            data.add(list, items);
        }
        json(exchange, result(0, "", "data", data));
    }

    // ---- OSS: PutObject on <bucket>.oss-cn-beijing.aliyuncs.com/<key>; the image hosts read the bucket ----

    private static void putObject(HttpExchange exchange, String bucket, String key) throws Exception {
        String requestId = String.format("%024X", requestIds.incrementAndGet());
        ossHeader(exchange, "x-oss-request-id", requestId);
        // Only the "OSS " prefix of the Authorization header is checked below, while OSS itself
        // also verifies the request signature and answers a wrong one with 403
        // SignatureDoesNotMatch.
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (!bucket.equals(BUCKET)) {
            ossError(exchange, 404, "NoSuchBucket", "The specified bucket does not exist.", requestId);
        } else if (authorization == null || !authorization.startsWith("OSS ")) {
            ossError(exchange, 403, "AccessDenied", "You have no right to access this object.", requestId);
        } else if (key.isEmpty()) {
            ossError(exchange, 400, "InvalidObjectName", "The object name is empty.", requestId);
        } else {
            // A Content-MD5 request header is not checked here, while OSS rejects a body that does
            // not match it.
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            objects.put(bucket + "/" + key, body);
            objectTypes.put(bucket + "/" + key, contentType == null ? "application/octet-stream" : contentType);
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02X", b));
            ossHeader(exchange, "ETag", "\"" + md5 + "\"");
            exchange.sendResponseHeaders(200, -1);
        }
    }

    /**
     * The JDK server writes header names as "Etag"; the OSS SDK reads them as OSS sends them ("ETag") or in lower
     * case. Its name map is open to this code when the run adds --add-opens jdk.httpserver/com.sun.net.httpserver.
     */
    @SuppressWarnings("unchecked")
    private static void ossHeader(HttpExchange exchange, String name, String value) {
        try {
            Field map = Headers.class.getDeclaredField("map");
            map.setAccessible(true);
            ((Map<String, List<String>>) map.get(exchange.getResponseHeaders())).put(name, Collections.singletonList(value));
        } catch (ReflectiveOperationException | RuntimeException e) {
            exchange.getResponseHeaders().set(name, value);
        }
    }

    private static void ossError(HttpExchange exchange, int status, String code, String message, String requestId)
            throws IOException {
        send(exchange, status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code
                + "</Code><Message>" + message + "</Message><RequestId>" + requestId + "</RequestId><HostId>"
                + BUCKET + "." + OSS + "</HostId></Error>");
    }

    private static final Pattern RESIZE = Pattern.compile("image/resize((?:,[a-z]_\\w+)*)");

    /** Serves an object; x-oss-process=image/resize,m_fill,h_H,w_W crops it to fill W x H, other modes fit it. */
    private static void serveObject(HttpExchange exchange, String key, String process) throws IOException {
        byte[] body = objects.get(BUCKET + "/" + key);
        if (body == null) {
            // This error carries an empty RequestId and no x-oss-request-id header, while OSS
            // gives a request id on every response.
            ossError(exchange, 404, "NoSuchKey", "The specified key does not exist.", "");
            return;
        }
        String type = objectTypes.get(BUCKET + "/" + key);
        Matcher m = process == null ? null : RESIZE.matcher(process);
        BufferedImage image = m != null && m.matches() ? ImageIO.read(new ByteArrayInputStream(body)) : null;
        if (image != null) {
            Map<String, String> args = new HashMap<>();
            for (String arg : m.group(1).split(",")) if (!arg.isEmpty()) args.put(arg.substring(0, 1), arg.substring(2));
            int w = args.containsKey("w") ? Integer.parseInt(args.get("w")) : image.getWidth();
            int h = args.containsKey("h") ? Integer.parseInt(args.get("h")) : image.getHeight();
            // Every mode but m_fill is handled as lfit, fitting inside w by h, while OSS also has
            // m_fixed, which stretches to exactly w by h, m_pad, which pads to that size, and
            // m_mfit, which covers it without cropping; images are also scaled up here, which OSS
            // by default does not do past the original size.
            double scale = "fill".equals(args.get("m"))
                    ? Math.max((double) w / image.getWidth(), (double) h / image.getHeight())
                    : Math.min((double) w / image.getWidth(), (double) h / image.getHeight());
            int sw = (int) Math.round(image.getWidth() * scale), sh = (int) Math.round(image.getHeight() * scale);
            if (!"fill".equals(args.get("m"))) {
                w = sw;
                h = sh;
            }
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.drawImage(image, (w - sw) / 2, (h - sh) / 2, sw, sh, null);
            g.dispose();
            // The result is always PNG here, while OSS keeps the source format unless a format
            // step asks for another.
            body = png(out);
            type = "image/png";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    // ---- TPNS push API: records each message ----

    private static void push(HttpExchange exchange) throws IOException {
        // Any body is recorded without checking credentials or fields, while the TPNS API
        // authenticates each request and answers a bad one with a non-zero ret_code.
        pushes.add(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        JsonObject result = new JsonObject();
        result.addProperty("seq", pushes.size());
        result.addProperty("push_id", UUID.randomUUID().toString());
        result.addProperty("ret_code", 0);
        result.addProperty("err_msg", "NO_ERROR");
        json(exchange, result);
    }

    // ---- plumbing ----

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
    }
}
