/*
 * Coroutine body that fills the buy-record dialog with a list of records. For an empty list it
 * shows the empty layout with `un_purchase_history` and removes its click listener. Otherwise it
 * shows the `RecyclerView`, animates its height to a value derived from the record count, attaches
 * a `RecordAdapter` with a vertical layout manager, and puts the count into the title.
 */
package app.membership.buyrecord;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adview.AnimationUpdateListener;

import app.common.StringFormat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.log.LogSink;
import app.media.Logger;
import app.util2.AppUtils;
import app.util2.ResultKt;
import activityresult.AppContext;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.BuyRecordDialogBinding;
import com.synonex.videoinspector.membership.open.record.RecordAdapter;

import java.util.List;

public final class ShowRecordsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RelativeLayout layout;
    /**
     * The raw list given to `RecordAdapter`. Its size sets both the list height and the number
     * shown in the title.
     */
    public final List records;
    public final BuyRecordDialog dialog;
    public final LinearLayout emptyLayout;
    public final TextView titleView;

    public ShowRecordsJob(RelativeLayout relativeLayout, List list, LinearLayout linearLayout, TextView textView,
                          BuyRecordDialog buyRecordPopupDialog, Continuation continuation) {
        super(2, continuation);
        this.layout = relativeLayout;
        this.records = list;
        this.emptyLayout = linearLayout;
        this.titleView = textView;
        this.dialog = buyRecordPopupDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowRecordsJob(this.layout, this.records, this.emptyLayout, this.titleView, this.dialog,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowRecordsJob showRecordsJob = (ShowRecordsJob) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showRecordsJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        com.bumptech.glide.d_2.A(this.layout);
        if (this.records.isEmpty()) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.titleView.setText(R.string.un_purchase_history);
            // With the listener removed, a tap on the empty layout does nothing in this state,
            // unlike the empty state `ShowEmptyStateJob` sets up.
            this.emptyLayout.setOnClickListener(null);
        } else {
            // list height grows from 0 to the target, clamped between 240dp and 560dp
            int[] targetHeight = new int[]{0, 0};
            BuyRecordDialogBinding dialogViews = this.dialog.binding;
            RecyclerView recyclerView = dialogViews.records;
            recyclerView.setVisibility(View.VISIBLE);
            AppContext context = AppContext.AppContextHolder;
            // dp is converted to px with the display density. At a density of 3.0 this gives 720
            // px and 1680 px.
            int minHeight = (int)(240.0f * context.context.getResources().getDisplayMetrics().density);
            int maxHeight = (int)(560.0f * context.context.getResources().getDisplayMetrics().density);

            int itemHeight = this.dialog.activity.getResources().getDimensionPixelSize(R.dimen.hp_dialog_record_item_height);
            int padding = this.dialog.activity.getResources().getDimensionPixelSize(R.dimen.hp_dialog_record_item_padding) * 2;
            // Worked example at density 3.0 with 180 px rows and 24 px padding (48 total): 3
            // records give 588, raised to 720; 5 records give 948, kept; 10 records give 1848,
            // capped at 1680.
            targetHeight[1] = Math.min(maxHeight, Math.max(minHeight, this.records.size() * itemHeight + padding));
            String message = StringFormat.withNumber("target height:", targetHeight[1]);
            LogSink logSink = Logger.logger;
            AppUtils.logInfo("BuyRecordPopupDialog", message);
            // Over 600 ms the animated values go to the `AnimationUpdateListener` built with this
            // `RecyclerView`.
            ValueAnimator animator = ValueAnimator.ofInt(targetHeight);
            animator.addUpdateListener(new AnimationUpdateListener(recyclerView, 3));
            animator.setDuration(600L);
            animator.start();

            // The adapter and layout manager are attached after the animation starts, so the rows
            // fill in while the height is still growing.
            RecordAdapter recordAdapter = new RecordAdapter(this.records);
            recyclerView.setLayoutManager(new LinearLayoutManager(
                    this.dialog.activity, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(recordAdapter);

            // The title is built from two literal pieces around the record count.
            String title = StringFormat.wrapNumber("购买记录(", this.records.size(), ")");
            dialogViews.title.setText(title);
        }
        return Unit.INSTANCE;
    }
}
