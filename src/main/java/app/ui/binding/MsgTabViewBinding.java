/*
 * Merges the message tab layout straight into a caller-supplied parent and binds an image, a text
 * and a message count view found under it. Unlike the other holders, its root is the parent
 * itself, so there is no standalone inflate and no attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasTextView;

public final class MsgTabViewBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view bind was given, not a view created from
     * the layout.
     */
    @NonNull
    public final View root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    @NonNull
    public final CanvasTextView tvSysMsgNum;

    public MsgTabViewBinding(@NonNull View root, @NonNull ImageView image, @NonNull TextView text,
            @NonNull CanvasTextView tvSysMsgNum) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.tvSysMsgNum = tvSysMsgNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MsgTabViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because inflation adds the layout's views directly into it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.msg_tab_view, parent);
        // Binding on the parent means lookups search all of its descendants, so a view with the
        // same ID already inside the parent could be returned instead of the newly added one.
        return bind(parent);
    }

    @NonNull
    public static MsgTabViewBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            ImageView image = rootView.findViewById(com.velrono.data.R.id.image);
            if (image == null) {
                missingId = "image";
                break missingId;
            }
            // text resolves through androidx.media.R and image through com.velrono.data.R, not this
            // module's R.
            TextView text = rootView.findViewById(androidx.media.R.id.text);
            if (text == null) {
                missingId = "text";
                break missingId;
            }
            CanvasTextView tvSysMsgNum = rootView.findViewById(R.id.tv_sys_msg_num);
            if (tvSysMsgNum == null) {
                missingId = "tvSysMsgNum";
                break missingId;
            }
            // No cast is needed because the root is typed as a plain View.
            return new MsgTabViewBinding(rootView, image, text, tvSysMsgNum);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
