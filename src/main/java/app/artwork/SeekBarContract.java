package app.artwork;

/**
 * What the artwork player tells its speed control once it has sampled enough frames at a speed
 * (ArtworkPlayView.setSpeedInspectListener; the control is PlaySpeedSeekBar).
 */
public interface SeekBarContract {
    /**
     * @param speed the play speed the frames were sampled at
     * @param user  true when too few frames kept their timing, so the device did not reach that
     *              speed
     */
    void reportSpeed(float speed, boolean user);
}
