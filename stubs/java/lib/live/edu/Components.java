/*
 * Part of the live classroom SDK stand-in (lib.live.edu): the room's components that LiveManager makes for a
 * class, by type, and the conversation with the class's assistants that the class server names on entering. The
 * stand-in makes no goods or courseware component (the class server runs none).
 */
package lib.live.edu;

import android.content.Context;

import java.util.Map;

import com.live.room.component.discuss.DiscussComponent;

import app.ads.AdComponent;
import app.answercard.AnswerCardComponent;
import app.assistant.AssistantComponent;
import app.live.classroom.view.camera.CameraController;
import app.quality.QualityComponent;
import app.rank.RankModule;
import app.share.ShareComponent;
import app.whiteboard.WhiteboardComponent;
import app.mic.MicComponent;
import app.notice.NoticeComponent;
import app.teacherinfo.TeacherInfoComponent;
import app.viewstate.holder.ViewStateComponent;
import f.j.c.p.signal.SignalComponent;

import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;

final class Components {

    private Components() {
    }

    static void create(Context context, org.json.JSONObject room, Map<ComponentType, BaseComponent> components) {
        components.put(ComponentType.Mic, new MicComponent(context));
        components.put(ComponentType.Notice, new NoticeComponent());
        components.put(ComponentType.ViewState, new ViewStateComponent());
        components.put(ComponentType.TeacherInfo, new TeacherInfoComponent());
        components.put(ComponentType.Signal, new SignalComponent());
        components.put(ComponentType.RoomChat, new DiscussComponent());
        components.put(ComponentType.Assistant, new AssistantComponent());
        components.put(ComponentType.Camera, new CameraController());
        components.put(ComponentType.AnswerCard, new AnswerCardComponent());
        components.put(ComponentType.Whiteboard, new WhiteboardComponent());
        components.put(ComponentType.Quality, new QualityComponent());
        components.put(ComponentType.Ad, new AdComponent());
        components.put(ComponentType.Share, new ShareComponent(context));
        components.put(ComponentType.Rank, new RankModule());
        components.put(ComponentType.Conversation, new ConversationComponent(room.optJSONArray("assistants")));
    }
}
