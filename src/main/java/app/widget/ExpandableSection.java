package app.widget;

import android.view.View;

/**
 * A section whose content opens and closes on a tap (ClickDispatcher case EXPANDABLE_SECTION_TOGGLE).
 */
public final class ExpandableSection {
    public final View content;
    public boolean expanded;

    public ExpandableSection(View content) {
        this.content = content;
        this.expanded = content.getVisibility() == View.VISIBLE;
    }

    public final void toggle() {
        expanded = !expanded;
        content.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
