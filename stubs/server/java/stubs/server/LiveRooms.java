/*
 * The class server of the live classroom SDK (lib.live.edu.LiveManager's /liveroom/ calls), part of the server
 * stand-in. One room per live lesson of data.json (its clsId, name and teacher); a room keeps its state (class on,
 * the teacher's stream, chat setting, who may speak, each student's microphone) and the list of its events, which
 * the rooms poll. The student side enters, polls, sends chat and lights, and leaves; the teacher side
 * (/liveroom/teacher) is how a lesson is driven: begin, end, stream, chat, allowSpeak, mute, disableChat, enableChat,
 * and what the room shows for sale: ad (url), assist, goods (ids), coupon (ids, all); students report coupons taken.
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
        boolean inClass, teacherStreaming, chatDisabled;
        final List<JsonObject> events = new ArrayList<>();
        final Map<Long, String> students = new LinkedHashMap<>();
        final Set<Long> speakable = new HashSet<>();
        final Map<Long, Boolean> mics = new HashMap<>();
        final Map<Long, List<Integer>> coupons = new HashMap<>();
    }

    private final Map<Long, Room> rooms = new HashMap<>();
    private long nextUid = 500_000;
    private final Map<Long, Long> studentOf = new HashMap<>();

    LiveRooms(JsonObject seed) {
        for (var e : seed.getAsJsonArray("liveLessons")) {
            JsonObject l = e.getAsJsonObject();
            Room room = new Room();
            room.classId = l.get("clsId").getAsLong();
            room.name = l.get("liveLessonName").getAsString();
            room.teacherUid = l.get("teacherId").getAsLong();
            room.teacherName = l.get("teacherName").getAsString();
            room.teacherAvatar = l.get("teacherPic").getAsString();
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

    /** How many are in the room: its students and the teacher. */
    private static void online(Room room) {
        event(room, "online").addProperty("count", room.students.size() + 1);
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
        JsonArray chat = new JsonArray();
        for (JsonObject e : room.events) if (e.get("type").getAsString().equals("chat")) chat.add(e);
        o.add("chat", chat);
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
            // what the room shows for sale: a pop-up ad page, the assistant's invite, goods, coupons
            case "ad" -> event(room, "ad").addProperty("url", r.must("url"));
            case "assist" -> event(room, "assist");
            case "goods" -> {
                JsonArray ids = new JsonArray();
                for (int id : r.ints("ids")) ids.add(id);
                event(room, "goods").add("ids", ids);
            }
            case "coupon" -> {
                JsonObject e = event(room, "coupon");
                JsonArray ids = new JsonArray();
                for (int id : r.ints("ids")) ids.add(id);
                e.add("ids", ids);
                e.addProperty("all", !"false".equals(r.str("all")));
            }
            default -> throw new ApiError(400, "未知操作: " + r.str("action"));
        }
        return null;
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
}
