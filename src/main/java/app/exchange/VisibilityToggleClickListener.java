/*
 * Connects a view's click to the static VisibilityToggle.toggle(). No state of the clicked view is
 * read, so one instance can serve several views.
 */
package app.exchange;

import android.view.View;

import app.ui.VisibilityToggle;

/**
 * Every mode calls the same toggle, so the mode value does not change behaviour.
 */
public final class VisibilityToggleClickListener implements View.OnClickListener {
    /**
     * mode is read only by the switch below and is never changed after construction.
     */
    public final int mode;

    public VisibilityToggleClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                VisibilityToggle.toggle();
                return;
            }

            case 1: {
                VisibilityToggle.toggle();
                return;
            }

            default: {
                VisibilityToggle.toggle();
                return;
            }
        }
    }
}
