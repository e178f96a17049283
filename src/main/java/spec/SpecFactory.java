package spec;

import app.mediatype.MediaType;
import app.mediatype.MediaTypeResolver;

/**
 * Builds the picker's media-type request from the kind of media a tool accepts.
 */
public final class SpecFactory {

    private SpecFactory() {
    }

    /** A resolver for type; its getMimeType() gives the MIME filter the picker queries with. */
    public static MediaTypeResolver create(MediaType type) {
        MediaTypeResolver resolver = new MediaTypeResolver();
        resolver.type = type;
        return resolver;
    }
}
