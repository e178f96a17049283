package app.fentador;

/**
 * The listener a DisplaySettledPhotoView tells once its image is laid out. The view only keeps it
 * and hands it, with the bitmap and its display rect, to the posted step (androidx.media3.common.util
 * .d_2 kind 7), which reads the page from the PageRef behind it.
 */
public interface PageOwner {
}
