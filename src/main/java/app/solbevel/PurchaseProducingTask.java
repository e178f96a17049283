/*
 * A FreeTrialGate whose constructor fixes a type that selects both the job to build and the
 * purchase key prefix. Type 0 comes from a SolbeVelActivity with a FrameDurationProvider; type 1
 * comes from a GifNorsaDexActivity. createJob and getKeyPrefix branch on the same type, so
 * target's runtime class must match that type.
 */
package app.solbevel;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reverse.SolbeVelActivity;
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity;

import app.gif3.FreeTrialGate;
import app.gif3.GifMakeJob;

import norsadex.GifNorsaDexProducer;

public final class PurchaseProducingTask extends FreeTrialGate {
    @Override
    public final GifMakeJob createJob() {
        switch (type){
        case 0:
            // For type 0, target is the FrameDurationProvider given to the first constructor.
            // producingActivity and pickFile come from the superclass.
            FrameDurationProvider contentItem = (FrameDurationProvider)target;
            return new SolbeVelProducer(producingActivity, pickFile, contentItem);
        case 1:
        // Any type other than 0 falls through to speed balance, the same as in getKeyPrefix.
        // target must then be a GifNorsaDexActivity.
        default:
            // For type 1, target is the activity itself, so this cast holds for objects built by
            // the second constructor.
            GifNorsaDexActivity balanceactivity = (GifNorsaDexActivity)target;
            return new GifNorsaDexProducer(balanceactivity, pickFile);
        }

    }

    @Override
    public final String getKeyPrefix() {
        // The key prefix follows the same split as createJob: 0 gets the reverse prefix, and every
        // other value gets the speed-balance prefix.
        switch (type) {
            case 0:
                return "gifrevse_single_purchase";
            default:
            case 1:
            return "gifspdbalce_single_purchase";
        }
    }

    public PurchaseProducingTask(SolbeVelActivity gifreverseactivity, PickFile pickfile, FrameDurationProvider contentitem) {
        super(gifreverseactivity, pickfile, "GifRevse");
        type = 0;
        target = contentitem;
    }

    public PurchaseProducingTask(GifNorsaDexActivity activity, PickFile pickfile) {
        super(activity, pickfile, "GifSpdBalce");
        type =1;
        target = activity;
    }

    /**
     * Typed as Object because it holds a FrameDurationProvider for type 0 and a
     * GifNorsaDexActivity for type 1.
     */
    public final Object target;
    public final int type;
}
