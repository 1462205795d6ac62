/* Stand-in for the live classroom SDK's EditText that reports the back key (com.zaltenex.ghost.widget.BackKeyEditText). */
package com.zaltenex.ghost.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class BackKeyEditText extends EditText {

    /** Told when the back key is released in the field. */
    public interface Callback {
        void onBack();
    }

    private Callback callback;

    public BackKeyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && callback != null) {
            callback.onBack();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
