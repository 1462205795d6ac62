/*
 * Builds a message dialog with an optional title, message, custom view and tip line, and up to
 * three buttons (left, middle, right). Builder collects values in Params; build creates the dialog
 * through createDialog, copies the values with Params.apply and sets cancel behavior. Views exist
 * only after onCreate, so the setters mostly store values and update a view only when it is
 * present. bindViews then decides once which parts are visible and attaches click handlers based
 * on the stored text. Each button click reports the dialog and one of the BUTTON_ constants to
 * that button's own listener.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.R;

import org.jetbrains.annotations.NotNull;

public class CommonDialog3 extends Dialog {

    /**
     * These values reach OnButtonClickListener as its second argument: 1 for left, 2 for middle, 3
     * for right.
     */
    public static final int BUTTON_LEFT = 1;
    public static final int BUTTON_MIDDLE = 2;
    public static final int BUTTON_RIGHT = 3;

    public TextView titleView;
    public TextView messageView;
    public TextView tipsView;
    public CharSequence title;
    public CharSequence message;
    public CharSequence leftText;
    public CharSequence rightText;
    public CharSequence middleText;
    public CharSequence tips;

    public FrameLayout customPanel;
    public FrameLayout customLayout;
    public View customView;

    public View contentPanel;
    public View divider;
    public View leftDivider;
    public View rightDivider;
    public Button leftButton;
    public Button rightButton;
    public Button middleButton;

    /**
     * Applies to the right button only; the left and middle buttons always dismiss on click.
     */
    public boolean autoDismiss = true;

    /**
     * A null listener is allowed. The button then only dismisses, or, for the right button with
     * autoDismiss false, does nothing.
     */
    public OnButtonClickListener leftListener;
    public OnButtonClickListener rightListener;
    public OnButtonClickListener middleListener;

    public CommonDialog3(Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * Layout inflated in onCreate. A subclass may return another layout, but it must hold every id
     * that bindViews looks up without a null check; only the dividers and the tips view may be
     * absent.
     */
    public int getLayoutResId() {
        return R.layout.platform_dialog_common;
    }

    /**
     * Each part is shown or hidden from the stored text at the moment onCreate runs. Empty text
     * hides the title, the whole content panel, a button, or the tip line.
     */
    public void bindViews() {

        titleView = findViewById(R.id.common_dialog_tv_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        messageView = findViewById(R.id.common_dialog_tv_message);
        tipsView = findViewById(R.id.common_dialog_tv_tips);
        contentPanel = findViewById(R.id.common_dialog_content_panel);
        // An empty message hides the whole content panel, not just the message text.
        if (TextUtils.isEmpty(message)) {
            contentPanel.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }

        customPanel = findViewById(R.id.common_dialog_custom_panel);
        customLayout = findViewById(R.id.common_dialog_custom);

        // The custom view is added only here, so setCustomView must be called before onCreate; the
        // view fills the custom frame in both directions.
        if (customView == null) {
            customPanel.setVisibility(View.GONE);
        } else {
            customLayout.addView(customView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }


        divider = findViewById(R.id.common_dialog_divider);
        leftDivider = findViewById(R.id.common_divider_left);
        rightDivider = findViewById(R.id.common_divider_right);
        leftButton = findViewById(R.id.comment_dialog_left_button);
        rightButton = findViewById(R.id.comment_dialog_right_button);
        middleButton = findViewById(R.id.common_dialog_middle_button);


        // dividers are optional in custom layouts
        if (divider != null) {
            // All dividers start hidden. The left one reappears with the left button and the right
            // one with the middle button, while the main divider stays hidden.
            divider.setVisibility(View.GONE);
        }
        if (leftDivider != null) {
            leftDivider.setVisibility(View.GONE);
        }
        if (rightDivider != null) {
            rightDivider.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(leftText)) {
            leftButton.setVisibility(View.GONE);
        } else {
            if (leftDivider != null) {
                leftDivider.setVisibility(View.VISIBLE);
            }
            leftButton.setText(leftText);
            // dismiss is called before the listener runs; with a null listener the click just
            // closes the dialog.
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (leftListener != null) {
                        leftListener.onButtonClick(CommonDialog3.this, BUTTON_LEFT);
                    }
                }
            });
        }

        if (TextUtils.isEmpty(middleText)) {
            middleButton.setVisibility(View.GONE);
        } else {
            if (rightDivider != null) {
                rightDivider.setVisibility(View.VISIBLE);
            }
            // Made visible explicitly, unlike the left and right buttons, which keep the layout's
            // default visibility.
            middleButton.setVisibility(View.VISIBLE);
            middleButton.setText(middleText);
            middleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (middleListener != null) {
                        middleListener.onButtonClick(CommonDialog3.this, BUTTON_MIDDLE);
                    }
                }
            });
        }
        // Null-checked because custom layouts may leave the tips view out.
        if (tipsView != null) {
            if (TextUtils.isEmpty(tips)) {
                tipsView.setVisibility(View.GONE);
            } else {
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(tips);
            }

        }


        if (TextUtils.isEmpty(rightText)) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(rightText);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With autoDismiss false the dialog stays open after a right-button click, so
                    // the listener decides when to close it.
                    if (autoDismiss) {
                        dismiss();
                    }
                    if (rightListener != null) {
                        rightListener.onButtonClick(CommonDialog3.this, BUTTON_RIGHT);
                    }
                }
            });
        }

        // Left, middle and right text count here. The bottom panel is hidden only when all are
        // empty.
        hideBottomPanelIfEmpty();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bindViews, which finds every view in the inflated
        // layout.
        setContentView(getLayoutResId());
        bindViews();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Gives the left button focus each time the dialog starts.
        leftButton.requestFocus();
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    /**
     * After onCreate this changes only the text; a content panel hidden for an earlier empty
     * message stays hidden.
     */
    public void setMessage(CharSequence message) {
        this.message = message;
        if (this.messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Takes effect only after onCreate, when customLayout exists. Only top and bottom padding are
     * set; left and right become 0.
     */
    public void setCustomPadding(int topPadding, int bottomPadding) {
        if (customLayout != null) {
            customLayout.setPadding(0, topPadding, 0, bottomPadding);
        }
    }


    /**
     * After onCreate this sets the text but does not show a title that was hidden for an earlier
     * empty value.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        if (this.titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * After onCreate a non-empty value is shown; an empty one leaves the tip line as it is.
     */
    public void setTips(CharSequence tips) {
        this.tips = tips;
        if (this.tipsView != null && !TextUtils.isEmpty(tips)) {
            this.tipsView.setText(tips);
            this.tipsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After onCreate only the text changes. Whether the button shows, and its click handler, were
     * fixed in bindViews from the earlier value.
     */
    public void setLeftText(CharSequence leftText) {
        this.leftText = leftText;
        if (this.leftButton != null) {
            leftButton.setText(leftText);
        }
    }

    public void setRightText(CharSequence rightText) {
        this.rightText = rightText;
        if (this.rightButton != null) {
            rightButton.setText(rightText);
        }
    }


    public void setMiddleText(CharSequence middleText) {
        this.middleText = middleText;
        if (this.middleButton != null) {
            middleButton.setText(middleText);
        }
    }

    public Button getRightButton() {
        return rightButton;
    }


    public void setLeftListener(OnButtonClickListener leftListener) {
        this.leftListener = leftListener;
    }


    /**
     * Needs the content view to be set, since it looks up the bottom panel by id. Empty or null
     * text in all three slots hides the whole panel.
     */
    public void hideBottomPanelIfEmpty() {
        if (TextUtils.isEmpty(leftText)
                && TextUtils.isEmpty(rightText)
                && TextUtils.isEmpty(middleText)) {
            findViewById(R.id.common_dialog_bottom_panel).setVisibility(View.GONE);
        }
    }

    public void setRightListener(OnButtonClickListener rightListener) {
        this.rightListener = rightListener;
    }

    public void setMiddleListener(OnButtonClickListener middleListener) {
        this.middleListener = middleListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(CommonDialog3 dialog, int button);
    }


    public static class Builder {

        public final Params params;

        public Builder(Context context) {
            params = new Params(context);
        }

        /**
         * Resolves the resource through the builder's context immediately, so Params stores the
         * text rather than the id.
         */
        public Builder setTitle5(int textResId) {
            this.params.title = params.context.getText(textResId);
            return this;
        }

        public Builder setTitle4(CharSequence title) {
            this.params.title = title;
            return this;
        }

        public Builder setMessage(int textResId) {
            this.params.message = params.context.getText(textResId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.params.message = message;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            params.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder setMessage(CharSequence message, boolean messageFlag) {
            this.params.message = message;
            this.params.messageFlag = messageFlag;
            return this;
        }

        public Builder setCustomView(View customView) {
            params.customView = customView;
            return this;
        }


        /**
         * Text and listener are stored together; Params.apply forwards the listener only when the
         * text is non-null.
         */
        public Builder setLeftButton(int textResId, OnButtonClickListener listener) {
            this.params.leftText = params.context.getText(textResId);
            this.params.leftListener = listener;
            return this;
        }

        public Builder setLeftButton(CharSequence text, OnButtonClickListener listener) {
            this.params.leftText = text;
            this.params.leftListener = listener;
            return this;
        }

        public Builder setMiddleButton(int textResId, OnButtonClickListener listener) {
            this.params.middleText = params.context.getText(textResId);
            this.params.middleListener = listener;
            return this;
        }

        public Builder setMiddleButton(CharSequence text, OnButtonClickListener listener) {
            this.params.middleText = text;
            this.params.middleListener = listener;
            return this;
        }


        public Builder setRightButton(int textResId, OnButtonClickListener listener) {
            this.params.rightText = params.context.getText(textResId);
            this.params.rightListener = listener;
            return this;
        }

        /**
         * Delegates to the two-argument overload, then records autoDismiss, which Params.apply
         * copies onto the dialog.
         */
        public Builder setRightButton(int textResId, OnButtonClickListener listener, boolean autoDismiss) {
            this.setRightButton(textResId, listener);
            this.params.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setTips(CharSequence text) {
            this.params.tips = text;
            return this;
        }

        public Builder setRightButton(CharSequence text, OnButtonClickListener listener) {
            this.params.rightText = text;
            this.params.rightListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, OnButtonClickListener listener, boolean autoDismiss) {
            this.setRightButton(text, listener);
            this.params.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.params.cancelable = cancelable;
            return this;
        }

        /**
         * Factory hook used by build. A subclass can return its own dialog type, and build and
         * show then configure it in the same way.
         */
        @NotNull
        public CommonDialog3 createDialog(Context context) {
            return new CommonDialog3(context);
        }

        public CommonDialog3 build() {
            CommonDialog3 dialog = createDialog(params.context);
            params.apply(dialog);
            // Params.cancelable defaults to false, so a built dialog cannot be cancelled unless
            // setCancelable(true) is called. true also enables cancel on an outside touch, unless
            // setCancelOnTouchOutside(false) was called.
            dialog.setCancelable(params.cancelable);
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(params.cancelOnTouchOutside);
            }
            return dialog;
        }

        /**
         * Builds and shows in one step, then returns the dialog it showed.
         */
        public CommonDialog3 show() {
            CommonDialog3 dialog = build();
            dialog.show();
            return dialog;
        }
    }

    public static class Params {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public View customView;
        public CharSequence leftText;
        public CharSequence rightText;
        public CharSequence middleText;
        public CharSequence tips;
        public boolean cancelable;
        public boolean autoDismiss = true;
        public boolean messageFlag;

        /**
         * Used by build only when cancelable is true.
         */
        public boolean cancelOnTouchOutside = true;

        public CommonDialog3.OnButtonClickListener leftListener;
        public CommonDialog3.OnButtonClickListener rightListener;
        public CommonDialog3.OnButtonClickListener middleListener;

        public Params(Context context) {
            this.context = context;
        }

        /**
         * Null values are skipped, so the dialog keeps its own null defaults. Empty but non-null
         * text is still forwarded, and bindViews then hides that part. Each listener is set only
         * together with its text. autoDismiss is always copied and defaults to true.
         */
        public void apply(CommonDialog3 dialog) {
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }

            if (customView != null) {
                dialog.setCustomView(customView);
            }

            if (leftText != null) {
                dialog.setLeftText(leftText);
                dialog.setLeftListener(leftListener);
            }

            if (rightText != null) {
                dialog.setRightText(rightText);
                dialog.setRightListener(rightListener);
            }

            if (middleText != null) {
                dialog.setMiddleText(middleText);
                dialog.setMiddleListener(middleListener);
            }

            if (tips != null) {
                dialog.setTips(tips);
            }
            dialog.autoDismiss = this.autoDismiss;
        }
    }
}
