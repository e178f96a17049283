// Stand-in for the Tencent QQ open SDK, written from the app's calls: QQ sign-in answers
// cancelled (not signed in).
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

/**
 * Receives the tencent&lt;appId&gt;:// callback of the QQ sign-in flow. The stand-in never signs
 * in, so it reports cancelled and finishes at once.
 */
public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
