// Stand-in for the Tencent QQ open SDK, written from the app's calls: QQ sign-in and share answer
// cancelled (not signed in).
package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Helper activity the QQ flows run through. It finishes at once with RESULT_CANCELED, which the
 * app's result handling (QQAuth.handleActivityResult) turns into onCancel().
 */
public class AssistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
