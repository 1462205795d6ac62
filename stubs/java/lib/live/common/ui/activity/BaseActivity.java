/* Stand-in for the live classroom SDK's base activity (lib.live.common.ui.activity): a plain Activity. */
package lib.live.common.ui.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
