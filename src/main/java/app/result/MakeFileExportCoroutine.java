/*
 * A coroutine body that resolves the MakeFile's path against the activity held by an
 * ActivityHolderRef. The invoke method returns that result, so the path reaches whoever awaits
 * this coroutine.
 */
package app.result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.holder.ActivityHolderRef;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;
import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.video.result.VideoResultActivity;

public final class MakeFileExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MakeFile file;
    public final ActivityHolderRef holder;

    public MakeFileExportCoroutine(MakeFile file, ActivityHolderRef holderRef, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.holder = holderRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, since the body needs only the file and the holder.
        return new MakeFileExportCoroutine(this.file, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object inst, Object obj) {
        return ((MakeFileExportCoroutine) create((CoroutineScope) inst, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object fail) {
        ResultKt.throwOnFailure(fail);
        // The held activity is cast to VideoResultActivity, so any other type throws
        // ClassCastException here.
        return this.file.resolvePath((VideoResultActivity) this.holder.activity);
    }
}
