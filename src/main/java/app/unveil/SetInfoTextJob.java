/*
 * Coroutine body that writes prepared size and dimension labels into the product unveil page. It
 * then reveals the file info layout and logs both labels on one line. LoadFileInfoJob builds the
 * texts and launches this job on the main dispatcher, so the view updates run there when launched
 * that way.
 */
package app.unveil;

import android.widget.TextView;

import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class SetInfoTextJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ProductUnveilActivity activity;
    public final String firstLine;
    public final String secondLine;

    /**
     * The continuation comes first here, unlike the other jobs. The first string goes into the
     * size view and the second into the dimension view.
     */
    public SetInfoTextJob(Continuation continuation, ProductUnveilActivity productUnveilActivity, String str, String str2) {
        super(2, continuation);
        this.activity = productUnveilActivity;
        this.firstLine = str;
        this.secondLine = str2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String firstLine = this.firstLine;
        String secondLine = this.secondLine;
        SetInfoTextJob setInfoTextJob = new SetInfoTextJob(continuation, this.activity, firstLine, secondLine);
        // The scope is kept on the new instance so invokeSuspend can read it.
        setInfoTextJob.scope = value;
        return setInfoTextJob;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SetInfoTextJob setInfoTextJob = (SetInfoTextJob) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        setInfoTextJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ProductUnveilActivity productUnveilActivity = this.activity;
        TextView sizeView = productUnveilActivity.getBinding$app_commMrktArmeabi_v7aWithadRelease().tvFileSize;
        String firstLine = this.firstLine;
        sizeView.setText(firstLine);
        TextView dimensionView = productUnveilActivity.getBinding$app_commMrktArmeabi_v7aWithadRelease().tvFileDimension;
        String secondLine = this.secondLine;
        dimensionView.setText(secondLine);
        // 0 is View.VISIBLE; the layout is revealed only after both texts are set, so it appears
        // with both new labels in place.
        productUnveilActivity.getBinding$app_commMrktArmeabi_v7aWithadRelease().fileInfoLayout.setVisibility(0);
        // Logged as the two labels joined by a single space.
        String message = firstLine + " " + secondLine;
        LogWriter logWriter = Logger.logger;
        AppUtils.logInfo("ProductUnveilPage", message);
        return Unit.INSTANCE;
    }
}
