/*
 * Back-press handler that, while enabled, replaces normal back navigation with a confirm-exit
 * dialog warning that the exported GIF has not yet been saved to the album.
 */
package com.synonex.videoinspector.gif;

import androidx.activity.OnBackPressedCallback;

import app.artwork.UiActionTask;

import app.dialog.MessageDialogConfigurer;

import app.gif2.GifExportController;

import app.logging.LogWriter;

import app.media.Logger;

import app.util2.AppUtils;

public final class ExportGalleryController$backPressedToExportCallback$1 extends OnBackPressedCallback {
   public final GifExportController controller;

   public ExportGalleryController$backPressedToExportCallback$1(GifExportController controller) {
      // Passing true registers the callback as enabled, so it intercepts back presses from
      // creation on.
      super(true);
      this.controller = controller;
   }

   @Override
   public final void handleOnBackPressed() {
      LogWriter logWriter = Logger.logger;
      AppUtils.log("GifExptGalyCtrl", "handle back press for export");
      GifExportController controller = this.controller;
      // The dialog gets confirm and cancel labels plus a task built from the controller, which
      // carries out the confirmed action.
      controller.activity.showDialog(new MessageDialogConfigurer("GIF文件未成功保存到相册，退出将导致丢失，请确认哦～", "确认退出", 0, "取消", false, new UiActionTask(5, controller)));
   }
}
