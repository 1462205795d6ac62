/*
 * Possible view states; ViewStateComponent starts at Discuss.
 */
package app.viewstate.model;

public enum ViewState {
    Discuss,
    Consultation,
    TeacherInfo,
    Notices,
    AnswerCard,
    LandscapeDiscuss,
}
