/*
 * Reacts to connectivity broadcasts by pausing or resuming every download through the shared
 * DownloadManager. The choice depends on the current network type and, on networks other than
 * Wi-Fi, on the stored mobile-data download preference. Afterwards the new type is published to
 * DataObservable observers. A static last-seen type, shared by all instances, filters out
 * broadcasts that repeat the same network type.
 */
package com.lorlanex.android.apps.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garledor.android.download.MyDownloadInfo;

import app.analytics.DataObservable;
import app.analytics.PreferenceStore;
import app.html.util.NetworkUtils;
import app.html.util.ToastUtil;
import com.garledor.android.download.DownloadManager;
import app.push.Logger;

import java.util.List;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    public static final String TAG = "NetReceiver";
    /**
     * Starts as null, so the first broadcast always passes the duplicate check.
     */
    public static NetworkUtils.NetType lastNetType;

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtils.NetType netType = NetworkUtils.getNetType(context);
        // The check runs before any other step, so a repeated type also skips the toast and the
        // publish.
        if (lastNetType == netType) {// 提早中止，防止广播调用两次
            return;
        }
        lastNetType = netType;
        Logger.log(TAG, "prepare download video files on net type " + netType);
        // With no network, downloads are paused. The toast is shown only when the downloading list
        // is non-null and non-empty.
        if(netType == NetworkUtils.NetType.NO_NET){
            DownloadManager.getInstance(context).pauseAll();
            List<MyDownloadInfo> data = DownloadManager.getInstance(context).getDownloadingList();
            if(data != null && data.size() > 0){
                ToastUtil.showMessageDefault(context,"当前无网络，下载已自动暂停");
            }
        }else if (netType == NetworkUtils.NetType.WIFI) {
            DownloadManager.getInstance(context).resumeAll();
        } else {
            // Any type other than no network or Wi-Fi lands here. The stored mobile-network
            // setting decides between pausing with a toast and resuming.
            Logger.log(TAG,"prepare download video files on set mobile net switch"+ PreferenceStore.INSTANCE.isDownloadUseMobileNetwork(context));
            if(!PreferenceStore.INSTANCE.isDownloadUseMobileNetwork(context)) {
                DownloadManager.getInstance(context).pauseAll();
                List<MyDownloadInfo> data = DownloadManager.getInstance(context).getDownloadingList();
                if(data != null && data.size() > 0){
                    ToastUtil.showMessageDefault(context,"当前为非wifi网络，已自动暂停");
                }
            }else{
                DownloadManager.getInstance(context).resumeAll();
            }
        }
        // Reached for every type change, after the download state has been adjusted.
        DataObservable.getInstance().publish(netType);
    }

}
