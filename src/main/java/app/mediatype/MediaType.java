package app.mediatype;

/**
 * The kind of media a system picker is asked for: images, videos, GIFs, or no limit. Each kind is
 * its own class; MediaTypeResolver turns one into the picker's MIME type.
 */
public interface MediaType {
}
