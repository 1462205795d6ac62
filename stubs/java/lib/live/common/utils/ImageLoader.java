/* Stand-in for the live classroom SDK's image loader (lib.live.common.utils.ImageLoader): shows a drawable in a view. */
package lib.live.common.utils;

import android.view.View;

public final class ImageLoader {

    private ImageLoader() {
    }

    public static void display(View view, int drawableRes) {
        if (view != null) {
            view.setBackgroundResource(drawableRes);
        }
    }
}
