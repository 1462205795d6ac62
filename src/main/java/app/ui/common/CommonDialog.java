/*
 * Builds a one-button notice dialog from a view binding. Callers chain the setters for title,
 * content, confirm text and listener, then show it. onCreate copies those values into the views
 * and wires the confirm and close buttons. Both buttons dismiss the dialog and report the click to
 * the Sensors Data auto-track helper.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.platform.databinding.BulletinDialogBinding;

public class CommonDialog extends Dialog {
    public String title;
    public String content;
    public BulletinDialogBinding binding;
    public String confirmText;//确认的按钮文字

    public View.OnClickListener confirmListener;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        binding = BulletinDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    public CommonDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    public CommonDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it, so it only stores the
     * text for tvTitle and leaves the window title alone.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Runs once, when the dialog is first created, so setter calls made after that point never
     * reach the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismisses before calling the listener, so the dialog is already closing when the
                // listener runs.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(content);
        // A null or empty confirmText keeps the button label defined in the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            binding.tvBottom.setText(confirmText);
        }
    }
}
