/*
 * Holds one named player option and the conditional values it may take, and writes the ones that
 * suit the running device into an IjkMediaPlayer. applyTo walks the entries in list order and
 * keeps those whose model and SDK rules match this device. It calls setOption for each one with
 * the block's category and name, so a later match sets the same option again. The walk ends early
 * after an applied entry that names a device model and a nonzero SDK version.
 */
package app.ijk.config;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.pragma.DebugLog;

public class OptionBlock {
    public static final String TAG = "IjkConfig";
    /**
     * An entry whose model equals this value matches every device.
     */
    public static final String EMPTY_VALUE = "";
    public static final int DEFAULT_TYPE = 0;

    public int category;
    public String name;
    public List<OptionEntry> entries;

    public OptionBlock(int category, String name) {
        this(category, name, new ArrayList<OptionEntry>());
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public List<OptionEntry> getEntries() {
        return entries;
    }

    public OptionBlock(int category, String name, List<OptionEntry> entries) {
        this.category = category;
        this.name = name;
        this.entries = entries;
    }

    /**
     * A null model never matches and the empty value matches any device; any other string must
     * equal Build.MODEL exactly.
     */
    private boolean matchesModel(OptionEntry entry) {
        String model = entry.getModel();
        if (model == null) {
            return false;
        } else if (model.equals(EMPTY_VALUE)) {
            return true;
        }

        return Build.MODEL.equals(model);
    }

    private boolean matchesSdk(OptionEntry entry) {
        VersionOperator operator = entry.getOperator();
        int version = entry.getVersion();
        // Version 0 matches every SDK. LESS and MORE include the bound itself, so "21-" passes on
        // SDK 19 and 21 but not on 23.
        if (version == 0) return true;
        if (operator == VersionOperator.LESS) {
            return Build.VERSION.SDK_INT <= version;
        }

        if (operator == VersionOperator.EQUAL) {
            return Build.VERSION.SDK_INT == version;
        }

        if (operator == VersionOperator.MORE) {
            return Build.VERSION.SDK_INT >= version;
        }

        return false;
    }

    public void applyTo(IjkMediaPlayer player) {
        for (OptionEntry entry : entries) {
            if (!matchesModel(entry)) continue;
            if (!matchesSdk(entry)) continue;

            setOptionValue(player, category, name, entry.getValue());
            if (shouldStop(entry)) break;
        }
    }

    /**
     * True only for an entry tied to one device model and a nonzero version, so such a specific
     * rule, once applied, wins over all later entries.
     */
    private boolean shouldStop(OptionEntry entry) {
        String model = entry.getModel();
        if (model == null) {
            return false;
        } else if (model.equals(EMPTY_VALUE)) {
            return false;
        }

        return entry.getVersion() != 0;
    }

    /**
     * Strings go to the string setOption and any Number is cut to a long, so 1.5 is set as 1.
     * Other types are logged and skipped, and exceptions are logged instead of thrown.
     */
    private void setOptionValue(IjkMediaPlayer player, int category, String name, Object value) {
        try {
            if (value instanceof String) {
                player.setOption(category, name, (String) value);
                DebugLog.i(TAG, "apply option " + category + ", " + name + ", " + value);
            } else if (value instanceof Number) {
                player.setOption(category, name, ((Number) value).longValue());
                DebugLog.i(TAG, "apply option " + category + ", " + name + ", " + value);
            } else {
                DebugLog.w(TAG, "not apply option " + category + ", " + name + ", " + value);
            }
        } catch (Exception e) {
            DebugLog.w(TAG, e.getMessage());
        }
    }
}
