/*
 * Turns each adapter item into one child view and routes taps back to the caller. setAdapter
 * registers rebuildTags as the adapter's change callback and runs it once, so the children follow
 * the adapter's current count. Each tap checks the listener field and adapter.isEnabled when it
 * happens, so changing either needs no rebuild.
 */
package com.lorlanex.android.platform.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A {@link FlowLayout} whose children are the tag views of a {@link TagAdapter}, rebuilt whenever
 * the adapter reports a change. Taps on enabled tags go to the {@link OnTagClickListener}.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this::rebuildTags);
        rebuildTags();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    private void rebuildTags() {
        // Clearing first keeps a rebuild from stacking on old tags; a count going from 5 to 3
        // leaves exactly 3 children.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = getTagView(adapter, i);
            addView(tag);
            // The lambda captures this copy, so each tag reports its own index rather than the
            // loop's final value.
            final int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null && adapter.isEnabled(position)) {
                    // The boolean returned by onTagClick is not read here.
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
    }

    /**
     * Binding the wildcard to T lets getItem's result be passed to getView with a matching type.
     */
    private <T> View getTagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public interface OnTagClickListener {
        /** Returns whether the tap was handled. */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
