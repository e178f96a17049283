/*
 * A base activity that holds picture-pick state for its subclasses: a preview size, a list of
 * AspectRatio values and two colors. launchPipeline runs FinishActivityAfterDelay in a coroutine
 * on the main dispatcher inside the lifecycle scope, so the coroutine is cancelled along with the
 * activity's lifecycle. addOption shows a loading dialog whose cancel action goes through
 * CancelFinisher.
 */
package com.synonex.videoinspector.quateto;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import android.util.Size;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.synonex.videoinspector.reart.BaseProducingActivity;

import java.util.ArrayList;

import app.aspect2.AspectRatio;

import app.quateto.pick.CancelFinisher;
import app.quateto.pick.FinishActivityAfterDelay;

import app.lambdas.CoroutineLauncher;

import app.dialog.LoadingDialogConfigurer;

public class BasePicturesPickActivity extends BaseProducingActivity {
   public static final int initialState = 0;
   /**
    * Stays 0 by 0 until a real preview size is assigned.
    */
   public Size previewSize = new Size(0, 0);
   public final ArrayList<AspectRatio> pictures = new ArrayList<>();
   public int backgroundColor = -16777216;
   public int foregroundColor = -16777216;

   public BasePicturesPickActivity(int layoutResId) {
      super(layoutResId);
   }

   public final void launchPipeline() {
      LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
      CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher, (kotlin.jvm.functions.Function2) (scope, continuation) -> new FinishActivityAfterDelay(this).run((kotlin.coroutines.Continuation) continuation), 2);
   }

   public final LoadingDialogConfigurer addOption(boolean canceled) {
      String message = this.getString(2131820845);
      // The dialog is shown before the method returns, and the caller gets back the same
      // configurer that was passed to showDialog.
      LoadingDialogConfigurer configurer = new LoadingDialogConfigurer(message, new CancelFinisher(canceled, this));
      this.showDialog(configurer);
      return configurer;
   }
}
