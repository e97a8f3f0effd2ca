/*
 * Backend stand-in: a small working replacement for the app's own server, which can't be had.
 * JDK only (com.sun.net.httpserver). It serves what the app calls under URL.BASE_URL
 * (http://127.0.0.1:8765/): settings and URLs from stubs/backend/data.json, an image captcha,
 * registration, login, user info, WeChat login, password recovery, feedback, the study group and
 * the VIP order, plus simple web pages. State is kept in memory.
 *
 * Every API call is a form POST (application/x-www-form-urlencoded, UTF-8) and replies
 * {"status": int, "info": "msg", "data": ...}; status 1 = ok, 2 = phone not registered (login),
 * 3 = token no longer valid (the account logged in elsewhere). Users start unpaid and the settings
 * keep the trial in force; the VIP order never marks a user paid (only a test's setPaid does).
 *
 * Start alone: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer [-Dexec.args=PORT]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {

    /** One registered account. */
    private static final class Account {
        String phone, passwordHash, habit, userName = "", token = "";
        int c, oneMs, twoMs, wps;
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, Object> settings, urls, group, pages;
    private final Map<String, Account> users = new LinkedHashMap<>();
    private final Map<String, String> captchas = new LinkedHashMap<>();       // uid -> code
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();     // path -> PNG
    private final SecureRandom random = new SecureRandom();

    /** Starts the stand-in on 127.0.0.1:port, served by a daemon thread pool. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Map<String, Object> data = (Map<String, Object>) new Parser(
                new String(Files.readAllBytes(dataFile()), StandardCharsets.UTF_8)).value();
        String base = "http://127.0.0.1:" + port + "/";
        settings = (Map<String, Object>) data.get("settings");
        group = (Map<String, Object>) data.get("group");
        pages = (Map<String, Object>) data.get("pages");
        urls = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) data.get("urls")).entrySet()) {
            urls.put(e.getKey(), String.valueOf(e.getValue()).replace("${base}", base));
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        System.out.println("backend stand-in on " + base);
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        Thread.currentThread().join();
    }

    /** Test-only: sets the PayInfo states of a registered user. Returns false for an unknown phone. */
    public synchronized boolean setPaid(String phone, int c, int oneMs, int twoMs, int wps) {
        Account a = users.get(phone);
        if (a == null) {
            return false;
        }
        a.c = c;
        a.oneMs = oneMs;
        a.twoMs = twoMs;
        a.wps = wps;
        return true;
    }

    /** stubs/backend/data.json, from the working directory or from the project root above target/classes. */
    private static Path dataFile() {
        Path p = Paths.get("stubs", "backend", "data.json");
        if (Files.exists(p)) {
            return p;
        }
        try {
            return Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                    .resolve("../../stubs/backend/data.json").normalize();
        } catch (Exception e) {
            return p;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            byte[] img = images.get(path);
            Object title = path.startsWith("page/") ? pages.get(path.substring(5)) : null;
            if (path.startsWith("api/")) {
                Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String reply = "POST".equals(ex.getRequestMethod()) ? api(path.substring(4), p) : reply(0, "请使用POST请求", null);
                send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            } else if (img != null) {
                send(ex, 200, "image/png", img);
            } else if (title != null) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                        + "<body><h1>" + title + "</h1><p>本页由本机的后端替身提供。</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized String api(String name, Map<String, String> p) throws IOException {
        String phone = p.getOrDefault("phone", "").trim();
        String password = p.getOrDefault("password", "");
        Account a = users.get(phone);
        switch (name) {
            case "settings":
                return reply(1, "", settings);
            case "urls":
                return reply(1, "", urls);
            case "group":
                return reply(1, "", group);
            case "captcha": {
                String uid = hex(8);
                String code = String.format("%04d", random.nextInt(10000));
                captchas.put(uid, code);
                images.put("captcha/" + uid + ".png", png(code));
                System.out.println("captcha " + uid + ": " + code);
                return reply(1, "", map("uid", uid, "path", "captcha/" + uid + ".png"));
            }
            case "user/register": {
                String uid = p.getOrDefault("uid", "");
                String code = captchas.get(uid);
                if (phone.isEmpty() || p.getOrDefault("habit", "").isEmpty()) {
                    return reply(0, "请填写完整的注册信息", null);
                }
                if (password.length() < 6 || password.length() > 20) {
                    return reply(0, "密码长度应为6~20位", null);
                }
                if (code == null) {
                    return reply(0, "验证码已失效，请点击图片刷新", null);
                }
                if (!code.equals(p.getOrDefault("code", "").trim())) {
                    return reply(0, "验证码错误", null);
                }
                if (a != null) {
                    return reply(0, "该手机号已注册", null);
                }
                captchas.remove(uid);
                images.remove("captcha/" + uid + ".png");
                a = new Account();
                a.phone = phone;
                a.passwordHash = hash(password);
                a.habit = p.get("habit").trim();
                users.put(phone, a);
                return reply(1, "注册成功", null);
            }
            case "user/login":
                if (a == null) {
                    return reply(2, "此用户未注册", null);
                }
                if (!a.passwordHash.equals(hash(password))) {
                    return reply(0, "密码错误", null);
                }
                a.token = hex(16);
                return reply(1, "登录成功", user(a));
            case "user/wxlogin":
                if (phone.isEmpty()) {
                    return reply(0, "登录失败", null);
                }
                if (a == null) {
                    a = new Account();
                    a.phone = phone;
                    a.passwordHash = hash(password);
                    a.habit = "";
                    users.put(phone, a);
                } else if (!a.passwordHash.equals(hash(password))) {
                    return reply(0, "密码错误", null);
                }
                a.userName = p.getOrDefault("userName", a.userName);
                a.token = hex(16);
                return reply(1, "登录成功", user(a));
            case "user/findpassword":
                if (a == null) {
                    return reply(0, "此用户未注册", null);
                }
                if (a.habit.isEmpty() || !a.habit.equals(p.getOrDefault("habit", "").trim())) {
                    return reply(0, "密保答案不正确", null);
                }
                if (password.length() < 6 || password.length() > 20) {
                    return reply(0, "密码长度应为6~20位", null);
                }
                a.passwordHash = hash(password);
                return reply(1, "密码修改成功", null);
            default:
                break;
        }
        // The calls below need the caller's current token (common params userId and token).
        Account me = users.get(p.getOrDefault("userId", ""));
        if (me == null) {
            return reply(0, "请先登录", null);
        }
        if (me.token.isEmpty() || !me.token.equals(p.get("token"))) {
            return reply(3, "该账号已在其他设备登录", null);
        }
        switch (name) {
            case "user/info":
                return reply(1, "", user(me));
            case "feedback": {
                String content = p.getOrDefault("content", "").trim();
                if (content.isEmpty()) {
                    return reply(0, "反馈内容不能为空", null);
                }
                System.out.println("feedback " + me.phone + ": " + content);
                return reply(1, "感谢您的反馈", null);
            }
            case "order": {
                String level = p.getOrDefault("level", "");
                if (!level.equals("5") && !level.equals("12")) {
                    return reply(0, "请选择科目", null);
                }
                return reply(1, "下单成功", map("prepayid", "wx" + hex(14)));
            }
            default:
                return reply(0, "未知接口", null);
        }
    }

    private static Map<String, Object> user(Account a) {
        String isPay = "{\"c\":" + a.c + ",\"oneMs\":" + a.oneMs + ",\"twoMs\":" + a.twoMs + ",\"wps\":" + a.wps + "}";
        return map("phone", a.phone, "token", a.token, "isPay", isPay, "userName", a.userName);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String reply(int status, String info, Object data) {
        StringBuilder b = new StringBuilder();
        write(b, map("status", status, "info", info, "data", data));
        return b.toString();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the code as seven-segment digits over noise lines (no fonts needed). */
    private byte[] png(String code) throws IOException {
        final int[] masks = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + random.nextInt(100), 150 + random.nextInt(100), 150 + random.nextInt(100)));
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        for (int i = 0; i < code.length(); i++) {
            int m = masks[code.charAt(i) - '0'];
            int x = 10 + i * 22, y = 7 + random.nextInt(5), w = 14, h = 24, t = 3;
            int[][] seg = {{x, y, w, t}, {x + w - t, y, t, h / 2}, {x + w - t, y + h / 2, t, h / 2}, {x, y + h - t, w, t},
                    {x, y + h / 2, t, h / 2}, {x, y, t, h / 2}, {x, y + h / 2 - 1, w, t}};
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            for (int s = 0; s < 7; s++) {
                if ((m & (1 << s)) != 0) {
                    g.fillRect(seg[s][0], seg[s][1], seg[s][2], seg[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Minimal JSON writer: Map, String, Number, Boolean, null. */
    private static void write(StringBuilder b, Object v) {
        if (v == null || v instanceof Number || v instanceof Boolean) {
            b.append(v);
        } else if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                write(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else {
            b.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    b.append('\\').append(c);
                } else if (c < 0x20) {
                    b.append(String.format("\\u%04x", (int) c));
                } else {
                    b.append(c);
                }
            }
            b.append('"');
        }
    }

    /** Minimal JSON reader for data.json: objects, strings, numbers, true/false/null. */
    private static final class Parser {
        private final String s;
        private int i;

        Parser(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                do {
                    String k = (String) value();
                    ws();
                    i++; // ':'
                    m.put(k, value());
                    ws();
                } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while ((c = s.charAt(i++)) != '"') {
                    if (c == '\\') {
                        c = s.charAt(i++);
                        if (c == 'u') {
                            c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                            i += 4;
                        } else if (c == 'n') {
                            c = '\n';
                        } else if (c == 't') {
                            c = '\t';
                        }
                    }
                    b.append(c);
                }
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String w = s.substring(start, i);
            if (w.equals("true") || w.equals("false")) {
                return Boolean.valueOf(w);
            }
            if (w.equals("null")) {
                return null;
            }
            return w.contains(".") || w.contains("e") || w.contains("E") ? (Object) Double.valueOf(w) : (Object) Long.valueOf(w);
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }
    }
}
