/*
 * A numeric EditText that caps its input at `figures` characters with a LengthFilter. A single
 * TextWatcher forwards every edit to the listener and reports the full code each time the text
 * length equals `figures`. setFigures must be the way the count changes, because it keeps the
 * field and the filter in step. The other VerifyCodeView setters only store their values. With no
 * listener set, edits still happen but nobody is told.
 */
package com.lorlanex.android.account.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import ui.verifycode.VerifyCodeView;

/**
 * The SMS code field: digits only, at most figures of them (6 unless set); tells its listener of every change and,
 * once all figures are typed, of the completed code. Drawn as a plain field; the margin, line and colour settings
 * are kept but not drawn.
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerifyCodeView {

    /**
     * Null until setOnVerificationCodeChangedListener is called; the watcher checks it on every
     * edit.
     */
    private OnCodeChangedListener listener;
    /**
     * Code length; afterTextChanged compares the text length against it.
     */
    private int figures;
    private int verCodeMargin;
    private int bottomLineHeight;
    private int bottomNormalColor;
    private int bottomSelectedColor;
    private int selectedBackgroundColor;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Installs the default limit of 6 digits, replacing any filters the field was created
        // with.
        setFigures(6);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    // Passes the raw onTextChanged arguments through unchanged, so the listener
                    // sees deletions as well as insertions.
                    listener.onCodeChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly `figures` characters. Deleting one digit
                // of a full code and typing another reports the new code again.
                if (listener != null && s.length() == figures) {
                    listener.onCodeCompleted(s.toString());
                }
            }
        });
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnCodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setFigures(int figures) {
        this.figures = figures;
        // Replaces the whole filter array, so any other filter set earlier is dropped. The filter
        // only limits new input, not text already in the field.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
    }

    @Override
    public void setVerCodeMargin(int margin) {
        verCodeMargin = margin;
    }

    @Override
    public void setBottomLineHeight(int height) {
        bottomLineHeight = height;
    }

    @Override
    public void setBottomNormalColor(int color) {
        bottomNormalColor = color;
    }

    @Override
    public void setBottomSelectedColor(int color) {
        bottomSelectedColor = color;
    }

    @Override
    public void setSelectedBackgroundColor(int color) {
        selectedBackgroundColor = color;
    }
}
