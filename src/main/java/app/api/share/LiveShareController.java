/*
 * Turns a book click on a live channel item into a subscription request and wires sharing into it.
 * The listener returned by getCallback copies the clicked GoodsLiveDetailBean into a new
 * SubscribeBean. It builds one LiveSubscribeHelper on the first click, only swaps its bean on
 * later clicks, then starts the subscribe flow. The helper's share provider reads bookedBean when
 * it is called and opens a ShareHelper over anchorView with the controller's own subscription set.
 * dismiss forwards to the helper only once a click has created it.
 */
package app.api.share;

import android.app.Activity;
import android.view.View;

import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailBean;
import com.lorlanex.android.apps.common.live.entity.GoodsLiveShareBean;
import com.lorlanex.android.apps.common.live.entity.SubscribeBean;

import app.live.subscribe.LiveSubscribeHelper;
import live.channel.viewholder.LiveChannelViewHolder;

import rx.subscriptions.CompositeSubscription;

public class LiveShareController {
    /**
     * The owner's subscription set, handed to LiveSubscribeHelper and to every ShareHelper this
     * class creates.
     */
    public CompositeSubscription subscriptions;
    public Activity activity;
    public View anchorView;
    public LiveSubscribeHelper shareHelper;
    public String belongPage;
    /**
     * Holds the last bean passed to onBookClick. The share provider reads it lazily, so a share
     * after a second click uses the second item's id and theme, not the first one's.
     */
    public GoodsLiveDetailBean bookedBean;

    public LiveShareController(Activity activity, CompositeSubscription subscriptions, View anchorView) {
        this.activity = activity;
        this.subscriptions = subscriptions;
        this.anchorView = anchorView;
    }

    public LiveChannelViewHolder.LiveItemListener getCallback() {
        return detailListener;
    }

    /**
     * Read only inside onBookClick, so a page set after a click affects only later clicks.
     */
    public void setBelongPage(String belongPage) {
        this.belongPage = belongPage;
    }

    /**
     * Only book clicks do work here; item clicks are ignored.
     */
    public LiveChannelViewHolder.LiveItemListener detailListener = new LiveChannelViewHolder.LiveItemListener() {

        @Override
        public void onBookClick(final GoodsLiveDetailBean bean) {
            bookedBean = bean;
            SubscribeBean subscribeBean = new SubscribeBean();
            subscribeBean.startTime = bean.startTime;
            subscribeBean.endTime = bean.endTime;
            subscribeBean.liveId = bean.id;
            subscribeBean.isSubscribe = bean.isSubscribe();
            subscribeBean.isFree = bean.isFree();
            subscribeBean.isSummit = bean.isSummit();
            subscribeBean.lessonName = bean.liveTheme;
            subscribeBean.topId = bean.topId;
            subscribeBean.sid = bean.sid;
            subscribeBean.teacherId = bean.teacherId;
            subscribeBean.teacherName = bean.teacherName;
            subscribeBean.cname = bean.cname;
            subscribeBean.lastLessonId = bean.lessonId;
            subscribeBean.secondCategoryId = bean.secondCategoryId;
            subscribeBean.secondCategoryName = bean.secondCategoryName;
            subscribeBean.categoryId = bean.categoryId;
            subscribeBean.categoryName = bean.categoryName;
            subscribeBean.liveLessonId = bean.liveLessonId;
            subscribeBean.liveLessonName = bean.liveLessonName;
            subscribeBean.roomId = bean.classId;

            // Taken from the controller at click time rather than from the clicked bean.
            subscribeBean.belongPage = belongPage;
            subscribeBean.seatNum = bean.getBelongSeatNum();
            // The helper and its provider are built once; later clicks keep the same helper and
            // replace only the subscribe data, which is why the provider reads bookedBean instead
            // of capturing bean.
            if (shareHelper == null) {
                shareHelper = new LiveSubscribeHelper(activity, activity, subscribeBean, subscriptions);
                shareHelper.setShareProvider(new LiveSubscribeHelper.ShareProvider() {
                    @Override
                    public View getShareView() {
                        return anchorView;
                    }

                    @Override
                    public GoodsLiveShareBean getShareBean() {
                        // hasDetail becomes true only when it equals 1; for example, 0 or 2 both
                        // give false.
                        GoodsLiveShareBean shareBean = new GoodsLiveShareBean(bookedBean.id,
                                bookedBean.liveTheme, bookedBean.hasDetail == 1, "");
                        return shareBean;
                    }

                    @Override
                    public void share(Activity activity, CompositeSubscription subscriptions, View prepareShareView, GoodsLiveShareBean goodsLiveShareBean) {
                        if (prepareShareView != null && goodsLiveShareBean != null) {
                            // Uses the controller's subscription set rather than the one passed
                            // in, and does nothing when either the view or the share bean is null.
                            new ShareHelper(activity, activity.getApplicationContext(), prepareShareView, LiveShareController.this.subscriptions, goodsLiveShareBean).showShare();
                        }
                    }
                });
            } else {
                shareHelper.setSubscribeBean(subscribeBean);
            }

            shareHelper.onSubscribeClick();
        }

        @Override
        public void onItemClick(GoodsLiveDetailBean bean) {
        }
    };

    /**
     * Before the first book click there is no helper and this does nothing; otherwise it asks the
     * helper to show its calendar-permission dialog.
     */
    public void dismiss() {
        if(shareHelper != null) {
            shareHelper.showCalendarPermissionDialog();
        }
    }
}
