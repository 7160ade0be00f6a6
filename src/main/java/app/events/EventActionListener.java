/*
 * Click handler bound to an event item in ItemAdapter, which picks its behaviour from the action
 * code. Action 0 opens the event's purchase link through ACTION_VIEW, and any other value opens
 * EventActivity with the event under the EVENT key. Both branches reach the hosting EventsFragment
 * through the adapter's dateFormat field and ignore the click when that is null.
 */
package app.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalbetro.smac_card.activities.EventActivity;
import com.dalbetro.smac_card.fragments.events.AcquistoM;
import com.dalbetro.smac_card.fragments.events.Event;
import com.dalbetro.smac_card.fragments.events.EventsFragment;

public final class EventActionListener implements View.OnClickListener {

    public final int action;
    public final ItemAdapter owner;
    public final Event event;

    public EventActionListener(ItemAdapter owner, Event event, int action) {
        this.action = action;
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                EventsFragment eventsFragment = (EventsFragment) owner.dateFormat;
                if (eventsFragment == null) return;

                // Open the purchase link, adding an http scheme when it has none
                Intent intent = new Intent(Intent.ACTION_VIEW);
                AcquistoM acquisto = event.getAcquisto();
                // These checks throw when the event has no acquisto, no link_acquisto, or a link
                // without text, so action 0 should only be attached to events that have a purchase
                // link.
                kotlin.jvm.internal.Intrinsics.checkNotNull(acquisto);
                EditorValueM linkAcquisto = acquisto.getLinkAcquisto();
                kotlin.jvm.internal.Intrinsics.checkNotNull(linkAcquisto);
                String link = linkAcquisto.value;
                kotlin.jvm.internal.Intrinsics.checkNotNull(link);
                if (!link.startsWith("http")) {
                    link = "http://" + link;
                }
                intent.setData(Uri.parse(link));
                eventsFragment.startActivity(intent);
                break;
            default:
                eventsFragment = (EventsFragment) owner.dateFormat;
                if (eventsFragment == null) return;

                // Start EventActivity with the event
                intent = new Intent(eventsFragment.requireContext(), EventActivity.class);
                intent.putExtra("EVENT", event);
                eventsFragment.startActivity(intent);
                break;
        }
    }
}
