/*
 * Holds final references to the fifteen views of the exam_channel_item_live layout, so callers
 * read fields instead of repeating findViewById lookups. Both inflate overloads end in bind. bind
 * finds each child by id in a fixed order and throws a NullPointerException at the first one it
 * cannot find. It then hands the root and every found view to the constructor. The fields are set
 * once, so a binding stays tied to the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.playercontroller.ListVideoItemView;

public final class ExamChannelLiveItemBinding implements ViewBinding {
    /**
     * The inflated root itself rather than a child; bind fills it by casting the view it receives,
     * and getRoot hands back this same reference.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView courseNameText;
    @NonNull
    public final View gradientBgView;
    @NonNull
    public final Space guideSpace;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView liveGifImage;
    @NonNull
    public final ListVideoItemView videoView;
    @NonNull
    public final TextView liveCountText;
    @NonNull
    public final LinearLayout liveCountLayout;
    @NonNull
    public final TextView liveStateText;
    @NonNull
    public final LinearLayout liveStateLayout;
    @NonNull
    public final TextView courseTimeText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView teacherNameText;

    public ExamChannelLiveItemBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull ConstraintLayout contentLayout,
                                      @NonNull TextView courseNameText,
                                      @NonNull View gradientBgView,
                                      @NonNull Space guideSpace,
                                      @NonNull ImageView coverImage,
                                      @NonNull ImageView liveGifImage,
                                      @NonNull ListVideoItemView videoView,
                                      @NonNull TextView liveCountText,
                                      @NonNull LinearLayout liveCountLayout,
                                      @NonNull TextView liveStateText,
                                      @NonNull LinearLayout liveStateLayout,
                                      @NonNull TextView courseTimeText,
                                      @NonNull TextView stateText,
                                      @NonNull TextView teacherNameText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.courseNameText = courseNameText;
        this.gradientBgView = gradientBgView;
        this.guideSpace = guideSpace;
        this.coverImage = coverImage;
        this.liveGifImage = liveGifImage;
        this.videoView = videoView;
        this.liveCountText = liveCountText;
        this.liveCountLayout = liveCountLayout;
        this.liveStateText = liveStateText;
        this.liveStateLayout = liveStateLayout;
        this.courseTimeText = courseTimeText;
        this.stateText = stateText;
        this.teacherNameText = teacherNameText;
    }

    @NonNull
    public static ExamChannelLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes have no parent to turn them into
        // layout params, and false leaves the view detached for the caller to add later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExamChannelLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached) {
        // attachToRoot is always false here. parent only supplies layout params, and attaching is
        // done by hand below, because inflating with attachToRoot true would return the parent and
        // bind would then be run on the wrong view.
        View root = inflater.inflate(R.layout.exam_channel_item_live, parent, false);
        // attached true with a null parent makes parent.addView throw a NullPointerException, so
        // attached requires a non-null parent.
        if (attached) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the instance bind stored, which is the very view that was passed to bind.
        return rootLayout;
    }

    @NonNull
    public static ExamChannelLiveItemBinding bind(@NonNull View rootView) {
        // Names reported here follow the layout ids in camel case, not the field names. For
        // example, grdient_bg is reported as grdientBg and text_teacher_name as textTeacherName.
        String missingId;
        // This id, like image below, comes from com.velrono.data.R rather than the app's R, so the
        // layout must use that same resource id.
        ConstraintLayout contentView = rootView.findViewById(com.velrono.data.R.id.content);
        if (contentView == null) {
            missingId = "content";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView courseNameView = rootView.findViewById(R.id.course_name);
        if (courseNameView == null) {
            missingId = "courseName";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The id is spelled grdient_bg and must match the layout exactly. The view is kept as a
        // plain View, so any view type with that id passes.
        View grdientBgView = rootView.findViewById(R.id.grdient_bg);
        if (grdientBgView == null) {
            missingId = "grdientBg";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        Space space = rootView.findViewById(R.id.guide_space);
        if (space == null) {
            missingId = "guideSpace";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView imageView = rootView.findViewById(com.velrono.data.R.id.image);
        if (imageView == null) {
            missingId = "image";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView imageLiveGifView = rootView.findViewById(R.id.image_live_gif);
        if (imageLiveGifView == null) {
            missingId = "imageLiveGif";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout must declare com.lorlanex.android.playercontroller.ListVideoItemView or a
        // subclass at item_video_view; any other type with that id throws ClassCastException on
        // assignment.
        ListVideoItemView itemVideoView = rootView.findViewById(R.id.item_video_view);
        if (itemVideoView == null) {
            missingId = "itemVideoView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Checks run in order and stop at the first absent view. If both live_count and
        // live_state_text were missing, only "Missing required view with ID: liveCount" would be
        // seen.
        TextView liveCountView = rootView.findViewById(R.id.live_count);
        if (liveCountView == null) {
            missingId = "liveCount";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout liveCountViewLayout = rootView.findViewById(R.id.live_count_view);
        if (liveCountViewLayout == null) {
            missingId = "liveCountView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView liveStateText = rootView.findViewById(R.id.live_state_text);
        if (liveStateText == null) {
            missingId = "liveStateText";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout liveStateView = rootView.findViewById(R.id.live_state_view);
        if (liveStateView == null) {
            missingId = "liveStateView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView textCourseTime = rootView.findViewById(R.id.text_course_time);
        if (textCourseTime == null) {
            missingId = "textCourseTime";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView textState = rootView.findViewById(R.id.text_state);
        if (textState == null) {
            missingId = "textState";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView textTeacher = rootView.findViewById(R.id.text_teacher_name);
        if (textTeacher == null) {
            missingId = "textTeacherName";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException here even when every child was found. Many arguments share the type
        // TextView, so swapping two of them would still compile but bind the wrong views.
        return new ExamChannelLiveItemBinding((ConstraintLayout) rootView, contentView, courseNameView, grdientBgView, space,
                imageView, imageLiveGifView, itemVideoView, liveCountView, liveCountViewLayout,
                liveStateText, liveStateView, textCourseTime, textState, textTeacher);
    }
}
