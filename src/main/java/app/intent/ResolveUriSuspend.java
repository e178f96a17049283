package app.intent;

import android.net.Uri;

import app.media.UriFileStore;

import com.synonex.videoinspector.activity.BaseResPickActivity;

import java.util.LinkedHashMap;

/**
 * Coroutine lambda that resolves a picked uri through UriFileStore.
 */
public final class ResolveUriSuspend extends b9.i_2 implements g9.c_2 {
    public final BaseResPickActivity activity;
    public final Uri uri;
    public final String path;

    public ResolveUriSuspend(BaseResPickActivity activity,
                              Uri uri,
                              String path,
                              z8.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.uri = uri;
        this.path = path;
    }

    @Override
    public final z8.e_2 create(Object value, z8.e_2 continuation) {
        // Every run gets a fresh instance holding the same activity, uri and path but the new
        // continuation.
        ResolveUriSuspend lambda = new ResolveUriSuspend(this.activity, this.uri, this.path, continuation);
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is only cast, never used. Each call builds a new instance through create and
        // runs it.
        return ((ResolveUriSuspend) create((vb.a0_2) scope,
                (z8.e_2) continuation)).invokeSuspend(v8.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u.d_2.Y(result);
        LinkedHashMap cache = UriFileStore.cache;
        // The value from UriFileStore.resolveFile becomes the coroutine's result.
        return UriFileStore.resolveFile(activity, uri, path);
    }
}
