/*
 * Stand-in for the live classroom SDK's audio controller (lib.live.edu.AudioController): which layout slots the
 * room's audio follows, and whether the student's microphone is on.
 */
package lib.live.edu;

import java.util.HashSet;
import java.util.Set;

public final class AudioController {

    private static final AudioController INSTANCE = new AudioController();

    private final Set<Long> slots = new HashSet<>();
    private boolean micEnabled;

    private AudioController() {
    }

    public static AudioController getInstance() {
        return INSTANCE;
    }

    public void bindSlot(long slot) {
        slots.add(slot);
    }

    public void unbindSlot(long slot) {
        slots.remove(slot);
    }

    public void enableMic(boolean enabled) {
        micEnabled = enabled;
    }
}
