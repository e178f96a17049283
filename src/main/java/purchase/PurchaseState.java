package purchase;

import app.artwork.AppState;

/**
 * Whether exporting at a given size still has to be paid for. It mirrors the check
 * OverallMakeController.encodeOrPurchase runs before encoding: a size with a side of 100 px or
 * less is free, any larger size is free only with a single purchase of this video or a VIP login
 * (AppState.isPremium).
 */
public final class PurchaseState {

    private PurchaseState() {
    }

    /** True when a width x height export needs a purchase first. Example: 100x720 never does. */
    public static boolean needsPurchase(int width, int height) {
        if (width <= 100 || height <= 100) {
            return false;
        }
        return !AppState.isPremium();
    }
}
