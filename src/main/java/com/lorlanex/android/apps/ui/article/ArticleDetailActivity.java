/*
 * Shows one article or video by id and lets the user like, collect, share and watch it. onCreate
 * reads the id and source page from the intent, builds the list and the two presenters, then asks
 * the detail presenter for the item. Results come back through the ArticleDetailView and
 * ArticleRecommendView callbacks, which rebuild the adapter as a header, a footer and then any
 * recommended items. articleInfo, stored by onGetArticleDetail, is the shared state that like,
 * collect, share and playback read and update. For video items a VideoPlayerManager is bound to
 * the video container, and isLandscape decides whether back leaves full screen or closes the page.
 */
package com.lorlanex.android.apps.ui.article;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.VideoDefinition;

import com.AppBaseActivity;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.article.entity.ArticleInfo;
import com.lorlanex.android.apps.ui.article.entity.ArticleVideoInfo;
import com.lorlanex.android.apps.ui.home.index.model.ArticleMiddleFullVideoModel;
import com.lorlanex.android.apps.ui.home.index.model.ArticleRightSmallImgModel;
import com.lorlanex.android.apps.video.player.ILPlayListItem;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import modules.common.android.base.log.LogUtils;
import modules.edu.android.account.login.NetworkDialog;
import app.html.util.NetworkUtils;
import modules.edu.android.app.databinding.ActivityArticleDetailBinding;
import modules.edu.android.app.feature.article.adapter.ArticleDetailAdapter;
import modules.edu.android.app.feature.article.model.ArticleFooterModel;
import modules.edu.android.app.feature.article.model.ArticleHeaderModel;
import modules.edu.android.app.feature.article.model.RecommendTitleModel;
import modules.edu.android.app.feature.article.player.VideoPlayerCallback;
import modules.edu.android.app.feature.article.player.VideoPlayerManager;
import modules.edu.android.app.feature.article.presenter.ArticleDetailPresenterImpl;
import modules.edu.android.app.feature.article.presenter.ArticleRecommendPresenterImpl;
import modules.edu.android.app.feature.article.presenter.detail.ArticleDetailPresenter;
import modules.edu.android.app.feature.article.presenter.detail.ArticleDetailView;
import modules.edu.android.app.feature.article.presenter.recommend.ArticleRecommendPresenter;
import modules.edu.android.app.feature.article.presenter.recommend.ArticleRecommendView;
import modules.edu.android.app.feature.article.share.ArticleShareHelper;
import modules.edu.android.app.feature.article.widget.listener.ScrollToTopListener;
import modules.edu.android.app.utils.ArticleStatReporter;
import modules.edu.android.app.utils.LoginManager;
import modules.edu.android.app.utils.NumberFormatUtils;
import modules.edu.android.platform.share.ShareError;
import modules.edu.android.platform.utils.NotchUtils;
import app.html.util.ToastUtil;
import modules.edu.android.router.LoginLauncher;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serves as the view for both presenters and as the click listener for the bottom-bar buttons, so
 * every bottom-bar tap is routed through onClick.
 */
public class ArticleDetailActivity extends AppBaseActivity implements ArticleDetailView, View.OnClickListener, ArticleRecommendView {
    public ActivityArticleDetailBinding binding;
    public ArticleDetailPresenter presenter;
    public ArticleRecommendPresenter statPresenter;

    /**
     * Defaults to 0 when the intent carries no articleId extra.
     */
    public int articleId;
    public ArticleDetailAdapter adapter;

    public f.k.a.b skeletonScreen;


    /**
     * Null when start was given a null or empty source page, because start then leaves the extra
     * out.
     */
    public String fromPage;
    /**
     * Null until the first successful detail load. The click handlers check for null, but the
     * update views and success callbacks assume it is already set.
     */
    public ArticleInfo articleInfo;

    /**
     * Created lazily on the first share and kept so that onKeyDown can close an open share panel.
     */
    public ArticleShareHelper shareHelper;


    /**
     * Puts articleId in the intent and adds fromPage only when it is non-empty.
     */
    public static void start(Context context, int articleId, String fromPage) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("articleId", articleId);
        if (!TextUtils.isEmpty(fromPage)) {
            intent.putExtra("fromPage", fromPage);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before the intent is read and the list is built, because
        // every later step reaches views through it.
        binding = ActivityArticleDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        articleId = getIntent().getIntExtra("articleId", 0);
        fromPage = getIntent().getStringExtra("fromPage");
        initRecyclerView();
        presenter = new ArticleDetailPresenterImpl();
        presenter.onAttach(this);
        statPresenter = new ArticleRecommendPresenterImpl();
        statPresenter.onAttach(this);

        // The title-bar back button goes through the same callback as the player's back button. In
        // landscape it returns to portrait; otherwise it finishes the activity.
        binding.backBtn.setOnClickListener(view -> {
            fullScreenListener.onBackClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Read once here and used later by applyFullScreen to choose the notch-aware window flags.
        hasNotch = DisplayUtils.hasNotch(this);


        // Keeps the screen on for as long as this window is shown, not only while a video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Follows the device rotation between the two landscape directions
        orientationListener = new OrientationEventListener(getApplicationContext(), SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The sensor reports degrees. For example, 90 falls inside 55–125 and selects
                // reverse landscape, while 270 falls inside 235–305 and selects landscape.
                // Readings near 0 or 180 change nothing, so this listener never switches back to
                // portrait. It is only enabled while in full screen.
                if (orientation > 55 && orientation < 125) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (orientation > 235 && orientation < 305) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        };

        // Offline, no request is made. A tap on the status view (bound in bindListeners) retries
        // through refreshContent. loadingView is set in initRecyclerView, which must run
        // before this check.
        if (!NotchUtils.isNetworkConnected(this)) {
            loadingView.showNoNetwork();
            binding.bottomBar.setVisibility(View.GONE);
            return;
        }
        // When online, loading starts at once with the skeleton shown over the list.
        refreshContent();
    }

    private void initRecyclerView() {
        // The status view serves as the offline, empty and retry view. It has to be assigned
        // before bindListeners attaches the retry click to it.
        loadingView = binding.statusView;

        adapter = new ArticleDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Adds a 16dp top gap above recommended small-image and video rows only. Header, footer
        // and the recommendation title get no extra offset.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int viewType = parent.getAdapter().getItemViewType(position);
                if (viewType == R.layout.item_news_small_img || viewType == R.layout.item_news_video) {
                    outRect.top = DisplayUtils.dip2px(16.0F);
                }
            }
        });
        bindListeners();
    }

    private void bindListeners() {
        // Pull-to-refresh is disabled, and load-more starts flagged as having no more data. In
        // practice the list never pages, and onLoadMore only reloads the same detail.
        binding.refreshLayout.setEnableScrollContentWhenLoaded(true);
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.autoLoadMoreAnimationOnly();
        binding.refreshLayout.setNoMoreData(true);

        binding.refreshLayout.setEnableRefresh(false);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Re-requests the whole detail. onGetArticleDetail then rebuilds the list from
                // scratch rather than appending to it.
                loadDetail();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
        // Tapping the status view after an offline or failed load runs the full reload path again.
        loadingView.setOnClickListener(view -> {
            refreshContent();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The icons and their count labels share one handler, so tapping either one has the same
        // effect.
        binding.likeBtn.setOnClickListener(this);
        binding.likeCount.setOnClickListener(this);
        binding.collectBtn.setOnClickListener(this);
        binding.collectCount.setOnClickListener(this);
        binding.shareBtn.setOnClickListener(this);
    }

    /**
     * checkLogin returns true after it has already opened the login screen or the network dialog,
     * so nothing else happens. Liking only goes one way: a request is sent only when isAgree() is
     * 0, and a second tap just shows a toast. Type 1 is reported under the article label and any
     * other type under the video label.
     */
    private void likeArticle() {
        if (checkLogin()) {
            return;
        }
        if (articleInfo != null) {
            if (articleInfo.isAgree() == 0) {
                presenter.agree(articleInfo.getId(), articleInfo.getType(), true);
                ArticleStatReporter.trackLike(this, fromPage, articleInfo.getType() == 1 ? "文章" : "视频", articleInfo.getId(), articleInfo.getTitle(), articleInfo.getCategoryName(), 0, null);
            } else {
                ToastUtil.showMessage(this, "已点过赞");
            }
        }
    }

    /**
     * Collecting toggles. The requested state is isCollect() == 0, so an uncollected item (0) asks
     * to collect and a collected item (1) asks to uncollect. The stat event fires only when
     * collecting, and it reads the flag before the server answers.
     */
    private void collectArticle() {
        if (checkLogin()) {
            return;
        }
        if (articleInfo != null) {
            presenter.collect(articleInfo.getId(), articleInfo.getType(), articleInfo.isCollect() == 0);
            if (articleInfo.isCollect() == 0) {
                ArticleStatReporter.trackCollect(this, fromPage, articleInfo.getType() == 1 ? "文章" : "视频", articleInfo.getId(), articleInfo.getTitle(), articleInfo.getCategoryName(), 0, null);
            }
        }
    }

    /**
     * The share is reported to the stat presenter before the share sheet opens, whether or not the
     * user finishes sharing. Both listener callbacks are left empty.
     */
    private void shareArticle(ArticleInfo articleInfo) {
        if (articleInfo == null) {
            return;
        }
        statPresenter.reportShare(articleInfo.getId(), articleInfo.getType());
        if (shareHelper == null) {
            shareHelper = new ArticleShareHelper(this);
        }
        shareHelper.share(articleInfo, binding.recyclerView, "文章内容详情页", new ArticleShareHelper.ArticleShareListener() {
            @Override
            public void onShareClick(SHARE_MEDIA media) {

            }

            @Override
            public void onShareError(ShareError error) {

            }
        });
    }

    private void loadDetail() {
        presenter.getArticleDetailInfo(articleId);
    }

    /**
     * Shared by the first load and by retry: hides the status view, shows the skeleton
     * placeholder, then requests the detail.
     */
    private void refreshContent() {
        showContent();
        showSkeleton();
        loadDetail();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each case calls a private handler. Ids that match no case only fall through to the
        // tracking call.
        switch (view.getId()) {
            case R.id.like_btn:
            case R.id.like_count:
                likeArticle();
                break;
            case R.id.collect_btn:
            case R.id.collect_count:
                collectArticle();
                break;
            case R.id.share_btn:
                shareArticle(articleInfo);
                break;
            default:
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Payload "refresh_like" asks the adapter to rebind only the header at position 0, so the
     * header must already be in the list. The count is shown only when it is above 0 and is
     * otherwise left blank.
     */
    private void updateLikeView() {
        adapter.notifyItemChanged(0, "refresh_like");

        if (articleInfo.isAgree() == 1) {
            binding.likeBtn.setImageResource(R.mipmap.article_icon_liked);
        } else {
            binding.likeBtn.setImageResource(R.mipmap.article_icon_like);
        }
        if (articleInfo.getStatData() != null && articleInfo.getStatData().getAgreeCount() > 0) {
            binding.likeCount.setText(NumberFormatUtils.format(articleInfo.getStatData().getAgreeCount()));
        } else {
            binding.likeCount.setText("");
        }

    }

    /**
     * Same pattern as updateLikeView, but only the bottom bar is updated; the header is not
     * notified.
     */
    private void updateCollectView() {
        if (articleInfo.isCollect() == 1) {
            binding.collectBtn.setImageResource(R.mipmap.article_icon_collected);
        } else {
            binding.collectBtn.setImageResource(R.mipmap.article_icon_collect);
        }
        if (articleInfo.getStatData() != null && articleInfo.getStatData().getCollectCount() > 0) {
            binding.collectCount.setText(NumberFormatUtils.format(articleInfo.getStatData().getCollectCount()));
        } else {
            binding.collectCount.setText("");
        }
    }

    /**
     * Builds one play item from the m3u8 entries only; other resource types are ignored. Each
     * entry's height picks a definition level: up to 360 gives 3, up to 540 gives 2, and anything
     * taller gives 1. For example, height 480 gives level 2. Entries with an empty URL are
     * skipped. If nothing usable remains, a toast is shown instead of playing. A null or empty
     * list does nothing at all.
     */
    private void playVideo() {

        if (articleInfo.getVideoDataList() != null && articleInfo.getVideoDataList().size() > 0) {

            ILPlayListItem ilPlayListItem = new ILPlayListItem();
            ilPlayListItem.setName(articleInfo.getTitle());
            ilPlayListItem.setId(articleInfo.getId());
            ilPlayListItem.setCoverUrl(articleInfo.getImgUrl());

            for (ArticleVideoInfo baseVideoInfo : articleInfo.getVideoDataList()) {
                if (baseVideoInfo.getResType().equals("m3u8")) {
                    VideoDefinition videoDefinition = null;
                    if (baseVideoInfo.getHeight() <= 360) {
                        if (!TextUtils.isEmpty(baseVideoInfo.getUrl())) {
                            String url;
                            if (baseVideoInfo.getUrl().startsWith("http") || baseVideoInfo.getUrl().startsWith("https")) {
                                url = baseVideoInfo.getUrl();
                            } else {
                                url = "http://" + baseVideoInfo.getUrl();
                            }
                            videoDefinition = new VideoDefinition(3, url);
                        }
                    } else if (baseVideoInfo.getHeight() <= 540) {
                        if (!TextUtils.isEmpty(baseVideoInfo.getUrl())) {
                            String url;
                            if (baseVideoInfo.getUrl().startsWith("http") || baseVideoInfo.getUrl().startsWith("https")) {
                                url = baseVideoInfo.getUrl();
                            } else {
                                url = "http://" + baseVideoInfo.getUrl();
                            }
                            videoDefinition = new VideoDefinition(2, url);
                        }
                    } else {
                        if (!TextUtils.isEmpty(baseVideoInfo.getUrl())) {
                            String url;
                            if (baseVideoInfo.getUrl().startsWith("http") || baseVideoInfo.getUrl().startsWith("https")) {
                                url = baseVideoInfo.getUrl();
                            } else {
                                url = "http://" + baseVideoInfo.getUrl();
                            }
                            videoDefinition = new VideoDefinition(1, url);
                        }
                    }
                    if (videoDefinition != null) {
                        ilPlayListItem.addSupportVideoDefinition(videoDefinition);
                    }
                }
            }
            // getPlayVideoUrl stays null when no definition was added, and that decides between
            // playing and showing the toast.
            if (ilPlayListItem.getPlayVideoUrl() != null) {
                VideoPlayerManager.getInstance(this).play(ilPlayListItem);
            } else {
                ToastUtil.showMessage(ArticleDetailActivity.this, "未配置相关的视频");
            }
        }
    }

    /**
     * Enabled on entering full screen and disabled on leaving it and in onDestroy.
     */
    public OrientationEventListener orientationListener;
    public int screenWidth;
    /**
     * Portrait video height at 16:9 with integer division. For example, width 1080 gives 1080*9/16
     * = 607. It is set in setupPlayer and restored by exitFullScreen, and stays 0 if setupPlayer
     * never ran.
     */
    public int videoHeight;
    public boolean hasNotch = false;
    /**
     * Set by the switch methods and again by the full-screen methods, so back handling also
     * follows rotations that do not come from a button.
     */
    public boolean isLandscape = false;

    /**
     * Called only for video items (type 2). It sizes the container to 16:9 of the screen width,
     * then initialises the player, attaches it to the container and registers the full-screen
     * callback. The top controller starts hidden because the page opens in portrait.
     */
    public void setupPlayer() {
        screenWidth = DisplayUtils.getScreenWidth(this);
        videoHeight = screenWidth * 9 / 16;
        setViewSize(binding.videoContainer, ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        VideoPlayerManager.getInstance(this).init(this, 3);
        VideoPlayerManager.getInstance(this).attachTo(binding.videoContainer);
        VideoPlayerManager.getInstance(this).setCallback(fullScreenListener);
        VideoPlayerManager.getInstance(this).setOption("controller_top_enable", false);
    }

    /**
     * Stretches the container to the full screen size read at call time. It is called from
     * enterFullScreen after the window turns landscape.
     */
    public void resizeVideoContainer() {
        LinearLayout container = binding.videoContainer;
        if (container == null) {
            return;
        }
        if (container != null) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = DisplayUtils.getScreenWidth(this);
            layoutParams.height = DisplayUtils.getScreenHeight(this);
            binding.videoContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shared by the player controls and the title-bar back button, so both follow the same rule:
     * in landscape, rotate back; otherwise close.
     */
    public VideoPlayerCallback fullScreenListener = new VideoPlayerCallback() {
        @Override
        public void onFullScreenClick() {
            toggleOrientation();
        }

        @Override
        public void onBackClick() {
            if (isLandscape) {
                toggleOrientation();
            } else {
                finish();
            }
        }
    };

    /**
     * Only requests the orientation and records the flag. The full-screen layout itself is applied
     * from onConfigurationChanged.
     */
    public void switchToLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isLandscape = true;
    }

    public void switchToPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isLandscape = false;
    }

    /**
     * Toggles between portrait and landscape based on isLandscape, not on the device's actual
     * rotation.
     */
    public void toggleOrientation() {
        if (isLandscape) {
            switchToPortrait();
        } else {
            switchToLandscape();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, is treated as leaving full
        // screen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
    }

    /**
     * Hides the title and bottom bars, fills the screen with the video, shows the top controller,
     * and turns on the sensor listener so the video can flip between the two landscape directions.
     */
    private void enterFullScreen() {
        isLandscape = true;
        applyFullScreen(true);
        resizeVideoContainer();
        VideoPlayerManager.getInstance(this).setOption("controller_top_enable", true);
        VideoPlayerManager.getInstance(this).setOption("isLandscape", isLandscape);
        if (orientationListener != null) {
            orientationListener.enable();
        }
        binding.titleBar.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);
        // Touch interception on the content layout is switched off while full screen and switched
        // back on in exitFullScreen.
        binding.contentLayout.setInterceptTouchEvent(false);
    }

    private void exitFullScreen() {
        isLandscape = false;
        applyFullScreen(false);
        // Restores the portrait 16:9 height worked out in setupPlayer.
        setViewSize(binding.videoContainer, ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        VideoPlayerManager.getInstance(this).setOption("controller_top_enable", false);
        VideoPlayerManager.getInstance(this).setOption("isLandscape", isLandscape);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        binding.titleBar.setVisibility(View.VISIBLE);
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setInterceptTouchEvent(true);
    }

    private void showContent() {
        loadingView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when the caller must stop because the user is not logged in. With no network it
     * shows the network dialog; otherwise it opens login.
     */
    private boolean checkLogin() {
        if (!LoginManager.INSTANCE.isLogin()) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                new NetworkDialog(this).show();
            } else {
                LoginLauncher.startLogin(this);
            }
            return true;
        }
        return false;
    }

    /**
     * Entering full screen sets FLAG_FULLSCREEN. On notched devices it also lays content out under
     * the status bar and, on API 23 and later, makes the bar transparent. Leaving full screen on
     * notched devices restores a black bar and clears all system UI flags; other devices just
     * clear the fullscreen bit. Both paths clear FLAG_LAYOUT_NO_LIMITS.
     */
    private void applyFullScreen(boolean fullscreen) {
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (fullscreen) {
            getWindow().setFlags(flag, flag);
            if (hasNotch) {
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
            }
        } else {
            if (hasNotch) {
                View decorView = getWindow().getDecorView();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    decorView.setSystemUiVisibility(0);
                    getWindow().setStatusBarColor(Color.BLACK);
                }
                getWindow().clearFlags(flag);
            } else {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void onGetArticleDetail(@NotNull ArticleInfo data) {
        // Records the view, then stores the item before anything reads articleInfo.
        // Recommendations are requested only when the category id is positive.
        statPresenter.reportView(data.getId(), data.getType());
        articleInfo = data;
        if (data.getCategoryId() > 0) {
            presenter.getRecommendArticles(new Integer[]{data.getId()}, new Integer[]{data.getCategoryId()}, LoginManager.INSTANCE.getPassport(this), data.getType());
        }

        // This loading view is a separate view from the status view held in loadingView.
        binding.loadingView.setVisibility(View.GONE);
        if (data.getType() == 2) {
            binding.videoContainer.setVisibility(View.VISIBLE);
            setupPlayer();
        } else {
            binding.videoContainer.setVisibility(View.GONE);
        }

        // The adapter is rebuilt to exactly a header at index 0 and a footer at index 1.
        // updateLikeView targets index 0, and recommendations are appended after index 1.
        ArticleHeaderModel headerModel = new ArticleHeaderModel();
        headerModel.setArticleInfo(articleInfo);
        attachItemListeners(headerModel);
        adapter.clearData();
        adapter.addData(0, headerModel);
        ArticleFooterModel footerModel = new ArticleFooterModel();
        adapter.addData(1, footerModel);
        adapter.notifyDataSetChanged();

        // Marks load-more as finished with no more data, so the list does not page.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
        binding.bottomBar.setVisibility(View.VISIBLE);
        hideSkeleton();

        updateLikeView();
        updateCollectView();
        // Playback starts only after setupPlayer has attached the player and after articleInfo is
        // set, since playVideo reads it.
        if (data.getType() == 2) {
            playVideo();
        }

        ArticleStatReporter.trackView(this, fromPage, data.getType() == 1 ? "文章" : "视频", data.getId(), data.getTitle(), data.getCategoryName(), 0, null);
    }

    /**
     * Counts are adjusted locally by one instead of being fetched again. For example, 12 collects
     * become 13 on collect and 11 on uncollect. When the stats are null, only the flag changes.
     */
    @Override
    public void onCollectSuccess(boolean isCollect) {
        if (isCollect) {
            ToastUtil.showSuccess(this, "收藏成功");
            articleInfo.setCollect(1);
            if (articleInfo.getStatData() != null) {
                articleInfo.getStatData().setCollectCount(articleInfo.getStatData().getCollectCount() + 1);
            }
        } else {
            ToastUtil.showSuccess(this, "取消收藏成功");
            articleInfo.setCollect(0);
            if (articleInfo.getStatData() != null) {
                articleInfo.getStatData().setCollectCount(articleInfo.getStatData().getCollectCount() - 1);
            }
        }
        updateCollectView();
    }

    @Override
    public void onCollectFailure(boolean isCollect) {
        // The toast wording follows the state that was requested.
        if (isCollect) {
            ToastUtil.showError(this, "收藏失败，请重试~");
        } else {
            ToastUtil.showError(this, "取消收藏失败，请重试~");
        }
    }

    /**
     * likeArticle only ever requests true, so the false branch only runs if the presenter reports
     * an unlike.
     */
    @Override
    public void onAgreeSuccess(boolean isAgreed) {
        if (isAgreed) {
            articleInfo.setAgree(1);
            if (articleInfo.getStatData() != null) {
                articleInfo.getStatData().setAgreeCount(articleInfo.getStatData().getAgreeCount() + 1);
            }
        } else {
            articleInfo.setAgree(0);
            if (articleInfo.getStatData() != null) {
                articleInfo.getStatData().setAgreeCount(articleInfo.getStatData().getAgreeCount() - 1);
            }
        }
        updateLikeView();
    }

    @Override
    public void onAgreeFailure(boolean isAgreed) {
        ToastUtil.showMessage(this, "点赞失败，请重试~");
    }

    /**
     * Logs the error, shows the empty state with a message and hides the bottom bar. Retry is
     * available by tapping the status view.
     */
    @Override
    public void onGetArticleDetailFailure(@Nullable Throwable throwable) {
        LogUtils.logException("", throwable);
        loadingView.showEmpty("内容不存在");
        binding.bottomBar.setVisibility(View.GONE);

    }

    @Override
    public void onGetRecommendArticles(@Nullable List<ArticleInfo> data) {
        // A null or empty result leaves the list untouched.
        if (data != null && data.size() > 0) {

            // Header and footer occupy indexes 0 and 1. Anything beyond them comes from an earlier
            // recommendation load and is dropped before the new rows are added.
            if (adapter.getDatas().size() > 2) {
                adapter.removeRangeData(2, adapter.getDatas().size() - 1);
            }

            RecommendTitleModel recommendTitleModel = new RecommendTitleModel();
            recommendTitleModel.title = "大家还在看";
            recommendTitleModel.topMargin = DisplayUtils.dip2px(this, 4.0F);
            adapter.addData(recommendTitleModel);

            // Type 1 becomes a right-side small-image row; any other type becomes a full-width
            // video row. Both are tagged with the same source page for their own tracking.
            for (ArticleInfo articleInfo : data) {
                if (articleInfo.getType() == 1) {
                    ArticleRightSmallImgModel model = new ArticleRightSmallImgModel(articleInfo);
                    model.setFromPage("资讯详情推荐");
                    adapter.addData(model);
                } else {
                    ArticleMiddleFullVideoModel model = new ArticleMiddleFullVideoModel(articleInfo);
                    model.setFromPage("资讯详情推荐");
                    adapter.addData(model);
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetRecommendArticlesFailure(@Nullable Throwable throwable) {

    }

    /**
     * Lets the header's like button reuse likeArticle, and lets the header ask the list to scroll
     * back to the top.
     */
    private void attachItemListeners(ArticleHeaderModel headerModel) {
        headerModel.setOnLikeClickListener(headerClickListener);
        headerModel.setOnStateChangedListener(scrollToTopListener);
    }

    public View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            likeArticle();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    public ScrollToTopListener scrollToTopListener = new ScrollToTopListener() {

        @Override
        public void onStateChanged(boolean top) {
            // Scrolls to the top only when the header reports that the list is not at the top.
            if (!top) {
                binding.recyclerView.smoothScrollToPosition(0);
            }
        }
    };

    /**
     * Built once on the first call and re-shown on later calls. Any exception is logged and not
     * thrown, so loading continues without a placeholder.
     */
    public void showSkeleton() {
        try {
            if (skeletonScreen == null) {
                skeletonScreen = f.k.a.d_2.a(binding.recyclerView)
                        .a(adapter)
                        .b(true)
                        .b(R.color.app_shimmer_color)
                        .a(20)
                        .a(false)
                        .d(1600)
                        .c(8)
                        .e(R.layout.article_skeleton_discovers_item)
                        .a();
            } else {
                skeletonScreen.show();
            }
        } catch (Exception e) {
            LogUtils.logError(this, " ArticleDetailActivity showSkeletonView ", e);
        }
    }

    public void hideSkeleton() {
        try {
            // Does nothing before showSkeleton has created the screen, for example when the first
            // load came through another path.
            if (skeletonScreen != null) {
                skeletonScreen.hide();
            }
        } catch (Exception e) {
            LogUtils.logError(this, " ArticleDetailActivity hideSkeletonView ", e);
        }
    }

    /**
     * Changes the view's existing layout params in place, so the view must already have them.
     */
    public void setViewSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes results back to the share SDK so it can finish share flows started from this
        // page.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Detaches both presenters so no callback reaches this finished activity, stops the sensor
        // listener, and stops the player.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
        if (statPresenter != null) {
            statPresenter.onDetach();
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
        VideoPlayerManager.getInstance(this).stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback is paused whenever the page is no longer visible.
        VideoPlayerManager.getInstance(this).pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order: first leave landscape, then close an open share panel, and
        // only then use the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLandscape) {
                toggleOrientation();
                return true;
            }
            //分享拦截事件
            if (shareHelper != null && shareHelper.isShowing()) {
                shareHelper.dismiss();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
