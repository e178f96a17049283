package app.workpanel;

/**
 * What a work image view reports its taps and long presses to. The view's gesture handler reads
 * the item it stands for (view holder and list section) from the concrete target, a
 * FloorWorkImageTarget.
 */
public interface WorkItemEventListener {
}
