package app.preview

/**
 * Holds the item being previewed; TaggedAction kind 11 sets [current] to null when the preview
 * ends.
 */
interface PreviewHolder {
    var current: Any?
}
