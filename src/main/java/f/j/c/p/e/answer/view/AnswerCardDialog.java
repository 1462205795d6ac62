/*
 * Shows a non-cancelable answer sheet for one question at a time and posts the user's answer on
 * the event bus. setQuestion switches between a free-text input and up to six option buttons, and
 * disables submit; clicks and typing re-enable it. Submitting builds the answer string, posts a
 * SubmitAnswerEvent and dismisses, or shows a toast when the answer is empty. A toggle button
 * slides the window vertically with one value animator at a time. The expanded flag decides both
 * the slide direction and the toggle icon.
 */
package f.j.c.p.e.answer.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltenex.edu.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.live.common.display.Orientation;
import com.lorlanex.android.platform.utils.DisplayUtils;
import app.live.model.AnswerOption;
import app.live.model.QuestionType;
import app.live.room.layout.LayoutConstants;
import f.j.c.p.e.answer.event.SubmitAnswerEvent;
import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardDialog extends EventView implements TextWatcher, View.OnClickListener {
    public static final String TAG = "AnswerCardDialog";
    /**
     * The six option buttons in A to F order; setQuestion shows a prefix of this list, so the
     * order matters.
     */
    public List<View> answerViews = new ArrayList<>();

    public Button submitButton;

    public TextView title;

    public QuestionType questionType;
    public long questionId;

    public EditText subjectiveInput;
    public View answerContainer;

    public ImageView toggleButton;

    public ValueAnimator animator;

    /**
     * Flipped as soon as a slide starts, not when it ends; expandDialog sets it true when it first
     * shows the dialog.
     */
    public boolean expanded;

    public AnswerCardDialog(Context context, DialogConfig config) {
        super(context);
        setDimEnabled(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initStyle();
        initWindow();
        setConfig(config);

        setAnimDuration(10000);
        setContentView(R.layout.lc_dlg_answercard);
        // Both orientations place the window at the bottom with a Y offset of 0.
        setListener(new ResultListener() {
            @Override
            public void onResult(EventView view, Orientation orientation) {
                if (orientation == Orientation.Portrait) {
                    view.setGravity(Gravity.BOTTOM);
                    view.setWindowY(0);
                } else {
                    view.setGravity(Gravity.BOTTOM);
                    view.setWindowY(0);
                }
            }
        });
        setWidth(LayoutConstants.DIALOG_WIDTH);

        title = (TextView) findViewById(R.id.lc_dlg_saq_msg);
        submitButton = (Button) findViewById(R.id.lc_dialog_saq_submit);
        submitButton.setClickable(true);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                submitAnswer();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        toggleButton = (ImageView) findViewById(R.id.lc_close_iv);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toggleExpanded();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        subjectiveInput = (EditText) findViewById(R.id.lc_dlg_question_edit);
        subjectiveInput.addTextChangedListener(this);

        answerContainer = findViewById(R.id.lc_dlg_question_answers);

        // ids and values are paired by index, so both arrays must keep the same length and order.
        int[] ids = {R.id.lc_dialog_saq_a, R.id.lc_dialog_saq_b, R.id.lc_dialog_saq_c,
                R.id.lc_dialog_saq_d, R.id.lc_dialog_saq_e, R.id.lc_dialog_saq_f};
        AnswerOption[] values = {AnswerOption.A, AnswerOption.B, AnswerOption.C, AnswerOption.D,
                AnswerOption.E, AnswerOption.F};
        for (int i = 0; i < ids.length; i++) {
            Button btn = (Button) findViewById(ids[i]);
            // The tag holds the option's value string, which submitAnswer collects; the text is
            // only what the button shows.
            btn.setTag(values[i].value());
            btn.setText(values[i].text());
            btn.setOnClickListener(this);
            answerViews.add(btn);
        }
    }

    private void submitAnswer() {
        String selectedOption;
        if (questionType == QuestionType.SUBJECTIVE_QUESTION) {
            selectedOption = subjectiveInput.getText().toString();
        } else {
            // Selected choices are sent joined with "|"
            List<String> options = new ArrayList<>();
            for (View view : answerViews) {
                if (view.isSelected()) {
                    options.add((String) view.getTag());
                }
            }
            // Tags follow button order, not click order: selecting C and then A still yields A's
            // tag, a pipe, then C's tag.
            selectedOption = TextUtils.join("|", options);
        }
        // When the answer string is empty, nothing is posted and the dialog stays open; for
        // example, a choice question with no button selected.
        if (!TextUtils.isEmpty(selectedOption)) {
            EventBus.getDefault().post(new SubmitAnswerEvent(questionId, questionType, selectedOption));
            dismiss();
        } else {
            Toast.makeText(getContext(), "请输入有效答案", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Does its work only when no animator exists. updateToggleIcon clears the animator at the end,
     * so a call made while one is still held does nothing. Window Y is set to from first, so the
     * first frame starts there.
     */
    private void animateWindowOffset(int from, int to) {
        if (isAnimating()) {
            return;
        }
        if (animator == null) {
            setWindowY(from);
            animator = ValueAnimator.ofFloat(from, to);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // ofFloat yields Float values, and intValue truncates toward zero; for
                    // example, -35.7 becomes -35.
                    Float value = (Float) animation.getAnimatedValue();
                    Log.v(TAG, value + "====");
                    setWindowY(value.intValue());
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Releases the animator so the next toggle can build a new one, then updates
                    // the icon.
                    updateToggleIcon();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.setTarget(this);
            animator.setDuration(500);
            animator.start();
        }
    }

    private int getWindowY() {
        return getWindow().getAttributes().y;
    }

    /**
     * Collapsing slides from 0 to minus the status-bar height. For example, a 72 px bar gives 0
     * to -72. Expanding slides back to 0, and the icon changes only when an animation ends.
     */
    private void toggleExpanded() {
        int startY = getWindowY();
        Log.v(TAG, startY + "====");
        if (isAnimating()) {
            return;
        }
        // Collapse always starts from 0, while expand starts from wherever the window now is.
        if (expanded) {
            // Slides the window up by the status bar height
            animateWindowOffset(0, 0 - DisplayUtils.getStatusBarHeight(getContext()));
            // The flag flips right away, before the animation finishes, so the icon chosen when it
            // ends matches the new state.
            expanded = !expanded;
        } else {
            animateWindowOffset(startY, 0);
            expanded = !expanded;
        }
    }

    /**
     * Tears down the finished animator, then picks the icon: expanded shows the hide icon,
     * collapsed the show icon.
     */
    private void updateToggleIcon() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        if (expanded) {
            toggleButton.setImageResource(R.drawable.lc_answer_card_hide);
        } else {
            toggleButton.setImageResource(R.drawable.lc_answer_card_show);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the trimmed length, so text of only spaces keeps submit disabled, while "  a "
        // enables it.
        submitButton.setEnabled(s.toString().trim().length() > 0);
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    /**
     * Shows the dialog and marks it expanded only when it is hidden; if it is already showing,
     * nothing changes.
     */
    public void expandDialog(int time) {
        if (!isShowing()) {
            show();
            expanded = true;
        }
    }

    /**
     * Option buttons toggle independently, so several can be selected. Submit is enabled while at
     * least one is selected; for example, deselecting the only selected button disables it.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
        boolean anySelected = false;
        for (View other : answerViews) {
            if (other.isSelected()) {
                anySelected = true;
                break;
            }
        }
        submitButton.setEnabled(anySelected);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Resets the sheet for a new question; submit stays disabled until the user selects an option
     * or types text.
     */
    public void setQuestion(long questionId, QuestionType type) {
        this.questionId = questionId;
        this.questionType = type;
        if (type != QuestionType.SUBJECTIVE_QUESTION) {
            title.setText("选择题");
            subjectiveInput.setVisibility(View.GONE);
            answerContainer.setVisibility(View.VISIBLE);
            // The type's value is the number of buttons shown: with 4, A to D are visible and E
            // and F are hidden. Every button is also deselected.
            int count = type.value();
            int i = 0;
            for (View view : answerViews) {
                view.setVisibility((i++ < count) ? View.VISIBLE : View.GONE);
                view.setSelected(false);
            }
        } else {
            title.setText("填空题");
            subjectiveInput.setVisibility(View.VISIBLE);
            answerContainer.setVisibility(View.GONE);
            // Clearing the text fires afterTextChanged, which disables submit; the explicit
            // disable below also covers the choice branch.
            subjectiveInput.setText("");
        }
        submitButton.setEnabled(false);
    }

    /**
     * Stops and releases the animator so no frame callback moves the window after destroy.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }
}
