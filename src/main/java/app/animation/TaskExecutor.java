package app.animation;

/**
 * Listener of a range seek bar's moves: a change of the moving thumb's progress and the start and
 * end of a touch. A PreviewableRangeSeekBar2 passes every event on to its onStopMoveListener.
 */
public abstract class TaskExecutor {

    /**
     * @param selectedIndex the index the moving thumb is on
     * @param percent its place on the bar, 0 to 100
     * @param fromUser true when the move comes from a touch
     */
    public abstract void onProgressChanged(int selectedIndex, int percent, boolean fromUser);

    public abstract void onStartTouch();

    public abstract void onStopTouch();
}
