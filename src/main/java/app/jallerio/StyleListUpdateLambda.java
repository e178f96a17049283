/*
 * Coroutine body that adds a newly built ThumbInfo to the style list the adapter shows, and
 * notifies the adapter of the change. It either replaces a trailing placeholder or appends the
 * thumb. It then updates the style label with the new item count.
 */
package app.jallerio;

import kotlin.coroutines.Continuation;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;
import com.synonex.videoinspector.gifprogress.GifProgressActivity;

import java.util.List;

public final class StyleListUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GifProgressActivity activity;
    public final List<ThumbInfo> items;
    public final ThumbGenerator owner;
    public final ThumbInfo thumb;

    public StyleListUpdateLambda(List<ThumbInfo> list, ThumbInfo thumbInfo, GifProgressActivity gifProgressActivity, ThumbGenerator thumbGenerator, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.thumb = thumbInfo;
        this.activity = gifProgressActivity;
        this.owner = thumbGenerator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming scope is ignored; the new instance carries over the list, thumb, activity
        // and owner.
        return new StyleListUpdateLambda(this.items, this.thumb, this.activity, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the body at once with Unit, so invoke returns Unit instead of suspending.
        StyleListUpdateLambda styleListUpdateLambda = (StyleListUpdateLambda) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        styleListUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Reads the last item, so items must hold at least one entry. When that item has type
        // 13223 (the loading placeholder), that item is removed. The new thumb then becomes the
        // active progress controller, and only row 0 is refreshed.
        if (((ThumbInfo) CollectionUtils.last(this.items)).type == 13223) {
            CollectionsKt.removeLast(this.items);
            this.items.add(this.thumb);
            this.activity.progressController = this.thumb;
            this.owner.adapter.notifyItemChanged(0);
        } else {
            // With no placeholder at the end, the thumb is appended and the adapter is told of an
            // insert at the position computed from the grown list. progressController is left
            // unchanged.
            this.items.add(this.thumb);
            this.owner.adapter.notifyItemInserted(com.bumptech.glide.c_2.u(this.items));
        }
        // The label shows the list size in parentheses after a fixed prefix, so it counts the new
        // item in both branches.
        this.activity.getProgressBinding().styleLabel.setText("个性化滑块样式（" + this.items.size() + "）");
        return Unit.INSTANCE;
    }
}
