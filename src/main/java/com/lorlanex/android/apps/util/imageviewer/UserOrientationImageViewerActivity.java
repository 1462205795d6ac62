/*
 * Provides the same three intent factories as ImageViewerActivity, but each intent targets this
 * subclass. The viewer therefore opens under this class, while all paging, saving and sharing
 * behavior is inherited unchanged.
 */
package com.lorlanex.android.apps.util.imageviewer;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class UserOrientationImageViewerActivity extends ImageViewerActivity{

    /**
     * Static methods are hidden, not overridden, so callers must call these versions to open this
     * class instead of the parent.
     */
    public static Intent createIntent(Context context, String imageUrl) {
        Intent intent = new Intent(context, UserOrientationImageViewerActivity.class);
        ArrayList<String> sources = new ArrayList<>(1);
        sources.add(imageUrl);
        intent.putStringArrayListExtra("extra_sources", sources);
        return intent;
    }

    public static Intent createIntentForList(Context context, ArrayList<String> sources) {
        Intent intent = new Intent(context, UserOrientationImageViewerActivity.class);
        intent.putStringArrayListExtra("extra_sources", sources);
        return intent;
    }

    //按照指定的图片位置打开
    public static Intent createIntentAtPosition(Context context, ArrayList<String> sources,int position) {
        Intent intent = new Intent(context, UserOrientationImageViewerActivity.class);
        intent.putStringArrayListExtra("extra_sources", sources);
        intent.putExtra("select_position",position);
        return intent;
    }
}
