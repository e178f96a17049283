/*
 * Each constructor fixes kind and the meaning of view and target: the append-popup constructor
 * sets kind 1, with the popup and a GifPhotoView, and the play-view constructor sets kind 0, with
 * the play view and fragment. flag records whether playback was running when the popup opened, and
 * both kinds use it to restore playback. For kind 0, confirming resumes the preview and cancelling
 * restarts the artwork. For kind 1, confirming resumes the gif and hides the popup, and cancelling
 * deletes the item.
 */
package app.artwork;

import android.view.View;

import app.dialog.ConfirmCallback;
import app.pelsalor.GifFramePageController;
import app.util2.AppUtils;

import com.synonex.videoinspector.artwork.ArtworkMainFragment;
import com.synonex.videoinspector.artwork.ArtworkPlayView;
import com.synonex.videoinspector.pelsalor.FrameOpAttachPopupForAppend;
import com.synonex.videoinspector.gif.GifPhotoView;

/** Callbacks of the play speed dialog and of the append frame popup, chosen by kind. */
public final class PopupCallback implements ConfirmCallback {
    public final int kind;
    public final boolean flag;
    public final View view;
    public final Object target;

    public PopupCallback(FrameOpAttachPopupForAppend frameOpAttachPopupForAppend, boolean wasPlaying, GifPhotoView gifPhotoView) {
        this.kind = 1;
        this.view = frameOpAttachPopupForAppend;
        this.flag = wasPlaying;
        this.target = gifPhotoView;
    }

    @Override
    public final void onConfirm(boolean result) {
        switch (this.kind) {
            case 0:
                AppUtils.logInfo("ArtworkMainFragment", "on play speed inspect dialog cancel");
                // Only a preview that was running before the dialog resumes; a paused one stays
                // paused.
                if (this.flag) {
                    ((ArtworkPlayView) this.view).resumePausedPreview();
                }
                return;
            default:
                AppUtils.logInfo("FrmOpAttPopupAppend", "before playing:" + flag);
                // Playback resumes only if it was running, but the popup is hidden either way.
                if (flag) {
                    ((GifPhotoView) target).resumePlay();
                }
                ((FrameOpAttachPopupForAppend) view).getActivity().setPopupVisible(false);
                return;
        }
    }

    public PopupCallback(boolean wasPlaying, ArtworkPlayView artworkPlayView, ArtworkMainFragment artworkMainFragment) {
        this.kind = 0;
        this.flag = wasPlaying;
        this.view = artworkPlayView;
        this.target = artworkMainFragment;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                ArtworkMainFragment artworkMainFragment = (ArtworkMainFragment) this.target;
                // The earlier playing state goes to startArtwork so it can restore it.
                artworkMainFragment.startArtwork(this.flag);
                return;
            default:
                AppUtils.logInfo("FrmOpAttPopupAppend", "item removing");
                FrameOpAttachPopupForAppend frameOpAttachPopupForAppend = (FrameOpAttachPopupForAppend) this.view;
                // operating is cleared first, then the item is removed. After that the list is
                // refreshed, playback restarts, and the present panel collapses, in that order.
                frameOpAttachPopupForAppend.getActivity().setPopupVisible(false);
                // The item is removed from the backing list before notifyItemRemoved, so the
                // adapter's data already matches what it reports; both calls read getItemPosition,
                // which must not change in between.
                frameOpAttachPopupForAppend.getAdapter().items.remove(frameOpAttachPopupForAppend.getItemPosition());
                frameOpAttachPopupForAppend.getAdapter().notifyItemRemoved(frameOpAttachPopupForAppend.getItemPosition());
                GifFramePageController gifFramePageController = frameOpAttachPopupForAppend.getActivity().getPendingState();
                // The frame list is rebuilt from the adapter after the removal, so playback
                // restarts on the shortened list.
                gifFramePageController.refreshFrameList(frameOpAttachPopupForAppend.getAdapter());
                gifFramePageController.launchRestartPlaying();
                frameOpAttachPopupForAppend.getActivity().backController.collapseIfEnabled();
                return;
        }
    }
}
