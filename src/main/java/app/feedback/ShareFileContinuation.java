/*
 * Shares the compressed log archive through an Android send intent while log collection is still
 * running. A file of 100 bytes or less is treated as missing and produces only a toast. Otherwise
 * the MIME type is looked up by file extension in Closeables.mimeTypes, a URI is built with
 * Closeables.fileToUri, and the intent is launched through ShareFileContract with a title from the
 * string resources. Any Throwable along the way becomes a generic share-failed toast.
 */
package app.feedback;

import android.content.Intent;
import android.net.Uri;

import com.synonex.videoinspector.feedback.FeedbackActivity;
import com.synonex.videoinspector.utils.ShareFileContract;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.logging.LogWriter;
import app.media.Closeables;
import app.media.Logger;
import app.qqshare.ActivityResultHandler;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import app.util2.ResultKt;

import java.io.File;
import java.util.Locale;

public final class ShareFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ShareLogState owner;
    public final File file;

    public ShareFileContinuation(Continuation continuation, ShareLogState owner, File file) {
        super(2, continuation);
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ShareFileContinuation ctrl = new ShareFileContinuation(continuation, owner, file);
        ctrl.scope = scope;
        return ctrl;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShareFileContinuation ctrl = (ShareFileContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ctrl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        File file = this.file;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        ShareLogState owner = this.owner;
        if (owner.collecting) {
            try {
                // A 100-byte file gets the not-found toast and a 101-byte file is shared;
                // File.length() returns 0 for a file that does not exist, so a missing file also
                // lands here.
                if (file.length() <= 100L) {
                    owner.activity.showToast("日志分享失败，文件不存在");
                } else {
                    LogWriter logger = Logger.logger;
                    AppUtils.logInfo("ShareLogCtrl", "start share file");
                    FeedbackActivity activity = owner.activity;
                    final String title = activity.getString(2131820882);
                    // Locale.ROOT lower-casing makes app.LOG and app.log look up the same
                    // extension on any device locale.
                    String extension = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
                    String[][] arr = Closeables.mimeTypes;
                    // Fallback used when no row matches, so an unknown extension is still shared
                    // with a generic type.
                    String mime = "*/*";
                    int i = 0;
                    while (true) {
                        // Only the first 66 rows are scanned, so the table must hold at least that
                        // many; each row has an extension in slot 0 and its MIME type in slot 1.
                        if (i >= 66) {
                            break;
                        }
                        String[] entry = arr[i];
                        if (ObjectUtil.matches(extension, entry[0])) {
                            mime = entry[1];
                            break;
                        }
                        i++;
                    }
                    Uri uri = Closeables.fileToUri(activity, file);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType(mime);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setFlags(268435456);
                    AppUtils.launchActivityForResult(activity, new ShareFileContract(intent, title), null, new ActivityResultHandler(3));
                }
            } catch (Throwable t) {
                owner.activity.showToast("日志分享失败");
            }
        }
        return Unit.INSTANCE;
    }
}
