/*
 * Holds final references to the ten views of the item_index_material layout, among them a
 * checkbox, a download progress bar, a status text and title, size and number texts. Both inflate
 * overloads end in bind. bind looks up the nine children in a fixed order and throws a
 * NullPointerException with the id-based name of the first one it cannot find. When all nine are
 * found, it casts the root and passes everything to the constructor. The fields never change
 * afterwards, so a binding always refers to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.canvasbg.widget.CanvasTextView;

public final class MaterialItemBinding implements ViewBinding {
    /**
     * The item root itself, obtained in bind by casting the view it receives; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ProgressBar downloadProgress;
    /**
     * Typed as com.lorlanex.android.canvasbg.widget.CanvasTextView, so the layout's tv_action must
     * be that class or a subclass, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final CanvasTextView actionText;
    @NonNull
    public final TextView downloadStatusText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView titleText;

    public MaterialItemBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull AppCompatCheckBox checkBox,
                               @NonNull ImageView typeImage,
                               @NonNull LinearLayout infoLayout,
                               @NonNull ProgressBar downloadProgress,
                               @NonNull CanvasTextView actionText,
                               @NonNull TextView downloadStatusText,
                               @NonNull TextView numberText,
                               @NonNull TextView sizeText,
                               @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.typeImage = typeImage;
        this.infoLayout = infoLayout;
        this.downloadProgress = downloadProgress;
        this.actionText = actionText;
        this.downloadStatusText = downloadStatusText;
        this.numberText = numberText;
        this.sizeText = sizeText;
        this.titleText = titleText;
    }

    @NonNull
    public static MaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached) {
        // Always inflated detached so bind receives the item's root. With attached true the root
        // is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.item_index_material, parent, false);
        if (attached) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the reference set by the constructor, which bind fills with the view it was
        // given.
        return rootLayout;
    }

    @NonNull
    public static MaterialItemBinding bind(@NonNull View rootView) {
        String missingId;
        // The checkbox id comes from com.velrono.data.R, not the app's R.
        AppCompatCheckBox checkBox = rootView.findViewById(com.velrono.data.R.id.checkbox);
        if (checkBox == null) {
            missingId = "checkbox";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reported names follow the layout ids, not the fields. A missing iv_material_type throws
        // "Missing required view with ID: ivMaterialType", although the field is typeImage.
        ImageView ivMaterialType = rootView.findViewById(R.id.iv_material_type);
        if (ivMaterialType == null) {
            missingId = "ivMaterialType";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Kept as a LinearLayout, so the layout must declare ll_material_info with that type or a
        // subclass.
        LinearLayout llMaterialInfo = rootView.findViewById(R.id.ll_material_info);
        if (llMaterialInfo == null) {
            missingId = "llMaterialInfo";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ProgressBar pbDownloadProgress = rootView.findViewById(R.id.pb_download_progress);
        if (pbDownloadProgress == null) {
            missingId = "pbDownloadProgress";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        CanvasTextView tvAction = rootView.findViewById(R.id.tv_action);
        if (tvAction == null) {
            missingId = "tvAction";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvDownloadStatus = rootView.findViewById(R.id.tv_download_status);
        if (tvDownloadStatus == null) {
            missingId = "tvDownloadStatus";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvMaterialNumber = rootView.findViewById(R.id.tv_material_number);
        if (tvMaterialNumber == null) {
            missingId = "tvMaterialNumber";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvMaterialSize = rootView.findViewById(R.id.tv_material_size);
        if (tvMaterialSize == null) {
            missingId = "tvMaterialSize";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvMaterialTitle = rootView.findViewById(R.id.tv_material_title);
        if (tvMaterialTitle == null) {
            missingId = "tvMaterialTitle";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout; any other root type throws ClassCastException here
        // after all nine lookups succeed.
        return new MaterialItemBinding((ConstraintLayout) rootView, checkBox, ivMaterialType, llMaterialInfo,
                pbDownloadProgress, tvAction, tvDownloadStatus, tvMaterialNumber, tvMaterialSize, tvMaterialTitle);
    }
}
