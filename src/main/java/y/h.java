package y;

/**
 * Fullscreen state of one player, published by StyledPlayerControlView through the fullscreen
 * view model: which media it is about, whether it comes from a fullscreen switch (false when
 * playback starts) and whether the player is now fullscreen.
 */
public final class h {
    public final String mediaId;
    public final boolean fromSwitch;
    public final boolean fullscreen;

    public h(String mediaId, boolean fromSwitch, boolean fullscreen) {
        this.mediaId = mediaId;
        this.fromSwitch = fromSwitch;
        this.fullscreen = fullscreen;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof h)) {
            return false;
        }
        h that = (h) other;
        return fromSwitch == that.fromSwitch && fullscreen == that.fullscreen
                && (mediaId == null ? that.mediaId == null : mediaId.equals(that.mediaId));
    }

    @Override
    public int hashCode() {
        int result = mediaId == null ? 0 : mediaId.hashCode();
        result = result * 31 + (fromSwitch ? 1 : 0);
        return result * 31 + (fullscreen ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FullscreenState(mediaId=" + mediaId + ", fromSwitch=" + fromSwitch + ", fullscreen=" + fullscreen + ")";
    }
}
