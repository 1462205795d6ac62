/*
 * Extends the parcelable play-list item with three extra strings (a draft URL, a download URL and
 * a local downloaded file path) and with helpers that pick a URL to play. Each getPlayVideoUrl
 * variant walks the inherited definition map in a fixed or preference-driven order and returns the
 * first non-empty URL, or null. Parcel data is the superclass's fields followed by the three
 * strings, so reading and writing must keep that order.
 */
package base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import framework.network.app.helper.settings.PlayPreference;

public class BasePlayListItem extends SimplePlayListItem implements Parcelable {
    /**
     * Creator the platform uses to rebuild instances from a parcel through the Parcel constructor
     * below.
     */
    public static final Parcelable.Creator<BasePlayListItem> CREATOR = new Parcelable.Creator<BasePlayListItem>() {
        public BasePlayListItem createFromParcel(Parcel parcel) {
            return new BasePlayListItem(parcel);
        }

        public BasePlayListItem[] newArray(int i) {
            return new BasePlayListItem[i];
        }
    };
    public String mDraftUrl;
    public String mDownloadUrl;
    public String mDownloadedFilePath;

    public int describeContents() {
        return 0;
    }

    public String getDownloadUrl() {
        return this.mDownloadUrl;
    }

    public String getDownloadedFilePath() {
        return this.mDownloadedFilePath;
    }

    public String getDraftUrl() {
        return this.mDraftUrl;
    }

    /**
     * A non-empty local file path wins over every network URL. Otherwise the requested definition
     * is tried, then 1, 2 and 3 in turn, and null results when all are empty. For example, with no
     * file, i=2 and only definition 3 set, the checks for 2, 1 and 2 fail and definition 3's URL
     * is returned.
     */
    public String getPlayVideoUrl(int i) {
        if (!TextUtils.isEmpty(this.mDownloadedFilePath)) {
            return this.mDownloadedFilePath;
        }
        if (!TextUtils.isEmpty(getVideoUrlByDefinition(i))) {
            return getVideoUrlByDefinition(i);
        }
        if (!TextUtils.isEmpty(getVideoUrlByDefinition(1))) {
            return getVideoUrlByDefinition(1);
        }
        if (!TextUtils.isEmpty(getVideoUrlByDefinition(2))) {
            return getVideoUrlByDefinition(2);
        }
        if (!TextUtils.isEmpty(getVideoUrlByDefinition(3))) {
            return getVideoUrlByDefinition(3);
        }
        return null;
    }

    public void setDownloadUrl(String str) {
        this.mDownloadUrl = str;
    }

    public void setDownloadedFilePath(String str) {
        this.mDownloadedFilePath = str;
    }

    public void setDraftUrl(String str) {
        this.mDraftUrl = str;
    }

    public BasePlayListItem() {
    }

    /**
     * Reads must follow writeToParcel: the superclass fields first, then draft, download and file
     * path.
     */
    public BasePlayListItem(Parcel parcel) {
        super(parcel);
        this.mDraftUrl = parcel.readString();
        this.mDownloadUrl = parcel.readString();
        this.mDownloadedFilePath = parcel.readString();
    }

    /**
     * The three strings go after the superclass data, so a new field must be added at the same
     * point in the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.mDraftUrl);
        parcel.writeString(this.mDownloadUrl);
        parcel.writeString(this.mDownloadedFilePath);
    }

    // Picks the order in which definitions are tried, depending on the preference
    public String getPlayVideoUrl(PlayPreference.Preference preference) {
        // With no match, including a null preference, the order is 1, 2, 3; G2 gives 3, 2, 1 and
        // G3 gives 2, 3, 1. Only these three definitions are consulted, and the downloaded file
        // path is ignored.
        int first = 1;
        int second = 2;
        int third = 3;
        if (preference == PlayPreference.Preference.G2) {
            first = 3;
            third = 1;
        } else if (preference == PlayPreference.Preference.G3) {
            first = 2;
            second = 3;
            third = 1;
        }
        if (!TextUtils.isEmpty(getVideoUrlByDefinition(first))) {
            return getVideoUrlByDefinition(first);
        }
        if (!TextUtils.isEmpty(getVideoUrlByDefinition(second))) {
            return getVideoUrlByDefinition(second);
        }
        if (!TextUtils.isEmpty(getVideoUrlByDefinition(third))) {
            return getVideoUrlByDefinition(third);
        }
        return null;
    }

    /**
     * Tries definition 3 first, then 2, then 1, which reverses the default order of the preference
     * variant; any downloaded file path is ignored.
     */
    public String getPlayVideoUrl() {
        if (!TextUtils.isEmpty(getVideoUrlByDefinition(3))) {
            return getVideoUrlByDefinition(3);
        }
        if (!TextUtils.isEmpty(getVideoUrlByDefinition(2))) {
            return getVideoUrlByDefinition(2);
        }
        if (!TextUtils.isEmpty(getVideoUrlByDefinition(1))) {
            return getVideoUrlByDefinition(1);
        }
        return null;
    }
}
