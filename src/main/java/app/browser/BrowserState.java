package app.browser;

import com.synonex.videoinspector.R;

import java.io.File;

/**
 * Mutable browser settings that start on the file type with an empty filter.
 */
public final class BrowserState {
    public File currentDir;
    public boolean selectable;
    public String type = "type_file";
    public String filter = "";
    public int iconResId = R.drawable.app_icon_select_all;
}
