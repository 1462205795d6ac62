/*
 * Inflates the feedback form layout and binds its sixteen child views to final fields: text
 * inputs, send button, photo grid, type radio buttons and title bar. Control runs from either
 * inflate overload into bind, which looks each view up in a fixed order and calls the constructor
 * only when all of them are found; otherwise it throws, naming the first missing ID. A holder is
 * immutable once built, so a layout change needs the fields, the constructor and bind updated
 * together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.photopicker.GridPhotoView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

/**
 * Each field is set once in the constructor and is never null when built through bind, since bind
 * throws before construction if any view is missing.
 */
public final class FeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView contentHint;

    /**
     * Declared as ConstraintLayout even though bind finds it under the feed_back_linearlayout ID,
     * so the view with that ID must be a ConstraintLayout or the implicit cast in bind throws.
     */
    @NonNull
    public final ConstraintLayout feedBackLayout;

    @NonNull
    public final EditText fbSendContent;

    @NonNull
    public final Button fbSendBtn;

    @NonNull
    public final EditText fbTelephone;

    @NonNull
    public final LinearLayout fbInputLayout;

    @NonNull
    public final GridPhotoView gridPhotoView;

    @NonNull
    public final ScrollView feedBackScrollview;

    @NonNull
    public final RadioButton typeSuggest;

    @NonNull
    public final RadioButton typeQuestion;

    @NonNull
    public final RadioButton typeOther;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView imageText;

    @NonNull
    public final TextView imageTips;

    @NonNull
    public final MediumBoldTextView tvTypeLabel;

    /**
     * Arguments follow the alphabetical order of the layout IDs, not the field order. With several
     * views of the same type (three RadioButtons, two EditTexts, three TextViews), swapping two of
     * them still compiles.
     */
    public FeedbackBinding(@NonNull ConstraintLayout root, @NonNull TextView contentHint, @NonNull LinearLayout fbInputLayout, @NonNull Button fbSendBtn, @NonNull EditText fbSendContent, @NonNull EditText fbTelephone, @NonNull ConstraintLayout feedBackLayout, @NonNull ScrollView feedBackScrollview, @NonNull GridPhotoView gridPhotoView, @NonNull RadioGroup radioGroup, @NonNull TextView imageText, @NonNull TextView imageTips, @NonNull TitleBar titleBar, @NonNull MediumBoldTextView tvTypeLabel, @NonNull RadioButton typeOther, @NonNull RadioButton typeQuestion, @NonNull RadioButton typeSuggest) {
        this.root = root;
        this.contentHint = contentHint;
        this.feedBackLayout = feedBackLayout;
        this.fbSendContent = fbSendContent;
        this.fbSendBtn = fbSendBtn;
        this.fbTelephone = fbTelephone;
        this.fbInputLayout = fbInputLayout;
        this.gridPhotoView = gridPhotoView;
        this.feedBackScrollview = feedBackScrollview;
        this.typeSuggest = typeSuggest;
        this.typeQuestion = typeQuestion;
        this.typeOther = typeOther;
        this.radioGroup = radioGroup;
        this.titleBar = titleBar;
        this.imageText = imageText;
        this.imageTips = imageTips;
        this.tvTypeLabel = tvTypeLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params; the explicit addView below is what
        // attaches, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.act_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups follow the constructor's order. For example, if fb_send_btn is absent, the first
        // two lookups succeed, missingId becomes fbSendBtn, and the throw reports "Missing
        // required view with ID: fbSendBtn" without checking the rest.
        missingId: {
            TextView contentHint = rootView.findViewById(R.id.fb_content_hint);
            if (contentHint == null) {
                missingId = "fbContentHint";
                break missingId;
            }
            LinearLayout fbInputLayout = rootView.findViewById(R.id.fb_input_layout);
            if (fbInputLayout == null) {
                missingId = "fbInputLayout";
                break missingId;
            }
            Button fbSendBtn = rootView.findViewById(R.id.fb_send_btn);
            if (fbSendBtn == null) {
                missingId = "fbSendBtn";
                break missingId;
            }
            EditText fbSendContent = rootView.findViewById(R.id.fb_send_content);
            if (fbSendContent == null) {
                missingId = "fbSendContent";
                break missingId;
            }
            EditText fbTelephone = rootView.findViewById(R.id.fb_telephone);
            if (fbTelephone == null) {
                missingId = "fbTelephone";
                break missingId;
            }
            ConstraintLayout feedBackLayout = rootView.findViewById(R.id.feed_back_linearlayout);
            if (feedBackLayout == null) {
                // The error name tracks the ID, so this view's failure reads feedBackLinearlayout
                // rather than feedBackLayout.
                missingId = "feedBackLinearlayout";
                break missingId;
            }
            ScrollView feedBackScrollview = rootView.findViewById(R.id.feed_back_scrollview);
            if (feedBackScrollview == null) {
                missingId = "feedBackScrollview";
                break missingId;
            }
            GridPhotoView gridPhotoView = rootView.findViewById(R.id.grid_photo_view);
            if (gridPhotoView == null) {
                missingId = "gridPhotoView";
                break missingId;
            }
            RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
            if (radioGroup == null) {
                missingId = "radioGroup";
                break missingId;
            }
            TextView imageText = rootView.findViewById(R.id.text_image);
            if (imageText == null) {
                // As with the other renamed fields, the message uses the ID-derived textImage, not
                // imageText.
                missingId = "textImage";
                break missingId;
            }
            TextView imageTips = rootView.findViewById(R.id.text_image_tips);
            if (imageTips == null) {
                missingId = "textImageTips";
                break missingId;
            }
            // title_bar is looked up through the com.velrono.data resource class rather than this
            // module's R.
            TitleBar titleBar = rootView.findViewById(com.velrono.data.R.id.title_bar);
            if (titleBar == null) {
                missingId = "titleBar";
                break missingId;
            }
            // The label must be a MediumBoldTextView specifically; a view of another type with
            // this ID fails the implicit cast.
            MediumBoldTextView tvTypeLabel = rootView.findViewById(R.id.tv_type_label);
            if (tvTypeLabel == null) {
                missingId = "tvTypeLabel";
                break missingId;
            }
            // The three radio buttons are looked up from the root, not through radioGroup, so they
            // are found wherever they sit beneath it.
            RadioButton typeOther = rootView.findViewById(R.id.type_other);
            if (typeOther == null) {
                missingId = "typeOther";
                break missingId;
            }
            RadioButton typeQuestion = rootView.findViewById(R.id.type_question);
            if (typeQuestion == null) {
                missingId = "typeQuestion";
                break missingId;
            }
            RadioButton typeSuggest = rootView.findViewById(R.id.type_suggest);
            if (typeSuggest == null) {
                missingId = "typeSuggest";
                break missingId;
            }
            // Reached only when every lookup succeeded; the root itself must be a
            // ConstraintLayout, or the cast throws.
            return new FeedbackBinding((ConstraintLayout) rootView, contentHint, fbInputLayout,
                    fbSendBtn, fbSendContent, fbTelephone, feedBackLayout, feedBackScrollview,
                    gridPhotoView, radioGroup, imageText, imageTips, titleBar, tvTypeLabel,
                    typeOther, typeQuestion, typeSuggest);
        }
        // Reached only through a break, so missingId is always assigned here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
