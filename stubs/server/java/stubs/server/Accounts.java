package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Server.ApiError;
import stubs.server.Server.Req;

import java.security.SecureRandom;
import java.util.*;

import static stubs.server.Backend.obj;

/**
 * The user center behind app.account.api.AccountApi (paths /uc/account/...): SMS codes, logins by code, password,
 * carrier one-key token, WeChat union id and device token, phone binding and change, password reset, profile and
 * its dictionaries, third-party bindings, cancellation. Envelope {rCode, rMsg, data}, rCode 1 = ok.
 *
 * Accounts are the users of data.json ("users") with the fields of "accounts" merged in (mobile, password, wechat
 * union id, profile). A login answers the user's passport (its token); SMS codes are kept per phone and scene
 * ("login", "bindphone", "resetpwd", "cancel") until used, readable by tests through Server.smsCode.
 */
final class Accounts {
    static final int OK = 1, NOT_LOGGED_IN = 206, BAD_PHONE = 211, NOT_REGISTERED = 212, PHONE_TAKEN = 213,
            BAD_PASSWORD = 214, NEED_BIND = 217, BAD_CODE = 230;
    private static final String[] DIC_FIELDS = {"sex", "applyPlace", "education", "professional", "industry", "position",
            "graduationTime", "yearOfEmployment"};

    private final Map<Long, JsonObject> users;
    private final Map<String, Long> tokens;
    private final Map<String, String> oneKeyPhones = new HashMap<>();
    private final Set<String> wxUnionIds = new HashSet<>();
    private final JsonObject dics;
    /** phone -> {scene, code}. */
    private final Map<String, String[]> codes = new HashMap<>();
    private final Set<Long> oldPhoneVerified = new HashSet<>();
    private final Random random = new SecureRandom();
    private long nextUid = 20_000;

    Accounts(JsonObject seed, Map<Long, JsonObject> users, Map<String, Long> tokens, List<JsonObject> wxUsers) {
        this.users = users;
        this.tokens = tokens;
        JsonObject s = seed.has("account") ? seed.getAsJsonObject("account") : new JsonObject();
        if (s.has("users")) s.getAsJsonArray("users").forEach(e -> {
            JsonObject a = e.getAsJsonObject(), u = users.get(a.get("uid").getAsLong());
            if (u != null) a.entrySet().forEach(x -> u.add(x.getKey(), x.getValue()));
        });
        if (s.has("oneKeyTokens")) s.getAsJsonObject("oneKeyTokens").entrySet().forEach(e -> oneKeyPhones.put(e.getKey(), e.getValue().getAsString()));
        wxUsers.forEach(w -> wxUnionIds.add(str(w, "unionid")));
        dics = s.has("dictionaries") ? s.getAsJsonObject("dictionaries") : new JsonObject();
    }

    /** The code last sent to this phone and not used yet, or null. */
    synchronized String smsCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[1];
    }

    // ---- SMS codes ---------------------------------------------------------------------------------

    /** mobile, or with an empty mobile the phone of uid; scene names what the code is for. */
    Object sendCode(Req r) {
        String scene = r.must("scene"), mobile = r.str("mobile");
        if (isBlank(mobile)) mobile = str(user(r.mustLong("uid")), "mobile");
        if (!mobile.matches("1\\d{10}")) throw new ApiError(BAD_PHONE, "手机号码无效");
        if (!List.of("login", "bindphone", "resetpwd", "cancel").contains(scene)) throw new ApiError(400, "短信场景无效: " + scene);
        codes.put(mobile, new String[]{scene, String.format("%06d", random.nextInt(1_000_000))});
        return null;
    }

    /** Uses up the code sent to mobile for one of the scenes. */
    private void useCode(String mobile, String code, String... scenes) {
        String[] c = codes.get(mobile);
        if (c == null || !Arrays.asList(scenes).contains(c[0]) || !c[1].equals(code)) throw new ApiError(BAD_CODE, "验证码无效或已过期");
        codes.remove(mobile);
    }

    // ---- logins ------------------------------------------------------------------------------------

    /**
     * Logs in the owner of mobile with a "login" code, registering the number when nobody has it; a new WeChat
     * user binding a phone comes here with a "bindphone" code.
     */
    Object loginBySms(Req r) {
        String mobile = r.must("mobile");
        useCode(mobile, r.must("code"), "login", "bindphone");
        JsonObject u = byMobile(mobile);
        boolean reg = u == null;
        if (reg) u = register(mobile);
        return session(u, reg);
    }

    Object loginByPassword(Req r) {
        String account = r.must("account"), password = r.must("password");
        JsonObject u = users.values().stream().filter(x -> account.equals(str(x, "mobile")) || account.equals(str(x, "uname")))
                .findFirst().orElse(null);
        if (u == null || !password.equals(str(u, "password"))) throw new ApiError(BAD_PASSWORD, "账号或密码错误");
        return session(u, false);
    }

    /** A carrier token stands for the phone number the carrier vouches for. */
    Object loginByOneKey(Req r) {
        String mobile = oneKeyPhones.get(r.must("token"));
        if (mobile == null) throw new ApiError(400, "本机号码认证失败");
        JsonObject u = byMobile(mobile);
        boolean reg = u == null;
        if (reg) u = register(mobile);
        return session(u, reg);
    }

    /** srvName "wechat" with a union id WeChat issued; an unbound one answers 217 (bind a phone first). */
    Object loginByThird(Req r) {
        String srv = r.must("srvName"), openId = r.must("openId");
        if (!"wechat".equals(srv) || !wxUnionIds.contains(openId)) throw new ApiError(400, "第三方账号无效");
        JsonObject u = users.values().stream().filter(x -> openId.equals(str(x, "wechat"))).findFirst().orElse(null);
        if (u == null) throw new ApiError(NEED_BIND, "该微信尚未绑定手机号");
        return session(u, false);
    }

    /** Silent re-login with the device token the last login gave. */
    Object loginByDevToken(Req r) {
        JsonObject u = user(r.mustLong("uid"));
        if (isBlank(str(u, "devToken")) || !str(u, "devToken").equals(r.must("devToken"))) throw new ApiError(NOT_LOGGED_IN, "用户登录信息已过期，请重新登录");
        return session(u, false);
    }

    Object checkMobile(Req r) {
        JsonObject u = byMobile(r.must("mobile"));
        if (u == null) throw new ApiError(NOT_REGISTERED, "该手机号尚未注册");
        return obj("uid", u.get("uid").getAsLong());
    }

    // ---- phone and password ------------------------------------------------------------------------

    /** Binds mobile to the logged-in uid, proven by a "bindphone" code sent to it. */
    Object bindMobile(Req r) {
        JsonObject u = authed(r);
        String mobile = r.must("mobile");
        JsonObject other = byMobile(mobile);
        if (other != null && other != u) throw new ApiError(PHONE_TAKEN, "该手机号已被其他账号绑定");
        useCode(mobile, r.must("code"), "bindphone");
        u.addProperty("mobile", mobile);
        return data(u, false);
    }

    /** The code sent to the user's current phone; a passed check allows one changePhone. */
    Object verifyOldPhone(Req r) {
        JsonObject u = user(r.mustLong("uid"));
        useCode(str(u, "mobile"), r.must("code"), "bindphone");
        oldPhoneVerified.add(u.get("uid").getAsLong());
        return null;
    }

    Object changePhone(Req r) {
        JsonObject u = authed(r);
        long uid = u.get("uid").getAsLong();
        if (!oldPhoneVerified.contains(uid)) throw new ApiError(400, "请先验证原手机号");
        String mobile = r.must("mobile");
        if (byMobile(mobile) != null) throw new ApiError(PHONE_TAKEN, "该手机号已被其他账号绑定");
        useCode(mobile, r.must("code"), "bindphone");
        oldPhoneVerified.remove(uid);
        u.addProperty("mobile", mobile);
        return data(u, false);
    }

    /** Sets a new password, proven by a "resetpwd" code sent to the user's phone (forgotten or changed alike). */
    Object updatePassword(Req r) {
        JsonObject u = user(r.mustLong("uid"));
        String password = r.must("password");
        if (!password.matches("[\\dA-Za-z_]{6,20}")) throw new ApiError(400, "密码须为6-20位字母、数字或下划线");
        useCode(str(u, "mobile"), r.must("code"), "resetpwd");
        u.addProperty("password", password);
        return null;
    }

    /** Closes the account, proven by a "cancel" code sent to its phone; its passport stops working. */
    Object cancel(Req r) {
        JsonObject u = user(r.mustLong("uid"));
        useCode(str(u, "mobile"), r.must("code"), "cancel");
        tokens.remove(str(u, "token"));
        users.remove(u.get("uid").getAsLong());
        return null;
    }

    // ---- profile -----------------------------------------------------------------------------------

    Object userInfo(Req r) {
        JsonObject u = authed(r), o = obj("uid", u.get("uid").getAsLong(), "orgId", 94, "nickName", str(u, "nickName"),
                "uName", str(u, "uname"), "phone", str(u, "mobile"), "email", str(u, "email"), "faceUrl", str(u, "faceUrl"),
                "token", str(u, "token"), "isMobileVerified", isBlank(str(u, "mobile")) ? 0 : 1, "birthday", str(u, "birthday"));
        for (String f : DIC_FIELDS) if (!f.equals("sex")) o.addProperty(f, str(u, f));
        o.addProperty("sex", u.has("sex") ? u.get("sex").getAsInt() : 0);
        if (u.has("wechatInfo")) o.add("thirdAddInfo", u.get("wechatInfo"));
        return o;
    }

    /** ids: the dictionary types wanted (1 sex ... 8 employment years). */
    Object dicList(Req r) {
        JsonObject map = new JsonObject();
        for (int id : r.ints("ids")) if (dics.has(String.valueOf(id))) map.add(String.valueOf(id), dics.get(String.valueOf(id)));
        return obj("userAgentDicMap", map);
    }

    /** type: a UserInfoUpdateType name; dictionary fields take one of their dictionary's names. */
    Object updateUserInfo(Req r) {
        JsonObject u = authed(r);
        String value = r.must("value"), type = r.must("type");
        String field = switch (type) {
            case "ON_UPDATE_EMAIL" -> "email";
            case "ON_UPDATE_NICK_NAME" -> "nickName";
            case "ON_UPDATE_APPLYPLACE" -> "applyPlace";
            case "ON_UPDATE_EMPLOYMENT_YEAR" -> "yearOfEmployment";
            case "ON_UPDATE_POSITION" -> "position";
            case "ON_UPDATE_INDUSTRY" -> "industry";
            case "ON_UPDATE_GRADUATION_YEAR" -> "graduationTime";
            case "ON_UPDATE_PROFESSIONAL" -> "professional";
            case "ON_UPDATE_EDUCATION" -> "education";
            case "ON_UPDATE_BIRTHDAY" -> "birthday";
            case "ON_UPDATE_SEX" -> "sex";
            case "ON_UPDATE_FACEURL" -> "faceUrl";
            default -> throw new ApiError(400, "修改类型无效: " + type);
        };
        int dic = Arrays.asList(DIC_FIELDS).indexOf(field) + 1;
        if (field.equals("sex") && !value.matches("[12]")) throw new ApiError(400, "性别取值无效");
        if (dic > 1 && dics.has(String.valueOf(dic)) && !dicNames(dic).contains(value)) throw new ApiError(400, "取值不在字典中: " + value);
        if (field.equals("nickName") && (value.isBlank() || value.length() > 20)) throw new ApiError(400, "昵称长度应为1-20个字");
        if (field.equals("sex")) u.addProperty("sex", Integer.parseInt(value)); else u.addProperty(field, value);
        return data(u, false);
    }

    Object updateFace(Req r) {
        JsonObject u = authed(r);
        u.addProperty("faceUrl", r.must("face"));
        return data(u, false);
    }

    // ---- third-party bindings ----------------------------------------------------------------------

    Object thirdUserInfo(Req r) {
        JsonObject u = authed(r);
        JsonArray a = new JsonArray();
        if (!isBlank(str(u, "wechat"))) a.add(obj("uid", u.get("uid").getAsLong(), "openId", str(u, "wechat"), "source", 8, "srvName", "wechat"));
        return obj("userInfoArr", a);
    }

    /** openIds: JSON list of {source, srvName, openId}; the "wechat" entry's union id is bound, addInfo kept. */
    Object bindThird(Req r) {
        JsonObject u = authed(r);
        String unionId = null;
        for (JsonElement e : Server.GSON.fromJson(r.must("openIds"), JsonArray.class))
            if ("wechat".equals(str(e.getAsJsonObject(), "srvName"))) unionId = str(e.getAsJsonObject(), "openId");
        if (unionId == null || !wxUnionIds.contains(unionId)) throw new ApiError(400, "第三方账号无效");
        String id = unionId;
        if (users.values().stream().anyMatch(x -> x != u && id.equals(str(x, "wechat")))) throw new ApiError(PHONE_TAKEN, "该微信已绑定其他账号");
        u.addProperty("wechat", unionId);
        if (!isBlank(r.str("addInfo"))) u.add("wechatInfo", Server.GSON.fromJson(r.str("addInfo"), JsonObject.class));
        return null;
    }

    /** Any srvName the app sends: "wechat" for a binding read back, the app's own srvName for one bound on the screen. */
    Object unbindThird(Req r) {
        JsonObject u = authed(r);
        r.must("srvName");
        if (!r.must("openId").equals(str(u, "wechat"))) throw new ApiError(400, "未绑定该第三方账号");
        u.remove("wechat");
        u.remove("wechatInfo");
        return null;
    }

    // ---- helpers -----------------------------------------------------------------------------------

    private JsonObject authed(Req r) {
        long uid = r.mustLong("uid");
        if (r.uid == null || r.uid != uid) throw new ApiError(NOT_LOGGED_IN, "用户登录信息已过期，请重新登录");
        return user(uid);
    }

    private JsonObject user(long uid) {
        JsonObject u = users.get(uid);
        if (u == null) throw new ApiError(NOT_REGISTERED, "用户不存在");
        return u;
    }

    private JsonObject byMobile(String mobile) {
        return users.values().stream().filter(x -> mobile.equals(str(x, "mobile"))).findFirst().orElse(null);
    }

    private JsonObject register(String mobile) {
        long uid = nextUid++;
        String token = "tk-" + UUID.randomUUID();
        JsonObject u = obj("uid", uid, "token", token, "nickName", "学员" + mobile.substring(7), "uname", "user" + uid, "sex", 0,
                "vipStatus", 0, "intro", "", "faceUrl", "https://img.example/avatar/default.png", "mobile", mobile);
        users.put(uid, u);
        tokens.put(token, uid);
        return u;
    }

    /** A login: a fresh device token, and the user's passport. */
    private JsonObject session(JsonObject u, boolean reg) {
        u.addProperty("devToken", "dev-" + UUID.randomUUID());
        return data(u, reg);
    }

    private JsonObject data(JsonObject u, boolean reg) {
        String mobile = str(u, "mobile");
        return obj("uid", u.get("uid").getAsLong(), "token", str(u, "token"), "devToken", str(u, "devToken"),
                "name", isBlank(mobile) ? str(u, "uname") : mobile, "nickName", str(u, "nickName"), "face", str(u, "faceUrl"),
                "mob", mobile, "email", str(u, "email"), "isMobileVerified", !isBlank(mobile), "loginReg", reg);
    }

    private List<String> dicNames(int type) {
        List<String> out = new ArrayList<>();
        dics.getAsJsonArray(String.valueOf(type)).forEach(e -> out.add(str(e.getAsJsonObject(), "dicName")));
        return out;
    }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    private static boolean isBlank(String s) { return s == null || s.isBlank(); }
}
