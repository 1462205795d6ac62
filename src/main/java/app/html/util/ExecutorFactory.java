package app.html.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes executors for background work.
 */
public final class ExecutorFactory {

    private ExecutorFactory() {
    }

    /**
     * A new single-thread executor: tasks run one at a time, in the order given.
     */
    public static ExecutorService create() {
        return Executors.newSingleThreadExecutor();
    }
}
