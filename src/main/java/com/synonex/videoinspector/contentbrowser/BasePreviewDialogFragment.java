package com.synonex.videoinspector.contentbrowser;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.intent.ClickHandlerLambda;
import app.media.ClickListener;
import app.media.GifMediaUtil;
import app.util2.AppUtils;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.view.BaseDialogFragment;

import selector.SelectorSpec;

/**
 * Preview dialog for one picked file. The PickFile is fixed at construction and is logged when the
 * view is created.
 */
public class BasePreviewDialogFragment extends BaseDialogFragment {

    public final PickFile pickFile;

    public BasePreviewDialogFragment(PickFile pickFile, int layoutId) {
        super(layoutId);
        this.pickFile = pickFile;
    }

    /**
     * Returning false means a tap outside the dialog does not dismiss it.
     */
    @Override public final boolean canCancelOnTouchOutside() {
        return false;
    }

    public final void setupUseButton(TextView useButton) {
        var clickHandler = new ClickHandlerLambda(15, this);

        useButton.setOnClickListener(new ClickListener(0, clickHandler));
        // The label gets SelectorSpec's limit suffix, so it reflects the selector setting when
        // this is called.
        useButton.setText("使用这个".concat(SelectorSpec.getLimitSuffix()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.v("PreviewDialogFragment", "onViewCreated " + pickFile);
    }

    /**
     * Shows the preview's content layout once the subclass has bound it (the image preview does so
     * after its bitmap is set, the GIF preview right away), as PreviewTargetListener does when a
     * preview image is ready.
     */
    public final void onBindingReady(View contentLayout) {
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The last toast this fragment showed, kept so showToast can cancel it. It is null until the
     * first call.
     */
    public Toast toast;

    // Cancels the toast still on screen before showing the next one
    public static final void showToast(BasePreviewDialogFragment fragment, String message) {
        final Toast currentToast = fragment.toast;
        if (currentToast != null) {
            currentToast.cancel();
        }
        fragment.toast = GifMediaUtil.showToastOn(GifMediaUtil.instance, message, 0L, 0, 14);
    }

}
