/*
 * Refreshes one row of a frame list when a change signal arrives: kind 0 copies the item's visible
 * flag into the row's checkbox, and any other kind writes the item's count into the text view.
 * Both read the AppendItem at the holder's current adapter position rather than a captured item,
 * so the row shows whatever item it is bound to when the signal comes.
 */
package app.pelsalor;

import androidx.lifecycle.Observer;

import com.synonex.videoinspector.pelsalor.FrameViewHolder;

// Observer<Void> 多路分派: kind 0=同步勾选状态到 checkbox, 其他=同步计数到文本
// 捕获 holder（ViewHolder），onChanged 时根据当前 position 获取 item 并更新 UI
public final class FrameBindObserver implements Observer<Void> {
    public final int kind;
    public final FrameViewHolder holder;

    public FrameBindObserver(FrameViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Void unused) {
        switch (kind) {
            case 0: {
                int pos = holder.getBindingAdapterPosition();
                // A negative position means the holder currently has no adapter position, so the
                // update is skipped instead of indexing the list.
                if(pos >= 0) {
                    AppendItem item = (AppendItem) holder.adapter.items.get(pos);
                    holder.binding.checkBox.setChecked(item.visible);
                }
                break;
            }
            default: {
                int pos = holder.getBindingAdapterPosition();
                if(pos >= 0) {
                    AppendItem item = (AppendItem) holder.adapter.items.get(pos);
                    holder.binding.textView.setText(String.valueOf(item.count));
                }
                break;
            }
        }
    }
}
