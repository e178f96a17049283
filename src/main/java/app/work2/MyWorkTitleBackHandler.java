/*
 * Back press handler for the work title in management mode: it replays a click on the title text,
 * shows a toast and returns true, so the back press goes no further.
 */
package app.work2;

import app.backpress.BackPressHandler;

import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder;

public final class MyWorkTitleBackHandler implements BackPressHandler {


    public final MyWorkTitleViewHolder holder;

    public MyWorkTitleBackHandler(MyWorkTitleViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final boolean onBackPressed() {
        this.holder.getBinding().titleText.performClick();
        this.holder.getActivity().showToast("已退出作品管理模式～");
        return true;
    }


}
