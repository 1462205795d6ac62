/*
 * Builds a vertical column of title, time, result and ranking texts, and adds itself to the given
 * container in the constructor. destroy tears down both dialogs and removes the column again.
 * showQuestionType clears the old result and ranking, hides the previous answer and opens the card
 * for the new question. showSelectedAnswer shows what was submitted, and showTime, showResult and
 * showRanking fill the texts. The card's submit button and input field are reached directly
 * through the dialog's fields.
 */
package com.zaltenex.edu.module.answercard.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import app.live.common.display.Orientation;
import app.live.model.QuestionType;
import app.viewstate.model.ViewState;
import f.j.c.p.e.answer.presenter.AnswerCardContract;
import f.j.c.p.e.answer.view.AnswerCardDialog;
import f.j.c.p.e.answer.view.MyAnswerDialog;

/**
 * The answer card below the portrait video: a question opens the card dialog (AnswerCardDialog: the choices A to
 * F or a typed answer, and submit); the submitted answer shows in MyAnswerDialog; the time left, the result and the
 * ranking show below the video.
 */
public class AnswerCardView extends LinearLayout implements AnswerCardContract.View {

    private final TextView timeText;
    private final TextView resultText;
    private final TextView rankingText;
    private final AnswerCardDialog cardDialog;
    private final MyAnswerDialog myAnswerDialog;
    private AnswerCardContract.Presenter presenter;

    public AnswerCardView(ViewGroup container, String title) {
        super(container.getContext());
        Context context = container.getContext();
        setOrientation(VERTICAL);
        TextView titleText = new TextView(context);
        titleText.setText(title);
        addView(titleText);
        timeText = new TextView(context);
        addView(timeText);
        resultText = new TextView(context);
        addView(resultText);
        rankingText = new TextView(context);
        addView(rankingText);
        // Both dialogs are created once here, with a null second argument, and reused for every
        // question.
        cardDialog = new AnswerCardDialog(context, null);
        myAnswerDialog = new MyAnswerDialog(context, null);
        container.addView(this);
    }

    @Override
    public void setPresenter(AnswerCardContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void destroy() {
        // Each dialog is dismissed before it is destroyed. The view then leaves the parent it
        // joined in the constructor, so this must run while the view is still attached.
        cardDialog.dismiss();
        cardDialog.destroy();
        myAnswerDialog.dismiss();
        myAnswerDialog.destroy();
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public void showTime(long ms) {
        // Integer division truncates: 2,999 ms shows as 2秒, and anything under a second as 0秒.
        timeText.setText(ms / 1000 + "秒");
    }

    @Override
    public void showResult(long questionId, long rightCount, String nickname, String rankText) {
        resultText.setText(nickname + " 答对" + rightCount + "题 " + rankText);
    }

    @Override
    public void showQuestionType(long questionId, QuestionType type) {
        // Clears the previous question's result and ranking before the new card opens.
        resultText.setText("");
        rankingText.setText("");
        myAnswerDialog.dismiss();
        cardDialog.setQuestion(questionId, type);
        cardDialog.expandDialog(0);
        setVisibility(VISIBLE);
    }

    @Override
    public void showSelectedAnswer(long questionId, QuestionType type, String answers) {
        myAnswerDialog.show();
        myAnswerDialog.showMyAnswer(answers);
    }

    @Override
    public void showSource(ViewState state) {
    }

    @Override
    public void showRanking(Map<String, String> ranking) {
        StringBuilder sb = new StringBuilder();
        // One line per entry, key then value, in the map's own iteration order; the order is only
        // as meaningful as the map the presenter passes.
        for (Map.Entry<String, String> e : ranking.entrySet()) sb.append(e.getKey()).append(' ').append(e.getValue()).append('\n');
        rankingText.setText(sb.toString());
    }

    @Override
    public void setInputMessage(String message) {
        cardDialog.subjectiveInput.setText(message);
    }

    @Override
    public void setOrientation(Orientation orientation) {
        // Overloads LinearLayout's setOrientation(int), which the constructor uses for the column.
        // This one only switches visibility: hidden in landscape, shown otherwise.
        setVisibility(orientation == Orientation.Landscape ? GONE : VISIBLE);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        cardDialog.submitButton.setEnabled(enabled);
    }
}
