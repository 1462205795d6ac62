/*
 * Notice dialog whose layout comes from view binding and whose content is set through Builder.
 * Builder only stores values; create() makes a new dialog, fills its views through the public
 * binding and runs setupButton for the left and right buttons. It shows the middle divider only
 * when both buttons have text and applies the cancelable flag to both the back key and touches
 * outside the dialog. A button click dismisses the dialog, then calls its listener with the
 * button's view id, then reports the click to the Sensors Data analytics helper. The close icon
 * only dismisses.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.lorlanex.android.platform.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.platform.databinding.HqDialogBinding;

/**
 * Notice dialog with an optional top image, a title, a message and up to two buttons, built with
 * {@link Builder}. A button that is not set stays hidden. Clicking a button dismisses the dialog
 * and then calls its listener.
 */
public class HqDialog extends Dialog {

    /**
     * Button text in the theme colour, for the action the dialog offers.
     */
    public static final int BUTTON_STYLE_HIGHLIGHT = 1;

    /**
     * Button text in grey, for declining.
     */
    public static final int BUTTON_STYLE_NORMAL = 2;

    /**
     * One listener can serve both buttons and tell them apart by comparing the id with the bound
     * buttons' ids; the dialog has already been dismissed when it runs.
     */
    public interface OnButtonClickListener {
        /**
         * id is the view id of the clicked button.
         */
        void onButtonClick(HqDialog dialog, int id);
    }

    /**
     * Created in the constructor; Builder.create writes the dialog's content through it.
     */
    public HqDialogBinding binding;

    public HqDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        binding = HqDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The close icon calls dismiss rather than cancel, so no OnCancelListener is notified and
        // no button listener runs.
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setupButton(final Button button, CharSequence text, final OnButtonClickListener listener, int style) {
        // Null or empty text hides the button, and its listener and style are then ignored.
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        // Set visible explicitly, so the result does not depend on the layout's default
        // visibility.
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        // Any style other than BUTTON_STYLE_HIGHLIGHT, including 0, gets the sub-title colour.
        int color = style == BUTTON_STYLE_HIGHLIGHT ? R.color.theme_app_primary_color : R.color.app_theme_sub_title_color;
        button.setTextColor(ContextCompat.getColor(getContext(), color));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismissing first means the listener runs on a closed dialog; a null listener
                // makes the button only close it.
                dismiss();
                if (listener != null) {
                    listener.onButtonClick(HqDialog.this, v.getId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Setters may be called in any order and touch no views; each create call builds a fresh
     * dialog, so one Builder can produce several.
     */
    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        @DrawableRes
        private int topImageRes;
        /**
         * True unless changed, so back and outside touches close the dialog by default.
         */
        private boolean cancelable = true;

        private CharSequence leftText;
        private OnButtonClickListener leftListener;
        private int leftStyle;

        private CharSequence rightText;
        private OnButtonClickListener rightListener;
        private int rightStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(@StringRes int titleRes) {
            // The string is resolved at once through the builder's context.
            return setTitle(context.getString(titleRes));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(@StringRes int contentRes) {
            return setContent(context.getString(contentRes));
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * Image drawn behind the title panel.
         */
        public Builder setTopImage(@DrawableRes int topImageRes) {
            this.topImageRes = topImageRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * style is {@link #BUTTON_STYLE_HIGHLIGHT} or {@link #BUTTON_STYLE_NORMAL}.
         */
        public Builder setLeftButton(@StringRes int textRes, OnButtonClickListener listener, int style) {
            return setLeftButton(context.getString(textRes), listener, style);
        }

        /**
         * Text that stays null or empty keeps this button hidden.
         */
        public Builder setLeftButton(CharSequence text, OnButtonClickListener listener, int style) {
            this.leftText = text;
            this.leftListener = listener;
            this.leftStyle = style;
            return this;
        }

        public Builder setRightButton(@StringRes int textRes, OnButtonClickListener listener, int style) {
            return setRightButton(context.getString(textRes), listener, style);
        }

        public Builder setRightButton(CharSequence text, OnButtonClickListener listener, int style) {
            this.rightText = text;
            this.rightListener = listener;
            this.rightStyle = style;
            return this;
        }

        public HqDialog create() {
            HqDialog dialog = new HqDialog(context);
            HqDialogBinding binding = dialog.binding;
            // The image replaces the title panel's background, and the title text is drawn over
            // it.
            if (topImageRes != 0) {
                binding.titlePanel.setBackgroundResource(topImageRes);
            }
            binding.titleText.setText(title);
            // An empty title hides the title view completely, so it takes no space.
            binding.titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            // The message view stays visible even when the content is null.
            binding.messageText.setText(content);
            dialog.setupButton(binding.leftButton, leftText, leftListener, leftStyle);
            dialog.setupButton(binding.rightButton, rightText, rightListener, rightStyle);
            // The divider between the buttons only shows when both are there.
            boolean bothButtons = !TextUtils.isEmpty(leftText) && !TextUtils.isEmpty(rightText);
            // Uses the same TextUtils.isEmpty test as setupButton, so the divider always matches
            // the buttons' visibility.
            binding.middleDivider.setVisibility(bothButtons ? View.VISIBLE : View.GONE);
            dialog.setCancelable(cancelable);
            // One flag drives both settings, so back-key and outside-touch dismissal are on or off
            // together.
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        /**
         * Same as create() followed by show(); the dialog is returned so the caller can dismiss it
         * later.
         */
        public HqDialog show() {
            HqDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
