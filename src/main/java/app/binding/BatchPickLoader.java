/*
 * Coroutine body that tries to add each URI in a list to the shared selection and counts how many
 * were added, skipped or refused because the selection was full. For each URI it queries a path
 * label and resolves a local file and media kind through UriFileStore. It then checks the kind
 * against the SelectorSpec flags and hands the accepted files to SelectionManager. create copies
 * the captured activity and list into a new instance, and invoke runs invokeSuspend on it with
 * Unit. The result is a Triple of the three counts in that order.
 */
package app.binding;

import android.content.Context;
import android.net.Uri;

import app.config.ExecutorConfig;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.media.Logger;
import app.media.MediaKind;
import app.media.UriFileStore;
import app.util2.AppUtils;
import app.util2.ResultKt;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;
import photoselection.SelectionManager;
import selector.SelectorSpec;

import java.io.File;
import java.util.List;

public final class BatchPickLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List uris;
    public final YImageMainActivity activity;

    public BatchPickLoader(YImageMainActivity actor, List u, Continuation cont) {
        super(2, cont);
        uris = u;
        activity = actor;
    }

    @Override
    public final Continuation create(Object input, Continuation cont) {
        return new BatchPickLoader(activity, uris, cont);
    }

    @Override
    public final Object invoke(Object input, Object provider) {
        return ((BatchPickLoader) create((CoroutineScope) input, (Continuation) provider))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int success = 0; int skip = 0; int overflow = 0;
        for (Object u : (List) uris) {
            Uri current = (Uri) u;
            // This check runs before every URI. Once the selection reaches maxSelect, each
            // remaining URI counts as overflow without being resolved.
            if (SelectionManager.selectedMedia.size() >= SelectorSpec.maxSelect) {
                overflow++;
                continue;
            }
            YImageMainActivity ctx1 = activity;
            Context ctx2 = ctx1;
            Uri uri1 = current;
            Uri uri2 = current;
            String nameLabel = CoroutineLauncher.queryPath(ctx2, uri1);
            Pair resolved = UriFileStore.resolveFile(ctx2, uri2, nameLabel);
            // A null resolution means no local file was produced, so the URI counts as skipped.
            if (resolved == null) {
                skip++;
                continue;
            }
            File dest = (File) resolved.getFirst();
            MediaKind kind = (MediaKind) resolved.getSecond();
            MediaKind.Companion.getClass();
            boolean isImage = ExecutorConfig.isImage(kind);
            boolean passFilter;
            // With video allowed, videos pass, and images pass only if images are also allowed.
            // With only images allowed, only images pass. With neither allowed, everything passes
            // unless the GIF flag is set, and then only GIFs pass.
            if (SelectorSpec.hasVideo) {
                passFilter = kind == MediaKind.VIDEO || (SelectorSpec.hasImage && isImage);
            } else if (SelectorSpec.hasImage) {
                passFilter = isImage;
            } else {
                passFilter = !SelectorSpec.hasGif || kind == MediaKind.GIF;
            }
            boolean accepted;
            if (!passFilter) {
                accepted = false;
            } else {
                // A GIF that got through the filter is still refused when rejectEnabled is set,
                // and it counts as skipped.
                if (SelectorSpec.rejectEnabled && kind == MediaKind.GIF) {
                    Logger.logError("YImageMainPage", "rejected");
                    accepted = false;
                } else {
                    // The boolean from addFile alone decides between added and skipped for files
                    // that reach this point.
                    accepted = SelectionManager.addFile(new PickFile(current, nameLabel, dest), ctx1, false);
                }
            }
            if (accepted) {
                success++;
            } else {
                skip++;
            }
        }
        // For example, 5 URIs that all resolve and are accepted, with maxSelect reached after 3
        // additions, give added:3 ignored:0 reachmax:2.
        String statsMsg = "added:" + success + " ignored:" + skip + " reachmax:" + overflow;
        AppUtils.logInfo("YImageMainPage", statsMsg);
        // The extract cache is cleared only when at least one file was actually added.
        if (success > 0) {
            AppUtils.clearExtractCache();
        }
        return new Triple(Integer.valueOf(success), Integer.valueOf(skip), Integer.valueOf(overflow));
    }
}
