/*
 * Shows one event, taken from a parcelable extra of the host activity's intent, as a detail screen
 * with cards and an embedded map. onCreateView inflates the layout and builds the binding, and it
 * fails fast when an expected view is absent. onViewCreated then reads the event and fills or
 * hides each card, field by field. onMapReady later places a marker from the event's coordinates.
 * The binding is shared by every callback and exists only between onCreateView and onDestroyView;
 * the lifecycle overrides forward to the MapView, which must receive onCreate before getMapAsync.
 */
package com.dalbetro.smac_card.fragments.events.detail;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.MarkerOptions;

import views.WindowUtils;
import androidx.viewbinding.ViewBindings;




import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;


import Y5.FragmentEventDetailBinding;

import base.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.events.AcquistoM;
import com.dalbetro.smac_card.fragments.events.AltreInfoDataM;
import com.dalbetro.smac_card.fragments.events.ContattiM;
import com.dalbetro.smac_card.fragments.events.DataEOrarioM;
import com.dalbetro.smac_card.fragments.events.EditorImmagineM;
import com.dalbetro.smac_card.fragments.events.Event;
import com.dalbetro.smac_card.fragments.events.ImmagineM;
import com.dalbetro.smac_card.fragments.events.LuogoEventoM;
import com.dalbetro.smac_card.fragments.events.TariffaM;
import com.dalbetro.smac_card.fragments.events.VideoEventoM;

import app.events.EditorLista;
import app.events.EditorValueM;

import h6.EventDetailClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import java.util.Objects;
import java.util.TimeZone;

/**
 * Implements OnMapReadyCallback so the MapView can be handed this via getMapAsync; the map
 * therefore arrives asynchronously, separate from the text population in onViewCreated.
 */
public final class EventDetailFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Zoom level passed to newLatLngZoom in onMapReady; 16 gives a street-level view around the
     * marker.
     */
    public final float mapZoom = 16.0f;
    /**
     * Set in onCreateView and cleared in onDestroyView. The lifecycle forwarders dereference it
     * without a check, so they assume the view exists; onMapReady checks for null because the map
     * callback is asynchronous.
     */
    public FragmentEventDetailBinding binding;
    /**
     * Read from the intent extra "EVENT" in onViewCreated when that extra is present. The field is
     * public, so a value set earlier stays in use when the intent has no such extra. If it is
     * still null at that point, the activity is finished.
     */
    public Event event;
    /**
     * The trailing Z is a quoted literal, so the input must end with it; the time is read in UTC,
     * as the Z says.
     */
    public final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());

    {
        // Must stay below the field declaration: an instance initializer that uses the field by
        // simple name before its declaration is an illegal forward reference. Only this format is
        // pinned to UTC; dateFormat and dayDateFormat keep the device's default zone, so parsed
        // instants are displayed in local time.
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Full date with the month name in the device locale, used for the main date line. The start
     * and the end are formatted separately and joined with " - ".
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    /**
     * Abbreviated weekday, day and month name, with no year, used for each row of the
     * dates-and-times list.
     */
    public final SimpleDateFormat dayDateFormat = new SimpleDateFormat("EEE dd MMMM", Locale.getDefault());
    /**
     * Kept from onMapReady so the marker and camera steps can reuse it; stays null until the map
     * is ready.
     */
    public GoogleMap googleMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_event_detail, container, false);
        // Holds the ID of the current lookup, so that after a break the exception can name the
        // exact view that was absent.
        int id;
        // Each lookup breaks out of this labelled block at the first absent child, which reaches
        // the throw below instead of the return. Views that are only checked and not kept, such as
        // R.id.address or R.id.screen_title, must still exist in the layout for the screen to
        // open.
        missingId:
        {
            id = R.id.place_card;
            // findChildViewById returns null when no child has the ID. The cast also requires the
            // view's real type to match, or a ClassCastException is raised instead of the named
            // NullPointerException.
            MaterialCardView placeCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (placeCard == null) {
                break missingId;
            }
            id = R.id.address_text;
            TextView addressTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (addressTextView == null) {
                break missingId;
            }
            id = R.id.address;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.backButton;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.buy_button;
            Button purchaseButton = (Button) ViewBindings.findChildViewById(view, id);
            if (purchaseButton == null) {
                break missingId;
            }
            id = R.id.purchase_card;
            MaterialCardView purchaseCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (purchaseCard == null) {
                break missingId;
            }
            id = R.id.purchase_details;
            TextView purchaseDetailsTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (purchaseDetailsTextView == null) {
                break missingId;
            }
            id = R.id.purchase_title;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.screen_title;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.full_description;
            TextView fullDescriptionTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (fullDescriptionTextView == null) {
                break missingId;
            }
            id = R.id.description_card;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.email_text;
            TextView emailTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (emailTextView == null) {
                break missingId;
            }
            id = R.id.event_label;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.place_text;
            TextView placeTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (placeTextView == null) {
                break missingId;
            }
            id = R.id.event_subtitle;
            TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleTextView == null) {
                break missingId;
            }
            id = R.id.event_title;
            // The view with ID event_title is stored in the binding slot named
            // descriptionTextView, and onViewCreated later writes the event description into it.
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (descriptionTextView == null) {
                break missingId;
            }
            id = R.id.event_label_2;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.map_view;
            MapView mapView = (MapView) ViewBindings.findChildViewById(view, id);
            if (mapView == null) {
                break missingId;
            }
            id = R.id.header_logo;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.info_card;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.info_layout;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.other_contacts;
            TextView otherContactsTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (otherContactsTextView == null) {
                break missingId;
            }
            id = R.id.info_title;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.dates_layout;
            LinearLayout dateContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (dateContainer == null) {
                break missingId;
            }
            id = R.id.main_card;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.map_card;
            MaterialCardView mapCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (mapCard == null) {
                break missingId;
            }
            id = R.id.organizer_card;
            MaterialCardView organizerCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (organizerCard == null) {
                break missingId;
            }
            id = R.id.organizer_text;
            TextView organizerTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (organizerTextView == null) {
                break missingId;
            }
            id = R.id.organizer_title;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.date_description;
            TextView descriptionDateTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (descriptionDateTextView == null) {
                break missingId;
            }
            id = R.id.date_text;
            TextView dateTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (dateTextView == null) {
                break missingId;
            }
            id = R.id.phone_text;
            TextView phoneTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (phoneTextView == null) {
                break missingId;
            }
            id = R.id.cover_image;
            ImageView coverImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (coverImageView == null) {
                break missingId;
            }
            id = R.id.price_card;
            MaterialCardView priceCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (priceCard == null) {
                break missingId;
            }
            id = R.id.price_container;
            LinearLayout priceContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (priceContainer == null) {
                break missingId;
            }
            id = R.id.price_title;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.topConstraintLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.video_button;
            Button videoButton = (Button) ViewBindings.findChildViewById(view, id);
            if (videoButton == null) {
                break missingId;
            }
            id = R.id.info_brevi_text;
            TextView infoBreviTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (infoBreviTextView == null) {
                break missingId;
            }
            id = R.id.website_text;
            TextView websiteTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (websiteTextView == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a ConstraintLayout. The constructor
            // arguments are positional, so swapping two of the same type would still compile but
            // bind the wrong views.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new FragmentEventDetailBinding(root,
                    placeCard, addressTextView, closeButton, purchaseButton, purchaseCard,
                    purchaseDetailsTextView, fullDescriptionTextView, emailTextView, placeTextView, subtitleTextView,
                    descriptionTextView, mapView, otherContactsTextView, dateContainer, mapCard,
                    organizerCard, organizerTextView, descriptionDateTextView, dateTextView, phoneTextView,
                    coverImageView, priceCard, priceContainer, videoButton,
                    infoBreviTextView, websiteTextView);
            return root;
        }
        // Reached only through a break, when id holds the failed lookup. getResourceName turns it
        // into the "package:id/name" form used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView gets onDestroy while the binding still exists. The binding is cleared right
        // after, so the fragment keeps no destroyed views and later callbacks must not touch them.
        this.binding.mapView.onDestroy();
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The forwarders mirror the fragment lifecycle. Start and resume go to the map after the
        // superclass call, and pause and stop go before it, so the map is active only while the
        // fragment is.
        this.binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        this.binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        this.binding.mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets the MapView write its state into the fragment's bundle. The same bundle returns as
        // savedInstanceState and is handed to mapView.onCreate in onViewCreated.
        this.binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.binding.mapView.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getActivity is null when the fragment is detached, so the status bar color is applied
        // only when both an activity and its window exist.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowUtils.setStatusBarColor(view, R.color.background_card, window);
            }
        }
        // onCreate has to precede getMapAsync. The map is then delivered to onMapReady
        // asynchronously on the main thread.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this);
        // The integer tells the shared EventDetailClickListener which action to run: 0 for the
        // close button here, 1 for the video button and 2 for the purchase button below.
        binding.closeButton.setOnClickListener(new EventDetailClickListener(this, 0));
        if (requireActivity().getIntent().hasExtra("EVENT")) {
            Event parsedEvent;
            // From API 33 the typed getParcelable(key, Class) overload is used; older versions
            // cast the result of the untyped getParcelableExtra. On the newer path, a null
            // activity or intent gives a null event.
            if (Build.VERSION.SDK_INT >= 33) {
                Activity currentActivity = getActivity();
                Intent intent;
                Bundle extras;
                if (currentActivity != null && (intent = currentActivity.getIntent()) != null) {
                    extras = intent.getExtras();
                } else {
                    extras = null;
                }
                parsedEvent = extras != null ? extras.getParcelable("EVENT", Event.class) : null;
            } else {
                parsedEvent = (Event) requireActivity().getIntent().getParcelableExtra("EVENT");
            }
            this.event = parsedEvent;
        }
        // Finishing the activity is the only handling of a missing event; returning stops every
        // step below, all of which dereference event. The map was already requested, and
        // onMapReady hides the map card when event is null.
        if (this.event == null) {
            requireActivity().finish();
            return;
        }
        TextView placeTextView = binding.placeTextView;
        LuogoEventoM luogoEvento = event.getLuogo_evento();
        EditorValueM luogo;
        // The place name is set even when empty; whether its card stays visible is decided later,
        // together with the address.
        placeTextView.setText((luogoEvento != null && (luogo = luogoEvento.getLuogo()) != null) ? luogo.value : null);

        EditorValueM dataDa = event.getData_da();
        String dataDaValue = dataDa != null ? dataDa.value : null;
        // A start date gives a "start - end" range, otherwise only the end date is shown
        dateText:
        {
            if (dataDaValue != null && dataDaValue.length() != 0) {
                EditorValueM dataDa2 = event.getData_da();
                String dataDaValue2;
                String lowerCase;
                if (dataDa2 != null && (dataDaValue2 = dataDa2.value) != null) {
                    lowerCase = dataDaValue2.toLowerCase(Locale.ROOT);
                } else {
                    lowerCase = null;
                }
                // The value is lowered with Locale.ROOT, so the check does not depend on the
                // device language and any casing of "scrivi" counts. That value skips the range
                // and falls through to the end-date-only branch below.
                if (!"scrivi".equals(lowerCase)) {
                    try {
                        EditorValueM dataDa3 = event.getData_da();
                        Date startDate = this.isoDateFormat.parse(dataDa3 != null ? dataDa3.value : null);
                        EditorValueM dataA = event.getData_a();
                        String endValue;
                        // When data_a is absent the start value is reused as the end, so a one-day
                        // event shows the same date on both sides of the dash.
                        if (dataA == null || (endValue = dataA.value) == null) {
                            EditorValueM dataDa4 = event.getData_da();
                            endValue = dataDa4 != null ? dataDa4.value : null;
                        }
                        Date endDate = this.isoDateFormat.parse(endValue);
                        binding.dateTextView.setText(this.dateFormat.format(startDate) + " - " + this.dateFormat.format(endDate));
                    } catch (ParseException e) {
                        // If either the start or the end fails to match the ISO pattern, the whole
                        // date line is cleared rather than showing half a range.
                        binding.dateTextView.setText(null);
                    }
                    // Leaves the labelled block, so the end-only branch never runs after a range
                    // was attempted.
                    break dateText;
                }
            }
            // Reached with no start date or with "scrivi". If data_a is also absent, the text view
            // keeps whatever the layout gives it.
            try {
                EditorValueM dataA = event.getData_a();
                if (dataA != null) {
                    String endValue = dataA.value;
                    if (endValue != null) {
                        Date endDate = this.isoDateFormat.parse(endValue);
                        binding.dateTextView.setText(this.dateFormat.format(endDate));
                    }
                }
            } catch (ParseException e) {
                binding.dateTextView.setText(null);
            }
        }

        AltreInfoDataM altreInfoData = event.getAltre_info_data();
        EditorValueM descrizioneDate;
        String descrizioneDateValue = (altreInfoData != null && (descrizioneDate = altreInfoData.getDescrizioneDate()) != null) ? descrizioneDate.value : null;
        // isBlank treats a value made only of whitespace as empty, so such a description hides the
        // view just as null does.
        if (descrizioneDateValue != null && !StringsKt.isBlank(descrizioneDateValue)) {
            binding.descriptionDateTextView.setVisibility(View.VISIBLE);
            TextView descriptionDateTextView = binding.descriptionDateTextView;
            AltreInfoDataM altreInfoData2 = event.getAltre_info_data();
            EditorValueM descrizioneDate2;
            descriptionDateTextView.setText((altreInfoData2 != null && (descrizioneDate2 = altreInfoData2.getDescrizioneDate()) != null) ? descrizioneDate2.value : null);
        } else {
            binding.descriptionDateTextView.setVisibility(View.GONE);
        }

        EditorValueM infoBreviEvento = event.getInfo_brevi_evento();
        if (infoBreviEvento != null) {
            String infoBrevi = infoBreviEvento.value;
            // There is no else branch, so when the short info is absent the view keeps the
            // visibility set in the layout.
            if (infoBrevi != null) {
                binding.infoBreviTextView.setText(infoBrevi);
                binding.infoBreviTextView.setVisibility(View.VISIBLE);
            }
        }

        AltreInfoDataM altreInfoData3 = event.getAltre_info_data();
        EditorLista dateEOrari;
        Collection dateEOrariItems = (altreInfoData3 != null && (dateEOrari = altreInfoData3.getDateEOrari()) != null) ? dateEOrari.list : null;
        if (dateEOrariItems != null && !dateEOrariItems.isEmpty()) {
            binding.dateContainer.setVisibility(View.VISIBLE);
            // A non-empty dates-and-times list replaces both the single date line and its
            // description, so those two views are hidden even if they were just filled.
            binding.descriptionDateTextView.setVisibility(View.GONE);
            binding.dateTextView.setVisibility(View.GONE);
            AltreInfoDataM altreInfoData4 = event.getAltre_info_data();
            EditorLista dateEOrari2;
            List dateEOrariList = (altreInfoData4 != null && (dateEOrari2 = altreInfoData4.getDateEOrari()) != null) ? dateEOrari2.list : null;
            // The list is read again through the getters and cast unchecked to DataEOrarioM
            // elements, so an element of another type would fail here with a ClassCastException.
            for (DataEOrarioM dataEOrarioM : (List<DataEOrarioM>) dateEOrariList) {
                LayoutInflater inflater = LayoutInflater.from(requireContext());
                // The row is inflated unattached so that it can be dropped on a parse failure; it
                // is added to the container only after both texts are set.
                View dateView = inflater.inflate(R.layout.view_event_date, binding.dateContainer, false);
                TextView dayTextView = (TextView) dateView.findViewById(R.id.text_date);
                TextView timeTextView = (TextView) dateView.findViewById(R.id.text_time);
                try {
                    EditorValueM data = dataEOrarioM.getData();
                    // A row with no date value is still added, with only its time filled in.
                    if (data != null) {
                        String dataValue = data.value;
                        if (dataValue != null) {
                            // parse accepts trailing text after the pattern but needs every part
                            // before it. A value with fractional seconds before the Z throws, and
                            // that whole row is skipped.
                            Date date = this.isoDateFormat.parse(dataValue);
                            if (date != null) {
                                dayTextView.setText(this.dayDateFormat.format(date));
                            }
                        }
                    }
                    EditorValueM orario = dataEOrarioM.getOrario();
                    timeTextView.setText(orario != null ? orario.value : null);
                    binding.dateContainer.addView(dateView);
                } catch (ParseException e) {
                    // an entry whose date cannot be parsed is not shown
                }
            }
        }

        TextView descriptionTextView = binding.descriptionTextView;
        EditorValueM description = event.getDescription();
        // The description and the subtitle are set even when null, which leaves those views empty
        // rather than hidden.
        descriptionTextView.setText(description != null ? description.value : null);
        TextView subtitleTextView = binding.subtitleTextView;
        EditorValueM sottotitolo = event.getSottotitolo();
        subtitleTextView.setText(sottotitolo != null ? sottotitolo.value : null);

        // Only the first cover image is used. An empty list makes firstOrNull return null and
        // leaves the image view at its layout visibility.
        EditorLista immaginiDiCopertina = event.getImmagini_di_copertina();
        if (immaginiDiCopertina != null) {
            List immagini = immaginiDiCopertina.list;
            if (immagini != null) {
                ImmagineM immagineM = (ImmagineM) CollectionsKt.firstOrNull(immagini);
                if (immagineM != null) {
                    EditorImmagineM editorImmagineM = immagineM.getData();
                    if (editorImmagineM != null) {
                        String imageUrl = editorImmagineM.getValue();
                        if (imageUrl != null) {
                            Context context = requireContext();
                            RequestManager requestManager = Glide.with(context);
                            // Glide loads the URL in the background and sets the drawable when it
                            // is ready. The request is tied to the context from requireContext,
                            // the activity, so it follows the activity's lifecycle rather than the
                            // fragment's.
                            RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable()
                                    .load(imageUrl);
                            requestBuilder.into(binding.coverImageView);
                            binding.coverImageView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        EditorValueM descrizioneEstesa = event.getDescrizione_estesa();
        String descrizioneEstesaValue;
        String descrizioneEstesaHtml;
        if (descrizioneEstesa != null && (descrizioneEstesaValue = descrizioneEstesa.value) != null) {
            // Swaps strong tags for b tags, with exact-case matching, before HTML parsing. A null
            // source stays null and becomes an empty string below.
            descrizioneEstesaHtml = StringsKt.replace(StringsKt.replace(descrizioneEstesaValue, "<strong>", "<b>", false), "</strong>", "</b>", false);
        } else {
            descrizioneEstesaHtml = null;
        }
        // Only the API 24+ branch uses the swapped text. Older versions parse the raw value with
        // the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            TextView fullDescriptionTextView = binding.fullDescriptionTextView;
            Spanned fromHtml = Html.fromHtml(Objects.toString(descrizioneEstesaHtml, ""), Html.FROM_HTML_MODE_LEGACY);
            // trim removes leading and trailing whitespace from the parsed text, such as the blank
            // lines that block tags produce, and keeps the spans on the rest.
            fullDescriptionTextView.setText(StringsKt.trim((CharSequence) fromHtml));
        } else {
            TextView fullDescriptionTextView = binding.fullDescriptionTextView;
            EditorValueM descrizioneEstesa2 = event.getDescrizione_estesa();
            Spanned fromHtml = Html.fromHtml(Objects.toString(descrizioneEstesa2 != null ? descrizioneEstesa2.value : null, ""));
            fullDescriptionTextView.setText(StringsKt.trim((CharSequence) fromHtml));
        }
        // LinkMovementMethod makes the URL spans from the HTML respond to taps; without it, links
        // would render but do nothing.
        binding.fullDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());

        VideoEventoM videoEvento = event.getVideo_evento();
        EditorValueM linkVideoYoutube;
        String linkVideo = (videoEvento != null && (linkVideoYoutube = videoEvento.getLink_video_youtube()) != null) ? linkVideoYoutube.value : null;
        // Only an empty or absent link hides the button; the link's content is not checked here.
        if (linkVideo != null && linkVideo.length() != 0) {
            binding.videoButton.setOnClickListener(new EventDetailClickListener(this, 1));
        } else {
            binding.videoButton.setVisibility(View.GONE);
        }

        EditorLista tariffe = event.getTariffe();
        Collection tariffeItems = tariffe != null ? tariffe.list : null;
        if (tariffeItems != null && !tariffeItems.isEmpty()) {
            EditorLista tariffe2 = event.getTariffe();
            List tariffeList = tariffe2 != null ? tariffe2.list : null;
            for (TariffaM tariffaM : (List<TariffaM>) tariffeList) {
                LayoutInflater inflater = LayoutInflater.from(requireContext());
                // Each tariff becomes one inflated row with its amount and description, appended
                // to priceContainer in list order. With no tariffs, the whole price card is hidden
                // instead.
                View priceView = inflater.inflate(R.layout.view_event_price, binding.dateContainer, false);
                TextView priceDescriptionTextView = (TextView) priceView.findViewById(R.id.text_description);
                TextView priceTextView = (TextView) priceView.findViewById(R.id.text_price);
                EditorValueM importo = tariffaM.getImporto();
                priceTextView.setText(importo != null ? importo.value : null);
                EditorValueM descrizioneTariffa = tariffaM.getDescrizione_tariffa();
                priceDescriptionTextView.setText(descrizioneTariffa != null ? descrizioneTariffa.value : null);
                binding.priceContainer.addView(priceView);
            }
        } else {
            binding.priceCard.setVisibility(View.GONE);
        }

        AcquistoM acquisto = event.getAcquisto();
        EditorValueM linkAcquisto;
        String linkAcquistoValue = (acquisto != null && (linkAcquisto = acquisto.getLinkAcquisto()) != null) ? linkAcquisto.value : null;
        // The buy button is shown only when a purchase link exists, and only then does it get the
        // listener with code 2.
        if (linkAcquistoValue != null && linkAcquistoValue.length() != 0) {
            binding.purchaseButton.setVisibility(View.VISIBLE);
            binding.purchaseButton.setOnClickListener(new EventDetailClickListener(this, 2));
        } else {
            binding.purchaseButton.setVisibility(View.GONE);
        }

        AcquistoM acquisto2 = event.getAcquisto();
        EditorValueM dettagliAcquisto;
        String dettagliAcquistoValue = (acquisto2 != null && (dettagliAcquisto = acquisto2.getDettagliAcquisto()) != null) ? dettagliAcquisto.value : null;
        // Purchase details are rendered from HTML only when present; otherwise only this text view
        // is hidden.
        if (dettagliAcquistoValue != null && dettagliAcquistoValue.length() != 0) {
            binding.purchaseDetailsTextView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 24) {
                TextView purchaseDetailsTextView = binding.purchaseDetailsTextView;
                AcquistoM acquisto3 = event.getAcquisto();
                EditorValueM dettagliAcquisto2;
                String dettagli = (acquisto3 != null && (dettagliAcquisto2 = acquisto3.getDettagliAcquisto()) != null) ? dettagliAcquisto2.value : null;
                Spanned fromHtml = Html.fromHtml(Objects.toString(dettagli, ""), Html.FROM_HTML_MODE_LEGACY);
                purchaseDetailsTextView.setText(StringsKt.trim((CharSequence) fromHtml));
            } else {
                TextView purchaseDetailsTextView = binding.purchaseDetailsTextView;
                AcquistoM acquisto3 = event.getAcquisto();
                EditorValueM dettagliAcquisto2;
                String dettagli = (acquisto3 != null && (dettagliAcquisto2 = acquisto3.getDettagliAcquisto()) != null) ? dettagliAcquisto2.value : null;
                Spanned fromHtml = Html.fromHtml(Objects.toString(dettagli, ""));
                purchaseDetailsTextView.setText(StringsKt.trim((CharSequence) fromHtml));
            }
            binding.purchaseDetailsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.purchaseDetailsTextView.setVisibility(View.GONE);
        }

        // The purchase card is hidden only when both the link and the details are empty. Either
        // one alone keeps the card, and the other element stays hidden inside it.
        AcquistoM acquisto4 = event.getAcquisto();
        EditorValueM linkAcquisto2;
        String linkAcquistoValue2 = (acquisto4 != null && (linkAcquisto2 = acquisto4.getLinkAcquisto()) != null) ? linkAcquisto2.value : null;
        if (linkAcquistoValue2 == null || linkAcquistoValue2.length() == 0) {
            AcquistoM acquisto5 = event.getAcquisto();
            EditorValueM dettagliAcquisto3;
            String dettagliAcquistoValue2 = (acquisto5 != null && (dettagliAcquisto3 = acquisto5.getDettagliAcquisto()) != null) ? dettagliAcquisto3.value : null;
            if (dettagliAcquistoValue2 == null || dettagliAcquistoValue2.length() == 0) {
                binding.purchaseCard.setVisibility(View.GONE);
            }
        }

        ContattiM contatti = event.getContatti();
        EditorValueM telefono;
        String telefonoValue = (contatti != null && (telefono = contatti.getTelefono()) != null) ? telefono.value : null;
        // Phone, e-mail and website follow the same rule: a non-empty value is shown as plain
        // text, and an empty or absent one hides only that view.
        if (telefonoValue != null && telefonoValue.length() != 0) {
            TextView phoneTextView = binding.phoneTextView;
            ContattiM contatti2 = event.getContatti();
            EditorValueM telefono2;
            phoneTextView.setText((contatti2 != null && (telefono2 = contatti2.getTelefono()) != null) ? telefono2.value : null);
        } else {
            binding.phoneTextView.setVisibility(View.GONE);
        }

        ContattiM contatti3 = event.getContatti();
        EditorValueM mail;
        String mailValue = (contatti3 != null && (mail = contatti3.getMail()) != null) ? mail.value : null;
        if (mailValue != null && mailValue.length() != 0) {
            TextView emailTextView = binding.emailTextView;
            ContattiM contatti4 = event.getContatti();
            EditorValueM mail2;
            emailTextView.setText((contatti4 != null && (mail2 = contatti4.getMail()) != null) ? mail2.value : null);
        } else {
            binding.emailTextView.setVisibility(View.GONE);
        }

        ContattiM contatti5 = event.getContatti();
        EditorValueM sitoWeb;
        String sitoWebValue = (contatti5 != null && (sitoWeb = contatti5.getSitoWeb()) != null) ? sitoWeb.value : null;
        if (sitoWebValue != null && sitoWebValue.length() != 0) {
            TextView websiteTextView = binding.websiteTextView;
            ContattiM contatti6 = event.getContatti();
            EditorValueM sitoWeb2;
            websiteTextView.setText((contatti6 != null && (sitoWeb2 = contatti6.getSitoWeb()) != null) ? sitoWeb2.value : null);
        } else {
            binding.websiteTextView.setVisibility(View.GONE);
        }

        // Read once and reused by the address and organizer sections below.
        int sdkInt = Build.VERSION.SDK_INT;
        // Other contacts are always rendered from HTML and never hidden; an absent value becomes
        // an empty string and leaves the view empty.
        if (sdkInt >= 24) {
            TextView otherContactsTextView = binding.otherContactsTextView;
            ContattiM contatti7 = event.getContatti();
            EditorValueM altriContatti;
            String altriContattiValue = (contatti7 != null && (altriContatti = contatti7.getAltriContatti()) != null) ? altriContatti.value : null;
            Spanned fromHtml = Html.fromHtml(Objects.toString(altriContattiValue, ""), Html.FROM_HTML_MODE_LEGACY);
            otherContactsTextView.setText(StringsKt.trim((CharSequence) fromHtml));
        } else {
            TextView otherContactsTextView = binding.otherContactsTextView;
            ContattiM contatti7 = event.getContatti();
            EditorValueM altriContatti;
            String altriContattiValue = (contatti7 != null && (altriContatti = contatti7.getAltriContatti()) != null) ? altriContatti.value : null;
            Spanned fromHtml = Html.fromHtml(Objects.toString(altriContattiValue, ""));
            otherContactsTextView.setText(StringsKt.trim((CharSequence) fromHtml));
        }

        LuogoEventoM luogoEvento2 = event.getLuogo_evento();
        EditorValueM indirizzo;
        String indirizzoValue = (luogoEvento2 != null && (indirizzo = luogoEvento2.getIndirizzo()) != null) ? indirizzo.value : null;
        if (indirizzoValue != null && indirizzoValue.length() != 0) {
            if (sdkInt >= 24) {
                TextView addressTextView = binding.addressTextView;
                LuogoEventoM luogoEvento3 = event.getLuogo_evento();
                EditorValueM indirizzo2;
                String address = (luogoEvento3 != null && (indirizzo2 = luogoEvento3.getIndirizzo()) != null) ? indirizzo2.value : null;
                // FROM_HTML_MODE_COMPACT separates block elements with single line breaks instead
                // of the blank lines of legacy mode, which keeps the address compact.
                Spanned fromHtml = Html.fromHtml(Objects.toString(address, ""), Html.FROM_HTML_MODE_COMPACT);
                addressTextView.setText(StringsKt.trim((CharSequence) fromHtml));
            } else {
                TextView addressTextView = binding.addressTextView;
                LuogoEventoM luogoEvento3 = event.getLuogo_evento();
                EditorValueM indirizzo2;
                String address = (luogoEvento3 != null && (indirizzo2 = luogoEvento3.getIndirizzo()) != null) ? indirizzo2.value : null;
                Spanned fromHtml = Html.fromHtml(Objects.toString(address, ""));
                addressTextView.setText(StringsKt.trim((CharSequence) fromHtml));
            }
        } else {
            // With no address only the address view is hidden. The whole place card goes only when
            // the place name is empty as well, so a named place without an address still shows.
            binding.addressTextView.setVisibility(View.GONE);
            LuogoEventoM luogoEvento3 = event.getLuogo_evento();
            EditorValueM luogo2;
            String luogoValue = (luogoEvento3 != null && (luogo2 = luogoEvento3.getLuogo()) != null) ? luogo2.value : null;
            if (luogoValue == null || luogoValue.length() == 0) {
                binding.placeCard.setVisibility(View.GONE);
            }
        }

        EditorValueM organizzatore = event.getOrganizzatore();
        String organizzatoreValue = organizzatore != null ? organizzatore.value : null;
        if (organizzatoreValue != null && organizzatoreValue.length() != 0) {
            if (sdkInt >= 24) {
                TextView organizerTextView = binding.organizerTextView;
                EditorValueM organizzatore2 = event.getOrganizzatore();
                Spanned fromHtml = Html.fromHtml(Objects.toString(organizzatore2 != null ? organizzatore2.value : null, ""), Html.FROM_HTML_MODE_LEGACY);
                organizerTextView.setText(StringsKt.trim((CharSequence) fromHtml));
            } else {
                TextView organizerTextView = binding.organizerTextView;
                EditorValueM organizzatore2 = event.getOrganizzatore();
                Spanned fromHtml = Html.fromHtml(Objects.toString(organizzatore2 != null ? organizzatore2.value : null, ""));
                organizerTextView.setText(StringsKt.trim((CharSequence) fromHtml));
            }
        } else {
            // An empty organizer hides the entire organizer card, not just its text.
            binding.organizerCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The callback can arrive after onDestroyView has cleared the binding; returning early
        // avoids touching views that are gone.
        if (this.binding == null) return;
        this.googleMap = map;
        // clear removes markers added before, so a repeated callback on the same map does not
        // stack duplicate markers.
        map.clear();
        GoogleMap currentMap = this.googleMap;
        UiSettings uiSettings = currentMap != null ? currentMap.getUiSettings() : null;
        if (uiSettings != null) {
            // Zoom buttons are shown, while the map toolbar that a marker tap would bring up is
            // turned off just below.
            uiSettings.setZoomControlsEnabled(true);
        }
        if (uiSettings != null) {
            uiSettings.setMapToolbarEnabled(false);
        }
        Event currentEvent = this.event;
        LuogoEventoM luogoEvento;
        EditorValueM geolocalizzazione;
        String coordinatesValue = (currentEvent != null && (luogoEvento = currentEvent.getLuogo_evento()) != null
                && (geolocalizzazione = luogoEvento.getGeolocalizzazione_lat_e_long()) != null) ? geolocalizzazione.value : null;
        // An empty or absent coordinate value hides the map card through the final statement of
        // this method.
        if (coordinatesValue != null && coordinatesValue.length() != 0) {
            String coordinates = null;
            Event currentEvent2 = this.event;
            if (currentEvent2 != null) {
                LuogoEventoM luogoEvento2 = currentEvent2.getLuogo_evento();
                if (luogoEvento2 != null) {
                    EditorValueM geolocalizzazione2 = luogoEvento2.getGeolocalizzazione_lat_e_long();
                    if (geolocalizzazione2 != null) {
                        coordinates = geolocalizzazione2.value;
                    }
                }
            }
            String title = "";
            // coordinates are stored as "lat,long"
            List parts = StringsKt.split(StringsKt.replace(coordinates, " ", "", false), new String[]{","}, false, 0);
            // Any other count, such as "1,2,3" or a value with no comma, returns without touching
            // the map card, so it keeps its layout visibility.
            if (parts.size() == 2) {
                Double latitude = StringsKt.toDoubleOrNull((String) parts.get(0));
                Double longitude = StringsKt.toDoubleOrNull((String) parts.get(1));
                if (latitude != null && latitude != -1.0 && latitude != 0.0 && longitude != null && longitude != -1.0
                        && longitude != 0.0) {
                    binding.mapCard.setVisibility(View.VISIBLE);
                    LatLng latLng = new LatLng(latitude, longitude);
                    GoogleMap markerMap = this.googleMap;
                    if (markerMap != null) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        // The marker title is the event description, or the empty string when it
                        // is absent. event is non-null here because the coordinate read above went
                        // through it.
                        EditorValueM description = this.event.getDescription();
                        if (description != null) {
                            String descriptionValue = description.value;
                            if (descriptionValue != null) {
                                title = descriptionValue;
                            }
                        }
                        markerOptions.title(title);
                        markerMap.addMarker(markerOptions);
                    }
                    // Centres on the marker at mapZoom, 16, in a single moveCamera jump without
                    // animation.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, this.mapZoom);
                    GoogleMap cameraMap = this.googleMap;
                    if (cameraMap != null) {
                        cameraMap.moveCamera(cameraUpdate);
                        return;
                    }
                } else {
                    binding.mapCard.setVisibility(View.GONE);
                }
            }
            // Every path that had a coordinate string ends at this return or earlier, so the hide
            // below runs only when that string was absent or empty.
            return;
        }
        binding.mapCard.setVisibility(View.GONE);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passes the low-memory signal on so the map can free memory; like the other forwarders,
        // it assumes the binding is still set.
        this.binding.mapView.onLowMemory();
    }
}
