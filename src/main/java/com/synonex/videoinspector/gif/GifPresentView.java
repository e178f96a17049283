/*
 * Frame layout that inflates a GIF presenter layout, keeps its child views in one binding and
 * drives playback in its GifPhotoView. A GIF arrives by one of two paths. loadFile launches a
 * GifPresentCoroutine on the host activity's lifecycle scope with a LoadErrorHandler in its
 * context. presentDescriptor takes a parsed descriptor and runs initPresenter, then bindControls,
 * then its onReady callback. initPresenter binds a decoder and drawable to the GifPhotoView, and
 * bindControls starts playback and wires the fit, speed, menu and mask controls, sharing the cover
 * image, a pending-hide flag and a one-shot first-frame callback with the playback listeners.
 */
package com.synonex.videoinspector.gif;

import adview.ViewAnimatorListener;

import kotlin.jvm.functions.Function0;

import app.artwork.ActionLambda;
import app.artwork.ClickHandler;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.common.StringFormat;

import kotlinx.coroutines.CoroutineDispatcher;

import app.gif.GifDrawableWrapper;
import app.gif.GifFrameRenderer;

import app.gif.decoder.GifFrameDecoder;
import app.gif.decoder.GifPreloader;

import app.gif2.FitViewClickAction;
import app.gif2.FirstFrameCallback;
import app.gif2.ResourceInvalidCallback;
import app.gif2.GifFrameListener;
import app.gif2.GifPresentCoroutine;
import app.gif2.LoadErrorHandler;
import app.gif2.SpeedClickAction;
import app.gif2.TextColorSizeSpan;

import app.cylera.GifPhotoTask;
import app.cylera.LoopDurations;

import app.jallerio.SliderDrawer;

import app.logging.LogWriter;

import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;

import app.media.Logger;

import app.ellavan.PostDevLongClickListener;

import app.util2.AppUtils;

import activityresult.AppContext;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.databinding.GifPresenterBinding;
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity;
import com.synonex.videoinspector.view.SealDragSeekBar;
import com.synonex.videoinspector.view.YYLinearLayout;
import com.synonex.videoinspector.view.YYView;

import gif.parse.GifDescriptor;

import repeat.InfiniteCount;
import repeat.PlayerConfig;

import java.io.File;

public class GifPresentView extends FrameLayout implements FirstFrameCallback {
   public static final int DEFAULT_VALUE;
   public ResourceInvalidCallback onResourceInvalidCallback;
   /**
    * One-shot hook: onFirstFrameShown clears it before posting it, so each callback set here is
    * delivered at most once.
    */
   public FirstFrameCallback firstFrameTransparencyCallback;
   /**
    * Set to true by hideCoverIfReady when the play job is still active, in place of hiding the
    * cover image at that moment.
    */
   public boolean hideCoverPending;
   /**
    * Assigned only after every child lookup succeeds, so a constructed view always has a complete
    * binding.
    */
   public final GifPresenterBinding binding;

   static {
      DEFAULT_VALUE = 0;
   }

   public GifPresentView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public GifPresentView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Inflating with this as root attaches the layout's children directly to this view, which is
      // why the lookups below search this view.
      LayoutInflater.from(context).inflate(2131492985, this);
      // missingId is updated before each lookup, so when a lookup returns null it already holds
      // the ID that failed.
      int missingId = 2131296422;
      // Each lookup is nested in the previous null check; the first absent child skips all
      // remaining lookups and falls through to the exception.
      AppCompatButton fitModeButton0 = (AppCompatButton)ViewBindings.findChildViewById(this, 2131296422);
      if(fitModeButton0 != null) {
         missingId = 2131296423;
         AppCompatButton fitModeButton1 = (AppCompatButton)ViewBindings.findChildViewById(this, 2131296423);
         if(fitModeButton1 != null) {
            missingId = 2131296472;
            AppCompatButton fitModeButton2 = (AppCompatButton)ViewBindings.findChildViewById(this, 2131296472);
            if(fitModeButton2 != null) {
               missingId = 2131296517;
               AppCompatButton speedButtonLarge = (AppCompatButton)ViewBindings.findChildViewById(this, 2131296517);
               if(speedButtonLarge != null) {
                  missingId = 2131296518;
                  AppCompatButton speedLabelButton = (AppCompatButton)ViewBindings.findChildViewById(this, 2131296518);
                  if(speedLabelButton != null) {
                     missingId = 2131296519;
                     AppCompatButton speedButtonSmall = (AppCompatButton)ViewBindings.findChildViewById(this, 2131296519);
                     if(speedButtonSmall != null) {
                        missingId = 2131296711;
                        GifPhotoView gifView = (GifPhotoView)ViewBindings.findChildViewById(this, 2131296711);
                        if(gifView != null) {
                           missingId = 2131296732;
                           AppCompatImageView coverImage = (AppCompatImageView)ViewBindings.findChildViewById(this, 2131296732);
                           if(coverImage != null) {
                              missingId = 2131296828;
                              ProgressBar loadingProgress = (ProgressBar)ViewBindings.findChildViewById(this, 2131296828);
                              if(loadingProgress != null) {
                                 missingId = 2131296874;
                                 FrameLayout bottomContainer = (FrameLayout)ViewBindings.findChildViewById(this, 2131296874);
                                 if(bottomContainer != null) {
                                    missingId = 2131296881;
                                    LinearLayout guideLayout = (LinearLayout)ViewBindings.findChildViewById(this, 2131296881);
                                    if(guideLayout != null) {
                                       missingId = 2131296901;
                                       LinearLayout menuToggleLayout = (LinearLayout)ViewBindings.findChildViewById(this, 2131296901);
                                       if(menuToggleLayout != null) {
                                          missingId = 2131296918;
                                          YYLinearLayout sidePanel = (YYLinearLayout)ViewBindings.findChildViewById(this, 2131296918);
                                          if(sidePanel != null) {
                                             missingId = 2131296951;
                                             LinearLayout secondaryLayout = (LinearLayout)ViewBindings.findChildViewById(this, 2131296951);
                                             if(secondaryLayout != null) {
                                                missingId = 2131297401;
                                                TextView statusText = (TextView)ViewBindings.findChildViewById(this, 2131297401);
                                                if(statusText != null) {
                                                   missingId = 2131297529;
                                                   View panelMask = ViewBindings.findChildViewById(this, 2131297529);
                                                   if(panelMask != null) {
                                                      missingId = 2131297541;
                                                      YYView overlayView = (YYView)ViewBindings.findChildViewById(this, 2131297541);
                                                      if(overlayView != null) {
                                                         // Reached only when all 17 children exist; returning
                                                         // here is what skips the exception below.
                                                         this.binding = new GifPresenterBinding(this, fitModeButton0, fitModeButton1, fitModeButton2, speedButtonLarge, speedLabelButton, speedButtonSmall, gifView, coverImage, loadingProgress, bottomContainer, guideLayout, menuToggleLayout, sidePanel, secondaryLayout, statusText, panelMask, overlayView);
                                                         return;
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if the cover image is absent, missingId still holds the cover's ID and its
      // resource name goes into the message, so a layout that drops any bound child fails at
      // construction.
      throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
   }

   /**
    * Slides the side panel right by its own width while fading it from opaque to transparent, both
    * over the same 200 ms with ease-in-out timing; for a panel 320 px wide, translationX runs from
    * 0 to 320. The mask goes to d_2.A first, and ViewAnimatorListener receives this view with code
    * 2.
    */
   public static final void hideSidePanel(GifPresentView view) {
      GifPresenterBinding binding = view.binding;
      View sidePanel = binding.sidePanel;
      d_2.A(binding.panelMask);
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(ObjectAnimator.ofFloat(sidePanel, View.TRANSLATION_X, new float[]{0.0F, (float)sidePanel.getWidth()}), ObjectAnimator.ofFloat(sidePanel, View.ALPHA, new float[]{1.0F, 0.0F}));
      animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
      animatorSet.setDuration(200L);
      animatorSet.addListener(new ViewAnimatorListener(view, 2));
      animatorSet.start();
   }

   // Each set bit of mask makes the matching optional argument null.
   public static void loadFile(GifPresentView view, File file, Lifecycle lifecycle, SealDragSeekBar seekBar, Function0 onLoaded, Function0 onError, InfiniteCount playerConfig, SliderDrawer sliderDrawer, Integer bottomMargin, int mask) {
      SealDragSeekBar seekBarArg = seekBar;
      if((mask & 4) != 0) {
         seekBarArg = null;
      }

      Function0 onLoadedArg = onLoaded;
      if((mask & 8) != 0) {
         onLoadedArg = null;
      }

      Function0 onErrorArg = onError;
      if((mask & 16) != 0) {
         onErrorArg = null;
      }

      InfiniteCount playerConfigArg = playerConfig;
      if((mask & 32) != 0) {
         playerConfigArg = null;
      }

      SliderDrawer sliderDrawerArg = sliderDrawer;
      if((mask & 64) != 0) {
         sliderDrawerArg = null;
      }

      Integer bottomMarginArg = bottomMargin;
      if((mask & 128) != 0) {
         bottomMarginArg = null;
      }

      // The host activity comes from the GifPhotoView, and its lifecycle scope bounds the launched
      // work, so a load still running is cancelled when that activity is destroyed.
      BaseActivityKt activity = view.binding.gifView.getCoroutinesContext();
      LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
      CoroutineDispatcher dispatcherType = Dispatchers.DEFAULT;
      // The work runs on the main dispatcher combined with a LoadErrorHandler built from onError
      // and the activity; onError goes only to that handler, not to the coroutine body.
      CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher.plus(new LoadErrorHandler(view, onErrorArg, activity)), new GifPresentCoroutine(file, view, lifecycle, seekBarArg, onLoadedArg, playerConfigArg, sliderDrawerArg, activity, bottomMarginArg, null), 2);
   }

   /**
    * Synchronous counterpart of loadFile for an already parsed descriptor: it always uses
    * InfiniteCount, no slider drawer and no bottom margin, and invokes onReady only after the
    * controls are bound.
    */
   public static void presentDescriptor(GifPresentView view, GifDescriptor descriptor, Lifecycle lifecycle, SealDragSeekBar seekBar, Function0 onReady, BaseExtractFramesActivity activity) {
      view.initPresenter(descriptor, lifecycle, seekBar, InfiniteCount.INSTANCE, null);
      view.bindControls(activity, null);
      onReady.invoke();
   }

   /**
    * Implements FirstFrameCallback; the decoder built in initPresenter has this view as its
    * decoderState. It marks the GifPhotoView's background transparent and passes on any pending
    * callback once.
    */
   @Override
   public final void onFirstFrameShown() {
      LogWriter logWriter = Logger.logger;
      AppUtils.log("GifPresentView", "first frame transparency");
      GifPhotoView gifView = this.binding.gifView;
      gifView.transparentBackground = true;
      FirstFrameCallback callback = this.firstFrameTransparencyCallback;
      if(callback != null) {
         this.firstFrameTransparencyCallback = null;
         // Posted to the view's queue instead of called here, so it runs after the current
         // handling returns; the field was cleared first, so a repeated first-frame event finds
         // null and posts nothing.
         gifView.post(new androidx.lifecycle.b(17, callback));
      }

   }

   /**
    * Returns 0 while no drawable is bound to the GifPhotoView; otherwise LoopDurations computes it
    * from the wrapped GIF drawable.
    */
   public final long getFirstLoopDuration() {
      GifFrameRenderer renderer = this.binding.gifView.getGifDrawable();
      long duration;
      if(renderer != null) {
         duration = LoopDurations.of(renderer.getGifDrawable());
      } else {
         duration = 0L;
      }

      return duration;
   }

   /**
    * Call after a drawable is bound, as presentDescriptor does after initPresenter; the
    * loop-strategy log is skipped when none is bound. It starts playback, attaches listeners,
    * pairs each control with its action through d_2.o, refreshes the speed label and finally shows
    * the bottom container.
    */
   public final void bindControls(BaseActivityKt activity, Integer bottomMargin) {
      GifPresenterBinding binding = this.binding;
      GifPhotoView gifView = binding.gifView;
      GifFrameRenderer renderer = gifView.getGifDrawable();
      if(renderer != null) {
         String message = "first start loop count:" + renderer.getLoopStrategy();
         LogWriter logWriter = Logger.logger;
         AppUtils.log("GifPhotoView", message);
      }

      gifView.startPlaying();
      gifView.setOnLongClickListener(new PostDevLongClickListener(2, this));
      AppCompatImageView coverImage = binding.coverImage;
      // The play-event listener gets the same cover image that hideCoverIfReady manages.
      gifView.setPlayEventListener(new GifFrameListener(gifView, coverImage, this));
      d_2.A(binding.guideLayout);
      LinearLayout menuToggleLayout = binding.menuToggleLayout;
      YYLinearLayout sidePanel = binding.sidePanel;
      // The menu toggle's action and the mask's handler both receive the side panel, so these
      // controls and hideSidePanel act on one panel.
      d_2.o(menuToggleLayout, new ActionLambda(8, menuToggleLayout, sidePanel, this));
      ClickHandler maskClickHandler = new ClickHandler(21, sidePanel, this);
      d_2.o(binding.panelMask, maskClickHandler);
      GifPhotoView targetView = binding.gifView;
      // The three fit buttons share one target view and differ only by the index 0, 1 or 2 given
      // to FitViewClickAction.
      FitViewClickAction fitAction0 = new FitViewClickAction(targetView, this, 0);
      d_2.o(binding.fitModeButton0, fitAction0);
      FitViewClickAction fitAction1 = new FitViewClickAction(targetView, this, 1);
      d_2.o(binding.fitModeButton1, fitAction1);
      FitViewClickAction fitAction2 = new FitViewClickAction(targetView, this, 2);
      d_2.o(binding.fitModeButton2, fitAction2);
      // The large and small speed buttons differ by factor, 3.0 versus 0.2, and by the trailing 0
      // or 1.
      SpeedClickAction largeSpeedAction = new SpeedClickAction(targetView, 3.0F, activity, this, 0);
      d_2.o(binding.speedButtonLarge, largeSpeedAction);
      ActionLambda speedLabelAction = new ActionLambda(9, targetView, this, activity);
      d_2.o(binding.speedLabelButton, speedLabelAction);
      SpeedClickAction smallSpeedAction = new SpeedClickAction(targetView, 0.2F, activity, this, 1);
      d_2.o(binding.speedButtonSmall, smallSpeedAction);
      // Run once here so the label matches the current speed before any speed button is tapped.
      this.updateSpeedLabel(activity);
      View bottomContainer = binding.bottomContainer;
      if(bottomMargin != null) {
         int margin = bottomMargin.intValue();
         String message = StringFormat.concatInt("update margin bottom:", margin);
         LogWriter logWriter = Logger.logger;
         AppUtils.log("GifPresentView", message);
         // The cast relies on the container's parent being a FrameLayout; setting the params back
         // is what makes the new margin take effect.
         FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)bottomContainer.getLayoutParams();
         layoutParams.bottomMargin = margin;
         bottomContainer.setLayoutParams(layoutParams);
      }

      // 0 is View.VISIBLE; the container is shown whether or not a margin was given.
      bottomContainer.setVisibility(0);
   }

   /**
    * Builds the rendering chain for one descriptor: a GifPreloader on the host activity's
    * lifecycle scope is stored in graphicControl, a GifFrameDecoder gets this view as
    * decoderState, and a GifPhotoTask wrapping both takes the optional slider drawer before being
    * bound with the lifecycle, seek bar and player config.
    */
   public void initPresenter(GifDescriptor descriptor, Lifecycle lifecycle, SeekBar seekBar, PlayerConfig playerConfig, SliderDrawer sliderDrawer) {
      GifPhotoView gifView = this.binding.gifView;
      descriptor.graphicControl = new GifPreloader(LifecycleOwnerKt.getLifecycleScope(gifView.getCoroutinesContext()), descriptor);
      GifFrameDecoder decoder = new GifFrameDecoder(descriptor);
      decoder.decoderState = this;
      GifDrawableWrapper drawable = new GifPhotoTask(descriptor, decoder, gifView, 2);
      drawable.sliderDrawer = sliderDrawer;
      gifView.bindGifDrawable(drawable, lifecycle, seekBar, playerConfig);
   }

   /**
    * These getters read straight from the GifPhotoView, so they follow whatever drawable is
    * currently bound.
    */
   public final Bitmap getCurrentFrameBitmap() {
      return this.binding.gifView.getCurrentFrameBitmap();
   }

   public final int getCurrentIndex() {
      return this.binding.gifView.getCurrentIndex();
   }

   public final int getFrameCount() {
      return this.binding.gifView.getFrameCount();
   }

   public final int getGifHeight() {
      return this.binding.gifView.getImageHeight();
   }

   public final GifPhotoView getGifView() {
      return this.binding.gifView;
   }

   public final int getGifWidth() {
      return this.binding.gifView.getImageWidth();
   }

   /**
    * Sets the status text's color and message from resources, using context for the color, and
    * passes the loading progress bar to d_2.A.
    */
   public final void showError(Context context) {
      GifPresenterBinding binding = this.binding;
      TextView statusText = binding.statusText;
      statusText.setTextColor(context.getColor(2131099682));
      statusText.setText(2131820618);
      d_2.A(binding.loadingProgress);
   }

   /**
    * Only cancels the GifPhotoView's current play job; this method starts no new playback itself.
    */
   public final void restartPlayback() {
      this.binding.gifView.cancelPlayJob();
   }

   /**
    * While the play job is active the cover stays and hideCoverPending is set instead; otherwise
    * the cover goes to d_2.A at once.
    */
   public final void hideCoverIfReady() {
      GifPresenterBinding binding = this.binding;
      if(binding.gifView.isPlayJobActive()) {
         this.hideCoverPending = true;
      } else {
         d_2.A(binding.coverImage);
      }

   }

   /**
    * The second line shows the reciprocal of the speed: at speed 0.5, c_2.o receives 2.0. The span
    * starts at index 4, just past the three-character first line and its newline, so only the
    * second line is styled. Its size, 9 times scaledDensity, converts 9 sp to pixels, 27 px at
    * density 3; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
    */
   public final void updateSpeedLabel(BaseActivityKt activity) {
      GifPresenterBinding binding = this.binding;
      String label = StringFormat.concat("原速度\n", "(" + com.bumptech.glide.c_2.o(1.0F / binding.gifView.getSpeed(), 1) + ")倍速");
      SpannableString spannable = new SpannableString(label);
      int length = label.length();
      spannable.setSpan(new TextColorSizeSpan(activity.getColor(2131099735), 9 * AppContext.instance.application.getResources().getDisplayMetrics().scaledDensity), 4, length, 33);
      binding.speedLabelButton.setText(spannable);
   }

   /**
    * Consumed by the next onFirstFrameShown, which clears it; set it again to get another
    * notification.
    */
   public final void setFirstFrameTransparencyCallback(FirstFrameCallback callback) {
      this.firstFrameTransparencyCallback = callback;
   }

   public final void setOnResourceInvalidCallback(ResourceInvalidCallback callback) {
      this.onResourceInvalidCallback = callback;
   }

   public final void setOnResumeEvent(Function0 onResume) {
      this.binding.gifView.setOnResumeEvent(onResume);
   }

   public final void setSurfaceBackgroundColor(int color) {
      this.binding.gifView.setSurfaceBackgroundColor(color);
   }

   public final GifPresenterBinding getBinding$app_commMrktArmeabi_v7aWithadRelease() {
      return this.binding;
   }
}
