/*
 * A fragment that acts as the discussion view for a presenter and renders chat messages,
 * connection state, a pinned top message and several action buttons. setPresenter must run before
 * onCreateView, which attaches the view to the presenter; onDestroyView detaches it. User actions
 * are not sent to the presenter directly; they are posted as EventBus events, and most of them
 * also post a click-tracking event. The presenter drives the display through the contract methods,
 * which change visibility and text on views that are assigned in onCreateView.
 */
package com.zaltenex.edu.module.discuss.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.component.message.widget.MessageListView;
import com.zaltenex.edu.component.message.widget.UrlClickableTextView;

import app.chat.event.RoomContentEvent;
import app.discuss.flag.EnabledFlag;
import app.discuss.mvp.DiscussContract;
import app.goods.event.GoodsShowEvent;
import com.zaltenex.edu.share.event.ShowShareEvent;
import app.viewstate.model.ViewState;

import f.j.c.m.b.LiveRoomClickEvent;
import app.live.classroom.component.emoji.parser.EmojiParser;
import app.live.classroom.component.connection.event.ReconnectEvent;
import app.live.base.util.CollectionUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import app.live.base.util.StringUtils;
import com.live.chat.ConnectionState;
import com.live.chat.model.ChatMessage;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DiscussView extends Fragment implements DiscussContract.View2 {

    public static final String TAG = "DiscussView";

    public View discussMsgLayout;
    public LinearLayout inputLayout;
    public TextView inputMessageText;
    public ImageView discussMsgIcon;
    public ConnectionState imState;
    /**
     * Last connection state from updateStatus; the input area's click handler reads it to choose
     * its action.
     */
    public MessageListView messageListView;

    public TextView newMessageText;
    public ImageView logoView;
    public ImageView shareButton;
    public TextView loadingView;
    public NestedScrollView topMsgView;
    public UrlClickableTextView topMsgText;
    public TextView goodsButton;

    public View consultationButton;
    public View consultationRedDot;

    /**
     * Text passed along when the input area is tapped while connected; set by the presenter
     * through setInputMessage.
     */
    public String inputMessage = "";

    public DiscussContract.Presenter presenter;

    /**
     * Padding values in pixels, computed from 15dp and 6dp once the activity is available in
     * onCreateView.
     */
    public int horizontalPadding;

    public int verticalPadding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lc_p_fragment_discuss, container, false);

        discussMsgLayout = rootView.findViewById(R.id.lc_p_discuss_msg_layout);
        discussMsgLayout.setClickable(true);
        discussMsgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When connected, a tap opens input with the current text. When failed, a tap asks
                // for a reconnect and shows the connecting prompt at once. In any other state, a
                // tap does nothing.
                if (imState == ConnectionState.SUCCESS) {
                    EventBus.getDefault().post((new RoomContentEvent(ViewState.Discuss, inputMessage)));
                } else if (imState == ConnectionState.FAIL) {
                    EventBus.getDefault().post(new ReconnectEvent());
                    inputMessageText.setText("连接中...");
                }
            }
        });
        inputLayout = (LinearLayout) rootView.findViewById(R.id.lc_p_discuss_input);
        inputMessageText = (TextView) rootView.findViewById(R.id.lc_p_discuss_input_msg);
        discussMsgIcon = rootView.findViewById(R.id.lc_p_discuss_msg_icon);
        logoView = rootView.findViewById(R.id.lc_p_logo_view);
        loadingView = rootView.findViewById(R.id.lc_p_loading_view);
        goodsButton = rootView.findViewById(R.id.lc_p_btn_goods);
        goodsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GoodsShowEvent());
                trackSeatEvent(getString(R.string.event_button_discuss_goods));
            }
        });
        messageListView = (MessageListView) rootView.findViewById(R.id.lc_p_discuss_recyclerview);
        messageListView.configure(false, false);
        // Marked as already at the top, so this list starts with no older history to reach for.
        messageListView.hasReachTop = true;

        topMsgView = rootView.findViewById(R.id.lc_top_msg_view);
        topMsgText = rootView.findViewById(R.id.lc_top_msg_tv);

        shareButton = rootView.findViewById(R.id.lc_p_shae_btn);
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShowShareEvent());
                trackSeatEvent(getString(R.string.event_button_discuss_share));
            }
        });

        consultationRedDot = rootView.findViewById(R.id.lc_p_tab_bar_consultation_red_dot);
        consultationButton = rootView.findViewById(R.id.lc_p_consultation_btn);
        consultationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EnabledFlag(true));
                trackSeatEvent(getString(R.string.event_button_discuss_consultation));
            }
        });
        newMessageText = rootView.findViewById(R.id.lc_p_new_message_tv);
        newMessageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                clearInput();
            }
        });
        // The new-message hint starts hidden; showMessages shows it only when needed.
        newMessageText.setVisibility(View.GONE);

        horizontalPadding = DisplayUtils.dip2px(getActivity(), 15.0F);
        verticalPadding = DisplayUtils.dip2px(getActivity(), 6.0F);
        // Throws if setPresenter was not called before the view is created, because the presenter
        // field is dereferenced here.
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void setPresenter(DiscussContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateStatus(ConnectionState imStatus, boolean needClean) {
        this.imState = imStatus;
        // The loading label is reset and shown first, and only SUCCESS hides it; LOADING, FAIL or
        // any other state leaves it visible.
        loadingView.setText("内容加载中...");
        loadingView.setVisibility(View.VISIBLE);
        if (imState == ConnectionState.LOADING) {
            inputMessageText.setText("连接中...");
        } else if (imState == ConnectionState.FAIL) {
            inputMessageText.setText("连接IM失败,点击重试");
            loadingView.setText("连接失败");
        } else if (imState == ConnectionState.SUCCESS) {
            inputMessageText.setText("参与讨论...");
            loadingView.setVisibility(View.GONE);
            // needClean brings the logo back as an empty-room placeholder; the next non-empty
            // showMessages hides it again.
            if (needClean) {
                logoView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void setInputMessage(String inputMessage) {
        this.inputMessage = inputMessage;
    }

    @Override
    public void showMessages(final List<ChatMessage> chatMessagesDesc, final boolean isHistory) {
        if (logoView.getVisibility() == View.VISIBLE && !CollectionUtils.isEmpty(chatMessagesDesc)) {
            logoView.setVisibility(View.GONE);
        }
        // Live batches that arrive while the user has scrolled up show the hint; history batches,
        // empty batches, or a list already at the bottom hide it.
        if (!isHistory && !CollectionUtils.isEmpty(chatMessagesDesc) && !messageListView.isAtBottom()) {
            newMessageText.setVisibility(View.VISIBLE);
        } else {
            newMessageText.setVisibility(View.GONE);
        }
        // Messages are added after the hint check, so isAtBottom reflects the position before the
        // new items.
        messageListView.addMessages(chatMessagesDesc);
    }

    @Override
    public void insertMessage(final ChatMessage chatMessage) {
        messageListView.addMessage(chatMessage);
    }

    @Override
    public void removeMessage(final ChatMessage chatMessage) {
        messageListView.removeMessage(chatMessage);
    }

    @Override
    public void setTopMessage(final String nickname, final String message) {
        if (StringUtils.isEmpty(nickname) || StringUtils.isEmpty(message)) {
            topMsgView.setVisibility(View.GONE);
        } else {
            topMsgView.setVisibility(View.VISIBLE);
            // For nickname "Tom" and message "hi", the text is "Tom: hi". The first span covers 0
            // to 4 ("Tom:") and the second covers 4 to 7 (" hi"), in two different colors.
            CharSequence topMsg = nickname + ": " + message;
            try {
                // If emoji parsing throws, the plain text is kept and the failure is only logged.
                topMsg = EmojiParser.getInstance().parse(getActivity(), topMsg);
            } catch (Exception e) {
                Log.v(TAG, String.valueOf(e.getMessage()));
            }
            SpannableStringBuilder spannableStr = new SpannableStringBuilder(topMsg);
            spannableStr.setSpan(new ForegroundColorSpan(
                    getResources().getColor(R.color.lc_text_color3)), 0, nickname.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new ForegroundColorSpan(
                            getResources().getColor(R.color.lc_text_color2)), nickname.length() + 1,
                    topMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            topMsgText.setData(spannableStr);
        }
    }

    @Override
    public void clearMessages() {
        messageListView.clear();
    }

    @Override
    public void setUserId(final long userId) {
        messageListView.setMyUid(userId);
    }

    @Override
    public void hidePanel() {
        // Skipped when already hidden, so no empty transaction is queued. commitAllowingStateLoss
        // lets this run even after the activity has saved its state.
        if (isVisible()) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(this);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void showPanel() {
        // Mirror of hidePanel: show is committed only when the fragment is not already visible.
        if (!isVisible()) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(this);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void clearInput() {
        // Tapping the new-message hint also calls this, jumping to the newest message and
        // dismissing the hint.
        messageListView.scrollToBottom();
        newMessageText.setVisibility(View.GONE);
    }

    @Override
    public void setLoadResult(boolean success, boolean hideLoading) {
        // The null checks here and below let the presenter call these setters before onCreateView
        // has assigned the views.
        if (consultationButton != null) {
            // The consultation button appears only when both flags are true.
            consultationButton.setVisibility(success && hideLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setLoadingVisible(boolean isEnable) {
        // Despite its name, this setter controls the consultation red dot.
        if (consultationRedDot != null) {
            consultationRedDot.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setInteractState(boolean isInteractClass, boolean hideLoading) {
        if (shareButton != null) {
            shareButton.setVisibility(
                    isInteractClass && hideLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateCounter(boolean isVisibility, int counter) {
        if (goodsButton != null) {
            goodsButton.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
            // A zero count shows a small text label at size 9; any other count shows the number,
            // e.g. 3 becomes "3", at size 12.
            if (counter == 0) {
                goodsButton.setTextSize(9);
                goodsButton.setText("课程");
            } else {
                goodsButton.setTextSize(12);
                goodsButton.setText("" + counter);
            }
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setInputEnabled(boolean isInputEnabled) {
        // Only the text view is null-checked; the icon is assigned in the same onCreateView pass.
        if (inputMessageText != null) {
            if (isInputEnabled) {
                inputMessageText.setText("参与讨论...");
                discussMsgIcon.setVisibility(View.GONE);
            } else {
                inputMessageText.setText("老师关闭了讨论");
                discussMsgIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts a click-tracking event with a fixed event name, this view's seat string and the given
     * target label.
     */
    private void trackSeatEvent(final String target) {
        EventBus.getDefault().post(new LiveRoomClickEvent("LiveRoomClick",
                getString(R.string.event_belong_seat_discuss), target, null));
    }
}
