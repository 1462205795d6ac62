package com.garledor.android.download;

/**
 * Status and control codes of a {@link MyDownloadInfo}. The numbers are those of Android's
 * download provider: 190 pending, 192 running, 193 paused, 2xx success, 4xx/5xx error.
 */
public final class DownloadStatus {

    public static final int PENDING = 190;
    public static final int RUNNING = 192;
    public static final int PAUSED = 193;
    public static final int SUCCESS = 200;
    public static final int UNKNOWN_ERROR = 491;

    /** Control value of a download that may run. */
    public static final int CONTROL_RUN = 0;
    /** Control value of a download the user or the app paused. */
    public static final int CONTROL_PAUSED = 1;

    private DownloadStatus() {
    }

    /** True when the download finished and its file is whole. */
    public static boolean isComplete(int status) {
        return status >= 200 && status < 300;
    }

    /** True when the download stopped on an HTTP or I/O error. */
    public static boolean isError(int status) {
        return status >= 400 && status < 600;
    }
}
