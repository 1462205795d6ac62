/*
 * Drives the sign-in dialog: a countdown while the activity window is open, a sign button, and a
 * rank list once the window ends. showSignIn creates the dialog once and restarts its countdown. A
 * main-thread Handler then ticks the progress bar every 16 ms until endTime, switches to the
 * finished state and asks the presenter for ranks one second later. Rank replies arrive through
 * showRanks, and a reply that parses to null schedules another request with a longer delay. Clicks
 * on the sign button go to the presenter, whose answer comes back through onSignInResult; the
 * close button dismisses the dialog and marks the activity shown.
 */
package f.j.c.p.signin.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.answercard.model.AnswerRanks;
import com.zaltenex.edu.third.skyfishjy.RippleBackground;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.push.Logger;
import f.j.c.m.b.LiveRoomClickEvent;
import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;
import f.j.c.p.e.answer.view.AnswerRankAdapter;
import app.live.base.util.TimeUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import app.live.base.util.StringUtils;

/**
 * 签到视图
 */
public class SignInView implements SignInContract.View2 {
    public static final String TAG = "SignInView";
    public SignInContract.Presenter presenter;
    public Context context;
    public SignInDialog dialog;
    public DialogConfig config;

    public SignInView(Context context, DialogConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void destroy() {
        // Detaches first, so no presenter callback reaches the view while the dialog is torn down;
        // the dismiss below also posts the close report.
        this.presenter.detachView();

        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog.destroy();
            this.dialog = null;
        }
    }

    @Override
    public void onSignInResult(boolean signedIn) {
        Logger.info(TAG, "onSignInResp " + signedIn);
        if (this.dialog != null) {
            this.dialog.showSignInResult(signedIn);
        }
    }

    @Override
    public void setPresenter(SignInContract.Presenter presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    @Override
    public void showSignIn(long startTime, long endTime, String source) {
        // One dialog per view: a new activity reuses it, and startCountdown resets its state.
        if (this.dialog == null) {
            this.dialog = new SignInDialog(this.context, config);
        }

        this.dialog.startCountdown(startTime, endTime, source);
    }

    @Override
    public void showRanks(String json) {
        // Rank replies that arrive while there is no dialog are dropped.
        if (this.dialog != null) {
            this.dialog.showRanks(json);
        }
    }

    public class SignInDialog extends EventView {
        /**
         * Message codes for the Handler: MSG_COUNTDOWN redraws the countdown, and MSG_RETRY
         * requests ranks from the presenter.
         */
        public static final int MSG_COUNTDOWN = 1030;
        public static final int MSG_RETRY = 1040;
        public TextView signButton;
        public long startTime;
        public long endTime;
        /**
         * Window length in milliseconds, used as the progress bar's max; because it is an int, it
         * only holds windows shorter than about 24.8 days.
         */
        public int totalDuration;
        public ProgressBar countdownBar;
        public TextView timeText;
        public boolean signedIn; // 签到成功
        public boolean finished = false; // 已经结束，不能签到了
        public View rankLayout;
        public RecyclerView rankList;
        public AnswerRankAdapter adapter;
        public TextView rankText;
        public TextView nameText;
        public TextView rightCountText;
        public RippleBackground ripple;
        /**
         * Multiplier, in seconds, for the rank retry delay; startCountdown resets it to 1.
         */
        public int retryCount = 1;
        public View rankTitle;
        public View myRankItem;

        /**
         * Runs on the main looper, so countdown updates and rank requests happen on the UI thread;
         * MSG_RETRY is ignored once the presenter is gone.
         */
        public Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == SignInDialog.MSG_COUNTDOWN) {
                    SignInDialog.this.updateCountdown();
                } else {
                    if (msg.what == SignInDialog.MSG_RETRY && SignInView.this.presenter != null) {
                        SignInView.this.presenter.openSortActivity();
                    }
                }
            }
        };

        /**
         * Removes both kinds of pending message, so no countdown tick or rank request outlives a
         * stop, dismiss or restart.
         */
        private void cancelMessages() {
            this.handler.removeMessages(SignInDialog.MSG_COUNTDOWN);
            this.handler.removeMessages(SignInDialog.MSG_RETRY);
        }

        public SignInDialog(@NonNull Context context, DialogConfig config) {
            super(context);
            initWindow();
            initStyle();
            setDimEnabled(true);
            setConfig(config);

            setPriority(10000);
            setGravity(Gravity.CENTER);
            setCancelable(false);

            setContentView(R.layout.lc_dlg_sign_in);
            View closeBtn = findViewById(R.id.lc_sign_in_close);
            closeBtn.setClickable(true);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Dismiss runs before markShown, which stores the current activity id so the
                    // presenter will not show it again.
                    dismiss();
                    SignInView.this.presenter.markShown();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            this.signButton = (TextView) findViewById(R.id.lc_sign_in_sign);
            this.signButton.setClickable(true);
            this.signButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // After the window ends, clicks do nothing. Otherwise the button is disabled
                    // until a failed result enables it again, which blocks duplicate requests.
                    if (!SignInDialog.this.finished) {
                        SignInDialog.this.signButton.setEnabled(false);

                        SignInView.this.presenter.signIn();
                        SignInDialog.this.reportEvent(SignInView.this.context.getResources().getString(R.string.event_button_signin_btn));
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            this.countdownBar = (ProgressBar) findViewById(R.id.lc_sign_in_countdown);
            this.timeText = (TextView) findViewById(R.id.lc_time_view);
            this.rankLayout = findViewById(R.id.lc_p_rank_layout);
            this.rankList = (RecyclerView) findViewById(R.id.lc_p_rank_recyclerview);
            this.rankText = (TextView) findViewById(R.id.rankTv);
            this.nameText = (TextView) findViewById(R.id.nameTv);
            this.ripple = (RippleBackground) findViewById(R.id.lc_sign_ripple);
            findViewById(R.id.totalCountTv).setVisibility(View.GONE);
            this.rightCountText = (TextView) findViewById(R.id.rightCountTv);
            this.myRankItem = findViewById(R.id.lc_p_my_rank_item);
            this.rankTitle = findViewById(R.id.lc_p_ranking_tv);
            // Fixes the user's own rank row at 20 dp, converted to pixels for this screen.
            this.myRankItem.getLayoutParams().height = DisplayUtils.dip2px(getContext(), 20.0f);

            setupRankList();
        }

        /**
         * 初始化答案卡排行列表
         */
        private void setupRankList() {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            this.rankList.setLayoutManager(layoutManager);
            this.adapter = new AnswerRankAdapter();
            this.rankList.setAdapter(this.adapter);
        }

        @Override
        public void onStop() {
            super.onStop();
            // Stops the tick chain when the window stops, so the Handler does not keep updating
            // hidden views.
            cancelMessages();
        }

        @Override
        public void dismiss() {
            // Every dismiss, including the one from destroy, cancels messages, stops the ripple
            // and posts a close report while the context is set.
            super.dismiss();
            cancelMessages();
            this.ripple.stopRippleAnimation();

            if (SignInView.this.context != null) {
                reportEvent(SignInView.this.context.getResources().getString(R.string.event_button_close));
            }
        }

        /**
         * Progress counts down as elapsed time grows. With start 1000 and end 31000 the max is
         * 30000, and at now 11000 the elapsed 10000 leaves progress at 20000.
         */
        private void updateCountdown() {
            long timestamp = System.currentTimeMillis();
            int pass = (int) (timestamp - this.startTime);
            this.countdownBar.setProgress(this.totalDuration - pass);

            // Once the window is over, ticks stop, the finished state is shown and one rank
            // request is queued; nothing schedules MSG_COUNTDOWN again after this.
            if (timestamp >= this.endTime) {
                // 签到倒计时结束
                cancelMessages();
                showSignedState();

                // 1000ms 后请求排行
                this.handler.sendEmptyMessageDelayed(SignInDialog.MSG_RETRY, 1000);
            } else {
                // Whole seconds left, truncated: 12500 ms shows 12, and the last 999 ms show 0.
                int remain = (int) ((this.endTime - timestamp) / 1000);
                this.timeText.setText("倒计时" + remain + "秒");
                // Each tick queues one next tick 16 ms later, until the end branch is taken.
                this.handler.sendEmptyMessageDelayed(SignInDialog.MSG_COUNTDOWN, 16);
            }
        }

        /**
         * Shared by the end of the countdown and by a successful sign-in. It sets finished so
         * later clicks are ignored, and shows only the title of the rank area until ranks arrive.
         * It does not stop the tick chain, so after an early sign-in the ticks go on over the
         * hidden bar until endTime and then request ranks.
         */
        private void showSignedState() {
            this.ripple.stopRippleAnimation();
            this.countdownBar.setVisibility(View.GONE);
            this.timeText.setVisibility(View.GONE);
            finished = true;
            this.signButton.setBackgroundResource(R.drawable.lc_bg_signin1);
            if (signedIn) {
                this.signButton.setText("已签到");
            } else {
                this.signButton.setText("未签到");
            }

            this.rankLayout.setVisibility(View.VISIBLE);
            this.rankList.setVisibility(View.GONE);
            this.myRankItem.setVisibility(View.GONE);
            this.rankTitle.setVisibility(View.VISIBLE);
        }

        /**
         * A parsed reply fills the list and the user's own rank row, or shows the not-ranked text
         * when userRank is absent. A null parse, which Gson returns for an empty string, cancels
         * pending messages and retries after retryCount seconds: 2000 ms the first time, then 3000
         * ms, one second more each time.
         */
        public void showRanks(String json) {
            com.google.gson.Gson codec = new com.google.gson.Gson();

            AnswerRanks ranks = codec.fromJson(json, AnswerRanks.class);
            if (ranks != null) {
                this.rankList.setVisibility(View.VISIBLE);
                this.rankTitle.setVisibility(View.GONE);
                this.myRankItem.setVisibility(View.VISIBLE);
                this.adapter.setData(ranks.questionCardRankLists);
                if (ranks.userRank != null) {
                    this.rankText.setText("" + ranks.userRank.index);
                    this.nameText.setText(ranks.userRank.nickName + "（我）");
                    this.rightCountText.setText(TimeUtils.formatTime(ranks.userRank.createTime));
                } else {
                    this.rankText.setText("未上榜");
                    this.rightCountText.setText("--");
                }
            } else {
                cancelMessages();
                this.retryCount++;
                this.handler.sendEmptyMessageDelayed(SignInDialog.MSG_RETRY, (long) (this.retryCount * 1000));
            }
        }

        /**
         * 显示签到结果
         */
        public void showSignInResult(boolean signedIn) {
            // Success records signedIn and switches to the finished state early. Failure shows a
            // centered toast and enables the button again, since the click disabled it.
            if (signedIn) {
                this.signedIn = true;
                showSignedState();
            } else {
                Toast toast = Toast.makeText(SignInView.this.context, "", Toast.LENGTH_LONG);
                toast.setText("签到失败");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                this.signButton.setEnabled(true);
            }
        }

        /**
         * 开始签到倒计时
         */
        public void startCountdown(long startTime, long endTime, String source) {
            // Resets every per-activity field so a reused dialog starts fresh: button text and
            // background, rank area hidden, flags cleared and retries back to 1.
            this.show();
            this.ripple.startRippleAnimation();
            this.signButton.setText("签到");
            this.retryCount = 1;
            this.rankLayout.setVisibility(View.GONE);
            this.signButton.setEnabled(true);
            this.countdownBar.setVisibility(View.VISIBLE);
            this.timeText.setVisibility(View.VISIBLE);

            // An empty source leaves nameText unchanged.
            if (!StringUtils.isEmpty(source)) {
                this.nameText.setText(source);
            }

            this.signButton.setBackgroundResource(R.drawable.lc_bg_signin);
            this.signedIn = false;
            this.finished = false;

            // When start and end match the previous call, the bar settings are kept.
            if (this.startTime != startTime || this.endTime != endTime) {
                this.startTime = startTime;
                this.endTime = endTime;
                // For example, start 1000 and end 31000 give 30000, and the bar starts full.
                this.totalDuration = (int) (this.endTime - this.startTime);
                this.countdownBar.setMax(this.totalDuration);
                this.countdownBar.setProgress(this.totalDuration);
            }

            // Queued messages are cleared first, so only one tick chain runs.
            cancelMessages();
            updateCountdown();
        }

        /**
         * 上报事件
         */
        private void reportEvent(String itemName) {
            // Posts a LiveRoomClickEvent with the sign-in seat name and the given item name; the
            // last argument is null.
            de.greenrobot.event.EventBus.getDefault().post(new LiveRoomClickEvent(
                    "LiveRoomClick",
                    SignInView.this.context.getResources().getString(R.string.event_belong_seat_signin),
                    itemName,
                    null));
        }
    }
}
