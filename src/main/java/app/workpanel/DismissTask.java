/*
 * Runnable that closes a WorkPanelPopupDialog; the dialog hands one to its panel's hide animation,
 * and run calls dismissPanel for every value of kind.
 */
package app.workpanel;

public final class DismissTask implements Runnable {
    public final int kind;
    public final WorkPanelPopupDialog dialog;


    public DismissTask(WorkPanelPopupDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                dialog.dismissPanel();
                break;
            default:
                dialog.dismissPanel();
                break;
        }
    }
}
