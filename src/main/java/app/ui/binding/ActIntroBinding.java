/*
 * Inflates the intro layout and resolves its button, page indicator and pager into final fields,
 * so callers reach those views without repeated lookups. Either inflate overload ends in bind,
 * which checks every required ID before building the holder and fails fast, naming the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.viewpager.indicator.CirclePageIndicator;

public final class ActIntroBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final Button btnExperience;

    @NonNull
    public final CirclePageIndicator indicator;

    @NonNull
    public final HackyViewPager pager;

    public ActIntroBinding(@NonNull FrameLayout root, @NonNull Button btnExperience,
            @NonNull CirclePageIndicator indicator, @NonNull HackyViewPager pager) {
        this.root = root;
        this.btnExperience = btnExperience;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent only supplies layout params for the root, and
        // attachment happens below, so a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.act_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActIntroBinding bind(@NonNull View rootView) {
        String missingId;
        // Each failed lookup records its ID name and breaks out of the labeled block to the throw;
        // only a root holding all three views reaches the return.
        missingId: {
            Button btnExperience = rootView.findViewById(R.id.btn_experience);
            if (btnExperience == null) {
                missingId = "btnExperience";
                break missingId;
            }
            CirclePageIndicator indicator = rootView.findViewById(R.id.indicator);
            if (indicator == null) {
                missingId = "indicator";
                break missingId;
            }
            HackyViewPager pager = rootView.findViewById(R.id.pager);
            if (pager == null) {
                missingId = "pager";
                break missingId;
            }
            // The root must itself be a FrameLayout, or this cast throws ClassCastException.
            return new ActIntroBinding((FrameLayout) rootView, btnExperience, indicator, pager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
