package com.garledor.android.download;

/**
 * One download kept by {@link DownloadManager}. The manager's worker thread updates the byte
 * counts and the status while the file is fetched, so readers see the current progress.
 */
public class MyDownloadInfo {

    public int id;

    public String url;

    public String mimeType;

    public String title;

    /** Absolute path of the local file. */
    public String mFileName;

    /** Class name of the screen to open for this download. */
    public String notificationClass;

    /** Size of the whole file in bytes, or -1 while it is not known. */
    public volatile long totalBytes = -1;

    /** Bytes written to the local file so far. */
    public volatile long currentBytes;

    /** One of the {@link DownloadStatus} status codes. */
    public volatile int status = DownloadStatus.PENDING;

    /** {@link DownloadStatus#CONTROL_RUN} or {@link DownloadStatus#CONTROL_PAUSED}. */
    public volatile int control = DownloadStatus.CONTROL_RUN;
}
