/*
 * Logs the activity result, then resumes completion with true only when the result code is -1
 * (Activity.RESULT_OK) and with false for any other code; unlike DeleteResultCallback, it deletes
 * nothing itself.
 */
package app.media;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import app.util2.AppUtils;

public final class SimpleDeleteCallback implements ActivityResultCallback {
    public final Continuation completion;

    public SimpleDeleteCallback(Continuation continuation) {
        this.completion = continuation;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        Logger.logger.getClass();
        AppUtils.logInfo("FileUtil", "delete " + result);
        this.completion.resumeWith(Boolean.valueOf(result.getResultCode() == -1));
    }
}
