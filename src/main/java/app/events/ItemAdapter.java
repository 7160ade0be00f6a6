/*
 * Backs a RecyclerView with one of three row kinds, fixed by viewType: 0 binds Event objects, 1
 * binds Merchant objects, and any other value binds GasStation objects. onCreateViewHolder
 * inflates the matching layout, checks every required child view and wraps them in a binding and a
 * holder built with this adapter. onBindViewHolder then fills that holder from the object at the
 * same position in items. The shared extra field changes meaning with the mode: in event mode it
 * holds the filter list used to name categories, and in gas mode it holds the selected station.
 * updateData replaces items and extra together and then redraws the rows.
 */
package app.events;

import com.dalbetro.smac_card.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth2.AppUtilsKt;
import app.allelia.MerchantClickListener;
import app.dialog.nav.GasStationViewHolder;
import app.store.MerchantViewHolder;
import app.ui.callbacks.ClickHandler;

import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.fragments.events.AcquistoM;
import com.dalbetro.smac_card.fragments.events.AltreInfoDataM;
import com.dalbetro.smac_card.fragments.events.DataEOrarioM;
import com.dalbetro.smac_card.fragments.events.EditorFilter;
import com.dalbetro.smac_card.fragments.events.EditorImmagineM;
import com.dalbetro.smac_card.fragments.events.Event;
import com.dalbetro.smac_card.fragments.events.FiltroCategoriaAssociataM;
import com.dalbetro.smac_card.fragments.events.ImmagineM;
import com.dalbetro.smac_card.network.response.GasStation;
import com.dalbetro.smac_card.network.response.Merchant;

import D.InsertTypeAndStationRowBinding;
import app.binding.MerchantItemBinding;
import Y5.EventItemBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Uses the raw RecyclerView.Adapter type, so every holder arrives as RecyclerView.ViewHolder.
 * onBindViewHolder casts it to the holder class that onCreateViewHolder built for the same
 * viewType.
 */
public final class ItemAdapter extends RecyclerView.Adapter
{
    /**
     * Row objects in display order. Each entry must be of the class the current viewType binds,
     * because onBindViewHolder casts it without checking.
     */
    public ArrayList items;
    /**
     * Companion data whose type depends on the mode. In event mode it is an ArrayList of
     * EditorFilter, searched by id to name categories. In gas mode it is the selected GasStation,
     * and null means no row is selected.
     */
    public Object extra;
    /**
     * Formatter for campaign start and end text in merchant mode: day/month/year
     * hours:minutes:seconds, in the default locale and time zone.
     */
    public Object dateFormat;
    /**
     * Read by all three adapter callbacks to choose the layout, holder and binding code for every
     * row.
     */
    public final int viewType;
    public app.store.MerchantClickListener merchantClickListener;
    
    /**
     * Sets only the mode. items must be assigned before getItemCount or binding runs, because both
     * read it without a null check.
     */
    public ItemAdapter(final int viewType) {
        this.viewType = viewType;
    }
    
    /**
     * All three modes count the same list, so the row count is items.size() whatever viewType
     * holds.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }
    
    /**
     * Binds row n of items into the holder made for the same mode. Holders are recycled, so each
     * branch sets or resets the views it touches on every pass. That keeps text, colours and
     * visibility from an earlier row out of this one.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder x_2, final int n) {
        switch (this.viewType) {
            case 0: {
                final EventViewHolder eventViewHolder = (EventViewHolder)x_2;
                final Event event = (Event)this.items.get(n);
                final View linkButton = eventViewHolder.linkButton;
                final DateFormat longDateFormat = eventViewHolder.longDateFormat;
                final ItemAdapter owner = eventViewHolder.owner;
                final DateFormat isoDateFormat = eventViewHolder.isoDateFormat;
                // A null entry at position n throws here, before any view is changed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)event, "event");
                // Texts are emptied first because subtitle, brief info and the single date text
                // below are only written when the event has a value for them.
                eventViewHolder.categoryText.setText((CharSequence)"");
                eventViewHolder.descriptionText.setText((CharSequence)"");
                eventViewHolder.subtitleText.setText((CharSequence)"");
                eventViewHolder.featuredBadge.setVisibility(View.GONE);
                eventViewHolder.dateText.setText((CharSequence)"");
                eventViewHolder.briefInfoText.setText((CharSequence)"");
                eventViewHolder.otherInfoText.setText((CharSequence)"");
                // A recycled row hides what the previous event showed.
                eventViewHolder.subtitleText.setVisibility(View.GONE);
                eventViewHolder.briefInfoText.setVisibility(View.GONE);
                eventViewHolder.coverImage.setVisibility(View.GONE);
                final View itemView = eventViewHolder.itemView;
                final Context context = itemView.getContext();
                // Cancels any Glide request still pending for this ImageView. Without it, a slow
                // image requested for a previous event could land on this row.
                Glide.with(context).clear(eventViewHolder.coverImage);
                // Drops the date rows inflated for the previous event; otherwise rows would pile
                // up on each rebind of this holder.
                eventViewHolder.datesLayout.removeAllViews();
                // The badge shows only when in_evidenza holds Boolean.TRUE. A null wrapper, a null
                // value or false all hide it. b2 is reused below as a scratch flag for later
                // checks.
                final EditorValueBoolean in_evidenza = event.getIn_evidenza();
                boolean b2 = false;
                if (in_evidenza != null) {
                    b2 = kotlin.jvm.internal.Intrinsics.areEqual(in_evidenza.value, Boolean.TRUE);
                }
                eventViewHolder.featuredBadge.setVisibility(b2 ? View.VISIBLE : View.GONE);
                final EditorLista filtro_categorie_evento_associate = event.getFiltro_categorie_evento_associate();
                List list2 = null;
                if (filtro_categorie_evento_associate != null) {
                    list2 = filtro_categorie_evento_associate.list;
                }
                // An event with no associated categories hides the label. With at least one, the
                // label is shown even if no filter matches, and in that case its text is set to
                // null.
                if (list2 != null && !list2.isEmpty()) {
                    eventViewHolder.categoryText.setVisibility(View.VISIBLE);
                    // The category shown is the filter linked to the event's first associated category
                    final ArrayList filters = (ArrayList)owner.extra;
                    EditorFilter matchingFilter = null;
                    // Linear search where the first matching filter wins. areEqual treats two
                    // nulls as equal, so a filter with a null id matches a first category whose
                    // linked id is null.
                    for (final Object next : filters) {
                        final Long value = ((EditorFilter)next).get_id();
                        // The linked id is read again on every iteration, but it does not change
                        // between iterations.
                        final EditorLista filtro_categorie_evento_associate3 = event.getFiltro_categorie_evento_associate();
                        Long value2 = null;
                        if (filtro_categorie_evento_associate3 != null) {
                            final List list = filtro_categorie_evento_associate3.list;
                            if (list != null) {
                                final FiltroCategoriaAssociataM o = (FiltroCategoriaAssociataM)kotlin.collections.CollectionsKt.firstOrNull(list);
                                if (o != null) {
                                    value2 = o.get_linkedId();
                                }
                            }
                        }
                        if (kotlin.jvm.internal.Intrinsics.areEqual((Object)value, (Object)value2)) {
                            matchingFilter = (EditorFilter)next;
                            break;
                        }
                    }
                    String s = null;
                    if (matchingFilter != null) {
                        final EditorValueM value3 = matchingFilter.get_description();
                        if (value3 != null) {
                            s = value3.value;
                        }
                    }
                    eventViewHolder.categoryText.setText((CharSequence)s);
                }
                else {
                    eventViewHolder.categoryText.setVisibility(View.GONE);
                }
                // Written without a presence check, so a missing description empties the view.
                final EditorValueM description = event.getDescription();
                final TextView descriptionText = eventViewHolder.descriptionText;
                String value4 = null;
                if (description != null) {
                    value4 = description.value;
                }
                descriptionText.setText((CharSequence)value4);
                // Subtitle and brief info become visible only for a non-null value. An empty
                // string still makes the view visible, with no text.
                final EditorValueM sottotitolo = event.getSottotitolo();
                if (sottotitolo != null) {
                    final String value5 = sottotitolo.value;
                    if (value5 != null) {
                        eventViewHolder.subtitleText.setVisibility(View.VISIBLE);
                        eventViewHolder.subtitleText.setText((CharSequence)value5);
                    }
                }
                final EditorValueM info_brevi_evento = event.getInfo_brevi_evento();
                if (info_brevi_evento != null) {
                    final String value6 = info_brevi_evento.value;
                    if (value6 != null) {
                        eventViewHolder.briefInfoText.setText((CharSequence)value6);
                        eventViewHolder.briefInfoText.setVisibility(View.VISIBLE);
                    }
                }
                // Only the first cover image is used. The view is made visible as soon as the load
                // is queued, and Glide fills it in asynchronously.
                final EditorLista immagini_di_copertina = event.getImmagini_di_copertina();
                List list3 = null;
                if (immagini_di_copertina != null) {
                    list3 = immagini_di_copertina.list;
                }
                if (list3 != null) {
                    final ImmagineM o2 = (ImmagineM)kotlin.collections.CollectionsKt.firstOrNull(list3);
                    if (o2 != null) {
                        final EditorImmagineM data = o2.getData();
                        if (data != null) {
                            final String value7 = data.getValue();
                            if (value7 != null) {
                                final Context context2 = itemView.getContext();
                                final RequestManager requestManager = Glide.with(context2);
                                requestManager.asDrawable().load(value7).into(eventViewHolder.coverImage);
                                eventViewHolder.coverImage.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Date text rules. If the start is non-empty and is not scrivi in any letter case,
                // the text is the start and end in the long format, joined by a hyphen. Otherwise
                // the end date is shown alone, and with no end the text stays empty from the
                // reset.
                final EditorValueM data_da = event.getData_da();
                String value8;
                if (data_da != null) {
                    value8 = data_da.value;
                }
                else {
                    value8 = null;
                }
                dates: {
                    if (value8 != null && value8.length() != 0) {
                        final EditorValueM data_da2 = event.getData_da();
                        String s2 = null;
                        if (data_da2 != null && data_da2.value != null) {
                            // Lower-casing with Locale.ROOT makes the comparison below
                            // case-insensitive, so SCRIVI and Scrivi take the same path as scrivi.
                            s2 = data_da2.value.toLowerCase(Locale.ROOT);
                        }
                        // A start date of "scrivi" falls back to the single end date
                        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)s2, (Object)"scrivi")) {
                            try {
                                final EditorValueM data_da3 = event.getData_da();
                                String value9;
                                if (data_da3 != null) {
                                    value9 = data_da3.value;
                                }
                                else {
                                    value9 = null;
                                }
                                // The outer test already saw a non-empty start, so this check
                                // passes as long as getData_da returns the same value again.
                                kotlin.jvm.internal.Intrinsics.checkNotNull((Object)value9);
                                final Date parse3 = isoDateFormat.parse(value9);
                                final EditorValueM data_a = event.getData_a();
                                String s3;
                                // A missing end falls back to the start, so a one-day event reads
                                // as the same formatted date on both sides of the hyphen.
                                if (data_a == null || (s3 = data_a.value) == null) {
                                    s3 = event.getData_da().value;
                                }
                                eventViewHolder.dateText.setText((CharSequence)(longDateFormat.format(parse3) + " - " + longDateFormat.format(isoDateFormat.parse(s3))));
                            }
                            catch (ParseException ex3) {
                                // If either timestamp fails the ISO pattern, no partial range is
                                // shown; the whole text is cleared.
                                eventViewHolder.dateText.setText((CharSequence)null);
                            }
                            // Leaves the labelled block so the end-date-only path below does not
                            // overwrite the range just set.
                            break dates;
                        }
                    }
                    // Reached when the start is null, empty or scrivi. A null end leaves the text
                    // empty, and a malformed end clears it.
                    final EditorValueM data_a2 = event.getData_a();
                    if (data_a2 != null) {
                        final String value10 = data_a2.value;
                        if (value10 != null) {
                            try {
                                final Date parse4 = isoDateFormat.parse(value10);
                                final TextView dateText = eventViewHolder.dateText;
                                String format = null;
                                if (parse4 != null) {
                                    format = longDateFormat.format(parse4);
                                }
                                dateText.setText((CharSequence)format);
                            }
                            catch (ParseException ex4) {
                                eventViewHolder.dateText.setText((CharSequence)null);
                            }
                        }
                    }
                }
                // The extra date line shows only for non-blank descrizioneDate. Null, empty or
                // whitespace-only text hides it. Here b2 means the text is absent.
                final AltreInfoDataM altre_info_data = event.getAltre_info_data();
                String value11 = null;
                if (altre_info_data != null) {
                    final EditorValueM descrizioneDate = altre_info_data.getDescrizioneDate();
                    if (descrizioneDate != null) {
                        value11 = descrizioneDate.value;
                    }
                }
                if (value11 != null && !kotlin.text.StringsKt.isBlank(value11)) {
                    b2 = false;
                }
                else {
                    b2 = true;
                }
                if (b2) {
                    eventViewHolder.otherInfoText.setVisibility(View.GONE);
                }
                else {
                    eventViewHolder.otherInfoText.setVisibility(View.VISIBLE);
                    final AltreInfoDataM altre_info_data2 = event.getAltre_info_data();
                    String value12 = null;
                    if (altre_info_data2 != null) {
                        final EditorValueM descrizioneDate2 = altre_info_data2.getDescrizioneDate();
                        if (descrizioneDate2 != null) {
                            value12 = descrizioneDate2.value;
                        }
                    }
                    eventViewHolder.otherInfoText.setText((CharSequence)value12);
                }
                // A non-empty dateEOrari list replaces the single date text with one inflated row
                // per entry. An empty or missing list hides the rows container and shows the
                // single date text again.
                final AltreInfoDataM altre_info_data3 = event.getAltre_info_data();
                List list4 = null;
                if (altre_info_data3 != null) {
                    final EditorLista dateEOrari = altre_info_data3.getDateEOrari();
                    if (dateEOrari != null) {
                        list4 = dateEOrari.list;
                    }
                }
                if (list4 != null && !list4.isEmpty()) {
                    b2 = false;
                }
                else {
                    b2 = true;
                }
                if (!b2) {
                    final LinearLayout datesLayout = eventViewHolder.datesLayout;
                    datesLayout.setVisibility(View.VISIBLE);
                    eventViewHolder.dateText.setVisibility(View.GONE);
                    final AltreInfoDataM altre_info_data4 = event.getAltre_info_data();
                    List list5 = null;
                    if (altre_info_data4 != null) {
                        final EditorLista dateEOrari2 = altre_info_data4.getDateEOrari();
                        if (dateEOrari2 != null) {
                            list5 = dateEOrari2.list;
                        }
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull((Object)list5);
                    for (final DataEOrarioM dataEOrarioM : (List<DataEOrarioM>)list5) {
                        // Inflated without attaching so the row gets datesLayout's layout params.
                        // addView at the end of each iteration attaches it, keeping the list
                        // order.
                        final View inflate = LayoutInflater.from(datesLayout.getContext()).inflate(R.layout.view_event_date, (ViewGroup)datesLayout, false);
                        final TextView textView = (TextView)inflate.findViewById(R.id.text_date);
                        final TextView textView2 = (TextView)inflate.findViewById(R.id.text_time);
                        final EditorValueM data2 = dataEOrarioM.getData();
                        if (data2 != null) {
                            final String value13 = data2.value;
                            if (value13 != null) {
                                try {
                                    // Each date is shown with the weekday format: abbreviated
                                    // weekday, day and full month name. A malformed date leaves
                                    // that row's date empty, but the row is still added with its
                                    // time.
                                    final Date parse5 = isoDateFormat.parse(value13);
                                    if (parse5 != null) {
                                        textView.setText((CharSequence)eventViewHolder.weekdayDateFormat.format(parse5));
                                    }
                                }
                                catch (ParseException ex5) {
                                    textView.setText((CharSequence)null);
                                }
                            }
                        }
                        // The time string is shown as given, without parsing; null empties it.
                        final EditorValueM orario = dataEOrarioM.getOrario();
                        String value14 = null;
                        if (orario != null) {
                            value14 = orario.value;
                        }
                        textView2.setText((CharSequence)value14);
                        datesLayout.addView(inflate);
                    }
                }
                else {
                    eventViewHolder.datesLayout.setVisibility(View.GONE);
                    eventViewHolder.dateText.setVisibility(View.VISIBLE);
                }
                // The purchase link button is shown only for a non-empty linkAcquisto. The 8 and 0
                // below are the values of View.GONE and View.VISIBLE.
                final AcquistoM acquisto = event.getAcquisto();
                String value15 = null;
                if (acquisto != null) {
                    final EditorValueM linkAcquisto = acquisto.getLinkAcquisto();
                    if (linkAcquisto != null) {
                        value15 = linkAcquisto.value;
                    }
                }
                if (value15 != null && value15.length() != 0) {
                    b2 = false;
                }
                else {
                    b2 = true;
                }
                int visibility;
                if (b2) {
                    visibility = 8;
                }
                else {
                    visibility = 0;
                }
                linkButton.setVisibility(visibility);
                // The listener is attached even while the button is hidden. Both buttons get an
                // EventActionListener for the same owner and event, told apart only by the
                // trailing 0 or 1.
                linkButton.setOnClickListener(new EventActionListener(owner, event, 0));
                eventViewHolder.actionButton.setOnClickListener(new EventActionListener(owner, event, 1));
                return;
            }
            case 1: {
                // Merchant rows: the holder's adapter supplies the campaign date format, and the
                // discount fields decide the card colour, the label and the discount text.
                final MerchantViewHolder merchantViewHolder = (MerchantViewHolder)x_2;
                final Merchant merchant = (Merchant)this.items.get(n);
                final MaterialCardView cardView = merchantViewHolder.cardView;
                final TextView nameView = merchantViewHolder.nameView;
                final ItemAdapter adapter = merchantViewHolder.adapter;
                final SimpleDateFormat dateFormat = (SimpleDateFormat)adapter.dateFormat;
                final TextView phoneView = merchantViewHolder.discountLabel;
                final TextView categoryView = merchantViewHolder.discountText;
                final View itemView = merchantViewHolder.itemView;
                // A null merchant at position n throws here, before any view is changed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)merchant, "merchant");
                final String insegna = merchant.getInsegna();
                // A null insegna becomes an empty name, because Objects.toString turns null into
                // an empty string before HTML parsing.
                String shownName = null;
                if (insegna != null) {
                    shownName = AppUtilsKt.capitalizeWords(insegna);
                }
                // The flags overload of Html.fromHtml exists from API 24. Older releases use the
                // single-argument form, which renders the same way as FROM_HTML_MODE_LEGACY.
                if (Build.VERSION.SDK_INT >= 24) {
                    nameView.setText((CharSequence)Html.fromHtml(Objects.toString(shownName, ""), Html.FROM_HTML_MODE_LEGACY));
                }
                else {
                    nameView.setText((CharSequence)Html.fromHtml(Objects.toString(shownName, "")));
                }
                final TextView addressView = merchantViewHolder.addressView;
                // The address text is the street, a newline and a space, the getCap value, a
                // space, then the castello value. StringBuilder writes any null part as the four
                // letters null.
                final StringBuilder sb2 = new StringBuilder();
                final String indirizzo = merchant.getIndirizzo();
                String shownAddress;
                if (indirizzo != null) {
                    shownAddress = AppUtilsKt.capitalizeWords(indirizzo);
                }
                else {
                    shownAddress = null;
                }
                sb2.append(shownAddress);
                sb2.append("\n ");
                sb2.append(merchant.getCap());
                sb2.append(' ');
                final String castello = merchant.getCastello();
                String shownCastello;
                if (castello != null) {
                    shownCastello = AppUtilsKt.capitalizeWords(castello);
                }
                else {
                    shownCastello = null;
                }
                sb2.append(shownCastello);
                addressView.setText((CharSequence)sb2.toString());
                final TextView hoursView = merchantViewHolder.categoryText;
                final String categoria = merchant.getCategoria();
                String shownCategory = null;
                if (categoria != null) {
                    shownCategory = AppUtilsKt.capitalizeWords(categoria);
                }
                hoursView.setText((CharSequence)shownCategory);
                // A non-empty sconto paints the card brand blue, shows the recharge label and
                // shows the discount text. Otherwise the card takes the no-discount colour, the
                // label says so, and the discount text is made INVISIBLE, which keeps its space in
                // the layout.
                final String sconto = merchant.getSconto();
                if (sconto != null && sconto.length() != 0) {
                    cardView.setCardBackgroundColor(itemView.getContext().getColor(R.color.brand_blue));
                    phoneView.setTextColor(itemView.getContext().getColor(R.color.filter_selected_background));
                    categoryView.setVisibility(View.VISIBLE);
                    phoneView.setText((CharSequence)itemView.getResources().getString(R.string.recharge));
                    if (Build.VERSION.SDK_INT >= 24) {
                        categoryView.setText((CharSequence)Html.fromHtml(Objects.toString(merchant.getSconto(), ""), Html.FROM_HTML_MODE_LEGACY));
                    }
                    else {
                        categoryView.setText((CharSequence)Html.fromHtml(Objects.toString(merchant.getSconto(), "")));
                    }
                    // Campaign check: all three Dates start as the current time. A parsed start or
                    // end overwrites date2 or date. A missing or unparsable bound keeps the time
                    // its Date was created, because the catch blocks leave it unchanged. date3 is
                    // the moment compared against both bounds.
                    if (merchant.getCampagna() != null) {
                        final Date date = new Date();
                        final Date date2 = new Date();
                        final Date date3 = new Date();
                        if (merchant.getCampagna().getData_inizio() != null) {
                            try {
                                final Date parse = dateFormat.parse(merchant.getCampagna().getData_inizio());
                                if (parse != null) {
                                    date2.setTime(parse.getTime());
                                }
                            }
                            catch (ParseException ex) {}
                        }
                        if (merchant.getCampagna().getData_fine() != null) {
                            try {
                                final Date parse2 = dateFormat.parse(merchant.getCampagna().getData_fine());
                                if (parse2 != null) {
                                    date.setTime(parse2.getTime());
                                }
                            }
                            catch (ParseException ex2) {}
                        }
                        // The campaign discount replaces the regular one while the campaign is running
                        if (date3.compareTo(date2) >= 0 && date3.compareTo(date) <= 0) {
                            // Inside the window, with both bounds inclusive, a non-null campaign
                            // sconto overwrites the regular discount text set above. A null
                            // campaign sconto keeps the regular text.
                            final String sconto2 = merchant.getCampagna().getSconto();
                            if (sconto2 != null) {
                                if (Build.VERSION.SDK_INT >= 24) {
                                    categoryView.setText((CharSequence)Html.fromHtml(Objects.toString(sconto2, ""), Html.FROM_HTML_MODE_LEGACY));
                                }
                                else {
                                    categoryView.setText((CharSequence)Html.fromHtml(Objects.toString(sconto2, "")));
                                }
                            }
                        }
                    }
                }
                else {
                    cardView.setCardBackgroundColor(itemView.getContext().getColor(R.color.stores_no_discount_card));
                    phoneView.setTextColor(itemView.getContext().getColor(R.color.brand_blue));
                    categoryView.setVisibility(View.INVISIBLE);
                    phoneView.setText((CharSequence)itemView.getResources().getString(R.string.stores_no_discount));
                }
                // Category id 1, compared as the string "1", gets its own icon. Every other id,
                // including null, gets the other drawable.
                merchantViewHolder.logoView.setImageResource(kotlin.jvm.internal.Intrinsics.areEqual((Object)merchant.getCategoria_id(), (Object)"1") ? R.drawable.ic_store_category_one : R.drawable.ic_otp_sent);
                itemView.setOnClickListener(new MerchantClickListener(adapter, 3, merchant));
                return;
            }
            default: {
                final GasStationViewHolder gasStationViewHolder = (GasStationViewHolder)x_2;
                final GasStation gasStation = (GasStation)this.items.get(n);
                final View card = gasStationViewHolder.card;
                final View container = gasStationViewHolder.container;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)gasStation, "gasStation");
                final ItemAdapter adapter = gasStationViewHolder.adapter;
                // In this mode extra is the selected station. Only the row whose getGss_SR matches
                // it gets the selected background and a visible card. Every other row, or every
                // row when nothing is selected, gets the plain background and a hidden card.
                final GasStation selectedGasStation = (GasStation)adapter.extra;
                if (selectedGasStation == null || selectedGasStation.getGss_SR() != gasStation.getGss_SR()) {
                    container.setBackgroundResource(R.drawable.gas_row_background);
                    card.setVisibility(View.GONE);
                }
                else {
                    container.setBackgroundResource(R.drawable.gas_row_background_selected);
                    card.setVisibility(View.VISIBLE);
                }
                gasStationViewHolder.primaryText.setText((CharSequence)gasStation.getGss_description());
                final TextView addressText = gasStationViewHolder.secondaryText;
                // The address line is address, number and location, separated by commas. A null
                // location makes checkNotNull throw NullPointerException, while a null address or
                // number appears as the text null.
                final StringBuilder sb = new StringBuilder();
                final String gss_address = gasStation.getGss_address();
                String string = null;
                if (gss_address != null) {
                    string = AppUtilsKt.capitalizeWords(gss_address);
                }
                sb.append(string);
                sb.append(", ");
                sb.append(gasStation.getGss_number());
                sb.append(", ");
                final String gss_location = gasStation.getGss_location();
                kotlin.jvm.internal.Intrinsics.checkNotNull((Object)gss_location);
                sb.append(AppUtilsKt.capitalizeWords(gss_location));
                addressText.setText((CharSequence)sb.toString());
                // Tapping the row and tapping the card go to different handlers, and each is given
                // the adapter and this station.
                container.setOnClickListener(new MerchantClickListener(adapter, 4, gasStation));
                card.setOnClickListener(new ClickHandler(adapter, gasStation));
                return;
            }
        }
    }
    
    /**
     * Ignores the RecyclerView view type n and inflates by this.viewType, so all holders from one
     * adapter share one layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        switch (this.viewType) {
            case 0: {
                // Inflating against the parent without attaching gives the row the RecyclerView's
                // layout params; RecyclerView attaches the row itself.
                final View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_event, viewGroup, false);
                // missingId is updated before each lookup, so when a lookup returns null, the
                // exception below names the first required child absent from the layout.
                int missingId = R.id.buy_button;
                final Button button = (Button)androidx.viewbinding.ViewBindings.findChildViewById(inflate3, R.id.buy_button);
                if (button != null) {
                    missingId = R.id.category_text;
                    final TextView textView8 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate3, R.id.category_text);
                    if (textView8 != null) {
                        missingId = R.id.details_button;
                        final Button button2 = (Button)androidx.viewbinding.ViewBindings.findChildViewById(inflate3, R.id.details_button);
                        if (button2 != null) {
                            missingId = R.id.featured_badge;
                            final ImageView imageView2 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(inflate3, R.id.featured_badge);
                            if (imageView2 != null) {
                                missingId = R.id.dates_layout;
                                final LinearLayout linearLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(inflate3, R.id.dates_layout);
                                if (linearLayout != null) {
                                    missingId = R.id.date_description;
                                    final TextView textView9 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate3, R.id.date_description);
                                    if (textView9 != null) {
                                        missingId = R.id.date_text;
                                        final TextView textView10 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate3, R.id.date_text);
                                        if (textView10 != null) {
                                            missingId = R.id.cover_image;
                                            final ImageView imageView3 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(inflate3, R.id.cover_image);
                                            if (imageView3 != null) {
                                                missingId = R.id.subtitle_text;
                                                final TextView textView11 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate3, R.id.subtitle_text);
                                                if (textView11 != null) {
                                                    missingId = R.id.brief_info_text;
                                                    final TextView textView12 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate3, R.id.brief_info_text);
                                                    if (textView12 != null) {
                                                        missingId = R.id.title;
                                                        final TextView textView13 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate3, R.id.title);
                                                        if (textView13 != null) {
                                                            // Reached only when all eleven child views were
                                                            // found. The inflated root is cast to
                                                            // ConstraintLayout for the binding.
                                                            final EventItemBinding eventItemBinding = new EventItemBinding((ConstraintLayout)inflate3, button, textView8, button2, imageView2, linearLayout, textView9, textView10, imageView3, textView11, textView12, textView13);
                                                            return new EventViewHolder(this, eventItemBinding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Failure path shared by every lookup in this branch. getResourceName turns the
                // recorded id into its package:type/name text for the message.
                final String resourceName3 = inflate3.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            }
            case 1: {
                // Merchant rows need seven child views, checked one after another in the same way;
                // the binding is built only when every one is found.
                final View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_merchant, viewGroup, false);
                int missingId = R.id.address;
                final TextView textView3 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.address);
                if (textView3 != null) {
                    missingId = R.id.category_text;
                    final TextView textView4 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.category_text);
                    if (textView4 != null) {
                        missingId = R.id.discountCard;
                        final MaterialCardView materialCardView = (MaterialCardView)androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.discountCard);
                        if (materialCardView != null) {
                            missingId = R.id.discountText;
                            final TextView textView5 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.discountText);
                            if (textView5 != null) {
                                missingId = R.id.merchant_logo;
                                final ImageView imageView = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.merchant_logo);
                                if (imageView != null) {
                                    missingId = R.id.station_name;
                                    final TextView textView6 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.station_name);
                                    if (textView6 != null) {
                                        missingId = R.id.value_label;
                                        final TextView textView7 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate2, R.id.value_label);
                                        if (textView7 != null) {
                                            final MerchantItemBinding merchantItemBinding = new MerchantItemBinding((ConstraintLayout)inflate2, textView3, textView4, materialCardView, textView5, imageView, textView6, textView7);
                                            return new MerchantViewHolder(this, merchantItemBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                final String resourceName2 = inflate2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
            default: {
                // Gas station rows need four child views: address, container, card and name,
                // checked in that order.
                final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gas_station, viewGroup, false);
                int missingId = R.id.address;
                final TextView textView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.address);
                if (textView != null) {
                    missingId = R.id.station_container;
                    final ConstraintLayout constraintLayout = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.station_container);
                    if (constraintLayout != null) {
                        missingId = R.id.confirm_otp_button;
                        final CardView cardView = (CardView)androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.confirm_otp_button);
                        if (cardView != null) {
                            missingId = R.id.station_name;
                            final TextView textView2 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.station_name);
                            if (textView2 != null) {
                                final InsertTypeAndStationRowBinding insertTypeAndStationRowBinding = new InsertTypeAndStationRowBinding((ConstraintLayout)inflate, textView, constraintLayout, cardView, textView2, 23);
                                return new GasStationViewHolder(this, insertTypeAndStationRowBinding);
                            }
                        }
                    }
                }
                final String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
    
    /**
     * Refills the adapter's own ArrayLists in place. The given lists are copied element by
     * element, so later changes to those lists do not reach the adapter. A null argument leaves
     * the matching list empty. notifyDataSetChanged then rebinds every visible row.
     */
    public void updateData(final List list, final List list2) {
        final ArrayList items = this.items;
        items.clear();
        final ArrayList extra = (ArrayList)this.extra;
        extra.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (list2 != null) {
            extra.addAll(list2);
        }
        this.notifyDataSetChanged();
    }
    
    /**
     * The no-argument form starts in merchant mode, with an empty item list and the campaign date
     * format ready for binding.
     */
    public ItemAdapter() {
        this.viewType = 1;
        this.items = new ArrayList<>();
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
    }
}
