package framework.network.app.helper.settings;

/**
 * The user's preferred playback definition. BasePlayListItem.getPlayVideoUrl(Preference) tries
 * definitions in the order the preference gives.
 */
public class PlayPreference {

    /**
     * G1 keeps the default order 1, 2, 3; G2 tries 3, 2, 1; G3 tries 2, 3, 1.
     */
    public enum Preference {
        G1, G2, G3
    }
}
