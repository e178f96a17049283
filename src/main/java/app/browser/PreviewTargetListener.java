package app.browser;

import androidx.fragment.app.Fragment;

import com.synonex.videoinspector.contentbrowser.ImagePreviewDialogFragment;
import com.synonex.videoinspector.databinding.FragmentPreviewImageDetailBinding;
import com.synonex.videoinspector.photopick.ui.PreviewImageDetailFragment;

import app.request.ImageRequestListener;
import app.util.DelegateProperty;

/**
 * Image listener shared by two fragments: action 0 expects ImagePreviewDialogFragment, and any
 * other value expects PreviewImageDetailFragment, so a mismatched fragment fails the cast.
 */
public final class PreviewTargetListener implements ImageRequestListener {
    public final Fragment fragment;
    public final int action;

    public PreviewTargetListener(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onResourceReady(Object obj) {
        switch (this.action) {
            case 0:
                // Makes the content layout visible once the image is ready.
                ImagePreviewDialogFragment.accessBinding((ImagePreviewDialogFragment) fragment).contentLayout.setVisibility(0);
                return true;
            default:
                PreviewImageDetailFragment detailFragment = (PreviewImageDetailFragment) fragment;
                DelegateProperty delegateProperty = PreviewImageDetailFragment.bindingProperties[0];
                FragmentPreviewImageDetailBinding fragmentPreviewImageDetailBinding = (FragmentPreviewImageDetailBinding) detailFragment.binding.getValue(detailFragment, delegateProperty);
                fragmentPreviewImageDetailBinding.previewImage.setVisibility(0);
                return true;
        }
    }

    /**
     * Both modes return false on failure and leave visibility unchanged.
     */
    @Override
    public final boolean onLoadFailed(Object obj) {
        switch (this.action) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
