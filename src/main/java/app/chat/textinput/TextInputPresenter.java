/*
 * Decides whether a RoomContentEvent may open text input and forwards accepted ones to the
 * attached view. The event bus calls onEventMainThread, which reads the room chat setting from the
 * message service; when chat is disabled, requests from Discuss and LandscapeDiscuss are dropped
 * while other room types pass. attachView and detachView set and clear the view, and a request
 * arriving with no view attached is ignored.
 */
package app.chat.textinput;

import com.zaltenex.im.MessageService;

import app.chat.event.RoomContentEvent;
import app.viewstate.model.ViewState;

import app.live.base.mvp.AbstractPresenter;
import im.RoomChatSetting;

public class TextInputPresenter extends AbstractPresenter implements TextInputContract.Presenter {

    public MessageService messageService;
    public TextInputContract.View2 view;

    public TextInputPresenter(MessageService messageService) {
        this.messageService = messageService;
    }

    @Override
    public void destroy() {
        super.destroy();
        messageService = null;
    }

    public void onEventMainThread(RoomContentEvent event) {
        boolean handleInput;
        RoomChatSetting roomChatSetting = messageService.getRoomChatSetting();
        if (roomChatSetting != null && roomChatSetting.isChatDisabled()) {
            handleInput = event.getRoomType() != ViewState.Discuss && event.getRoomType() != ViewState.LandscapeDiscuss;
        } else {
            handleInput = true;
        }
        if (handleInput) {
            onInputRequested(event.getRoomType(), event.getContent());
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(TextInputContract.View2 view) {
        this.view = view;
    }

    @Override
    public void onInputRequested(ViewState roomType, String text) {
        if (view != null) {
            view.showInput(roomType, text);
        }
    }
}
