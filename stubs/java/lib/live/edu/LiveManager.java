/*
 * Stand-in for the live classroom SDK's LiveManager (lib.live.edu); no registry serves the SDK.
 * init reads the launch intent the app sends (app.core.common.live.FeedbackManager: the LiveParams and the class
 * id) and the user's passport, enters the class on the class server (app.server, /liveroom/ of stubs/server) and makes the room's services
 * and components; login hands the class's state to them and then polls the server's events, which it hands to the
 * services on the main thread: the class state, the teacher's stream, chat messages, chat and microphone settings,
 * notices, team notices,
 * sign-ins, answer-card questions,
 * and the network quality, which the RTC engine reports,
 * and what the room shows for sale (a pop-up ad, the assistant's invite, goods, coupons), with the goods on sale and
 * the coupons handed out when the room enters; whether the lesson is interactive, and how many students are in it;
 * the class's assistants' replies to the student's consultation.
 * send posts what the room sends.
 */
package lib.live.edu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.live.chat.model.ChatMessage;
import com.liveroom.classroom.lesson.info.LessonInfoListener;
import com.lorlanex.android.liveplatform.LiveParams;
import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.im.MessageService;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

import app.live.classroom.data.lesson.event.LessonLoadedEvent;
import app.live.classroom.module.network.state.NetworkState;
import app.live.classroom.module.speak.event.SpeakForbidEvent;
import app.rtc.agora.MediaController;
import de.greenrobot.event.EventBus;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentKey;
import lib.live.edu.base.component.ComponentType;
import lib.live.edu.service.course.ICourseService;

public class LiveManager {

    public static final LiveManager INSTANCE = new LiveManager();

    public boolean mInited;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<ComponentType, BaseComponent> components = new EnumMap<>(ComponentType.class);
    private AppInfo launcher;
    private Course course;
    private SuiteService suiteService;
    private MessageService messageService;
    private MediaController mediaController;
    private RtcEngine engine;
    private InteractiveService interactiveService;
    private WhiteboardService whiteboardService;
    private ClassRoomService classRoomService;
    private LivePlugin livePlugin;
    private volatile Thread poller;
    private JSONObject entered;

    public boolean init(Activity activity, Intent intent) {
        LiveParams params = intent.getParcelableExtra("extra_channel_params");
        if (params == null) {
            return false;
        }
        launcher = new AppInfo();
        launcher.classId = intent.getIntExtra("extra_class_id", (int) params.roomId);
        launcher.className = params.courseName;
        launcher.lessonId = params.lessonId;
        launcher.liveLessonId = intent.getLongExtra("extra_live_lesson_id", params.lessonId);
        launcher.token = String.valueOf(account.UserSession.getInstance().getUser().getPassport());
        entered = enter(launcher.classId, launcher.token);
        if (entered == null) {
            return false;
        }
        launcher.uid = entered.optLong("uid");
        launcher.nickName = entered.optString("nickName");
        launcher.teacherId = entered.optLong("teacherUid");
        launcher.teacherName = entered.optString("teacherName");
        launcher.teacherAvatar = entered.optString("teacherAvatar");
        launcher.interactive = entered.optBoolean("interactive");
        course = new Course();
        suiteService = new SuiteService();
        messageService = new MessageService();
        mediaController = new MediaController();
        interactiveService = new InteractiveService();
        whiteboardService = new WhiteboardService();
        classRoomService = new ClassRoomService();
        engine = RtcEngine.create(activity.getApplicationContext(), "", new IRtcEngineEventHandler() {
            @Override
            public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
                mediaController.onNetworkQuality(uid, txQuality, rxQuality);
            }
        });
        mediaController.setEngine(engine);
        f.j.c.l.ImageOptions.applyDisplay(activity); // the room's dialogs are sized from the display
        Components.create(activity, entered, components);
        for (BaseComponent c : components.values()) c.onCreate();
        mInited = true;
        return true;
    }

    /** Enters the class on the server (off the main thread, waiting for the answer); null when that failed. */
    private static JSONObject enter(long classId, String token) {
        JSONObject[] room = new JSONObject[1];
        Thread t = new Thread(() -> {
            try {
                room[0] = ClassServer.call("/liveroom/enter", "classId=" + classId + "&zaltenex_token=" + enc(token), "");
            } catch (Exception e) {
                room[0] = null;
            }
        });
        t.start();
        try {
            t.join(10000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return room[0];
    }

    /** Shows the class as entered, then keeps polling its events until uninit. */
    public void login() {
        final AppInfo info = launcher;
        final JSONObject room = entered;
        main.post(() -> onEntered(room));
        Thread t = new Thread(() -> {
            long seq = room.optLong("seq");
            while (poller == Thread.currentThread()) {
                try {
                    JSONObject data = ClassServer.call("/liveroom/events", "classId=" + info.classId + "&since=" + seq, null);
                    seq = data.getLong("seq");
                    JSONArray events = data.getJSONArray("events");
                    if (events.length() == 0) {
                        Thread.sleep(200);
                    }
                    for (int i = 0; i < events.length(); i++) {
                        JSONObject event = events.getJSONObject(i);
                        main.post(() -> onEvent(event));
                    }
                } catch (Exception e) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException ie) {
                        return;
                    }
                }
            }
        }, "LiveManager-events");
        poller = t;
        t.start();
    }

    public void uninit() {
        if (!mInited) {
            return;
        }
        mInited = false;
        Thread t = poller;
        poller = null;
        if (t != null) {
            t.interrupt();
            send("liveroom/leave", "");
        }
        for (BaseComponent c : components.values()) c.onDestroy();
        components.clear();
    }

    public void restart(Activity activity, AppInfo launcher, String token, int mode) {
    }

    public void updateEduToken(boolean klassService, String eduToken) {
    }

    /** Posts a form of the room (a chat message, a light) to the class server, off the main thread. */
    public void send(String path, String form) {
        final AppInfo info = launcher;
        if (info == null) {
            return;
        }
        new Thread(() -> {
            try {
                ClassServer.call("/" + path, "classId=" + info.classId + "&uid=" + info.uid, form);
            } catch (Exception ignored) {
                // The server refused it (a muted microphone, disabled chat); its events say the state.
            }
        }).start();
    }

    /** Asks the class server for the room off the main thread; hands its data, or null if refused, to the main thread. */
    public void request(String path, String more, String form, java.util.function.Consumer<JSONObject> answer) {
        final AppInfo info = launcher;
        new Thread(() -> {
            JSONObject data;
            try {
                data = ClassServer.call("/" + path, "classId=" + info.classId + "&uid=" + info.uid + more, form);
            } catch (Exception e) {
                data = null;
            }
            final JSONObject result = data;
            main.post(() -> answer.accept(result));
        }).start();
    }

    public static String enc(String text) {
        return ClassServer.enc(text);
    }

    private void onEntered(JSONObject room) {
        if (!mInited) {
            return;
        }
        launcher.classStartTime = room.optLong("startTime");
        course.onlineCount = room.optInt("online");
        course.setStudents(room.optInt("students"));
        suiteService.onServerState(launcher.teacherId, room.optInt("appId"));
        EventBus.getDefault().post(new LessonLoadedEvent(launcher.lessonId));
        EventBus.getDefault().post(new com.live.room.base.event.InteractStateEvent(launcher.isInteractive()));
        interactiveService.onServerOnSale(ids(room.optJSONObject("goods")), ids(room.optJSONObject("coupon")),
                room.optJSONObject("coupon").optBoolean("all"));
        messageService.onServerChatSetting(room.optBoolean("chatDisabled"));
        messageService.onServerConnected();
        suiteService.onServerDone(launcher.uid);
        if (room.optJSONArray("notices") != null && room.optJSONArray("notices").length() > 0) {
            suiteService.onServerNotices(room.optJSONArray("notices"));
        }
        for (BaseComponent c : components.values()) c.onNetworkStateChanged(NetworkState.On);
        JSONArray chat = room.optJSONArray("chat");
        for (int i = 0; chat != null && i < chat.length(); i++) {
            onEvent(chat.optJSONObject(i));
        }
        if (room.optBoolean("inClass")) {
            course.inClass = true;
            suiteService.onServerClassBegin(room.optInt("classMode"));
        }
        if (room.optBoolean("teacherStreaming")) {
            mediaController.onServerStream(launcher.teacherId, true);
        }
    }

    private void onEvent(JSONObject e) {
        if (!mInited || e == null) {
            return;
        }
        switch (e.optString("type")) {
            case "classBegin":
                course.inClass = true;
                suiteService.onServerClassBegin(e.optInt("mode"));
                break;
            case "online":
                course.onlineCount = e.optInt("count");
                course.setStudents(e.optInt("students"));
                break;
            case "classEnd":
                course.inClass = false;
                break;
            case "stream":
                mediaController.onServerStream(e.optLong("uid"), e.optBoolean("on"));
                if (e.optBoolean("on")) {
                    suiteService.onServerVideoSize(e.optLong("uid"), e.optInt("width"), e.optInt("height"));
                }
                break;
            case "chat":
                messageService.onServerMessage(new ChatMessage(e.optLong("seq"), e.optLong("seq"), e.optLong("uid"),
                        e.optString("name"), e.optInt("role"), e.optString("text"), e.optLong("time")));
                break;
            case "chatSetting":
                messageService.onServerChatSetting(e.optBoolean("disabled"));
                break;
            case "notices":
                suiteService.onServerNotices(e.optJSONArray("notices"));
                break;
            case "message":
                interactiveService.onServerMessage(e.optString("text"));
                break;
            case "speak":
                EventBus.getDefault().post(new SpeakForbidEvent(e.optInt("code"), e.optBoolean("forbidden")));
                break;
            case "signIn":
                interactiveService.onServerSignIn(new com.zaltenex.interactive.SignInActivity(e.optLong("id"),
                        e.optLong("startTime"), e.optLong("endTime")));
                break;
            case "question":
                String kind = e.optString("kind");
                ((app.answercard.AnswerCardComponent) components.get(ComponentType.AnswerCard)).onServerQuestion(e.optLong("id"),
                        kind.equals("fill") ? app.live.model.QuestionType.SUBJECTIVE_QUESTION : kind.equals("multiple")
                                ? app.live.model.QuestionType.MULTIPLE_CHOICE : app.live.model.QuestionType.SINGLE_CHOICE);
                break;
            case "network":
                engine.onServerNetworkQuality(e.optInt("tx"), e.optInt("rx"));
                break;
            case "ad":
                ((app.ads.AdComponent) components.get(ComponentType.Ad)).onServerAd(e.optLong("seq"), e.optString("url"));
                break;
            case "assist":
                suiteService.onServerNotice(e.optLong("time"));
                break;
            case "goods":
                interactiveService.onServerProducts(ids(e));
                break;
            case "coupon":
                java.util.List<Integer> coupons = new java.util.ArrayList<>();
                for (long id : ids(e)) coupons.add((int) id);
                suiteService.onServerCoupons(e.optBoolean("all"), coupons);
                interactiveService.onServerCoupons(ids(e), e.optBoolean("all"));
                break;
            case "consult":
                if (e.optLong("student") == launcher.uid) {
                    ((ConversationComponent) components.get(ComponentType.Conversation)).onServerMessage(e.optJSONObject("message"));
                }
                break;
        }
    }

    private static long[] ids(JSONObject e) {
        JSONArray a = e.optJSONArray("ids");
        long[] ids = new long[a == null ? 0 : a.length()];
        for (int i = 0; i < ids.length; i++) ids[i] = a.optLong(i);
        return ids;
    }

    public AppInfo getLauncher() {
        return launcher;
    }

    public MediaController getMediaService() {
        return mediaController;
    }

    public ICourseService getCourseService() {
        return course;
    }

    public SuiteService getSuiteService() {
        return suiteService;
    }

    public InteractiveService getInteractiveService() {
        return interactiveService;
    }

    public WhiteboardService getWhiteboardService() {
        return whiteboardService;
    }

    public ClassRoomService getClassRoomService() {
        return classRoomService;
    }

    public MessageService getMessageService() {
        return messageService;
    }

    @SuppressWarnings("unchecked")
    public <T> T getComponent(ComponentType type) {
        return (T) components.get(type);
    }

    /** What a component asks for by key. */
    public Object getService(ComponentKey key) {
        switch (key) {
            case Launcher: return launcher;
            case Suite: return suiteService;
            case Course: return course;
            case Media: return mediaController;
            case Interactive: return interactiveService;
            case Whiteboard: return whiteboardService;
            case Message: return messageService;
            case ClassRoom: return classRoomService;
            default: return null;
        }
    }

    public LivePlugin getLivePlugin() {
        return livePlugin;
    }

    public void setLivePlugin(LivePlugin livePlugin) {
        this.livePlugin = livePlugin;
    }

    /** The lesson state of the class entered. */
    private final class Course implements ICourseService {
        boolean inClass;
        int onlineCount;
        int students;
        final java.util.List<LessonInfoListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

        /** The students in the class, as the class server counts them; the listeners hear each change. */
        void setStudents(int count) {
            if (count != students) {
                students = count;
                for (LessonInfoListener l : listeners) l.onUnreadCountChanged(count);
            }
        }

        @Override
        public int getOnlineCount() {
            return onlineCount;
        }

        @Override
        public long getUid() {
            return launcher.uid;
        }

        @Override
        public String getName() {
            return launcher.nickName;
        }

        @Override
        public String getLessonTitle() {
            return launcher.className;
        }

        @Override
        public boolean isInClass() {
            return inClass;
        }

        @Override
        public String getNotInClassMessage() {
            return ClassServer.BASE + "/liveroom/page?classId=" + launcher.classId + "&state=waiting";
        }

        @Override
        public String getClassBeginMessage() {
            return ClassServer.BASE + "/liveroom/page?classId=" + launcher.classId + "&state=inClass";
        }

        @Override
        public boolean isTeacherReady() {
            return launcher.teacherId > 0;
        }

        @Override
        public long getTeacherUid() {
            return launcher.teacherId;
        }

        @Override
        public int getUnreadCount() {
            return students;
        }

        @Override
        public void addListener(LessonInfoListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(LessonInfoListener listener) {
            listeners.remove(listener);
        }
    }
}
