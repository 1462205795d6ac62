/*
 * Defines the setup calls for a verification code input: number of digits, spacing, underline size
 * and colors, and a listener for changes and completion.
 */
package ui.verifycode;

import androidx.annotation.ColorRes;

public interface VerifyCodeView {

    void setOnVerificationCodeChangedListener(OnCodeChangedListener listener);

    void setFigures(int figures);

    void setVerCodeMargin(int margin);

    void setBottomLineHeight(int height);

    void setBottomNormalColor(@ColorRes int color);

    void setBottomSelectedColor(@ColorRes int color);

    void setSelectedBackgroundColor(@ColorRes int color);

    interface OnCodeChangedListener {
        void onCodeCompleted(CharSequence code);

        void onCodeChanged(CharSequence s, int start, int before,
                           int count);
    }

}
