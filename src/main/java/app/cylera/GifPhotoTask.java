/*
 * Drawable wrapper that ties a decoded GIF to a GifPhotoView and asks that view to redraw on each
 * update. The type number is stored but changes nothing: every constructor branch stores the same
 * view, and every onUpdate branch calls requestRender.
 */
package app.cylera;

import com.synonex.videoinspector.gif.GifPhotoView;

import app.gif.decoder.GifFrameDecoder;

import app.gif.GifDrawableWrapper;

import gif.parse.GifDescriptor;

import app.gif2.PhotoView2;

public final class GifPhotoTask extends GifDrawableWrapper {
    public final int type;
    public final GifPhotoView photoView;

    public GifPhotoTask(GifDescriptor descriptor, GifPhotoView view, GifFrameDecoder decoder, int i) {
        super(descriptor, decoder);
        this.type = i;
        // All four branches store view, so any type value, including values outside 1 to 3, gives
        // the same result.
        switch (i) {
            case 1: {
                this.photoView = view;
                break;
            }
            case 2: {
                this.photoView = view;
                break;
            }
            case 3: {
                this.photoView = view;
                break;
            }
            default: {
                this.photoView = view;
                break;
            }
        }
    }

    /**
     * Works like the first constructor, with the decoder and the view swapped in the argument
     * list.
     */
    public GifPhotoTask(GifDescriptor descriptor, GifFrameDecoder decoder, GifPhotoView view, int i) {
        super(descriptor, decoder);
        this.type = i;
        this.photoView = view;
    }

    @Override
    public void onUpdate() {
        int type = this.type;
        PhotoView2 photo = this.photoView;
        switch (type) {
            case 0:
                photo.requestRender();
                break;
            case 1:
                photo.requestRender();
                break;
            case 2:
                photo.requestRender();
                break;
            default:
                photo.requestRender();
                break;
        }
    }
}
