/*
 * Profile row with a label on the left and, on the right, either a text value or an avatar image,
 * chosen once from the has_avatar XML attribute. The label and hint also come from XML attributes,
 * and the hint falls back to a fixed prompt when none is given. Hosts set the value through
 * setRightText and show the signed-in user's picture with loadAvatar.
 */
package com.lorlanex.android.account.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.account.R;

import account.UserSession;
import com.bumptech.glide.request.RequestOptions;

/**
 * 个人中心首页的UserInfoItemView
 * 布局：account_widget_user_info_item.xml
 */

public class UserInfoItemLayout extends ConstraintLayout {
    public TextView leftText, infoText;
    public ImageView avatarView;

    public UserInfoItemLayout(Context context) {
        this(context, null);
    }

    public UserInfoItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.account_widget_user_info_item, this, true);
        leftText = (TextView) this.findViewById(R.id.tv_left);
        infoText = (TextView) this.findViewById(R.id.tv_info);
        avatarView = (ImageView) this.findViewById(R.id.iv_avatar);
        // Reads left_text, hint_text and has_avatar; has_avatar defaults to false, so rows without
        // it show text.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserInfoItemLayout);
        // This local shadows the leftText field, so the field is reached as this.leftText below.
        String leftText = ta.getString(R.styleable.UserInfoItemLayout_left_text);
        String hintText = ta.getString(R.styleable.UserInfoItemLayout_hint_text);
        boolean hasAvatar = ta.getBoolean(R.styleable.UserInfoItemLayout_has_avatar, false);
        ta.recycle();
        // A missing or empty hint_text falls back to the fixed prompt.
        if (TextUtils.isEmpty(hintText)) {
            infoText.setHint("请选择");
        } else {
            infoText.setHint(hintText);
        }
        this.leftText.setText(leftText);
        // The avatar and the value text exclude each other: one is VISIBLE and the other GONE.
        if (hasAvatar) {
            avatarView.setVisibility(VISIBLE);
            infoText.setVisibility(GONE);
        } else {
            avatarView.setVisibility(GONE);
            infoText.setVisibility(VISIBLE);
        }
    }

    public void setRightText(String text) {
        // Null or empty input clears the value, so the hint shows instead.
        if (TextUtils.isEmpty(text)) {
            infoText.setText("");
        } else {
            infoText.setText(text);
        }
    }

    public String getRightText() {
        // Never returns null; an absent view or text yields an empty string.
        if (infoText != null && infoText.getText() != null) {
            return infoText.getText().toString();
        } else {
            return "";
        }
    }

    public void loadAvatar() {
        // Loads getFace() of the session user. The default avatar shows while loading and when
        // loading fails, and dontAnimate turns off Glide's transition.
        com.bumptech.glide.Glide.with(getContext()).load(UserSession.getInstance().getUser().getFace())
                .apply(RequestOptions.placeholderOf(R.mipmap.default_ic_avatar).error(R.mipmap.default_ic_avatar).dontAnimate())
                .into(avatarView);
    }
}
