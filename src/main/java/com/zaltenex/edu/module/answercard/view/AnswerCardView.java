package com.zaltenex.edu.module.answercard.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeSet;

import app.chat.event.RoomContentEvent;
import app.live.common.display.Orientation;
import app.live.model.QuestionType;
import app.viewstate.model.ViewState;
import de.greenrobot.event.EventBus;
import f.j.c.p.e.answer.event.SubmitAnswerEvent;
import f.j.c.p.e.answer.presenter.AnswerCardContract;

/**
 * The answer card below the portrait video: the question's choices A to F (several may be picked for a multiple
 * choice) or a typed answer, a submit button, the time left, the result and the ranking.
 */
public class AnswerCardView extends LinearLayout implements AnswerCardContract.View {

    private static final String CHOICES = "ABCDEF";

    private final TextView timeText;
    private final LinearLayout choices;
    private final TextView inputText;
    private final Button submitButton;
    private final TextView resultText;
    private final TreeSet<Character> selected = new TreeSet<>();
    private AnswerCardContract.Presenter presenter;
    private long questionId;
    private QuestionType type;

    public AnswerCardView(ViewGroup container, String title) {
        super(container.getContext());
        Context context = container.getContext();
        setOrientation(VERTICAL);
        TextView titleText = new TextView(context);
        titleText.setText(title);
        addView(titleText);
        timeText = new TextView(context);
        addView(timeText);
        choices = new LinearLayout(context);
        addView(choices);
        inputText = new TextView(context);
        inputText.setHint("请输入答案");
        inputText.setOnClickListener(v -> EventBus.getDefault().post(
                new RoomContentEvent(ViewState.AnswerCard, inputText.getText().toString())));
        addView(inputText);
        submitButton = new Button(context);
        submitButton.setText("提交");
        submitButton.setOnClickListener(v -> submit());
        addView(submitButton);
        resultText = new TextView(context);
        addView(resultText);
        container.addView(this);
    }

    private void submit() {
        String answer;
        if (type == QuestionType.SUBJECTIVE_QUESTION) {
            answer = inputText.getText().toString();
        } else {
            StringBuilder sb = new StringBuilder();
            for (char c : selected) sb.append(c);
            answer = sb.toString();
        }
        EventBus.getDefault().post(new SubmitAnswerEvent(questionId, type, answer));
        setSubmitEnabled(false);
    }

    @Override
    public void setPresenter(AnswerCardContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destroy() {
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public void showTime(long ms) {
        timeText.setText(ms / 1000 + "秒");
    }

    @Override
    public void showResult(long questionId, long rightCount, String nickname, String rankText) {
        resultText.setText(nickname + " 答对" + rightCount + "题 " + rankText);
    }

    @Override
    public void showQuestionType(long questionId, QuestionType type) {
        this.questionId = questionId;
        this.type = type;
        selected.clear();
        choices.removeAllViews();
        boolean typed = type == QuestionType.SUBJECTIVE_QUESTION;
        inputText.setVisibility(typed ? VISIBLE : GONE);
        if (!typed) {
            for (int i = 0; i < CHOICES.length(); i++) {
                final char c = CHOICES.charAt(i);
                TextView choice = new TextView(getContext());
                choice.setText(String.valueOf(c));
                choice.setOnClickListener(v -> {
                    if (type != QuestionType.MULTIPLE_CHOICE) {
                        selected.clear();
                        for (int j = 0; j < choices.getChildCount(); j++) choices.getChildAt(j).setSelected(false);
                    }
                    if (!selected.remove(c)) {
                        selected.add(c);
                    }
                    v.setSelected(selected.contains(c));
                });
                choices.addView(choice);
            }
        }
        resultText.setText("");
        setSubmitEnabled(true);
        setVisibility(VISIBLE);
    }

    @Override
    public void showSelectedAnswer(long questionId, QuestionType type, String answers) {
        resultText.setText("我的答案：" + answers);
    }

    @Override
    public void showSource(ViewState state) {
    }

    @Override
    public void showRanking(Map<String, String> ranking) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : ranking.entrySet()) sb.append(e.getKey()).append(' ').append(e.getValue()).append('\n');
        resultText.setText(sb.toString());
    }

    @Override
    public void setInputMessage(String message) {
        inputText.setText(message);
    }

    @Override
    public void setOrientation(Orientation orientation) {
        setVisibility(orientation == Orientation.Landscape ? GONE : VISIBLE);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }
}
