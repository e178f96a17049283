package webdialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import app.dispatch.DispatchTask;
import app.auth.UiListener;
import qqshare.ImageUploader;
import sdklog.SdkLog;
import sdkutil.CallbackHolder;
import sdkutil.NetworkUtil;
import app.util2.AppUtilKt;
import qqshare.ShareDispatcher;
import sdkutils.TaskHolder;
import helpers.ExecutorHolder;

// Kinds 3, 4 and 5 of CallbackHandler (and its kind-3 constructor), merged in by the shrinker from the
// QQ SDK's own code (its share dispatcher, AsynLoadImg and executor handlers); the program uses the
// real QQ SDK package, so these stay out of the build (build/not-yet-built.txt, README).
final class CallbackHandlerLibraryKinds {
    static final class CallbackHandler extends Handler {
        final int kind;
        final Object target;
        /**
         * Always kind 3, with a ShareDispatcher as the target.
         */
        public CallbackHandler(Looper looper, ShareDispatcher dispatcher) {
            super(looper);
            kind = 3;
            target = dispatcher;
        }

        private void libraryKinds(Message msg) {
            switch (kind) {
                case 3: {
                    int i2 = msg.what;
                    // 101 carries the list of local image paths. 102 carries a result code in arg1
                    // with no payload. Other codes use the default handling.
                    if (i2 != 101) {
                        if (i2 == 102) {
                            ((ShareDispatcher) ((CallbackHolder) target)).onResult(msg.arg1, null);
                            return;
                        } else {
                            super.handleMessage(msg);
                            return;
                        }
                    }
                    ArrayList stringArrayList = (ArrayList) msg.obj;
                    ShareDispatcher shareDispatcher = (ShareDispatcher) ((CallbackHolder) target);
                    switch (shareDispatcher.kind) {
                        // Dispatcher kind 0 ignores the path list.
                        case 0: {
                            return;
                        }
                        default: {
                            // The dispatcher's data must be a Bundle. The paths are written into it in
                            // place before the upload starts.
                            Bundle bundle = (Bundle) shareDispatcher.data;
                            bundle.putStringArrayList("imageLocalUrlArray", stringArrayList);
                            ImageUploader imageUploader = (ImageUploader) shareDispatcher.owner;
                            Activity activity2 = (Activity) shareDispatcher.activity;
                            imageUploader.shareImages(activity2, bundle, (UiListener) shareDispatcher.listener);
                            return;
                        }
                    }
                }
                case 4: {
                    int i3 = msg.what;
                    // 1001 schedules a task only while the network is available. The message still
                    // falls through to the default handling afterwards.
                    if (i3 == 1001) {
                        ExecutorHolder executorHolder = (ExecutorHolder) target;
                        if (NetworkUtil.isNetworkAvailable(AppUtilKt.appContext)) {
                            executorHolder.executor.execute(new DispatchTask(19, executorHolder));
                        }
                    }
                    super.handleMessage(msg);
                    return;
                }
                case 5: {
                    TaskHolder taskHolder = (TaskHolder) target;
                    int i = msg.arg1;
                    SdkLog.verbose("AsynLoadImg", "handleMessage:" + i);
                    // arg1 0 means success, and obj holds the string result. Any other code passes
                    // null.
                    if (i == 0) {
                        ((ShareDispatcher) taskHolder.callback).onResult(i, (String) msg.obj);
                        return;
                    } else {
                        ((ShareDispatcher) taskHolder.callback).onResult(i, null);
                        return;
                    }
                }
            }
        }
    }
}
