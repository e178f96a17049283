/*
 * Holder for one discard-policy row, together with the static entry point that runs a chosen
 * policy. selectItem launches a FrameReloadTask on the activity's lifecycle scope, using a context
 * of the main dispatcher plus a PickErrorHandler, and registers a GifPelsaLorHandler to run when
 * the job completes.
 */
package com.synonex.videoinspector.pelsalor;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.databinding.DiscardFramePolicyItem2Binding;

import app.pelsalor.GifPelsaLorHandler;
import app.pelsalor.FrameReloadTask;
import app.pelsalor.PickErrorHandler;

import app.lambdas.CoroutineLauncher;

public final class PolicyItemViewHolder extends RecyclerView.ViewHolder {

  public final DiscardFramePolicyAdapter adapter;
  public final DiscardFramePolicyItem2Binding binding;

  public PolicyItemViewHolder(DiscardFramePolicyAdapter adapter, DiscardFramePolicyItem2Binding binding) {
    super(binding.rootView);
    this.adapter = adapter;
    this.binding = binding;
  }

  // 在页面生命周期内启动协程处理所选策略项
  public static final void selectItem(PolicyItemViewHolder holder, int position, boolean selectAll) {
    DiscardFramePolicyAdapter adapter = holder.adapter;
    GifPelsaLorActivity activity = adapter.activity;
    // The lifecycle scope is cancelled when the activity is destroyed, so a pending reload stops
    // along with the page.
    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
    PickErrorHandler h = new PickErrorHandler(activity, 1);
    var c = MainDispatcherLoader.dispatcher.plus(h);
    var job = CoroutineLauncher.launch(scope, c,
        new FrameReloadTask(activity, position, selectAll), 2);
    // invokeOnCompletion fires on normal completion, on failure and on cancellation, so this
    // handler also runs when the scope cancels the job.
    job.invokeOnCompletion(new GifPelsaLorHandler(activity, 1));
  }
}
