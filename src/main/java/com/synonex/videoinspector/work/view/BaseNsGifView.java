/*
 * Holds the playback state of a photo view that shows GIF frames, and leaves decoding to
 * subclasses through the abstract decode, which takes a Continuation. The flags, speed, callbacks
 * and decoder are public fields that the getter and setter pairs read and write. isPlaying,
 * isRunning and speed are volatile, so writes from the view's thread are seen by the refresh job
 * that start launches on the IO dispatcher. start changes state only once isSourceOk is true, then
 * marks the view as playing and launches that job at most once while isRunning stays set.
 */
package com.synonex.videoinspector.work.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwnerKt;

import app.media.Logger;


import app.util2.AppUtils;

import app.lambdas.Dispatchers;
import app.lambdas.CoroutineLauncher;

import app.workpanel.ViewRefreshJobKt;

import lib.gif.decoder.GifDecoder;

import kotlin.coroutines.Continuation;

import com.synonex.videoinspector.view.BasePhotoView;

public abstract class BaseNsGifView extends BasePhotoView {
   public String filePath;
   public boolean isBeforePlaying;
   public volatile boolean isPlaying;
   public volatile boolean isRunning;
   public boolean isSourceOk;
   public Runnable onLoadFailedRunnable;
   public Runnable onStartPlayRunnable;
   public volatile float speed;
   public GifDecoder gifDecoder;

   public BaseNsGifView(final Context context, final AttributeSet set, final int n) {
      super(context, set, n);
      // Playback runs at rate 1.0 until the speed setter changes it.
      this.speed = 1.0f;
      // A decoder exists from construction on; only the decoder setter can replace it.
      this.gifDecoder = new GifDecoder();
   }

   public abstract Object decode(final Continuation p0);

   public final String getMFilePath$app_commMrktArmeabi_v7aWithadRelease() {
      return this.filePath;
   }

   public final GifDecoder getMGifDecoder$app_commMrktArmeabi_v7aWithadRelease() {
      return this.gifDecoder;
   }

   public final boolean getMIsBeforePlaying$app_commMrktArmeabi_v7aWithadRelease() {
      return this.isBeforePlaying;
   }

   public final boolean getMIsPlaying$app_commMrktArmeabi_v7aWithadRelease() {
      return this.isPlaying;
   }

   public final boolean getMIsRunning$app_commMrktArmeabi_v7aWithadRelease() {
      return this.isRunning;
   }

   public final boolean getMIsSourceOk$app_commMrktArmeabi_v7aWithadRelease() {
      return this.isSourceOk;
   }

   public final Runnable getMOnLoadFailedRunnable$app_commMrktArmeabi_v7aWithadRelease() {
      return this.onLoadFailedRunnable;
   }

   public final Runnable getMOnStartPlayRunnable$app_commMrktArmeabi_v7aWithadRelease() {
      return this.onStartPlayRunnable;
   }

   public final float getMSpeed$app_commMrktArmeabi_v7aWithadRelease() {
      return this.speed;
   }

   public final float getSpeed() {
      return this.speed;
   }

   public final void setMFilePath$app_commMrktArmeabi_v7aWithadRelease(final String filePath1) {
      this.filePath = filePath1;
   }

   public final void setMGifDecoder$app_commMrktArmeabi_v7aWithadRelease(final GifDecoder gifDecoder) {
      this.gifDecoder = gifDecoder;
   }

   public final void setMIsBeforePlaying$app_commMrktArmeabi_v7aWithadRelease(final boolean isBeforePlaying) {
      this.isBeforePlaying = isBeforePlaying;
   }

   public final void setMIsPlaying$app_commMrktArmeabi_v7aWithadRelease(final boolean isPlaying) {
      this.isPlaying = isPlaying;
   }

   public final void setMIsRunning$app_commMrktArmeabi_v7aWithadRelease(final boolean isRunning) {
      this.isRunning = isRunning;
   }

   public final void setMIsSourceOk$app_commMrktArmeabi_v7aWithadRelease(final boolean isSourceOk) {
      this.isSourceOk = isSourceOk;
   }

   public final void setMOnLoadFailedRunnable$app_commMrktArmeabi_v7aWithadRelease(final Runnable onLoadFailedRunnable) {
      this.onLoadFailedRunnable = onLoadFailedRunnable;
   }

   public final void setMOnStartPlayRunnable$app_commMrktArmeabi_v7aWithadRelease(final Runnable onStartPlayRunnable) {
      this.onStartPlayRunnable = onStartPlayRunnable;
   }

   public final void setMSpeed$app_commMrktArmeabi_v7aWithadRelease(final float speed) {
      this.speed = speed;
   }

   public final void start() {
      final StringBuilder sb = new StringBuilder();
      sb.append("start isSourceOk:");
      sb.append(this.isSourceOk);
      sb.append(" isRunning:");
      sb.append(this.isRunning);
      sb.append(" isPlaying:");
      sb.append(this.isPlaying);
      final Logger logger = Logger.logger;
      // The state is logged on every call, including calls where the source is not ready and
      // nothing else happens.
      AppUtils.logInfo("NsGifView", sb.toString());
      if (this.isSourceOk) {
         // This flag is set on every call, so when the job is already running a repeated start
         // changes only isPlaying.
         this.isPlaying = true;
         // Launch the playback loop only once while it is not running yet
         if (!this.isRunning) {
            // Nothing in this class clears isRunning, so a second job starts only after something
            // sets it back to false through its setter.
            this.isRunning = true;
            // The job receives its coroutine scope and this view, and runs in the lifecycle scope
            // of the owner returned by getCoroutinesContext, so it is cancelled when that
            // lifecycle is destroyed.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.getCoroutinesContext()), Dispatchers.IO, (kotlin.jvm.functions.Function2) (scope, continuation) -> ViewRefreshJobKt.viewRefreshJob((kotlinx.coroutines.CoroutineScope) scope, this, (Continuation) continuation), 2);
         }
      }
   }
}
