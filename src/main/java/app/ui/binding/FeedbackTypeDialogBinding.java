/*
 * Holds final references to the sixteen views of the fb_type_dialog layout: a title, a scroll
 * view, a cancel button, a divider, a RadioGroup and ten radio buttons. inflate creates the view
 * tree and passes its root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. When all lookups succeed, it passes
 * the root and the views to the constructor. Callers then read the final fields; nothing in the
 * binding changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class FeedbackTypeDialogBinding implements ViewBinding {
    /**
     * The inflated root, filled in by bind's cast of the view it receives; getRoot returns this
     * same reference.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final View dividerView;
    /**
     * Each of the ten radio buttons is kept in its own field. The binding does not record which
     * one is checked; that state lives in the views.
     */
    @NonNull
    public final RadioButton courseNotFoundRadio;
    @NonNull
    public final RadioButton liveRadio;
    @NonNull
    public final RadioButton materialNotFoundRadio;
    @NonNull
    public final RadioButton otherRadio;
    @NonNull
    public final RadioButton productSuggestRadio;
    @NonNull
    public final RadioButton teacherProblemRadio;
    @NonNull
    public final RadioButton videoDownloadRadio;
    @NonNull
    public final RadioButton videoOfflineFailureRadio;
    @NonNull
    public final RadioButton videoOnlineFailureRadio;
    @NonNull
    public final RadioButton videoSlowRadio;
    /**
     * Stored separately from the radio buttons. findViewById searches the whole tree, so bind
     * finds each button whether or not the layout nests it inside this group; which buttons the
     * group governs is set by the layout alone.
     */
    @NonNull
    public final RadioGroup typeGroup;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MediumBoldTextView titleText;

    public FeedbackTypeDialogBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull Button cancelButton,
                                     @NonNull View dividerView,
                                     @NonNull RadioButton courseNotFoundRadio,
                                     @NonNull RadioButton liveRadio,
                                     @NonNull RadioButton materialNotFoundRadio,
                                     @NonNull RadioButton otherRadio,
                                     @NonNull RadioButton productSuggestRadio,
                                     @NonNull RadioButton teacherProblemRadio,
                                     @NonNull RadioButton videoDownloadRadio,
                                     @NonNull RadioButton videoOfflineFailureRadio,
                                     @NonNull RadioButton videoOnlineFailureRadio,
                                     @NonNull RadioButton videoSlowRadio,
                                     @NonNull RadioGroup typeGroup,
                                     @NonNull NestedScrollView scrollView,
                                     @NonNull MediumBoldTextView titleText) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.dividerView = dividerView;
        this.courseNotFoundRadio = courseNotFoundRadio;
        this.liveRadio = liveRadio;
        this.materialNotFoundRadio = materialNotFoundRadio;
        this.otherRadio = otherRadio;
        this.productSuggestRadio = productSuggestRadio;
        this.teacherProblemRadio = teacherProblemRadio;
        this.videoDownloadRadio = videoDownloadRadio;
        this.videoOfflineFailureRadio = videoOfflineFailureRadio;
        this.videoOnlineFailureRadio = videoOnlineFailureRadio;
        this.videoSlowRadio = videoSlowRadio;
        this.typeGroup = typeGroup;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    @NonNull
    public static FeedbackTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place the root, for
        // example in a dialog window.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached) {
        // Always inflates with attachToRoot false so the returned view is the layout's own root.
        // With true, inflate would return parent, and bind would look for the children there and
        // cast parent to ConstraintLayout.
        View root = inflater.inflate(R.layout.fb_type_dialog, parent, false);
        // When attached is true, parent must be non-null; otherwise parent.addView throws a
        // NullPointerException before bind runs.
        if (attached) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the reference stored by the constructor, which bind sets to the view it was
        // handed.
        return rootLayout;
    }

    @NonNull
    public static FeedbackTypeDialogBinding bind(@NonNull View rootView) {
        // Reported names come from the layout ids, not the field names. For example,
        // videoSlowRadio is looked up at fb_rb_video_online_play_slowly and reported as
        // fbRbVideoOnlinePlaySlowly, so search the layout by that name.
        String missingId;
        Button cancelButton = rootView.findViewById(R.id.btn_cancel);
        if (cancelButton == null) {
            missingId = "btnCancel";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Kept as a plain View, so any view type carrying the divider id is accepted.
        View dividerView = rootView.findViewById(R.id.divider);
        if (dividerView == null) {
            missingId = "divider";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RadioButton courseNotFoundRadio = rootView.findViewById(R.id.fb_rb_course_not_found);
        if (courseNotFoundRadio == null) {
            missingId = "fbRbCourseNotFound";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RadioButton liveRadio = rootView.findViewById(R.id.fb_rb_live);
        if (liveRadio == null) {
            missingId = "fbRbLive";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RadioButton materialNotFoundRadio = rootView.findViewById(R.id.fb_rb_material_not_found);
        if (materialNotFoundRadio == null) {
            missingId = "fbRbMaterialNotFound";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RadioButton otherRadio = rootView.findViewById(R.id.fb_rb_other);
        if (otherRadio == null) {
            missingId = "fbRbOther";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RadioButton productSuggestRadio = rootView.findViewById(R.id.fb_rb_product_suggest);
        if (productSuggestRadio == null) {
            missingId = "fbRbProductSuggest";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RadioButton teacherProblemRadio = rootView.findViewById(R.id.fb_rb_teacher_problem);
        if (teacherProblemRadio == null) {
            missingId = "fbRbTeacherProblem";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RadioButton videoDownloadRadio = rootView.findViewById(R.id.fb_rb_video_download);
        if (videoDownloadRadio == null) {
            missingId = "fbRbVideoDownload";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The id contains play_failure while the field drops it. A failure here reads "Missing
        // required view with ID: fbRbVideoOfflinePlayFailure".
        RadioButton videoOfflineFailureRadio = rootView.findViewById(R.id.fb_rb_video_offline_play_failure);
        if (videoOfflineFailureRadio == null) {
            missingId = "fbRbVideoOfflinePlayFailure";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RadioButton videoOnlineFailureRadio = rootView.findViewById(R.id.fb_rb_video_online_play_failure);
        if (videoOnlineFailureRadio == null) {
            missingId = "fbRbVideoOnlinePlayFailure";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RadioButton videoSlowRadio = rootView.findViewById(R.id.fb_rb_video_online_play_slowly);
        if (videoSlowRadio == null) {
            missingId = "fbRbVideoOnlinePlaySlowly";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RadioGroup typeGroup = rootView.findViewById(R.id.fb_rg_type);
        if (typeGroup == null) {
            missingId = "fbRgType";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
        if (scrollView == null) {
            missingId = "scrollView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // tv_title comes from com.velrono.data.R. The generic findViewById result is cast on
        // assignment, so the view with that id must be a MediumBoldTextView or a
        // ClassCastException is thrown; the same holds for every lookup above.
        MediumBoldTextView titleText = rootView.findViewById(com.velrono.data.R.id.tv_title);
        if (titleText == null) {
            missingId = "tvTitle";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout or this cast throws ClassCastException, even after
        // every child lookup succeeded.
        return new FeedbackTypeDialogBinding((ConstraintLayout) rootView, cancelButton, dividerView, courseNotFoundRadio,
                liveRadio, materialNotFoundRadio, otherRadio, productSuggestRadio, teacherProblemRadio, videoDownloadRadio,
                videoOfflineFailureRadio, videoOnlineFailureRadio, videoSlowRadio, typeGroup, scrollView, titleText);
    }
}
