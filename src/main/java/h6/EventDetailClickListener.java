package h6;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalbetro.smac_card.fragments.events.detail.EventDetailFragment;

/** Clicks of the event detail; kind 0 closes it, 1 opens the YouTube video, 2 the purchase link. */
public final class EventDetailClickListener implements View.OnClickListener {
    public final EventDetailFragment fragment;
    public final int kind;

    public EventDetailClickListener(EventDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.requireActivity().finish();
                return;
            case 1:
                open(fragment.event.getVideo_evento().getLink_video_youtube().value);
                return;
            default:
                open(fragment.event.getAcquisto().getLinkAcquisto().value);
        }
    }

    private void open(String link) {
        // A link without a scheme gets http://, as in the list.
        if (!link.startsWith("http")) {
            link = "http://" + link;
        }
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
