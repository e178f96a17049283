package app.muxer;

import java.io.IOException;

/**
 * One track of a muxer: takes the encoded samples in order, then finish closes the track.
 */
public interface TrackWriter {
    void writeSample(Sample sample) throws IOException;

    void finish() throws IOException;
}
