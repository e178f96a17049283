/*
 * Base for the artwork screens. It sets both system bars to one color resource, and it offers a
 * back press to each attached fragment that implements BackPressHandler before the default
 * handling runs.
 */
package com.synonex.videoinspector.artwork;

import androidx.fragment.app.Fragment;

import app.backpress.BackPressHandler;
import app.systembar.DialogBuilder;
import app.systembar.ViewOptions;

import com.bumptech.glide.c_2;
import com.synonex.videoinspector.base.BaseActivityKt;

import java.util.List;

public class ArtworkBaseActivity extends BaseActivityKt {
    public ArtworkBaseActivity() {
        super(0);
    }

    @Override
    public final boolean skipLoadingDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        ViewOptions options = builder.options;
        options.flagF = true;
        builder.statusBarColor(2131099687);
        ViewOptions options2 = builder.options;
        options2.flagD = false;
        builder.navigationBarColor(2131099687);
        builder.init();
        return true;
    }

    @Override
    public final void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Walk the fragments from the topmost one down
        for (int index = c_2.u(fragments); -1 < index; index--) {
            Object fragment = fragments.get(index);
            BackPressHandler handler = fragment instanceof BackPressHandler ? (BackPressHandler) fragment : null;
            // The first handler that returns true consumes the press; fragments that are not
            // handlers are skipped, and if none consumes it, the activity's default back handling
            // runs.
            if (handler != null && handler.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
