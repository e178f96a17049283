package app.artwork;

import java.io.File;

/**
 * The artwork editor's shared state as the editor screens name it. The video, frame lists, crop,
 * rotation (startFrame), flip (cancelled), play mode (pickStage), discard mode (pickMode), the
 * chosen sample (exportSettings) and the produced file (makeFile) all live in AppState, so every
 * screen reads one copy; this class adds only what the post-develop and product screens keep
 * beside them.
 */
public abstract class ArtworkState extends AppState {

    /** Set by the exporter: the produced GIF is wider than tall by more than 18% of its height. */
    public static boolean isWide;

    /** Whether the post-develop screen already tried its first-sample alert. */
    public static SampleState sampleState = new SampleState();

    /**
     * Clears AppState and the fields kept here, so a new video starts with no alert tried and
     * no wide flag.
     */
    public static void reset() {
        AppState.reset();
        isWide = false;
        sampleState = new SampleState();
    }

    /** Alert bookkeeping of the post-develop screen for the current video. */
    public static final class SampleState {
        public boolean alertChecked;

        /** A sample exists once the chosen sample has a file with content on disk. */
        public boolean getHasSample() {
            File file = exportSettings.file;
            return file != null && file.length() > 0;
        }
    }
}
