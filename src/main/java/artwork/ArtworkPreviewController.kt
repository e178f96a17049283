package artwork

import com.synonex.videoinspector.artwork.ArtworkMainFragment

/**
 * A handle on the artwork main screen that its helpers carry instead of the fragment. Kind 0 is
 * the crop tool's: its click opens CropActivity and the crop result callback keeps this handle.
 * Kind 1 is the screen's player listener, through which the preview overlay is reached.
 */
class ArtworkPreviewController(
    @JvmField val fragment: ArtworkMainFragment,
    @JvmField val kind: Int,
)
