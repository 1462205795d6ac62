/*
 * A search field inflated from the SearchBinding layout straight into this frame. Its clear button
 * and cancel text share one listener that empties the field. Callers reach the field through
 * getSearchET to read or watch its text.
 */
package com.lorlanex.android.account.ui.letter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.account.viewbinding.SearchBinding;

/**
 * Search box with a clear button and a cancel text; both empty the box.
 */
public class SearchLayout extends FrameLayout {

    private final SearchBinding binding;

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this layout itself.
        binding = SearchBinding.inflate(LayoutInflater.from(context), this, true);
        View.OnClickListener clear = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchEditText.setText("");
            }
        };
        binding.clearInputButton.setOnClickListener(clear);
        binding.cancelTextView.setOnClickListener(clear);
    }

    public EditText getSearchET() {
        return binding.searchEditText;
    }
}
