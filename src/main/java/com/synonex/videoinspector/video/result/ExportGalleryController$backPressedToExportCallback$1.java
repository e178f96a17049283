/*
 * Back-press handler for the export screen: while enabled it swallows back navigation, logs it,
 * and has the controller's activity show a confirm-or-cancel message dialog whose confirm action
 * runs a UiActionTask built with the controller.
 */
package com.synonex.videoinspector.video.result;

import androidx.activity.OnBackPressedCallback;

import app.media.Logger;

import app.dialog.MessageDialogConfigurer;

import app.result.ExportController;


import app.artwork.UiActionTask;

import app.util2.AppUtils;

public final class ExportGalleryController$backPressedToExportCallback$1 extends OnBackPressedCallback {
    public final ExportController $controller;

    public ExportGalleryController$backPressedToExportCallback$1(ExportController exportController) {
        // Enabled from creation, so back is intercepted as soon as the callback is registered.
        super(true);
        this.$controller = exportController;
    }

    @Override
    public final void handleOnBackPressed() {
        Logger logger = Logger.logger;
        AppUtils.logInfo("ExptGalyCtrl", "handle back press for export");
        this.$controller.activity.showDialog(new MessageDialogConfigurer("视频未成功保存到相册，退出将导致丢失，请确认哦～", "确认退出", 0, "取消", false, new UiActionTask(8, this.$controller)));
    }
}
