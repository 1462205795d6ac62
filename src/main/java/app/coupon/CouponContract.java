/*
 * Defines the coupon MVP pair: the presenter pushes show, load and dismiss calls to View2, and
 * View2 sends the chosen coupon ids back through reportCoupons.
 */
package app.coupon;

import com.zaltenex.edu.base.model.UrlParamsModel;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

import java.util.List;

public class CouponContract {

  public interface View2 extends BaseView<Presenter> {

    void show();

    void showCoupons(List<Integer> coupons, UrlParamsModel commonParams);

    void dismiss2();
  }

  public interface Presenter extends BasePresenter<View2> {

    void reportCoupons(List<Integer> coupons);
  }
}
