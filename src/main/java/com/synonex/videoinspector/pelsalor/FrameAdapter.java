/*
 * Backs the frame-management list by mapping each AppendItem's type to one of five row kinds: a
 * spacing row, a tips header, append-frame and plain-frame thumbnails, and a nested horizontal
 * strip of discard policies. The frame holders share the two LiveData fields, which they observe
 * while attached, and read the width and height ratios fixed here. renumberFrames rewrites count
 * and duration on every item from the list order and the activity's span count, so it must run
 * again whenever either of these changes.
 */
package com.synonex.videoinspector.pelsalor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.DiscardFramePolicyBinding;
import com.synonex.videoinspector.databinding.GifFramesManageItemFrameBinding;
import com.synonex.videoinspector.databinding.GifSnippetRepeatOpTipsBinding;
import com.synonex.videoinspector.databinding.ItemSpacingBinding;
import com.synonex.videoinspector.view.CommonAdapter;

import app.pelsalor.AppendItem;
import app.pelsalor.PolicyItem;

import app.config.ExecutorConfig;

import java.util.ArrayList;

public final class FrameAdapter extends CommonAdapter {

  public final GifPelsaLorActivity activity;
  public final ArrayList<AppendItem> frames;
  public final float itemRatioWidth;
  public final float itemRatioHeight;

  /**
   * These are shared by every attached FrameViewHolder, which subscribes on attach and
   * unsubscribes on detach; the raw type leaves the value type unchecked.
   */
  public final MutableLiveData checkedState = new MutableLiveData<>();
  public final MutableLiveData expandedState = new MutableLiveData<>();

  public FrameAdapter(GifPelsaLorActivity activity, ArrayList<AppendItem> frames,
                      float itemRatioHeight) {
    super(frames);
    this.activity = activity;
    this.frames = frames;
    // Width is fixed at 1, so only the height argument shapes the thumbnails; an itemRatioHeight
    // of 1.5 makes FrameViewHolder set dimensionRatio to "1.0:1.5".
    this.itemRatioWidth = 1;
    this.itemRatioHeight = itemRatioHeight;
  }

  @Override
  public final int getItemViewType(int position) {
    // The view type is the item's own type field, so every item must carry 111, 222, 333, 444 or
    // 555, or onCreateViewHolder throws.
    AppendItem f = frames.get(position);
    return f.type;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    GifPelsaLorActivity activity = this.activity;
    var inflater = LayoutInflater.from(activity);
    return switch (viewType) {
      case 444 -> {
        View rootView = inflater.inflate(R.layout.item_spacing, parent, false);
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }
        ItemSpacingBinding binding = new ItemSpacingBinding(rootView, rootView);
        yield new NavigationBarSpacingViewHolder(binding, 3);
      }
      case 111 -> {
        View rootView = inflater.inflate(R.layout.gif_snippet_repeat_op_tips, parent, false);
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }
        TextView infoText = (TextView) rootView;
        var binding = new GifSnippetRepeatOpTipsBinding(infoText, infoText);
        var vh = new TopTipsViewHolder(binding);
        // The arrow hint is dropped once the "frame_mgr_expand_tips" flag reads true. This adapter
        // sets the text only when it creates the holder, not on bind.
        boolean visited = ExecutorConfig.getInstance().getBoolean("frame_mgr_expand_tips");
        String text = visited
            ? "取消勾选可剔除帧，长按可修改或添加帧"
            : "取消勾选可剔除帧，长按可修改或添加帧，点击箭头展开帧列表";
        infoText.setText(text);
        yield vh;
      }
      // Both frame kinds inflate the same layout and pass the same ratios; they differ only in the
      // popup that their createPopup returns.
      case 222 -> new AppendFrameViewHolder(activity, this,
          GifFramesManageItemFrameBinding.inflate(inflater, parent),
          itemRatioWidth, itemRatioHeight);
      case 333 -> new FrameViewHolder(activity, this,
          GifFramesManageItemFrameBinding.inflate(inflater, parent),
          itemRatioWidth, itemRatioHeight);
      case 555 -> {
        var rootView = inflater.inflate(R.layout.discard_frame_policy, parent, false);
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }
        RecyclerView frameRecv = (RecyclerView) rootView;
        var binding = new DiscardFramePolicyBinding(frameRecv, frameRecv);
        var vh = new DiscardFramePolicyViewHolder(binding);
        // Each policy holder gets its own horizontal layout manager, policy list and
        // DiscardFramePolicyAdapter, so the selectedIndex of one strip instance is not shared with
        // another.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        frameRecv.setLayoutManager(layoutManager);
        ArrayList<PolicyItem> policies = new ArrayList<>();
        // Each label is paired with a value from 1 to 5; DiscardFramePolicyAdapter matches
        // selectedIndex against these values, not against positions.
        policies.add(new PolicyItem("隔一剔一", 1));
        policies.add(new PolicyItem("隔二剔一", 2));
        policies.add(new PolicyItem("隔三剔一", 3));
        policies.add(new PolicyItem("隔四剔一", 4));
        policies.add(new PolicyItem("隔五剔一", 5));
        DiscardFramePolicyAdapter adapter = new DiscardFramePolicyAdapter(policies, activity);
        frameRecv.setAdapter(adapter);
        yield vh;
      }
      default -> throw new IllegalArgumentException("unknow view type:" + viewType);
    };
  }

  /**
   * 为可选择的帧分配顺序编号及其在每组中的位置
   */
  public final void renumberFrames() {
    // The group size is the span count read from activity.backController.
    int totalKeep = activity.backController.spanCount;
    var frames = this.frames;
    // 可选择帧的数量
    int cnt = 0;
    // 帧在本组中的位置，遇到不可选择的项或满一组后重新从1开始
    int slot = 1;
    for (AppendItem f : frames) {
      // A non-frame item gets duration 1 and restarts the slot, so a header splits the groups; its
      // count is left unchanged.
      if (!f.isAppendFrame()) {
        f.duration = 1;
        slot = 1;
        continue;
      }
      // With totalKeep 3 and items [tips, F, F, F, F], the frames get (count, duration) of (1,1),
      // (2,2), (3,3) and (4,1), and the tips item gets duration 1.
      f.duration = slot;
      f.count = ++cnt;
      // If totalKeep is 0 or negative, slot never equals it and keeps growing without wrapping.
      if (slot == totalKeep) {
        slot = 1;
      } else {
        slot++;
      }
    }
  }

}
