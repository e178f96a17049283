/*
 * Abstract Target that keeps the request in a plain field and makes the lifecycle and load-failure
 * callbacks no-ops; onDestroy is final, so subclasses cannot override it.
 */
package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;

public abstract class BaseTarget implements Target {
    public Request mRequest;

    @Override
    public void setRequest(Request request) {
        mRequest = request;
    }

    @Override
    public Request getRequest() {
        return mRequest;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }

    @Override
    public final void onDestroy() {
    }
}
