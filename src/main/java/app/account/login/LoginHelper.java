/*
 * Finishes a login once the server response has arrived. On success it converts the data into a
 * User, stores it in UserSession along with the device token and a logged-in mark, then either
 * completes the login at once or first shows the server's notice. The notice dialog set up in
 * startLogin calls back into handleLogin. handleLogin posts the login event, opens phone binding
 * when the mobile is unverified, and can finish the activity. Callers build the helper with
 * create, call startLogin so the dialog exists, then pass each response to onResponse or
 * handleResponse. The response and source fields keep the latest result so the dialog callbacks
 * can reuse it.
 */
package app.account.login;

import android.app.Activity;
import android.text.TextUtils;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.MsgInfo;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.response.UserResponseRes;

import ui.verifycode.NoticeDialog;
import account.AccountEvents;
import account.AccountPrefs;
import account.AccountUtils;
import account.UserSession;
import app.analytics2.SensorsTracker;
import app.html.util.ToastUtil;
import app.route.ServiceLocator;
import app.route.login.AccountService;
import app.push.Logger;
import app.route.RouteNavigator;

/**
 * 登录流程处理
 **/

public class LoginHelper {

    public UserResponseRes response;
    public String source;
    public Activity activity;
    public boolean finishOnSuccess;
    public NoticeDialog dialog;

    public static LoginHelper create(Activity activity, boolean finishOnSuccess){
        LoginHelper helper = new LoginHelper();
        helper.activity = activity;
        helper.finishOnSuccess = finishOnSuccess;
        return helper;
    }

    /**
     * Call this before any response that carries msginfo arrives. On the success path a null
     * dialog means the notice is skipped, so handleLogin is never reached.
     */
    public void startLogin(){
        dialog = new NoticeDialog(activity);
        dialog.setListener(new NoticeDialog.ActionListener() {
            @Override
            public void onUrlClicked(String url) {
                AccountService accountService = ServiceLocator.getAccountService();
                // A non-empty url opens in the browser and leaves the login pending. An empty url
                // continues the login only if the account service already reports a logged-in
                // user; otherwise the user sees an error toast.
                if (!TextUtils.isEmpty(url)) {
                    RouteNavigator.openBrowser(activity, url);
                } else {
                    if (accountService.isLogin()) {
                        handleLogin(response, source);
                    } else {
                        ToastUtil.showToast(activity.getApplicationContext(), R.string.account_login_unknown_exception);
                    }
                }
            }

            @Override
            public void onFallback() {
                AccountService accountService = ServiceLocator.getAccountService();
                if (accountService.isLogin()) {
                    handleLogin(response, source);
                } else {
                    ToastUtil.showToast(activity.getApplicationContext(), R.string.account_login_unknown_exception);
                }
            }
        });
    }


    public void onResponse(UserResponseRes responseRes, String source){
        // Same as handleResponse with an empty sec value.
        handleResponse(responseRes, "", source);
    }

    public void handleResponse(UserResponseRes responseRes, String sec, String source) {
        // Saved before any branch, so a later dialog callback finishes the login with this
        // response and source.
        response = responseRes;
        this.source = source;
        if(responseRes.isSuccessful() && responseRes.data != null){
            User user = AccountUtils.toUser(responseRes.data);
            user.setSec(sec);
            SensorsTracker.setUserId(user.getId());
            UserSession.getInstance().updateUser(activity, user);
            AccountPrefs.saveDevToken(activity, responseRes.data.devToken);
            AccountPrefs.markLoggedIn(activity);
            // When the server sends msginfo, the user sees the notice first; handleLogin then runs
            // only from the dialog's onUrlClicked or onFallback.
            final MsgInfo msginfo = responseRes.data.msginfo;
            if (msginfo == null) {
                handleLogin(responseRes, source);
            } else {
                if(dialog != null){
                    dialog.showNotice(msginfo);
                }
            }
        }else{
            // A failed response can still carry a notice to show; without one, the server message
            // is shown as a toast.
            final MsgInfo msginfo = responseRes.data != null ? responseRes.data.msginfo : null;
            if(msginfo != null){
                dialog.showNotice(msginfo);
            }else{
                ToastUtil.showMessageDefault(activity, responseRes.getMessage());
            }
        }
    }

    /**
    * 登录结果处理
    */
    private void handleLogin(UserResponseRes res, String source){
        ServiceLocator.getAccountService().clearSession();
        Logger.log("login", "登录结果： \n" + (res != null ? res.getMessage() : null) + "    " + source);
        if(res != null){
            // A true loginReg flag posts the success event tagged "loginReg" with the source;
            // otherwise the plain success event is posted.
            if(res.data != null && res.data.loginReg){
                AccountEvents.postLoginSuccessWith("loginReg", source);
            }else{
                AccountEvents.postLoginSuccess();
            }
            if(!res.isMobileVerified()){
                RouteNavigator.openBindPhone(activity);
            }
        }

        // This runs even when res is null, so the activity returns RESULT_OK and closes whenever
        // finishOnSuccess is set.
        if(finishOnSuccess){
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

}
