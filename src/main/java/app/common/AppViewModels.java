package app.common;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The ViewModel provider of a page: view models got through it live as long as the page's
 * ViewModelStore, so a fragment and its activity asking with the activity share one instance.
 */
public final class AppViewModels {

    private AppViewModels() {
    }

    public static ViewModelProvider provider(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner);
    }

    /** Same as provider. */
    public static ViewModelProvider of(ViewModelStoreOwner owner) {
        return provider(owner);
    }
}
