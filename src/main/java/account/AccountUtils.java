/*
 * Converts account responses and turns a server message that holds placeholder keys into styled
 * text. buildHighlightedMessage swaps each key in msgparam for its value and colors the inserted
 * value red, so the dynamic parts of the notice stand out.
 */
package account;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorlanex.android.account.entity.MsgInfo;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.response.UserResponseRes;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class AccountUtils {

    public static User toUser(UserResponseRes.UserResponseData data) {
        return data.toUser();
    }

    /**
     * Returns null for an empty message and plain text when there are no params. Keys are handled
     * in order of their first index, with each indexOf taken on the text as it stands after
     * earlier swaps. For example, "Pay {a} by {b}" with {a}=10 and {b}=Monday gives "Pay 10 by
     * Monday" with red spans 4–6 and 10–16. replace swaps every occurrence of a key, but only the
     * first one gets a span.
     */
    public static SpannableStringBuilder buildHighlightedMessage(Context context, final MsgInfo data) {
        String message = data.msg;

        if (TextUtils.isEmpty(message)) {
            return null;
        }

        Map<String, String> params = data.msgparam;
        if (params == null || params.isEmpty()) {
            return new SpannableStringBuilder(message);
        }
        // Sorted by position so earlier keys are replaced first and later positions are measured
        // after them. If two keys start at the same index, only the one put last is kept.
        Map<Integer, String> positionMap = new TreeMap<>(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1.compareTo(o2);
            }
        });
        Set<String> keySet = params.keySet();

        for (String key: keySet) {
            if (message.contains(key)) {
                int position = message.indexOf(key);
                positionMap.put(position, key);
            }

        }

        Map<Integer, Integer> highLightIndex = new HashMap<>();
        for (Map.Entry<Integer, String> entry : positionMap.entrySet()) {
            String key = entry.getValue();
            if (message.contains(key)) {
                String value = params.get(key);
                int position = message.indexOf(key);
                int len = value.length();
                highLightIndex.put(position, len);
                message = message.replace(key, value);
            }

        }
        SpannableStringBuilder builder = new SpannableStringBuilder(message);

        if (highLightIndex.size() > 0) {
            for (Map.Entry<Integer, Integer> mEntry : highLightIndex.entrySet()) {
                int key = mEntry.getKey();
                int en = mEntry.getValue();
                builder.setSpan(new ForegroundColorSpan(Color.RED), key, key + en, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

}
