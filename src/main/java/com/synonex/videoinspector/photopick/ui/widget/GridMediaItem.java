/*
 * A square grid cell that shows one media thumbnail, a selection check mark, an order shader, a
 * video duration label and a GIF indicator. The constructor inflates the layout into this frame,
 * and each child view is found through ViewLookup the first time it is read. Taps on the thumbnail
 * and the check mark go to the optional onThumbClick and onCheckClick callbacks with the bound
 * mediaItem. A long press selects the item directly through SelectionManager and SelectorSpec.
 * Selection order reaches the cell through refreshShader or animateShader, where Integer.MIN_VALUE
 * means no order.
 */
package com.synonex.videoinspector.photopick.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import collections.CollectionUtils;
import app.common.StringFormat;
import kotlin.Lazy;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import photoselection.SelectionManager;
import selector.SelectorSpec;
import view.ViewLookup;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia;
import com.synonex.videoinspector.photopick.internal.entity.MediaItem;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;
import com.synonex.videoinspector.view.RecycleImageView;

import java.util.AbstractCollection;

public final class GridMediaItem extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {
   /**
    * Set from outside; while it is null, clicks are ignored and long presses only consume the
    * event.
    */
   public MediaItem mediaItem;
   /**
    * Each lazy resolves one child view on its first getValue call, so the inflate in the
    * constructor must run before any of them is read.
    */
   public final Lazy mediaThumbLazy = kotlin.LazyKt.lazy(new ViewLookup(this, 2));
   public final Lazy checkViewLazy = kotlin.LazyKt.lazy(new ViewLookup(this, 0));
   public final Lazy shaderLyLazy = kotlin.LazyKt.lazy(new ViewLookup(this, 3));
   public final Lazy viewShadowLazy = kotlin.LazyKt.lazy(new ViewLookup(this, 5));
   public final Lazy videoTimeLazy = kotlin.LazyKt.lazy(new ViewLookup(this, 4));
   public final Lazy gifIndicatorLazy = kotlin.LazyKt.lazy(new ViewLookup(this, 1));
   /**
    * Both callbacks are optional, and each receives the bound MediaItem.
    */
   public Function1 onThumbClick;
   public Function1 onCheckClick;

   public GridMediaItem(Context context, AttributeSet attrs) {
      super(context, attrs);
      // attachToRoot is true, so the inflated views become children of this frame, which the lazy
      // lookups depend on.
      LayoutInflater.from(context).inflate(2131493025, this, true);
      this.getMediaThumb$app_commMrktArmeabi_v7aWithadRelease().setOnClickListener(this);
      this.getMediaThumb$app_commMrktArmeabi_v7aWithadRelease().setOnLongClickListener(this);
      this.getCheckView().setOnClickListener(this);
   }

   public final RecycleImageView getMediaThumb$app_commMrktArmeabi_v7aWithadRelease() {
      return (RecycleImageView)this.mediaThumbLazy.getValue();
   }

   private final CheckView getCheckView() {
      return (CheckView)this.checkViewLazy.getValue();
   }

   private final View getShaderLy() {
      return (View)this.shaderLyLazy.getValue();
   }

   private final View getViewShadow() {
      return (View)this.viewShadowLazy.getValue();
   }

   private final TextView getVideoTime() {
      return (TextView)this.videoTimeLazy.getValue();
   }

   public final TextView getGifIndicator$app_commMrktArmeabi_v7aWithadRelease() {
      return (TextView)this.gifIndicatorLazy.getValue();
   }

   /**
    * A positive duration is formatted and shown, and the shadow is made visible (0); a zero or
    * negative duration passes the shadow to d_2.A instead.
    */
   public final void setVideoTime(long duration) {
      if (duration > 0L) {
         String durationStr = ObjectUtil.formatDuration(duration);
         this.getVideoTime().setText(durationStr);
         this.getViewShadow().setVisibility(0);
      } else {
         View viewShadow = this.getViewShadow();
         d_2.A(viewShadow);
      }

   }

   /**
    * Sets the shader and the order without animation; Integer.MIN_VALUE passes the shader to
    * d_2.A, and any other order shows it at full alpha.
    */
   public final void refreshShader(int order) {
      if (order == Integer.MIN_VALUE) {
         d_2.A(this.getShaderLy());
      } else {
         this.getShaderLy().setVisibility(0);
         this.getShaderLy().setAlpha(1.0F);
      }

      // The check view receives the order in both branches, Integer.MIN_VALUE included.
      this.getCheckView().setOrder(order);
   }

   /**
    * The fade-in runs over 200 ms only when an order is given and the shader is GONE (8). A call
    * with Integer.MIN_VALUE runs the 200 ms fade-out; an order on a shown shader keeps it shown.
    */
   public final void animateShader(int order) {
      if (order != Integer.MIN_VALUE && this.getShaderLy().getVisibility() == 8) {
         this.getShaderLy().setVisibility(0);
         ObjectAnimator.ofFloat(this.getShaderLy(), View.ALPHA, new float[]{0.0F, 1.0F}).setDuration(200L).start();
      } else if (order == Integer.MIN_VALUE) {
         ObjectAnimator.ofFloat(this.getShaderLy(), View.ALPHA, new float[]{1.0F, 0.0F}).setDuration(200L).start();
         View shaderLy = this.getShaderLy();
         d_2.A(shaderLy);
      }

      this.getCheckView().setOrder(order);
   }

   // Keeps the cell square by using the width for both dimensions.
   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
   }

   @Override
   public final void onClick(View view) {
      // The field is read once, so both branches act on the same item.
      MediaItem item = this.mediaItem;
      if (item == null) {
         return;
      }
      if (ObjectUtil.areEqual(view, this.getMediaThumb$app_commMrktArmeabi_v7aWithadRelease())) {
         Function1 thumbCallback = this.onThumbClick;
         if (thumbCallback != null) {
            thumbCallback.invoke(item);
         }
      } else if (ObjectUtil.areEqual(view, this.getCheckView())) {
         Function1 checkCallback = this.onCheckClick;
         if (checkCallback != null) {
            checkCallback.invoke(item);
         }
      }
   }

   /**
    * Returns true on every path, so the long press is always consumed. Items with a negative id,
    * or items that SelectorSpec.shouldRejectItem rejects, are skipped.
    */
   @Override
   public final boolean onLongClick(View view) {
      MediaItem item = this.mediaItem;
      if (item == null) {
         return true;
      }
      if (item.id < 0L) {
         return true;
      }
      // The context must be a YImageMainActivity; any other host makes this cast throw a
      // ClassCastException.
      YImageMainActivity activity = (YImageMainActivity)this.getContext();
      if (SelectorSpec.shouldRejectItem(item, activity)) {
         return true;
      }
      // This is the live selection, but the size is read once here, before any change below.
      AbstractCollection selected = SelectionManager.selectedMedia;
      int size = selected.size();
      // Single-pick mode: with nothing selected the item is added and shown with order 1;
      // otherwise setSingleSelection puts it in place of the current pick and refreshUI is posted.
      if (SelectorSpec.maxSelect == 1) {
         String message = StringFormat.concat("single choose selected size:", size);
         AppUtils.logInfo("ImageViewHolder", message);
         if (size == 0) {
            if (!SelectionManager.addItem(item, activity)) {
               return true;
            }
            activity.getViewModel().selectedItemCountLiveData.postValue(Boolean.TRUE);
            this.refreshShader(1);
         } else {
            if (!SelectionManager.setSingleSelection(item, activity)) {
               return true;
            }
            activity.getViewModel().refreshUI.postValue(null);
            activity.getViewModel().selectedItemCountLiveData.postValue(Boolean.TRUE);
         }
         // After a successful pick, pickType 111 starts range picking with the first selected
         // media's uri, and 222 opens SelectorSpec.resultActivity with that media as the
         // pick_media extra; any other type stops here.
         androidx.media3.common.util.c_2.C("handle single pick#1 type:", SelectorSpec.pickType, "SelectorSpec");
         int pickType = SelectorSpec.pickType;
         if (pickType != 111) {
            if (pickType == 222) {
               // Relies on the selection being non-empty after the add or replace above.
               PickedMedia media = (PickedMedia)selected.iterator().next();
               Intent intent = new Intent(activity, SelectorSpec.resultActivity);
               intent.putExtra("pick_media", media);
               activity.startActivity(intent);
            }
         } else {
            SelectorSpec.startVideoRangePick(activity, ((PickedMedia)selected.iterator().next()).uri);
         }
      } else if (selected.contains(SelectionManager.toPickedMedia(item))) {
         AppUtils.logInfo("ImageViewHolder", "already inside");
         SelectorSpec.handleMediaPick(activity);
      } else if (size == SelectorSpec.maxSelect) {
         AppUtils.logInfo("ImageViewHolder", "reach max");
         SelectorSpec.showMaxSelectMessage(activity);
      } else {
         AppUtils.logInfo("ImageViewHolder", "pick and dispatch");
         if (SelectionManager.addItem(item, activity)) {
            // The new size is the item's order: with 2 items already selected, the added item
            // shows order 3.
            this.refreshShader(selected.size());
            activity.getViewModel().selectedItemCountLiveData.postValue(Boolean.TRUE);
            SelectorSpec.handleMediaPick(activity);
         }
      }
      return true;
   }
}
