package app.workpanel;

/**
 * Base of the gesture targets bound to the work list's image views; a subclass carries the view
 * holder and the list section the view belongs to.
 */
public abstract class WorkTarget implements WorkItemEventListener {
}
