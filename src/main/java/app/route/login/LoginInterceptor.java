package app.route.login;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.route.RouteNavigator;
import app.route.ServiceLocator;
import f.s.a.a.f.f_2;
import f.s.a.a.f.h_2;
import f.s.a.a.f.i_2;

/**
 * When logged in, callback.f() is called at once. Otherwise it waits until a login listener fires.
 */
public class LoginInterceptor implements h_2 {

    public static final String TAG = "LoginInterceptor";

    @Override
    public void a(@NonNull final i_2 chain, @NonNull final f_2 callback) {
        final AccountService accountService = ServiceLocator.getAccountService();
        //如果登录了，继续向下传递
        if (accountService.isLogin()) {
            callback.f();
        } else {
            Log.i(TAG, "intercept: login first");
            Toast.makeText(chain.a(), "请先登录", Toast.LENGTH_SHORT).show();
            //没有登录的话，添加登录监听
            accountService.addLoginListener(new AccountService.LoginListener() {
                @Override
                public void onLoginSuccess() {
                    accountService.removeLoginListener(this);
                    callback.f();
                }

                @Override
                public void onLoginCancelled() {
                    accountService.removeLoginListener(this);
                    chain.c("取消登录，无法查看");
                    // -1 is passed only on cancel. Success calls callback.f(), as the logged-in
                    // branch does.
                    callback.a(-1);
                }
            });
            //然后跳到登录界面
            RouteNavigator.openPhoneLogin(chain.a());
        }
    }
}
