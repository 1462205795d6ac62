/*
 * Plays a full-screen countdown and then moves a microphone image toward a screen point. show
 * resets the views and, 50 ms later, starts showNumber, which animates one digit per second and
 * chains itself from 3 down to 0. After 0, prepareMicAnimation hands a target size, a bitmap and a
 * MicHandler to the countdown view. When MicHandler gets a message whose what equals
 * COUNTDOWN_START, it translates the countdown view toward startX/startY and, at the end, hides
 * the root and calls the listener. running blocks a second show, and finished tells pending
 * animation callbacks to stop, which is how dismiss halts the chain.
 */
package app.actionbar.countdown;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.actionbar.widget.MicCountdonwView;

import java.lang.ref.WeakReference;
import java.util.List;

public class CountdownAnimator {

    /**
     * Also the message code MicHandler reacts to, not only the first digit.
     */
    public static final int COUNTDOWN_START = 3;
    /**
     * running guards against overlapping shows; finished is checked by animation end callbacks so
     * they stop chaining once it is set.
     */
    public boolean running = false;
    public boolean finished = true;
    public FinishListener listener;
    public View rootView;
    public MicHandler handler;
    public TextView countdownText;
    public AnimatorSet animatorSet;
    public Animator[] animators;
    public float startX, startY;
    public MicCountdonwView countdownView;
    public RelativeLayout micLayout;
    public int buttonWidth;
    public int buttonHeight;
    private Runnable startStep;

    public CountdownAnimator(View rootView) {
        this.rootView = rootView;
    }

    public boolean isRunning() {
        return running;
    }

    public void show(float startX, float startY, FinishListener listener) {
        if (running) {
            return;
        }

        running = true;

        this.startX = startX;
        this.startY = startY;
        this.listener = listener;
        finished = false;
        rootView.setVisibility(View.VISIBLE);

        // 倒计时
        countdownText = (TextView) rootView.findViewById(R.id.tv2);
        countdownText.setAlpha(1);
        countdownText.setScaleX(1);
        countdownText.setScaleY(1);
        countdownView = (MicCountdonwView) rootView.findViewById(R.id.myview);
        // Clears any target left by an earlier run and undoes the translation the final move
        // applied.
        countdownView.setTarget(0, 0, null, null);
        countdownView.setTranslationX(0);
        countdownView.setTranslationY(0);
        // 上麦按钮
        TextView micText = (TextView) rootView.findViewById(R.id.tv1);
        micText.setAlpha(1);
        micLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        micLayout.setVisibility(View.VISIBLE);

        // 动画
        handler = new MicHandler(this);
        countdownText.setText(String.valueOf(COUNTDOWN_START));
        startStep = new Runnable() {
            @Override
            public void run() {
                showNumber(COUNTDOWN_START);
            }
        };
        // dismiss removes this runnable, so a dismiss inside the 50 ms window keeps the countdown
        // from starting.
        countdownText.postDelayed(startStep, 50);
    }

    private void cancelAnimators(AnimatorSet animatorSet) {
        if (animatorSet != null) {
            animatorSet.cancel();
            // Detaching targets and listeners keeps cancelled animators from holding the views or
            // calling back into this object.
            animatorSet.setTarget(null);
            final List<Animator> animators = animatorSet.getChildAnimations();
            if (animators != null && !animators.isEmpty()) {
                for (Animator animator : animators) {
                    animator.removeAllListeners();
                    animator.setTarget(null);
                }
            }
        }

        if (animators != null) {
            animators = null;
        }
    }

    private void showNumber(final int number) {
        countdownText.setText(String.valueOf(number));
        animators = new Animator[3];
        animators[0] = ObjectAnimator.ofFloat(countdownText, "scaleX", 1f, 1.5f, 0.8f);
        animators[1] = ObjectAnimator.ofFloat(countdownText, "scaleY", 1f, 1.5f, 0.8f);
        // Pivot at the centre so the text scales in place; integer division makes a 61 px width
        // give a pivot of 30.
        countdownText.setPivotX(countdownText.getWidth() / 2);
        countdownText.setPivotY(countdownText.getHeight() / 2);
        animators[2] = ObjectAnimator.ofFloat(countdownText, "alpha", 1f, 1f, 0f);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animators[0].setDuration(1000);
        animators[1].setDuration(1000);
        animators[2].setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // dismiss sets finished before cancelling, and a cancelled set still reaches
                // onAnimationEnd, so this check ends the chain there.
                if (finished) return;
                // Starting at 3 this shows 3, 2, 1 and 0, four seconds in all, before the
                // microphone step.
                if (number > 0) {
                    showNumber(number - 1);
                } else {
                    prepareMicAnimation();
                }
            }
        });

        //判断是否倒计时结束 ， 如果是，准备执行下阶段动画

        animatorSet.start();
    }

    private void prepareMicAnimation() {
        micLayout.setVisibility(View.GONE);

        Bitmap miccolor = BitmapFactory.decodeResource(rootView.getResources(), R.drawable.lc_getmic);
        // 在显示动画之前更新按钮宽高
        if (buttonWidth <= 0 || buttonHeight <= 0) {
            // Falls back to dimension resources when either size is zero or negative.
            buttonWidth = rootView.getContext().getResources().getDimensionPixelSize(R.dimen.lc_action_button_width);
            buttonHeight = rootView.getContext().getResources().getDimensionPixelSize(R.dimen.lc_action_button_height);
        }
        // 目标宽高为按钮宽高的2/3
        float targetWidth = buttonWidth * 2 / 3;
        // Integer division happens before the float conversion: a width of 100 gives 200 / 3 = 66.
        float targetHeight = buttonHeight * 2 / 3;
        // Hands the handler to the countdown view; this is the only place the handler leaves this
        // class.
        countdownView.setTarget(targetWidth, targetHeight, handler, miccolor);
    }

    public void dismiss() {
        if (!running) {
            return;
        }
        running = false;

        // listener is cleared and finished set before cancelling, so neither the digit chain nor
        // the final move calls onFinish afterwards.
        listener = null;
        finished = true;
        if (countdownText != null && startStep != null) {
            countdownText.removeCallbacks(startStep);
        }
        cancelAnimators(animatorSet);
        rootView.setVisibility(View.GONE);
    }

    public interface FinishListener {
        void onFinish();
    }

    public static class MicHandler extends Handler {

        /**
         * Held weakly so queued messages do not keep the animator and its views reachable; each
         * callback rechecks it.
         */
        public WeakReference<CountdownAnimator> owner;

        public MicHandler(CountdownAnimator animator) {
            owner = new WeakReference<>(animator);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            final CountdownAnimator animator = owner.get();
            if (animator == null) return;

            // 倒计时结束，上麦按钮显示动画
            if (msg.what == COUNTDOWN_START) {
                animator.animators = new Animator[2];

                // Moves the view's centre onto the start point: with startX 500 and left/right of
                // 100 and 300, the centre is 200 and translateX is 300.
                float translateX = animator.startX - (animator.countdownView.getLeft() + animator.countdownView.getRight()) / 2;
                float translateY = animator.startY - (animator.countdownView.getTop() + animator.countdownView.getBottom()) / 2;
                animator.animators[0] = ObjectAnimator.ofFloat(animator.countdownView, "translationX", 0, translateX);
                animator.animators[1] = ObjectAnimator.ofFloat(animator.countdownView, "translationY", 0, translateY);
                animator.animatorSet = new AnimatorSet();
                animator.animators[0].setDuration(1000);
                animator.animators[1].setDuration(1000);
                animator.animatorSet.playTogether(animator.animators);
                animator.animatorSet.start();
                animator.animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        final CountdownAnimator animator = owner.get();
                        if (animator == null) return; // CountdownAnimator 已被回收
                        // If dismiss ran during the move, finished is already true and the
                        // shutdown and listener call are skipped.
                        if (animator.finished) {
                            return;
                        }
                        animator.finished = true;
                        animator.running = false;
                        animator.rootView.setVisibility(View.GONE);
                        if (animator.listener != null) animator.listener.onFinish();
                    }
                });
            }
        }
    }
}
