// Stand-in for the Alipay SDK (com.alipay.sdk.app), which no registry serves: no payment can be made, so pay()
// answers at once that the user cancelled (resultStatus 6001), never that the order was paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={cancelled: no Alipay in this build};result={}";
    }
}
