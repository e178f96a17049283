/*
 * Continuation for MyWorkTitleViewHolder.viewModelLazy that keeps its result, state and saved
 * locals (items, filtered list, iterator, current item and holder) across a suspension.
 */
package app.work2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.work.WorkFileInfo;

import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class MyWorkTitleContinuation extends ContinuationImpl {
    public Object result;

    public int state;
    public List items;
    public ArrayList filtered;
    public Iterator iterator;
    public WorkFileInfo current;

    public MyWorkTitleViewHolder currentHolder;

    public final MyWorkTitleViewHolder holder;

    public MyWorkTitleContinuation(MyWorkTitleViewHolder holder, Continuation it) {
        super(it);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state while keeping the lower bits, then re-enters viewModelLazy
        // with this object, so it can read result and the saved fields.
        this.state |= Integer.MIN_VALUE;
        return MyWorkTitleViewHolder.viewModelLazy(this.holder, null, this);
    }

}
