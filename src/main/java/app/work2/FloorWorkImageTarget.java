/*
 * Pairs a floor work view holder with an int position for WorkTarget.
 */
package app.work2;

import app.workpanel.WorkTarget;

import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder;

public final class FloorWorkImageTarget extends WorkTarget {


    public final int position;

    public final FloorWorkImageViewHolder holder;

    public FloorWorkImageTarget(FloorWorkImageViewHolder holder, int position) {
        super();

        this.position = position;
        this.holder = holder;
    }


}
