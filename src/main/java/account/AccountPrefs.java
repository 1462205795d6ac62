/*
 * Stores account state in the private "account" SharedPreferences file: the login flag, a device
 * token, the current user as Gson JSON, and per-student WeChat data whose keys end with the
 * student id. Every write uses apply, which updates the in-memory values at once and writes to
 * disk in the background. clearAccount removes the user, the token and that student's union id in
 * one edit.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.android.account.entity.User;

import com.google.gson.Gson;

public class AccountPrefs {


    /**
     * Keys are built by appending the id, so studentId 42 reads "key_wechat_union_id_42"; returns
     * null when nothing was saved under that key.
     */
    public static String getWeChatUnionId (Context context, long studentId) {
        return getPreferences(context).getString("key_wechat_union_id_" + studentId, null);
    }

    public static void saveWeChatUnionId(Context context, long studentId, String unionId) {
        getPreferences(context).edit().putString("key_wechat_union_id_" + studentId, unionId).apply();
    }

    public static boolean isLoggedIn(Context context) {
        return getPreferences(context).getBoolean("key_logged", false);
    }

    public static void markLoggedIn(Context context) {
        getPreferences(context).edit().putBoolean("key_logged", true).apply();
    }

    /**
     * Removes only these three keys, so the login flag and the other per-student WeChat entries
     * keep their values; the id must match the one the union id was saved under.
     */
    public static void clearAccount(Context context, long studentId) {
        SharedPreferences sp = getPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("key_account_user");
        editor.remove("key_account_devtoken");
        editor.remove("key_wechat_union_id_" + studentId);
        editor.apply();
    }

    public static void saveDevToken(Context context, String devToken) {
        getPreferences(context).edit().putString("key_account_devtoken", devToken).apply();
    }

    public static String getDevToken(Context context) {
        return getPreferences(context).getString("key_account_devtoken", null);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /**
     * 保存用户数据
     */
    public static void saveUser(Context context, User user) {
        Gson jsonCodec = new Gson();
        String userJson = jsonCodec.toJson(user);
        getPreferences(context).edit().putString("key_account_user", userJson).apply();
    }

    /**
     * Returns a new empty User when no JSON is stored or the stored string is empty, so that case
     * gives an object rather than null; otherwise Gson rebuilds the User written by saveUser.
     */
    public static User getUser(Context context) {
        String userJson = getPreferences(context).getString("key_account_user", null);
        if (userJson == null || userJson.length() == 0) {
            return new User();
        }
        Gson jsonCodec = new Gson();
        return jsonCodec.fromJson(userJson, User.class);
    }




    /**
     * get wetchat data
     *
     * @param context this context
     * @return wechat data
     */
    public static String getWeChatUser(Context context, long studentId) {
        // Unlike getWeChatUnionId, this returns an empty string rather than null when no value is
        // stored for this student.
        return getPreferences(context).getString("user_we_chat_" + studentId, "");
    }

    /**
     * get wetchat data
     *
     * @param context this context
     * @return wechat data
     */
    public static String getWeChatDetailInfo(Context context, long studentId) {
        return getPreferences(context).getString("user_we_chat_detail_info_" + studentId, "");
    }

    public static void saveWeChatDetailInfo(Context context, String data, long studentId) {
        getPreferences(context).edit().putString("user_we_chat_detail_info_" + studentId, data).apply();
    }

    public static void saveWeChatUser(Context context, String data, long studentId) {
        getPreferences(context).edit().putString("user_we_chat_" + studentId, data).apply();
    }
}
