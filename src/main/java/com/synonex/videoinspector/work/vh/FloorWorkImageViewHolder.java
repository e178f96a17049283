/*
 * Binds one work image row and starts its delete flow. bind reads the item at the given position
 * from the adapter's list, shows its formatted size on a label tagged with that position, and asks
 * the adapter's thumbnailLoader to load the image. deleteWork records the current adapter position
 * and shows a "deleting" loading dialog. It then launches WorkImageClickCoroutine on the
 * activity's lifecycle scope and main dispatcher, with a FloorWorkErrorHandler in the context. A
 * WorkLambda runs when the job completes.
 */
package com.synonex.videoinspector.work.vh;

import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.MyWorkImageItemBinding;
import com.synonex.videoinspector.view.BindableViewHolder;
import com.synonex.videoinspector.view.YYTextView;
import com.synonex.videoinspector.work.MyWorkActivity;
import com.synonex.videoinspector.work.WorkContentListAdapter;

import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.dialog.TextLoadingDialogConfigurer;
import app.util2.ResultKt;
import app.work.WorkFileInfo;
import app.work2.FloorWorkErrorHandler;
import app.work2.FloorWorkImageTarget;
import app.work2.WorkImageClickCoroutine;
import app.work2.WorkLambda;

public class FloorWorkImageViewHolder extends BindableViewHolder {

    /**
     * View type constant for this row kind in the adapter.
     */
    public static final int VIEW_TYPE = 0;
    public final MyWorkActivity activity;
    public final WorkContentListAdapter adapter;
    public final MyWorkImageItemBinding binding;

    public FloorWorkImageViewHolder(MyWorkActivity activity, WorkContentListAdapter adapter,
                                    MyWorkImageItemBinding binding) {
        super(binding);
        this.activity = activity;
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void deleteWork() {
        int adapterPosition = getBindingAdapterPosition();
        // the holder is not bound to an adapter position
        if (adapterPosition == -1) {
            activity.showToast(R.string.wait_and_retry);
            return;
        }
        // Uptime taken just before the dialog is shown and passed to the coroutine along with the
        // position.
        long token = SystemClock.uptimeMillis();
        activity.showDialog(new TextLoadingDialogConfigurer(activity.getString(R.string.deleting), true, null));

        // The position is captured here, so the coroutine works on the row as it was at the time
        // of the call.
        WorkImageClickCoroutine job = new WorkImageClickCoroutine(adapterPosition, token, this);
        // Adding FloorWorkErrorHandler to the context sends exceptions thrown by clickItem to it
        // instead of the default handler.
        var p = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                MainDispatcherLoader.dispatcher.plus(new FloorWorkErrorHandler(this, 0)),
                (kotlin.jvm.functions.Function2) (scope, continuation) -> job.clickItem((kotlin.coroutines.Continuation) continuation), 2);
        // invokeOnCompletion fires on success, failure or cancellation, so the WorkLambda runs on
        // every path.
        p.invokeOnCompletion((kotlin.jvm.functions.Function1) new WorkLambda(0, this));
    }

    @Override
    public void bind(int position) {
        d_2.A(binding.checkView);
        // position must be a valid index into adapter.items, or get throws.
        final WorkFileInfo item = adapter.items.get(position);
        final YYTextView view = binding.labelText;
        view.setTag(position);
        view.setText(ResultKt.formatSize(2, item.size));

        adapter.thumbnailLoader.loadInto(binding.imageView, item.uri, item.id, false);
    }

    public void bindListeners() {
        // Target mode 0; MyWorkImageViewHolder overrides this and passes 1.
        binding.imageView.setEventListener(new FloorWorkImageTarget(this, 0));
    }
}
