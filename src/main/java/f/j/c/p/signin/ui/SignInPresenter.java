/*
 * Decides when to show a sign-in prompt, and relays sign-in traffic between the interactive
 * service and the view. The constructor registers one listener with the service, and destroy
 * removes it. That listener passes activities to handleSignInActivity, and sends results and rank
 * JSON to the view. A store backed by SharedPreferences keeps the ids of activities already signed
 * or dismissed, so they are skipped even after the presenter is recreated. currentActivity holds
 * the last activity shown, and its id is what signIn and markShown act on.
 */
package f.j.c.p.signin.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zaltenex.interactive.InteractiveService;

import app.push.Logger;
import lib.live.common.app.AppHolder2;
import app.live.base.mvp.AbstractPresenter;
import com.zaltenex.interactive.InteractiveCallback;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.SignInActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 签到 presenter
 */
public class SignInPresenter extends AbstractPresenter implements SignInContract.Presenter {
    public static final String TAG = "SignInPresenter";
    public SignInContract.View2 view;
    public InteractiveService service;
    /**
     * Starts as an empty activity, so the id comparison in handleSignInActivity and the calls in
     * signIn and markShown have an object before any activity arrives.
     */
    public SignInActivity currentActivity = new SignInActivity();
    public String source;

    public SignInPresenter(InteractiveService service, String source) {
        this.source = source;
        this.service = service;
        // Callbacks route through the presenter: activities go through handleSignInActivity,
        // results mark successful ids in the store before reaching the view, and rank JSON goes
        // straight to the view. Both view calls are skipped when no view is attached.
        this.listener = new InteractiveCallback() {
            @Override
            public void onSignInActivity(SignInActivity activity) {
                handleSignInActivity(activity);
            }

            @Override
            public void onSignInResult(long id, boolean signin) {
                if (signin) {
                    // 签到成功，就把此id记录下来，以免重复显示签到界面
                    store.markSigned(id);
                }

                if (view != null) {
                    view.onSignInResult(signin);
                }
            }

            @Override
            public void onSignSort(String json) {
                // 答案卡排行数据返回
                if (view != null) {
                    view.showRanks(json);
                }
            }
        };
        this.service.addListener(this.listener);

        // Reads the persisted ids once here; later changes are written back by markSigned.
        store = new SignInStore(AppHolder2.getContext(), "KEY_SIGN_IN");
    }

    /**
     * 互动消息监听
     */
    public InteractiveListener listener;

    @Override
    public void attachView(SignInContract.View2 view) {
        Logger.info(TAG, "attachView");
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes the same listener instance that the constructor added.
        service.removeListener(this.listener);
    }

    @Override
    public void openSortActivity() {
        if (service != null) {
            service.querySignSortActivity();
        }
    }

    /**
     * 处理签到活动
     */
    private void handleSignInActivity(SignInActivity activity) {
        Logger.info(TAG, "handleSignInActivity " + activity.toString());
        // Skips, in order: ids already stored, an empty or reversed window, a window not yet open
        // or already over, and the activity already counting down. For example, start 1000, end
        // 61000 and now 30000 passes; now exactly 1000 or 61000 also passes, because the checks
        // are strict.
        if (store.isSigned(activity.getId())) {
            // 已签到，不用再重复显示提示了
            return;
        }

        long startTime = activity.getStartTime();
        long endTime = activity.getEndTime();
        long timestamp = System.currentTimeMillis();
        if (startTime >= endTime) {
            // endTime 必须大于 startTime
            return;
        }
        if (timestamp < startTime) {
            // 活动还未开始
            return;
        }
        if (timestamp > endTime) {
            // 活动已经结束
            return;
        }
        if (currentActivity.getId() == activity.getId()) {
            // 已经开启过签到倒计时了
            return;
        }

        // Replaced only after every check passes, so a rejected activity never changes what signIn
        // acts on.
        currentActivity = activity;
        if (view != null) {
            view.showSignIn(startTime, endTime, source);
        }
    }

    @Override
    public void signIn() {
        // Uses the last accepted activity; before any activity arrives, this is the placeholder's
        // id.
        service.signIn(currentActivity.getId());
    }

    @Override
    public void markShown() {
        // 标记此签到已显示过
        store.markSigned(currentActivity.getId());
    }

    public SignInStore store;

    /**
     * 签到存储
     */
    public static class SignInStore {
        public Context context;
        public String key;
        /**
         * Used as a set: each id maps to itself, and only the keys are read.
         */
        public Map<Long, Long> signedIds;

        public SignInStore(Context context, String key) {
            this.context = context;
            this.key = key;
            this.signedIds = new HashMap<>();

            load();
        }

        /**
         * Rewrites the whole list as a JSON array string, so ids 12 and 34 are stored as "[12,34]"
         * under key; commit writes synchronously.
         */
        private void save() {
            JSONArray array = new JSONArray();
            for (Long id : signedIds.keySet()) {
                array.put(id.longValue());
            }

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, array.toString());
            editor.commit();
        }

        /**
         * Rebuilds the map from the stored string; a missing key yields the empty default and an
         * empty set. On malformed JSON, the exception is printed and ids read before the bad entry
         * stay in the map.
         */
        private void load() {
            try {
                signedIds.clear();

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                String jsonStr = sharedPreferences.getString(key, "");
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONArray array = new JSONArray(jsonStr);
                    for (int i = 0; i < array.length(); i++) {
                        long id = array.getLong(i);
                        signedIds.put(id, id);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Saves only when the id is new, so marking the same id again does not write.
         */
        public void markSigned(long id) {
            if (!isSigned(id)) {
                signedIds.put(id, id);
                save();
            }
        }

        public boolean isSigned(long id) {
            return signedIds.containsKey(id);
        }
    }
}
