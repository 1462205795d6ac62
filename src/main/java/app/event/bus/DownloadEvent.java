/*
 * Lists the download-related keys that an EventBuilder stores as its key; KEY_SET_USER_TAG sits in
 * the same enum although its name does not mention downloads.
 */
package app.event.bus;

/**
 * 下载业务key
 */
public enum DownloadEvent {

    KEY_DOWNLOAD_CONNECTIVITY_CHANGE,

    /**
     * 下载列表 updata
     */
    KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE,

    /**
     * 下载成功
     */
    KEY_DOWNLOAD_SUCCESS,

    /**
     * 添加下载
     */
    KEY_DOWNLOAD_ADD,

    /**
     * 下载中列表删除一项
     */
    KEY_DOWNLOAD_REMOVE_DOWNLOADING,

    /**
     * 下载中
     */
    KEY_DOWNLOAD_LOADING,

    /**
     * 下载数据改变
     */
    KEY_DOWNLOAD_DATA_CHANGED,

    KEY_SET_USER_TAG


}
