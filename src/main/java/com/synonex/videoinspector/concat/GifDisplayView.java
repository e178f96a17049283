package com.synonex.videoinspector.concat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Size;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.synonex.videoinspector.quateto.PictureDisplayView;
import com.schokoladenbrown.Smooth;

import app.layout.RangeLayoutCalc;

public final class GifDisplayView extends PictureDisplayView {
    public GifDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void drawScaled(Canvas canvas, Drawable drawable, int width, int height) {
        // GIF frames are downscaled only when larger than the target, and smaller frames are never
        // enlarged. A new scaled bitmap is made on each draw.
        if (drawable instanceof GifDrawable) {
            Bitmap bitmap = ((GifDrawable) drawable).getFirstFrame();
            int origWidth = bitmap.getWidth();
            int origHeight = bitmap.getHeight();
            if (origWidth > width || origHeight > height) {
                Size calcSize = RangeLayoutCalc.fit(origWidth, origHeight, width, height);
                Bitmap scaled = Bitmap.createBitmap(calcSize.getWidth(), calcSize.getHeight(), bitmap.getConfig());
                Smooth.a(bitmap, scaled);
                bitmap = scaled;
            }

            // The frame is centred. For example, a 100 px wide bitmap in a 300 px view is drawn at
            // x = 100.
            canvas.drawBitmap(bitmap, (float) (width - bitmap.getWidth()) * 0.5F, (float) (height - bitmap.getHeight()) * 0.5F, null);
        } else {
            super.drawScaled(canvas, drawable, width, height);
        }
    }
}
