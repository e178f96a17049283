/*
 * Applies a chosen aspect ratio once the user confirms: onConfirm logs the item, shows a loading
 * dialog on the activity, then launches AspectRatioSelectCoroutine with the item and the view
 * holder. Failures of that job are reported by AspectRatioErrorHandler with kind 0, and a
 * ConcatClickHandler is attached to the job's completion.
 */
package app.beltalor;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.aspect2.AspectRatio;
import com.synonex.videoinspector.concat.AspectratioViewHolder;
import com.synonex.videoinspector.concat.BeltaLorActivity;
import app.dialog.TextLoadingDialogConfigurer;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.lambdas.CoroutineLauncher;
import app.media.Logger;
import app.util2.ObjectUtil;

public final class AspectRatioApplyTask extends ObjectUtil {
   public final AspectRatio item;
   public final BeltaLorActivity activity;
   public final AspectratioViewHolder holder;

   public AspectRatioApplyTask(AspectRatio item, BeltaLorActivity activity, AspectratioViewHolder holder) {
      this.item = item;
      this.activity = activity;
      this.holder = holder;
   }

   @Override
   public final void onConfirm() {
      AspectRatio item = this.item;
      String message = "start to apply:" + item;
      Logger.v("AspectRatioAdapter", message);
      TextLoadingDialogConfigurer config = new TextLoadingDialogConfigurer("正在应用…", true, null);
      BeltaLorActivity activity = this.activity;
      activity.showDialog(config);
      // Launching in the activity's lifecycle scope cancels the job if the activity is destroyed
      // before it finishes.
      LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
      // invokeOnCompletion runs the handler whether the job succeeds, fails or is cancelled.
      CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher.plus(new AspectRatioErrorHandler(activity, 0)), new AspectRatioSelectCoroutine(activity, item, this.holder), 2).invokeOnCompletion(new ConcatClickHandler(activity, 0));
   }
}
