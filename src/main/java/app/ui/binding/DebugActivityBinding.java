/*
 * Inflates the debug screen layout, whose three toggles and title bar bind resolves into final
 * fields. The inflate overloads, bind and the constructor form one path: inflate, optionally
 * attach, look up each view in turn, then wrap them. A missing view stops that path with an
 * exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class DebugActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SwitchCompat liveSwitch;

    @NonNull
    public final SwitchCompat httpSwitch;

    @NonNull
    public final SwitchCompat miniprogramSwitch;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Parameters come in a different order from the fields, with the http switch first, so
     * positional callers must follow this signature rather than the field list.
     */
    public DebugActivityBinding(@NonNull LinearLayout root, @NonNull SwitchCompat httpSwitch,
            @NonNull SwitchCompat liveSwitch, @NonNull SwitchCompat miniprogramSwitch,
            @NonNull TitleBar titleBar) {
        this.root = root;
        this.liveSwitch = liveSwitch;
        this.httpSwitch = httpSwitch;
        this.miniprogramSwitch = miniprogramSwitch;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachment, when asked for, is done
        // explicitly below and needs a non-null parent.
        View root = inflater.inflate(R.layout.acticity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebugActivityBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run http, live, miniprogram, then title bar; the first null sets missingId and
        // jumps past the return to the throw.
        missingId: {
            SwitchCompat httpSwitch = rootView.findViewById(R.id.switch_http);
            if (httpSwitch == null) {
                // Error names follow the layout IDs in camel case, so switch_http becomes
                // switchHttp rather than the field name httpSwitch.
                missingId = "switchHttp";
                break missingId;
            }
            SwitchCompat liveSwitch = rootView.findViewById(R.id.switch_live);
            if (liveSwitch == null) {
                missingId = "switchLive";
                break missingId;
            }
            SwitchCompat miniprogramSwitch = rootView.findViewById(R.id.switch_miniprogram);
            if (miniprogramSwitch == null) {
                missingId = "switchMiniprogram";
                break missingId;
            }
            // title_bar resolves through the com.velrono.data resource class, not this module's R.
            TitleBar titleBar = rootView.findViewById(com.velrono.data.R.id.title_bar);
            if (titleBar == null) {
                missingId = "titleBar";
                break missingId;
            }
            // The root must be a LinearLayout, or this cast fails.
            return new DebugActivityBinding((LinearLayout) rootView, httpSwitch, liveSwitch, miniprogramSwitch, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
