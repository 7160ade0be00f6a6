/*
 * Displays one merchant taken from the navigation arguments: name, address, category, discount,
 * contact details and a map marker. onCreateView checks each required child view, builds the
 * StoreDetailBinding and starts the MapView, which later hands its map to onMapReady().
 * onViewCreated fills the texts from getArgs().merchant. Pause, resume, low-memory, save-state and
 * destroy events are forwarded to the MapView through the binding. onMapReady() asks for fine
 * location permission, then adds a marker and moves the camera only when both coordinates parse to
 * usable values.
 */
package com.dalbetro.smac_card.fragments.main.store;

import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdateFactory;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.GoogleMap;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.MarkerOptions;

import androidx.navigation.NavArgsLazy;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.UiSettings;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.store.StoreDetailFragmentArgs;

import base.BaseFragment;

import bindings.StoreDetailBinding;

import callbacks.PermissionResultCallback;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.network.response.DiscountCampaign;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.callbacks.ClickHandler;

import kotlin.text.StringsKt;

import app.divide.ArgumentsProvider;

import app.auth2.AppUtilsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows one merchant from the navigation arguments, with an embedded map. It implements
 * OnMapReadyCallback so the map view can hand over its map through onMapReady(). The binding is
 * only non-null between onCreateView and onDestroyView.
 */
public final class StoreDetailFragment extends BaseFragment implements OnMapReadyCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every lifecycle forward and onMapReady()
     * dereferences it, so they rely on running while the view exists, except onSaveInstanceState,
     * which checks for null.
     */
    public StoreDetailBinding binding;
    /**
     * Null until onMapReady() stores the map delivered by getMapAsync(). Each use in onMapReady()
     * re-reads it behind a null check.
     */
    public GoogleMap map;
    /**
     * Lazily resolves the StoreDetailFragmentArgs class from what the ArgumentsProvider supplies.
     * getArgs() is its only reader.
     */
    public final NavArgsLazy viewModel$delegate;
    /**
     * Parses both campaign bounds in onViewCreated with the pattern day/month/year followed by
     * 24-hour time. Text in any other shape throws ParseException, and that bound is then kept at
     * the current time.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment reaches the CREATED state. Calling it later, for example from onMapReady(), would
     * throw.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * The zoom used for the camera move to the merchant in onMapReady().
     */
    public final float zoomLevel = 16.0f;
    /**
     * Passed with the requestPermissions call in onMapReady().
     */
    public final int requestCode = 32416;

    public StoreDetailFragment() {
        super();
        // NavArgsLazy builds the args on the first getValue() and returns the same object
        // afterwards. Every getArgs() call in this class therefore sees one merchant.
        this.viewModel$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(StoreDetailFragmentArgs.class), new ArgumentsProvider(4, this));
        // Uses the device default locale, so month or day names are not involved. The numeric
        // pattern parses the same way in any locale.
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(6, this));
    }

    /**
     * Looks up each required child view in turn. i always holds the id currently being checked, so
     * when a lookup returns null, control falls out of the nesting to the exception below with
     * that id. Some views, such as call_view and web_view_card, are only checked for presence and
     * are not passed to the binding. Example: if the layout lacked R.id.map, i would equal
     * R.id.map and the message would name that resource.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_store_detail, container, false);
        int i = R.id.call_view;
        if (((MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.call_view)) != null) {
            i = R.id.category_label_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.category_label_view);
            if (textView != null) {
                i = R.id.category_view;
                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.category_view)) != null) {
                    i = R.id.directions_view;
                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.directions_view);
                    if (imageButton != null) {
                        i = R.id.discount_view;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.discount_view);
                        if (textView2 != null) {
                            i = R.id.discounted_call_view;
                            if (((MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.discounted_call_view)) != null) {
                                i = R.id.discounted_phone_view;
                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.discounted_phone_view)) != null) {
                                    i = R.id.discounted_view;
                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.discounted_view)) != null) {
                                        i = R.id.email_view;
                                        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.email_view);
                                        if (cardView != null) {
                                            i = R.id.handle_view;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.handle_view);
                                            if (textView4 != null) {
                                                i = R.id.it_view;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.it_view);
                                                if (textView5 != null) {
                                                    i = R.id.map;
                                                    MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, R.id.map);
                                                    if (mapView != null) {
                                                        i = R.id.phone_call_view;
                                                        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.phone_call_view)) != null) {
                                                            i = R.id.phone_view;
                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.phone_view);
                                                            if (imageView != null) {
                                                                i = R.id.places_view;
                                                                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.places_view);
                                                                if (materialCardView != null) {
                                                                    i = R.id.telephone_view;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.telephone_view);
                                                                    if (textView6 != null) {
                                                                        i = R.id.web_view;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.web_view);
                                                                        if (textView7 != null) {
                                                                            i = R.id.web_view_card;
                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.web_view_card)) != null) {
                                                                                i = R.id.web_view_label;
                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.web_view_label)) != null) {
                                                                                    i = R.id.world_view;
                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.world_view);
                                                                                    if (textView8 != null) {
                                                                                        i = R.id.worldwide_view;
                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.worldwide_view);
                                                                                        if (textView9 != null) {
                                                                                            // The binding is built before the map view is
                                                                                            // started. onMapReady() and the other lifecycle forwards all
                                                                                            // reach the map through it.
                                                                                            this.binding = new StoreDetailBinding((ConstraintLayout) rootView, textView, imageButton, textView2, cardView, textView4, textView5, mapView, imageView, materialCardView, textView6, textView7, textView8, textView9);
                                                                                            MapView mapView2 = this.binding.mapView;
                                                                                            // The saved state must reach the map view here, at
                                                                                            // creation. onSaveInstanceState later writes it back.
                                                                                            mapView2.onCreate(savedInstanceState);
                                                                                            // Registers this fragment to receive the map
                                                                                            // asynchronously in onMapReady(). The map field stays null
                                                                                            // until then.
                                                                                            this.binding.mapView.getMapAsync(this);
                                                                                            ConstraintLayout root = this.binding.root;
                                                                                            return root;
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
        // getResourceName turns the failing id into its full package:type/entry name for the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The MapView is destroyed before the binding is cleared. Reversing these two lines would
     * leave nothing to reach the map view through.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding.mapView.onDestroy();
        this.binding = null;
    }

    @Override
    public final void onPause() {
        // Forwarded after the fragment's own onPause so the map view follows the host lifecycle.
        super.onPause();
        this.binding.mapView.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Forwards the state that the map view later restores in onCreateView.
        if (this.binding == null) {
            return;
        }
        // The MapView writes its own state into the same Bundle that onCreateView later passes to
        // mapView.onCreate.
        MapView mapView = this.binding.mapView;
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public final void onResume() {
        // Resumes the map view's rendering after the fragment resumes.
        super.onResume();
        this.binding.mapView.onResume();
    }

    /**
     * Fills every text from getArgs().merchant. Each getter is called again at each use instead of
     * being cached locally. Null fields are handled one by one: the name becomes empty, and the
     * category, phone, web and email are cleared or hidden.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Date date2;
        Date date3;
        String insegna = getArgs().merchant.getInsegna();
        // A null insegna becomes an empty string, so Html.fromHtml always receives a non-null
        // argument.
        String shownName = insegna == null ? "" : AppUtilsKt.capitalizeWords(insegna);
        // The two-argument Html.fromHtml exists from API 24. Older devices use the one-argument
        // form, so both branches render the same markup.
        if (Build.VERSION.SDK_INT >= 24) {
            this.binding.nameText.setText(Html.fromHtml(shownName, Html.FROM_HTML_MODE_LEGACY));
        } else {
            this.binding.nameText.setText(Html.fromHtml(shownName));
        }
        TextView textView = this.binding.addressText;
        StringBuilder sb = new StringBuilder();
        String indirizzo = getArgs().merchant.getIndirizzo();
        // Unlike the name, a null indirizzo stays null here. StringBuilder.append then writes the
        // literal text "null", and the same happens for a null cap or castello.
        String shownAddress = indirizzo == null ? null : AppUtilsKt.capitalizeWords(indirizzo);
        sb.append((Object) shownAddress);
        // The address and the cap plus castello appear on two lines. The second line starts with a
        // space.
        sb.append("\n ");
        sb.append((Object) getArgs().merchant.getCap());
        sb.append(' ');
        String castello = getArgs().merchant.getCastello();
        sb.append((Object) (castello == null ? null : AppUtilsKt.capitalizeWords(castello)));
        textView.setText(sb.toString());
        TextView textView2 = this.binding.categoryText;
        String categoria = getArgs().merchant.getCategoria();
        textView2.setText(categoria == null ? null : AppUtilsKt.capitalizeWords(categoria));
        // A null or zero-length sconto counts as no discount. A sconto made only of spaces takes
        // the discount branch, unlike the blank checks used for phone, web and email below.
        if (getArgs().merchant.getSconto() == null || getArgs().merchant.getSconto().length() == 0) {
            this.binding.discountCard.setCardBackgroundColor(requireContext().getColor(R.color.stores_no_discount_card));
            this.binding.discountLabel.setTextColor(requireContext().getColor(R.color.brand_blue));
            // INVISIBLE, not GONE, keeps the discount text's space in the card, so the layout does
            // not shift between the two cases.
            this.binding.discountText.setVisibility(View.INVISIBLE);
            this.binding.discountLabel.setText(getString(R.string.stores_no_discount));
        } else {
            // The discount case swaps the colour pair of the no-discount case: the brand blue
            // moves from the label text to the card background.
            this.binding.discountCard.setCardBackgroundColor(requireContext().getColor(R.color.brand_blue));
            this.binding.discountLabel.setTextColor(requireContext().getColor(R.color.filter_selected_background));
            this.binding.discountText.setVisibility(View.VISIBLE);
            this.binding.discountLabel.setText(getString(R.string.recharge));
            if (Build.VERSION.SDK_INT >= 24) {
                // A flag of 0 equals Html.FROM_HTML_MODE_LEGACY, the same mode used for the name
                // and the campaign discount.
                this.binding.discountText.setText(Html.fromHtml(getArgs().merchant.getSconto(), 0));
            } else {
                this.binding.discountText.setText(Html.fromHtml(getArgs().merchant.getSconto()));
            }
            // The regular sconto has already been set above. This block can only overwrite it with
            // the campaign's sconto, never restore the no-discount layout.
            if (getArgs().merchant.getCampagna() != null) {
                // A missing or unparsable campaign date leaves the bound at the current time
                Date date4 = new Date();
                Date date5 = new Date();
                // date6 is created after date4 and date5. With a missing start, date6 is at or
                // after date4. With a missing end, date6 passes the end check only if both Dates
                // fall in the same millisecond.
                Date date6 = new Date();
                String str2 = null;
                // This repeats the null check on getCampagna() before reading data_inizio, so each
                // bound is only parsed when its string exists.
                if ((getArgs().merchant.getCampagna() == null ? null : getArgs().merchant.getCampagna().getData_inizio()) != null) {
                    try {
                        DiscountCampaign campagna = getArgs().merchant.getCampagna();
                        if (campagna != null) {
                            str2 = campagna.getData_inizio();
                        }
                        // SimpleDateFormat is lenient by default, so out-of-range fields roll over
                        // instead of throwing. For example, a day of 32 moves into the next month.
                        if (str2 != null && (date3 = this.dateFormat.parse(str2)) != null) {
                            date4 = date3;
                        }
                    } catch (ParseException unused) {
                    }
                }
                // The end bound is handled exactly like the start: a null string is skipped, and a
                // ParseException is swallowed, keeping date5 at its creation time.
                if ((getArgs().merchant.getCampagna() == null ? null : getArgs().merchant.getCampagna().getData_fine()) != null) {
                    try {
                        DiscountCampaign campagna2 = getArgs().merchant.getCampagna();
                        String data_fine = campagna2 == null ? null : campagna2.getData_fine();
                        if (data_fine != null && (date2 = this.dateFormat.parse(data_fine)) != null) {
                            date5 = date2;
                        }
                    } catch (ParseException unused2) {
                    }
                }
                // While the campaign is running its discount replaces the regular one
                if (date6.compareTo(date4) >= 0 && date6.compareTo(date5) <= 0) {
                    // If the campaign has no sconto, the regular discount text set earlier stays.
                    DiscountCampaign campagna3 = getArgs().merchant.getCampagna();
                    String sconto = campagna3 != null ? campagna3.getSconto() : null;
                    if (sconto != null) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            this.binding.discountText.setText(Html.fromHtml(sconto, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            this.binding.discountText.setText(Html.fromHtml(sconto));
                        }
                    }
                }
            }
        }
        // Intrinsics.areEqual is null-safe. A null categoria_id, or any value other than the exact
        // string "1", gets the second drawable.
        this.binding.categoryImage.setImageResource(Intrinsics.areEqual(getArgs().merchant.getCategoria_id(), "1") ? R.drawable.ic_store_category_one : R.drawable.ic_otp_sent);
        // isBlank also hides a phone made only of whitespace. For example, "  " hides the field,
        // while "0" shows it.
        if (getArgs().merchant.getTelefono() == null || StringsKt.isBlank(getArgs().merchant.getTelefono())) {
            this.binding.phoneText.setVisibility(View.GONE);
        } else {
            this.binding.phoneText.setVisibility(View.VISIBLE);
            this.binding.phoneText.setText(getArgs().merchant.getTelefono());
        }
        if (getArgs().merchant.getWeb() == null || StringsKt.isBlank(getArgs().merchant.getWeb())) {
            this.binding.webText.setVisibility(View.GONE);
        } else {
            this.binding.webText.setVisibility(View.VISIBLE);
            TextView textView3 = this.binding.webText;
            String web = getArgs().merchant.getWeb();
            Locale ROOT = Locale.ROOT;
            // Lowercasing with Locale.ROOT keeps the result independent of the device locale.
            // Otherwise, locale-specific rules, such as Turkish dotted and dotless i, could change
            // the address.
            String lowerCase = web.toLowerCase(ROOT);
            textView3.setText(lowerCase);
        }
        if (getArgs().merchant.getEmail() == null || StringsKt.isBlank(getArgs().merchant.getEmail())) {
            this.binding.emailText.setVisibility(View.GONE);
        } else {
            this.binding.emailText.setVisibility(View.VISIBLE);
            TextView textView4 = this.binding.emailText;
            String email = getArgs().merchant.getEmail();
            Locale ROOT2 = Locale.ROOT;
            // The same locale-independent lowercasing is applied to the email.
            String lowerCase2 = email.toLowerCase(ROOT2);
            textView4.setText(lowerCase2);
        }
        // The action button's click is delegated to a ClickHandler built around this fragment.
        this.binding.actionButton.setOnClickListener(new ClickHandler(20, this));
    }

    /**
     * Each call returns the cached args from viewModel$delegate. Calling it before the fragment
     * has arguments would make the first resolution fail.
     */
    public final StoreDetailFragmentArgs getArgs() {
        return (StoreDetailFragmentArgs) this.viewModel$delegate.getValue();
    }

    /**
     * Receives the map once getMapAsync() delivers it. It sets up the controls and location, then
     * either hides the map card or adds one marker and moves the camera there. The map card is
     * hidden on the first failing coordinate check, and no marker or camera move happens in that
     * case.
     */
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // Clears any markers already on the map, so a repeated delivery does not stack duplicate
        // markers.
        googleMap.clear();
        GoogleMap googleMap2 = this.map;
        // The two UI toggles are applied only when a UiSettings object was obtained.
        UiSettings settings = googleMap2 == null ? null : googleMap2.getUiSettings();
        if (settings != null) {
            settings.setZoomControlsEnabled(true);
        }
        if (settings != null) {
            settings.setMyLocationButtonEnabled(true);
        }
        // Show the user's location when permitted, otherwise ask for the permission
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            // A result of 0 is PackageManager.PERMISSION_GRANTED. Only then is the my-location
            // layer enabled. Otherwise the launcher asks, and the PermissionResultCallback
            // receives the answer.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                GoogleMap googleMap3 = this.map;
                if (googleMap3 != null) {
                    googleMap3.setMyLocationEnabled(true);
                }
            } else {
                this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            }
        } else {
            // With no activity attached, the permission check cannot run, so the request is
            // launched directly.
            this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
        }
        GoogleMap googleMap4 = this.map;
        if (googleMap4 != null) {
            // Passing null removes any camera-idle listener from the map.
            googleMap4.setOnCameraIdleListener(null);
        }
        // A missing latitude or longitude string hides the whole map card and skips the marker and
        // camera steps.
        if (getArgs().merchant.getLatitudine() == null || getArgs().merchant.getLongitudine() == null) {
            this.binding.mapCard.setVisibility(View.GONE);
            return;
        }
        String latitudine = getArgs().merchant.getLatitudine();
        Double latitude = StringsKt.toDoubleOrNull(latitudine);
        String longitudine = getArgs().merchant.getLongitudine();
        Double longitude = StringsKt.toDoubleOrNull(longitudine);
        // Coordinates of -1 or 0 are treated as missing
        if (latitude == null || Intrinsics.areEqual(latitude, -1.0d) || Intrinsics.areEqual(latitude, 0.0d) || longitude == null || Intrinsics.areEqual(longitude, -1.0d) || Intrinsics.areEqual(longitude, 0.0d)) {
            this.binding.mapCard.setVisibility(View.GONE);
            return;
        }
        // The card is shown again only after both coordinates pass, because an earlier return may
        // have hidden it.
        this.binding.mapCard.setVisibility(View.VISIBLE);
        LatLng latLng = new LatLng(latitude.doubleValue(), longitude.doubleValue());
        GoogleMap googleMap5 = this.map;
        if (googleMap5 != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            // The marker sits at the parsed coordinates, and tapping it shows the title set below.
            markerOptions.position = latLng;
            // The marker title is the raw insegna, not the shownName shown in the name text.
            markerOptions.title = getArgs().merchant.getInsegna();
            googleMap5.addMarker(markerOptions);
        }
        // A zoom of 16 with the merchant's position yields one update that both centres and zooms.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, this.zoomLevel);
        GoogleMap googleMap6 = this.map;
        if (googleMap6 == null) {
            return;
        }
        // moveCamera jumps without animation, so the merchant is in view as soon as the map
        // appears.
        googleMap6.moveCamera(cameraUpdate);
    }

    /**
     * Forwards the system's low-memory signal so the map view can release its caches.
     */
    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        this.binding.mapView.onLowMemory();
    }
}
