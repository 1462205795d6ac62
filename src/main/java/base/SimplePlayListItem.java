/*
 * Parcelable play-list entry holding an id, a name, a start position and a map from definition
 * level to VideoDefinition. URL lookups go through getVideoUrlByDefinition, which the fallback and
 * validity checks call for levels 1, 2 and 3, the levels VideoDefinition names. Parcel data is id,
 * name, start position, entry count and then the key/value pairs, and the constructor reads them
 * back in that order.
 */
package base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SimplePlayListItem implements Parcelable {
    public static final Parcelable.Creator<SimplePlayListItem> CREATOR = new Parcelable.Creator<SimplePlayListItem>() {
        public SimplePlayListItem createFromParcel(Parcel parcel) {
            return new SimplePlayListItem(parcel);
        }

        public SimplePlayListItem[] newArray(int i) {
            return new SimplePlayListItem[i];
        }
    };
    public int id;
    public String name;
    /**
     * Keyed by the definition value each entry held when it was added; changing an entry's
     * definition later does not move it to a new key.
     */
    public HashMap<Integer, VideoDefinition> mSupportVideoDefinitions = new HashMap<>();
    public long mStartPlayPosition;

    public int describeContents() {
        return 0;
    }

    /**
     * A second definition with the same level replaces the first.
     */
    public void addSupportVideoDefinition(VideoDefinition videoDefinition) {
        this.mSupportVideoDefinitions.put(Integer.valueOf(videoDefinition.getDefinition()), videoDefinition);
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Tries the requested level, then 1, 2 and 3. TextUtils treats both null and "" as missing, so
     * an entry with an empty URL is skipped.
     */
    public String getPlayVideoUrl(int i) {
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

    public long getStartPlayPosition() {
        return this.mStartPlayPosition;
    }

    /**
     * Returns the live map, so changes made by a caller alter this item directly.
     */
    public HashMap<Integer, VideoDefinition> getSupportVideoDefinitions() {
        return this.mSupportVideoDefinitions;
    }

    /**
     * Returns the key of a matching entry, or -1 when none matches, which includes an empty map or
     * a null argument. Iteration follows HashMap order, so if two levels share a URL, which one is
     * returned is not fixed.
     */
    public int getVideoDefinitionByUrl(String str) {
        for (Map.Entry next : this.mSupportVideoDefinitions.entrySet()) {
            String videoUrl = ((VideoDefinition) next.getValue()).getVideoUrl();
            int intValue = ((Integer) next.getKey()).intValue();
            if (!TextUtils.isEmpty(videoUrl) && videoUrl.equals(str)) {
                return intValue;
            }
        }
        return -1;
    }

    /**
     * Returns null when the level has no entry; otherwise returns the entry's URL, which may
     * itself be null or empty.
     */
    public String getVideoUrlByDefinition(int i) {
        if (this.mSupportVideoDefinitions.get(Integer.valueOf(i)) == null || this.mSupportVideoDefinitions.get(Integer.valueOf(i)) == null) {
            return null;
        }
        return this.mSupportVideoDefinitions.get(Integer.valueOf(i)).getVideoUrl();
    }

    /**
     * Only levels 1, 2 and 3 count, so an item whose URLs sit under other keys is reported
     * invalid.
     */
    public boolean isValidVideo() {
        return !TextUtils.isEmpty(getVideoUrlByDefinition(1)) || !TextUtils.isEmpty(getVideoUrlByDefinition(2)) || !TextUtils.isEmpty(getVideoUrlByDefinition(3));
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setStartPlayPosition(long j) {
        this.mStartPlayPosition = j;
    }

    /**
     * Keeps the given map itself rather than a copy.
     */
    public void setSupportVideoDefinitions(HashMap<Integer, VideoDefinition> hashMap) {
        this.mSupportVideoDefinitions = hashMap;
    }

    public SimplePlayListItem() {
    }

    public SimplePlayListItem(Parcel parcel) {
        this.id = parcel.readInt();
        this.name = parcel.readString();
        this.mStartPlayPosition = parcel.readLong();
        // This is the entry count written by writeToParcel. Each pass reads the key, then the
        // VideoDefinition using its class loader.
        int readInt = parcel.readInt();
        for (int i = 0; i < readInt; i++) {
            this.mSupportVideoDefinitions.put(Integer.valueOf(parcel.readInt()), (VideoDefinition) parcel.readParcelable(VideoDefinition.class.getClassLoader()));
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeLong(this.mStartPlayPosition);
        // The count goes first so the reader knows how many key/value pairs follow. Each key is
        // written separately from the definition stored in its value.
        parcel.writeInt(this.mSupportVideoDefinitions.size());
        for (Map.Entry next : this.mSupportVideoDefinitions.entrySet()) {
            parcel.writeInt(((Integer) next.getKey()).intValue());
            parcel.writeParcelable((Parcelable) next.getValue(), i);
        }
    }
}
