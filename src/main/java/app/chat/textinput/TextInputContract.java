/*
 * Defines the text input view and presenter pair: the presenter turns input requests into
 * showInput calls on whatever view is attached.
 */
package app.chat.textinput;

import android.content.Context;

import app.viewstate.model.ViewState;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

public class TextInputContract {
    public interface View2 extends BaseView<Presenter> {

        void showInput(ViewState roomType, String text);

        Context getContext();
    }

    public interface Presenter extends BasePresenter<View2> {

        void onInputRequested(ViewState roomType, String text);
    }
}
