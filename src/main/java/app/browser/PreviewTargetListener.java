/*
 * A Glide request listener shared by two preview screens and chosen by action. Action 0 treats the
 * fragment as an ImagePreviewDialogFragment and shows its content layout. Any other action treats
 * it as a PreviewImageDetailFragment and shows its photo view. Either view is revealed only once
 * the image resource is ready. Both callbacks return false, so Glide still delivers the resource
 * or the error to the target itself.
 */
package app.browser;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.synonex.videoinspector.contentbrowser.ImagePreviewDialogFragment;
import com.synonex.videoinspector.databinding.FragmentPreviewImageDetailBinding;
import com.synonex.videoinspector.photopick.ui.PreviewImageDetailFragment;

public final class PreviewTargetListener implements RequestListener<Drawable> {
    public final Fragment fragment;
    public final int action;

    public PreviewTargetListener(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                         DataSource dataSource, boolean isFirstResource) {
        switch (this.action) {
            // Visibility 0 is View.VISIBLE.
            case 0:
                ((ImagePreviewDialogFragment) fragment).getBinding().contentLayout.setVisibility(0);
                return false;
            default:
                PreviewImageDetailFragment detailFragment = (PreviewImageDetailFragment) fragment;
                FragmentPreviewImageDetailBinding fragmentPreviewImageDetailBinding = detailFragment.getBinding();
                fragmentPreviewImageDetailBinding.photoView.setVisibility(0);
                return false;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                      boolean isFirstResource) {
        // A failed load leaves the hidden view as it was, so nothing is revealed.
        switch (this.action) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
