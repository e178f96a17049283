/*
 * Holds the preview samples and shows them in the activity. items is the sample list and
 * currentIndex marks the one on screen; RemovePresentCallback reads and changes both. showItem
 * hands display to ShowGifCoroutine on the main dispatcher. updateCountView reschedules
 * hideRunnable, sets the count text colour and clicks the menu toggle.
 */
package app.cylera;

import com.synonex.videoinspector.R;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.synonex.videoinspector.compress.CyleRaActivity;

import java.util.ArrayList;

import app.lambdas.Dispatchers;
import app.lambdas.CoroutineLauncher;


import kotlinx.coroutines.CoroutineDispatcher;
import app.cylera.SampleMaker;

public final class SamplePresenter {
    public final CyleRaActivity activity;

    public final ArrayList<SampleInfo> items;
    /**
     * Bound to the main looper, so hideRunnable always runs on the UI thread.
     */
    public final Handler mainHandler;
    public final androidx.lifecycle.b hideRunnable;

    public final Animation inAnim, outAnim, fadeInAnim, fadeOutAnim;
    public final ImageView[] indicators;

    public int currentIndex;
    public int frameCount;
    public int dragOffset;

    public SamplePresenter(CyleRaActivity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.hideRunnable = new androidx.lifecycle.b(15, this);

        inAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_right);
        outAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_to_left);
        fadeInAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_left);
        fadeOutAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_to_right);

        // Index 0 is the previous-item indicator and index 1 is the next-item indicator.
        indicators = new ImageView[]{
                activity.getBinding().prevIndicator,
                activity.getBinding().nextIndicator
        };
    }

    public void updateCountView() {
        Handler hdlr = mainHandler;
        androidx.lifecycle.b r = hideRunnable;
        // The pending post is dropped before posting again, so calls less than 100 ms apart lead
        // to a single run, 100 ms after the last call.
        hdlr.removeCallbacks(r);
        hdlr.postDelayed(r, 100L);
        CyleRaActivity activity = this.activity;
        CyleRaActivity owner = activity.getMakerController().activity;
        // the count text changes colour once four samples exist
        owner.getBinding().sampleCountText.setTextColor(owner.getColor(
                owner.getSampleController().items.size() < 4 ? 2131099736 : 2131099979
        ));
        // Fires the toggle's click handler as if the user had tapped it.
        activity.getBinding().gifPresentView.binding.menuToggleLayout.performClick();
    }

    public void showItem(SampleInfo item, int index) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        CoroutineDispatcher scheduler = Dispatchers.DEFAULT;
        // Launched in the activity's lifecycle scope, so display work is cancelled when the
        // activity is destroyed.
        CoroutineLauncher.launch(lifecycleScope, Dispatchers.MAIN,
                new ShowGifCoroutine(null, this, item, index), 2);
    }
}
