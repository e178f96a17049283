package adapter;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ItemDelegate;
import com.lxj.easyadapter.ViewHolder;

/**
 * The single row kind of an EasyAdapter: inflates the adapter's layout for every item and binds
 * it through the adapter's c(holder, item).
 */
public final class AdapterCallback implements ItemDelegate<Object> {
    public final EasyAdapter adapter;

    public AdapterCallback(EasyAdapter easyAdapter) {
        this.adapter = easyAdapter;
    }

    @Override
    public int getLayoutId() {
        return adapter.f;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void convert(ViewHolder holder, Object item, int position) {
        adapter.c(holder, item);
    }
}
