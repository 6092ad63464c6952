/*
 * Runs two loopback listeners on one eight-thread pool. HttpServer routes /v1/ calls through api,
 * whose answer sendJson writes, and sends images and the apk through sendBytes. A daemon thread
 * accepts connections on the object socket, which has a free port, and hands each one to
 * serveObject. Issued tokens and the device and model ids live only in memory, and ids are handed
 * out in first-seen order starting from 10001 and 1. Sizes, bytes, MD5s and image colours are
 * recomputed from record ids and paths on each request, so a record always yields the same object
 * and matches the fileMD5 that sts-token reports. start builds and opens both listeners; stop
 * closes them and the pool.
 */
package com.nordetra.filecloud.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * A small replacement of the app's server, which cannot be had: it answers the RetrofitApi
 * endpoints that the app calls, from the data file filecloud-server.json, and serves the files
 * those answers point to. It listens on 127.0.0.1 only; point the app at it with
 * -Dfilecloud.server=http://127.0.0.1:PORT/.
 * <ul>
 * <li>Answers are {"code":"200","message":"ok","data":...}; business errors carry another code and
 * a message, and 103003 for a device whose serialNo the data lists as disabled.</li>
 * <li>access-token issues a token against a TOTP code (RFC 6238: HMAC-SHA1 keyed with the UTF-8
 * bytes of totpKey, 30 s steps, 6 digits, one step either side accepted). sts-token wants
 * Authorization "Bearer &lt;token&gt;" (else HTTP 401) and a valid TOTP code.</li>
 * <li>Files: /images/&lt;kind&gt;/&lt;name&gt;.png (solid placeholders), /files/app/FileCloud-&lt;version&gt;.apk
 * (app-client gives its path relative to this server, which the app joins to its files host),
 * and OSS objects by path-style address /&lt;bucket&gt;/&lt;emulator&gt;/&lt;id&gt;.&lt;suffix&gt;, with
 * HEAD (object meta) and Range. Object bytes are generated from the record id. Objects are served on a
 * port of their own (the STS endPoint) from a plain socket, because the OSS SDK finds Content-Length,
 * ETag and Last-Modified only under OSS's own spelling, which HttpServer rewrites. For tests, the system
 * property filecloud.server.objectDelay (ms) holds back each object GET, filecloud.server.noObjects
 * answers every object NoSuchKey, and filecloud.server.apiDown answers every API call with an error.</li>
 * <li>A record's downloads are [weekly, monthly, overall], which rank it per period.</li>
 * </ul>
 */
public final class FileCloudServer {
    private static final DateTimeFormatter HTTP_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);
    private static final String[] RANKINGS = {"WEEKLY", "MONTHLY", "OVERALL"};

    private final HttpServer server;
    private final ServerSocket objects;
    private final ExecutorService executor = Executors.newFixedThreadPool(8);
    private final JSONObject data;
    private final String base;
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> deviceIds = new ConcurrentHashMap<>();
    private final Map<String, String> modelIds = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final long startTime = System.currentTimeMillis();

    private FileCloudServer(int port) throws IOException {
        try (InputStream in = FileCloudServer.class.getResourceAsStream("/filecloud-server.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        objects = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        base = "http://127.0.0.1:" + getPort() + "/";
    }

    /** Starts a server on the port, or on a free one for 0. */
    public static FileCloudServer start(int port) throws IOException {
        FileCloudServer s = new FileCloudServer(port);
        s.server.start();
        Thread accept = new Thread(s::acceptObjects, "oss-objects");
        accept.setDaemon(true);
        accept.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app, e.g. http://127.0.0.1:8080/ */
    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        try {
            objects.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
    }

    /** Args: [port], 8080 by default. */
    public static void main(String[] args) throws IOException {
        FileCloudServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("FileCloud replacement server at " + s.getBaseUrl()
                + " (run the app with -Dfilecloud.server=" + s.getBaseUrl() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/v1/")) {
                sendJson(ex, api(ex, path));
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                boolean wide = !path.startsWith("/images/icon/");
                sendBytes(ex, png(path, wide ? 480 : 96, wide ? 240 : 96), "image/png", startTime);
            } else if (path.equals(apkPath())) {
                sendBytes(ex, apkBytes(), "application/vnd.android.package-archive", startTime);
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** The answer to one API call, or null for HTTP 401. */
    private JSONObject api(HttpExchange ex, String path) throws IOException, GeneralSecurityException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        JSONObject body = raw.length == 0 ? new JSONObject() : JSON.parseObject(new String(raw, StandardCharsets.UTF_8));
        JSONObject params = body.containsKey("params") ? body.getJSONObject("params") : new JSONObject();
        if (Boolean.getBoolean("filecloud.server.apiDown")) return error("503000", "Service unavailable");
        switch (path) {
            case "/v1/stores/public/carousels:all":
                JSONObject carousels = new JSONObject();
                data.getJSONObject("carousels").forEach((place, names) -> carousels.put(place,
                        ((JSONArray) names).stream().map(n -> new JSONObject().fluentPut("image", base + "images/carousel/" + n + ".png"))
                                .collect(Collectors.toList())));
                return ok(carousels);
            case "/v1/devices/public/terms-agreements:list":
                return ok(data.getJSONArray("agreements"));
            case "/v1/stores/public/app-labels/simulators:list":
                return ok(data.getJSONArray("emulators"));
            case "/v1/stores/public/app-labels/generals:list":
                return ok(data.getJSONArray("labels"));
            case "/v1/stores/public/app-client":
                JSONObject client = (JSONObject) data.getJSONObject("appClient").clone();
                client.put("filePath", apkPath().substring(1));
                client.put("fileMd5", md5(apkBytes()));
                return ok(client);
            case "/v1/stores/public/app-info":
                JSONObject found = record(query.get("id"));
                return found == null ? error("404001", "File not found") : ok(recordJson(found));
            case "/v1/stores/public/app-info:list":
                String name = params.getString("fileName");
                return page(body, records().stream()
                        .filter(r -> !params.containsKey("emulator") || r.getString("emulator").equals(params.getString("emulator")))
                        .filter(r -> !params.containsKey("appLabel") || r.getJSONArray("labels").contains(params.getString("appLabel")))
                        .filter(r -> name == null || r.getString("fileName").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))
                        .collect(Collectors.toList()));
            case "/v1/stores/public/app-info/recommendations":
                return page(body, records().stream()
                        .filter(r -> r.getJSONArray("recommend").contains(params.getString("recommendationType")))
                        .collect(Collectors.toList()));
            case "/v1/stores/public/app-info/ranking":
                int period = List.of(RANKINGS).indexOf(params.getString("rankingType"));
                if (period < 0) return error("400002", "Unknown ranking type");
                return page(body, records().stream()
                        .sorted(Comparator.comparingInt((JSONObject r) -> -r.getJSONArray("downloads").getIntValue(period)))
                        .collect(Collectors.toList()));
            case "/v1/devices/public/access-token":
                if (!validTotp(body.getString("token"))) return error("400001", "Invalid token code");
                String serialNo = String.valueOf(body.getString("serialNo"));
                if (data.getJSONArray("disabledSerialNos").contains(serialNo)) {
                    return error("103003", "This device has been disabled");
                }
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                long expireTime = System.currentTimeMillis() + 24 * 3600_000L;
                tokens.put(token, expireTime);
                return ok(new JSONObject()
                        .fluentPut("accessToken", token)
                        .fluentPut("expireTime", expireTime)
                        .fluentPut("modelId", modelIds.computeIfAbsent(String.valueOf(body.getString("modelNo")), k -> String.valueOf(modelIds.size() + 1)))
                        .fluentPut("id", deviceIds.computeIfAbsent(serialNo, k -> String.valueOf(10001 + deviceIds.size()))));
            case "/v1/stores/download/sts-token":
                String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                Long expiry = tokens.get(auth.replaceFirst("^Bearer ", ""));
                if (!auth.startsWith("Bearer ") || expiry == null || expiry < System.currentTimeMillis()) return null;
                if (!validTotp(body.getString("token"))) return error("400001", "Invalid token code");
                JSONObject r = record(body.getString("id"));
                if (r == null) return error("404001", "File not found");
                return ok(new JSONObject()
                        .fluentPut("accessKeyId", "STS." + Long.toHexString(random.nextLong()))
                        .fluentPut("accessKeySecret", Long.toHexString(random.nextLong()))
                        .fluentPut("securityToken", Long.toHexString(random.nextLong()))
                        .fluentPut("endPoint", "http://127.0.0.1:" + objects.getLocalPort())
                        .fluentPut("bucketName", data.getString("bucket"))
                        .fluentPut("filePath", objectKey(r))
                        .fluentPut("fileMD5", md5(objectBytes(r)))
                        .fluentPut("fileName", r.getString("fileName"))
                        .fluentPut("suffix", emulator(r).getString("suffix")));
            default:
                return error("404000", "No such endpoint: " + path);
        }
    }

    private static JSONObject ok(Object data) {
        return new JSONObject().fluentPut("code", "200").fluentPut("message", "ok").fluentPut("data", data);
    }

    private static JSONObject error(String code, String message) {
        return new JSONObject().fluentPut("code", code).fluentPut("message", message);
    }

    /** One page (pageNum from 1) of the records, with the total of all of them. */
    private JSONObject page(JSONObject body, List<JSONObject> all) {
        int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 10;
        int from = Math.min(all.size(), (Math.max(body.getIntValue("pageNum"), 1) - 1) * size);
        List<JSONObject> records = all.subList(from, Math.min(all.size(), from + size)).stream()
                .map(this::recordJson).collect(Collectors.toList());
        return ok(new JSONObject().fluentPut("records", records).fluentPut("total", String.valueOf(all.size())));
    }

    private List<JSONObject> records() {
        return data.getJSONArray("records").toJavaList(JSONObject.class);
    }

    private JSONObject record(String id) {
        return records().stream().filter(r -> r.getString("id").equals(id)).findFirst().orElse(null);
    }

    private JSONObject recordByKey(String key) {
        return records().stream().filter(r -> objectKey(r).equals(key)).findFirst().orElse(null);
    }

    private JSONObject emulator(JSONObject r) {
        return find(data.getJSONArray("emulators"), r.getString("emulator"));
    }

    private static JSONObject find(JSONArray list, String id) {
        return list.toJavaList(JSONObject.class).stream().filter(o -> o.getString("id").equals(id)).findFirst().orElse(null);
    }

    private String objectKey(JSONObject r) {
        return emulator(r).getString("translateName") + "/" + r.getString("id") + "." + emulator(r).getString("suffix");
    }

    /** A record as the lists and the details page read it. */
    private JSONObject recordJson(JSONObject r) {
        String id = r.getString("id");
        String emulatorName = emulator(r).getString("translateName");
        JSONArray downloads = r.getJSONArray("downloads");
        return new JSONObject()
                .fluentPut("id", id)
                .fluentPut("fileName", r.getString("fileName"))
                .fluentPut("translateFileName", r.getString("fileName"))
                .fluentPut("sourceFileName", r.getString("fileName") + "." + emulator(r).getString("suffix"))
                .fluentPut("icon", base + "images/icon/" + id + ".png")
                .fluentPut("bannerImages", List.of(base + "images/banner/" + id + "-1.png", base + "images/banner/" + id + "-2.png"))
                .fluentPut("fileSize", String.valueOf(objectSize(id)))
                .fluentPut("emulator", new JSONObject().fluentPut("id", r.getString("emulator")).fluentPut("name", emulatorName))
                .fluentPut("translateEmulator", emulatorName)
                .fluentPut("languages", r.getJSONArray("languages").stream()
                        .map(n -> new JSONObject().fluentPut("name", n)).collect(Collectors.toList()))
                .fluentPut("labels", r.getJSONArray("labels").stream()
                        .map(l -> find(data.getJSONArray("labels"), (String) l)).collect(Collectors.toList()))
                .fluentPut("battleType", r.getJSONArray("battleType"))
                .fluentPut("version", r.getString("version"))
                .fluentPut("updatedTime", r.getLongValue("updatedTime"))
                .fluentPut("totalDownload", String.valueOf(downloads.getIntValue(2)))
                .fluentPut("details", "<p><b>" + r.getString("fileName") + "</b> for " + emulatorName + ", version "
                        + r.getString("version") + ".</p>");
    }

    /** 192 KiB to 511 KiB, fixed by the id. */
    private static int objectSize(String id) {
        return (192 + Math.floorMod(id.hashCode(), 320)) * 1024;
    }

    private static byte[] objectBytes(JSONObject r) {
        byte[] bytes = new byte[objectSize(r.getString("id"))];
        new Random(r.getString("id").hashCode()).nextBytes(bytes);
        return bytes;
    }

    private String apkPath() {
        return "/files/app/FileCloud-" + data.getJSONObject("appClient").getString("version") + ".apk";
    }

    private byte[] apkBytes() {
        byte[] bytes = new byte[256 * 1024];
        new Random(apkPath().hashCode()).nextBytes(bytes);
        return bytes;
    }

    /** A solid image in a colour fixed by the path. */
    private static byte[] png(String path, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.floorMod(path.hashCode(), 360) / 360f, 0.55f, 0.8f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Sends bytes, or the part a "Range: bytes=a-b" header asks for; HEAD gets the headers only. */
    private static void sendBytes(HttpExchange ex, byte[] bytes, String type, long lastModified) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", type);
        h.set("Accept-Ranges", "bytes");
        h.set("ETag", "\"" + md5(bytes).toUpperCase(Locale.ROOT) + "\"");
        h.set("Last-Modified", HTTP_DATE.format(Instant.ofEpochMilli(lastModified)));
        String range = ex.getRequestHeaders().getFirst("Range");
        int[] part = range(range, bytes.length);
        if (part == null) {
            h.set("Content-Range", "bytes */" + bytes.length);
            ex.sendResponseHeaders(416, -1);
            return;
        }
        int from = part[0];
        int to = part[1];
        int code = 200;
        if (range != null && range.startsWith("bytes=")) {
            h.set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            code = 206;
        }
        if ("HEAD".equals(ex.getRequestMethod())) {
            h.set("Content-Length", String.valueOf(to - from + 1));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, to - from + 1);
        ex.getResponseBody().write(bytes, from, to - from + 1);
    }

    private void acceptObjects() {
        while (!objects.isClosed()) {
            try {
                Socket socket = objects.accept();
                executor.execute(() -> serveObject(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One OSS object request (HEAD or GET, with Range) on its own connection, answered as OSS spells it. */
    private void serveObject(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = in.readLine().split(" ");
            String range = null;
            // Only the request line and Range are read, so no request signature is checked. OSS
            // verifies the signature unless the bucket allows anonymous reads.
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (line.toLowerCase(Locale.ROOT).startsWith("range:")) range = line.substring(6).trim();
            }
            String path = URI.create(request[1]).getPath();
            String bucket = "/" + data.getString("bucket") + "/";
            JSONObject object = path.startsWith(bucket) && !Boolean.getBoolean("filecloud.server.noObjects")
                    ? recordByKey(path.substring(bucket.length())) : null;
            StringBuilder head = new StringBuilder("x-oss-request-id: " + Long.toHexString(random.nextLong()) + "\r\n");
            byte[] body;
            if (object == null) {
                body = ("<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message><RequestId>"
                        + Long.toHexString(random.nextLong()) + "</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8);
                head.insert(0, "HTTP/1.1 404 Not Found\r\nContent-Type: application/xml\r\n");
            } else {
                byte[] bytes = objectBytes(object);
                if ("GET".equals(request[0])) Thread.sleep(Long.getLong("filecloud.server.objectDelay", 0));
                int[] part = range(range, bytes.length);
                // A range that cannot be met gets 416 here. OSS by default ignores such a Range
                // and answers 200 with the whole object.
                if (part == null) {
                    s.getOutputStream().write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                            .getBytes(StandardCharsets.ISO_8859_1));
                    return;
                }
                body = Arrays.copyOfRange(bytes, part[0], part[1] + 1);
                head.insert(0, range == null ? "HTTP/1.1 200 OK\r\n"
                        : "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + part[0] + "-" + part[1] + "/" + bytes.length + "\r\n");
                head.append("Content-Type: application/octet-stream\r\nAccept-Ranges: bytes\r\n")
                        .append("ETag: \"").append(md5(bytes).toUpperCase(Locale.ROOT)).append("\"\r\n")
                        .append("Last-Modified: ").append(HTTP_DATE.format(Instant.ofEpochMilli(object.getLongValue("updatedTime")))).append("\r\n")
                        .append("x-oss-object-type: Normal\r\nx-oss-hash-crc64ecma: ").append(Long.toUnsignedString(crc64(bytes))).append("\r\n");
            }
            // Every connection is closed after one answer, whereas OSS keeps connections open for
            // further requests.
            head.append("Content-Length: ").append(body.length).append("\r\nConnection: close\r\n\r\n");
            OutputStream out = s.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            if (!"HEAD".equals(request[0])) out.write(body);
            out.flush();
        } catch (IOException | InterruptedException | RuntimeException e) {
            // The client went away (a cancelled download) or sent no request line.
        }
    }

    /** {from, to} of a "bytes=a-b" Range header (the whole for none), or null when it cannot be met. */
    private static int[] range(String range, int length) {
        int from = 0;
        int to = length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] ends = range.substring(6).split("-", 2);
            from = ends[0].isEmpty() ? length - Integer.parseInt(ends[1]) : Integer.parseInt(ends[0]);
            to = ends[0].isEmpty() || ends[1].isEmpty() ? to : Math.min(to, Integer.parseInt(ends[1]));
        }
        return from < 0 || from > to ? null : new int[] {from, to};
    }

    private static void sendJson(HttpExchange ex, JSONObject answer) throws IOException {
        if (answer == null) {
            ex.sendResponseHeaders(401, -1);
            return;
        }
        byte[] json = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, json.length);
        ex.getResponseBody().write(json);
    }

    /** Query parameters; a repeated one keeps its last value. */
    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    /** Whether the code is the TOTP of this step or the one either side of it. */
    private boolean validTotp(String code) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(data.getString("totpKey").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        long step = System.currentTimeMillis() / 30_000L;
        for (long s = step - 1; s <= step + 1; s++) {
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(s).array());
            int binary = ByteBuffer.wrap(hash, hash[hash.length - 1] & 0xf, 4).getInt() & 0x7fffffff;
            if (String.format(Locale.ROOT, "%06d", binary % 1_000_000).equals(code)) return true;
        }
        return false;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, initial and final value all ones). */
    private static long crc64(byte[] bytes) {
        long crc = -1L;
        for (byte b : bytes) {
            crc ^= b & 0xff;
            for (int k = 0; k < 8; k++) crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
        }
        return ~crc;
    }
}
