/* Stand-in for the live classroom SDK's component types (lib.live.edu.base.component); no registry serves the SDK. */
package lib.live.edu.base.component;

public enum ComponentType {
    Mic, RoomChat, Assistant, Conversation, Notice, Camera, AnswerCard, ViewState, Whiteboard, Signal, Goods,
    Quality, Ad, Share, Rank, Courseware, TeacherInfo
}
