package com.synonex.videoinspector.compress;

import android.os.Bundle;

import app.gif.GifDrawableWrapper;

import app.logging.LogWriter;

import com.synonex.videoinspector.gif.PickFile;

import app.media.Logger;

import app.intent.ClickHandlerLambda;

import app.util2.AppUtils;

public final class GifZoomInActivity extends CyleRaActivity {
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The saved state is dropped, so the page always starts fresh instead of restoring.
        super.onCreate((Bundle) null);
        LogWriter config = Logger.logger;
        AppUtils.logInfo("GifZoomInPage", "on create");
    }
    
    @Override
    public final void setupSamplePresent(PickFile pickFile, GifDrawableWrapper drawable, String sigKey) {
        super.setupSamplePresent(pickFile, drawable, sigKey);
        this.getBinding().tipText.setText("通过生成简短样例来预览放大效果，确认后再制作完整文件");
        com.bumptech.glide.d_2.A(this.getBinding().optionsPanel);
        com.bumptech.glide.d_2.A(this.getBinding().settingsPanel);
        com.bumptech.glide.d_2.A(this.getBinding().actionsPanel);
        this.getBinding().sampleButton.setVisibility(0);
        com.bumptech.glide.d_2.o(this.getBinding().sampleButton, new ClickHandlerLambda(13, this));
    }
    
    /**
     * Output height is 2.8 times the source, capped at 3000. For example, 500 becomes 1400, and
     * 1200 becomes 3000 rather than 3360.
     */
    @Override
    public final float adjustHeight(float originalHeight) {
        return Math.min(originalHeight * 2.8F, 3000.0F);
    }
    
    /**
     * Reaching this callback shows a message and closes the page.
     */
    @Override
    public final void onSampleReady() {
        LogWriter config = Logger.logger;
        AppUtils.logInfo("GifZoomInPage", "dimension too small");
        this.showToast("所选动图尺寸太小，不支持放大");
        this.finish();
    }
}
