package com.zaltenex.edu.module.address.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltenex.edu.module.ad.widget.AdWebView;

/**
 * The shipping-address page of the goods bought in class; like the ad's page, it closes itself through
 * hqclasssdk://closeWindow.
 */
public class AddressWebView extends AdWebView {

    public AddressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
