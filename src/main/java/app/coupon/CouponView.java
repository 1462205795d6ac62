/*
 * Hosts the coupon web page in an orientation-aware EventView and implements the view side of the
 * coupon contract. The first showCoupons call shows a loading view and delays the page load by 500
 * ms; later calls load at once. The web view's callbacks hide the loading view when the page
 * finishes and send the chosen coupons to the presenter. Layout is set again on each orientation
 * result: a bottom sheet in portrait, a right-hand panel in landscape.
 */
package app.coupon;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaltenex.edu.R;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.module.coupon.widget.CouponWebView;

import app.live.common.display.Orientation;
import com.lorlanex.android.platform.utils.DisplayUtils;
import f.j.c.m.b.LiveRoomClickEvent;
import f.j.c.l.ImageOptions;
import app.ui.view.EventView;
import app.ui.dialog.DialogConfig;

import java.util.List;

public class CouponView implements CouponContract.View2 {

  public static final String TAG = "LC:CouponView";

  /**
   * Set by the first showCoupons call and never reset, so only that first call is delayed.
   */
  private boolean shown = false;

  private CouponDialog dialog;
  private Handler handler;

  private CouponContract.Presenter presenter;

  /**
   * The dialog is built here, so it already exists when setPresenter attaches this view.
   */
  public CouponView(Context context, DialogConfig config) {
    dialog = new CouponDialog(context, config);
  }

  /**
   * Calling this attaches the view to the presenter, which is what starts the presenter's calls to
   * it. The presenter must not be null.
   */
  @Override
  public void setPresenter(CouponContract.Presenter presenter) {
    this.presenter = presenter;
    this.presenter.attachView(this);
  }

  // 显示弹窗
  @Override
  public void show() {
    dialog.show();
  }

  @Override
  public void showCoupons(List<Integer> coupons, UrlParamsModel commonParams) {
    if (dialog != null) {
      if (!shown) {
        // new Handler() binds to the calling thread's looper, so the first showCoupons call must
        // come from a thread that has one, such as the main thread.
        if (handler == null) {
          handler = new Handler();
        }
        dialog.loadingView.setVisibility(View.VISIBLE);
        // Coupons and params are captured now. If a second showCoupons arrives within the 500 ms,
        // it loads first, and this delayed load then runs with the older list.
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            dialog.loadCoupons(commonParams, coupons);
          }
        }, 500);
        shown = true;
      } else {
        dialog.loadCoupons(commonParams, coupons);
      }
    }
  }

  @Override
  public void dismiss2() {
    dialog.dismiss();
  }

  // 横竖屏切换，需要调整布局
  public class CouponDialog extends EventView {

    private CouponWebView webView;
    /**
     * Public so the outer view can show it before a load. The page-loaded callback hides it.
     */
    public View loadingView;
    private View rootView;
    private View closeButton;

    public CouponDialog(Context context, DialogConfig cfg) {
      super(context);

      // Window, style, orientation awareness and config are set before the listener and content
      // view. The listener checks each child view for null, so it still works before
      // setContentView below has found them.
      initWindow();
      initStyle();
      setOrientationAware();
      setConfig(cfg);
      setAnimDuration(400);
      setListener(new ResultListener() {
        @Override
        public void onResult(EventView view, Orientation orientation) {
          // Portrait puts the dialog at the bottom center at short-side width and portrait height,
          // with the close button shown. Landscape puts a 375 dp panel at the bottom right at full
          // short-side height, hides the close button, and tells the web view it is full screen.
          if (orientation == Orientation.Portrait) {
            view.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            view.setSize(ImageOptions.screenShortSide, ImageOptions.portraitHeight);
            if (closeButton != null) {
              closeButton.setVisibility(View.VISIBLE);
            }
            if (webView != null) {
              webView.notifyFullScreenChanged(false);
            }
          } else {
            view.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            view.setSize(DisplayUtils.dip2px(context, 375f),
                ImageOptions.screenShortSide);
            if (closeButton != null) {
              closeButton.setVisibility(View.GONE);
            }
            if (webView != null) {
              webView.notifyFullScreenChanged(true);
            }
          }
          if (rootView != null) {
            // The cast expects rootView's parent to be a RelativeLayout. The inner size follows
            // the outer one: full width and portrait height in portrait, 375 dp wide and full
            // height in landscape.
            RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) rootView.getLayoutParams();
            if (orientation == Orientation.Portrait) {
              params.width = ViewGroup.LayoutParams.MATCH_PARENT;
              params.height = ImageOptions.portraitHeight;
            } else {
              params.width = DisplayUtils.dip2px(context, 375f);
              params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            rootView.setLayoutParams(params);
          }
        }
      });

      setContentView(R.layout.lc_dialog_coupon);

      rootView = findViewById(R.id.rootView);
      loadingView = findViewById(R.id.lc_p_loading_view);
      closeButton = findViewById(R.id.lc_dialog_coupon_close_p);
      closeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
        }
      });
      webView = findViewById(R.id.lc_dialog_coupon_webview);
      // Chosen coupons go to the presenter, a finished page load hides the loading view, and a
      // close request from the page dismisses the dialog just as the close button does.
      webView.setCallback(new CouponWebView.CouponCallback() {
        @Override
        public void onCouponsSelected(List<Integer> coupons) {
          presenter.reportCoupons(coupons);
        }

        @Override
        public void onPageLoaded() {
          loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onCloseRequested() {
          dismiss();
        }
      });
    }

    @Override
    public void dismiss() {
      super.dismiss();
      // Every dismiss posts a LiveRoomClickEvent carrying the close-button label string. That
      // includes the presenter's dismiss2, the close button, the page's close request and destroy.
      de.greenrobot.event.EventBus.getDefault().post(
          new LiveRoomClickEvent("LiveRoomClick",
              "\u4f18\u60e0\u5238\u7a97\u53e3",
              getContext().getResources().getString(R.string.event_button_close),
              null)
      );
    }

    /**
     * Does nothing once destroy has cleared the web view.
     */
    public void loadCoupons(UrlParamsModel commonParams, List<Integer> coupons) {
      if (webView != null) {
        webView.loadCouponUrl(commonParams, coupons);
      }
    }

    @Override
    public void destroy() {
      super.destroy();
      // The web view is destroyed after the base teardown and then set to null, so later
      // loadCoupons calls do nothing.
      if (webView != null) {
        webView.destroy();
        webView = null;
      }
    }
  }

  @Override
  public void destroy() {
    // Detach first so presenter pushes stop reaching this view before the dialog is torn down.
    // Once dialog is null, showCoupons does nothing, and the delayed first load is dropped.
    presenter.detachView();
    if (dialog != null) {
      dialog.dismiss();
      dialog.destroy();
      dialog = null;
    }
    if (handler != null) {
      // A null token removes every callback and message on this handler, not just one runnable.
      handler.removeCallbacksAndMessages(null);
    }
    handler = null;
  }
}
