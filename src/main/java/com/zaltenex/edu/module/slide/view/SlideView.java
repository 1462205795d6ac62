/*
 * Landscape side panel fragment holding the chat list, a pinned top message, a teacher-only filter
 * toggle and a discussion entry that reacts to the chat connection state. The presenter must be
 * set through setPresenter before onCreateView, which wires the views and then attaches this view
 * to it; destroy detaches it again. The panel is shown or hidden by sliding rootView horizontally
 * between 0 and sideWidth. Clicks are turned into EventBus events for other components to handle.
 */
package com.zaltenex.edu.module.slide.view;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.component.message.widget.MessageListView;
import com.zaltenex.edu.component.message.widget.UrlClickableTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.live.base.util.CollectionUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import app.live.base.util.StringUtils;
import com.live.chat.ConnectionState;
import com.live.chat.model.ChatMessage;
import app.live.classroom.component.connection.event.ReconnectEvent;
import app.live.classroom.component.emoji.parser.EmojiParser;
import app.viewstate.model.ViewState;
import app.chat.event.RoomContentEvent;
import app.live.classroom.module.slide.contract.SlideContract;
import app.live.classroom.module.slide.event.SideToggleEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SlideView extends Fragment implements SlideContract.SlideContractView {
    public static final String TAG = "LC:SlideView";
    public View rootView;
    /**
     * Width of the panel in pixels; also the translationX that moves it fully off screen, used by
     * isShowing and hideSide.
     */
    public float sideWidth = 0;
    public SlideContract.SlideContractPresenter presenter;

    public View videoLayout;
    public View msgLayout;
    public NestedScrollView topMsgView;
    public TextView newMessageView;
    public ImageView msgIcon;
    public TextView inputMsgText;
    public UrlClickableTextView topMsgText;
    public TextView teacherButton;
    /**
     * Draft text handed on in the RoomContentEvent when the discussion area is tapped.
     */
    public String inputMessage = "";
    public MessageListView messageList;
    /**
     * Null until setConnectionState is first called; while it is null or LOADING, taps on the
     * discussion area do nothing.
     */
    public ConnectionState connectState;
    public TextView loadingView;

    /**
     * Mirrors the selected state of teacherButton; kept in step by setTeacherOnly.
     */
    public boolean teacherOnly = false;


    @Override
    public void setInputMessage(String inputMessage) {
        this.inputMessage = inputMessage;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lc_fragment_side, container, false);
        sideWidth = inflater.getContext().getResources().getDimensionPixelSize(R.dimen.lc_landscape_side_width);

        videoLayout = rootView.findViewById(R.id.lc_l_video_layout);

        int leftPadding = DisplayUtils.dip2px(rootView.getContext(), 8);
        rootView.findViewById(R.id.lc_p_discuss_input).setPadding(leftPadding, 0, leftPadding, 0);

        msgLayout = rootView.findViewById(R.id.lc_p_discuss_msg_layout);
        msgLayout.setClickable(true);
        msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connected: ask for the discussion screen with the current draft. Failed: request
                // a reconnect and show the connecting text at once, before any new state arrives.
                if (connectState == ConnectionState.SUCCESS) {
                    EventBus.getDefault().post(new RoomContentEvent(ViewState.LandscapeDiscuss, inputMessage));
                } else if (connectState == ConnectionState.FAIL) {
                    EventBus.getDefault().post(new ReconnectEvent());
                    inputMsgText.setText("连接中...");
                }

            }
        });
        inputMsgText = rootView.findViewById(R.id.lc_p_discuss_input_msg);
        msgIcon = rootView.findViewById(R.id.lc_p_discuss_msg_icon);
        loadingView = rootView.findViewById(R.id.lc_p_loading_view);

        teacherButton = rootView.findViewById(R.id.lc_p_btn_teacher);
        teacherButton.setVisibility(View.VISIBLE);
        teacherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (presenter != null) {
                    // The presenter is told before the local flag flips, and the toast reads the
                    // flag afterwards, so going from false to true shows the enabled message.
                    presenter.setTeacherOnly(!teacherOnly);
                    setTeacherOnly(!teacherOnly);
                    String toastMsg = teacherOnly ? "已开启只看老师" : "已关闭只看老师";
                    Toast toast = Toast.makeText(v.getContext(), toastMsg, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        messageList = rootView.findViewById(R.id.lc_p_discuss_recyclerview);
        messageList.configure(false, false);
        messageList.fillGroupEnabled = true;

        topMsgView = rootView.findViewById(R.id.lc_top_msg_view);
        topMsgText = rootView.findViewById(R.id.lc_top_msg_tv);
        newMessageView = rootView.findViewById(R.id.lc_p_new_message_tv);
        newMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToLatest();
            }
        });
        newMessageView.setVisibility(View.GONE);


        rootView.findViewById(R.id.lc_p_discuss_input).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Log.v(TAG, "onClick");
            }
        });

        // Attaching after all views are found means any call the presenter makes from here on sees
        // bound fields; an unset presenter throws NullPointerException here.
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void setPresenter(SlideContract.SlideContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destroy() {
        // Each step is null-guarded so destroy also works when onCreateView never ran and the
        // views are still null.
        if (null != presenter) {
            presenter.detachView();
        }
        if (null != teacherButton) {
            teacherButton.setOnClickListener(null);
        }
        if (null != msgLayout) {
            msgLayout.setOnClickListener(null);
        }
    }

    @Override
    public boolean isShowing() {
        // Any translation short of sideWidth counts as showing: 0 after showSide is showing,
        // sideWidth after hideSide is not.
        if (rootView == null) {
            return false;
        }
        return rootView.getTranslationX() < sideWidth;
    }

    @Override
    public void showSide(boolean animated) {
        if (rootView == null) {
            return;
        }

        // The event is posted before the panel jumps straight to 0.
        EventBus.getDefault().post(new SideToggleEvent(true, false));
        rootView.setTranslationX(0f);
    }

    @Override
    public void hideSide(boolean animated) {
        if (rootView == null) {
            return;
        }

        EventBus.getDefault().post(new SideToggleEvent(false, false));
        rootView.setTranslationX(sideWidth);
    }

    @Override
    public void setDiscussEnabled(boolean state) {
        // Nothing happens before the view exists; otherwise the hint text changes and msgIcon is
        // shown only while discussion is disabled.
        if (inputMsgText != null) {
            if (state) {
                inputMsgText.setText("参与讨论...");
                msgIcon.setVisibility(View.GONE);
            } else {
                inputMsgText.setText("老师关闭了讨论");
                msgIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setVideoLayoutVisible(boolean state) {
        if (null != videoLayout) {
            videoLayout.setVisibility(state ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setTopMessage(String nickName, String content) {
        // Either part empty hides the bar. For nick Ann and content hi the text is "Ann: hi"; the
        // first span covers 0 to 4, "Ann:", in lc_text_color3, and the second the rest in
        // lc_text_color2. If emoji parsing throws, the plain text is used.
        if (StringUtils.isEmpty(nickName) || StringUtils.isEmpty(content)) {
            topMsgView.setVisibility(View.GONE);
        } else {
            topMsgView.setVisibility(View.VISIBLE);
            CharSequence combinedMessage = nickName + ": " + content;
            try {
                combinedMessage = EmojiParser.getInstance().parse(getActivity(), combinedMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(combinedMessage);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lc_text_color3)),
                    0, nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lc_text_color2)),
                    nickName.length() + 1, combinedMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            topMsgText.setData(spannableStringBuilder);
        }
    }

    @Override
    public void clearMessages() {
        if (null != messageList) {
            messageList.clear();
        }
    }

    @Override
    public void setMyUid(long userId) {
        if (null != messageList) {
            messageList.setMyUid(userId);
        }
    }

    /**
     * Unlike clearMessages and setMyUid this has no null check, so it needs onCreateView to have
     * run; the same holds for the other list and button methods below.
     */
    @Override
    public void addMessage(ChatMessage message) {
        messageList.addMessage(message);
    }

    @Override
    public void setTeacherOnly(boolean teacherOnly) {
        this.teacherOnly = teacherOnly;
        teacherButton.setSelected(teacherOnly);
    }

    @Override
    public void setConnectionState(ConnectionState state) {
        connectState = state;
        // Every call first shows the loading view with its default text; LOADING keeps it, FAIL
        // swaps in the failure text, SUCCESS hides it, and any other state leaves it showing.
        loadingView.setText("内容加载中...");
        loadingView.setVisibility(View.VISIBLE);

        if (connectState == ConnectionState.LOADING) {
            inputMsgText.setText("连接中...");
        } else if (connectState == ConnectionState.FAIL) {
            inputMsgText.setText("点击重试");
            loadingView.setText("连接失败");
        } else if (connectState == ConnectionState.SUCCESS) {
            inputMsgText.setText("参与讨论...");
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void scrollToLatest() {
        // Tapping the new-message tip lands here, so jumping to the bottom also dismisses the tip.
        messageList.scrollToBottom();
        newMessageView.setVisibility(View.GONE);
    }

    @Override
    public void addMessages(List<ChatMessage> messages, boolean addFirst) {
        // show the new-message tip only when new messages arrive while the list is not at the bottom
        if (addFirst || CollectionUtils.isEmpty(messages) || messageList.isAtBottom()) {
            newMessageView.setVisibility(View.GONE);
        } else {
            newMessageView.setVisibility(View.VISIBLE);
        }

        // The tip is decided before the messages are added, so isAtBottom reflects the position
        // before the list grows; an empty list is still passed on.
        messageList.addMessages(messages);
    }

    @Override
    public void updateMessage(ChatMessage message) {
        messageList.updateMessage(message);
    }
}
