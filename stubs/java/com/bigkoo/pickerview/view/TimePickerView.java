// Stand-in for Android-PickerView (package com.bigkoo.pickerview), which no registry here serves: a dialog with the
// caller's custom layout (its confirm and cancel views) above Android's DatePicker in place of the library's wheels.
// returnData() hands the picked day to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final DatePicker datePicker;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, content, false);
        content.addView(custom);
        datePicker = new DatePicker(builder.context);
        if (builder.startDate != null) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);
        if (builder.customListener != null) {
            builder.customListener.customLayout(custom);
        }
        dialog = new Dialog(builder.context);
        dialog.setContentView(content);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        // clear() leaves the result at midnight of the picked day, where the library's wheels can
        // give a time too. The view passed on is the DatePicker, where the library passes the view
        // given to show(View).
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        builder.timeSelectListener.onTimeSelect(picked.getTime(), datePicker);
    }
}
