/*
 * Shared click listener that asks Bugly's Beta module to check for an app upgrade.
 */
package com.lorlanex.android.apps.ui.about

import android.view.View
import com.tencent.bugly.beta.Beta

object CheckUpgradeClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        Beta.checkUpgrade()
    }
}
