/*
 * Mutable holder for a playback snapshot: the speed, the last index and whether playback was
 * running; toString lists all three.
 */
package app.ellavan;

public final class PlayState {
    public float speed;
    public int lastIndex;
    public boolean beforePlaying;

    @Override
    public final String toString() {
        return "PlayState(beforePlaying=" + this.beforePlaying + ", lastIndex=" + this.lastIndex + ", speed=" + this.speed + ")";
    }
}
