/*
 * Mutable editing state of the re-art screen: crop rectangles and enabled flag, aspect ratio (free
 * by default), fit-to-screen (on by default), the crop dialog and the image size.
 */
package app.gif3;

import android.graphics.Rect;
import android.graphics.RectF;

import app.aspect.AspectRatio;

import com.synonex.videoinspector.reart.CropPopupDialog;
import com.synonex.videoinspector.reart.GifReArtActivity;

public final class GifReArtState {
    public final GifReArtActivity activity;
    public RectF cropRectF;
    /**
     * Final and changed in place; GifReArtRenderer crops only while cropEnabled is set and this
     * rect is non-empty.
     */
    public final Rect cropRect;
    public boolean cropEnabled;
    public AspectRatio aspectRatio;
    public boolean fitToScreen;

    public CropPopupDialog cropDialog;

    public int imageWidth;
    public int imageHeight;

    public GifReArtState(GifReArtActivity controller) {
        this.activity = controller;
        this.cropRectF = new RectF();
        this.cropRect = new Rect();
        this.aspectRatio = AspectRatio.ASPECT_FREE;
        this.fitToScreen = true;
    }
}
