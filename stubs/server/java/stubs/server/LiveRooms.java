/*
 * The class server of the live classroom SDK (lib.live.edu.LiveManager's /liveroom/ calls), part of the server
 * stand-in. One room per live lesson of data.json (its clsId, name, teacher and whether it is interactive); a room keeps
 * its state (class on, the teacher's stream, chat setting, who may speak, each student's microphone, the goods on sale
 * and the coupons handed out) and the list of its events, which
 * the rooms poll. The student side enters, polls, sends chat and lights, and leaves; the teacher side
 * (/liveroom/teacher) is how a lesson is driven: begin, end, stream, chat, allowSpeak, mute, disableChat, enableChat,
 * notice (a notice of the class: text, optional link) and team (team notices: a JSON array of them),
 * signIn (seconds: opens a sign-in that students sign in to, /liveroom/signin, and whose rank /liveroom/signSort gives),
 * question (kind choice/multiple/fill and the right answer, "A|C" for several choices; students answer at
 * /liveroom/answer, which ranks them by right answers),
 * and network (the quality the students' RTC engines report),
 * and what the room shows for sale: ad (url), assist, goods (ids), coupon (ids, all); students report coupons taken.
 * A student consults the class's assistants (those of data.json's assistants of the lesson's category): the room keeps
 * each student's conversation, which the student sends text and pictures to (/liveroom/consult) and reads back
 * (/liveroom/consultation, earlier than a seq); the teacher side's reply (uid: the student, text, from: an assistant,
 * the first by default) is an assistant's answer, which reaches the room as an event.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.Server.ApiError;
import stubs.server.Server.Raw;
import stubs.server.Server.Req;

final class LiveRooms {

    static final int MIC = 11;

    static final class Room {
        long classId, teacherUid;
        String name, teacherName, teacherAvatar;
        boolean inClass, teacherStreaming, chatDisabled, interactive;
        final List<JsonObject> events = new ArrayList<>();
        final Map<Long, String> students = new LinkedHashMap<>();
        final Set<Long> speakable = new HashSet<>();
        final Map<Long, Boolean> mics = new HashMap<>();
        final JsonArray notices = new JsonArray();
        final List<SignIn> signIns = new ArrayList<>();
        final List<Question> questions = new ArrayList<>();
        final Map<Long, List<Integer>> coupons = new HashMap<>();
        JsonObject onSale = new JsonObject(), handedOut = new JsonObject(); // the last goods and coupon actions
        final List<JsonObject> assistants = new ArrayList<>();
        final Map<Long, List<JsonObject>> consultations = new HashMap<>(); // each student's messages, oldest first
    }

    /** An answer-card question the teacher sent (choice, multiple or fill), its right answer and each student's. */
    static final class Question {
        long id;
        String kind, answer;
        final Map<Long, String> answers = new LinkedHashMap<>();
    }

    /** A sign-in the teacher opened: its window and who signed in when, in order. */
    static final class SignIn {
        long id, startTime, endTime;
        final Map<Long, Long> signed = new LinkedHashMap<>();
    }

    private final Map<Long, Room> rooms = new HashMap<>();
    private long nextUid = 500_000;
    private final Map<Long, Long> studentOf = new HashMap<>();
    private final List<Server.Part> pictures = new ArrayList<>(); // the pictures sent in consultations

    LiveRooms(JsonObject seed) {
        for (var e : seed.getAsJsonArray("liveLessons")) {
            JsonObject l = e.getAsJsonObject();
            Room room = new Room();
            room.classId = l.get("clsId").getAsLong();
            room.name = l.get("liveLessonName").getAsString();
            room.teacherUid = l.get("teacherId").getAsLong();
            room.teacherName = l.get("teacherName").getAsString();
            room.teacherAvatar = l.get("teacherPic").getAsString();
            room.interactive = l.has("interactive") && l.get("interactive").getAsBoolean();
            for (var a : seed.getAsJsonArray("assistants")) {
                if (a.getAsJsonObject().get("categoryId").equals(l.get("categoryId"))) {
                    JsonObject assistant = new JsonObject();
                    assistant.addProperty("uid", a.getAsJsonObject().get("id").getAsLong());
                    assistant.addProperty("name", a.getAsJsonObject().get("name").getAsString());
                    room.assistants.add(assistant);
                }
            }
            rooms.put(room.classId, room);
        }
    }

    private Room room(Req r) {
        Room room = rooms.get(r.mustLong("classId"));
        if (room == null) throw new ApiError(404, "课堂不存在");
        return room;
    }

    private static JsonObject event(Room room, String type) {
        JsonObject e = new JsonObject();
        e.addProperty("seq", room.events.size() + 1);
        e.addProperty("type", type);
        e.addProperty("time", System.currentTimeMillis());
        room.events.add(e);
        return e;
    }

    /** How many are in the room (its students and the teacher), and how many students. */
    private static void online(Room room) {
        JsonObject e = event(room, "online");
        e.addProperty("count", room.students.size() + 1);
        e.addProperty("students", room.students.size());
    }

    private static void chat(Room room, long uid, String name, int role, String text) {
        JsonObject e = event(room, "chat");
        e.addProperty("uid", uid);
        e.addProperty("name", name);
        e.addProperty("role", role);
        e.addProperty("text", text);
    }

    private static void speak(Room room, long uid, boolean allowed) {
        if (allowed) room.speakable.add(uid); else { room.speakable.remove(uid); room.mics.put(uid, false); }
        JsonObject e = event(room, "speak");
        e.addProperty("uid", uid);
        e.addProperty("code", allowed ? 6 : 0);
        e.addProperty("forbidden", allowed);
    }

    Object enter(Req r) {
        Room room = room(r);
        long uid = r.uid != null ? studentOf.computeIfAbsent(r.uid, k -> ++nextUid) : ++nextUid; // a user keeps one uid
        room.students.put(uid, "学员" + uid % 1000);
        room.speakable.remove(uid);
        room.mics.remove(uid);
        online(room);
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("nickName", room.students.get(uid));
        o.addProperty("className", room.name);
        o.addProperty("teacherUid", room.teacherUid);
        o.addProperty("teacherName", room.teacherName);
        o.addProperty("teacherAvatar", room.teacherAvatar);
        o.addProperty("inClass", room.inClass);
        o.addProperty("classMode", 1);
        o.addProperty("teacherStreaming", room.teacherStreaming);
        o.addProperty("chatDisabled", room.chatDisabled);
        o.addProperty("appId", 0);
        o.addProperty("online", room.students.size() + 1);
        o.addProperty("students", room.students.size());
        o.addProperty("interactive", room.interactive);
        o.add("goods", room.onSale);
        o.add("coupon", room.handedOut);
        JsonArray chat = new JsonArray();
        for (JsonObject e : room.events) if (e.get("type").getAsString().equals("chat")) chat.add(e);
        o.add("chat", chat);
        o.add("notices", room.notices);
        o.add("assistants", Server.GSON.toJsonTree(room.assistants));
        o.addProperty("seq", room.events.size());
        return o;
    }

    /** The room's events after since (a count of events already seen). */
    Object events(Req r) {
        Room room = room(r);
        int since = (int) Math.min(Math.max(0, r.mustLong("since")), room.events.size());
        JsonObject o = new JsonObject();
        o.addProperty("seq", room.events.size());
        JsonArray list = new JsonArray();
        for (JsonObject e : room.events.subList(since, room.events.size())) list.add(e);
        o.add("events", list);
        return o;
    }

    private static long student(Room room, Req r) {
        long uid = r.mustLong("uid");
        if (!room.students.containsKey(uid)) throw new ApiError(403, "未进入课堂");
        return uid;
    }

    Object sendChat(Req r) {
        Room room = room(r);
        long uid = student(room, r);
        if (room.chatDisabled) throw new ApiError(403, "老师已开启全员禁言");
        String text = r.must("text");
        chat(room, uid, room.students.get(uid), 0, text);
        return null;
    }

    /** A light of the student: 11 is the microphone, which only a student the teacher lets speak may open. */
    Object light(Req r) {
        Room room = room(r);
        long uid = student(room, r);
        boolean on = Boolean.parseBoolean(r.must("on"));
        if (r.mustInt("type") == MIC) {
            if (on && !room.speakable.contains(uid)) throw new ApiError(403, "麦克风已被老师禁用");
            room.mics.put(uid, on);
        }
        return null;
    }

    /** The coupons a student took from the coupon page. */
    Object coupon(Req r) {
        Room room = room(r);
        room.coupons.computeIfAbsent(student(room, r), k -> new ArrayList<>()).addAll(r.ints("ids"));
        return null;
    }

    Object leave(Req r) {
        Room room = room(r);
        long uid = student(room, r);
        room.students.remove(uid);
        room.mics.remove(uid);
        room.speakable.remove(uid);
        online(room);
        return null;
    }

    Object teacher(Req r) {
        Room room = room(r);
        switch (r.must("action")) {
            case "begin" -> {
                if (!room.inClass) { room.inClass = true; event(room, "classBegin").addProperty("mode", 1); }
            }
            case "end" -> {
                if (room.teacherStreaming) stream(room, false);
                if (room.inClass) { room.inClass = false; event(room, "classEnd"); }
            }
            case "stream" -> {
                boolean on = Boolean.parseBoolean(r.must("on"));
                if (on && !room.inClass) throw new ApiError(400, "尚未上课");
                if (on != room.teacherStreaming) stream(room, on);
            }
            case "chat" -> chat(room, room.teacherUid, room.teacherName, 1, r.must("text"));
            case "allowSpeak" -> speak(room, student(room, r), true);
            case "mute" -> speak(room, student(room, r), false);
            case "disableChat", "enableChat" -> {
                room.chatDisabled = r.str("action").equals("disableChat");
                event(room, "chatSetting").addProperty("disabled", room.chatDisabled);
            }
            case "notice" -> {
                JsonObject n = new JsonObject();
                n.addProperty("id", room.notices.size() + 1);
                n.addProperty("content", r.must("text"));
                n.addProperty("link", r.str("link"));
                n.addProperty("time", System.currentTimeMillis());
                n.addProperty("popup", true);
                n.addProperty("active", true);
                room.notices.add(n);
                event(room, "notices").add("notices", room.notices.deepCopy());
            }
            case "team" -> {
                JsonArray teams;
                try {
                    teams = com.google.gson.JsonParser.parseString(r.must("notices")).getAsJsonArray();
                } catch (RuntimeException e) {
                    throw new ApiError(400, "参数格式错误: notices");
                }
                JsonObject message = new JsonObject();
                message.add("notices", teams);
                event(room, "message").addProperty("text", message.toString());
            }
            case "signIn" -> {
                SignIn s = new SignIn();
                s.id = room.signIns.size() + 1;
                s.startTime = System.currentTimeMillis();
                s.endTime = s.startTime + r.mustInt("seconds") * 1000L;
                room.signIns.add(s);
                JsonObject e = event(room, "signIn");
                e.addProperty("id", s.id);
                e.addProperty("startTime", s.startTime);
                e.addProperty("endTime", s.endTime);
            }
            case "question" -> {
                Question q = new Question();
                q.id = room.questions.size() + 1;
                q.kind = r.must("kind");
                q.answer = r.must("answer");
                room.questions.add(q);
                JsonObject e = event(room, "question");
                e.addProperty("id", q.id);
                e.addProperty("kind", q.kind);
            }
            case "network" -> {
                // the quality (Agora's 1 excellent to 6 down) of the students' RTC link, up (tx) and down (rx)
                JsonObject e = event(room, "network");
                e.addProperty("tx", r.mustInt("tx"));
                e.addProperty("rx", r.mustInt("rx"));
            }
            // what the room shows for sale: a pop-up ad page, the assistant's invite, goods, coupons
            case "ad" -> event(room, "ad").addProperty("url", r.must("url"));
            case "assist" -> event(room, "assist");
            case "goods" -> {
                JsonArray ids = new JsonArray();
                for (int id : r.ints("ids")) ids.add(id);
                event(room, "goods").add("ids", ids);
                room.onSale = new JsonObject();
                room.onSale.add("ids", ids);
            }
            case "reply" -> {
                long student = student(room, r);
                JsonObject from = assistant(room, r.str("from") != null ? r.mustLong("from")
                        : room.assistants.isEmpty() ? 0 : room.assistants.get(0).get("uid").getAsLong());
                JsonObject e = event(room, "consult");
                e.addProperty("student", student);
                e.add("message", consultMessage(room, student, from.get("uid").getAsLong(), from.get("uid").getAsLong(),
                        from.get("name").getAsString(), r.must("text")));
            }
            case "coupon" -> {
                JsonObject e = event(room, "coupon");
                JsonArray ids = new JsonArray();
                for (int id : r.ints("ids")) ids.add(id);
                e.add("ids", ids);
                e.addProperty("all", !"false".equals(r.str("all")));
                room.handedOut = e;
            }
            default -> throw new ApiError(400, "未知操作: " + r.str("action"));
        }
        return null;
    }

    private static JsonObject assistant(Room room, long uid) {
        for (JsonObject a : room.assistants) if (a.get("uid").getAsLong() == uid) return a;
        throw new ApiError(404, "助教不存在");
    }

    /** Adds a message to the student's conversation with the assistant: the student's own (role 0) or the assistant's (2). */
    private static JsonObject consultMessage(Room room, long student, long assistant, long sender, String name, String text) {
        List<JsonObject> messages = room.consultations.computeIfAbsent(student, k -> new ArrayList<>());
        JsonObject m = new JsonObject();
        m.addProperty("seq", messages.size() + 1);
        m.addProperty("assistant", assistant);
        m.addProperty("uid", sender);
        m.addProperty("name", name);
        m.addProperty("role", sender == student ? 0 : 2);
        m.addProperty("text", text);
        m.addProperty("time", System.currentTimeMillis());
        messages.add(m);
        return m;
    }

    /** A student's message to an assistant (to): text, or a picture (base64, with its file name), which is stored. */
    Object consult(Req r) {
        Room room = room(r);
        long uid = student(room, r);
        long to = assistant(room, r.mustLong("to")).get("uid").getAsLong();
        String text;
        if (r.str("picture") != null) {
            String name = r.must("name");
            byte[] data;
            try {
                data = java.util.Base64.getDecoder().decode(r.must("picture"));
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "参数格式错误: picture");
            }
            pictures.add(new Server.Part(name, java.net.URLConnection.guessContentTypeFromName(name), data));
            text = r.baseUrl + "/liveroom/picture?id=" + pictures.size();
        } else {
            text = r.must("text");
        }
        return consultMessage(room, uid, to, uid, room.students.get(uid), text);
    }

    /** Up to 20 messages of the student's conversation with an assistant (to) earlier than before, newest first. */
    Object consultation(Req r) {
        Room room = room(r);
        long uid = student(room, r);
        long to = r.mustLong("to");
        Long before = r.optLong("before");
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> messages = room.consultations.getOrDefault(uid, List.of());
        for (int i = messages.size() - 1; i >= 0 && list.size() < 20; i--) {
            JsonObject m = messages.get(i);
            if (m.get("assistant").getAsLong() == to && (before == null || m.get("seq").getAsLong() < before)) list.add(m);
        }
        JsonObject o = new JsonObject();
        o.add("messages", Server.GSON.toJsonTree(list));
        return o;
    }

    /** A picture sent in a consultation (id, from 1). */
    Object picture(Req r) {
        int id = r.mustInt("id");
        if (id < 1 || id > pictures.size()) throw new ApiError(404, "图片不存在");
        Server.Part p = pictures.get(id - 1);
        return new Raw(p.data(), p.contentType() == null ? "application/octet-stream" : p.contentType());
    }

    /** A student signs in to the sign-in id; only inside its window, once. */
    Object signIn(Req r) {
        Room room = room(r);
        long uid = student(room, r);
        long id = r.mustLong("id");
        if (id < 1 || id > room.signIns.size()) throw new ApiError(404, "签到不存在");
        SignIn s = room.signIns.get((int) id - 1);
        long now = System.currentTimeMillis();
        if (now < s.startTime || now > s.endTime) throw new ApiError(400, "不在签到时间内");
        s.signed.putIfAbsent(uid, now);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("signed", true);
        return o;
    }

    /** The rank of the last sign-in: who signed in, first first, and the asking student's own row. */
    Object signSort(Req r) {
        Room room = room(r);
        long uid = student(room, r);
        if (room.signIns.isEmpty()) throw new ApiError(404, "签到不存在");
        SignIn s = room.signIns.get(room.signIns.size() - 1);
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        int index = 0;
        for (var e : s.signed.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("index", ++index);
            row.addProperty("nickName", room.students.getOrDefault(e.getKey(), "学员" + e.getKey() % 1000));
            row.addProperty("createTime", e.getValue());
            list.add(row);
            if (e.getKey() == uid) o.add("userRank", row);
        }
        o.add("questionCardRankLists", list);
        return o;
    }

    private static int rightCount(Room room, long uid) {
        int right = 0;
        for (Question q : room.questions) if (q.answer.equals(q.answers.get(uid))) right++;
        return right;
    }

    /**
     * A student's answer to a question, once: the student's right answers so far, place and the ranking of the
     * students who answered (most right answers first, then who answered first).
     */
    Object answer(Req r) {
        Room room = room(r);
        long uid = student(room, r);
        long id = r.mustLong("id");
        if (id < 1 || id > room.questions.size()) throw new ApiError(404, "题目不存在");
        Question q = room.questions.get((int) id - 1);
        if (q.answers.containsKey(uid)) throw new ApiError(400, "已提交过答案");
        q.answers.put(uid, r.must("answer").trim());
        List<Long> answered = new ArrayList<>();
        for (Question each : room.questions)
            for (long who : each.answers.keySet()) if (!answered.contains(who) && room.students.containsKey(who)) answered.add(who);
        answered.sort((a, b) -> rightCount(room, b) - rightCount(room, a));
        JsonObject o = new JsonObject();
        o.addProperty("right", q.answer.equals(q.answers.get(uid)));
        o.addProperty("rightCount", rightCount(room, uid));
        o.addProperty("rankText", "第" + (answered.indexOf(uid) + 1) + "名");
        JsonArray ranking = new JsonArray();
        for (int i = 0; i < answered.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("index", i + 1);
            row.addProperty("nickName", room.students.get(answered.get(i)));
            row.addProperty("rightCount", rightCount(room, answered.get(i)));
            ranking.add(row);
        }
        o.add("ranking", ranking);
        return o;
    }

    private static void stream(Room room, boolean on) {
        room.teacherStreaming = on;
        JsonObject e = event(room, "stream");
        e.addProperty("uid", room.teacherUid);
        e.addProperty("on", on);
        e.addProperty("width", 640);
        e.addProperty("height", 360);
    }

    /** What the room holds now: students, their microphones, chat setting, class state. */
    Object state(Req r) {
        Room room = room(r);
        JsonObject o = new JsonObject();
        o.addProperty("inClass", room.inClass);
        o.addProperty("chatDisabled", room.chatDisabled);
        JsonArray students = new JsonArray();
        for (var s : room.students.entrySet()) {
            JsonObject st = new JsonObject();
            st.addProperty("uid", s.getKey());
            st.addProperty("name", s.getValue());
            st.addProperty("mic", room.mics.getOrDefault(s.getKey(), false));
            st.addProperty("speakable", room.speakable.contains(s.getKey()));
            st.add("coupons", Server.GSON.toJsonTree(room.coupons.getOrDefault(s.getKey(), List.of())));
            students.add(st);
        }
        o.add("students", students);
        JsonArray chat = new JsonArray();
        for (JsonObject e : room.events) if (e.get("type").getAsString().equals("chat")) chat.add(e);
        o.add("chat", chat);
        return o;
    }

    /** The course page the room shows: waiting for the class, or the class on. */
    Object page(Req r) {
        Room room = room(r);
        String text = "inClass".equals(r.str("state")) ? room.name + " 正在上课" : room.name + " 老师还未开始上课";
        return new Raw(("<html><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    /**
     * The room's H5 app (/statics/m/js/AppLivePush/), whose pages are the part after '#': the teacher page
     * (teacherEvaluation) links to the evaluation page (writeEvaluation) with its query, which sends or cancels.
     */
    Object h5(Req r) {
        String page = "<html><body><script>function onEvaluationSuccess(){location.reload()}"
                + "function onEvaluationReload(){location.reload()}"
                + "var q=location.hash.split('?')[1];document.write(location.hash.indexOf('writeEvaluation')>0"
                + "?'<a href=\"hqclasssdk://evaluation_success\">提交评价</a> <a href=\"hqclasssdk://evaluation_cancel\">取消</a>'"
                + ":'老师介绍 <a href=\"hqclasssdk://open_evaluation?'+q+'\">写评价</a>')</script></body></html>";
        return new Raw(page.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }
}
