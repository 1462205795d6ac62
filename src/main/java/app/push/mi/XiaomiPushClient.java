/*
 * Passes the shared push client's alias, account, clear and push-parameter calls through to static
 * methods of q_2. The alias, account and clear calls run the base class's version first and then
 * pass the same Context and value on to q_2. Each q_2 call gets null as its last argument.
 */
package app.push.mi;

import android.content.Context;

import app.push.BasePushClient;
import app.push.Logger;
import f.x.c.a.q_2;

import java.util.concurrent.ExecutorService;

public class XiaomiPushClient extends BasePushClient {
    public XiaomiPushClient(String appId, String appKey, String appSecret, String appName,
                            f.h.b.a.b pushCallback, ExecutorService executor, String serverURL) {
        super(appId, appKey, appSecret, appName, pushCallback, executor, serverURL);
    }

    @Override
    public void setUserAlias(Context context, String alias) {
        super.setUserAlias(context, alias);
        Logger.logMessage("mi push set user account");
        q_2.f(context, alias, null);
    }

    @Override
    public void setUserAccount(Context context, String user) {
        super.setUserAccount(context, user);
        q_2.j(context, user, null);
    }

    @Override
    public void unsetUserAlias(Context context, String alias) {
        super.unsetUserAlias(context, alias);
        q_2.g(context, alias, null);
    }

    @Override
    public void clearAll(Context context) {
        super.clearAll(context);
        q_2.H(context);
    }

    @Override
    public void sendPushParams(Context context, int times, int interval, int unReadInterval, int unReadMaxTimes) {
        // Unlike the other overrides, this one never calls the base class, so only q_2 receives
        // the push parameters.
        q_2.a(context, times, interval, unReadInterval, unReadMaxTimes, null);
    }


}
