package app.muxer;

/**
 * A muxer: creates the track that encoded samples of one stream are written to.
 */
public interface TrackFactory {
    TrackWriter createTrack(CodecId codecId, TrackMeta meta);
}
