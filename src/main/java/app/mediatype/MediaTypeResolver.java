package app.mediatype;

import kotlin.NoWhenBranchMatchedException;

public final class MediaTypeResolver {
    public MediaType type;

    /**
     * Types are matched by instanceof. A null or unlisted type throws NoWhenBranchMatchedException.
     */
    public final String getMimeType() {
        MediaType mediaType = this.type;
        if (mediaType instanceof ImageMediaType) {
            return "image/*";
        }
        if (mediaType instanceof VideoMediaType) {
            return "video/*";
        }
        if (mediaType instanceof GifMediaType) {
            return "image/gif";
        } else if (mediaType instanceof NoneMediaType) {
            // Null here is a normal answer for the none type, unlike an unmatched type, which
            // throws below.
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }
}
