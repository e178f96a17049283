/*
 * Runnable that triggers a click on the held layout when run; the flag picks a branch, and both
 * branches call performClick.
 */
package app.ellavan;

import android.widget.LinearLayout;

public final class ClickRunnable implements Runnable {

    public final LinearLayout view;
    public final int flag;

    public ClickRunnable(LinearLayout view, int type) {
        this.flag = type;
        this.view = view;
    }

    @Override
    public final void run(){
        switch (flag){
            case 0:
                view.performClick();
                break;
            default:
                view.performClick();
        }
    }

}
