package app.norlavo.convert;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.synonex.videoinspector.membership.open.MembershipActivity;
import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog;
import com.synonex.videoinspector.photopick.internal.entity.MediaItem;
import com.synonex.videoinspector.photopick.internal.vm.YImageMainViewModel;
import com.synonex.videoinspector.photopick.ui.DrawAdFragment;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;
import com.synonex.videoinspector.photopick.ui.YImageMainFragment;
import com.synonex.videoinspector.photopick.ui.adapter.ImageListAdapter;
import com.synonex.videoinspector.photopick.ui.vh.AlbumViewHolder;
import com.synonex.videoinspector.photopick.ui.vh.ImageViewHolder;
import com.synonex.videoinspector.photopick.ui.widget.AlbumItemView;
import com.synonex.videoinspector.photopick.ui.widget.ContentFinderLayout;
import com.synonex.videoinspector.photopick.ui.widget.ContentFinderLayout$showPopMenu$1;
import com.synonex.videoinspector.snippet.repeat.SnippetAddViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.CancellationException;

import app.binding.MainPageHandler;
import app.gif.repeat.Snippet;
import app.gif.repeat.SpeedResetTask;
import app.media.Logger;
import app.membership2.MembershipPagePresenter;
import app.util2.AppUtils;
import config.ExecutorConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import photoselection.SelectionManager;
import selector.SelectorSpec;
import view.PhotoPickItemView;

/**
 * One-argument handler shared by several screens, built as new ViewEventHandler(kind, target): the
 * kind picks what a click, observed value, load result or completion does with the target.
 * <ul>
 * <li>0 GifProcessingPopupDialog: action button, runs the dialog's listener and dismisses it</li>
 * <li>1 home controller: end of a video import, logs how it ended</li>
 * <li>5 MembershipPagePresenter: the "from producing" content, returns to the producing screen</li>
 * <li>6 YImageMainViewModel: albums delivered by the album loader</li>
 * <li>7 DrawAdFragment: preview-state change, loads the ad when its page is current</li>
 * <li>8 YImageMainFragment: "grant more" button, asks for the media access again</li>
 * <li>9 ImageListAdapter: thumbnail click, handed to the adapter's listener</li>
 * <li>10 AlbumViewHolder: album row click, handed to the album adapter's listener</li>
 * <li>11 ImageViewHolder: check mark click, toggles the item in the selection</li>
 * <li>12 AlbumItemView: row click, handed to the row's album listener</li>
 * <li>13 ContentFinderLayout: click, opens the "other ways to find media" menu</li>
 * <li>14 PhotoPickItemView: album-list shown state, turns the arrow icon</li>
 * <li>15 picture play view: end of loading picked media, drops keep-screen-on</li>
 * <li>22 SnippetAddViewHolder: add row click, appends a snippet</li>
 * <li>23 SpeedResetTask: a changed speed to apply, re-arranges the playback</li>
 * <li>25 revealed tip view: click, hides it at once</li>
 * </ul>
 * As a Runnable it runs its kind with no argument.
 */
public final class ViewEventHandler implements Function1<Object, Unit>, Runnable {
    public final int kind;
    public final Object target;

    public ViewEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        invoke(null);
    }

    @Override
    public Unit invoke(Object arg) {
        switch (kind) {
            case 0: {
                GifProcessingPopupDialog dialog = (GifProcessingPopupDialog) target;
                // finished stops later progress updates from overwriting the dialog's text.
                dialog.finished = true;
                if (dialog.listener != null) {
                    dialog.listener.invoke();
                }
                dialog.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable error = (Throwable) arg;
                if (error == null) {
                    AppUtils.logInfo("HomeFeatureCtrl", "video import done");
                } else if (error instanceof CancellationException) {
                    AppUtils.logInfo("HomeFeatureCtrl", "video import cancelled");
                } else {
                    Logger.logError("HomeFeatureCtrl", "video import failed:" + error);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                MembershipActivity activity = ((MembershipPagePresenter) target).activity;
                AppUtils.logInfo("MembershipPage", "back to producing");
                activity.finish();
                return Unit.INSTANCE;
            }
            case 6: {
                // The loader delivers on the main thread, so the value is set directly.
                ArrayList albums = (ArrayList) arg;
                ((YImageMainViewModel) target).loadingState.setValue(albums);
                return Unit.INSTANCE;
            }
            case 7: {
                DrawAdFragment fragment = (DrawAdFragment) target;
                // Only the fragment whose item became the current preview starts loading its ad.
                if (arg != null && arg.equals(fragment.mediaItem) && fragment.isAdded()) {
                    fragment.loadAd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                YImageMainFragment fragment = (YImageMainFragment) target;
                AppUtils.logInfo("YImageMainFragment", "click grant more");
                YImageMainActivity activity = (YImageMainActivity) fragment.requireActivity();
                // The page's own "re acquire perm" path asks for the media access again.
                new MainPageHandler(activity, 14).invoke(null);
                return Unit.INSTANCE;
            }
            case 9: {
                Function1 listener = ((ImageListAdapter) target).listener;
                if (listener != null) {
                    listener.invoke(arg);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Function1 listener = ((AlbumViewHolder) target).adapter.listener;
                if (listener != null) {
                    listener.invoke(arg);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                toggleSelection((ImageViewHolder) target);
                return Unit.INSTANCE;
            }
            case 12: {
                AlbumItemView itemView = (AlbumItemView) target;
                Function1 listener = itemView.onAlbumItemClickListener;
                if (listener != null && itemView.album != null) {
                    listener.invoke(itemView.album);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                showFinderMenu((ContentFinderLayout) target);
                return Unit.INSTANCE;
            }
            case 14: {
                PhotoPickItemView itemView = (PhotoPickItemView) target;
                boolean shown = Boolean.TRUE.equals(arg);
                // The arrow points up while the album list is open.
                itemView.iconView.animate().rotation(shown ? 180.0f : 0.0f).setDuration(200L).start();
                return Unit.INSTANCE;
            }
            case 15: {
                ((View) target).setKeepScreenOn(false);
                return Unit.INSTANCE;
            }
            case 22: {
                SnippetAddViewHolder holder = (SnippetAddViewHolder) target;
                ArrayList<Snippet> snippets = holder.activity.getPendingOps();
                // The new snippet covers every frame and goes just before the add row, which is
                // always last.
                int position = Math.max(snippets.size() - 1, 0);
                snippets.add(position, new Snippet(0, holder.activity.getLastFrame(), 1));
                holder.adapter.notifyItemInserted(position);
                holder.activity.arrangeAsync();
                return Unit.INSTANCE;
            }
            case 23: {
                SpeedResetTask task = (SpeedResetTask) target;
                task.holder.activity.arrangeAsync();
                return Unit.INSTANCE;
            }
            case 25: {
                ExecutorConfig.releaseView((View) target);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    /**
     * A selected item is removed. Otherwise it is added unless the selection is full; with a
     * limit of one the new item replaces the old one.
     */
    private static void toggleSelection(ImageViewHolder holder) {
        MediaItem item = holder.mediaItem;
        if (item == null) {
            return;
        }
        YImageMainActivity activity = holder.activity;
        LinkedHashSet selected = SelectionManager.selectedMedia;
        boolean changed;
        if (SelectionManager.indexOf(item) > 0) {
            changed = selected.remove(SelectionManager.toPickedMedia(item));
        } else if (SelectorSpec.maxSelect == 1) {
            changed = SelectionManager.setSingleSelection(item, activity);
        } else if (selected.size() >= SelectorSpec.maxSelect) {
            SelectorSpec.showMaxSelectMessage(activity);
            changed = false;
        } else {
            changed = SelectionManager.addItem(item, activity);
        }
        if (changed) {
            // Each shown cell redraws its order mark, and the page its count labels.
            activity.getViewModel().refreshUI.setValue(null);
            activity.getViewModel().selectedItemCountLiveData.setValue(Boolean.TRUE);
        }
    }

    /**
     * The icon turns half way while the menu is open and back when it closes. Quick repeated taps
     * are ignored.
     */
    private static void showFinderMenu(ContentFinderLayout layout) {
        if (ContentFinderLayout.access$getTimeSlotTool(layout).isDoubleClick()) {
            return;
        }
        AppUtils.logInfo("ContentFinderLayout", "show pop menu");
        PopupMenu popupMenu = new PopupMenu(layout.getContext(), layout);
        popupMenu.getMenu().add(0, 2131296995, 0, "扫描手机里的" + SelectorSpec.getLimitSuffix());
        popupMenu.getMenu().add(0, 2131296996, 1, "从系统文件管理选择");
        popupMenu.setOnMenuItemClickListener(new ContentFinderLayout$showPopMenu$1(layout));
        popupMenu.setOnDismissListener(menu -> {
            if (layout.secondLevelAnimator != null) {
                layout.secondLevelAnimator.start();
            }
        });
        if (layout.firstLevelAnimator != null) {
            layout.firstLevelAnimator.start();
        }
        popupMenu.show();
    }
}
