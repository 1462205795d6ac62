/*
 * Hosts a live classroom screen: it initializes the shared LiveManager from the launch intent,
 * builds the presenters once, and then creates, shows and tears down view sets as the screen
 * switches between portrait and landscape. updateScreenOrientation tracks the current orientation
 * in screenOrientation; on each change it removes one orientation's fragments, adds the other's
 * and, when forced, also attaches the dialog views and the course, whiteboard and camera app
 * views. Portrait start-up defers most of that work through a delayed handler message that reaches
 * onLiveStart. EventBus handlers and public bridge methods route quitting, orientation requests,
 * sharing, payment, the course center and external app links to the LivePlugin, the latter through
 * picture-in-picture or a float window service. releaseAll, guarded by the released flag, tears
 * everything down once, whether it is reached from finish() or onDestroy().
 */
package com.zaltenex.edu;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.PictureInPictureParams;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.edu.app.camera.view.TeacherCameraView;
import com.zaltenex.edu.app.course.CourseView;
import com.zaltenex.edu.app.deskshare.DeskShareView;
import com.zaltenex.edu.app.preview.PreviewView;
import com.zaltenex.edu.app.whiteboard.WhiteboardView;
import com.zaltenex.edu.base.model.LiveEventModel;
import com.zaltenex.edu.module.actionbar.view.ActionBarView;
import com.zaltenex.edu.module.discuss.view.DiscussView;
import com.zaltenex.edu.module.discuss.widget.DiscussMarqueeNotice;
import com.zaltenex.edu.module.floatwindow.FloatWindowService;
import com.zaltenex.edu.module.notice.view.NoticeView;
import com.zaltenex.edu.module.slide.view.SlideView;
import com.zaltenex.edu.module.tabbar.view.TabBarView;
import com.zaltenex.edu.module.teacherinfo.view.TeacherInfoView;
import com.zaltenex.edu.module.title.view.TitleView;
import com.zaltenex.edu.module.toolbar.view.ToolbarView;
import com.zaltenex.edu.module.whiteboardthumb.view.WhiteboardThumbView;
import com.zaltenex.ghost.utils.RomUtils;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.im.MessageService;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardService;

import de.greenrobot.event.EventBus;
import lib.live.common.app.AppHolder2;
import app.html.util.WeakHandler;
import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;
import lib.live.common.state.ActivityState;
import app.live.common.display.Orientation;
import lib.live.common.thirdparty.model.PayRequest;
import lib.live.common.thirdparty.model.ShareChannel;
import lib.live.common.thirdparty.model.ShareContent;
import lib.live.common.ui.activity.BaseActivity;
import lib.live.common.utils.FileUtils;
import lib.live.common.utils.ImageLoader;
import lib.live.common.utils.PermissionUtils;
import lib.live.common.utils.QrCodeUtils;
import lib.live.edu.AppInfo;
import lib.live.edu.AppUtils;
import lib.live.edu.AudioController;
import lib.live.edu.LiveManager;
import lib.live.edu.LivePlugin;
import lib.live.edu.LiveRoomTracker;
import app.push.Logger;
import lib.live.edu.app.AppType;
import f.j.c.l.ImageOptions;
import lib.live.edu.app.ViewManager;
import app.classroom.camera.presenter.TeacherCameraPresenter;
import f.j.c.l.reconnect.ReconnectPresenter;
import f.j.c.l.liveclass.LiveClassPresenter;
import f.j.c.l.preview.PreviewPresenter;
import f.j.c.l.whiteboard.WhiteboardPresenter;
import lib.live.edu.base.component.ComponentType;
import f.j.c.m.b.LiveRoomClickEvent;
import app.ads.AdComponent;
import app.answercard.AnswerCardComponent;
import app.assistant.AssistantComponent;
import app.live.classroom.view.camera.CameraController;
import lib.live.edu.component.conversation.IConversationComponent;
import lib.live.edu.component.courseware.ICoursewareComponent;
import lib.live.edu.component.goods.IGoodsComponent;
import app.mic.MicComponent;
import app.notice.NoticeComponent;
import app.quality.QualityComponent;
import com.live.room.component.discuss.DiscussComponent;
import app.share.ShareComponent;
import lib.live.edu.component.status.monitor.StatusMonitor;
import app.teacherinfo.TeacherInfoComponent;
import app.viewstate.holder.ViewStateComponent;
import app.viewstate.holder.OrientationHolder;
import app.viewstate.event.OrientationEvent;
import app.viewstate.event.OrientationRequestEvent;
import app.viewstate.event.PlaceholderEvent;
import app.whiteboard.WhiteboardComponent;
import app.actionbar.contract.ActionBarPresenter;
import com.zaltenex.edu.ad.view.AdPresenter;
import com.zaltenex.edu.ad.view.AdView;
import f.j.c.p.e.answer.presenter.AnswerCardPresenter;
import assist.ui.AssistPresenter;
import lib.live.edu.module.banner.ui.BannerPresenter;
import lib.live.edu.module.banner.ui.CouponBannerView;
import f.j.c.p.i.camera.CameraControlPresenter;
import f.j.c.p.i.camera.CameraControlView;
import lib.live.edu.module.chat.ui.ChatPresenter;
import lib.live.edu.module.chat.ui.ChatView;
import lib.live.edu.module.classroom.ui.ClassRoomPresenter;
import lib.live.edu.module.classroom.ui.ClassRoomView;
import lib.live.edu.module.consultation.ui.ConsultationPresenter;
import app.consultation.ConsultationView;
import app.coupon.CouponPresenter;
import app.coupon.CouponView;
import app.discuss.mvp.DiscussPresenter;
import lib.live.edu.module.floatwindow.FloatWindowHelper;
import app.gesture.GesturePresenterImpl;
import app.gesture.GestureViewImpl;
import app.goods.event.GoodsShowEvent;
import app.goods.GoodsPresenterImpl;
import app.goods.GoodsViewImpl;
import lib.live.edu.module.main.event.ActionEvent;
import lib.live.edu.module.main.event.ActivityStateEvent;
import lib.live.edu.module.main.event.ExitEvent;
import lib.live.edu.module.main.event.OpenAppEvent;
import lib.live.edu.module.main.event.OpenCourseCenterEvent;
import lib.live.edu.module.main.event.QuitClassEvent;
import lib.live.edu.module.main.event.ReenterClassEvent;
import lib.live.edu.module.note.ui.NotePresenter;
import lib.live.edu.module.note.ui.NoteView;
import app.notice.ui.NoticePresenter;
import app.portrait.ui.PortraitLayoutView;
import app.portrait.ui.PortraitPresenter;
import lib.live.edu.module.quality.ui.QualityPresenter;
import lib.live.edu.module.quality.ui.QualityView;
import lib.live.edu.module.rank.ui.RankPresenter;
import lib.live.edu.module.rank.ui.RankView;
import app.rank.RankModule;
import com.zaltenex.edu.share.event.ShareContentEvent;
import com.zaltenex.edu.share.view.SharePresenter;
import com.zaltenex.edu.share.view.ShareView;
import lib.live.edu.module.side.ui.SidePresenter;
import lib.live.edu.module.side.ui.SideView;
import f.j.c.p.signal.SignalComponent;
import f.j.c.p.signal.view.SignalPresenter;
import f.j.c.p.signal.view.SignalView2;
import f.j.c.p.signin.ui.SignInPresenter;
import f.j.c.p.signin.ui.SignInView;
import lib.live.edu.module.slide.event.PipChangedEvent;
import lib.live.edu.module.slide.presenter.RoomChatPresenter;
import chat.panel.ChatPanelPresenter;
import lib.live.edu.module.teacherinfo.presenter.TeacherInfoPresenter;
import f.j.c.p.i0.team.TeamPopupView;
import f.j.c.p.i0.team.TeamPresenter;
import app.chat.event.DialogResultEvent;
import app.chat.textinput.TextInputPresenter;
import app.chat.textinput.TextInputView;
import lib.live.edu.module.titlebar.presenter.TitleBarPresenter;
import app.title.TitlePresenter;
import lib.live.edu.module.whiteboardthumb.presenter.WhiteboardThumbPresenter;
import lib.live.edu.service.course.ICourseService;
import app.rtc.agora.MediaController;
import app.ui.dialog.DialogConfig;
import app.media.MediaEvent;
import app.metrics.keys.EnvironmentMetrics;

/**
 * Every view and presenter is kept in a public field. Each add or remove helper nulls a field
 * after destroying its object, and the show helpers test for null to decide whether a view must be
 * created again.
 */
public class EduActivity extends BaseActivity {

    public static final String TAG = "LC:EduActivity";

    /**
     * Process-wide manager reached through INSTANCE. init() in initLiveClass and uninit() in
     * releaseAll bracket its use here, and every service, component, launcher and LivePlugin
     * lookup goes through it.
     */
    public LiveManager liveManager = LiveManager.INSTANCE;
    /**
     * Holds the app views (course, whiteboard, desk share, preview, teacher camera) by AppType so
     * they can all be told about an orientation change at once. releaseAll sets it to null;
     * onConfigurationChanged and onLiveStart check released before they use it.
     */
    public ViewManager viewManager = new ViewManager();

    /**
     * Passed to most dialog-style views, to the title fragment as its listener and to the assist
     * presenter. dismissAll() on it closes open dialogs before picture-in-picture starts, and
     * releaseAll calls release() on it before nulling it.
     */
    public DialogConfig lifecycleManager = new DialogConfig();

    // 当前横竖屏
    public Orientation screenOrientation = Orientation.None;
    /**
     * Holds the result of liveManager.init(). onStart, onResume, onPause, onStop and onDestroy all
     * return early while it is false, because EventBus registration and view setup never happened
     * in that case.
     */
    public boolean initialized = false;
    /**
     * Set at the start of releaseAll. It makes a second releaseAll call return at once (finish()
     * and then onDestroy() both call it), stops pause and stop state events after teardown, and
     * stops a delayed start that arrives late.
     */
    public boolean released = false;
    /**
     * Start-up layout choice made in initLiveClass. When false, the course view loads at once and
     * the other views wait for MSG_DELAYED_INIT; when true, login happens straight away. It keeps
     * its initial true when the orientation had to be requested again.
     */
    public boolean isLandscape = true;

    // 视图
    public View floatView;
    public TabBarView tabBarView;
    public DiscussView discussView;
    public NoticeView noticeView;
    public ConsultationView classBoardView; //咨询
    public TeacherInfoView teacherInfoView;
    public SideView sideView;
    public ToolbarView toolbarView;
    public QualityView qualityView;
    public ChatView chatView;
    public ActionBarView actionBarView;
    public WhiteboardThumbView whiteboardThumbView;
    public TitleView titleView;
    public SlideView slideView;
    public GestureViewImpl gestureView;
    public CameraControlView cameraControlView;
    public GoodsViewImpl goodsView;
    public CouponView couponDialogView;
    public RankView rankView;
    public AdView adView;
    public TextInputView textInputView;
    public TeamPopupView teamPopupView;
    public ShareView shareView;
    public CouponBannerView couponView;
    public NoteView noteView;
    public ClassRoomView classRoomView;
    public PortraitLayoutView portraitLayoutView;
    public WhiteboardView whiteboardView;
    public DeskShareView deskShareView;
    public PreviewView previewView;
    public TeacherCameraView teacherCameraView;
    public CourseView courseView;
    public SignalView2 signalView;
    public SignInView signInView;

    // Presenter
    public TitlePresenter toolbarPresenter;
    public GesturePresenterImpl touchPresenter;
    public GoodsPresenterImpl goodsPresenter;
    public CameraControlPresenter cameraControlPresenter;
    public DiscussPresenter discussPresenter;
    public ConsultationPresenter consultationPresenter;
    public TeacherInfoPresenter teacherInfoPresenter;
    public SidePresenter sidePresenter;
    public QualityPresenter qualityPresenter;
    public ChatPanelPresenter tabBarPresenter;
    public RoomChatPresenter roomChatPresenter;
    public ActionBarPresenter actionBarPresenter;
    public WhiteboardThumbPresenter thumbPresenter;
    public NoticePresenter noticePresenter;
    public TextInputPresenter textInputPresenter;
    public TitleBarPresenter titlePresenter2;
    public AssistPresenter assistPresenter;
    public BannerPresenter bannerPresenter;
    public ClassRoomPresenter classRoomPresenter;
    public PortraitPresenter portraitPresenter;
    public AnswerCardPresenter answerCardPresenter;
    public SharePresenter sharePresenter;
    public RankPresenter rankPresenter;
    public TeamPresenter teamPresenter;
    public AdPresenter adPresenter;
    public ChatPresenter chatPresenter;
    public CouponPresenter couponPresenter;
    public SignalPresenter signalPresenter;
    public NotePresenter notePresenter;
    public SignInPresenter signInPresenter;
    public WhiteboardPresenter whiteboardPresenter;
    public LiveClassPresenter liveClassPresenter;
    public PreviewPresenter previewPresenter;
    public TeacherCameraPresenter teacherCameraPresenter;
    public ReconnectPresenter reconnectPresenter;
    // 是否已经进入后台
    public boolean stoppedInBackground;

    // 进入画中画时是否发出了暂停通知
    public boolean wasInPip;

    /**
     * Delivers the delayed-start message back to the activity that attach() bound it to. Any
     * message code other than MSG_DELAYED_INIT is ignored.
     */
    public static class EduActivityHandler extends WeakHandler<EduActivity> {
        public static final int MSG_DELAYED_INIT = 100;

        public EduActivityHandler() {
            super();
        }

        @Override
        public void handleMessage(EduActivity target, int what) {
            switch (what) {
                case MSG_DELAYED_INIT:
                    target.onLiveStart();
                    break;
            }
        }
    }

    /**
     * Queue for MSG_DELAYED_INIT on the portrait start path. removeMessages runs before every
     * send, so at most one delayed start is pending; releaseAll empties the queue and then sets
     * the field to null.
     */
    public Handler delayHandler = new EduActivityHandler().attach(this);
    /**
     * Analytics payload that updateEventModel builds at the end of initLiveClass. logLiveRoomClick
     * and orientation changes then change it in place.
     */
    public LiveEventModel eventModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracker starts here only if the manager was already initialized; initLiveClass ends
        // the tracker when init fails.
        if (liveManager.mInited) {
            LiveRoomTracker.begin();
        }
        AppHolder2.register(this);
        // 如果异常重启，bundle的所有成员会被载入，同时创建Fragment，如Fragment引用为空会报错
        if (savedInstanceState != null) {
            // The key has to go before super.onCreate, because that is where the framework
            // restores saved fragments.
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole class, and the soft keyboard may neither resize nor
        // pan the layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.lc_activity_liveclass);
        // Stops any float window service started earlier (openAppActivity starts one when it
        // leaves the class) and resets floatWindowShown before the class is set up.
        stopFloatWindow();
        initLiveClass();
        LiveRoomTracker.attach(this);
    }

    /**
     * Runs start-up in this order: manager init, EventBus registration, views, presenters,
     * orientation. The order matters because the presenters must exist before
     * updateScreenOrientation hands them to the views it creates.
     */
    private void initLiveClass() {
        stoppedInBackground = false;
        wasInPip = false;
        long start = System.currentTimeMillis();
        initialized = liveManager.init(this, getIntent());
        // On failure the activity finishes at once; finish() still runs releaseAll, and every
        // later lifecycle callback sees initialized false and returns.
        if (!initialized) {
            finish();
            LiveRoomTracker.end();
            return;
        }

        Logger.debug(TAG, "onCreate");
        // Registration happens only after a successful init; releaseAll unregisters again.
        EventBus.getDefault().register(this);
        initViews();
        initPresenters();
        Orientation orientation = AppUtils.getOrientation(this);
        // Compares the orientation saved in AppUtils with the one requested for this activity. If
        // they differ, only setRequestedOrientation is issued: screenOrientation stays None,
        // isLandscape stays true and the landscape branch below logs in directly. If they match,
        // updateScreenOrientation runs with force equal to isLandscape, so landscape builds all
        // views now and portrait leaves them to onLiveStart.
        if (!isOrientationMatch(orientation, getRequestedOrientation())) {
            // 当前方向与请求的方向不一致，需要重新设置
            applyOrientation(orientation);
        } else {
            if (orientation == Orientation.Landscape) {
                isLandscape = true;
            } else {
                isLandscape = false;
            }
            updateScreenOrientation(orientation, isLandscape);
        }

        // Registered here and unregistered in releaseAll.
        StatusMonitor.register(this);

        // 竖屏时先加载课程视图，其余视图延迟加载
        if (!isLandscape) {
            // Portrait start-up creates only the course view here, so the class shows something
            // early. showViewsForOrientation later skips it because the field is no longer null.
            if (courseView == null) {
                ViewGroup appParent = (ViewGroup) findViewById(R.id.lc_liveclass_apps);
                courseView = new CourseView(this);
                courseView.setPresenter(reconnectPresenter);
                appParent.addView(courseView);
                viewManager.register(AppType.Course, courseView);
                // Uses screenOrientation, which updateScreenOrientation has just set to Portrait.
                viewManager.onOrientationChanged(screenOrientation);

            }
            // 记录初始化耗时
            long elapse = System.currentTimeMillis() - start;
            // 大于1秒
            if (elapse > 1000) {
                // The delay depends on how long start-up took. For example, an elapse of 1500 ms
                // schedules onLiveStart 1100 ms later, while 300 ms schedules it 600 ms later.
                delayHandler.removeMessages(EduActivityHandler.MSG_DELAYED_INIT);
                delayHandler.sendEmptyMessageDelayed(EduActivityHandler.MSG_DELAYED_INIT, 1100);
            } else {
                delayHandler.removeMessages(EduActivityHandler.MSG_DELAYED_INIT);
                delayHandler.sendEmptyMessageDelayed(EduActivityHandler.MSG_DELAYED_INIT, 600);
            }
        } else {
            // Reached for landscape and for the re-requested orientation. In the matched landscape
            // case, the forced updateScreenOrientation has already built the views, so only login
            // is left.
            liveManager.login();
        }

        // Built last so that isFullScreen reflects the orientation settled above; a None
        // orientation gives false.
        updateEventModel();
    }

    /**
     * Rebuilds eventModel from the launcher info. The numeric ids and the exam fields are turned
     * into text by string concatenation, while the class and lesson names are copied as returned.
     * If there is no launcher, only isFullScreen is set.
     */
    private void updateEventModel() {
        AppInfo appInfo = liveManager.getLauncher();
        eventModel = new LiveEventModel();
        if (appInfo != null) {
            eventModel.classID = "" + appInfo.getClassId();
            eventModel.className = appInfo.getClassName();
            eventModel.CourselessonID = "" + appInfo.getCourseLessonId();
            eventModel.CourselessonName = appInfo.getCourseLessonName();
            eventModel.examinationID = "" + appInfo.getExamIdText();
            eventModel.examinationName = "" + appInfo.getExamName();
        }
        eventModel.isFullScreen = screenOrientation == Orientation.Landscape;
    }

    /**
     * A new launch that arrives while this instance exists first quits the current class, which
     * logs the exit and finishes. It then passes the incoming intent to startActivity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.warn(TAG, "onNewIntent");
        quitClass();
        startActivity(intent);
    }

    /**
     * Applies MAIN_VIDEO_OPTIONS to the two placeholder views and keeps float_layout, which
     * picture-in-picture hides and later restores.
     */
    private void initViews() {
        Logger.info(TAG, "initLayout");

        View imgView = findViewById(R.id.lc_p_main_video_ph);
        ImageLoader.display(imgView, ImageOptions.MAIN_VIDEO_OPTIONS);

        imgView = findViewById(R.id.lc_p_fragment_toolbar);
        ImageLoader.display(imgView, ImageOptions.MAIN_VIDEO_OPTIONS);

        floatView = findViewById(R.id.float_layout);
    }

    /**
     * 初始化所有presenter
     */
    private void initPresenters() {
        Logger.debug(TAG, "initPresenters begin");
        // Presenters are created here once per activity and survive orientation switches; only the
        // release helpers called from releaseAll destroy them. The transaction opened here is
        // committed at the end with no operations added.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        MediaController mediaController = liveManager.getMediaService();
        ICourseService courseService = liveManager.getCourseService();
        SuiteService suiteService = liveManager.getSuiteService();
        InteractiveService interactiveService = liveManager.getInteractiveService();
        WhiteboardService whiteboardService = liveManager.getWhiteboardService();
        ClassRoomService classRoomService = liveManager.getClassRoomService();
        AppInfo appInfo = liveManager.getLauncher();
        MessageService messageService = liveManager.getMessageService();
        // Components are fetched by ComponentType, and several presenters share the same instance;
        // roomChatComponent, for example, goes to the tab bar, discuss and room chat presenters.
        MicComponent micComponent = liveManager.getComponent(ComponentType.Mic);
        DiscussComponent roomChatComponent = liveManager.getComponent(ComponentType.RoomChat);
        AssistantComponent assistantComponent = liveManager.getComponent(ComponentType
                .Assistant);
        IConversationComponent conversationComponent = liveManager.getComponent(ComponentType
                .Conversation);
        NoticeComponent noticeComponent = liveManager.getComponent(ComponentType
                .Notice);
        CameraController cameraComponent = liveManager.getComponent(ComponentType.Camera);
        AnswerCardComponent answerCardComponent = liveManager.getComponent
                (ComponentType.AnswerCard);
        ViewStateComponent viewStateComponent = liveManager.getComponent(ComponentType.ViewState);
        WhiteboardComponent whiteboardComponent = liveManager.getComponent(ComponentType
                .Whiteboard);
        SignalComponent signalComponent = liveManager.getComponent(ComponentType.Signal);
        IGoodsComponent goodsComponent = liveManager.getComponent(ComponentType.Goods);
        QualityComponent qualityComponent = liveManager.getComponent(ComponentType.Quality);
        AdComponent adComponent = liveManager.getComponent(ComponentType.Ad);
        ShareComponent shareComponent = liveManager.getComponent(ComponentType.Share);
        RankModule rankComponent = liveManager.getComponent(ComponentType.Rank);
        ICoursewareComponent coursewareComponent = liveManager.getComponent(ComponentType.Courseware);
        TeacherInfoComponent teacherInfoComponent = liveManager.getComponent(ComponentType.TeacherInfo);

        tabBarPresenter = new ChatPanelPresenter(courseService, viewStateComponent,
                roomChatComponent, teacherInfoComponent, noticeComponent);

        discussPresenter = new DiscussPresenter(appInfo, roomChatComponent, viewStateComponent,
                suiteService, interactiveService, goodsComponent, assistantComponent);

        consultationPresenter = new ConsultationPresenter(this, appInfo, assistantComponent,
                conversationComponent, viewStateComponent);

        teacherInfoPresenter = new TeacherInfoPresenter(appInfo, teacherInfoComponent,
                viewStateComponent);
        sidePresenter = new SidePresenter();

        toolbarPresenter = new TitlePresenter(signalComponent, courseService);

        noticePresenter = new NoticePresenter(noticeComponent, viewStateComponent);

        cameraControlPresenter = new CameraControlPresenter();

        qualityPresenter = new QualityPresenter();

        chatPresenter = new ChatPresenter();

        textInputPresenter = new TextInputPresenter(messageService);

        actionBarPresenter = new ActionBarPresenter();
        thumbPresenter = new WhiteboardThumbPresenter(suiteService, whiteboardService);

        titlePresenter2 = new TitleBarPresenter(courseService, noticeComponent,
                signalComponent, assistantComponent, coursewareComponent, appInfo);

        touchPresenter = new GesturePresenterImpl(this);

        goodsPresenter = new GoodsPresenterImpl(interactiveService, courseService,
                appInfo);

        assistPresenter = new AssistPresenter(suiteService, appInfo,
                this, lifecycleManager);

        couponPresenter = new CouponPresenter(suiteService, appInfo, courseService);

        rankPresenter = new RankPresenter(interactiveService, appInfo);

        // appInfo is used here, and for getUserId below, without a null check, so the launcher
        // must be present by this point.
        adPresenter = new AdPresenter(adComponent, appInfo.getAdSetting());

        teamPresenter = new TeamPresenter(interactiveService);

        sharePresenter = new SharePresenter(shareComponent);

        bannerPresenter = new BannerPresenter(suiteService, noticeComponent,
                goodsComponent);

        roomChatPresenter = new RoomChatPresenter(liveManager.getLauncher(), roomChatComponent,
                suiteService, assistantComponent);

        classRoomPresenter = new ClassRoomPresenter(interactiveService,
                suiteService, whiteboardService, classRoomService);

        portraitPresenter = new PortraitPresenter();

        // The answer card presenter gets the bottom container directly and has no view field of
        // its own; removePortraitFragments releases it.
        ViewGroup answerCardContainer = (ViewGroup) findViewById(R.id.lc_p_liveclass_bottom_view);
        answerCardPresenter = new AnswerCardPresenter(answerCardComponent, rankComponent,
                answerCardContainer, appInfo.getUserId());

        signalPresenter = new SignalPresenter();

        notePresenter = new NotePresenter();

        signInPresenter = new SignInPresenter(interactiveService, appInfo.getUserId());

        whiteboardPresenter = new WhiteboardPresenter(suiteService, whiteboardService,
                courseService);

        liveClassPresenter = new LiveClassPresenter(suiteService);

        previewPresenter = new PreviewPresenter(courseService, cameraComponent, mediaController);

        teacherCameraPresenter = new TeacherCameraPresenter(mediaController, courseService,
                suiteService);

        // Drives the course view, whether initLiveClass or showViewsForOrientation created it.
        reconnectPresenter = new ReconnectPresenter(courseService, suiteService);

        ft.commit();
        Logger.debug(TAG, "initPresenters end");
    }

    @Override
    public void onStart() {
        super.onStart();

        // 如果没有初始化
        if (!initialized) {
            return;
        }
        // Reports the app as foreground in the environment metric; onStop reports background.
        MediaEvent.create()
                .setEventName("Environment")
                .addParam(EnvironmentMetrics.Host.APP.getKey(), "foreground")
                .postStopEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared before the initialized check, so returning to the foreground always resets it.
        // onPictureInPictureModeChanged reads it to tell a PiP window closed in the background
        // from a normal PiP exit.
        this.stoppedInBackground = false;
        // 没有初始化，则不会注册到EventBus
        if (!initialized) {
            return;
        }

        Logger.debug(TAG, "onResume");
        // Modules learn of resume through an ActivityStateEvent. Pause and stop follow the same
        // pattern but are skipped once the activity is released.
        EventBus.getDefault().post(new ActivityStateEvent(ActivityState.RESUME));
        LivePlugin livePlugin = liveManager.getLivePlugin();
        if (livePlugin != null) {
            livePlugin.onResumed(this);
        }

        // 小窗体，打开App
        if ((pendingAppLink) && pendingAppUrl.startsWith("app://")) {
            // pendingAppLink is set by the float window permission dialog. On return, if
            // permission was granted, the link opens with the float window, which also quits the
            // class; otherwise the float window service that the dialog started is stopped.
            if (PermissionUtils.hasFloatWindowPermission(this)) {
                openAppActivity(pendingAppUrl, true);
            } else {
                stopFloatWindow();
            }
            Logger.debug(TAG, "onResume : " + pendingAppUrl);
            // Cleared so the pending link is handled on one resume only.
            pendingAppLink = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // 没有初始化，则不会注册到EventBus
        if (!initialized) {
            return;
        }

        Logger.debug(TAG, "onPause");
        // Skipped after release: finish() runs releaseAll before the framework's pause and stop
        // callbacks arrive.
        if (!released) {
            EventBus.getDefault().post(new ActivityStateEvent(ActivityState.PAUSE));
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // 如果没有初始化
        if (!initialized) {
            return;
        }

        // When picture-in-picture ends while this is set, the PiP window was closed in the
        // background and the class is quit.
        this.stoppedInBackground = true;
        MediaEvent.create()
                .setEventName("Environment")
                .addParam(EnvironmentMetrics.Host.APP.getKey(), "background")
                .postStopEvent();

        Logger.debug(TAG, "onStop");
        if (!released) {
            EventBus.getDefault().post(new ActivityStateEvent(ActivityState.STOP));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 如果没有初始化
        if (!initialized) {
            return;
        }

        Logger.debug(TAG, "onDestroy");
        // Returns at once if finish() already released; the plugin is told of the destruction in
        // either case.
        releaseAll();
        LivePlugin livePlugin = liveManager.getLivePlugin();
        if (livePlugin != null) {
            livePlugin.onDestroyed(this);
        }
    }

    /**
     * Hides float_layout while in picture-in-picture and records in wasInPip whether playback was
     * running on entry. A PipChangedEvent with first argument false is posted on entry and one
     * with true on exit, but only when playback had been running.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // 在后台时关闭画中画窗口，直接退出课堂
        if (stoppedInBackground && !isInPictureInPictureMode) {
            // Closing the PiP window while the activity is stopped ends the class instead of
            // restoring the layout.
            quitClass();
            return;
        }
        AppUtils.inPictureInPicture = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            floatView.setVisibility(View.GONE);
            // wasInPip is true only when playback was running on entry, so the exit event always
            // follows a matching entry event.
            wasInPip = AppUtils.isPlaying(this);
            if (wasInPip) {
                EventBus.getDefault().post(new PipChangedEvent(false, true));
            }
        } else {
            if (wasInPip) {
                EventBus.getDefault().post(new PipChangedEvent(true, true));
                wasInPip = false;
            }
            floatView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Touches go to the gesture presenter. Once releaseAll has destroyed and nulled it, every
     * touch is reported as unhandled.
     */
    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        if (touchPresenter != null) {
            return touchPresenter.handleTouch(event);
        }
        return false;
    }

    /**
     * Results reach only the consultation view, and only while it is showing; the base class is
     * not called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (classBoardView != null && classBoardView.isShowing()) {
            classBoardView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back never finishes directly: it asks for confirmation, and confirming calls quitClass.
     */
    @Override
    public void onBackPressed() {
        Logger.debug(TAG, "onBackPressed");
        showQuitDialog();
    }

    /**
     * Teardown runs synchronously here, before super.finish(). When onDestroy later calls
     * releaseAll, the released flag makes it return at once.
     */
    @Override
    public void finish() {
        releaseAll();
        super.finish();
    }

    /**
     * Maps the new configuration to an Orientation. A landscape configuration gives Landscape, and
     * so does a portrait configuration while in picture-in-picture on a device that supports it.
     * Any exception, including one from rebuilding views, is logged and swallowed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (released) {
                return;
            }
            Logger.info(TAG, "onConfigurationChanged " + newConfig.orientation);
            ImageOptions.applyDisplay(this);

            Orientation nowOrientation = Orientation.Portrait;
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                nowOrientation = Orientation.Landscape;
            } else if (RomUtils.isPipSupported() && isInPictureInPictureMode()) {
                nowOrientation = Orientation.Landscape;
            }
            updateScreenOrientation(nowOrientation, true);
        } catch (Exception e) {
            Logger.warn(TAG, "onConfigurationChanged with exception: " + e.getMessage());
        }
    }

    /**
     * Switches view sets when the orientation changes. The same orientation returns early, except
     * that in picture-in-picture the view manager is notified again. Portrait removes the
     * landscape fragments and adds the portrait ones, and landscape does the reverse with
     * releaseViews(false) and showLandscapeViews; presenters are kept in both cases.
     */
    private void updateScreenOrientation(Orientation orientation, boolean force) {
        Logger.debug(TAG, "updateScreenOrientation " + orientation);
        if (screenOrientation == orientation) {
            if (RomUtils.isPipSupported() && isInPictureInPictureMode()) {
                viewManager.onOrientationChanged(orientation);
            }
            return;
        }
        screenOrientation = orientation;
        // 更新全局横竖屏
        OrientationHolder.setOrientation(orientation);

        // screen gets its value from whichever branch runs and is reported below; it stays empty
        // if the orientation is neither value.
        String screen = "";
        if (screenOrientation == Orientation.Portrait) {
            removePortraitViews(false);
            showPortraitViews();
            // Of the two slots for the current orientation, the camera slot is bound and the
            // screen slot unbound.
            AudioController.getInstance().bindSlot(ImageOptions.PORTRAIT_CAMERA);
            AudioController.getInstance().unbindSlot(ImageOptions.PORTRAIT_SCREEN);
            screen = "portrait";
        }
        if (screenOrientation == Orientation.Landscape) {
            releaseViews(false);
            showLandscapeViews();
            AudioController.getInstance().bindSlot(ImageOptions.LANDSCAPE_CAMERA);
            AudioController.getInstance().unbindSlot(ImageOptions.LANDSCAPE_SCREEN);
            screen = "landscape";
        }

        MediaEvent.create()
                .setEventName("Environment")
                .addParam(EnvironmentMetrics.Host.Ui.ORIENTATION.getKey(), screen)
                .postStopEvent();

        // force is false only on the portrait path of initLiveClass, where onLiveStart later
        // performs the same three steps; onConfigurationChanged always forces.
        if (force) {
            attachPresenters();
            // 显示其他功能视图
            showViewsForOrientation(orientation);
            EventBus.getDefault().post(new OrientationRequestEvent(orientation));
        }

        // eventModel is still null during the first call from initLiveClass, because
        // updateEventModel runs after it.
        if (eventModel != null) {
            eventModel.isFullScreen = screenOrientation == Orientation.Landscape;
        }
    }

    /**
     * Cancelable confirmation dialog: cancel does nothing, and confirm quits the class.
     */
    private void showQuitDialog() {
        CommonDialogView.Builder builder = new CommonDialogView.Builder(
                new Dialog(this, R.style.lc_dialog_fullscreen_dim)
        ).setLayout(R.layout.lc_dlg_common_5).setMessage("您是否要退出课堂？")
                .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Logger.debug(TAG, "did confirm quit class");
                        quitClass();
                    }
                });
        builder.setCancelable(true).show();
    }

    /**
     * 释放横屏用的视图，all为true时同时释放对应的Presenter
     */
    private void removePortraitViews(boolean all) {
        // Removes the landscape fragments (action bar, thumbnail, title, slide) and the gesture
        // view. With all false, as on a switch to portrait, the presenters survive for reuse; with
        // all true, from releaseAll, they are destroyed too.
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (removeView(actionBarView, ft)) {
            actionBarView = null;
        }
        // A field is nulled only when removeView or releasePresenter reports that it acted. A
        // later show call then recreates the view, and a second release skips it.
        if (all && releasePresenter(actionBarPresenter)) {
            actionBarPresenter = null;
        }

        if (removeView(whiteboardThumbView, ft)) {
            whiteboardThumbView = null;
        }
        if (all && releasePresenter(thumbPresenter)) {
            thumbPresenter = null;
        }

        if (removeView(titleView, ft)) {
            titleView = null;
        }

        if (all && releasePresenter(titlePresenter2)) {
            titlePresenter2 = null;
        }

        if (removeView(slideView, ft)) {
            slideView = null;
        }

        if (all && releasePresenter(roomChatPresenter)) {
            roomChatPresenter = null;
        }

        if (removeView(gestureView, ft)) {
            gestureView = null;
        }

        if (all && releasePresenter(touchPresenter)) {
            touchPresenter = null;
        }

        // commitAllowingStateLoss lets the removal go through even after state was saved; any
        // exception from the commit is printed and ignored.
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Destroys the dialog-style views built by attachPresenters, together with their presenters,
     * without an all flag; it is called only from releaseAll. By then releaseViews(true) has
     * already destroyed and nulled consultationPresenter, so its release here is skipped.
     */
    private void removePortraitFragments() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (removeView(goodsView, ft)) {
            goodsView = null;
        }
        if (releasePresenter(goodsPresenter)) {
            goodsPresenter = null;
        }

        if (releasePresenter(assistPresenter)) {
            assistPresenter = null;
        }

        if (removeView(classBoardView, ft)) {
            classBoardView = null;
        }
        if (releasePresenter(consultationPresenter)) {
            consultationPresenter = null;
        }

        if (removeView(couponDialogView, ft)) {
            couponDialogView = null;
        }
        if (releasePresenter(couponPresenter)) {
            couponPresenter = null;
        }

        if (removeView(rankView, ft)) {
            rankView = null;
        }
        if (releasePresenter(rankPresenter)) {
            rankPresenter = null;
        }

        if (removeView(adView, ft)) {
            adView = null;
        }
        if (releasePresenter(adPresenter)) {
            adPresenter = null;
        }

        if (removeView(teamPopupView, ft)) {
            teamPopupView = null;
        }
        if (releasePresenter(teamPresenter)) {
            teamPresenter = null;
        }

        if (removeView(shareView, ft)) {
            shareView = null;
        }
        if (releasePresenter(sharePresenter)) {
            sharePresenter = null;
        }

        if (removeView(couponView, ft)) {
            couponView = null;
        }
        if (releasePresenter(bannerPresenter)) {
            bannerPresenter = null;
        }

        if (removeView(cameraControlView, ft)) {
            cameraControlView = null;
        }
        if (releasePresenter(cameraControlPresenter)) {
            cameraControlPresenter = null;
        }

        if (removeView(classRoomView, ft)) {
            classRoomView = null;
        }
        if (releasePresenter(classRoomPresenter)) {
            classRoomPresenter = null;
        }

        if (removeView(portraitLayoutView, ft)) {
            portraitLayoutView = null;
        }
        if (releasePresenter(portraitPresenter)) {
            portraitPresenter = null;
        }

        // Has no view field; its container belongs to the layout.
        if (releasePresenter(answerCardPresenter)) {
            answerCardPresenter = null;
        }

        if (removeView(signalView, ft)) {
            signalView = null;
        }
        if (releasePresenter(signalPresenter)) {
            signalPresenter = null;
        }

        if (removeView(noteView, ft)) {
            noteView = null;
        }
        if (releasePresenter(notePresenter)) {
            notePresenter = null;
        }

        if (removeView(signInView, ft)) {
            signInView = null;
        }
        if (releasePresenter(signInPresenter)) {
            signInPresenter = null;
        }

        if (removeView(textInputView, ft)) {
            textInputView = null;
        }
        if (releasePresenter(textInputPresenter)) {
            textInputPresenter = null;
        }

        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Destroys the app views and their presenters, then clears the registrations in viewManager.
     * It is called only from releaseAll, before viewManager is nulled.
     */
    private void removeLandscapeViews() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (removeView(whiteboardView, ft)) {
            whiteboardView = null;
        }
        if (releasePresenter(whiteboardPresenter)) {
            whiteboardPresenter = null;
        }

        if (removeView(deskShareView, ft)) {
            deskShareView = null;
        }
        if (releasePresenter(liveClassPresenter)) {
            liveClassPresenter = null;
        }

        if (removeView(previewView, ft)) {
            previewView = null;
        }
        if (releasePresenter(previewPresenter)) {
            previewPresenter = null;
        }

        if (removeView(teacherCameraView, ft)) {
            teacherCameraView = null;
        }
        if (releasePresenter(teacherCameraPresenter)) {
            teacherCameraPresenter = null;
        }

        if (removeView(courseView, ft)) {
            courseView = null;
        }
        if (releasePresenter(reconnectPresenter)) {
            reconnectPresenter = null;
        }

        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewManager.clear();
    }

    /**
     * Single teardown path. The released flag is set first so that re-entry returns. The steps
     * are: restore PiP listeners, stop a float window only when permission is missing, drop the
     * delayed start, unregister from EventBus and the monitor, destroy views and presenters, and
     * uninit the manager.
     */
    private void releaseAll() {
        Logger.debug(TAG, "try release");
        if (released) {
            return;
        }
        released = true;
        if (wasInPip) {
            EventBus.getDefault().post(new PipChangedEvent(true, true));
            wasInPip = false;
        }
        // With permission granted, a running float window is left running; without it, a window
        // marked as shown is stopped.
        if (!PermissionUtils.hasFloatWindowPermission(this)) {
            if (floatWindowShown) {
                stopFloatWindow();
            }
        }
        Logger.debug(TAG, "do release");
        delayHandler.removeMessages(EduActivityHandler.MSG_DELAYED_INIT);
        delayHandler = null;
        EventBus.getDefault().unregister(this);
        StatusMonitor.unregister(this);

        if (whiteboardThumbView != null) {
            whiteboardThumbView.destroy();
        }
        lifecycleManager.release();
        AppUtils.reset();
        // releaseViews(true) runs first and nulls consultationPresenter before
        // removePortraitFragments reaches it; the app views go last, just before the manager is
        // uninitialized.
        releaseViews(true);
        removePortraitViews(true);
        removePortraitFragments();
        removeLandscapeViews();
        liveManager.uninit();

        lifecycleManager = null;
        viewManager = null;

        screenOrientation = null;
    }

    /**
     * 释放视图
     */
    private void releaseViews(boolean all) {
        // Removes the portrait fragments and dialog views: tab bar, discuss, notice, teacher info,
        // side, toolbar, quality and chat. With all false, on a switch to landscape, the
        // presenters stay for the next portrait switch; with all true they are destroyed,
        // including consultationPresenter, whose view this method does not touch.
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (removeView(tabBarView, ft)) {
            tabBarView = null;
        }
        if (all && releasePresenter(tabBarPresenter)) {
            tabBarPresenter = null;
        }

        if (removeView(discussView, ft)) {
            discussView = null;
        }
        if (all && releasePresenter(discussPresenter)) {
            discussPresenter = null;
        }

        if (removeView(noticeView, ft)) {
            noticeView = null;
        }
        if (all && releasePresenter(noticePresenter)) {
            noticePresenter = null;
        }

        if (all && releasePresenter(consultationPresenter)) {
            consultationPresenter = null;
        }

        if (removeView(teacherInfoView, ft)) {
            teacherInfoView = null;
        }
        if (all && releasePresenter(teacherInfoPresenter)) {
            teacherInfoPresenter = null;
        }

        if (removeView(sideView, ft)) {
            sideView = null;
        }
        if (all && releasePresenter(sidePresenter)) {
            sidePresenter = null;
        }

        if (removeView(toolbarView, ft)) {
            toolbarView = null;
        }
        if (all && releasePresenter(toolbarPresenter)) {
            toolbarPresenter = null;
        }

        if (removeView(qualityView, ft)) {
            qualityView = null;
        }
        if (all && releasePresenter(qualityPresenter)) {
            qualityPresenter = null;
        }

        if (removeView(chatView, ft)) {
            chatView = null;
        }
        if (all && releasePresenter(chatPresenter)) {
            chatPresenter = null;
        }

        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fragments are removed through the caller's transaction and destroyed; plain views are only
     * destroyed. Returns true exactly when the view was non-null, which tells the caller to null
     * its field.
     */
    private boolean removeView(BaseView view, FragmentTransaction ft) {
        boolean needRemove = false;
        if (view != null) {
            if (view instanceof Fragment) {
                ft.remove((Fragment) view);
                view.destroy();
            } else {
                view.destroy();
            }
            needRemove = true;
        }
        return needRemove;
    }

    /**
     * Destroys a non-null presenter and returns true so the caller nulls its field; null gives
     * false.
     */
    private boolean releasePresenter(BasePresenter presenter) {
        boolean needRelease = false;
        if (presenter != null) {
            presenter.destroy();
            needRelease = true;
        }
        return needRelease;
    }

    /**
     * Creates the dialog and popup views on first use and binds each to its presenter from
     * initPresenters. Existing instances are kept, so repeated calls from orientation changes and
     * onLiveStart create nothing new. No fragment is added, so the commit at the end is empty.
     */
    private void attachPresenters() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (goodsView == null) {
            goodsView = new GoodsViewImpl(this, lifecycleManager);
            goodsView.setPresenter(goodsPresenter);
        }

        if (classBoardView == null) {
            classBoardView = new ConsultationView(this, lifecycleManager,
                    liveManager.getLauncher().getConsultationMode());
            classBoardView.setPresenter(consultationPresenter);
        }

        if (couponDialogView == null) {
            couponDialogView = new CouponView(this, lifecycleManager);
            couponDialogView.setPresenter(couponPresenter);
        }

        if (rankView == null) {
            rankView = new RankView(this, lifecycleManager);
            rankView.setPresenter(rankPresenter);
        }

        if (adView == null) {
            adView = new AdView(this, lifecycleManager);
            adView.setPresenter(adPresenter);
        }

        if (teamPopupView == null) {
            teamPopupView = new TeamPopupView(this);
            teamPopupView.setPresenter(teamPresenter);
        }

        if (shareView == null) {
            shareView = new ShareView(this, lifecycleManager);
            shareView.setPresenter(sharePresenter);
        }

        if (couponView == null) {
            View couponBtn = findViewById(R.id.lc_p_btn_coupon);
            View chatBtn = findViewById(R.id.lc_btn_wx);
            View teacherIcon = findViewById(R.id.lc_icon_view);
            TextView goodsBtn = (TextView) findViewById(R.id.lc_btn_goods);
            View noticeLayout = findViewById(R.id.lc_move_notice_layout);
            DiscussMarqueeNotice discussMarqueeNotice = (DiscussMarqueeNotice) findViewById(R.id.lc_marquee_notice);
            // Built over existing layout views with a fixed Portrait orientation, whatever the
            // current orientation is.
            couponView = new CouponBannerView(Orientation.Portrait,
                    teacherIcon, couponBtn, chatBtn, noticeLayout, discussMarqueeNotice,
                    goodsBtn);
            couponView.setPresenter(bannerPresenter);
        }

        if (cameraControlView == null) {
            cameraControlView = new CameraControlView(this, lifecycleManager);
            cameraControlView.setPresenter(cameraControlPresenter);
        }

        if (classRoomView == null) {
            classRoomView = new ClassRoomView(this);
            classRoomView.setPresenter(classRoomPresenter);
        }

        if (portraitLayoutView == null) {
            View bottomBg = findViewById(R.id.lc_p_bottom_bg);
            portraitLayoutView = new PortraitLayoutView(bottomBg);
            portraitLayoutView.setPresenter(portraitPresenter);
        }

        if (signalView == null) {
            signalView = new SignalView2(this);
            signalView.setPresenter(signalPresenter);
        }

        if (noteView == null) {
            noteView = new NoteView(this);
            noteView.setPresenter(notePresenter);
        }

        if (signInView == null) {
            signInView = new SignInView(this, lifecycleManager);
            signInView.setPresenter(signInPresenter);
        }

        if (textInputView == null) {
            textInputView = new TextInputView(this);
            textInputView.setPresenter(textInputPresenter);
        }

        ft.commitAllowingStateLoss();
    }

    /**
     * Adds landscape fragments only where the field is null; the action bar and title start
     * hidden. The gesture view is not a fragment and is only bound to the touch presenter. The
     * commit happens only if something was created, so a repeat call does nothing.
     */
    private void showLandscapeViews() {
        boolean needCommit = false;
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (actionBarView == null) {
            actionBarView = new ActionBarView();
            needCommit = true;
            actionBarView.setPresenter(actionBarPresenter);
            ft.hide(actionBarView);
            ft.add(R.id.lc_liveclass_landscape_action_bar, actionBarView);
        }
        if (whiteboardThumbView == null) {
            whiteboardThumbView = new WhiteboardThumbView();
            needCommit = true;
            whiteboardThumbView.setPresenter(thumbPresenter);
            ft.add(R.id.lc_liveclass_landscape_top, whiteboardThumbView);
        }
        if (titleView == null) {
            titleView = new TitleView();
            titleView.setListener(lifecycleManager);
            needCommit = true;
            titleView.setPresenter(titlePresenter2);
            ft.hide(titleView);
            ft.add(R.id.lc_liveclass_landscape_top, titleView);
        }

        if (slideView == null) {
            slideView = new SlideView();
            needCommit = true;
            slideView.setPresenter(roomChatPresenter);
            ft.add(R.id.lc_l_side_fragment, slideView);
        }

        if (gestureView == null) {
            gestureView = new GestureViewImpl(this);
            needCommit = true;
            gestureView.setPresenter(touchPresenter);
        }

        if (needCommit) {
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * The tab bar, discuss and notice fragments are reused when present, with their presenter set
     * again; discuss and notice start hidden in the shared container. The other views are created
     * on every call, after releaseViews(false) from the previous landscape switch has removed the
     * earlier instances.
     */
    private void showPortraitViews() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (tabBarView == null) {
            tabBarView = new TabBarView();
            tabBarView.setPresenter(tabBarPresenter);
            ft.add(R.id.lc_p_fragment_tab_bar, tabBarView);
        } else {
            tabBarView.setPresenter(tabBarPresenter);
        }
        if (discussView == null) {
            discussView = new DiscussView();
            discussView.setPresenter(discussPresenter);
            ft.add(R.id.lc_p_fragment_discuss_and_consultation, discussView);
            ft.hide(discussView);
        } else {
            discussView.setPresenter(discussPresenter);
        }


        if (noticeView == null) {
            noticeView = new NoticeView();
            noticeView.setPresenter(noticePresenter);
            ft.add(R.id.lc_p_fragment_discuss_and_consultation, noticeView);
            ft.hide(noticeView);
        } else {
            noticeView.setPresenter(noticePresenter);
        }

        teacherInfoView = new TeacherInfoView();
        teacherInfoView.setPresenter(teacherInfoPresenter);
        ft.add(R.id.lc_p_fragment_discuss_and_consultation, teacherInfoView);
        ft.hide(teacherInfoView);
        sideView = new SideView(this, lifecycleManager);
        sideView.setPresenter(sidePresenter);

        toolbarView = new ToolbarView();
        toolbarView.setPresenter(toolbarPresenter);

        ft.add(R.id.lc_p_fragment_toolbar, toolbarView);

        qualityView = new QualityView(this, lifecycleManager);
        qualityView.setPresenter(qualityPresenter);
        chatView = new ChatView(this, lifecycleManager);
        chatView.setPresenter(chatPresenter);

        ft.commitAllowingStateLoss();
    }

    /* Bridge Service */
    public final int openCourseCenter() {
        // Bridge methods return -1 when no LivePlugin is available and otherwise pass the plugin's
        // result code through; this one shows no toast, unlike the share and payment methods.
        LivePlugin livePlugin = liveManager.getLivePlugin();
        if (livePlugin == null) {
            return -1;
        }

        int err = livePlugin.openCourseCenter(this);

        Logger.debug(TAG, "onOpenCourseCenter result: " + err);

        return err;
    }

    /**
     * Fills the organization id, and a missing image, into content before sharing; content is
     * changed in place.
     */
    public final int goWechatShare(ShareContent content) {
        LivePlugin livePlugin = liveManager.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return -1;
        }

        content.setOrgId(liveManager.getLauncher().getOrgId());

        // 用默认的小程序图片
        if (content.getImage() == null) {
            // Default image: a MiniProgram share without an image gets the bundled lc_class_share
            // resource, and any other channel type gets a QR code of the launcher's share URL. An
            // image that is already set is kept.
            if (content.getChannel().getType() == ShareChannel.Type.MiniProgram) {
                content.setImage(FileUtils.readRaw(this, R.raw.lc_class_share));
            } else {
                content.setImage(QrCodeUtils.createQrCode(this, liveManager.getLauncher()
                        .getShareUrl()));
            }
        }

        int err = livePlugin.shareWechat(this, content);
        Logger.debug(TAG, "goWechatShare result: " + err);
        return err;
    }

    public final int goWechatPay(String platform, String appId, String nonceStr, String partnerId,
                                 String prepayId,
                                 String packageValue, String sign) {
        LivePlugin livePlugin = liveManager.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return -1;
        }

        // Wraps the payment fields into a PayRequest tagged with a fixed source string.
        PayRequest payRequest = new PayRequest(platform, appId, nonceStr, partnerId, prepayId,
                packageValue, sign, "from_live_class_sdk");
        int err = livePlugin.payWechat(this, payRequest);

        Logger.debug(TAG, "goWechatPay result: " + err);
        return err;
    }

    public final int goAlipay(String commandJson) {
        LivePlugin livePlugin = liveManager.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return -1;
        }

        // commandJson is forwarded unchanged.
        int err = livePlugin.payAlipay(this, commandJson);

        Logger.debug(TAG, "goAlipay result: " + err);
        return err;
    }

    public final void updateEduToken(boolean klassService, String eduToken) {
        liveManager.updateEduToken(klassService, eduToken);
    }

    /**
     * These getters read straight from the launcher, so they need one to be present.
     */
    public final long getClassId() {
        return liveManager.getLauncher().getClassId();
    }

    public final long getCourseLessonId() {
        return liveManager.getLauncher().getCourseLessonId();
    }

    public final long getExamId() {
        return liveManager.getLauncher().getExamId();
    }

    public final long getClassStartTime() {
        return liveManager.getLauncher().getClassStartTime();
    }

    /**
     * Only the two fixed constants count as a match. Any other requested value, such as
     * unspecified or sensor-based, returns false, and initLiveClass then calls applyOrientation.
     */
    private boolean isOrientationMatch(Orientation orientation, int requestedOrientation) {
        if ((orientation == Orientation.Portrait)
                && (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
            return true;
        } else if ((orientation == Orientation.Landscape)
                && (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
            return true;
        }
        return false;
    }

    /**
     * 设置横竖屏
     *
     * @param orientation 设置的屏幕方向
     * @return 总是返回true
     */
    private boolean applyOrientation(Orientation orientation) {
        // Anything other than Landscape, including None, is requested as portrait and clears
        // AppUtils.orientationFixed. The choice is also saved through AppUtils.saveOrientation.
        Logger.debug(TAG, "setScreenOrientation " + orientation);

        int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (orientation != Orientation.Landscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            AppUtils.orientationFixed = false;
        }
        setRequestedOrientation(requestedOrientation);
        AppUtils.saveOrientation(this, orientation);
        return true;
    }

    /**
     * 创建并注册课件和直播相关的应用视图
     */
    private void showViewsForOrientation(Orientation orientation) {
        // Creates each of the five app views once, stacks them in lc_liveclass_apps in creation
        // order and registers each under its AppType. The orientation call at the end reaches
        // every registered view, including any created earlier.
        ViewGroup appParent = (ViewGroup) findViewById(R.id.lc_liveclass_apps);
        if (whiteboardView == null) {
            whiteboardView = new WhiteboardView(this);
            whiteboardView.setPresenter(whiteboardPresenter);
            appParent.addView(whiteboardView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            viewManager.register(AppType.Other, whiteboardView);
        }
        if (deskShareView == null) {
            deskShareView = new DeskShareView(this);
            deskShareView.setPresenter(liveClassPresenter);
            appParent.addView(deskShareView);
            viewManager.register(AppType.Other, deskShareView);
        }
        if (previewView == null) {
            previewView = new PreviewView(this);
            previewView.setPresenter(previewPresenter);
            appParent.addView(previewView);
            viewManager.register(AppType.Student, previewView);
        }
        if (teacherCameraView == null) {
            teacherCameraView = new TeacherCameraView(this);
            teacherCameraView.setAppType(AppType.Teacher);
            teacherCameraView.setPresenter(teacherCameraPresenter);
            appParent.addView(teacherCameraView);
            viewManager.register(AppType.Teacher, teacherCameraView);
        }
        if (courseView == null) {
            courseView = new CourseView(this);
            courseView.setPresenter(reconnectPresenter);
            appParent.addView(courseView);
            viewManager.register(AppType.Course, courseView);
        }
        viewManager.onOrientationChanged(orientation);
    }

    /**
     * Deferred second half of portrait start-up, reached through MSG_DELAYED_INIT. It performs the
     * same attach, show and request steps as a forced updateScreenOrientation and then logs in. It
     * returns if the activity was released while the message was waiting.
     */
    public void onLiveStart() {
        if (released) {
            return;
        }
        attachPresenters();
        // 显示其他功能视图
        showViewsForOrientation(screenOrientation);
        EventBus.getDefault().post(new OrientationRequestEvent(screenOrientation));
        liveManager.login();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OrientationEvent event) {
        // applyOrientation always returns true, so every OrientationEvent is both applied and
        // logged; the button name depends on the target orientation.
        if (applyOrientation(event.getOrientation())) {
            logLiveRoomClick("LiveRoomClick",
                    getString(R.string.event_belong_seat_live),
                    event.getOrientation() == Orientation.Landscape
                            ? getString(R.string.event_button_live_full)
                            : getString(R.string.event_button_live_protrait),
                    null
            );
        }
    }

    /**
     * Overwrites all four click fields on the shared eventModel before each log, so values from an
     * earlier click are replaced; eventModel must already exist.
     */
    private void logLiveRoomClick(String eventName, String strSeat, String strbtn, String cardType) {
        LivePlugin livePlugin = liveManager.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return;
        }

        eventModel.eventName = eventName;
        eventModel.belongSeat = strSeat;
        eventModel.buttonName = strbtn;
        eventModel.cardType = cardType;

        livePlugin.logEvent(this, eventModel);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ExitEvent event) {
        // A module's request to leave goes through the same confirmation as Back.
        showQuitDialog();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OpenCourseCenterEvent event) {
        Logger.debug(TAG, "OpenCourseCenterEvent");
        // The class is finished first, and then the course center opens through the plugin.
        quitClass();
        openCourseCenter();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(QuitClassEvent event) {
        Logger.debug(TAG, "QuitClassEvent");
        quitClass();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OpenAppEvent event) {
        LivePlugin livePlugin = liveManager.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return;
        }

        // The URL is passed on unchanged, unlike in openAppActivity, which appends lesson and
        // class parameters.
        livePlugin.openAppUrl(this, event.url);
    }


    @SuppressWarnings("unused")
    public void onEventMainThread(ShareContentEvent event) {
        // Routed through goWechatShare, so its default image and -1 result apply; the result is
        // dropped.
        goWechatShare(event.getContent());
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(DialogResultEvent event) {
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ActionEvent event) {
        pendingAppUrl = event.url;
        belongSeatType = event.seatType;
        if (pendingAppUrl.startsWith("app://")) {
            if (RomUtils.isPipSupported()) {
                if (screenOrientation == Orientation.Landscape) {
                    // Posted instead of applied directly, so it takes the same path as a user
                    // request, click log included.
                    EventBus.getDefault().post(new OrientationEvent(Orientation.Portrait));
                }
                final PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
                final PictureInPictureParams params = builder
                        .setAspectRatio(new Rational(16, 9))
                        .build();
                // Dialogs are dismissed and the team and signal presenters are called before PiP
                // starts.
                lifecycleManager.dismissAll();
                if (teamPresenter != null) {
                    teamPresenter.hideTeams();
                }
                if (signalPresenter != null) {
                    signalPresenter.showVeryGood();
                }

                EventBus.getDefault().post(new PlaceholderEvent());
                enterPictureInPictureMode(params);
                // openFloat is false here, so the class is not quit and keeps running in the PiP
                // window while the link opens.
                openAppActivity(pendingAppUrl, false);
            } else if (PermissionUtils.hasFloatWindowPermission(this)) {
                openAppActivity(pendingAppUrl, true);
            } else {
                showFloatWindowPermissionDialog();
            }
        } else if (pendingAppUrl.startsWith("hqclasssdk://open_course_shop")) {
            EventBus.getDefault().post(new GoodsShowEvent());
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LiveRoomClickEvent event) {
        // Modules log clicks through the same shared eventModel.
        logLiveRoomClick(event.eventName, event.belongSeat, event.buttonName, event.cardType);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ReenterClassEvent event) {
        Logger.debug(TAG, "ReenterClassEvent");
        // Finishes this instance before the manager restarts with the new launcher, token and
        // mode.
        quitClass();
        liveManager.restart(this, event.getLauncher(), event.getToken(), event.getMode());
    }

    /**
     * Not cancelable. Confirming sets pendingAppLink so onResume completes the link on return,
     * calls FloatWindowHelper.requestPermission, and starts the float window service at once.
     */
    private void showFloatWindowPermissionDialog() {
        CommonDialogView.Builder builder = new CommonDialogView.Builder(
                new Dialog(EduActivity.this, R.style.lc_dialog_fullscreen_dim)
        ).setLayout(R.layout.lc_dlg_common_5).setMessage("是否前往开启悬浮窗权限？")
                .setNegativeButton("取消", null).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EduActivity.this.pendingAppLink = true;
                                FloatWindowHelper.requestPermission(getApplicationContext());
                                startFloatWindow();
                            }
                        });
        builder.setCancelable(false).show();
    }

    /**
     * floatWindowShown tracks whether startFloatWindow has launched the service. pendingAppUrl and
     * belongSeatType come from the last ActionEvent, and pendingAppLink marks a link waiting for
     * the permission result.
     */
    public boolean floatWindowShown = false;
    public String pendingAppUrl = "";
    public int belongSeatType;
    public boolean pendingAppLink = false;

    /**
     * Starts the service at most once until stopFloatWindow resets the flag, passing the launcher
     * under KEY_LAUNCHER.
     */
    private void startFloatWindow() {
        if (!floatWindowShown) {
            floatWindowShown = true;
            Intent intent = new Intent(getApplicationContext(), FloatWindowService.class);
            intent.putExtra("KEY_LAUNCHER", liveManager.getLauncher());
            intent.setAction("action_service_type");
            startService(intent);
        }
    }

    /**
     * Always resets the flag and asks the service to stop, even if it was never started. It is
     * called at creation, when permission is refused on resume, and during release.
     */
    private void stopFloatWindow() {
        floatWindowShown = false;
        Intent intent = new Intent(getApplicationContext(), FloatWindowService.class);
        intent.setAction("action_stop_service_type");
        stopService(intent);
    }

    /**
     * The exit click is logged before finish(), because finish() runs releaseAll, which calls
     * liveManager.uninit(); the tracker ends afterwards.
     */
    private void quitClass() {
        Logger.debug(TAG, "quitClass");
        // 离开直播间
        logLiveRoomClick("LiveRoomClick",
                getString(R.string.event_belong_seat_live),
                getString(R.string.event_button_live_exit),
                null
        );
        // 退出直播间
        finish();
        LiveRoomTracker.end();
    }

    private int openAppActivity(String url, boolean openFloat) {
        if (openFloat && url.startsWith("app://")) {
            startFloatWindow();
            quitClass();
        }
        LivePlugin livePlugin = liveManager.getLivePlugin();
        if (livePlugin == null) {
            return -1;
        }
        // 增加各参数到url
        long courseLessonId = getCourseLessonId();
        String courseLessonName = liveManager.getLauncher().getCourseLessonName();
        long classId = liveManager.getLauncher().getClassId();
        String className = liveManager.getLauncher().getClassName();

        // Parameters are joined with '&' directly onto url. Example: lesson 12 named "A B" and
        // class 7 named "C" append
        // &referCourselessonID=12&referCourselessonName=A%20B&referclassID=7&referclassName=C.
        // belongSeat then takes one of three labels (belongSeatType 1, 2, or any other value),
        // followed by belongPage and seatNum=1.
        String action = url + "&referCourselessonID=" + courseLessonId
                + "&referCourselessonName=" + Uri.encode(courseLessonName)
                + "&referclassID=" + classId
                + "&referclassName=" + Uri.encode(className)
                + "&belongSeat="
                + (belongSeatType == 1 ? "购物袋" :
                belongSeatType == 2 ? "秒杀闪购" :
                        "走马灯")
                + "&belongPage=直播间"
                + "&seatNum="
                + 1;

        int err = livePlugin.openAppUrl(this, action);
        Logger.debug(TAG, "onOpenAppActivity action: " + action);
        return err;
    }
}
