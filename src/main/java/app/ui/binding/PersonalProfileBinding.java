/*
 * Binds the activity_personal_profile layout, a ConstraintLayout root that must hold an EditText,
 * a TitleBar, a hint TextView and a CanvasTextView. inflate builds the tree without attaching it,
 * adds it to the parent when asked, then calls bind. bind searches the four ids in turn and throws
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasTextView;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class PersonalProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText profileContent;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvContentHint;

    @NonNull
    public final CanvasTextView tvSubmit;

    public PersonalProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText profileContent, @NonNull TitleBar titleBar,
            @NonNull TextView tvContentHint, @NonNull CanvasTextView tvSubmit) {
        this.rootView = rootView;
        this.profileContent = profileContent;
        this.titleBar = titleBar;
        this.tvContentHint = tvContentHint;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false gives bind the ConstraintLayout root rather than the parent;
        // a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_personal_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalProfileBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view being looked up when the block is left by break
        String missingId;
        lookup: {
            // The recorded name differs from the field profileContent, so a tree without
            // et_profile_content reports "Missing required view with ID: etProfileContent".
            missingId = "etProfileContent";
            EditText profileContent = rootView.findViewById(R.id.et_profile_content);
            if (profileContent == null) {
                break lookup;
            }

            missingId = "titleBar";
            // title_bar comes from com.velrono.data.R. The other three ids come from the app R.
            TitleBar titleBar = rootView.findViewById(com.velrono.data.R.id.title_bar);
            if (titleBar == null) {
                break lookup;
            }

            missingId = "tvContentHint";
            // tv_content_hint accepts any TextView subclass, so unlike tvSubmit it has no stricter
            // type requirement.
            TextView tvContentHint = rootView.findViewById(R.id.tv_content_hint);
            if (tvContentHint == null) {
                break lookup;
            }

            missingId = "tvSubmit";
            // If a view with this id is not a CanvasTextView, the assignment throws
            // ClassCastException instead of yielding null.
            CanvasTextView tvSubmit = rootView.findViewById(R.id.tv_submit);
            if (tvSubmit == null) {
                break lookup;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all four children were found.
            return new PersonalProfileBinding((ConstraintLayout) rootView, profileContent, titleBar,
                    tvContentHint, tvSubmit);
        }
        // A tree holding et_profile_content but no title_bar ends here with "Missing required view
        // with ID: titleBar", and the last two ids are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
