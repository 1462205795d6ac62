/*
 * Gathers the user-info screen into one object holding nineteen typed, final view references plus
 * its root LinearLayout: thirteen UserInfoItemLayout rows, a SimpleSegmentedBarView, a TitleBar
 * and four TextViews. Both inflate methods create the tree from account_activity_user_info and
 * then call bind, which can also take a view inflated elsewhere. bind resolves the nineteen IDs in
 * a fixed order and builds the object only when all are found. The first ID that cannot be found
 * stops the lookups and is named in a NullPointerException.
 */
package app.account.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.ui.widget.SimpleSegmentedBarView;
import com.lorlanex.android.account.ui.widget.UserInfoItemLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class ActivityUserInfoBinding implements ViewBinding {
    /**
     * Unlike the ConstraintLayout-rooted layouts in this package, this root is a LinearLayout;
     * getRoot and the cast in bind both rely on that.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Each row field's name differs from its ID, e.g. applyPlaceLayout is found through
     * layout_applyplace, so search for the ID when tracing a field into the layout.
     */
    @NonNull
    public final UserInfoItemLayout applyPlaceLayout;

    @NonNull
    public final UserInfoItemLayout avatarLayout;

    @NonNull
    public final UserInfoItemLayout birthdayLayout;

    @NonNull
    public final UserInfoItemLayout educationLayout;

    @NonNull
    public final UserInfoItemLayout emailLayout;

    @NonNull
    public final UserInfoItemLayout employmentYearLayout;

    @NonNull
    public final UserInfoItemLayout examIntentionLayout;

    @NonNull
    public final UserInfoItemLayout graduationYearLayout;

    @NonNull
    public final UserInfoItemLayout industryLayout;

    @NonNull
    public final UserInfoItemLayout nicknameLayout;

    @NonNull
    public final UserInfoItemLayout positionLayout;

    @NonNull
    public final UserInfoItemLayout professionalLayout;

    @NonNull
    public final UserInfoItemLayout sexLayout;

    @NonNull
    public final SimpleSegmentedBarView simpleBarView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvBasicInfo;

    @NonNull
    public final TextView tvExamInfo;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTips2;

    /**
     * Parameter order here is the order bind finds the views in, root first; each argument is
     * stored unchecked, so only bind's checks back the non-null annotations.
     */
    public ActivityUserInfoBinding(@NonNull LinearLayout rootView,
            @NonNull UserInfoItemLayout applyPlaceLayout, @NonNull UserInfoItemLayout avatarLayout,
            @NonNull UserInfoItemLayout birthdayLayout, @NonNull UserInfoItemLayout educationLayout,
            @NonNull UserInfoItemLayout emailLayout, @NonNull UserInfoItemLayout employmentYearLayout,
            @NonNull UserInfoItemLayout examIntentionLayout,
            @NonNull UserInfoItemLayout graduationYearLayout, @NonNull UserInfoItemLayout industryLayout,
            @NonNull UserInfoItemLayout nicknameLayout, @NonNull UserInfoItemLayout positionLayout,
            @NonNull UserInfoItemLayout professionalLayout, @NonNull UserInfoItemLayout sexLayout,
            @NonNull SimpleSegmentedBarView simpleBarView, @NonNull TitleBar titleBar,
            @NonNull TextView tvBasicInfo, @NonNull TextView tvExamInfo, @NonNull TextView tvTips,
            @NonNull TextView tvTips2) {
        this.rootView = rootView;
        this.applyPlaceLayout = applyPlaceLayout;
        this.avatarLayout = avatarLayout;
        this.birthdayLayout = birthdayLayout;
        this.educationLayout = educationLayout;
        this.emailLayout = emailLayout;
        this.employmentYearLayout = employmentYearLayout;
        this.examIntentionLayout = examIntentionLayout;
        this.graduationYearLayout = graduationYearLayout;
        this.industryLayout = industryLayout;
        this.nicknameLayout = nicknameLayout;
        this.positionLayout = positionLayout;
        this.professionalLayout = professionalLayout;
        this.sexLayout = sexLayout;
        this.simpleBarView = simpleBarView;
        this.titleBar = titleBar;
        this.tvBasicInfo = tvBasicInfo;
        this.tvExamInfo = tvExamInfo;
        this.tvTips = tvTips;
        this.tvTips2 = tvTips2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored LinearLayout, so callers get the root with its LinearLayout type and
        // need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attach, so the caller has to add getRoot() to a hierarchy,
        // and the root's layout_ attributes get no parent-built layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return this layout's root rather than
        // parent; when parent is non-null it still provides the root's layout params.
        View root = inflater.inflate(R.layout.account_activity_user_info, parent, false);
        // Attaching here instead of in the inflater keeps root pointing at the layout root; it
        // needs a non-null parent whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs only after any attach, so if it throws the root is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts a view from any source; it must be a LinearLayout containing all nineteen IDs, and
     * its class is checked only after the last lookup passes.
     */
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with the name of its field.
        String missingId;
        // Each of the nineteen checks breaks to the same throw, so at most one name is reported;
        // with layout_email and title_bar both absent, only layoutEmail appears because it is
        // checked first.
        missingId: {
            // findViewById looks through rootView and all its descendants; if the view found for
            // this ID is not a UserInfoItemLayout the assignment throws ClassCastException.
            UserInfoItemLayout applyPlaceLayout = rootView.findViewById(R.id.layout_applyplace);
            if (applyPlaceLayout == null) {
                missingId = "layoutApplyplace";
                break missingId;
            }

            UserInfoItemLayout avatarLayout = rootView.findViewById(R.id.layout_avatar);
            if (avatarLayout == null) {
                missingId = "layoutAvatar";
                break missingId;
            }

            UserInfoItemLayout birthdayLayout = rootView.findViewById(R.id.layout_birthday);
            if (birthdayLayout == null) {
                missingId = "layoutBirthday";
                break missingId;
            }

            UserInfoItemLayout educationLayout = rootView.findViewById(R.id.layout_education);
            if (educationLayout == null) {
                missingId = "layoutEducation";
                break missingId;
            }

            UserInfoItemLayout emailLayout = rootView.findViewById(R.id.layout_email);
            if (emailLayout == null) {
                missingId = "layoutEmail";
                break missingId;
            }

            UserInfoItemLayout employmentYearLayout = rootView.findViewById(R.id.layout_employment_year);
            if (employmentYearLayout == null) {
                missingId = "layoutEmploymentYear";
                break missingId;
            }

            UserInfoItemLayout examIntentionLayout = rootView.findViewById(R.id.layout_exam_intention);
            if (examIntentionLayout == null) {
                missingId = "layoutExamIntention";
                break missingId;
            }

            UserInfoItemLayout graduationYearLayout = rootView.findViewById(R.id.layout_graduation_year);
            if (graduationYearLayout == null) {
                missingId = "layoutGraduationYear";
                break missingId;
            }

            UserInfoItemLayout industryLayout = rootView.findViewById(R.id.layout_industry);
            if (industryLayout == null) {
                missingId = "layoutIndustry";
                break missingId;
            }

            UserInfoItemLayout nicknameLayout = rootView.findViewById(R.id.layout_nickname);
            if (nicknameLayout == null) {
                missingId = "layoutNickname";
                break missingId;
            }

            UserInfoItemLayout positionLayout = rootView.findViewById(R.id.layout_position);
            if (positionLayout == null) {
                missingId = "layoutPosition";
                break missingId;
            }

            // The field professionalLayout is bound to R.id.layout_prefessional, and that ID's
            // spelling also gives the reported name layoutPrefessional.
            UserInfoItemLayout professionalLayout = rootView.findViewById(R.id.layout_prefessional);
            if (professionalLayout == null) {
                missingId = "layoutPrefessional";
                break missingId;
            }

            UserInfoItemLayout sexLayout = rootView.findViewById(R.id.layout_sex);
            if (sexLayout == null) {
                missingId = "layoutSex";
                break missingId;
            }

            // From here on the reported names match the field names again, since these IDs map
            // directly to them.
            SimpleSegmentedBarView simpleBarView = rootView.findViewById(R.id.simple_bar_view);
            if (simpleBarView == null) {
                missingId = "simpleBarView";
                break missingId;
            }

            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                missingId = "titleBar";
                break missingId;
            }

            TextView tvBasicInfo = rootView.findViewById(R.id.tv_basic_info);
            if (tvBasicInfo == null) {
                missingId = "tvBasicInfo";
                break missingId;
            }

            TextView tvExamInfo = rootView.findViewById(R.id.tv_exam_info);
            if (tvExamInfo == null) {
                missingId = "tvExamInfo";
                break missingId;
            }

            TextView tvTips = rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                missingId = "tvTips";
                break missingId;
            }

            // Last lookup, so a missing tv_tips2 is reported only when the other eighteen views
            // were all found.
            TextView tvTips2 = rootView.findViewById(R.id.tv_tips2);
            if (tvTips2 == null) {
                missingId = "tvTips2";
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException for any other root class, even
            // after all nineteen lookups succeeded.
            return new ActivityUserInfoBinding((LinearLayout) rootView, applyPlaceLayout,
                    avatarLayout, birthdayLayout, educationLayout, emailLayout, employmentYearLayout,
                    examIntentionLayout, graduationYearLayout, industryLayout, nicknameLayout,
                    positionLayout, professionalLayout, sexLayout, simpleBarView, titleBar,
                    tvBasicInfo, tvExamInfo, tvTips, tvTips2);
        }
        // Every break sets missingId first, so it is assigned here; for a missing layout_sex the
        // text is "Missing required view with ID: layoutSex".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
