/*
 * The title row of the floor work list. It shows a status text and the item count from
 * refreshLiveData. It also ties itself to the activity's StickyBannerController: each bind sets
 * this row's itemView as the controller's anchor. Attaching the row disables the controller and
 * detaching re-enables it, so the controller's state follows whether the title is on screen.
 */
package com.synonex.videoinspector.work.vh;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.MyWorkTitleItemBinding;
import com.synonex.videoinspector.view.BindableViewHolder;
import com.synonex.videoinspector.work.MyWorkActivity;
import com.synonex.videoinspector.work.WorkViewModel;

import font.FontLoader;

import java.util.List;

import app.util2.AppUtils;

import app.work.StickyBannerController;
import app.work.WorkFileInfo;

public final class FloorWorkTitleViewHolder extends BindableViewHolder {
    public final MyWorkActivity activity;
    public final MyWorkTitleItemBinding binding;
    public final WorkViewModel viewModel;

    public FloorWorkTitleViewHolder(MyWorkActivity activity, MyWorkTitleItemBinding myWorkTitleItemBinding) {
        super(myWorkTitleItemBinding);
        this.activity = activity;
        this.binding = myWorkTitleItemBinding;
        ViewModelProvider of = new ViewModelProvider(activity);
        this.viewModel = of.get(WorkViewModel.class);
        // Font setup runs once per holder, not on every bind.
        FontLoader.setupFont(myWorkTitleItemBinding.sizeText);
    }

    @Override
    public final void bind(int position) {
        binding.statusText.setText(R.string.displaying);

        List<WorkFileInfo> value = viewModel.refreshLiveData.getValue();
        // A null list shows as "(0)"; a list of 5 items shows "(5)".
        int size = value != null ? value.size() : 0;
        binding.sizeText.setText("(" +size + ")");

        d_2.A(binding.timeText);

        // Re-pointed on every bind, so the anchor follows whichever holder last bound the title.
        activity.stickyBannerController.anchorView = itemView;
    }

    @Override
    public final void onAttach() {
        StickyBannerController controller = activity.stickyBannerController;
        AppUtils.logInfo("StickyBannerCtrl", "attached FloorWorkTitle View");
        // While the title row is attached, the controller stays off.
        controller.enabled = false;
    }

    @Override
    public final void onDetach() {
        StickyBannerController controller = activity.stickyBannerController;
        AppUtils.logInfo("StickyBannerCtrl", "detached FloorWorkTitle View");
        // Once the title leaves the window, the controller is switched back on.
        controller.enabled = true;
    }

}
