package app.logfiles;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The extra log files of each app module (keyed by the app id, e.g. "architecture"), beyond the
 * daily logs, that feedback packs into its zip. Modules add the paths of the files they write.
 */
public final class LogFiles {

    private static final Map<String, List<String>> FILES = new ConcurrentHashMap<>();

    private LogFiles() {
    }

    /**
     * Adds a log file path of the app; a path already added is not added twice.
     */
    public static synchronized void addFile(String app, String path) {
        List<String> list = FILES.get(app);
        if (list == null) {
            list = new ArrayList<>();
            FILES.put(app, list);
        }
        synchronized (list) {
            if (!list.contains(path)) {
                list.add(path);
            }
        }
    }

    /**
     * A copy of the app's added log file paths, empty when none were added. The files may no
     * longer exist.
     */
    public static List<String> getFileList(String app) {
        List<String> list = FILES.get(app);
        if (list == null) {
            return new ArrayList<>();
        }
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }
}
