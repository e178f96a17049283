/*
 * A view that draws a picture or a placeholder as a bitmap with rounded corners, plus a highlight
 * overlay after a touch. loadPlaceholder and loadDrawable render into bitmaps the size of the
 * view; when the view has no size yet, they register a layout listener and try again later.
 * showingFinal decides what onDraw paints: true paints placeholderBitmap, false paints
 * resultBitmap, and touchHighlight adds highlightBitmap on top. Result bitmaps come from Glide's
 * BitmapPool, and the scratch bitmap in loadDrawable and the old result in resetToPlaceholder are
 * put back into it.
 */
package com.synonex.videoinspector.quateto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.media3.common.util.c_2;

import app.common.StringFormat;
import app.media.Logger;
import app.util2.AppUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import adloader.LayoutChangeListener;

import app.quateto.pick.DeferredResourceListener;
import com.bumptech.glide.Glide;

public class PictureDisplayView extends View {
   public static final int defaultValue = 0;
   /**
    * Result bitmaps and scratch bitmaps are taken from this pool and put back into it.
    */
   public final BitmapPool bitmapPool;
   public Bitmap placeholderBitmap;
   /**
    * 0 means no placeholder; loadPlaceholder then clears placeholderBitmap.
    */
   public int placeholderRes;
   /**
    * The drawable that the next loadDrawable renders; while it is null, loadDrawable returns at
    * once.
    */
   public Drawable pendingDrawable;
   public Bitmap resultBitmap;
   /**
    * When true, onDraw paints the placeholder; when false, it paints the result bitmap.
    */
   public boolean showingFinal;
   /**
    * Set on ACTION_DOWN and cleared by loadDrawable.
    */
   public boolean touchHighlight;
   public Bitmap highlightBitmap;
   /**
    * Corner radius in pixels, read from a dimension resource and used for every rounded rect.
    */
   public final float cornerRadius;

   public PictureDisplayView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public PictureDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.cornerRadius = context.getResources().getDimension(2131165683);
      this.bitmapPool = Glide.get(context).getBitmapPool();
   }

   /**
    * The placeholder and highlight bitmaps are created with createBitmap, not taken from the pool,
    * and they replace the previous ones.
    */
   public final void loadPlaceholder() {
      if (this.placeholderRes == 0) {
         this.placeholderBitmap = null;
         this.invalidate();
      } else {
         Context context = this.getContext();
         Drawable drawable = AppCompatResources.getDrawable(context, this.placeholderRes);
         // A missing drawable is only logged, and the existing bitmaps are left as they are.
         if (drawable == null) {
            String tag = StringFormat.concat("PictureDisplayView_", this.hashCode());
            AppUtils.logInfo(tag, "load placeholder drawable null");
         } else {
            if (this.getWidth() > 0 && this.getHeight() > 0) {
               int width = this.getWidth();
               int height = this.getHeight();
               Bitmap.Config config = Bitmap.Config.ARGB_8888;
               // The drawable is first drawn at the view's size, then copied through a
               // BitmapShader into a rounded rect, which leaves the corners transparent.
               Bitmap source = Bitmap.createBitmap(width, height, config);
               Canvas canvas = new Canvas(source);
               drawable.setBounds(0, 0, this.getWidth(), this.getHeight());
               drawable.draw(canvas);
               Bitmap rounded = Bitmap.createBitmap(this.getWidth(), this.getHeight(), config);
               canvas.setBitmap(rounded);
               Paint paint = c_2.m(true);
               paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
               RectF rect = new RectF(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
               float radius = this.cornerRadius;
               canvas.drawRoundRect(rect, radius, radius, paint);
               canvas.setBitmap(null);
               Bitmap highlight = Bitmap.createBitmap(this.getWidth(), this.getHeight(), config);
               // The highlight is a solid color in the same rounded shape, and it is drawn over
               // the picture after a touch.
               Canvas highlightCanvas = new Canvas(highlight);
               Paint highlightPaint = c_2.m(true);
               highlightPaint.setColor(this.getContext().getColor(2131099744));
               highlightCanvas.drawRoundRect(rect, radius, radius, highlightPaint);
               highlightCanvas.setBitmap(null);
               this.highlightBitmap = highlight;
               this.placeholderBitmap = rounded;
               this.invalidate();
            } else {
               String tag = StringFormat.concat("PictureDisplayView_", this.hashCode());
               AppUtils.logInfo(tag, "no dimension for placeholder");
               // Both branches add the same listener, so a view with no size always waits for its
               // next layout.
               if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested()) {
                  this.addOnLayoutChangeListener(new LayoutChangeListener(6, this));
               } else {
                  this.addOnLayoutChangeListener(new LayoutChangeListener(6, this));
               }
            }
         }
      }
   }

   /**
    * When tint is true, a background drawable is drawn under the picture before the corners are
    * rounded.
    */
   public final void loadDrawable(boolean tint) {
      Drawable pending = this.pendingDrawable;
      if (pending == null) {
         return;
      }
      if (this.getWidth() > 0 && this.getHeight() > 0) {
         int bw = this.getWidth();
         int bh = this.getHeight();
         Bitmap.Config config = Bitmap.Config.ARGB_8888;
         BitmapPool pool = this.bitmapPool;
         // A scratch bitmap for the unrounded picture; it goes back to the pool once the rounded
         // copy is made.
         Bitmap source = pool.get(bw, bh, config);
         Canvas canvas = new Canvas(source);
         if (tint) {
            Drawable background = AppCompatResources.getDrawable(this.getContext(), 2131231181);
            if (background != null) {
               background.setBounds(0, 0, this.getWidth(), this.getHeight());
               background.draw(canvas);
            }
         }

         int w = this.getWidth();
         int h = this.getHeight();
         // drawScaled can be overridden; the default stretches the drawable to the full w by h.
         this.drawScaled(canvas, pending, w, h);
         Bitmap result = pool.get(w, h, config);
         canvas.setBitmap(result);
         Paint paint = new Paint();
         paint.setAntiAlias(true);
         paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
         RectF rect = new RectF(0.0F, 0.0F, (float)w, (float)h);
         float radius = this.cornerRadius;
         canvas.drawRoundRect(rect, radius, radius, paint);
         canvas.setBitmap(null);
         // The result stays with this view until resetToPlaceholder puts it back into the pool.
         this.resultBitmap = result;
         pool.put(source);
         // Switches onDraw to the result and drops any touch highlight.
         this.showingFinal = false;
         this.touchHighlight = false;
         this.invalidate();
      } else {
         Logger.logError("PictureDisplayView_" + this.hashCode(), "no dimension for resource");
         if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested()) {
            this.addOnLayoutChangeListener(new DeferredResourceListener(this, tint));
         } else {
            this.addOnLayoutChangeListener(new DeferredResourceListener(this, tint));
         }
      }

   }

   public void drawScaled(Canvas canvas, Drawable drawable, int w, int h) {
      drawable.setBounds(0, 0, w, h);
      drawable.draw(canvas);
   }

   /**
    * Switches to placeholder mode and puts the result bitmap back into the pool unless it has
    * already been recycled.
    */
   public final void resetToPlaceholder() {
      this.showingFinal = true;
      this.pendingDrawable = null;
      Bitmap previous = this.resultBitmap;
      if (previous != null) {
         this.resultBitmap = null;
         if (!previous.isRecycled()) {
            this.bitmapPool.put(previous);
         }
      }

      // The cached bitmaps are reused when this placeholder resource is already set and both
      // bitmaps exist; otherwise they are rebuilt.
      if (this.placeholderRes == 2131230916 && this.placeholderBitmap != null && this.highlightBitmap != null) {
         this.invalidate();
      } else {
         this.placeholderRes = 2131230916;
         this.loadPlaceholder();
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // When the chosen bitmap is null, nothing is drawn, and the early return skips the highlight
      // too.
      if (this.showingFinal) {
         Bitmap placeholder = this.placeholderBitmap;
         if (placeholder == null) {
            return;
         }

         canvas.drawBitmap(placeholder, 0.0F, 0.0F, null);
      } else {
         Bitmap result = this.resultBitmap;
         if (result == null) {
            return;
         }

         canvas.drawBitmap(result, 0.0F, 0.0F, null);
      }

      if (this.touchHighlight) {
         Bitmap highlight = this.highlightBitmap;
         if (highlight == null) {
            return;
         }

         canvas.drawBitmap(highlight, 0.0F, 0.0F, null);
      }

   }

   @Override
   public final boolean onTouchEvent(MotionEvent motionEvent) {
      int action = motionEvent.getAction();
      // Action 0 is ACTION_DOWN; the event still goes to the superclass, and its return value
      // decides whether later events in the gesture arrive.
      if (action == 0) {
         this.touchHighlight = true;
         this.invalidate();
      }

      return super.onTouchEvent(motionEvent);
   }
}
