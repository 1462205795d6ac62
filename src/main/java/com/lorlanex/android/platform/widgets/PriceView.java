/*
 * Shows a price as two text views, a unit and a number, laid out horizontally. The constructor
 * inflates them, reads color, sizes and strike-through from attributes, and applies them. The
 * setPrice overloads fill the number and show the unit, while setFreePrice hides the unit. Color,
 * strike-through and bold can also be changed later.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

import java.text.DecimalFormat;

public class PriceView extends LinearLayout {

    private TextView unitView;
    private TextView numberView;

    private int priceColor = 0;
    /**
     * These are pixel defaults for getDimensionPixelSize, not sp.
     */
    private int numberSize = 13;
    private int unitSize = 13;
    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attached to this view, so the returned view is this layout and the looked-up children
        // are its own.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.platform_widget_price_view, this);
        unitView = view.findViewById(R.id.price_unit);
        numberView = view.findViewById(R.id.price_number);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PriceView);
        priceColor = typedArray.getColor(R.styleable.PriceView_priceViewColor, getResources().getColor(R.color.price_view_text_color));
        unitSize = typedArray.getDimensionPixelSize(R.styleable.PriceView_priceViewUnitSize, unitSize);
        numberSize = typedArray.getDimensionPixelSize(R.styleable.PriceView_priceViewNumberSize, numberSize);
        boolean priceShowDeleteLine = typedArray.getBoolean(R.styleable.PriceView_priceShowDeleteLine, false);
        if (priceShowDeleteLine){
            // The flag is ORed in so that existing paint flags are kept.
            unitView.setPaintFlags(unitView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            numberView.setPaintFlags(numberView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        typedArray.recycle();

        setOrientation(HORIZONTAL);
        setPriceColor(priceColor);
        // Sizes are held in pixels and passed through DisplayUtils.px2sp, because
        // setTextSize(float) takes sp.
        unitView.setTextSize(DisplayUtils.px2sp(getContext(), unitSize));
        numberView.setTextSize(DisplayUtils.px2sp(getContext(), numberSize));
    }

    public void setPrice(double price) {
        unitView.setVisibility(VISIBLE);
        // Always two decimals and at least one integer digit: 12.5 gives "12.50" and 0.5 gives "0.50". The
        // separator follows the default locale.
        DecimalFormat df = new DecimalFormat("#0.00");
        numberView.setText(df.format(price));
    }

    public void setPrice(CharSequence price) {
        unitView.setVisibility(VISIBLE);
        numberView.setText(price);
    }

    public void setPrice(int price) {
        unitView.setVisibility(VISIBLE);
        // No decimal formatting here: 12 shows as "12", unlike setPrice(double).
        numberView.setText(String.valueOf(price));
    }

    public void setPriceColor(@ColorInt int color) {
        unitView.setTextColor(color);
        numberView.setTextColor(color);
    }

    public void setPriceRange(int leftPrice,
                              int rightPrice) {
        // Leaves the unit's visibility unchanged, so after setFreePrice the unit stays hidden. The
        // values 10 and 20 show as "10~20".
        numberView.setText(leftPrice + "~" + rightPrice);
    }


    public void setFreePrice() {
        // GONE removes the unit's space, so the free text sits at the start.
        unitView.setVisibility(GONE);
        numberView.setText("免费");
    }

    public void applyDeleteLine(){
        // Sets the same flags as the priceShowDeleteLine attribute, and nothing in this class
        // clears them.
        unitView.setPaintFlags(unitView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        numberView.setPaintFlags(numberView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setBoldPrice(){
        // Only the number is bolded; the unit keeps its typeface.
        numberView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
