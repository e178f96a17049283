package app.ads;

/**
 * One ad source (a GDT or TT loader) that an ad manager keeps in its queue. The manager starts the
 * first one; the loader reports its result back to the manager it was built with, which then
 * starts the next loader on failure.
 */
public interface AdLoadTask {

    /** Requests one ad from this loader's SDK. */
    void start();

    /** Releases what the loader holds once its manager is done with it. */
    void onDestroy();
}
