package app.fragments;

import alarm.Action;
import callback.ActionCallback;

/**
 * Runs the wrapped callback. {@code kind} tells the creator apart: 0 for ChangeNumberFragment,
 * 1 for HomeFragment and any other value for MoreFragment.
 */
public final class ActionRunnable implements Action {

    public final ActionCallback action;
    public final int kind;

    public ActionRunnable(ActionCallback action,int kind) {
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
                action.onAction();
            break;
            case 1:
                action.onAction();
                break;
            default:
                action.onAction();
                break;
        }
    }
}
