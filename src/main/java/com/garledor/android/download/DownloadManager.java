package com.garledor.android.download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches files over HTTP with OkHttp on a background executor and keeps each download's
 * {@link MyDownloadInfo} in memory for the life of the process. Pausing is a request: the worker
 * stops after its current chunk and then marks the download paused; resuming continues from the
 * bytes already on disk. Ids start at 1.
 */
public class DownloadManager {

    private static final int BUFFER_SIZE = 8192;

    private static final int MAX_RUNNING = 3;

    private static volatile DownloadManager instance;

    private final Context context;

    private final OkHttpClient client = new OkHttpClient();

    private final ExecutorService executor = Executors.newFixedThreadPool(MAX_RUNNING);

    private final AtomicInteger nextId = new AtomicInteger(1);

    /** Downloads by id, in the order they were added. */
    private final Map<Integer, MyDownloadInfo> downloads = new LinkedHashMap<>();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Starts fetching url into dirPath/fileName (the app's files dir when dirPath is empty) and
     * returns the new download's id. A file already at that path is replaced.
     */
    public long addDownload(String url, String mimeType, String fileName, String dirPath,
            String title, String notificationClass) {
        return addDownloadWithThreadCount(url, mimeType, fileName, dirPath, title,
                notificationClass, 1);
    }

    /**
     * Same as {@link #addDownload}. Each download is fetched over one connection, so threadCount
     * does not split the file.
     */
    public long addDownloadWithThreadCount(String url, String mimeType, String fileName,
            String dirPath, String title, String notificationClass, int threadCount) {
        File dir = TextUtils.isEmpty(dirPath) ? context.getFilesDir() : new File(dirPath);
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
        MyDownloadInfo info = new MyDownloadInfo();
        info.id = nextId.getAndIncrement();
        info.url = url;
        info.mimeType = mimeType;
        info.title = title;
        info.mFileName = file.getAbsolutePath();
        info.notificationClass = notificationClass;
        synchronized (downloads) {
            downloads.put(info.id, info);
        }
        executor.execute(() -> runDownload(info));
        return info.id;
    }

    /** The download with this id, or null. */
    public MyDownloadInfo getDownloadInfo(int id) {
        synchronized (downloads) {
            return downloads.get(id);
        }
    }

    /** The latest download of this url, or null. */
    public MyDownloadInfo getDownloadInfoByUrl(String url) {
        MyDownloadInfo found = null;
        synchronized (downloads) {
            for (MyDownloadInfo info : downloads.values()) {
                if (TextUtils.equals(info.url, url)) {
                    found = info;
                }
            }
        }
        return found;
    }

    /** Every download, oldest first. */
    public List<MyDownloadInfo> getDownloadInfos() {
        synchronized (downloads) {
            return new ArrayList<>(downloads.values());
        }
    }

    /** The downloads that are waiting to run or running. */
    public List<MyDownloadInfo> getDownloadingList() {
        List<MyDownloadInfo> list = new ArrayList<>();
        for (MyDownloadInfo info : getDownloadInfos()) {
            if (info.status == DownloadStatus.PENDING || info.status == DownloadStatus.RUNNING) {
                list.add(info);
            }
        }
        return list;
    }

    /** The downloads of this mime type. */
    public List<MyDownloadInfo> findDownloadsByType(String mimeType) {
        return findDownloadsByTypes(new String[]{mimeType});
    }

    /** The downloads whose mime type is one of mimeTypes. */
    public List<MyDownloadInfo> findDownloadsByTypes(String[] mimeTypes) {
        List<String> types = Arrays.asList(mimeTypes);
        List<MyDownloadInfo> list = new ArrayList<>();
        for (MyDownloadInfo info : getDownloadInfos()) {
            if (types.contains(info.mimeType)) {
                list.add(info);
            }
        }
        return list;
    }

    /** Asks every unfinished download to stop. */
    public void pauseAll() {
        for (MyDownloadInfo info : getDownloadInfos()) {
            pause(info);
        }
    }

    /** Restarts every paused or failed download. */
    public void resumeAll() {
        for (MyDownloadInfo info : getDownloadInfos()) {
            resume(info);
        }
    }

    /** Restarts the download with this id if it is paused or failed. */
    public void resumeDownload(int id) {
        MyDownloadInfo info = getDownloadInfo(id);
        if (info != null) {
            resume(info);
        }
    }

    /** Stops the download with this id, forgets it and deletes its file. */
    public void remove(long id) {
        MyDownloadInfo info;
        synchronized (downloads) {
            info = downloads.remove((int) id);
        }
        if (info != null) {
            pause(info);
            new File(info.mFileName).delete();
        }
    }

    private void pause(MyDownloadInfo info) {
        synchronized (info) {
            if (!DownloadStatus.isComplete(info.status) && !DownloadStatus.isError(info.status)) {
                info.control = DownloadStatus.CONTROL_PAUSED;
            }
        }
    }

    private void resume(MyDownloadInfo info) {
        synchronized (info) {
            if (DownloadStatus.isComplete(info.status)) {
                return;
            }
            info.control = DownloadStatus.CONTROL_RUN;
            // A running worker sees the cleared control and goes on; a stopped one is restarted.
            if (info.status == DownloadStatus.PAUSED || DownloadStatus.isError(info.status)) {
                info.status = DownloadStatus.PENDING;
                executor.execute(() -> runDownload(info));
            }
        }
    }

    /** Returns true (and marks the download paused) when a pause was asked for. */
    private boolean stopIfPaused(MyDownloadInfo info) {
        synchronized (info) {
            if (info.control == DownloadStatus.CONTROL_PAUSED) {
                info.status = DownloadStatus.PAUSED;
                return true;
            }
            return false;
        }
    }

    private void runDownload(MyDownloadInfo info) {
        if (stopIfPaused(info)) {
            return;
        }
        info.status = DownloadStatus.RUNNING;
        File file = new File(info.mFileName);
        long offset = file.exists() ? file.length() : 0;
        if (info.totalBytes > 0 && offset >= info.totalBytes) {
            info.currentBytes = offset;
            info.status = DownloadStatus.SUCCESS;
            return;
        }
        Request.Builder request = new Request.Builder();
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        try (Response response = client.newCall(request.url(info.url).build()).execute()) {
            if (!response.isSuccessful()) {
                info.status = response.code();
                return;
            }
            ResponseBody body = response.body();
            // 206 means the server sent only the rest of the file; otherwise it starts over.
            boolean append = response.code() == 206;
            if (!append) {
                offset = 0;
            }
            long length = body.contentLength();
            info.totalBytes = length < 0 ? -1 : offset + length;
            info.currentBytes = offset;
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (InputStream in = body.byteStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    info.currentBytes += read;
                    if (stopIfPaused(info)) {
                        return;
                    }
                }
            }
            if (info.totalBytes < 0) {
                info.totalBytes = info.currentBytes;
            }
            info.status = DownloadStatus.SUCCESS;
        } catch (IOException | IllegalArgumentException e) {
            info.status = DownloadStatus.UNKNOWN_ERROR;
        }
    }
}
