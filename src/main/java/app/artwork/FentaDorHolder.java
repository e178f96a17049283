/*
 * Registers an activity-result launcher on the fragment at construction and keeps the result
 * object. That object is both the contract and the target of ActivityResultHandler kind 4, whose
 * default branch forwards each result to the object's callback field.
 */
package app.artwork;

import com.synonex.videoinspector.artwork.ArtworkMainFragment;
import com.synonex.videoinspector.artwork.FentaDorToolController$fentaDorResult$1;

public final class FentaDorHolder {
    public final FentaDorToolController$fentaDorResult$1 callback;
    public final ArtworkMainFragment fragment;

    public FentaDorHolder(ArtworkMainFragment fragment) {
        this.fragment = fragment;
        FentaDorToolController$fentaDorResult$1 pickResult = new FentaDorToolController$fentaDorResult$1(this);
        pickResult.launcher = fragment.registerForActivityResult(pickResult, new ActivityResultHandler(4, pickResult));
        this.callback = pickResult;
    }
}
