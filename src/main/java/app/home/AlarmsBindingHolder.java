package app.home;

import com.synonex.videoinspector.databinding.ActivityMainAlarmsBinding;

import contract.HolderContract;

/**
 * Wraps the alarms binding so it can be passed as a HolderContract.
 */
public final class AlarmsBindingHolder implements HolderContract {
    public final ActivityMainAlarmsBinding binding;

    public AlarmsBindingHolder(ActivityMainAlarmsBinding binding) {
        this.binding = binding;
    }
}
