// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth), which no registry serves: hears clicks on
// the sign-in page's controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String json);
}
