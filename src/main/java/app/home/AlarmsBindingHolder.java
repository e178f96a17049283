package app.home;

import com.synonex.videoinspector.databinding.ActivityMainAlarmsBinding;

/**
 * Wraps the alarms binding so it can be passed as the text-size listener of AutoResizeTextView.
 */
public final class AlarmsBindingHolder {
    public final ActivityMainAlarmsBinding binding;

    public AlarmsBindingHolder(ActivityMainAlarmsBinding binding) {
        this.binding = binding;
    }
}
