/*
 * Lifecycle observer on a popup dialog's activity that waits for the next pause, then launches a
 * DelayedPanelAction for that dialog on the main dispatcher. It uses the activity's lifecycle
 * scope, so the action is cancelled if the activity is destroyed before it runs.
 */
package com.synonex.videoinspector.work.view;

import app.workpanel.DelayedPanelAction;
import app.workpanel.WorkPanelPopupDialog;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineDispatcher;

import app.lambdas.Dispatchers;
import app.lambdas.CoroutineLauncher;

public final class WorkPanelPopupDialog$onDeleteConsented$2$1 implements DefaultLifecycleObserver {
   public final WorkPanelPopupDialog dialogState;

   public WorkPanelPopupDialog$onDeleteConsented$2$1(final WorkPanelPopupDialog dialogState) {
      this.dialogState = dialogState;
   }

   @Override
   public final void onPause(final LifecycleOwner lifecycleOwner) {
      final WorkPanelPopupDialog dialogState = this.dialogState;
      // Observe only the first pause, then run the delayed action
      dialogState.activity.getLifecycle().removeObserver(this);
      final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(dialogState.activity);
      final CoroutineDispatcher scheduler = Dispatchers.DEFAULT;
      // The action gets 300L, null and the dialog as given.
      CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher, new DelayedPanelAction(300L, null, dialogState), 2);
   }
}
