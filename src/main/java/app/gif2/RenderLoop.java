package app.gif2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Body of a PhotoView2 render job: draws the surface again each time requestRender records a
 * deferred request (while a gesture or fling was running). Runs until the job is cancelled.
 */
public final class RenderLoop implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PhotoView2 view;

    /** completion is the slot of the compiled coroutine form; the launching job supplies its own. */
    public RenderLoop(Continuation<?> completion, PhotoView2 view) {
        this.view = view;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        FlowCollector<Object> collector = (value, cont) -> {
            view.renderToSurface();
            return Unit.INSTANCE;
        };
        // A StateFlow never completes, so this suspends until the job is cancelled.
        return ((StateFlow<Object>) (Object) view.renderRequests).collect(collector, continuation);
    }
}
