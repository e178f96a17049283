package app.media

/**
 * Kind of a media file as the app tells it from the file's content: a GIF, a still picture
 * (JPEG or PNG) or a video. [mimeType] is the type used for share intents and MediaStore queries.
 */
enum class MediaKind(@JvmField val mimeType: String) {
    GIF("image/gif"),
    VIDEO("video/*"),
    JPEG("image/jpeg"),
    PNG("image/png");

    /** Same value as [mimeType]; the media picker compares it with MediaStore's mime_type column. */
    @JvmField
    val action: String = mimeType

    companion object {
        /**
         * True for still pictures only: a GIF is not counted as an image here. Takes any value
         * because callers pass the untyped second half of a (file, kind) pair; null and non-kinds
         * give false.
         */
        @JvmStatic
        fun isImage(kind: Any?): Boolean = kind === JPEG || kind === PNG
    }
}
