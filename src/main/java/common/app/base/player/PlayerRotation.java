package common.app.base.player;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.util.HashMap;
import java.util.Map;

/**
 * The rotation the user picked for a video with the player's rotate button, kept per video while
 * the process lives. The player view reads it back when the video reports its size, so a picked
 * rotation wins over the one the video carries. -1 means none was picked.
 */
public final class PlayerRotation {
    private static final Map<String, Integer> rotations = new HashMap<>();

    private PlayerRotation() {
    }

    /** The picked rotation for the player's current video, or -1. */
    public static synchronized int getRotation(Player player) {
        String key = keyOf(player);
        if (key == null) {
            return -1;
        }
        Integer rotation = rotations.get(key);
        return rotation == null ? -1 : rotation;
    }

    public static synchronized void setRotation(Player player, int rotation) {
        String key = keyOf(player);
        if (key != null) {
            rotations.put(key, rotation);
        }
    }

    // The video's uri when the player has one, else the player itself.
    private static String keyOf(Player player) {
        if (player == null) {
            return null;
        }
        MediaItem item = player.getCurrentMediaItem();
        if (item != null && item.localConfiguration != null) {
            return item.localConfiguration.uri.toString();
        }
        return "player@" + System.identityHashCode(player);
    }
}
