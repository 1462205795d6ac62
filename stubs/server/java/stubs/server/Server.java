/*
 * Stand-in for the app's content, live, feedback and WeChat OAuth backends, which can't be had here:
 * the CMS API behind com.lorlanex.android.apps.api.IServerApi (https://cmsapi.example/cms-siteapp/app/v1/...),
 * the message center service of app.message.api.MessageServiceImpl (/v1/umsgcenter/...),
 * the live API of app.live.api2.LiveApi / GoodsLiveDetailApi (/hqqtcms/getLives, subscribeLiveLesson,
 * /live/getLiveDetail), the live room's calls (/op/assist/getLiveClassWebChat, the share-info call of
 * app.share.ShareComponent, checkAuthority), the feedback upload (feedback.php, /api/upload/form/images)
 * WeChat's OAuth HTTP API (/sns/oauth2/access_token, /sns/userinfo) and the user center behind
 * app.account.api.AccountApi (/uc/account/..., see Accounts).
 *
 * One in-memory state, seeded from data.json (system property stubs.server.data, default
 * stubs/server/data.json relative to the working directory, else data.json on the class path).
 * Binds 127.0.0.1 only. Envelopes: CMS {code, message, data} (0 = ok, 401 = not logged in);
 * live/room BaseRes {status:{code, msg}, data}; share info {status:{code, tips}, data}; WeChat raw JSON
 * with errcode/errmsg on failure; user center {rCode, rMsg, data} (1 = ok, 206 = not logged in).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers HTTP calls on the loopback address from an in-memory Backend and LiveRooms seeded by
 * loadSeed. Each request is parsed into a Req, with query, form, JSON and multipart fields merged
 * into params. It is then matched by exact path or the /files/ prefix, checked for verb and, where
 * the route requires it, for a user resolved from its token. Token lookup and handler run under
 * the backend's lock, so handler calls never overlap. Results and ApiError failures are wrapped in
 * the route's envelope unless a handler returns Raw bytes, and every call but event polls moves
 * the idle clock that quietFor reads.
 */
public final class Server {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final String CMS = "/cms-siteapp/app/v1/";

    /** Envelope styles: CMS {code,message,data}; BASE {status:{code,msg},data}; SHARE {status:{code,tips}}; RAW as is; USER {rCode,rMsg,data}. */
    enum Env { CMS, BASE, SHARE, RAW, USER }

    /** A failure answered in the route's envelope. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** A response that is not JSON (a stored image). */
    record Raw(byte[] body, String contentType) { }

    interface Handler { Object handle(Req r); }

    /** verbs: "GET", "POST" or "*"; login: the route refuses requests without a token. */
    record Route(String verbs, Env env, boolean login, Handler handler) { }

    /** A parsed request: query, form and multipart text fields merged into params; uploaded files apart. */
    static final class Req {
        String method, path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        Long uid;                 // resolved user, null when not logged in
        String baseUrl;

        String str(String k) { List<String> v = params.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        String must(String k) {
            String v = str(k);
            if (v == null || v.isBlank()) throw new ApiError(400, "缺少参数: " + k);
            return v;
        }
        long mustLong(String k) { return parseLong(k, must(k)); }
        int mustInt(String k) { return (int) mustLong(k); }
        Long optLong(String k) { String v = str(k); return v == null || v.isBlank() ? null : parseLong(k, v); }
        int optInt(String k, int def) { Long v = optLong(k); return v == null ? def : v.intValue(); }
        /** Repeated keys and comma-joined values alike: "ids=3&ids=7" or "ids=3,7". */
        List<Integer> ints(String k) {
            List<Integer> out = new ArrayList<>();
            for (String s : strs(k)) out.add((int) parseLong(k, s));
            return out;
        }
        List<String> strs(String k) {
            List<String> out = new ArrayList<>();
            for (String v : params.getOrDefault(k, List.of()))
                for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
            return out;
        }
        long uid() { if (uid == null) throw new ApiError(401, "请先登录"); return uid; }
        private static long parseLong(String k, String v) {
            try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) { throw new ApiError(400, "参数格式错误: " + k); }
        }
    }

    record Part(String fileName, String contentType, byte[] data) { }

    private final HttpServer http;
    private final Backend backend;
    private final LiveRooms rooms;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastAnswered;

    private Server(int port, JsonObject seed) throws IOException {
        backend = new Backend(seed);
        rooms = new LiveRooms(seed);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::counted);
        http.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port), seeded from data.json. */
    public static Server start(int port) {
        try {
            Server s = new Server(port, loadSeed());
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start: " + e, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The SMS code the user center last sent to this phone and that is not used yet, or null. */
    public String smsCode(String phone) { synchronized (backend) { return backend.accounts.smsCode(phone); } }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println(s.baseUrl());
    }

    static JsonObject loadSeed() throws IOException {
        Path p = Path.of(System.getProperty("stubs.server.data", "stubs/server/data.json"));
        if (Files.isRegularFile(p)) return GSON.fromJson(Files.readString(p, StandardCharsets.UTF_8), JsonObject.class);
        try (InputStream in = Server.class.getResourceAsStream("/data.json")) {
            if (in == null) throw new IOException("data.json not found at " + p.toAbsolutePath() + " nor on the class path");
            return GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    // ---- routing table ---------------------------------------------------------------------------

    private void cms(String verbs, String path, boolean login, Handler h) { routes.put(CMS + path, new Route(verbs, Env.CMS, login, h)); }
    private void route(String verbs, String path, Env env, boolean login, Handler h) { routes.put(path, new Route(verbs, env, login, h)); }

    private void routes() {
        Backend b = backend;
        route("GET", "/get", Env.CMS, false, b::test);
        cms("GET", "SiteCategory/category-list", false, b::categoryList);
        cms("GET", "SiteCategory/get-user-category", true, b::userCategories);
        cms("POST", "SiteCategory/update-user-category", true, b::updateUserCategories);
        cms("GET", "banners/list", false, b::banners);
        cms("POST", "article/find-flash", false, b::findFlash);
        cms("POST", "article/find-related-recommend", false, b::relatedArticles);
        cms("POST", "article/search-channel-recommend", false, b::channelRecommend);
        cms("POST", "article/search-channel-hot", false, b::channelHot);
        cms("GET", "article/find-detail", false, b::articleDetail);
        cms("GET", "article/find-published-by-user", false, b::publishedArticles);
        cms("POST", "question/find-related", false, b::relatedQuestions);
        cms("GET", "question/find-detail", false, b::questionDetail);
        cms("POST", "question/search-channel", false, b::questionsByChannel);
        cms("POST", "question/search-flash", false, b::flashQuestions);
        cms("POST", "answer/search-question", false, b::answersOfQuestion);
        cms("GET", "answer/find-by-user", false, b::publishedAnswers);
        cms("POST", "message/search-useraction", true, b::interactiveMessages);
        cms("POST", "message/search-focus", true, b::focusMessages);
        cms("POST", "message/search-system", true, b::systemMessages);
        cms("POST", "message/search-all-unread", true, b::unread);
        cms("POST", "message/mark-all-read", true, b::markAllRead);
        cms("POST", "message/mark-read", true, b::markRead);
        cms("GET", "action/user-article-collect-list", true, b::collectedArticles);
        cms("GET", "action/user-question-collect-list", true, b::collectedQuestions);
        cms("POST", "action/user-agree", true, r -> b.action(r, "agree"));
        cms("POST", "action/user-look", true, r -> b.action(r, "look"));
        cms("POST", "action/user-collect", true, r -> b.action(r, "collect"));
        cms("POST", "action/user-forward", true, r -> b.action(r, "forward"));
        cms("POST", "action/user-download", true, r -> b.action(r, "download"));
        cms("POST", "action/user-follow", true, b::follow);
        cms("GET", "user-fans/list/follow", false, r -> b.fanList(r, true));
        cms("GET", "user-fans/list/fans", false, r -> b.fanList(r, false));
        cms("GET", "site-info/account-related-list", false, b::relatedApps);
        cms("GET", "comments/parent-list", false, b::parentComments);
        cms("GET", "comments/child-list", false, b::childComments);
        cms("POST", "comments/add-comment", true, b::addComment);
        cms("POST", "comments/reply-comment", true, b::replyComment);
        cms("GET", "channels/list", false, r -> b.channels(r, false));
        cms("GET", "channels/list-material", false, r -> b.channels(r, true));
        cms("GET", "channels/relate-user/list", false, b::userChannels);
        cms("POST", "channels/relate-user/update", true, b::updateUserChannels);
        cms("POST", "material/search", false, b::materials);
        cms("GET", "material/labels/list", false, b::materialLabels);
        cms("GET", "material/labels/list-material", false, b::materialLabels);
        cms("POST", "search/search-article-recommend", false, b::search);
        cms("POST", "search/resource-text", false, b::search);
        cms("POST", "stat/find-all", false, b::authorSums);
        cms("POST", "userinfo/find-author-detail", false, b::authorDetail);
        cms("POST", "userinfo/update-info", true, b::updateUser);
        // live API (app.live.api2), BaseRes envelope; the token travels as the passport field
        route("GET", "/hqqtcms/getLives", Env.BASE, false, b::lives);
        route("POST", "/app/home/v1/subscribeLiveLesson", Env.BASE, true, b::subscribeLive);
        route("POST", "/uc/study/subscribeLiveLesson", Env.BASE, true, b::subscribeLive);
        route("GET", "/live/getLiveDetail", Env.BASE, false, b::liveDetail);
        // live room
        route("GET", "/op/assist/getLiveClassWebChat", Env.BASE, true, b::liveAssistant);
        route("GET", "/live/live/upload_share_info", Env.SHARE, false, b::shareInfo);
        route("*", "/live/checkAuthority", Env.BASE, true, b::checkAuthority);
        // the live classroom SDK's class server (LiveRooms)
        route("POST", "/liveroom/enter", Env.BASE, false, rooms::enter);
        route("GET", "/liveroom/events", Env.BASE, false, rooms::events);
        route("POST", "/liveroom/chat", Env.BASE, false, rooms::sendChat);
        route("POST", "/liveroom/tlight", Env.BASE, false, rooms::light);
        route("POST", "/liveroom/leave", Env.BASE, false, rooms::leave);
        route("POST", "/liveroom/coupon", Env.BASE, false, rooms::coupon);
        route("POST", "/liveroom/teacher", Env.BASE, false, rooms::teacher);
        route("GET", "/liveroom/state", Env.BASE, false, rooms::state);
        route("GET", "/liveroom/page", Env.RAW, false, rooms::page);
        route("POST", "/liveroom/signin", Env.BASE, false, rooms::signIn);
        route("GET", "/liveroom/signSort", Env.BASE, false, rooms::signSort);
        route("POST", "/liveroom/answer", Env.BASE, false, rooms::answer);
        route("POST", "/liveroom/consult", Env.BASE, false, rooms::consult);
        route("GET", "/liveroom/consultation", Env.BASE, false, rooms::consultation);
        route("GET", "/liveroom/picture", Env.RAW, false, rooms::picture);
        route("GET", "/statics/m/js/AppLivePush/", Env.RAW, false, rooms::h5);
        // feedback
        route("*", "/feedback.php", Env.BASE, false, b::feedback);
        route("*", "/api/upload/form/images", Env.BASE, false, b::uploadImages);
        // material files (a PDF material's fileUrl) and content images
        route("GET", "/files/", Env.RAW, false, b::materialFile);
        // message center service (app.message.api.MessageServiceImpl); its client sends the fields as headers
        route("*", "/v1/umsgcenter/queryUserMsgList", Env.BASE, true, fields(b::umsgList));
        route("*", "/v1/umsgcenter/checkUserNewMsg", Env.BASE, true, fields(b::umsgUnread));
        route("*", "/v1/umsgcenter/queryMsgBody", Env.BASE, true, fields(b::umsgBody));
        route("*", "/v1/umsgcenter/updateUserMsgRead", Env.BASE, true, fields(b::umsgRead));
        route("*", "/v1/umsgcenter/queryPopMsgList", Env.BASE, false, fields(b::umsgPop));
        route("*", "/v1/umsgcenter/userBulletin", Env.BASE, true, fields(b::umsgBulletin));
        // WeChat OAuth
        route("GET", "/sns/oauth2/access_token", Env.RAW, false, b::wxAccessToken);
        route("GET", "/sns/userinfo", Env.RAW, false, b::wxUserInfo);
        // user center (app.account.api.AccountApi); the passport travels as the passport field
        Accounts a = b.accounts;
        String uc = "/uc/account/";
        route("POST", uc + "sendSmsCode", Env.USER, false, a::sendCode);
        route("POST", uc + "loginBySms", Env.USER, false, a::loginBySms);
        route("POST", uc + "loginByPassword", Env.USER, false, a::loginByPassword);
        route("POST", uc + "loginByOneKey", Env.USER, false, a::loginByOneKey);
        route("POST", uc + "loginByThird", Env.USER, false, a::loginByThird);
        route("POST", uc + "loginByDevToken", Env.USER, false, a::loginByDevToken);
        route("POST", uc + "checkMobile", Env.USER, false, a::checkMobile);
        route("POST", uc + "bindMobile", Env.USER, true, a::bindMobile);
        route("POST", uc + "verifyOldPhone", Env.USER, false, a::verifyOldPhone);
        route("POST", uc + "changePhone", Env.USER, true, a::changePhone);
        route("POST", uc + "updatePassword", Env.USER, false, a::updatePassword);
        route("POST", uc + "cancel", Env.USER, false, a::cancel);
        route("POST", uc + "userInfo", Env.USER, true, a::userInfo);
        route("POST", uc + "dicList", Env.USER, false, a::dicList);
        route("POST", uc + "updateUserInfo", Env.USER, true, a::updateUserInfo);
        route("POST", uc + "updateFace", Env.USER, true, a::updateFace);
        route("POST", uc + "thirdUserInfo", Env.USER, true, a::thirdUserInfo);
        route("POST", uc + "bindThird", Env.USER, true, a::bindThird);
        route("POST", uc + "unbindThird", Env.USER, true, a::unbindThird);
    }

    /** Headers count as form fields too. */
    private static Handler fields(Handler h) {
        return r -> { r.headers.forEach((k, v) -> r.params.putIfAbsent(k, new ArrayList<>(List.of(v)))); return h.handle(r); };
    }

    public int endpointCount() { return routes.size(); }

    // ---- dispatch --------------------------------------------------------------------------------

    /** Whether no call but the rooms' event polls, which go on while a room is open, has run for the last ms. */
    public boolean quietFor(long ms) { return busy.get() == 0 && System.currentTimeMillis() - lastAnswered >= ms; }

    private void counted(HttpExchange ex) throws IOException {
        boolean poll = ex.getRequestURI().getPath().equals("/liveroom/events");
        if (!poll) busy.incrementAndGet();
        try { serve(ex); } finally { if (!poll) { lastAnswered = System.currentTimeMillis(); busy.decrementAndGet(); } }
    }

    private void serve(HttpExchange ex) throws IOException {
        Route route = null;
        Object out;
        int httpStatus = 200;
        try {
            Req r = parse(ex);
            route = routes.get(r.path.startsWith("/files/") ? "/files/" : r.path);
            if (route == null) { httpStatus = 404; throw new ApiError(404, "接口不存在: " + r.path); }
            if (!route.verbs.equals("*") && !route.verbs.equals(r.method)) { httpStatus = 405; throw new ApiError(405, "不支持的请求方法: " + r.method); }
            synchronized (backend) {
                r.uid = backend.login(tokenOf(r, route.env));
                if (route.login && r.uid == null) throw route.env == Env.USER ? new ApiError(Accounts.NOT_LOGGED_IN, "用户登录信息已过期，请重新登录") : new ApiError(401, "请先登录");
                out = route.handler.handle(r);
            }
            if (out instanceof Raw raw) { send(ex, 200, raw.contentType, raw.body); return; }
            out = wrap(route.env, route.env == Env.USER ? Accounts.OK : 0, "success", out);
        } catch (ApiError e) {
            out = wrap(route == null ? Env.CMS : route.env, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            out = wrap(route == null ? Env.CMS : route.env, 500, "服务器错误: " + e, null);
        }
        // content images are served by this server (GET /files/content/...)
        send(ex, httpStatus, "application/json;charset=UTF-8", GSON.toJson((JsonElement) out).replace(Backend.CONTENT_IMAGES,
                "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/files/content/").getBytes(StandardCharsets.UTF_8));
    }

    /** The CMS stack sends the zaltenex-token header; the live and room calls send passport / zaltenex_token. */
    private static String tokenOf(Req r, Env env) {
        String t = r.headers.get("zaltenex-token");
        if (env != Env.CMS) {
            if (t == null || t.isBlank()) t = r.str("passport");
            if (t == null || t.isBlank()) t = r.str("zaltenex_token");
            if (t == null || t.isBlank()) t = r.str("token") != null ? r.str("token") : r.headers.get("token");
        }
        return t == null || t.isBlank() ? null : t.trim();
    }

    static JsonElement wrap(Env env, int code, String msg, Object data) {
        JsonElement d = data == null ? com.google.gson.JsonNull.INSTANCE : data instanceof JsonElement e ? e : GSON.toJsonTree(data);
        JsonObject o = new JsonObject();
        switch (env) {
            case CMS -> { o.addProperty("code", code); o.addProperty("message", msg); o.add("data", d); }
            case BASE, SHARE -> {
                JsonObject st = new JsonObject();
                st.addProperty("code", code);
                st.addProperty(env == Env.SHARE ? "tips" : "msg", msg);
                o.add("status", st);
                o.add("data", d);
            }
            case USER -> { o.addProperty("rCode", code); o.addProperty("rMsg", msg); o.add("data", d); }
            case RAW -> {
                if (code != 0) { o.addProperty("errcode", code); o.addProperty("errmsg", msg); }
                else return d;
            }
        }
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    // ---- request parsing -------------------------------------------------------------------------

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        r.baseUrl = "http://127.0.0.1:" + ex.getLocalAddress().getPort();
        ex.getRequestHeaders().forEach((k, v) -> { if (!v.isEmpty()) r.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)); });
        addForm(r, ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) multipart(r, body, type);
        else if (type.startsWith("application/json") && body.length > 0) {
            JsonObject j = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            if (j != null) j.entrySet().forEach(e -> r.params.computeIfAbsent(e.getKey(), k -> new ArrayList<>())
                    .add(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else if (body.length > 0) addForm(r, new String(body, StandardCharsets.UTF_8));
        return r;
    }

    private static void addForm(Req r, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = dec(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : dec(pair.substring(i + 1));
            r.params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    /** Minimal multipart/form-data reader: text parts become params, file parts become files. */
    private static void multipart(Req r, byte[] body, String type) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // strip CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = attr(head, "name"), file = attr(head, "filename");
            String ct = "application/octet-stream";
            for (String line : head.split("\r\n")) if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) ct = line.substring(13).trim();
            if (name != null) {
                if (file != null) r.files.put(name + (r.files.containsKey(name) ? "#" + r.files.size() : ""), new Part(file, ct, data));
                else r.params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
