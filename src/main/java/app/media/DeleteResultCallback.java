/*
 * Receives the activity result for a delete of uri and settles completion with a Boolean. A
 * confirmed result starts UriDeleteTask on the IO dispatcher in the activity's lifecycle scope;
 * that task deletes through resolver and resumes completion. Any other result resumes completion
 * with false at once.
 */
package app.media;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import app.lambdas.Dispatchers;
import app.lambdas.CoroutineLauncher;
import app.util2.AppUtils;

public final class DeleteResultCallback implements ActivityResultCallback {
    public final Uri uri;
    public final AppCompatActivity activity;
    public final Continuation completion;
    public final ContentResolver resolver;

    public DeleteResultCallback(ContentResolver contentResolver, Uri uri, AppCompatActivity activity, Continuation continuation) {
        this.uri = uri;
        this.activity = activity;
        this.completion = continuation;
        this.resolver = contentResolver;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        Logger.logger.getClass();
        AppUtils.logInfo("FileUtil", "delete " + this.uri + " " + result);
        // -1 is Activity.RESULT_OK; a cancel or any other code takes the false branch.
        if (result.getResultCode() == -1) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
            // The delete runs off the main thread, and completion is passed on rather than resumed
            // here.
            CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, new UriDeleteTask(this.resolver, this.uri, this.completion, null), 2);
        } else {
            this.completion.resumeWith(Boolean.FALSE);
        }
    }
}
