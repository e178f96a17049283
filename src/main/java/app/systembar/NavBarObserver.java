/*
 * Re-lays out a DialogBuilder's content whenever an observed setting changes. When the system
 * setting navigationbar_is_min reads 1, the options' content view is hidden and the side and
 * bottom padding is cleared. Otherwise the view is shown and padding is reserved for the
 * navigation bar.
 */
package app.systembar;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

public final class NavBarObserver extends ContentObserver {
    public final DialogBuilder host;

    public NavBarObserver(DialogBuilder dialogBuilder, Handler handler) {
        super(handler);
        this.host = dialogBuilder;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        DialogBuilder dialogBuilder = this.host;
        // A missing setting reads as 0 and so takes the visible path; 8 and 0 below are View.GONE
        // and View.VISIBLE.
        if (Settings.System.getInt(dialogBuilder.activity.getContentResolver(), "navigationbar_is_min", 0) == 1) {
            dialogBuilder.options.contentView.setVisibility(8);
            View view = dialogBuilder.contentRoot;
            view.setPadding(0, view.getPaddingTop(), 0, 0);
            return;
        }
        dialogBuilder.options.contentView.setVisibility(0);
        // flagM clears the side and bottom padding. Otherwise the padding is navigationBarHeight
        // at the bottom when the bar sits there, or navigationBarWidth on the right. Top padding
        // is kept in every branch.
        if (dialogBuilder.options.flagM) {
            View view2 = dialogBuilder.contentRoot;
            view2.setPadding(0, view2.getPaddingTop(), 0, 0);
        } else if (dialogBuilder.barInfo.isNavigationAtBottom()) {
            View view3 = dialogBuilder.contentRoot;
            view3.setPadding(0, view3.getPaddingTop(), 0, dialogBuilder.barInfo.navigationBarHeight);
        } else {
            View view4 = dialogBuilder.contentRoot;
            view4.setPadding(0, view4.getPaddingTop(), dialogBuilder.barInfo.navigationBarWidth, 0);
        }
    }
}
