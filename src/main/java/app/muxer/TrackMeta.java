package app.muxer;

/**
 * What a muxer needs to know of a track besides its codec: the codec's own setup bytes (codec
 * private data, e.g. SPS/PPS), or null when the stream carries them in band.
 */
public final class TrackMeta {
    public final byte[] codecPrivate;

    public TrackMeta(byte[] codecPrivate) {
        this.codecPrivate = codecPrivate;
    }
}
