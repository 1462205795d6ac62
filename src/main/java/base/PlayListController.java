/*
 * Holds a play list and a current index, and guards reads and moves with the instance's monitor.
 * Items are looked up by index, with out-of-range positions yielding null, and the index advances
 * only through getNextPlayItem.
 */
package base;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class PlayListController<T extends BasePlayListItem> {
    public int currentPlayPosition = 0;
    public ArrayList<T> mPlayList = new ArrayList<>();

    @Nullable
    public T getCurrentPlayItem() {
        T playItemAt;
        synchronized (this) {
            playItemAt = getPlayItemAt(this.currentPlayPosition);
        }
        return playItemAt;
    }

    public int getCurrentPlayPosition() {
        return this.currentPlayPosition;
    }

    @Nullable
    public T getNextPlayItem() {
        synchronized (this) {
            // Advances only when a next item exists: with 3 items and position 2, 3 < 3 fails, so
            // null is returned and the position stays 2.
            if (this.currentPlayPosition + 1 < this.mPlayList.size()) {
                T playItemAt = getPlayItemAt(++this.currentPlayPosition);
                return playItemAt;
            }
            return null;
        }
    }

    @Nullable
    public T getPlayItemAt(int i) {
        T t;
        synchronized (this) {
            if (i < 0 || i >= this.mPlayList.size()) {
                return null;
            }
            t = this.mPlayList.get(i);
            return t;
        }
    }

    public ArrayList<T> getPlayList() {
        return this.mPlayList;
    }

    /**
     * No range check is made; an out-of-range value simply makes getCurrentPlayItem return null.
     */
    public void setCurrentPlayPosition(int i) {
        synchronized (this) {
            this.currentPlayPosition = i;
        }
    }

    /**
     * Copies the elements into the existing list rather than keeping the caller's list, and leaves
     * the current position unchanged.
     */
    public void setPlayList(ArrayList<T> arrayList) {
        synchronized (this) {
            this.mPlayList.clear();
            this.mPlayList.addAll(arrayList);
        }
    }
}
