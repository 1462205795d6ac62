package lib.platform.config;

/**
 * The app's WeChat mini-program settings, one shared instance.
 */
public class FeedbackType {

    /**
     * Page of the mini program that adds a teacher; callers append "scene=..." to it.
     */
    private static final String MINI_PROGRAM_PATH = "pages/index/index?";

    private static final FeedbackType INSTANCE = new FeedbackType();

    public static FeedbackType getInstance() {
        return INSTANCE;
    }

    public String getMiniProgramPath() {
        return MINI_PROGRAM_PATH;
    }
}
