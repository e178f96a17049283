/*
 * Runs a MediaStore query on the AsyncTaskLoader background thread and hands the cursor to a
 * subclass's readCursor. The call path is loadInBackground, then loadList, then queryMedia, then
 * readCursor. Subclasses shape the query through getProjection, getSelection or their own
 * queryMedia. cancellationSignal is shared by the loading thread and cancelLoadInBackground, and
 * both guard it by synchronizing on the loader. cachedResult holds the last delivered list, so
 * starting again redelivers it without a new query.
 */
package com.synonex.videoinspector.photopick.internal.loader;

import app.common.StringFormat;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;
import android.provider.MediaStore;

import androidx.loader.content.AsyncTaskLoader;

import app.media.Closeables;
import app.media.Logger;

import java.util.ArrayList;

import selector.SelectorSpec;

import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;

import app.crash.CrashReportLauncher;

public abstract class BaseMediaLoader<T> extends AsyncTaskLoader<ArrayList<T>> {

    public ArrayList<T> cachedResult;
    /**
     * Non-null only while loadList runs a query.
     */
    public CancellationSignal cancellationSignal;

    /**
     * Receives a cursor already on its first row, so implementations read that row before calling
     * moveToNext.
     */
    public abstract ArrayList<T> readCursor(Cursor cursor);

    public BaseMediaLoader(Context context) {
        super(context);
    }

    public String[] getProjection() {
        return new String[0];
    }

    public String getSelection() {
        String specSelection = SelectorSpec.getSelection();

        final String whereClause;

        int sdkVersion = Build.VERSION.SDK_INT;

        if (sdkVersion > Build.VERSION_CODES.Q) {
            whereClause = "is_pending = 0 AND is_trashed = 0";
        } else if (sdkVersion == Build.VERSION_CODES.Q) {
            whereClause = "_size > 0 AND is_pending = 0";
        } else {
            whereClause = "_size > 0";
        }
        return StringFormat.join(specSelection, " AND ", whereClause);
    }

    public final ArrayList<T> loadList() {
        // The cancellation check and the signal creation share a lock with cancelLoadInBackground.
        // A cancel therefore either comes first and throws here, or finds the signal and aborts
        // the query.
        synchronized (this) {
            if (isLoadInBackgroundCanceled()) {
                throw new OperationCanceledException();
            }
            cancellationSignal = new CancellationSignal();
        }
        Cursor cursor = null;
        try {
            cursor = queryMedia();
            if (cursor == null) {
                return new ArrayList<>();
            }
            // An empty cursor never reaches readCursor, and it gets the same empty list as a null
            // cursor above.
            if (cursor.moveToFirst()) {
                return readCursor(cursor);
            } else {
                return new ArrayList<>();
            }
        } finally {
            // Clearing the signal keeps a late cancel from touching a finished query. The cursor
            // is closed on every path, including exceptions.
            synchronized (this) {
                cancellationSignal = null;
            }
            Closeables.closeQuietly(cursor);
        }
    }

    @Override
    public final ArrayList<T> loadInBackground() {
        ArrayList<T> result;
        try {
            result = loadList();
        } catch (SecurityException e) {
            // A permission denial yields an empty list and only a log line.
            Logger.logErrorArgs("MediaLoader", "load failed due to permission denied", e);
            result = new ArrayList<>();
        } catch (OperationCanceledException e) {
            // Rethrown so AsyncTaskLoader treats the load as canceled instead of delivering a
            // result.
            throw e;
        } catch (Throwable error) {
            Logger.logErrorArgs("MediaLoader", "load medias failed", error);
            String message = StringFormat.concat("load medias failed:", error.getMessage());
            // Any other failure is logged, reported asynchronously on the IO dispatcher, and
            // turned into an empty list.
            CoroutineLauncher.launch(
                    AppScope.INSTANCE,
                    StringFormat.combineContext(4, Dispatchers.IO),
                    new CrashReportLauncher(message, error, null, null),
                    2
            );
            result = new ArrayList<>();
        }
        return result;
    }

    @Override
    public final void cancelLoadInBackground() {
        synchronized (this) {
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
            }
        }
    }

    @Override
    public final void deliverResult(ArrayList<T> data) {
        if (isReset()) {
            if (cachedResult != null) {
                cachedResult = null;
            }
            return;
        }
        // The list is cached before the started check, so a stopped loader delivers it from
        // onStartLoading when started again.
        cachedResult = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    public final void onStartLoading() {
        if (cachedResult != null) {
            deliverResult(cachedResult);
        } else {
            forceLoad();
        }
    }

    @Override
    public final void onReset() {
        onStartLoading();
        cachedResult = null;
    }

    public Cursor queryMedia() {
        String[] projection = getProjection();
        Uri contentUri = MediaStore.Files.getContentUri("external");
        ContentResolver resolver = getContext().getContentResolver();
        CancellationSignal signal = cancellationSignal;
        return resolver.query(
                contentUri,
                projection,
                getSelection(),
                null,
                "date_modified DESC",
                signal
        );
    }

}
