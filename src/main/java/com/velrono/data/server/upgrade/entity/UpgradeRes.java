/*
 * Top-level result of an app upgrade check. It pairs a platform Status with a nested Data object
 * that describes the offered build: version, versionId, download URL, force flag, size and md5.
 * isSuccessful turns the status check into one boolean. Data is a field-only holder whose toString
 * is used when the whole response is logged.
 */
package com.velrono.data.server.upgrade.entity;

import com.lorlanex.android.platform.server.entity.Status;

public class UpgradeRes {
    public Status status;
    public Data data;

    /**
     * Null-safe. A response with no status object reports false instead of throwing, and otherwise
     * the answer comes from Status.isSuccessful.
     */
    public boolean isSuccessful() {
        return status != null && status.isSuccessful();
    }

    /**
     * The nested data part is printed through Data.toString, or as "null" when it is absent.
     */
    @Override
    public String toString() {
        return "UpgradeRes{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }

    /**
     * Details of one offered build. Every field defaults to null or zero when the payload leaves
     * it out.
     */
    public static class Data {
        public String platform;
        public String updateInfo;
        public String version;
        public int versionId;
        public String publishDate;
        public String downloadUrl;
        /**
         * force is kept as an int flag, and this class does not decide which values mean a forced
         * upgrade.
         */
        public int force;
        public long size;
        public String md5;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getForce() {
            return force;
        }

        public String getMd5() {
            return md5;
        }

        public String getPlatform() {
            return platform;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public long getSize() {
            return size;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public String getVersion() {
            return version;
        }

        public int getVersionId() {
            return versionId;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setForce(int force) {
            this.force = force;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public void setUpdateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionId(int versionId) {
            this.versionId = versionId;
        }

        /**
         * Leaves out size and md5, so logged output carries neither the file size nor the
         * checksum.
         */
        @Override
        public String toString() {
            return "UpgradeRes{" +
                    "platform='" + platform + '\'' +
                    ", updateInfo='" + updateInfo + '\'' +
                    ", version='" + version + '\'' +
                    ", versionId=" + versionId +
                    ", publishDate='" + publishDate + '\'' +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    ", force=" + force +
                    '}';
        }
    }
}
