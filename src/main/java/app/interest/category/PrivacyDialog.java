/*
 * Shows a privacy notice from string resources in a dialog whose own controls close it only on
 * confirm: tapping confirm dismisses it and then runs the positive listener, while cancel only
 * runs the negative listener and leaves it open. Listeners are read at click time, so they may be
 * set before or after show, and a null one makes its tap do nothing more.
 */
package app.interest.category;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorlanex.android.apps.R;

import app.ui.binding.PolicyDialogBinding;

/**
 * 隐私政策对话框: shown until the user agrees; agreeing dismisses it before the positive listener runs, declining
 * leaves it open.
 */
public class PrivacyDialog extends Dialog {

    private final PolicyDialogBinding binding;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        binding = PolicyDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back presses and outside taps cannot close it.
        setCancelable(false);
        binding.titleText.setText(R.string.privacy_dialog_title);
        binding.messageText.setText(R.string.privacy_dialog_message);
        binding.subMessageText.setText(R.string.privacy_dialog_sub_message);
        binding.sureText.setOnClickListener(v -> {
            dismiss();
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
        });
        binding.cancelText.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(v);
            }
        });
    }

    public void setPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
    }

    public void setNegativeListener(View.OnClickListener listener) {
        negativeListener = listener;
    }
}
