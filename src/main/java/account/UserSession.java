/*
 * Holds the current User in memory and mirrors every change into a LiveData so observers see
 * updates. updateUser also persists the user through AccountPrefs, while setUser changes only
 * memory. The session starts with an empty User, and logout returns it to one.
 */
package account;

import android.content.Context;

import com.lorlanex.android.account.entity.User;

import androidx.lifecycle.MutableLiveData;

public class UserSession {

    public static UserSession INSTANCE = new UserSession();

    public User user = new User();


    public interface OnUserChangedListener {
        void onUserChanged(User user);
    }

    public MutableLiveData<User> userLiveData;


    public static UserSession getInstance() {
        return INSTANCE;
    }


    public UserSession() {
        // 初始化
        userLiveData = new MutableLiveData<>();
        userLiveData.setValue(user);
    }

    /**
     * 当前用户信息
     *
     * @return 当前用户信息
     */
    public User getUser() {
        return user;
    }

    public MutableLiveData<User> getUserLiveData() {
        return userLiveData;
    }


    /**
     * 保存并更新当前用户
     */
    public void updateUser(Context context, User user) {
        // setValue below must run on the main thread, as LiveData requires.
        this.user = user;
        AccountPrefs.saveUser(context, user);
        userLiveData.setValue(user);
    }

    public void setUser(User user) {
        this.user = user;
        userLiveData.setValue(user);
    }

    public void logout(Context context) {
        // Clears stored data using the current id before the user is replaced, since that id
        // selects which WeChat union id key is removed.
        AccountPrefs.clearAccount(context,user.getId());
        user = new User();
        userLiveData.setValue(user);
    }


}
