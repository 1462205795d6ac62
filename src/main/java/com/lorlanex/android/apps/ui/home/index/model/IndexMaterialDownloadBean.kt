/*
 * Adapts an IndexMaterial entity to the base download item by pairing it with the download
 * manager's record for the same id. Progress, length, path and state come from that cached record,
 * or fall back to zero, empty or null when no record exists. Both startDownload overloads send the
 * material's URL to a manager under the MIME tag below and return the manager's result.
 */
package com.lorlanex.android.apps.ui.home.index.model

import app.download.state.BaseDownloadItem
import app.index.material.entity.IndexMaterial
import com.lorlanex.android.apps.ui.home.HomeActivity
import com.garledor.android.download.DownloadManager
import com.garledor.android.download.DownloadStatus
import app.analytics.FileUtils

class IndexMaterialDownloadBean(
    val mDBIndexMaterialBean: IndexMaterial,
    val downloadManager: DownloadManager
) : BaseDownloadItem<IndexMaterial>(mDBIndexMaterialBean) {

    companion object {
        //下载FileType
        const val MIME: String = "material/index"
    }

    /**
     * Caches the manager's record for getDownloadId() once; the getters below read this cached
     * value, so they reflect this lookup until mDownloadInfo is reassigned.
     */
    init {
        if (downloadManager != null) {
            mDownloadInfo = downloadManager.getDownloadInfo(downloadId)
        }
    }

    override fun getDownloadId(): Int {
        // A missing id becomes 0, which hasDownloaded() treats as not downloaded.
        return mB.downloadId ?: 0
    }

    override fun getId(): Long {
        return mB.rowId
    }

    override fun getTitle(): String {
        return mB.title ?: ""
    }

    override fun getFilePath(): String? {
        // Returns the material's remote URL, not a local path, and only once a record exists;
        // getFileLocalPath() returns the stored file name instead.
        return if (mDownloadInfo != null) {
            mB.fileUrl
        } else {
            null
        }
    }

    override fun getProgress(): Long {
        return mDownloadInfo?.currentBytes ?: 0
    }

    override fun getFileLength(): Long {
        return mDownloadInfo?.totalBytes ?: 0
    }

    override fun getFileName(): String? {
        return mB.fileNameOrEmpty
    }

    //下载地址
    fun getFileLocalPath(): String {
        return mDownloadInfo?.mFileName ?: ""
    }

    fun getFileSuffix(): String? {
        return mB?.fileSuffix
    }

    override fun getFileSize(): Long {
        return if (null != b) b.version else super.getFileSize()
    }

    override fun getState(): Int {
        //没有下载信息时：已下载为3，否则为0
        return if (null == mDownloadInfo) {
            // With no record, any positive id counts as downloaded, so id 5 with null info yields
            // 3.
            if (hasDownloaded()) 3 else 0
        } else BaseDownloadItem.getState(
            mDownloadInfo!!.status,
            mDownloadInfo!!.control
        )
    }

    override fun hasDownloaded(): Boolean {
        return downloadId > 0
    }

    override fun isDownloadComplete(): Boolean {
        return mDownloadInfo != null && DownloadStatus.isComplete(mDownloadInfo.status)
    }

    fun isDownloadRunning(): Boolean {
        //192 为下载中状态
        return mDownloadInfo != null && mDownloadInfo!!.status == 192
    }


    override fun startDownload(path: String?): Long {
        //epub替换成eb去下载
        var fileNme = FileUtils.getFileName(mDBIndexMaterialBean.fileUrlOrEmpty)
        // Only the extension is swapped, so "book.epub" becomes "book.eb" in the request, while
        // the display name stays fileNameOrEmpty.
        if (fileNme.endsWith("epub")) {
            var index = fileNme.lastIndexOf(".")
            fileNme = fileNme.substring(0, index) + ".eb"
        }
        return downloadManager.addDownload(
            mDBIndexMaterialBean.fileUrlOrEmpty,
            MIME,
            fileNme,
            path,
            mDBIndexMaterialBean.fileNameOrEmpty,
            HomeActivity::class.java.getName()
        )
    }

    override fun isDownloadComplete(manager: DownloadManager?): Boolean {
        // Reads only the cached record and returns false when there is none.
        return mDownloadInfo?.status?.let {
            DownloadStatus.isComplete(
                it
            )
        } ?: false
    }

    override fun startDownload(manager: DownloadManager?, path: String?): Long {
        // Unlike the other overload, this keeps the URL's file name unchanged, requests 2 threads,
        // and returns 0 when the manager is null.
        return manager?.addDownloadWithThreadCount(
            mB.fileUrlOrEmpty,
            MIME,
            FileUtils.getFileName(mB.fileUrlOrEmpty),
            path,
            mB.fileNameOrEmpty,
            HomeActivity::class.java.getName(),
            2
        ) ?: 0
    }

}
