/*
 * A player control overlay that inflates its own layout and wires top and bottom control bars, a
 * sliding video list, a lecture panel, a speed panel and a definition chooser, passing user
 * actions to listener interfaces set by the host. One PlaybackHandler acts as the clock: it drives
 * the self-repeating progress refresh, hides the bars after 4 seconds, dismisses popups after a
 * delay, and rechecks wifi every 5 minutes. Animation listeners set the flags controllerShowing,
 * controlsAnimating, listAnimating and lectureAnimating, and the click handlers read those flags
 * so that a toggle is not started mid-animation. The child views are looked up in onFinishInflate,
 * and setMediaPlayer must be called before any playback click.
 */
package io.vov.vitamio.caidao;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import base.IVideoPlayer;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.player.R;

import app.html.util.NetworkUtils;
import app.html.util.ToastUtil;
import app.html.util.WeakHandler;

import media.control.view.helper.AnimationHelper;
import app.player.util.TimeFormatter;

import app.playback.VolumeManager;

import app.popup.HomeworkTipsPopup;
import app.popup.LoadingWindow;
import app.popup.SeekBarPopup;
import app.popup.VideoPausePopup;

import io.vov.vitamio.widget.BatteryView;
import io.vov.vitamio.widget.VideoView;

import java.util.Calendar;

public class MediaController extends BaseMediaController implements IVideoPlayer.OnPreparedListener,
        IVideoPlayer.OnBufferingUpdateListener {

    /**
     * Download states returned by ControllerActionListener.onDownloadClick; setCenterDownload
     * shows a tip for 0 through 4 and nothing for DOWNLOAD_STATE_NONE.
     */
    public static final int DOWNLOAD_STATE_NONE = -1;
    public static final int DOWNLOAD_STATE_ADDED = 0;
    public static final int DOWNLOAD_STATE_DOWNLOADING = 1;
    public static final int DOWNLOAD_STATE_FINISHED = 2;
    public static final int DOWNLOAD_STATE_TRIAL = 3;
    public static final int DOWNLOAD_STATE_NO_PERMISSION = 4;

    public final String tag = "MediaController";
    public ControllerTipsView tipsView;
    /**
     * Length in milliseconds of the four bar slide animations and both video list fades; the
     * lecture fades use 1000 ms instead.
     */
    public final long animationDuration = 500L;

    public VideoView mediaPlayer;
    public ControllerActionListener clickCallback;
    /**
     * Total length in milliseconds, refreshed by updateDuration; the seek bar works in whole
     * seconds derived from this value.
     */
    public long duration;
    public Context context;

    // Video Controller Views
    public RelativeLayout topLayout;
    public ImageView backButton;
    public ImageView downloadButton;
    public BatteryView batteryView;
    public TextView timeText;
    public RelativeLayout bottomLayout;
    public SeekBar seekBar;
    public ImageView playPauseButton;
    public ImageView nextButton;
    public TextView feedbackText;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public TextView titleText;
    public LinearLayout goodsModeLayout;
    public TextView askQuestionText;

    public TextView watchLectureText;
    public CheckedTextView videosToggle;
    public View divider1;
    public View divider2;
    public View divider3;
    public View divider4;
    public View keyPointsView;
    public ListView videoListView;
    public LectureView lectureView;

    // Animation
    public TranslateAnimation slideInTopAnim;
    public TranslateAnimation slideOutTopAnim;
    public TranslateAnimation slideInBottomAnim;
    public TranslateAnimation slideOutBottomAnim;
    public ObjectAnimator listFadeInAnim;
    public ObjectAnimator listFadeOutAnim;
    public ObjectAnimator lectureFadeInAnim;
    public ObjectAnimator lectureFadeOutAnim;
    public boolean lectureShowing = false;   // 讲义是否显示
    public boolean listAnimating;             // 视频列表动画中
    /**
     * Only the top bar's slide animations carry controlsAnimListener, so this flag follows the top
     * bar; the bottom bar's animations have the same duration.
     */
    public boolean controlsAnimating;        // 控制栏动画中
    public boolean controllerShowing;        // 是否显示顶部+底部的两个栏目
    public boolean lectureAnimating;         // 讲义动画中
    public boolean lectureMode;              // 是否是讲义模式
    public LectureCallback lectureCallback = null;

    /**
     * While true, refreshProgress returns 0 without touching the UI, and the progress tick leaves
     * the seek bar alone so the user's drag is not overwritten.
     */
    public boolean seekBarTouching;         // 是否正在拖动 seekbar
    /**
     * When true, dragging seeks on every progress change and the music stream is muted during the
     * drag; when false, a single seek happens on release.
     */
    public boolean instantSeeking;// 是否实时跳转
    public AudioManager audioManager;       // 音量
    public int screenWidth;                 // 屏幕宽度
    /**
     * Parallel to PLAY_SPEED_LABELS, so index i in one matches index i in the other; index 1 (1.0)
     * is the default and belongs to speedButton2.
     */
    public static float[] PLAY_SPEEDS = new float[]{0.8f, 1f, 1.2f, 1.3f, 1.5f, 1.7f};
    public static String[] PLAY_SPEED_LABELS = new String[]{"0.8X", "1.0X", "1.2X", "1.3X", "1.5X", "1.7X"};

    public Button reviseSpeedButton;
    public View spaceLine;
    public View speedPanel;
    public Button speedButton1;
    public Button speedButton2;
    public Button speedButton3;
    public Button speedButton4;
    public Button speedButton5;
    public Button speedButton6;

    /**
     * Exactly one speed button is expected to carry the selected state; speedClickListener and
     * resetState move the selection by deselecting this one.
     */
    public Button selectedSpeedButton;
    public DefinitionView definitionView;
    public TextView definitionText;

    public RelativeLayout homeworkPointLayout;
    public VideoPausePopup optionPopup;
    public HomeworkTipsPopup tipsPopup;
    public VideoPauseTipsListener videoPauseTipsListener;
    /**
     * Set by release; the progress tick checks it and stops re-posting itself.
     */
    public boolean released = false;
    public HomeworkListener homeworkListener;

    public static final int DEFINITION_UNSET = -1;
    public static final int DEFINITION_DEFAULT = 0;

    public SeekBarPopup gestureTips;
    public FrameLayout videoTipsLayout;

    /**
     * Message codes handled by PlaybackHandler.handleMessage; several of them are posted with a
     * delay so that a popup or the bars close on their own.
     */
    public static final int MSG_DISMISS_GESTURE = 0;
    public static final int MSG_HIDE_CONTROLLER = 1;
    public static final int MSG_UPDATE_PROGRESS = 2;
    public static final int MSG_HIDE_TIPS = 3;
    public static final int MSG_DISMISS_TIPS = 4;
    public static final int MSG_DISMISS_OPTIONS = 5;
    public static final int MSG_CHECK_NETWORK = 6;
    /**
     * 300000 ms, which is five minutes, between wifi checks in the MSG_CHECK_NETWORK loop.
     */
    public static final int NETWORK_CHECK_DELAY_MS = 300000;

    public PlaybackHandler playbackHandler;
    /**
     * Bars hide 4000 ms after the last scheduleAutoHide call.
     */
    public static final int HIDE_DELAY_MS = 4000;
    public View rootView;
    /**
     * A value of -1 means unset. Otherwise refreshProgress shows this position while the player is
     * paused, and resetState clears it again.
     */
    public long forceShowPosition = -1L;

    public MediaController(Context context) {
        super(context);
        init(context);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Shared by all three constructors. It inflates the layout into this view, builds the slide
     * animations, sets window flags by API level, and creates the handler and the popups.
     * getContext() is cast to Activity, so the view must be created with an Activity context, or
     * the cast throws.
     */
    public void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_media_controller,
                this, true);
        slideInTopAnim = AnimationHelper.createSlideInTop(animationDuration);
        slideOutTopAnim = AnimationHelper.createSlideOutTop(animationDuration);
        slideInBottomAnim = AnimationHelper.createSlideInBottom(animationDuration);
        slideOutBottomAnim = AnimationHelper.createSlideOutBottom(animationDuration);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.context = context;

        final Activity activity = (Activity) getContext();
        // On API 31 and later the system bars are made translucent instead of being hidden with
        // the full-screen flag, and the decor view listener brings the controller back whenever
        // the system bars become visible again.
        if (Build.VERSION.SDK_INT >= 31) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                    showController();
                }
            });
            slideOutTopAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 隐藏导航栏和状态栏
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        } else {
            // On older API levels the window simply goes full screen.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The gesture popup is reused for volume, brightness and seek feedback and is shown
        // centred on this view.
        gestureTips = new SeekBarPopup(context);
        playbackHandler = new PlaybackHandler(this);
        screenWidth = DisplayUtils.getScreenWidth(context);
        tipsPopup = new HomeworkTipsPopup(context);
        optionPopup = new VideoPausePopup(context);
        // The dismiss callback depends on the popup's mode, which showTypedPromptOne, Two and
        // Three set to 1, 2 and 3. Mode 1 calls onPauseTipsHidden, mode 2 calls onPauseTipsShown
        // and mode 3 calls onPauseTipsDismissed; any other mode notifies nobody.
        optionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (videoPauseTipsListener != null) {
                    if (optionPopup.getMode() == 1) {
                        videoPauseTipsListener.onPauseTipsHidden();
                    } else if (optionPopup.getMode() == 2) {
                        videoPauseTipsListener.onPauseTipsShown();
                    } else if (optionPopup.getMode() == 3) {
                        videoPauseTipsListener.onPauseTipsDismissed();
                    }
                }
            }
        });
    }


    public MediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Looks up every child view, builds the video list and lecture animators, labels the speed
     * buttons with 1.0X selected, and then binds the listeners. Methods that touch these fields
     * depend on this having run.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        topLayout = findViewById(R.id.rlyt_controller_top);
        backButton = findViewById(R.id.iv_controller_back);
        downloadButton = findViewById(R.id.iv_controller_download);
        feedbackText = findViewById(R.id.feedback_btn);
        titleText = findViewById(R.id.tv_controller_tittle);
        batteryView = findViewById(R.id.iv_battery_view);
        timeText = findViewById(R.id.tv_controller_time);

        // Invisible rather than gone, so the battery and clock still take up their layout space on
        // API 31 and later.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            batteryView.setVisibility(View.INVISIBLE);
            timeText.setVisibility(View.INVISIBLE);
        }

        videoTipsLayout = findViewById(R.id.video_tips_view);

        bottomLayout = findViewById(R.id.rlyt_controller_bottom);
        seekBar = findViewById(R.id.sbar_controller);
        seekBar.setPadding(0, 0, 0, 0);
        playPauseButton = findViewById(R.id.chk_controller_start);
        nextButton = findViewById(R.id.iv_controller_next);
        currentTimeText = findViewById(R.id.tv_controller_current_time);
        totalTimeText = findViewById(R.id.tv_controller_total_time);
        goodsModeLayout = findViewById(R.id.llyt_mode_goods);
        watchLectureText = findViewById(R.id.tv_controller_watchTxt);
        askQuestionText = findViewById(R.id.tv_controller_ask_question);
        videosToggle = findViewById(R.id.chk_controller_videos);
        divider1 = findViewById(R.id.toolbar_divider1);
        divider2 = findViewById(R.id.toolbar_divider2);
        divider3 = findViewById(R.id.toolbar_divider3);
        divider4 = findViewById(R.id.toolbar_divider4);
        keyPointsView = findViewById(R.id.tv_key_points);
        videoListView = findViewById(R.id.lv_controller_videos);
        tipsView = findViewById(R.id.rlyt_tips_view);
        lectureView = findViewById(R.id.rlyt_lacture_view);
        // All four animators share listAnimListener, which tells them apart by identity. The list
        // fades take 500 ms and the lecture fades take 1000 ms.
        listFadeInAnim = AnimationHelper.createListShowAnimator(context, videoListView, animationDuration);
        listFadeOutAnim = AnimationHelper.createListHideAnimator(context, videoListView, animationDuration);
        listFadeInAnim.addListener(listAnimListener);
        listFadeOutAnim.addListener(listAnimListener);
        lectureFadeInAnim = AnimationHelper.createLectureShowAnimator(context, lectureView, 1000);
        lectureFadeOutAnim = AnimationHelper.createLectureHideAnimator(context, lectureView, 1000);
        lectureFadeInAnim.addListener(listAnimListener);
        lectureFadeOutAnim.addListener(listAnimListener);
        seekBar.setProgress(0);

        reviseSpeedButton = findViewById(R.id.revise_play_speed);
        spaceLine = findViewById(R.id.space_line);
        speedPanel = findViewById(R.id.play_speed_view);
        speedButton1 = findViewById(R.id.play_speed_1);
        speedButton2 = findViewById(R.id.play_speed_2);
        speedButton3 = findViewById(R.id.play_speed_3);
        speedButton4 = findViewById(R.id.play_speed_4);
        speedButton5 = findViewById(R.id.play_speed_5);
        speedButton6 = findViewById(R.id.play_speed_6);
        // Labels come from PLAY_SPEED_LABELS by the same index that speedClickListener uses in
        // PLAY_SPEEDS, so button n stands for index n-1.
        speedButton1.setText(PLAY_SPEED_LABELS[0]);
        speedButton2.setText(PLAY_SPEED_LABELS[1]);
        speedButton3.setText(PLAY_SPEED_LABELS[2]);
        speedButton4.setText(PLAY_SPEED_LABELS[3]);
        speedButton5.setText(PLAY_SPEED_LABELS[4]);
        speedButton6.setText(PLAY_SPEED_LABELS[5]);
        speedButton2.setSelected(true);
        selectedSpeedButton = speedButton2;

        // The revise button shows the current speed label, and its selected state marks whether
        // the speed panel is open, so it starts unselected with the panel closed.
        reviseSpeedButton.setText(PLAY_SPEED_LABELS[1]);
        reviseSpeedButton.setSelected(false);

        definitionView = findViewById(R.id.llyt_definition);
        definitionText = findViewById(R.id.tv_controller_definition);
        homeworkPointLayout = findViewById(R.id.homework_point_view);

        bindClickListeners();
    }

    /**
     * 绑定view的点击事件
     */
    private void bindClickListeners() {
        keyPointsView.setOnClickListener(controlsClickListener);
        backButton.setOnClickListener(controlsClickListener);
        downloadButton.setOnClickListener(controlsClickListener);
        feedbackText.setOnClickListener(controlsClickListener);
        playPauseButton.setOnClickListener(playClickListener);
        nextButton.setOnClickListener(controlsClickListener);
        askQuestionText.setOnClickListener(controlsClickListener);
        watchLectureText.setOnClickListener(controlsClickListener);
        videosToggle.setOnClickListener(controlsClickListener);
        definitionText.setOnClickListener(controlsClickListener);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        lectureView.setLactureOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick();
            }
        });
        speedButton1.setOnClickListener(speedClickListener);
        speedButton2.setOnClickListener(speedClickListener);
        speedButton3.setOnClickListener(speedClickListener);
        speedButton4.setOnClickListener(speedClickListener);
        speedButton5.setOnClickListener(speedClickListener);
        speedButton6.setOnClickListener(speedClickListener);
        reviseSpeedButton.setOnClickListener(reviseSpeedClickListener);
        definitionView.setOnDefinitionClickListener(definitionClickListener);
    }

    /**
     * Dispatches on the clicked view id. Most branches call clickCallback and restart the
     * auto-hide timer, so an interaction keeps the bars on screen for another 4 seconds.
     */
    public OnClickListener controlsClickListener = new OnClickListener() {

        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.iv_controller_back) {
                if (clickCallback != null) {
                    clickCallback.onBackClick(backButton);
                }
            } else if (i == R.id.iv_controller_download) {
                if (clickCallback != null) {
                    // 中央的提示窗口显示对应的提示文案
                    int state = clickCallback.onDownloadClick(downloadButton);
                    setCenterDownload(state);
                    scheduleAutoHide();
                }
            } else if (i == R.id.tv_controller_watchTxt) {
                // Ignored while a lecture fade runs, because the fade's listener switches the
                // lecture view's visibility at its start and end.
                if (lectureAnimating) { // 避免因动画过渡导致的错误
                    return;
                }
                lectureMode = !lectureMode;
                if (clickCallback != null) {
                    clickCallback.onLectureToggle(watchLectureText, lectureMode);
                    if (lectureMode) {
                        showLecture();
                    } else {
                        hideLecture();
                    }
                }

            } else if (i == R.id.chk_controller_videos) {
                // The branch reads the checked state before it is flipped at the end, so unchecked
                // means the list is about to open. Opening cancels the pending hide so the bars
                // stay up and also closes the definition panel; closing restarts the hide timer. A
                // list fade in progress blocks both, and a bar animation in progress blocks
                // opening.
                if (listAnimating) { // 避免因动画过渡导致的错误
                    return;
                }
                if (!videosToggle.isChecked()) {
                    if (controlsAnimating) {
                        return;
                    }
                    videoListView.setVisibility(View.VISIBLE);
                    listFadeInAnim.start();
                    if (playbackHandler.hasMessages(MSG_HIDE_CONTROLLER)) {
                        playbackHandler.removeMessages(MSG_HIDE_CONTROLLER);
                    }
                    definitionView.hide();
                } else {
                    listFadeOutAnim.start();
                    scheduleAutoHide();
                }
                // The checked state is flipped by hand here once the chosen fade has started.
                videosToggle.setChecked(!videosToggle.isChecked());
            } else if (i == R.id.iv_controller_next) {
                if (clickCallback != null) {
                    clickCallback.onNextClick(nextButton);
                    scheduleAutoHide();
                }
            } else if (i == R.id.tv_controller_ask_question) {
                // Playback is paused and the icon updated before the listener is told, so the
                // question is asked against a still frame.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    updatePlayButton(false);
                }
                if (homeworkListener != null) {
                    homeworkListener.onAskQuestion();
                }
            } else if (i == R.id.tv_key_points) {
                if (clickCallback != null) {
                    clickCallback.onKeyPointsClick(v);
                }
            } else if (i == R.id.feedback_btn) {
                if (clickCallback != null) {
                    clickCallback.onFeedback();
                    scheduleAutoHide();
                }
            } else if (i == R.id.tv_controller_definition) {
                // Ignored while the bars slide. If the video list is open it is unchecked and set
                // GONE at once, before its fade-out runs. The hide timer restarts only when the
                // definition panel ends up visible.
                if (controlsAnimating) {
                    return;
                }
                definitionView.toggle(definitionText);
                if (videosToggle.isChecked()) {
                    videosToggle.setChecked(!videosToggle.isChecked());
                    videoListView.setVisibility(View.GONE);
                    listFadeOutAnim.start();
                }
                if (definitionView.getVisibility() == VISIBLE) {
                    scheduleAutoHide();
                }

            }

        }
    };

    /**
     * Buffering start resets the loading tip to 0 percent; onBufferingUpdate then raises it.
     */
    @Override
    public void onBufferStart() {
        showBufferingTips();
    }

    /**
     * Shown by refreshProgress while the player is paused, until resetState sets it back to -1.
     */
    public void setForceShowPosition(long position){
        forceShowPosition = position;
    }

    public void showNextButton() {
        nextButton.setVisibility(View.VISIBLE);
    }

    public void setChangePlaySpeedAvailable(boolean isAvailable) {
        // Null until onFinishInflate has looked up the button.
        if (reviseSpeedButton != null) {
            if (isAvailable) {
                showReviseButton();
            } else {
                hideReviseButton();
            }
        }
    }

    /**
     * Each show and hide pair from here on toggles a toolbar entry together with the divider
     * paired with it in the layout.
     */
    public void showKeyPointsView() {
        keyPointsView.setVisibility(View.VISIBLE);
        divider4.setVisibility(View.VISIBLE);
    }

    public void hideKeyPointsView() {
        keyPointsView.setVisibility(View.GONE);
        divider4.setVisibility(View.GONE);
    }

    public void hideNextButton() {
        nextButton.setVisibility(View.GONE);
    }


    public void showVideosToggle() {
        divider3.setVisibility(View.VISIBLE);
        videosToggle.setVisibility(View.VISIBLE);
    }

    public void hideVideosToggle() {
        divider3.setVisibility(View.GONE);
        videosToggle.setVisibility(View.GONE);
    }

    public void showAskQuestion() {
        divider1.setVisibility(View.VISIBLE);
        askQuestionText.setVisibility(View.VISIBLE);
    }

    public void hideAskQuestion() {
        divider1.setVisibility(View.GONE);
        askQuestionText.setVisibility(View.GONE);
    }

    public void showWatchLecture() {
        watchLectureText.setVisibility(View.VISIBLE);
        divider2.setVisibility(View.VISIBLE);
    }

    public void hideWatchLecture() {
        watchLectureText.setVisibility(View.GONE);
        divider2.setVisibility(View.GONE);
    }


    public void setParagraphHomeworkListener(HomeworkListener listener) {
        homeworkListener = listener;
    }

    /**
     * Starts the five-minute loop only when wifi is connected and no check is already queued, so
     * repeated calls do not stack. PlaybackHandler keeps the loop going while wifi and
     * clickCallback remain.
     */
    public void scheduleNetworkCheck() {
        if (playbackHandler != null) {
            if (playbackHandler.hasMessages(MSG_CHECK_NETWORK)) {
                return;
            }

            boolean hasWifi = NetworkUtils.isWifiConnected(context);
            if (hasWifi) {
                playbackHandler.sendDelayed(playbackHandler.obtainMessage(MSG_CHECK_NETWORK), NETWORK_CHECK_DELAY_MS);
            }
        }
    }

    public ListView getLv() {
        return videoListView;
    }

    public ControllerTipsView getTipsView() {
        return tipsView;
    }

    public FrameLayout getVideoTipsView() {
        return videoTipsLayout;
    }

    /**
     * Does nothing without a lectureCallback. Null content, when mediaPlayer.a() is also false,
     * gives a loading toast; empty content gives a no-lecture toast. Otherwise, if the panel is
     * not visible, it is marked showing, the callback is told, the button is relabelled, the panel
     * fades in and playback pauses. The fade's start makes the view visible and its end hides the
     * bars.
     */
    public void showLecture() {
        if (lectureCallback != null) {
            if (lectureCallback.getLectureContent() == null && !mediaPlayer.a()) {
                ToastUtil.showMessageDefault(getContext(), "亲，讲义正在加载中，请稍候");
                return;
            }
            if (TextUtils.isEmpty(lectureCallback.getLectureContent())) {
                ToastUtil.showMessageDefault(getContext(), "亲，本视频暂无讲义哦");
                return;
            }
            if (lectureView.getVisibility() != VISIBLE) {
                lectureShowing = true;
                lectureCallback.onLectureShown();

                watchLectureText.setText("看视频");
                lectureFadeInAnim.start();

                // 暂停播放
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    updatePlayButton(false);
                }
            }
        }
    }

    /**
     * Acts only when the panel is visible. It fades the panel out, restarts the bar hide timer,
     * and resumes a paused player after 500 ms, halfway through the 1000 ms fade. The view is set
     * GONE when the fade ends.
     */
    public void hideLecture() {
        if (lectureView.getVisibility() == VISIBLE) {
            lectureShowing = false;
            watchLectureText.setText("看讲义");
            lectureFadeOutAnim.start();
            scheduleAutoHide();

            lectureView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        updatePlayButton(true);
                    }
                }
            }, 500);
        }
    }

    public void hideGoodsMode() {
        goodsModeLayout.setVisibility(View.GONE);
    }

    public void hideDownloadButton() {
        downloadButton.setVisibility(View.GONE);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }


    /**
     * Removes any pending hide before posting a new one, so the timer restarts: calls at 0 s and 3
     * s hide the bars at 7 s rather than at 4 s.
     */
    private void scheduleAutoHide() {
        if (playbackHandler.hasMessages(MSG_HIDE_CONTROLLER)) {
            playbackHandler.removeMessages(MSG_HIDE_CONTROLLER);
        }
        playbackHandler.sendMessageDelayed(playbackHandler.obtainMessage(MSG_HIDE_CONTROLLER), HIDE_DELAY_MS);
    }

    public void hideLoading() {
        if (tipsView == null) {
            return;
        }
        tipsView.hideLoadingView();
    }

    public void setTipsNoNetListener(LoadingWindow.NetDisconnectListener netListener) {
        tipsView.setOnNetDisconnectListener(netListener);
    }

    /**
     * Goes through the handler so the hide runs on its thread; the MSG_HIDE_TIPS case returns
     * early when no tip is showing.
     */
    public void hideTipsNow() {
        if (tipsView == null) {
            return;
        }
        playbackHandler.sendEmptyMessage(MSG_HIDE_TIPS);
    }

    public void showLoading() {
        if (tipsView == null) {
            return;
        }
        // Cancels a pending delayed hide from hideTipsDelayed so that it does not close the
        // loading view just shown.
        playbackHandler.removeMessages(MSG_HIDE_TIPS);
        tipsView.showLoadingView();
        tipsView.startLoadingProgress();
    }

    /**
     * 显示控制器
     */
    public void showController() {
        if (!controllerShowing && !controlsAnimating) {
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            slideInTopAnim.setAnimationListener(controlsAnimListener);
            topLayout.startAnimation(slideInTopAnim);
            bottomLayout.startAnimation(slideInBottomAnim);
            seekBar.setEnabled(true);
            getTime();
            controllerShowing = true;
            sendProgressMessage();
            scheduleAutoHide();
        }
    }

    @Override
    public void hideTipsDelayed() {
        // The tips close 500 ms later through MSG_HIDE_TIPS; showLoading and showBufferingTips
        // cancel this.
        playbackHandler.sendEmptyMessageDelayed(MSG_HIDE_TIPS, 500);
    }

    /**
     * Marks the controller released so that a progress tick already in flight stops, drops every
     * pending handler message and destroys the lecture view.
     */
    @Override
    public void release() {
        super.release();
        released = true;
        playbackHandler.removeCallbacksAndMessages(null);
        if (lectureView != null) {
            lectureView.destroy();
        }
    }

    /**
     * Toggles the player first, then defers to the base class.
     */
    @Override
    public void togglePlayPause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        super.togglePlayPause();
    }

    /**
     * Shows both bars at once with no animation, cancelling any slide-out in progress. Unlike
     * showController it does not check controllerShowing first.
     */
    public void showControlsNow() {
        slideOutTopAnim.cancel();
        slideOutBottomAnim.cancel();
        topLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        seekBar.setEnabled(true);
        getTime();
        controllerShowing = true;
        requestProgressUpdate();
        scheduleAutoHide();
    }

    /**
     * No effect while hidden or while a slide runs. controllerShowing becomes false at once, but
     * the bars are set GONE only when the top slide-out ends in controlsAnimListener. The video
     * list, definition panel and speed panel are closed along with the bars.
     */
    public void hideControls() {
        if (controllerShowing && !controlsAnimating) {
            slideOutTopAnim.setAnimationListener(controlsAnimListener);
            topLayout.startAnimation(slideOutTopAnim);
            bottomLayout.startAnimation(slideOutBottomAnim);
            if (videosToggle.isChecked()) {
                videosToggle.setChecked(false);

                listFadeOutAnim.start();
            }
            controllerShowing = false;
            if (definitionView.getVisibility() == VISIBLE) {
                definitionView.toggle(definitionText);
            }
            hideSpeedPanel();
        }
    }

    /**
     * Acts only while the view is attached to a window, which is when getWindowToken is non-null.
     */
    public void dismissTipsPopup() {
        if (getWindowToken() != null) {
            tipsPopup.dismiss();
        }
    }

    /**
     * Centres the popup horizontally over the anchor and puts it 12 dp above it. For an anchor
     * with left 300 and width 100 and a popup of width 200, x = 300 - (100 - 50) = 250, so the
     * popup spans 250 to 450 around the anchor's centre at 350. It is dismissed after 2 seconds.
     */
    public void showTipsAnchored(View anchor) {
        Rect locationRect = new Rect();
        anchor.getGlobalVisibleRect(locationRect);
        int width = locationRect.right - locationRect.left;
        tipsPopup.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, locationRect.left - (tipsPopup.getWidth() / 2 - width / 2), locationRect.top - (tipsPopup.getHeight() + DisplayUtils.dip2px(getContext(), 12)));
        playbackHandler.sendDelayed(playbackHandler.obtainMessage(MSG_DISMISS_TIPS), 2000);

    }

    /**
     * The three typed prompts differ only in the mode they set, and the mode decides which
     * VideoPauseTipsListener method runs when the popup is dismissed.
     */
    public void showTypedPromptOne(String title, String time) {
        optionPopup.setMode(1);
        optionPopup.setTip(title);
        optionPopup.setSecondaryTip(time);
        showOptionPopup();
    }

    public void showTypedPromptTwo(String title, String time) {
        optionPopup.setMode(2);
        optionPopup.setTip(title);
        optionPopup.setSecondaryTip(time);
        showOptionPopup();
    }

    public void showTypedPromptThree(String title, String time) {
        optionPopup.setMode(3);
        optionPopup.setTip(title);
        optionPopup.setSecondaryTip(time);
        showOptionPopup();
    }

    public void dismissOptionPopup() {
        optionPopup.dismiss();
    }

    public boolean isControllerShowing() {
        return controllerShowing;
    }

    public boolean isLectureShowing() {
        return lectureShowing;
    }

    public void hideTips() {
        tipsView.hideAllTips();
    }

    /**
     * 重置状态
     */
    public void resetState() {
        hideControls();
        updatePlayButton(false);
        seekBar.setProgress(0);
        forceShowPosition = -1L;
        setLecture("");
        selectedSpeedButton.setSelected(false);
        reviseSpeedButton.setSelected(false);
        reviseSpeedButton.setText("1.0X");
        selectedSpeedButton = speedButton2;
        selectedSpeedButton.setSelected(true);
    }

    public long getCurrentVideoSecondsLength() {
        // Integer division, so 90500 ms gives 90.
        return duration / 1000;
    }

    /**
     * Returns 0 and changes nothing when there is no player or the user is dragging. While playing
     * it shows the player's position; while paused it shows forceShowPosition if that is set. The
     * seek bar moves only while the bars are shown. The returned millisecond value lets the
     * progress tick align its next run.
     */
    public long refreshProgress() {
        if (mediaPlayer == null || seekBarTouching) {
            return 0;
        }
        long currentPosition = 0;
        if (mediaPlayer.isPlaying()) {
            currentPosition = mediaPlayer.getCurrentPosition();
        } else {
            if (forceShowPosition != -1L) {
                currentPosition = forceShowPosition;
            } else {
                currentPosition = mediaPlayer.getCurrentPosition();
            }
        }

        if (seekBar != null) {
            setSeekBarProgress(currentPosition);
        }
        currentTimeText.setText(TimeFormatter.format(currentPosition));
        updateDuration();
        return currentPosition;
    }

    /**
     * Clears the adjust, download and error tips and cancels a pending tips hide, so only the
     * loading view at 0 percent remains.
     */
    public void showBufferingTips() {
        if (tipsView == null) {
            return;
        }
        tipsView.hideAdjust();
        tipsView.hideDownloadTips();
        tipsView.hideErrorTips();

        playbackHandler.removeMessages(MSG_HIDE_TIPS);
        tipsView.showLoadingView();
        tipsView.setLoading(0);
    }

    @Override
    public void onBufferingUpdate(IVideoPlayer mp, int percent) {
        if (tipsView == null) {
            return;
        }
        tipsView.setLoading(percent);
    }

    /**
     * Hides the loading view and posts an immediate progress tick so the bar catches up after the
     * stall.
     */
    @Override
    public void onBufferEnd() {
        if (tipsView == null) {
            return;
        }
        tipsView.hideLoadingView();
        requestProgressUpdate();
    }

    /**
     * Reads the new duration, zeroes the bar, matches the icon to the player state and starts
     * progress only when playing with the bars shown. The speed label goes back to 1.0X, but the
     * selected speed button is not changed here.
     */
    @Override
    public void onPrepared(IVideoPlayer player) {
        updateDuration();
        seekBar.setProgress(0);
        updatePlayButton(player.isPlaying());
        if (player.isPlaying() && controllerShowing) {
            requestProgressUpdate();
        }
        if (reviseSpeedButton != null) {
            reviseSpeedButton.setText("1.0X");
        }

    }

    /**
     * Toggles the bars on every click and always reports the click as handled; clicks on the
     * lecture view are sent here too.
     */
    @Override
    public boolean performClick() {
        if (controllerShowing) {
            hideControls();
        } else {
            showController();
        }

        return true;
    }

    /**
     * 设置电量
     */
    public void setPower(int power) {
        batteryView.setPower(power);
    }

    public void setLecture(String lecture) {
        // Null until onFinishInflate has run.
        if (lectureView == null) {
            return;
        }
        lectureView.setContentHtml(lecture);
    }

    public void setLectureContent(String first, String second) {
        if (lectureView == null) {
            return;
        }
        lectureView.setContent(first, second);
    }

    /**
     * When all three names are empty the definition button is disabled and removed; otherwise the
     * names go to the panel and the button label follows the selected definition.
     */
    public void setDefinitions(String first, String second, String third, int definition) {
        if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second) && TextUtils.isEmpty(third)) {
            definitionText.setEnabled(false);
            definitionText.setVisibility(View.GONE);
        } else {
            definitionText.setVisibility(View.VISIBLE);
            definitionText.setEnabled(true);
            definitionView.setDefinitions(first, second, third, definition);
            setDefBtnText(definition);
        }
    }

    public void setMediaPlayer(VideoView player) {
        mediaPlayer = player;
    }

    public void setLectureCallback(LectureCallback callback) {
        lectureCallback = callback;
    }

    /**
     * 设置点击事件回调
     */
    public void setMCOnClickListener(ControllerActionListener callback) {
        clickCallback = callback;
    }

    public void setVideoPauseTipsViewEvent(VideoPauseTipsListener listener) {
        videoPauseTipsListener = listener;
    }

    @Override
    public long getCurrentProgress() {
        // Position in milliseconds, or 0 when no player is set.
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getCurrentPosition();
    }

    public void updatePlayButton(boolean isPlaying) {
        // Null before onFinishInflate. The button shows the pause icon while playing and the play
        // icon otherwise.
        if (playPauseButton == null) {
            return;
        }
        if (isPlaying) {
            playPauseButton.setImageResource(R.drawable.selector_controller_pause);
        } else {
            playPauseButton.setImageResource(R.drawable.selector_controller_play);
        }
    }

    /**
     * The seek bar max is in whole seconds, so a duration of 125400 ms gives a max of 125. The
     * base class receives the duration even with no player set, in which case the previous value
     * is passed on.
     */
    public void updateDuration() {

        if (mediaPlayer != null) {
            duration = mediaPlayer.getDuration();
            totalTimeText.setText(TimeFormatter.format(duration));
            float max = (float) duration / 1000;
            seekBar.setMax((int) max);

        }
        super.setTotalTime(duration);
    }

    /**
     * Toggles playback, keeps the icon in step, and restarts the hide timer.
     */
    public OnClickListener playClickListener = new OnClickListener() {

        public void onClick(View v) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                updatePlayButton(false);
            } else {
                mediaPlayer.start();
                updatePlayButton(true);
            }
            scheduleAutoHide();
        }
    };

    /**
     * Progress is in seconds, because max is the duration divided by 1000. It is converted back to
     * milliseconds by ratio: with a duration of 125400 and a max of 125, a progress of 50 seeks to
     * 125400 * 0.4 = 50160 ms.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }

            if (instantSeeking && mediaPlayer != null) {
                mediaPlayer.seekTo((long) (duration * (progress * 1.0 / seekBar.getMax())));
            }
        }

        // Cancels the pending hide so the bars stay up during the drag, and mutes music in instant
        // mode so rapid seeks are silent.
        public void onStartTrackingTouch(SeekBar bar) {
            seekBarTouching = true;
            if (instantSeeking) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
            if (playbackHandler.hasMessages(MSG_HIDE_CONTROLLER)) {
                playbackHandler.removeMessages(MSG_HIDE_CONTROLLER);
            }
        }

        // In non-instant mode it seeks once to the released position and starts a paused player.
        // Both modes then clear the drag flag, refresh progress at once and restart the hide
        // timer.
        public void onStopTrackingTouch(SeekBar bar) {
            if (instantSeeking) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }
            if (!instantSeeking && mediaPlayer != null) {
                mediaPlayer.seekTo((long) (duration * (bar.getProgress() * 1.0 / bar.getMax())));
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    updatePlayButton(true);
                    scheduleAutoHide();
                }
            }
            seekBarTouching = false;
            requestProgressUpdate();
            scheduleAutoHide();
        }
    };

    /**
     * Reacts only to the top bar's animations. When one ends it detaches itself and clears
     * controlsAnimating, and after a slide-out it clears both bars' animations and sets them GONE.
     */
    public Animation.AnimationListener controlsAnimListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            if (animation.equals(slideInTopAnim) || animation.equals(slideOutTopAnim)) {
                controlsAnimating = true;
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation.equals(slideInTopAnim) || animation.equals(slideOutTopAnim)) {
                animation.setAnimationListener(null);
                controlsAnimating = false;
                if (animation.equals(slideOutTopAnim)) {
                    bottomLayout.clearAnimation();
                    bottomLayout.setVisibility(View.GONE);
                    topLayout.clearAnimation();
                    topLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Shared by the list and lecture animators and tells them apart by identity. The lecture view
     * is made visible at the start of either lecture fade so the fade can be seen; the end of the
     * fade-in hides the bars and the end of the fade-out removes the view.
     */
    public Animator.AnimatorListener listAnimListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
            if (animation.equals(listFadeInAnim) || animation.equals(listFadeOutAnim)) {
                listAnimating = true;
            } else if (animation.equals(lectureFadeInAnim) || animation.equals(lectureFadeOutAnim)) {
                lectureView.setVisibility(VISIBLE);
                lectureAnimating = true;
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (animation.equals(listFadeInAnim) || animation.equals(listFadeOutAnim)) {
                listAnimating = false;
                if (animation.equals(listFadeOutAnim)) {
                    videoListView.setVisibility(View.GONE);
                }
            } else if (animation.equals(lectureFadeInAnim)) {
                hideControls();
                lectureAnimating = false;
            } else if (animation.equals(lectureFadeOutAnim)) {
                lectureAnimating = false;
                lectureView.setVisibility(GONE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }
    };

    /**
     * 更新播放进度条
     */
    public void requestProgressUpdate() {
        sendProgressMessage();
    }

    private void sendProgressMessage() {
        playbackHandler.send(playbackHandler.obtainMessage(MSG_UPDATE_PROGRESS));
    }

    public void setProgressToMax() {
        if (seekBar != null) {
            seekBar.setProgress(seekBar.getMax());
        }
    }

    /**
     * Dismisses the gesture popup only while the view is attached to a window.
     */
    private void handleDismissGestureTips() {
        if (getWindowToken() != null) {
            gestureTips.dismiss();
        }
    }

    /**
     * Values 1, 2 and 3 map to the ultra-clear, high and standard labels; any other value leaves
     * the text unchanged.
     */
    private void setDefBtnText(int definition) {
        switch (definition) {
            case 1:
                definitionText.setText(getContext().getString(R.string.definition_ultra_clear));
                break;
            case 2:
                definitionText.setText(getContext().getString(R.string.definition_high));
                break;
            case 3:
                definitionText.setText(getContext().getString(R.string.definition_standard));
                break;
        }
    }

    /**
     * Cases match the DOWNLOAD_STATE constants. States 0 and 2 share the same second line, states
     * 3 and 4 share a headline but have different notices, and -1 or any other value shows
     * nothing.
     */
    private void setCenterDownload(int state) {
        switch (state) {
            case 0:
                tipsView.showDownloadTips("成功加入下载队列\n", getResources().getString(R.string.downlaod_tips2));
                break;
            case 1:
                tipsView.showDownloadTips("视频正在下载中\n", getResources().getString(R.string.downlaod_tips1));
                break;
            case 2:
                tipsView.showDownloadTips("视频已下载完毕\n", getResources().getString(R.string.downlaod_tips2));
                break;
            case 3:
                tipsView.showDownloadTips("无法进行下载\n", getResources().getString(R.string.trying_player_lesson_download_notice));
                break;
            case 4:
                tipsView.showDownloadTips("无法进行下载\n", getResources().getString(R.string.lesson_permission_insufficient_download_notice));
                break;
        }
    }

    /**
     * Shown only while the view is attached to a window. The popup closes after 2 seconds, which
     * fires its dismiss listener.
     */
    private void showOptionPopup() {
        if (getWindowToken() != null) {
            optionPopup.showAtOffset(rootView, 0);
            playbackHandler.sendDelayed(playbackHandler.obtainMessage(MSG_DISMISS_OPTIONS), 2000);
        }
    }

    public void setInstantSeeking(boolean seeking) {
        instantSeeking = seeking;
    }

    /**
     * 显示当前系统时间
     */
    private void getTime() {
        Calendar calendar = Calendar.getInstance();
        int mHour = calendar.get(Calendar.HOUR_OF_DAY); //时
        int mMinute = calendar.get(Calendar.MINUTE); // 分
        String time = mHour + ":" + (mMinute >= 10 ? mMinute : "0" + mMinute);
        timeText.setText(time);
    }

    /**
     * Converts milliseconds to the bar's seconds, so 65999 becomes 65, and skips the update while
     * the bars are hidden.
     */
    private void setSeekBarProgress(long position) {
        if (controllerShowing) {
            seekBar.setProgress((int) position / 1000);
        }

    }

    /**
     * Centred on this view and closed after 1 second; each call queues a further dismiss message.
     */
    private void showGestureTipsPopup() {
        gestureTips.showAtLocation(this, Gravity.CENTER, 0, 0);
        playbackHandler.sendDelayed(playbackHandler.obtainMessage(MSG_DISMISS_GESTURE), 1000);
    }

    /**
     * Shows the volume tips for the given raw volume level.
     *
     * @param currentVolume the new raw volume level
     */
    @Override
    public void setVolumeLevel(float currentVolume) {
        if (tipsView == null) {
            return;
        }
        VolumeManager volumeManager = VolumeManager.getInstance(context);
        int maxVolume = volumeManager.getMaxVolume();
        int newLevel = Math.round(currentVolume / maxVolume * 100);

        if (newLevel == 0) {
            gestureTips.setIconResource(R.drawable.icon_silence);
        } else {
            gestureTips.setIconResource(R.drawable.icon_voice);
        }
        gestureTips.setTitle("音量");
        gestureTips.setProgress(newLevel);
        showGestureTipsPopup();
    }

    /**
     * Shows the brightness tips for the given raw brightness (0-255).
     */
    @Override
    public void setBrightnessLevel(float brightness) {
        if (tipsView == null) {
            return;
        }
        int newLevel = Math.round(Math.round(brightness / 255.0F * 100.0F));
        gestureTips.setIconResource(R.drawable.icon_bright);
        gestureTips.setTitle("亮度");
        gestureTips.setProgress(newLevel);
        showGestureTipsPopup();
    }

    @Override
    public void onGestureSeek(long position, boolean commit) {
        if (mediaPlayer == null) {
            return;
        }
        if (position > mediaPlayer.getDuration()) {
            position = mediaPlayer.getDuration();
        }
        if (position < 0L) {
            position = 0L;
        }
        if (tipsView == null) {
            return;
        }
        tipsView.showSeekTips();
        tipsView.updateSeekTips(position, mediaPlayer.getDuration());
        if (commit) {
            setSeekBarProgress(position);
            seekTo(position);
            hideTipsDelayed();
        }
    }

    @Override
    public void seekTo(long position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public void onControlsVisibilityChange(boolean isShowing) {
    }

    /**
     * Moves the selection to the clicked button, looks up the speed by view id with index 1 as the
     * fallback, passes it to mediaPlayer.a and updates the revise button's label. The panel stays
     * open afterwards.
     */
    public View.OnClickListener speedClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            view.setSelected(true);
            selectedSpeedButton.setSelected(false);
            selectedSpeedButton = (Button) view;
            int id = view.getId();
            float speed = PLAY_SPEEDS[1];
            String speedLabel = PLAY_SPEED_LABELS[1];
            if (id == R.id.play_speed_1) {
                speed = PLAY_SPEEDS[0];
                speedLabel = PLAY_SPEED_LABELS[0];
            } else if (id == R.id.play_speed_2) {
                speed = PLAY_SPEEDS[1];
                speedLabel = PLAY_SPEED_LABELS[1];
            } else if (id == R.id.play_speed_3) {
                speed = PLAY_SPEEDS[2];
                speedLabel = PLAY_SPEED_LABELS[2];
            } else if (id == R.id.play_speed_4) {
                speed = PLAY_SPEEDS[3];
                speedLabel = PLAY_SPEED_LABELS[3];
            } else if (id == R.id.play_speed_5) {
                speed = PLAY_SPEEDS[4];
                speedLabel = PLAY_SPEED_LABELS[4];
            } else if (id == R.id.play_speed_6) {
                speed = PLAY_SPEEDS[5];
                speedLabel = PLAY_SPEED_LABELS[5];
            }
            mediaPlayer.a(speed);
            reviseSpeedButton.setText(speedLabel);

        }
    };

    /**
     * Opens or closes the speed panel according to the revise button's selected state, and
     * restarts the hide timer.
     */
    public OnClickListener reviseSpeedClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            scheduleAutoHide();
            if (reviseSpeedButton.isSelected()) {
                hideSpeedPanel();
            } else {
                showSpeedPanel();
            }
        }
    };

    private void showReviseButton() {
        reviseSpeedButton.setVisibility(VISIBLE);
        reviseSpeedButton.setSelected(false);
    }

    private void hideReviseButton() {
        reviseSpeedButton.setVisibility(GONE);
        hideSpeedPanel();
    }

    /**
     * The speed panel takes the seek bar's place. While the panel is open the bar is INVISIBLE,
     * which keeps its layout space, and closing the panel brings it back.
     */
    private void hideSpeedPanel() {
        reviseSpeedButton.setSelected(false);
        speedPanel.setVisibility(GONE);
        spaceLine.setVisibility(GONE);
        seekBar.setVisibility(VISIBLE);
    }

    private void showSpeedPanel() {
        reviseSpeedButton.setSelected(true);
        speedPanel.setVisibility(VISIBLE);
        spaceLine.setVisibility(VISIBLE);
        seekBar.setVisibility(INVISIBLE);
    }

    /**
     * Does nothing without clickCallback; otherwise the choice is reported and the button label
     * follows it.
     */
    public DefinitionView.DefinitionClickListener definitionClickListener = new DefinitionView.DefinitionClickListener() {
        @Override
        public void onDefinitionClick(int definition) {
            if (clickCallback == null) {
                return;
            }
            clickCallback.onDefinitionSelected(definition);
            setDefBtnText(definition);
        }
    };

    /**
     * An inner class, so handleMessage reads and writes MediaController's fields directly and does
     * not use the owner argument.
     */
    public class PlaybackHandler extends WeakHandler<MediaController> {

        public PlaybackHandler(MediaController owner) {
            super(owner);
        }

        @Override
        public void handleMessage(MediaController owner, Message msg) {
            long pos = 0;
            switch (msg.what) {
                case MSG_DISMISS_GESTURE:
                    handleDismissGestureTips();
                    break;
                case MSG_HIDE_CONTROLLER:
                    hideControls();
                    break;
                // Each tick notifies the homework listener and then re-posts itself, aiming at the
                // next whole second and clamped to between 800 and 1000 ms. A position of 12300
                // gives 700, which is raised to 800; 12050 gives 950. When the bars are hidden pos
                // stays 100, giving 900.
                case MSG_UPDATE_PROGRESS:
                    if (released) {
                        return;
                    }
                    if (homeworkListener != null) {
                        homeworkListener.onHomeworkProgress();
                    }

                    pos = 100;
                    if (controllerShowing && !seekBarTouching) {
                        pos = refreshProgress();
                    }
                    long remaining = Math.max(800, 1000 - pos % 1000);
                    remaining = Math.min(remaining, 1000);
                    sendDelayed(obtainMessage(MSG_UPDATE_PROGRESS), remaining);
                    break;
                case MSG_HIDE_TIPS:
                    // Returns early if the tips view is missing or hidden.
                    if (tipsView == null || !tipsView.isShowing()) {
                        return;
                    }
                    tipsView.hideLoadingView();
                    tipsView.hideDownloadTips();
                    tipsView.hideAdjust();
                    break;
                case MSG_DISMISS_TIPS:
                    dismissTipsPopup();
                    break;
                case MSG_DISMISS_OPTIONS:
                    dismissOptionPopup();
                    break;
                case MSG_CHECK_NETWORK:
                    // Keeps the five-minute loop going only while a callback is set and wifi is
                    // connected; otherwise the chain ends until scheduleNetworkCheck starts it
                    // again.
                    if (clickCallback != null && NetworkUtils.isWifiConnected(context)) {
                        clickCallback.onVideoPlay();
                        playbackHandler.sendDelayed(playbackHandler.obtainMessage(MSG_CHECK_NETWORK), NETWORK_CHECK_DELAY_MS);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Host-side receiver for the bar actions. onDownloadClick must return one of the
     * DOWNLOAD_STATE values, which drives the centre tip, and onVideoPlay is called by the wifi
     * check loop.
     */
    public interface ControllerActionListener {

        void onVideoPlay();

        void onBackClick(View view);

        /**
         * 按下点击了“看讲义”按钮
         *
         * @param textView      "看讲义"那个TextView
         * @param isLectureMode 切换之后的状态 true->讲义打开 false->讲义关闭
         */
        void onLectureToggle(View textView, boolean isLectureMode);

        void onDefinitionSelected(int definition);

        void onFeedback();

        void onLectureTipClick(View view);

        void onKeyPointsClick(View view);

        void onNextClick(View view);

        int onDownloadClick(View downloadButton);

        int getDownloadState(View popupView);
    }

    /**
     * showLecture treats a null getLectureContent result as possibly still loading and an empty
     * one as no lecture; onLectureShown runs just before the fade-in.
     */
    public interface LectureCallback {
        void onLectureShown();

        String getLectureContent();
    }

    /**
     * Called from the option popup's dismiss listener, with the method chosen by the popup's mode.
     */
    public interface VideoPauseTipsListener {
        void onPauseTipsShown();

        void onPauseTipsHidden();

        void onPauseTipsDismissed();
    }

    /**
     * onHomeworkProgress runs on every progress tick, about once a second, even while the bars are
     * hidden; onAskQuestion runs after playback has been paused.
     */
    public interface HomeworkListener {
        void onHomeworkProgress();

        void onAskQuestion();
    }
}
