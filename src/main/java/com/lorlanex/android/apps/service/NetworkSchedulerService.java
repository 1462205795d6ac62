/*
 * A scheduled job that registers a ConnectionChangeReceiver for connectivity broadcasts while it
 * runs and unregisters it when the job stops. The receiver is created in onCreate, which must run
 * before onStartJob. Registration and unregistration errors are logged and swallowed, so a failed
 * register leaves the job running with no receiver.
 */
package com.lorlanex.android.apps.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.lorlanex.android.apps.receiver.ConnectionChangeReceiver;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NetworkSchedulerService extends JobService {
    public ConnectionChangeReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new ConnectionChangeReceiver();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.i("NetworkSchedulerService", "onStartJob: ");
        try {
            registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e){
            Log.i("NetworkSchedulerService", "onStartJob: registerReceiver error!");
        }
        // Returning true tells the scheduler the job is still running, which keeps the receiver
        // registered until onStopJob.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        Log.i("NetworkSchedulerService", "onStopJob: ");
        try {
            unregisterReceiver(receiver);
        } catch (Exception e){
            Log.i("NetworkSchedulerService", "onStopJob: unregisterReceiver error!");
        }
        // Returning true asks the scheduler to reschedule the job after it is stopped.
        return true;
    }
}
