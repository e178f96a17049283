/*
 * Coroutine body that shows a parsed GIF in the snippet activity's present view. create keeps the
 * scope it is given in result. invokeSuspend hands the descriptor, the activity's lifecycle and a
 * callback built from the activity, pick file and session to GifPresentView.presentDescriptor. The
 * body runs in one pass without suspending, and invoke returns Unit once it finishes.
 */
package gif.snippet;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.pelsalor.ActivityPickCallback;
import app.ellavan.ActionLambda;
import app.util2.ResultKt;

import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.snippet.GifSnippetActivity;

import kotlin.jvm.functions.Function2;

import gif.parse.GifDescriptor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class GifPresentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PickFile pickFile;
   public final GifDescriptor sourceLoader;
   public final GifSnippetActivity activity;
   public Object result;
   /**
    * session.activity must be a GifSnippetActivity, since it is cast to one when presenting.
    */
   public final ActivityPickCallback session;

   public GifPresentCoroutine(Continuation completion, GifSnippetActivity activity, GifDescriptor sourceLoader, ActivityPickCallback session, PickFile pickFile) {
      super(2, completion);
      this.activity = activity;
      this.sourceLoader = sourceLoader;
      this.session = session;
      this.pickFile = pickFile;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      GifPresentCoroutine coroutine = new GifPresentCoroutine(completion, this.activity, this.sourceLoader, this.session, this.pickFile);
      coroutine.result = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invoke runs a fresh copy bound to the new completion, so this instance's own fields
      // are not changed by a run.
      GifPresentCoroutine coroutine = (GifPresentCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      CoroutineScope scope = (CoroutineScope) this.result;
      GifSnippetActivity activity = this.activity;
      GifPresentView presentView = activity.getBinding().presentView;
      GifDescriptor descriptor = this.sourceLoader;
      Lifecycle lifecycle = activity.getLifecycle();
      ActivityPickCallback session = this.session;
      // The action wraps the activity, pick file and session; null fills presentDescriptor's
      // fourth argument.
      ActionLambda action = new ActionLambda(6, activity, this.pickFile, session);
      GifPresentView.presentDescriptor(presentView, descriptor, lifecycle, null, action, (GifSnippetActivity) session.activity);
      return Unit.INSTANCE;
   }
}
