package app.artwork;

import androidx.lifecycle.Observer;

import com.synonex.videoinspector.artwork.ArtworkMainFragment;
import com.synonex.videoinspector.reart.GifPresentViewForReArt;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.speed.SpeedHelper;

/**
 * Kind 0 stores the Float in a state flow, and kind 1 applies it as frame speed on the fragment. Any
 * other kind sets the gif view's speed.
 */
public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The target is the speed state flow the preview job reads.
                MutableStateFlow valueHolder = (MutableStateFlow) this.target;
                valueHolder.setValue((Float) obj);
                return;
            case 1:
                ArtworkMainFragment artworkMainFragment = (ArtworkMainFragment) this.target;
                SpeedHelper.applyFrameSpeed(artworkMainFragment, (Float) obj);
                return;
            default:
                GifPresentViewForReArt gifPresentViewForReArt = (GifPresentViewForReArt) this.target;
                gifPresentViewForReArt.getGifView().setSpeed((Float) obj);
                return;
        }
    }

    public LiveDataObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
