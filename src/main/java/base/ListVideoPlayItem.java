/*
 * Adds nothing to BasePlayListItem; it only gives list items their own distinct type.
 */
package base;

import android.os.Parcelable;

public class ListVideoPlayItem extends BasePlayListItem implements Parcelable {
}
