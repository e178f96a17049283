package app.unveil;

import app.artwork.ArtworkState;
import app.cache.CacheCleaner;
import app.logging.LogWriter;
import app.media.FolderUtil;
import app.media.Logger;
import app.util2.LogUtils;

public final class CleanFilesJob extends b9.i_2 implements g9.c_2 {
    public CleanFilesJob(int arity, z8.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final z8.e_2 create(Object value, z8.e_2 continuation) {
        return new CleanFilesJob(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CleanFilesJob cleanFilesJob = (CleanFilesJob) create((vb.a0_2) p1, (z8.e_2) p2);
        v8.v_2 unit = v8.v_2.a;
        cleanFilesJob.invokeSuspend(unit);
        return unit;
    }

    /**
     * Any Exception is logged and swallowed, so callers always get Unit and never see a failure.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        u.d_2.Y(result);
        try {
            FolderUtil.deleteFiles(ArtworkState.cacheFolder);
            // If deleting the cache folder throws, the extract cache is left uncleared.
            CacheCleaner.clearExtractCache();
            LogWriter logWriter = Logger.logger;
            LogUtils.logInfo("ProductUnveilPage", "clean files done");
        } catch (Exception e) {
            Logger.logError("ProductUnveilPage", "clean files error", e);
        }
        return v8.v_2.a;
    }
}
