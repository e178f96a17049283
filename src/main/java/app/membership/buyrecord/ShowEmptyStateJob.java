/*
 * Coroutine body that switches the buy-record dialog to its empty state. It passes the loading
 * layout to `d_2.A`, shows the empty layout with the `no_purchase_history` text, and installs a
 * `BuyRecordPopupListener` with action 2 on the empty layout so that a tap there calls back into
 * the dialog.
 */
package app.membership.buyrecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;

import com.synonex.videoinspector.R;

public final class ShowEmptyStateJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RelativeLayout layout;
    public final LinearLayout emptyLayout;
    public final TextView titleView;
    public final BuyRecordDialog dialog;

    public ShowEmptyStateJob(LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView,
                             BuyRecordDialog buyRecordPopupDialog, Continuation continuation) {
        super(2, continuation);
        this.layout = relativeLayout;
        this.emptyLayout = linearLayout;
        this.titleView = textView;
        this.dialog = buyRecordPopupDialog;
    }

    /**
     * Copies the captured views into a fresh instance bound to the new continuation. The
     * constructor takes the empty layout first and the loading layout second, which is the reverse
     * of the field order.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowEmptyStateJob(this.emptyLayout, this.layout, this.titleView, this.dialog, continuation);
    }

    /**
     * Runs the new instance's body once and returns `Unit`. The body never suspends, so it
     * completes within this call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowEmptyStateJob showEmptyStateJob = (ShowEmptyStateJob) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showEmptyStateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        com.bumptech.glide.d_2.A(this.layout);
        this.emptyLayout.setVisibility(View.VISIBLE);
        this.titleView.setText(R.string.no_purchase_history);
        com.bumptech.glide.d_2.o(this.emptyLayout, new BuyRecordPopupListener(this.dialog, 2));
        return Unit.INSTANCE;
    }
}
