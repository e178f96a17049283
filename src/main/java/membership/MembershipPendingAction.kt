package membership

import java.util.WeakHashMap

// The action a membership page holds until its login succeeds (SwitchLambda kind 9 runs it once
// after refreshing the header, then clears it). MembershipPresenter has no field for it, so it is
// kept here per presenter; a field of that name on the class would take precedence.
private val pendingActions = WeakHashMap<MembershipPresenter, Any?>()

/** A `() -> Any?` to run once after the next login, or null. */
var MembershipPresenter.pendingAction: Any?
    get() = pendingActions[this]
    set(value) {
        if (value == null) pendingActions.remove(this) else pendingActions[this] = value
    }
