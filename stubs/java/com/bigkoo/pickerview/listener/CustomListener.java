// Stand-in for Android-PickerView (package com.bigkoo.pickerview), which no registry here serves: hands the caller its
// custom layout to wire up.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
