/*
 * Abstract Component base that keeps the Context passed in, for subclasses.
 */
package app.component;

import android.content.Context;

/**
 * 组件基类
 */
public abstract class BaseComponent implements Component {

    public Context      context;

    public BaseComponent(Context context) {
        this.context = context;
    }
}
