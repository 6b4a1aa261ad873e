// Stand-in for the app's real backend, which can't be had: an in-memory HTTP + websocket server on 127.0.0.1.
package backend;

import backend.Store.Match;
import backend.Store.Odd;
import backend.Store.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class BackendServer {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Store st;
    private final Api api;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private Ws ws;

    private BackendServer() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            st = new Store(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(), this::log);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /backend/data.json", e);
        }
        api = new Api(st);
    }

    public static BackendServer start(int httpPort, int wsPort) {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
            s.http.createContext("/", s::handle);
            s.http.setExecutor(Executors.newFixedThreadPool(8));
            s.http.start();
            s.ws = s.new Ws(wsPort);
            s.ws.start();
            if (!s.ws.started.await(10, TimeUnit.SECONDS) || s.ws.failure != null) {
                s.http.stop(0);
                throw new IllegalStateException("websocket did not start on port " + wsPort, s.ws.failure);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        s.st.base = "http://127.0.0.1:" + s.httpPort();
        s.log("backend http " + s.st.base + " ws ws://127.0.0.1:" + s.wsPort() + "/ws?userId=<id>");
        return s;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8899, args.length > 1 ? Integer.parseInt(args[1]) : 8898);
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int wsPort() {
        return ws.getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        try {
            ws.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        log("backend stopped");
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    /** Changes one key of /Api/GetInitData, e.g. setInit("forecastSwitch", 1), setInit("h5Switch", 1), setInit("upgradeType", 2). */
    public void setInit(String key, Object value) {
        synchronized (st) {
            st.init.add(key, gson.toJsonTree(value));
        }
    }

    /** Changes an odd and pushes the odds update to every websocket client. */
    public void setOdds(String oddsId, String odds) {
        Map<String, Object> push;
        synchronized (st) {
            Odd d = st.odds.get(oddsId);
            if (d == null) throw new IllegalArgumentException("no odds " + oddsId);
            List<Object> change = new ArrayList<>();
            change.add(Store.m("gameId", d.mk.m.id, "oddsId", d.id, "oldOdds", d.odds, "newOdds", odds));
            d.odds = odds;
            push = st.oddsPush(d.mk.m, change);
        }
        ws.send(null, gson.toJson(push));
    }

    /** Ends a match with its score, settles the bets on it and pushes the finished row. */
    public void finishMatch(String matchId, int scoreA, int scoreB) {
        Map<String, Object> push;
        synchronized (st) {
            Match m = st.matches.get(matchId);
            if (m == null) throw new IllegalArgumentException("no match " + matchId);
            m.status = "2";
            m.sa = scoreA;
            m.sb = scoreB;
            st.settleOdds(m, null);
            st.settle(m);
            push = st.oddsPush(m, new ArrayList<>());
        }
        ws.send(null, gson.toJson(push));
    }

    /** Adds a message for the user with this login name and pushes {"type":2} to the user's sockets. */
    public void pushMessage(String name, String title, String content) {
        User u;
        synchronized (st) {
            u = user(name);
            st.message(u, title, content);
        }
        ws.send(u.id, "{\"type\":2}");
    }

    /** Pushes {"type":1} (forced log-out) to the user's sockets. */
    public void forceLogout(String name) {
        User u;
        synchronized (st) {
            u = user(name);
        }
        ws.send(u.id, "{\"type\":1}");
    }

    /** Approves a pending agent application (isAgent 2 -> 1). */
    public void approveAgent(String name) {
        synchronized (st) {
            User u = user(name);
            if (u.isAgent != 2) throw new IllegalStateException(name + " has not applied");
            u.isAgent = 1;
            st.message(u, "代理申请已通过", "您已成为代理，邀请码 " + u.invite + "。");
        }
    }

    /** Puts a banner first on the home (/Api/GetIndexInfo pictureList); type 2 names an activity class, type 1 a page. */
    public void addBanner(String name, int type, String target) {
        synchronized (st) {
            JsonObject b = new JsonObject();
            b.addProperty("name", name);
            b.addProperty("pic", "/img/" + name + ".png");
            b.addProperty("type", type);
            b.addProperty("target", target);
            b.add("at", new JsonParser().parse("[\"index\"]"));
            com.google.gson.JsonArray all = new com.google.gson.JsonArray();
            all.add(b);
            all.addAll(st.data.getAsJsonArray("banners"));
            st.data.add("banners", all);
        }
    }

    /** Lets every SMS code sent so far expire. */
    public void expireSmsCodes() {
        synchronized (st) {
            for (Object[] c : st.sms.values()) c[1] = 0L;
        }
    }

    private User user(String name) {
        User u = st.byName(name);
        if (u == null) throw new IllegalArgumentException("no user " + name);
        return u;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
            if (path.startsWith("/Api/") || path.startsWith("/GateWay/")) {
                String out = api.call(path, body.toString("UTF-8"), ex.getRequestHeaders().getFirst("token"));
                send(ex, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, HttpURLConnection.HTTP_OK, "image/png", PNG);
            } else if (path.startsWith("/download/")) {
                send(ex, HttpURLConnection.HTTP_OK, "application/vnd.android.package-archive", new byte[st.rules.get("apkBytes").getAsInt()]);
            } else {
                String html = page(path, query(ex.getRequestURI().getRawQuery()));
                if (html == null) send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, HttpURLConnection.HTTP_OK, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("HTTP error " + e);
            send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String p : raw.split("&")) {
            int k = p.indexOf('=');
            try {
                if (k > 0) q.put(p.substring(0, k), URLDecoder.decode(p.substring(k + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
                q.put(p.substring(0, k), p.substring(k + 1));
            }
        }
        return q;
    }

    private static String esc(Object v) {
        return String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private User pageUser(Map<String, String> q) {
        try {
            return st.users.get(Integer.parseInt(q.getOrDefault("id", "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // The pages the app opens in its web views; their dynamic parts come from the store.
    private String page(String path, Map<String, String> q) {
        synchronized (st) {
            String[] parts = path.split("/");
            String name = path.endsWith(".html") && parts.length == 2 ? parts[1].replace(".html", "")
                    : parts.length >= 3 && "page".equals(parts[1]) ? parts[2] : "pay".equals(parts.length >= 3 ? parts[1] : "") ? "pay" : "";
            StringBuilder extra = new StringBuilder();
            User u = pageUser(q);
            JsonObject tpl = st.data.getAsJsonObject("pages");
            if ("pay".equals(name)) {
                Store.Deposit d = st.deposits.get(parts[2]);
                if (d == null) return null;
                return html("收银台（模拟）", "<p>订单号：" + esc(d.orderId) + "</p><p>金额：" + Store.money(d.money) + " 元（" + esc(d.channel)
                        + "）</p><p id=\"state\">状态：未支付</p><p>这是计费的替身页面，不会真正扣款，余额不会增加。</p>"
                        + "<button onclick=\"if(window.jsi){jsi.orderReturn(0,'" + esc(d.orderId) + "')}\">返回</button>");
            } else if ("recommend".equals(name) || "register".equals(name)) {
                String code = u != null ? u.invite : q.getOrDefault("inviteCode", "");
                if (!code.isEmpty()) extra.append("<p>邀请码：<b id=\"invite\">").append(esc(code)).append("</b></p><p>邀请链接：")
                        .append(esc(st.base + "/page/register?inviteCode=" + code)).append("</p>");
                extra.append("<p><a href=\"javascript:jsi.redirectRecord('')\">查看活动</a></p>");
                name = "recommend";
            } else if ("agent".equals(name) && u != null) {
                extra.append(u.isAgent == 1 ? "<p>您已是代理，邀请码：" + esc(u.invite) + "</p>" : u.isAgent == 2 ? "<p>您的申请正在审核中。</p>" : "");
            } else if ("agentDetail".equals(name) && u != null) {
                extra.append("<ul>");
                for (User x : st.users.values())
                    if (x.parent == u) extra.append("<li>").append(esc(Store.mask(x.mobile))).append("</li>");
                extra.append("</ul>");
            } else if ("activity".equals(name)) {
                extra.append("<p><a href=\"javascript:jsi.recommend('')\">推荐好友</a></p>");
            } else if ("customerService".equals(name)) {
                extra.append("<p>您好").append(parts.length > 4 ? "，" + esc(parts[4]) : "").append("，请描述您的问题。</p>");
            } else if ("level".equals(name)) {
                int[] lv = st.levels();
                for (int k = 0; k < lv.length; k++) extra.append("<p>LV").append(k + 1).append("：经验 ").append(lv[k]).append("</p>");
            } else if ("index".equals(name)) {
                for (Match m : st.matchList(m -> m.at.toLocalDate().equals(st.today), false))
                    extra.append("<p>").append(m.at.format(Store.DM)).append(" ").append(esc(st.teamName(m.a))).append(" vs ")
                            .append(esc(st.teamName(m.b))).append("（").append(Store.STATUS_WORDS[Integer.parseInt(m.status)]).append("）</p>");
            } else if ("news".equals(name)) {
                for (JsonObject n : Api.list(st.data.get("news")))
                    if (Store.s(n, "id").equals(q.get("id"))) return html(Store.s(n, "title"), "<p>" + esc(Store.s(n, "desc")) + "</p>");
                return null;
            } else if ("dtMatch".equals(name)) {
                JsonObject l = st.leagues.get(q.getOrDefault("id", ""));
                if (l == null) return null;
                for (Match m : st.matchList(m -> m.league.equals(q.get("id")), false))
                    extra.append("<p>").append(m.at.format(Store.DM)).append(" ").append(esc(st.teamName(m.a))).append(" ").append(m.sa).append(" : ")
                            .append(m.sb).append(" ").append(esc(st.teamName(m.b))).append("</p>");
                return html("对阵表 " + Store.s(l, "name"), extra.toString());
            } else if ("live".equals(name)) {
                Match m = st.matches.get(q.getOrDefault("id", ""));
                if (m == null) return null;
                return html("直播", "<p>" + esc(st.teamName(m.a)) + " " + m.sa + " : " + m.sb + " " + esc(st.teamName(m.b)) + "</p><p>"
                        + Store.STATUS_WORDS[Integer.parseInt(m.status)] + "，更新于 " + LocalDateTime.now().format(Store.DT) + "</p>");
            }
            if (!tpl.has(name)) return null;
            return html(tpl.getAsJsonArray(name).get(0).getAsString(), tpl.getAsJsonArray(name).get(1).getAsString() + extra);
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body
                + "<p id=\"app\"></p><script>try{if(window.jsi){var b=JSON.parse(jsi.basicInfo());"
                + "document.getElementById('app').textContent='channel '+jsi.getChannel()+' user '+(b.userId||'-');}}catch(e){}</script></body></html>";
    }

    private final class Ws extends WebSocketServer {
        final Map<WebSocket, Integer> users = new ConcurrentHashMap<>();
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;

        Ws(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
            setReuseAddr(true);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake hs) {
            int uid = 0;
            try {
                uid = Integer.parseInt(query(hs.getResourceDescriptor().replaceFirst("^[^?]*\\??", "")).getOrDefault("userId", "0"));
            } catch (NumberFormatException ignored) {
                uid = 0;
            }
            users.put(conn, uid);
            log("WS open " + hs.getResourceDescriptor());
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            users.remove(conn);
            log("WS close " + code);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            log("WS message " + message);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            log("WS error " + ex);
            if (conn == null) failure = ex;
            started.countDown();
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        void send(Integer uid, String text) {
            for (Map.Entry<WebSocket, Integer> e : users.entrySet())
                if ((uid == null || uid.equals(e.getValue())) && e.getKey().isOpen()) e.getKey().send(text);
            log("WS push " + (uid == null ? "all" : "user " + uid) + " " + (text.length() > 120 ? text.substring(0, 120) + "..." : text));
        }
    }
}
