/*
 * Shows a vertical layout with a confirm label above a NumberPicker whose values 0..n-1 index the
 * given items, each shown by its String.valueOf text. Tapping the label passes the picked index to
 * the listener, if one is set, and then dismisses the dialog.
 */
package app.edu.core.common.ui.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * One wheel over the items' texts (toString) and a confirm button. Confirming reports the
 * wheel's position to the listener and closes the dialog.
 */
public class WheelSelectDialog<T> extends Dialog {

    public NumberPicker wheel;
    public TextView sureView;
    public OnItemSelectedListener onItemSelectedListener;

    public WheelSelectDialog(Context context, List<T> items) {
        super(context);
        String[] names = new String[items.size()];
        // A null item is shown as the text "null", not skipped, so indexes stay aligned with
        // items.
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        // With n items the wheel spans 0..n-1, so its value is an index into items; for example,
        // three items give 0 to 2.
        wheel.setMaxValue(names.length - 1);
        // Set after the range so the names array fits the 0..n-1 span the picker checks it
        // against.
        wheel.setDisplayedValues(names);
        sureView = new TextView(context);
        sureView.setText("确定");
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(wheel.getValue());
                }
                // The dialog closes on confirm even when no listener was set.
                dismiss();
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(sureView);
        content.addView(wheel);
        setContentView(content);
    }

    public void setCyclic(boolean cyclic) {
        wheel.setWrapSelectorWheel(cyclic);
    }

    public void setSelection(int position) {
        wheel.setValue(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
