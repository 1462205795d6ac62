/*
 * Wraps an EditText with a clear icon and an eye checkbox that switches the text between masked
 * and plain display. Checking the box shows the text with the open-eye icon, unchecking masks it
 * with the closed-eye icon, and each change is forwarded to an optional OnEditViewClickListener.
 * setIsShowVisible decides whether the eye keeps its space or is removed, with the clear icon
 * moved to the right edge. Hosts reach the inner views through the getters.
 */
package com.lorlanex.android.account.ui.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlanex.android.account.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 带清除和隐藏/显示的EditText的自定义View
 * 布局：account_widget_edit_text_layout.xml
 */

public class NewEditTextLayout extends RelativeLayout {
    public Context context;
    public EditText editText;
    public CheckBox visibleCheckBox;
    public ImageView clearImageView;
    public OnEditViewClickListener listener;
    public boolean visibleState = true;

    public NewEditTextLayout(Context context) {
        this(context, null);
    }

    public NewEditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化Views
     */
    private void initViews(Context context) {
        this.context = context;
        // attachToRoot is true, so the three inner views are found through this view directly.
        LayoutInflater.from(context).inflate(R.layout.account_widget_edit_text_layout, this, true);
        editText = (EditText) this.findViewById(R.id.edit_text);
        visibleCheckBox = (CheckBox) this.findViewById(R.id.show_password_state_image);
        clearImageView = (ImageView) this.findViewById(R.id.clear_img_view);
        clearImageView.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Clearing goes through setText, so any TextWatcher on editText sees the change.
                editText.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        visibleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    visibleCheckBox.setBackgroundResource(R.mipmap.account_eye_show);
                    // HideReturnsTransformationMethod shows characters as typed, while
                    // PasswordTransformationMethod in the else branch masks them.
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    visibleCheckBox.setBackgroundResource(R.mipmap.account_eye_hide);
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                editText.setSelection(editText.getText().length());
                // The listener is optional; the display still switches when none is set.
                if (listener != null) {
                    listener.onVisibleChanged(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * 设置是否显示密码可见与不可见的按钮
     */
    public void setIsShowVisible(boolean isShowVisible) {
        // Both branches leave the clear icon invisible. true keeps the eye checkbox's space with
        // INVISIBLE, and false removes it with GONE.
        if (isShowVisible) {
            clearImageView.setVisibility(View.INVISIBLE);
            visibleCheckBox.setVisibility(View.INVISIBLE);
        } else {
            visibleCheckBox.setVisibility(View.GONE);
            // With the checkbox gone, the clear icon is pinned to the parent's right edge with no
            // right margin, so it moves into the freed position.
            LayoutParams params = (LayoutParams) clearImageView.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.rightMargin = 0;
            clearImageView.setLayoutParams(params);
            clearImageView.setVisibility(INVISIBLE);
        }
    }

    public void setOnEditViewClickListener(OnEditViewClickListener newListener) {
        this.listener = newListener;
    }

    public ImageView getClearImageView() {
        return clearImageView;
    }

    public CheckBox getVisibleCheckBox() {
        return visibleCheckBox;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Receives the checkbox's new state; true means the text is shown in plain form.
     */
    public interface OnEditViewClickListener {
        void onVisibleChanged(boolean isVisible);
    }
}
