/*
 * Makes the save button on the activity's binding visible and attaches a click action built from
 * the activity, the holder and the file. SaveIfMissingCoroutine launches it on the main dispatcher
 * once the gallery copy is found to differ in size, so the view changes here run on the main
 * thread.
 */
package app.gallery;

import android.view.View;

import app.artwork.ActionLambda;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;
import app.util2.ResultKt;

import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity;

import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ShowSaveButtonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the scope object passed to create; the body does not read it.
     */
    public Object scope;

    public final ActivityHolder holder;

    public final File file;

    public ShowSaveButtonCoroutine(Continuation continuation, ActivityHolder activityHolder, File file) {
        super(2, continuation);
        this.holder = activityHolder;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per run carries the same holder and file while taking the new
        // continuation.
        ShowSaveButtonCoroutine showSaveButtonCoroutine = new ShowSaveButtonCoroutine(continuation, holder, file);
        showSaveButtonCoroutine.scope = obj;
        return showSaveButtonCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowSaveButtonCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final VideoTrim2GifActivity videoTrim2GifActivity = holder.activity;
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("VideoTrim2GifPage", "display save gallery");
        videoTrim2GifActivity.getBinding$app_commMrktArmeabi_v7aWithadRelease().saveButton.setVisibility(View.VISIBLE);
        // ActionLambda receives the same holder and file, so a later click works on the very file
        // that SaveIfMissingCoroutine checked.
        com.bumptech.glide.d_2.o(videoTrim2GifActivity.getBinding$app_commMrktArmeabi_v7aWithadRelease().saveButton, new ActionLambda(13, videoTrim2GifActivity, holder, file));
        return Unit.INSTANCE;
    }
}
