/*
 * Coroutine body that shows a GIF descriptor in the repeat activity's present view. create copies
 * the captured activity, descriptor, snippet controller and picked file into a fresh instance
 * holding the launch value, and invoke runs that instance at once. invokeSuspend turns on the
 * loading progress, then hands GifPresentView.presentDescriptor the descriptor, the activity's
 * lifecycle and seek bar, and an ActionLambda bound to the file and controller.
 */
package app.gif.repeat;

import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity;

import app.ellavan.ActionLambda;

import app.util2.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import gif.parse.GifDescriptor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SnippetPresentAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object data;
    public final GifSnippetRepeatActivity activity;
    public final GifDescriptor frameProvider;
    public final SnippetPageController snippet;
    public final PickFile pickedFile;


    public SnippetPresentAction(Continuation completion,
                         GifSnippetRepeatActivity activity,
                         GifDescriptor frameProvider,
                         SnippetPageController snippet,
                         PickFile pickedFile) {
        super(2, completion);
        this.activity = activity;
        this.frameProvider = frameProvider;
        this.snippet = snippet;
        this.pickedFile = pickedFile;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SnippetPresentAction action = new SnippetPresentAction(completion, activity, frameProvider, snippet, pickedFile);
        // data keeps the value passed to create; invokeSuspend reads it back as the
        // CoroutineScope.
        action.data = value;
        return action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a new instance, so no state carries over between invocations; the
        // caller always gets Unit.
        SnippetPresentAction action = (SnippetPresentAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before any view is touched.
        ResultKt.throwOnFailure(result);
        CoroutineScope $this$launch = (CoroutineScope) this.data;
        // show the loading view
        this.activity.getBinding().presentView.getBinding$app_commMrktArmeabi_v7aWithadRelease().loadingProgress.setVisibility(android.view.View.VISIBLE);

        GifDescriptor frameProvider = this.frameProvider;
        GifSnippetRepeatActivity activity = this.activity;
        GifPresentView.presentDescriptor(
                activity.getBinding().presentView,
                frameProvider,
                activity.getLifecycle(),
                activity.getBinding().sealDragSeekBar,
                new ActionLambda(7, activity, pickedFile, snippet),
                activity);

        return Unit.INSTANCE;
    }
}
