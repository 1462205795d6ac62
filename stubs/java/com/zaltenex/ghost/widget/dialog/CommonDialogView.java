/*
 * Stand-in for the live classroom SDK's dialog view (com.zaltenex.ghost.widget.dialog.CommonDialogView): the given
 * layout filled with an icon, a title, a message and the negative and positive buttons, each of which closes the
 * dialog after its listener ran. The builder gives the view (build) or the dialog showing it (create, show).
 */
package com.zaltenex.ghost.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonDialogView extends FrameLayout {

    private CommonDialogView(android.content.Context context) {
        super(context);
    }

    public static class Builder {

        private final Dialog dialog;
        private int layout;
        private int icon;
        private String title;
        private String message;
        private String negativeText;
        private String positiveText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;
        private boolean cancelable = true;

        public Builder(Dialog dialog) {
            this.dialog = dialog;
        }

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialogView build() {
            CommonDialogView view = new CommonDialogView(dialog.getContext());
            ViewGroup root = (ViewGroup) LayoutInflater.from(dialog.getContext()).inflate(layout, view, false);
            LinearLayout content = new LinearLayout(dialog.getContext());
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER_HORIZONTAL);
            if (icon != 0) {
                ImageView iconView = new ImageView(dialog.getContext());
                iconView.setImageResource(icon);
                content.addView(iconView);
            }
            if (title != null) {
                content.addView(text(title));
            }
            if (message != null) {
                content.addView(text(message));
            }
            LinearLayout buttons = new LinearLayout(dialog.getContext());
            if (negativeText != null) {
                buttons.addView(button(negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE));
            }
            if (positiveText != null) {
                buttons.addView(button(positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE));
            }
            content.addView(buttons);
            root.addView(content);
            view.addView(root);
            return view;
        }

        public Dialog create() {
            dialog.setContentView(build());
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public Dialog show() {
            create();
            dialog.show();
            return dialog;
        }

        private TextView text(String s) {
            TextView view = new TextView(dialog.getContext());
            view.setText(s);
            return view;
        }

        private Button button(String text, DialogInterface.OnClickListener listener, int which) {
            Button button = new Button(dialog.getContext());
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                dialog.dismiss();
            });
            return button;
        }
    }
}
