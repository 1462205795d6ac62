/*
 * Passes suite-service coupon notices on to the coupon view and reports the coupons a user picks
 * back to the service. The constructor registers a notice listener and fills one UrlParamsModel
 * from the room info. applyCoupons later writes the teacher id into that same object before it
 * hands it to the view. Calls reach the view only between attachView and detachView, and destroy
 * unregisters the listener.
 */
package app.coupon;

import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.liveclass.SuiteService;

import app.live.base.mvp.AbstractPresenter;
import lib.live.edu.AppInfo;
import app.viewstate.holder.OrientationHolder;
import app.live.classroom.service.lesson.LessonInfo;
import app.flagstate.CouponEvent;
import app.live.notice.NoticeCallback;
import app.live.notice.NoticeListener;

import java.util.List;

public class CouponPresenter extends AbstractPresenter
    implements CouponContract.Presenter {

  private SuiteService suiteService;
  private AppInfo appInfo;
  private LessonInfo userInfo;

  private UrlParamsModel urlParams;

  private NoticeListener listener;

  // 此组件承担了是否显示优惠券Dialog的容器的作用
  private CouponContract.View2 view;

  public CouponPresenter(SuiteService suiteService,
      AppInfo roomInfo,
      LessonInfo userInfo) {
    this.suiteService = suiteService;
    this.appInfo = roomInfo;
    this.userInfo = userInfo;

    // Each notice goes through applyCoupons, which ignores it while no view is attached.
    this.listener = new NoticeCallback() {
      @Override
      public void onNotice(boolean isAllStudent, List<Integer> couponIds) {
        applyCoupons(isAllStudent, couponIds);
      }
    };
    this.suiteService.addListener(listener);

    urlParams = new UrlParamsModel();
    urlParams.appId = this.appInfo.getAppId();
    urlParams.appToken = appInfo.getAppToken();
    urlParams.appVer = appInfo.getAppVersion();
    urlParams.orgId = appInfo.getOrgId();
    urlParams.room_id = appInfo.getRoomId();
    urlParams.lesson_id = appInfo.getLessonId();
    urlParams.room_name = appInfo.getRoomName();
    urlParams.wechat_appid = appInfo.getWechatAppId();
    urlParams.hq_uid = appInfo.getUid();
    urlParams.lesson_name = appInfo.getLessonName();
    // Orientation is read once, so full_screen shows the orientation at construction, not the
    // orientation when coupons are shown.
    urlParams.full_screen = OrientationHolder.isLandscape() ? 1 : 0;
  }

  @Override
  public void destroy() {
    super.destroy();
    suiteService.removeListener(listener);
    listener = null;
  }

  /**
   * A CouponEvent only opens the dialog and loads nothing.
   */
  public void onEventMainThread(CouponEvent event) {
    if (view != null) {
      view.show();
    }
  }

  @Override
  public void detachView() {
    view = null;
  }

  @Override
  public void attachView(CouponContract.View2 view) {
    this.view = view;
  }

  private void applyCoupons(boolean isAllStudent, List<Integer> couponIds) {
    if (view != null) {
      // Coupons load only when the notice targets all students and carries at least one id. A
      // non-empty list with isAllStudent false is ignored. A null or empty list closes the dialog
      // whatever the flag is.
      if (isAllStudent && couponIds != null && couponIds.size() > 0) {
        view.show();
        urlParams.teacher_id = (int) userInfo.getTeacherUid();
        view.showCoupons(couponIds, urlParams);
      }
      if (couponIds == null || couponIds.size() <= 0) {
        view.dismiss2();
      }
    }
  }

  @Override
  public void reportCoupons(List<Integer> coupons) {
    suiteService.reportCouponReceived(coupons, userInfo.getUid(), userInfo.getName());
  }
}
