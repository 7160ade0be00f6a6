/*
 * Holds the views of one event row, taken from an EventItemBinding whose root becomes the row's
 * itemView, along with the adapter that built it and three date formatters. ItemAdapter's event
 * branch reads all of these when it binds an Event. Each holder owns its own formatter instances,
 * so every rebind of the row reuses them.
 */
package app.events;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

import Y5.EventItemBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class EventViewHolder extends RecyclerView.ViewHolder
{
    public final ImageView coverImage;
    public final TextView descriptionText;
    public final LinearLayout datesLayout;
    public final Button actionButton;
    public final TextView subtitleText;
    public final TextView dateText;
    public final SimpleDateFormat isoDateFormat;
    public final SimpleDateFormat longDateFormat;
    public final SimpleDateFormat weekdayDateFormat;
    public final TextView briefInfoText;
    public final TextView categoryText;
    /**
     * The adapter that created this holder; the event binding reads its extra list to name
     * categories and passes it to the button listeners.
     */
    public final ItemAdapter owner;
    public final ImageView featuredBadge;
    public final Button linkButton;
    public final TextView otherInfoText;
    
    public EventViewHolder(final ItemAdapter owner, final EventItemBinding eventItemBinding) {
        super(eventItemBinding.root);
        this.owner = owner;
        this.categoryText = (TextView)eventItemBinding.categoryText;
        this.descriptionText = (TextView)eventItemBinding.descriptionText;
        this.featuredBadge = (ImageView)eventItemBinding.featuredBadge;
        this.subtitleText = (TextView)eventItemBinding.subtitleText;
        this.dateText = (TextView)eventItemBinding.dateText;
        this.otherInfoText = (TextView)eventItemBinding.otherInfoText;
        this.briefInfoText = (TextView)eventItemBinding.briefInfoText;
        this.coverImage = (ImageView)eventItemBinding.coverImage;
        this.linkButton = (Button)eventItemBinding.linkButton;
        this.actionButton = (Button)eventItemBinding.actionButton;
        this.datesLayout = (LinearLayout)eventItemBinding.datesLayout;
        // Reads event timestamps. The quoted T and Z are literal characters, so only text of
        // exactly this shape parses; anything else makes parse throw ParseException.
        this.isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        // The Z is only a literal in the pattern, so the zone must be set here for the text to be
        // read as UTC and not as device local time.
        this.isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Both display formats keep the default time zone and locale, so UTC instants are shown in
        // device local time with localized month and weekday names.
        this.longDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        this.weekdayDateFormat = new SimpleDateFormat("EEE dd MMMM", Locale.getDefault());
    }
}
