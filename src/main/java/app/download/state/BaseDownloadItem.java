package app.download.state;

import com.garledor.android.download.DownloadManager;
import com.garledor.android.download.DownloadStatus;
import com.garledor.android.download.MyDownloadInfo;

/**
 * A list item wrapping a bean that can be downloaded, with the download's current
 * {@link MyDownloadInfo} when one is known. States: 0 none, 1 waiting, 2 downloading,
 * 3 downloaded, 4 paused, 6 failed.
 */
public abstract class BaseDownloadItem<T> {

    public static final int STATE_NONE = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_DOWNLOADED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_FAILED = 6;

    protected T mB;

    protected MyDownloadInfo mDownloadInfo;

    /** Whether the item is ticked in an edit list. */
    public boolean isSelected;

    public BaseDownloadItem(T bean) {
        mB = bean;
    }

    /** Maps a download's status and control codes to one of the states above. */
    public static int getState(int status, int control) {
        if (DownloadStatus.isComplete(status)) {
            return STATE_DOWNLOADED;
        }
        if (DownloadStatus.isError(status)) {
            return STATE_FAILED;
        }
        if (status == DownloadStatus.PAUSED || control == DownloadStatus.CONTROL_PAUSED) {
            return STATE_PAUSED;
        }
        if (status == DownloadStatus.RUNNING) {
            return STATE_DOWNLOADING;
        }
        if (status == DownloadStatus.PENDING) {
            return STATE_WAITING;
        }
        return STATE_NONE;
    }

    public T getB() {
        return mB;
    }

    public MyDownloadInfo getDownloadInfo() {
        return mDownloadInfo;
    }

    public void setDownloadInfo(MyDownloadInfo downloadInfo) {
        mDownloadInfo = downloadInfo;
    }

    public abstract int getDownloadId();

    public abstract long getId();

    public abstract String getTitle();

    public abstract String getFilePath();

    public abstract String getFileName();

    /** Bytes downloaded so far. */
    public abstract long getProgress();

    /** Size of the whole file in bytes. */
    public abstract long getFileLength();

    public long getFileSize() {
        return getFileLength();
    }

    public abstract int getState();

    public abstract boolean hasDownloaded();

    public abstract boolean isDownloadComplete();

    public abstract boolean isDownloadComplete(DownloadManager manager);

    /** Starts downloading into the folder path and returns the download id (0 or less on failure). */
    public abstract long startDownload(String path);

    public abstract long startDownload(DownloadManager manager, String path);
}
