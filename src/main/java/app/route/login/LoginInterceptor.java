/*
 * Holds a router request until the user is logged in. With a session, the request goes on at once.
 * Without one, it shows a prompt, registers a one-off listener and opens phone login. That
 * listener continues the request on success, or ends it with code -1 and an error message on
 * cancel. In both cases it removes itself first.
 */
package app.route.login;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.route.RouteNavigator;
import app.route.ServiceLocator;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * When logged in, callback.onNext() is called at once. Otherwise it waits until a login listener fires.
 */
public class LoginInterceptor implements UriInterceptor {

    public static final String TAG = "LoginInterceptor";

    @Override
    public void intercept(@NonNull final UriRequest chain, @NonNull final UriCallback callback) {
        // The account service is fetched on each intercept and is not cached.
        final AccountService accountService = ServiceLocator.getAccountService();
        //如果登录了，继续向下传递
        if (accountService.isLogin()) {
            callback.onNext();
        } else {
            Log.i(TAG, "intercept: login first");
            Toast.makeText(chain.getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            //没有登录的话，添加登录监听
            accountService.addLoginListener(new AccountService.LoginListener() {
                @Override
                public void onLoginSuccess() {
                    // Removing itself first means that a later login cannot call onNext on this
                    // finished request a second time.
                    accountService.removeLoginListener(this);
                    callback.onNext();
                }

                @Override
                public void onLoginCancelled() {
                    accountService.removeLoginListener(this);
                    // The message is set on the request before completing with -1, so the router's
                    // error handling sees it.
                    chain.setErrorMessage("取消登录，无法查看");
                    // -1 is passed only on cancel. Success calls callback.onNext(), as the logged-in
                    // branch does.
                    callback.onComplete(-1);
                }
            });
            //然后跳到登录界面
            RouteNavigator.openPhoneLogin(chain.getContext());
        }
    }
}
