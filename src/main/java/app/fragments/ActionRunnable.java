package app.fragments;

import alarm.Action;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped callback. {@code kind} tells the creator apart: 0 for ChangeNumberFragment,
 * 1 for HomeFragment and any other value for MoreFragment.
 */
public final class ActionRunnable implements Action {

    public final Function0 action;
    public final int kind;

    public ActionRunnable(Function0 action,int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.action = action;
            return;
        }
        this.action = action;
    }

    @Override
    public final void run() {
        // Every kind runs the callback the same way. kind only records the creator.
        switch (kind) {
            case 0:
                action.invoke();
            break;
            case 1:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
    }
}
