/*
 * Builds a full-screen share popup with a header area, wechatView, friendsView and a cancel view.
 * initView, called from the constructor, inflates the layout, routes the clicks of those four
 * views to onClick and makes the back key dismiss the popup. For each of those views, onClick
 * dismisses first and then tells the ShareListener which one was chosen. The share methods only
 * forward their arguments to DirectShareHelper, and the header can hold caller views or a single
 * image.
 */
package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.html.util.DirectShareHelper;

import java.lang.reflect.Field;

/**
 * <p>
 * 说明：直接分享类型的弹框
 */

public class SharePopup extends BasePopup implements View.OnClickListener {

    public static final int DEFAULT_DURATION = 150;
    public ViewGroup headerContent;
    public View wechatView, friendsView;
    public ShareListener listener;
    public Context context;
    public View rootView;

    public SharePopup(Context context) {
        super(context);
        // Must be set before initView, which inflates the layout with it.
        this.context=context;
        initView();
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public void addHeaderView(View view) {
        // Views are appended after any existing ones; a later setHeaderImage clears them all.
        headerContent.addView(view);
    }

    public void hideWechatView() {
        // Uses GONE rather than INVISIBLE, so the view takes no layout space.
        if (wechatView != null) {
            wechatView.setVisibility(View.GONE);
        }
    }

    public void hideFriendsView() {
        if (friendsView != null) {
            friendsView.setVisibility(View.GONE);
        }
    }

    public void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.platform_window_share_pop, null);
        headerContent = rootView.findViewById(R.id.share_header_content_layout);
        wechatView = rootView.findViewById(R.id.common_share_pop_wechat_view);
        friendsView = rootView.findViewById(R.id.common_share_pop_friends_view);
        View cancelView = rootView.findViewById(R.id.common_share_pop_cancel_view);
        wechatView.setOnClickListener(this);
        friendsView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        headerContent.setOnClickListener(this);


        // Both dimensions are MATCH_PARENT, so the popup fills the parent it is shown in.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootView);

        // Back is consumed and dismisses the popup; any other key returns false and passes on. The
        // listener fires only while rootView receives key events, which requires it to have focus.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Sets PopupWindow's private mLayoutInScreen field on this instance through reflection, and
     * only on API 21 and up. If the field is missing or cannot be set, the exception is printed
     * and nothing changes.
     */
    public void allowLayoutInScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch dismisses before calling the listener; clicks on any other id are only
        // tracked.
        if (v.getId() == R.id.common_share_pop_wechat_view) {
            dismiss();
            if (listener != null) {
                listener.onWechatClick();
            }
        } else if (v.getId() == R.id.common_share_pop_friends_view) {
            dismiss();
            if (listener != null) {
                listener.onFriendsClick();
            }
        } else if (v.getId() == R.id.common_share_pop_cancel_view) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v.getId() == R.id.share_header_content_layout) {
            dismiss();
            if (listener != null) {
                listener.onHeaderClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setHeaderImage(Bitmap bitmap) {
        if (context == null || bitmap == null || headerContent == null) {
            return;
        }
        // Drops any header views already added, including those from addHeaderView, so only the
        // image remains.
        headerContent.removeAllViews();
        ImageView imageView = new ImageView(context);
        ViewGroup.MarginLayoutParams paramsHeader = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins come from the single-argument DisplayUtils.dip2px: 50 at the top, 30 at the
        // bottom, 30 on the left and 15 on the right.
        paramsHeader.topMargin = DisplayUtils.dip2px(50);
        paramsHeader.bottomMargin = DisplayUtils.dip2px(30);
        paramsHeader.leftMargin = DisplayUtils.dip2px(30);
        paramsHeader.rightMargin = DisplayUtils.dip2px(15);
        imageView.setImageBitmap(bitmap);
        headerContent.addView(imageView, paramsHeader);
    }

    @Override
    public ViewGroup getContentView() {
        // Returns the header container rather than rootView, even though rootView is what
        // setContentView received.
        return this.headerContent;
    }

    /**
     * 追加时间戳
     */
    private String appendTimestamp(String text) {
        if (text == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return text + System.currentTimeMillis();
    }

    public void share(Activity mActivity, String title, String desc, String imageUrl, String targetUrl, Bitmap thumb) {
        // Passes true as the last argument; shareWithOption lets the caller choose that value.
        DirectShareHelper.shareWebPage(mActivity, title, desc, imageUrl, targetUrl, thumb, true);
    }

    public void shareWithOption(Activity mActivity, String title, String desc, String imageUrl, String targetUrl, Bitmap thumb, boolean options) {
        DirectShareHelper.shareWebPage(mActivity, title, desc, imageUrl, targetUrl, thumb, options);
    }

    public void shareResource(Activity mActivity, int resource, String title, String desc) {
        DirectShareHelper.shareResource(mActivity, resource, title, desc);
    }

    public void shareBitmap(Activity mActivity, Bitmap bitmap, int i) {
        DirectShareHelper.shareBitmap(mActivity, bitmap, i);
    }

    public interface ShareListener {
        void onWechatClick();

        void onFriendsClick();

        void onHeaderClick();

        void onCancel();
    }

    /**
     * No-op implementation, so callers override only the callbacks they need.
     */
    public static class SimpleShareListener implements ShareListener {
        @Override
        public void onWechatClick() {

        }

        @Override
        public void onFriendsClick() {

        }

        @Override
        public void onHeaderClick() {

        }

        @Override
        public void onCancel() {

        }
    }

}
