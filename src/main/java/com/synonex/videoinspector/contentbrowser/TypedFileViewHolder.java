/*
 * Shared base for file cells in the content list; subclasses supply the preview and duration
 * hooks. bind loads the file's thumbnail through Glide with a cross-fade and a placeholder, and
 * shows the name without its extension. It fills the size text at once when sizeText is already
 * set; otherwise it hands an AnimateViewTask to EventBus. It then wires click, long-click and
 * check handling to the adapter's current selection set. It also shows the file's 1-based order in
 * that selection on the CheckView.
 */
package com.synonex.videoinspector.contentbrowser;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.d_2;
import com.bumptech.glide.RequestBuilder;
import com.synonex.videoinspector.databinding.ItemTypedFileContentBinding;
import com.synonex.videoinspector.photopick.ui.widget.CheckView;
import com.synonex.videoinspector.view.BindableViewHolder;

import app.artwork.ClickHandler;
import app.artwork.CaseClickHandler;

import kotlin.io.FilesKt;

import font.FontLoader;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.LinkedHashSet;

import core.EventBus;

import app.browser.AnimateViewTask;
import app.browser.FileLongClickListener;
import app.browser.ScanFileInfo;

import collections.CollectionUtils;

public abstract class TypedFileViewHolder extends BindableViewHolder {
    /**
     * Offset added to the adapter position to build the size view's tag; at 0 the tag equals the
     * position.
     */
    public static final int INITIAL_POSITION = 0;
    public final ContentListAdapter adapter;
    public final ItemTypedFileContentBinding binding;

    public abstract void loadDuration(ScanFileInfo item);

    public abstract void openPreview(ScanFileInfo item);

    public abstract void showDuration(ScanFileInfo item);

    public TypedFileViewHolder(ContentListAdapter contentListAdapter, ItemTypedFileContentBinding itemTypedFileContentBinding) {
        super(itemTypedFileContentBinding);
        this.adapter = contentListAdapter;
        this.binding = itemTypedFileContentBinding;
        // Applied once per holder, since the same label view is reused across binds.
        FontLoader.applyTo(itemTypedFileContentBinding.labelText);
    }

    @Override // com.synonex.videoinspector.view.BindableViewHolder
    public final void bind(int position) {
        ContentListAdapter contentListAdapter = this.adapter;
        ScanFileInfo scanFileInfo = (ScanFileInfo) contentListAdapter.items.get(position);
        // Glide.with(fragment) ties the image load to that fragment's lifecycle.
        RequestBuilder request = Glide.with(contentListAdapter.fragment).asDrawable().load(scanFileInfo.file);
        DrawableTransitionOptions fadeOptions = new DrawableTransitionOptions();
        // 300 is the cross-fade duration in milliseconds.
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).build();
        fadeOptions.transition(crossFadeFactory);
        RequestBuilder transitionRequest = request.transition(fadeOptions).apply(RequestOptions.placeholderOf(2131230915));
        ItemTypedFileContentBinding itemTypedFileContentBinding = this.binding;
        transitionRequest.into(itemTypedFileContentBinding.thumbnailView);
        File file = scanFileInfo.file;
        String name = FilesKt.getNameWithoutExtension(file);
        itemTypedFileContentBinding.nameText.setText(name);
        int tagPosition = INITIAL_POSITION + position;
        View view = itemTypedFileContentBinding.sizeText;
        // The tag records the position this view is bound to; the same value is also passed to the
        // delayed task below.
        view.setTag(Integer.valueOf(tagPosition));
        if (scanFileInfo.sizeText == null) {
            // A null sizeText means the text is not yet produced. An AnimateViewTask for this
            // item, view and tag is scheduled instead of filling the view during bind.
            EventBus.schedule(new AnimateViewTask(this, scanFileInfo, view, tagPosition, 0), 150L, 2);
        } else {
            // sizeText is already known here, so showDuration lets the subclass fill its label and
            // the cached size goes straight into the view.
            showDuration(scanFileInfo);
            itemTypedFileContentBinding.sizeText.setText(scanFileInfo.sizeText);
        }
        bindExtras(scanFileInfo);
        d_2.o(this.itemView, new ClickHandler(14, this, scanFileInfo));
        // Read once per bind; the long-click and check handlers below receive this same set
        // instance.
        LinkedHashSet linkedHashSet = (LinkedHashSet) this.adapter.getTourController().selectedFiles.getValue();
        this.itemView.setOnLongClickListener(new FileLongClickListener(this, scanFileInfo, linkedHashSet, itemTypedFileContentBinding.checkView));
        // position in the selection, or Integer.MIN_VALUE when the file is not selected
        Integer order = Integer.valueOf(CollectionUtils.indexOf(linkedHashSet, file));
        // Example: a file third in the selection has index 2, so it gets order 3; a file not in
        // the set gets index -1 and then Integer.MIN_VALUE.
        if (order.intValue() == -1) {
            order = Integer.valueOf((int) Integer.MIN_VALUE);
        } else {
            order = Integer.valueOf(Integer.valueOf(order.intValue()).intValue() + 1);
        }
        CheckView checkView = itemTypedFileContentBinding.checkView;
        checkView.setOrder(Integer.valueOf(order.intValue()).intValue());
        d_2.o(checkView, new CaseClickHandler(scanFileInfo, linkedHashSet, this, checkView, 3));
    }

    /**
     * Hook called on every bind after the size text is handled; empty by default, and
     * ImageTypedFileViewHolder overrides it.
     */
    public void bindExtras(ScanFileInfo item) {
    }
}
