package adcore;

/**
 * The page that shows a draw ad, as its ad manager sees it: told when no ad can be shown, so it
 * shows its fallback, and when an ad went into its container, so it clears the loading views.
 */
public interface ViewCallback {

    /** No ad to show: hide the loading view and show the "no ad" view. */
    void showFallback();

    /** An ad was added: hide the loading and "no ad" views. */
    void showAdDelayed();
}
