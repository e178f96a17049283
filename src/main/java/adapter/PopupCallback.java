package adapter;

/**
 * Item-click receiver set on the list adapter of an attach-list popup (the adapter's e slot).
 * It only identifies the popup: ActionClickListener handles the row click itself, reading the
 * popup from the receiver and dismissing it when the popup's autoDismiss is set.
 */
public interface PopupCallback {
}
