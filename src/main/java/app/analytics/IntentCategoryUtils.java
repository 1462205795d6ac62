/*
 * Reads the stored intent categories and joins their names or their ids into one comma-separated
 * string, in the stored set's iteration order; both methods return null when nothing is stored or
 * nothing useful was joined.
 */
package app.analytics;

import android.content.Context;

import com.lorlanex.android.apps.ui.interestexam.entity.IntentCategory;

import java.util.Iterator;
import java.util.Set;

public class IntentCategoryUtils {

    public static String getCategoryNames(Context context) {
        Set<IntentCategory> intentCategorySet = PreferenceStore.INSTANCE.getIntentCategories(context);
        if (intentCategorySet != null && intentCategorySet.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            IntentCategory category;
            // The update clause appends each entry plus a comma after the body fetches it:
            // categories named A and B build "A,B,".
            for (Iterator iterator = intentCategorySet.iterator(); iterator.hasNext(); buffer.append(category.getName()).append(",")) {
                category = (IntentCategory) iterator.next();
            }
            // Cuts the trailing comma, giving "A,B"; a lone empty name leaves just "," of length
            // 1, so null comes back.
            if (buffer.length() > 1) {
                buffer.delete(buffer.toString().length() - 1, buffer.toString().length());
                return buffer.toString();
            }
        }
        return  null;
    }

    public static String getCategoryIds(Context context) {
        Set<IntentCategory> intentCategorySet = PreferenceStore.INSTANCE.getIntentCategories(context);
        if (intentCategorySet != null && intentCategorySet.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            IntentCategory category;
            for (Iterator iterator = intentCategorySet.iterator(); iterator.hasNext(); buffer.append(category.getId()).append(",")) {
                category = (IntentCategory) iterator.next();
            }
            if (buffer.length() > 1) {
                buffer.delete(buffer.toString().length() - 1, buffer.toString().length());
                return buffer.toString();
            }
        }
        return  null;
    }
}
