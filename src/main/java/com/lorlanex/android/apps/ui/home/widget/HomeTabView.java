/*
 * A home-screen tab that inflates a layout with a label, an icon and a badge view, and exposes
 * setters for each. When hideText is set, selecting the tab hides the label and deselecting it
 * shows the label again. The nested Builder collects the icon, text and hide flag, then creates a
 * tab whose badge starts hidden.
 */
package com.lorlanex.android.apps.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class HomeTabView extends ConstraintLayout {

    public TextView mTextView;
    public View mBadger;
    public ImageView mIcon;
    public boolean hideText = false;

    public HomeTabView(Context context) {
        this(context, null);
    }

    public HomeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains here. The layout is therefore inflated, and the child
        // references are set, before any setter can run.
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.home_tab_view, this);
        // Adds 2dp of bottom padding, converted to pixels for the current screen density.
        setPadding(0,0,0,DisplayUtils.dip2px(getContext(),2.0F));
        // These IDs must exist in home_tab_view; otherwise the fields stay null and the setters
        // throw.
        mTextView = (TextView) findViewById(R.id.text);
        mBadger=findViewById(R.id.badger);
        mIcon = (ImageView) findViewById(R.id.image);
    }

    public void hideBadger(){
        mBadger.setVisibility(GONE);
    }
    public void showBadger(){
        mBadger.setVisibility(VISIBLE);
    }
    public void setText(String text){
        mTextView.setText(text);
    }
    public void setHideText(boolean hideText){
        // Only stores the flag; the label's visibility changes at the next setSelected call.
        this.hideText = hideText;
    }
    public void setIcon(int id){
        mIcon.setImageResource(id);
    }
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The label is hidden only when the tab is selected and hideText is set; every other case
        // shows it.
        if(selected && hideText){
            mTextView.setVisibility(GONE);
        }else{
            mTextView.setVisibility(VISIBLE);
        }
    }

    public static class Builder{

        public final Context mContext;
        public int mIconResId;
        public String mText;
        public boolean hideText = false;

        public Builder(Context context) {
            this.mContext = context;
        }

        public HomeTabView create(){
            HomeTabView view = new HomeTabView(mContext);
            view.setIcon(mIconResId);
            view.setText(mText);
            // Every tab created here starts with its badge hidden; showBadger must be called to
            // display it.
            view.hideBadger();
            // The hide flag does not hide the label now; it takes effect the next time the tab is
            // selected.
            view.setHideText(hideText);
            return view;
        }

        public Builder setHideText(boolean hideText){
            this.hideText = hideText;
            return this;
        }

        public Builder setIconResId(int resId){
            this.mIconResId = resId;
            return this;
        }
        public Builder setText(String text){
            this.mText = text;
            return this;
        }

    }
}
