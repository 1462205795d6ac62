/*
 * Shows one of three page states over content: a progress indicator, an error or empty image with
 * text, or nothing. The constructor reads style attributes, then initViews inflates the layout and
 * wires one tap handler on the no-data container. The show methods set the image and text, toggle
 * the progress, image and description visibility, and set errorClickable. The tap handler later
 * reads that flag through isErrorClickable to decide whether the listener stored by
 * setOnClickListener runs. The layout methods rewrite the error image's ConstraintLayout params,
 * moving it between a guide-view anchor and a top-margin position.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.error.ApiException;
import base.net.app.common.utils.FeedbackType;
import app.html.util.NetworkUtils;
import app.html.util.ToastUtil;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class LoadingDataStatusView extends FrameLayout {

    private View noDataContainer;
    private ImageView errorImage;
    private TextView errorDesc;

    private View progressContainer;
    /**
     * Set by showErrorState, which makes it true when showClickHint is false. Together with
     * enableEmptyClick it gates taps in isErrorClickable.
     */
    private boolean errorClickable;

    /**
     * Held here rather than registered on this view. Only taps on the no-data container reach it,
     * and that container is passed as the clicked view.
     */
    private OnClickListener  clickListener = null;
    private boolean enableNotNetClickTips;
    private int backgroundColor;
    private boolean enableEmptyClick;

    public LoadingDataStatusView(final Context context) {
        this(context, null);
    }

    public LoadingDataStatusView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingDataStatusView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingDataStatusView, 0, 0);
        enableNotNetClickTips = styledAttributes.getBoolean(R.styleable.LoadingDataStatusView_enable_not_net_click_tips,false);
        // The default is a color resource resolved at construction time. It applies when the
        // attribute is absent.
        backgroundColor = styledAttributes.getColor(R.styleable.LoadingDataStatusView_background_color, getResources().getColor(R.color.platform_common_act_bg_gray_color));
        enableEmptyClick  = styledAttributes.getBoolean(R.styleable.LoadingDataStatusView_enable_empty_click, false);
        styledAttributes.recycle();
        // Runs after the attributes are read, because initViews applies backgroundColor to the
        // container.
        initViews();
    }


    private void initViews() {
        // Inflated without attaching so the lookups below run on the inflated root. Passing this
        // as parent still gives that root FrameLayout params from XML before addView.
        View view = LayoutInflater.from(getContext())
                .inflate(getLayoutResId(), this, false);
        noDataContainer = view.findViewById(R.id.rl_no_data);
        noDataContainer.setBackgroundColor(backgroundColor);
        errorImage = view.findViewById(R.id.iv_error_page);
        errorDesc = view.findViewById(R.id.tv_error_page_desc);
        progressContainer = view.findViewById(R.id.ll_progress_container);
        addView(view);

        noDataContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The checks run in order: a listener must exist; when tips are enabled,
                // FeedbackType.canClick() must be true and the network must be up, otherwise a
                // toast shows; finally the state must be clickable. Any failing step drops the
                // tap.
                if (clickListener != null){
                    if(enableNotNetClickTips){
                       if(FeedbackType.canClick() == false){
                           return;
                       }
                        if (!NetworkUtils.isNetworkAvailable(getContext())) {
                            ToastUtil.showMessageDefault(getContext(), getContext().getResources().getString(R.string.network_not_available_new));
                            return;
                        }
                    }
                    if(isErrorClickable()){
                        clickListener.onClick(v);
                    }
                }
            }
        });
    }

    public boolean isErrorClickable(){
        // The image is INVISIBLE after showLoading, so taps are ignored while loading even if a
        // flag is set.
        return errorImage.getVisibility() == VISIBLE && ( errorClickable || enableEmptyClick );
    }

    /**
     * Only swaps the image and text and shows this view. Child visibility and the progress
     * container are left as they are, so after showLoading the image stays INVISIBLE.
     */
    public void showErrorImage(@DrawableRes final int icon, String errorText) {
        setVisibility(VISIBLE);
        errorImage.setImageResource(icon);
        errorDesc.setText(errorText);
    }

    public void showErrorWithBackground(int icon, String errorString){
        // Passes a color resource id, which showErrorWithColor resolves. showErrorWithBgColor
        // instead resolves the color first and passes a color int.
        showErrorWithColor(icon,errorString,R.color.platform_common_white);
    }

    /**
     * Same as showError: both pass a null throwable and get the plain message.
     */
    public void showDefaultError() {
        showThrowableError(null);
    }

    public void showLoading() {
        // INVISIBLE rather than GONE keeps the image and text space in the layout while the
        // progress shows.
        errorImage.setVisibility(INVISIBLE);
        errorDesc.setVisibility(INVISIBLE);
        progressContainer.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public ImageView getIvErrorPage() {
        return errorImage;
    }

    public int getLayoutResId() {
        return R.layout.platfrom_widget_loading_data_status_view;
    }

    public TextView getTvErrorPageDesc() {
        return errorDesc;
    }

    public void showError() {
        showThrowableError(null);
    }

    public void setErrorTipsTextColor(int color){
        errorDesc.setTextColor(color);
    }

    public void setErrorViewMargin(int topMargin){
        setImageMarginTop(topMargin);
    }

    /*图片改为距父布局顶部指定边距、水平居中显示*/
    public void setImageMarginTop(int topMargin){
        // Copies the current params, so size and other constraints carry over. It then sets the
        // top margin in pixels via dip2px, sets bottomToTop to -1 (UNSET), and pins top, left and
        // right to the parent (0 is PARENT_ID).
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(errorImage.getLayoutParams());
        layoutParams.topMargin = DisplayUtils.dip2px(getContext(),topMargin);
        layoutParams.bottomToTop = -1;
        layoutParams.topToTop = 0;
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        View guide = findViewById(R.id.guide_view);
        if (guide != null){
            removeView(guide);
        }
        errorImage.setLayoutParams(layoutParams);
    }

    /*单独设置图片和描述整体的背景色*/
    public void setLoadingBackgroundColor(int color){
        // Guards against a call before initViews has set the container.
        if (noDataContainer != null){
            noDataContainer.setBackgroundColor(color);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void showErrorState(@DrawableRes final int icon, final String errorText, boolean showClickHint){
        setVisibility(VISIBLE);
        errorImage.setImageResource(icon);
        errorDesc.setText(errorText);
        progressContainer.setVisibility(GONE);
        errorImage.setVisibility(VISIBLE);
        errorDesc.setVisibility(VISIBLE);
        // When showClickHint is true, errorClickable becomes false, so taps reach the listener
        // only if enableEmptyClick is set. When it is false, the error is clickable.
        if (showClickHint){
            errorClickable = false;
        } else {
            errorClickable = true;
        }
    }

    public void showErrorWithColor(@DrawableRes final int icon, final String errorText, @ColorRes int  colorId) {
        showErrorVisible(icon, errorText);
        if (noDataContainer != null){
            // The color resource is resolved after showErrorVisible, so the container background
            // is the last change made.
            noDataContainer.setBackgroundColor(getResources().getColor(colorId));
        }
    }

    //错误 无法点击
    public void showErrorNotClickable(@DrawableRes final int icon, final String errorText){
        // Passes showClickHint false, so errorClickable becomes true and taps reach the listener.
        showErrorState(icon, errorText, false);
    }

    public void resetErrorLayout(){
        // Edits the existing params in place, so left and right constraints and any size from
        // setImageSize are kept. setLayoutParams makes the change take effect.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) errorImage.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.bottomToTop = R.id.guide_view;
        layoutParams.topToTop = 0;

        errorImage.setLayoutParams(layoutParams);
    }

    public void showErrorWithBgColor(int icon,String errorString){
        // Resolves the resource to a color int here, because showCustomError expects a color
        // value, not an id.
        showCustomError(icon, errorString, getResources().getColor(R.color.platform_common_white));
    }

    public void showErrorWithMargin(@DrawableRes final int icon, final String errorText, int topMargin){
        showErrorVisible(icon, errorText);
        setErrorViewMargin(topMargin);
    }

    public boolean isErrorNotClickable(){
        // True while the image is visible and errorClickable is false, which is the state
        // showErrorVisible and its callers leave. Unlike isErrorClickable, it ignores
        // enableEmptyClick.
        return errorImage.getVisibility() == VISIBLE && !errorClickable;
    }

    public void showErrorWithTopMargin(@DrawableRes final int icon, final String errorText){
        showErrorVisible(icon, errorText);
        // Fixed value of 50, which setImageMarginTop converts with dip2px.
        setErrorViewMargin(50);
    }

    public void showEmptyWithColor(final String charSequence){
        showErrorWithColor(R.mipmap.platform_empty, charSequence, R.color.platform_common_white);
    }

    public void hideProgress() {
        progressContainer.setVisibility(GONE);
    }

    public void showEmpty(final String hintText) {
        // Empty states go through showErrorVisible, so they are not clickable unless
        // enableEmptyClick is set.
        showErrorVisible(R.mipmap.platform_empty, hintText);
    }

    public void showEmpty(@DrawableRes final int icon, final String hintText) {
        showErrorVisible(icon, hintText);
    }

    public void showEmptyState(final String text) {
        showErrorVisible(R.mipmap.platform_empty, text);
    }

    public void showEmptyStateWithColor(final String charSequence, @ColorRes int colorId) {
        // The background is set before the state is shown. showEmptyState itself does not touch
        // the background.
        if (noDataContainer != null){
            noDataContainer.setBackgroundColor(getResources().getColor(colorId));
        }
        showEmptyState(charSequence);
    }

    //错误 可点击
    public void showErrorVisible(@DrawableRes final int icon, final String errorText){
        // Passes showClickHint true, so errorClickable becomes false.
        showErrorState(icon, errorText, true);
    }

    public void showCustomError(int icon, String errorString, @ColorInt int colorId) {
        // Takes a resolved color int, unlike showErrorWithColor, which takes a resource id.
        noDataContainer.setBackgroundColor(colorId);
        setVisibility(VISIBLE);

        // Anchors the image above the guide view, with its top constraint unset and left and right
        // pinned to the parent. This is the opposite of the layout setImageMarginTop builds.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) errorImage.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.bottomToTop = R.id.guide_view;
        layoutParams.topToTop = -1;
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;

        errorImage.setLayoutParams(layoutParams);

        errorImage.setImageResource(icon);
        errorDesc.setText(errorString);
        errorImage.setVisibility(VISIBLE);
        errorDesc.setVisibility(VISIBLE);
        // Leaves errorClickable unchanged, so tap handling keeps whatever state the previous show
        // call set.
        hideProgress();
    }

    public void setImageSize(int width, int height){
        // The values are raw pixels written into the existing params.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) errorImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        errorImage.setLayoutParams(layoutParams);
    }
    public void hideView(){
        setVisibility(GONE);
    }

    /**
     * The page showThrowableError gives without a network; taps reach the listener to retry.
     */
    public void showNoNetwork() {
        showErrorNotClickable(R.mipmap.platform_icon_warn_error, "网络不给力，点击屏幕刷新");
    }


    public void showThrowableError(Throwable throwable) {
        // The network check comes first, so with no network the error code is never shown. An
        // ApiException with code 500 adds "(500)" to the message; code 0, other throwables and
        // null get the plain message. Every path goes through showErrorNotClickable, so the result
        // is always clickable.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            if(throwable != null
                    && throwable instanceof ApiException
                    && ((ApiException)throwable).getCode() != 0
                    ){
                showErrorNotClickable(R.mipmap.platform_icon_warn_error, "获取数据异常("+((ApiException)throwable).getCode()+")，点击屏幕刷新");
            }else{
                showErrorNotClickable(R.mipmap.platform_icon_warn_error, "获取数据异常，点击屏幕刷新");
            }
        } else {
            showErrorNotClickable(R.mipmap.platform_icon_warn_error, "网络不给力，点击屏幕刷新");
        }
    }
}
