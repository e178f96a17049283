/*
 * Coroutine body that logs a mode change and restarts the preview of an ArtworkPlayView. invoke
 * makes a fresh copy bound to the given completion and runs its body straight through, with no
 * suspension, returning Unit.
 */
package app.artwork;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.solbevel.Logger;
import app.util2.AppUtils;
import app.util2.ResultKt;

import com.synonex.videoinspector.artwork.ArtworkPlayView;
import com.synonex.videoinspector.artwork.PlayView;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class PreviewModeRestart extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ArtworkPlayView view;

   public PreviewModeRestart(ArtworkPlayView view, Continuation completion) {
      super(2, completion);
      this.view = view;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PreviewModeRestart(this.view, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      PreviewModeRestart restart = (PreviewModeRestart) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      restart.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // The resume value goes through ResultKt.throwOnFailure before the log line and the restart.
      ResultKt.throwOnFailure($result);
      Logger logger = app.media.Logger.logger;
      AppUtils.logInfo("ArtworkPlayView", "start new preview as mode changed");
      // Uses the arguments false, true, 1, unlike the false, false, 3 used after a new frame list
      // loads.
      PlayView.startPreview(this.view, false, true, 1);
      return Unit.INSTANCE;
   }
}
