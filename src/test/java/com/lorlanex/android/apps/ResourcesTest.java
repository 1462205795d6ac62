/*
 * Runs under the app's runner and checks that ids from the app's R class and from library R
 * classes resolve, in the built resource table, to the expected entries. It also checks that two
 * packages' app_name ids yield the same string.
 */
package com.lorlanex.android.apps;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The resources that aapt builds load, and the ids that the checked-in R classes hold name them. */
@RunWith(AppTestRunner.class)
public class ResourcesTest {

    @Test
    public void checkedInIdsNameTheBuiltResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The app's R and the config package's R must carry the same id for app_name.
        assertEquals(R.string.app_name, com.lorlanex.android.apps.config.R.string.app_name);
        // Here the resolved strings are compared, not the ids.
        assertEquals(res.getString(R.string.app_name), res.getString(io.agora.edu.rtc.R.string.app_name));
        // getResourceEntryName throws Resources.NotFoundException for an id with no resource, so
        // each of these checks also proves the id exists in the built table.
        assertEquals("account_logo_one_key_login",
                res.getResourceEntryName(com.lorlanex.android.apps.config.R.drawable.account_logo_one_key_login));
        assertEquals("theme_app_primary_color",
                res.getResourceEntryName(com.lorlanex.android.apps.config.R.color.theme_app_primary_color));
        assertEquals("view_tree_lifecycle_owner",
                res.getResourceEntryName(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner));
        assertEquals("view_tree_view_model_store_owner",
                res.getResourceEntryName(androidx.lifecycle.viewmodel.savedstate.R.id.view_tree_view_model_store_owner));
    }
}
