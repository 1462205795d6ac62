/*
 * Checks the app's network handling: a download pauses when the network drops and resumes when it
 * returns, and the app's HTTP client returns the final error response after its retries. The
 * download test runs a local HTTP server that sends one chunk and then holds the rest of the file.
 * This lets the test change the network while the download is still in progress. `setNetwork`
 * changes the active network and announces the change the way the system would. The app's code
 * then pauses or resumes the download.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.garledor.android.download.DownloadManager;
import com.garledor.android.download.DownloadStatus;
import com.garledor.android.download.MyDownloadInfo;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.service.NetworkSchedulerService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import app.dns.OkHttpHelper;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(AppTestRunner.class)
public class NetworkChangeTest {

    @Test
    public void aDownloadPausesWhenTheNetworkGoesAndResumesWhenItComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app scheduled the job when it started; the system runs it.
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Checks that a job for `NetworkSchedulerService` is already pending from app startup.
        assertTrue(jobs.getAllPendingJobs().stream()
                .anyMatch(j -> NetworkSchedulerService.class.getName().equals(j.getService().getClassName())));
        // Runs the job directly, which starts the service's work.
        Robolectric.buildService(NetworkSchedulerService.class).create().get().onStartJob(null);

        // A file whose first request sends one chunk, then holds the rest until released.
        byte[] file = new byte[32 * 1024];
        Semaphore rest = new Semaphore(0);
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.setExecutor(Executors.newCachedThreadPool());
        files.createContext("/", ex -> {
            // Only the first request comes without a `Range` header. A resumed request carries
            // one, and it is not held back.
            boolean first = ex.getRequestHeaders().getFirst("Range") == null;
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file, 0, 8192);
                out.flush();
                // The first response stops here until the semaphore is released, which keeps the
                // download in progress.
                if (first) rest.acquireUninterruptibly();
                out.write(file, 8192, file.length - 8192);
            }
        });
        files.start();
        DownloadManager downloads = DownloadManager.getInstance(app);
        MyDownloadInfo info = downloads.getDownloadInfo((int) downloads.addDownload("http://127.0.0.1:"
                + files.getAddress().getPort() + "/m.pdf", "application/pdf", "m.pdf", app.getCacheDir().getPath(), "m", null));
        // Some bytes have arrived, so the download is running when the network is taken away.
        StubServer.await(() -> info.currentBytes > 0);

        // Passing null removes the active network. The held body is released only afterward, so
        // the app learns of the lost network while the transfer is still open.
        setNetwork(app, null);
        rest.release();
        StubServer.await(() -> info.status == DownloadStatus.PAUSED);
        setNetwork(app, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Bringing Wi-Fi back lets the download resume and finish.
        StubServer.await(() -> info.status == DownloadStatus.SUCCESS);
        // The saved file is the full 32 KiB, with no gap or duplicate where it paused.
        assertEquals(file.length, new File(info.mFileName).length());
        files.stop(0);
    }

    @Test
    public void theAppsClientGivesBackAnErrorStatusAfterItsRetries() throws Exception {
        StubServer.start();
        // Each failed try's response is closed before the next try; the last one is handed back.
        try (Response response = OkHttpHelper.getClient().newCall(new Request.Builder()
                .url(System.getProperty("app.server") + "no/such/page").build()).execute()) {
            // The caller gets the last response's 404 code rather than an exception.
            assertEquals(404, response.code());
        }
    }

    private static void setNetwork(Application app, NetworkInfo info) {
        // Null means there is no active network.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper lets the broadcast receivers run before `setNetwork` returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
