package app.dialog;

/**
 * What a row of an option list dialog does when it is tapped (the dialog closes afterwards).
 */
public interface DialogAction {
    void onAction();
}
