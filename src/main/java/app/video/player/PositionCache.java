/*
 * Keeps saved playback positions by item id. Saving or removing returns the previous position, or
 * -1 when there was none. getPosition returns 0 for an unknown id, which VideoPlayer.play treats
 * as nothing cached.
 */
package app.video.player;

import java.util.HashMap;
import java.util.Map;

public class PositionCache {
    public Map<Integer, Integer> positions = new HashMap<>();

    public int savePosition(Integer id, int position) {
        Integer oldPosition = positions.put(id, position);
        if (oldPosition != null) {
            return oldPosition;
        }
        return -1;
    }

    public int removePosition(Integer id) {
        if (positions.containsKey(id)) {
            Integer oldPosition = positions.remove(id);
            if (oldPosition != null) {
                return oldPosition;
            }
        }
        return -1;
    }

    public int getPosition(Integer id) {
        Integer position = positions.get(id);
        if (position != null) {
            return position;
        }
        return 0;
    }

    public void clear() {
        positions.clear();
    }
}
