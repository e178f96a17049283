/*
 * Runnable that calls back into a DiscardFramePolicyDialog: mode 0 dismisses it through
 * dismissSafely, and any other mode runs onApplyFinished on it.
 */
package app.clicks;

public final class TaskRunner implements Runnable {
    public final int mode;
    public final DiscardFramePolicyDialog owner;

    /**
     * mode is fixed at construction, so a given instance does the same action every time it runs.
     */
    public TaskRunner(DiscardFramePolicyDialog outer, int mode) {
        this.mode = mode;
        this.owner = outer;
    }

    @Override
    public final void run() {
        int groupState = this.mode;
        DiscardFramePolicyDialog owner = this.owner;
        switch (groupState) {
            case 0:
                owner.dismissSafely();
                return;
            case 1:
                DiscardFramePolicyDialog.onApplyFinished(owner);
                return;
            default:
                DiscardFramePolicyDialog.onApplyFinished(owner);
                return;
        }
    }
}
