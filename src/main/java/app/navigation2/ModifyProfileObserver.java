/*
 * Turns Resource updates from the profile-editing screen's data sources into UI changes, with the
 * type fixed at construction choosing the handler: 0 handles a single-city lookup, 1 the result of
 * submitting the profile, 2 the loaded user profile, 3 the country list, 4 the province list, and
 * any other value the city list. The list handlers replace the fragment's dropdownAdapter,
 * dropdownAdapter2 and dropdownAdapter3 fields and attach them to the matching dropdowns. Country
 * and province texts are set by matching codes, both in handler 2 against stored lists and in
 * handlers 3 and 4 against the stored profile. Handlers that touch views read the fragment's
 * binding when invoked and throw if it is null.
 */
package app.navigation2;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavController;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.fragments.profile.ModifyProfileFragment;
import com.dalbetro.smac_card.network.response.City;
import com.dalbetro.smac_card.network.response.Country;
import com.dalbetro.smac_card.network.response.Profile;
import com.dalbetro.smac_card.network.response.Province;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import databinding.ModifyProfileBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Kotlin's Function1 so an instance can be passed wherever a one-argument Kotlin lambda
 * observer is expected. invoke receives the Resource and returns Unit.
 */
public final class ModifyProfileObserver implements Function1 {
    /**
     * Selects the branch in invoke, and every value above 4, not only 5, reaches the city-list
     * handler.
     */
    public final int type;
    /**
     * The fragment whose binding, view models, adapter fields and helpers the branches use, so
     * invoke must run while its view exists.
     */
    public final ModifyProfileFragment fragment;

    public ModifyProfileObserver(ModifyProfileFragment modifyProfileFragment, int i) {
        this.type = i;
        this.fragment = modifyProfileFragment;
    }

    @Override
    public final Object invoke(Object o) {
        int i = this.type;
        // The argument is cast to Resource before the switch, so any other type fails here with
        // ClassCastException. A null passes the cast, then fails at checkNotNullParameter in
        // handlers 0 and 1 or at getStatus in the rest.
        Resource resource = (Resource) o;
        switch (i) {
            // Handles one lookup of cities: the text of the city dropdown becomes the comune of
            // the first city in the list.
            case 0:
                Intrinsics.checkNotNullParameter(resource, "res");
                ModifyProfileFragment modifyProfileFragment = this.fragment;
                // Progress is hidden first and shown again only for LOADING. Every other status,
                // including ERROR, which has no case here, therefore ends with the indicator
                // hidden.
                modifyProfileFragment.setProgressVisible(false);
                switch (resource.getStatus()) {
                    case LOADING:
                        modifyProfileFragment.setProgressVisible(true);
                        break;
                    case SUCCESS: {
                        ModifyProfileBinding modifyProfileBinding = modifyProfileFragment.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding);
                        AutoCompleteTextView autoCompleteTextView = modifyProfileBinding.cityDropdown;
                        // getData is cast to an untyped List, so a wrong element type fails only
                        // at the City cast below.
                        List list = (List) resource.getData();
                        String comune = null;
                        City city;
                        // A null or empty list leaves comune null, so setText clears the city
                        // text. With two or more cities only the first is shown, for example "A"
                        // from ["A", "B"].
                        if (list != null && (city = (City) CollectionsKt.firstOrNull(list)) != null) {
                            comune = city.getComune();
                        }
                        // filter false sets the text without filtering the adapter, so the
                        // suggestion list does not pop open.
                        autoCompleteTextView.setText((CharSequence) comune, false);
                        break;
                    }
                    // UNAVAILABLE is handled exactly like UNAUTHORIZED, through the fragment's
                    // handleUnauthorized.
                    case UNAVAILABLE:
                    case UNAUTHORIZED:
                        modifyProfileFragment.handleUnauthorized();
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            // Handles the outcome of the profile-change request: SUCCESS moves to the success
            // screen, ERROR opens a dialog, and UNAUTHORIZED or UNAVAILABLE goes to
            // handleUnauthorized.
            case 1:
                Intrinsics.checkNotNullParameter(resource, "res");
                ModifyProfileFragment modifyProfileFragment2 = this.fragment;
                modifyProfileFragment2.setProgressVisible(false);
                switch (resource.getStatus()) {
                    case LOADING:
                        modifyProfileFragment2.setProgressVisible(true);
                        break;
                    case SUCCESS: {
                        // Navigate only while this screen is still the current destination
                        NavBackStackEntry  currentDestination = NavHostFragment.findNavController(modifyProfileFragment2).getCurrentBackStackEntry();
                        if (currentDestination != null && currentDestination.getDestination().getId() == R.id.modifyProfileFragment) {
                            NavController navController = NavHostFragment.findNavController(modifyProfileFragment2);
                            // The success screen receives its message and icon through the Bundle
                            // keys "successString" and "icon".
                            Bundle bundle = new Bundle();
                            bundle.putString("successString", "Richiesta di cambio profilo\ninoltrata con successo");
                            // icon carries a drawable resource id as an int, not the drawable
                            // itself.
                            bundle.putInt("icon", R.drawable.check_circle);
                            // Navigates by destination id rather than by a generated action,
                            // passing the Bundle as arguments and null NavOptions.
                            navController.navigate(R.id.successFragment, bundle, null);
                        }
                        break;
                    }
                    case UNAVAILABLE:
                    case UNAUTHORIZED:
                        modifyProfileFragment2.handleUnauthorized();
                        break;
                    case ERROR: {
                        String message = resource.getMessage();
                        // A null server message falls back to the network_error string, so the
                        // dialog always has text.
                        if (message == null) {
                            message = modifyProfileFragment2.getString(R.string.network_error);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        // The action object is built before the destination check, but the dialog
                        // opens only while this screen is current. A result arriving after the
                        // user left is dropped without a dialog.
                        ActionModifyProfileFragmentToGenericDialogFragment actionModifyProfileFragmentToGenericDialogFragment = new ActionModifyProfileFragmentToGenericDialogFragment(new GenericDialogConfig(message, null, null, null));
                        NavBackStackEntry  currentDestination = NavHostFragment.findNavController(modifyProfileFragment2).getCurrentBackStackEntry();
                        if (currentDestination != null && currentDestination.getDestination().getId() == R.id.modifyProfileFragment) {
                            NavHostFragment.findNavController(modifyProfileFragment2).navigate(actionModifyProfileFragmentToGenericDialogFragment);
                        }
                        break;
                    }
                    // Any status outside LOADING, SUCCESS, UNAVAILABLE, UNAUTHORIZED and ERROR
                    // throws NoWhenBranchMatchedException.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            // Handles the loaded user profile with no progress handling. Any non-SUCCESS status,
            // or null data, leaves the screen unchanged.
            case 2:
                if (resource.getStatus() == Status.SUCCESS) {
                    Profile profile = (Profile) resource.getData();
                    if (profile != null) {
                        ModifyProfileFragment modifyProfileFragment3 = this.fragment;
                        ProfileViewModel viewModel = modifyProfileFragment3.getViewModel();
                        // The profile is pushed into the ProfileViewModel's mutableStatus before
                        // any field is filled.
                        viewModel.mutableStatus.setValue(profile);
                        ModifyProfileBinding modifyProfileBinding2 = modifyProfileFragment3.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding2);
                        TextInputLayout textInputLayout = modifyProfileBinding2.name;
                        EditText editText = textInputLayout.getEditText();
                        // Each field is set only if its TextInputLayout contains an EditText, and
                        // a missing one is skipped rather than failing.
                        if (editText != null) {
                            editText.setText(profile.getNome());
                        }
                        ModifyProfileBinding modifyProfileBinding3 = modifyProfileFragment3.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding3);
                        TextInputLayout textInputLayout2 = modifyProfileBinding3.surname;
                        EditText editText2 = textInputLayout2.getEditText();
                        if (editText2 != null) {
                            editText2.setText(profile.getCognome());
                        }
                        ModifyProfileBinding modifyProfileBinding4 = modifyProfileFragment3.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding4);
                        TextInputLayout textInputLayout3 = modifyProfileBinding4.birthDate;
                        EditText editText3 = textInputLayout3.getEditText();
                        if (editText3 != null) {
                            editText3.setText(profile.getDataNascita());
                        }
                        ModifyProfileBinding modifyProfileBinding5 = modifyProfileFragment3.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding5);
                        TextInputLayout textInputLayout4 = modifyProfileBinding5.fiscalCode;
                        EditText editText4 = textInputLayout4.getEditText();
                        if (editText4 != null) {
                            editText4.setText(profile.getCodIss_Fis());
                        }
                        ModifyProfileBinding modifyProfileBinding6 = modifyProfileFragment3.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding6);
                        TextInputLayout textInputLayout5 = modifyProfileBinding6.address;
                        EditText editText5 = textInputLayout5.getEditText();
                        if (editText5 != null) {
                            editText5.setText(profile.getIndirizzo());
                        }
                        ModifyProfileBinding modifyProfileBinding7 = modifyProfileFragment3.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding7);
                        TextInputLayout textInputLayout6 = modifyProfileBinding7.number;
                        EditText editText6 = textInputLayout6.getEditText();
                        if (editText6 != null) {
                            editText6.setText(profile.getNumero());
                        }
                        ModifyProfileBinding modifyProfileBinding8 = modifyProfileFragment3.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding8);
                        TextInputLayout textInputLayout7 = modifyProfileBinding8.cap;
                        EditText editText7 = textInputLayout7.getEditText();
                        if (editText7 != null) {
                            editText7.setText(profile.getCap());
                        }
                        ModifyProfileBinding modifyProfileBinding9 = modifyProfileFragment3.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding9);
                        TextInputLayout textInputLayout8 = modifyProfileBinding9.phone;
                        EditText editText8 = textInputLayout8.getEditText();
                        if (editText8 != null) {
                            editText8.setText(profile.getTelefono());
                        }
                        ModifyProfileBinding modifyProfileBinding10 = modifyProfileFragment3.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding10);
                        TextInputLayout textInputLayout9 = modifyProfileBinding10.mobile;
                        EditText editText9 = textInputLayout9.getEditText();
                        if (editText9 != null) {
                            editText9.setText(profile.getCellulare());
                        }
                        ModifyProfileBinding modifyProfileBinding11 = modifyProfileFragment3.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding11);
                        TextInputLayout textInputLayout10 = modifyProfileBinding11.email;
                        EditText editText10 = textInputLayout10.getEditText();
                        if (editText10 != null) {
                            editText10.setText(profile.getEMail());
                        }
                        // Show the country whose code matches the profile, if countries are loaded
                        String stato = profile.getStato();
                        // The countries branch (type 3) applies the same code match from its side.
                        // The country text is therefore set whichever of profile and country list
                        // arrives last. Here the list is read from countries.
                        if (stato != null && modifyProfileFragment3.getViewModel().countries.getValue() != null) {
                            // The LiveData is read again instead of reusing the checked value, and
                            // a null Resource or null data here skips the country step.
                            Resource resource3 = (Resource) modifyProfileFragment3.getViewModel().countries.getValue();
                            if (resource3 != null) {
                                List countries = (List) resource3.getData();
                                if (countries != null) {
                                    // Linear search for the country whose getCod_nazione equals
                                    // the profile's stato. With codes ["01", "02"] and stato "02",
                                    // the second country's nazione is shown; no match leaves the
                                    // country text unchanged.
                                    Country foundCountry = null;
                                    Iterator it = countries.iterator();
                                    while (it.hasNext()) {
                                        Object obj = it.next();
                                        // With duplicate codes the first matching country wins,
                                        // because the loop breaks on it.
                                        if (Intrinsics.areEqual(((Country) obj).getCod_nazione(), stato)) {
                                            foundCountry = (Country) obj;
                                            break;
                                        }
                                    }
                                    if (foundCountry != null) {
                                        ModifyProfileBinding modifyProfileBinding12 = modifyProfileFragment3.binding;
                                        Intrinsics.checkNotNull(modifyProfileBinding12);
                                        modifyProfileBinding12.countryDropdown.setText((CharSequence) foundCountry.getNazione(), false);
                                    }
                                }
                            }
                        }
                        // Show the province whose code matches the profile, if provinces are loaded
                        String provincia = profile.getProvincia();
                        // Provinces are read from the ProfileViewModel's profile LiveData, whose
                        // data is cast to a list of Province. The search compares getCod_provincia
                        // with the profile's provincia, and the first match wins.
                        if (provincia != null && modifyProfileFragment3.getViewModel().profile.getValue() != null) {
                            Resource resource4 = (Resource) modifyProfileFragment3.getViewModel().profile.getValue();
                            if (resource4 != null) {
                                List provinces = (List) resource4.getData();
                                if (provinces != null) {
                                    Province foundProvince = null;
                                    Iterator it2 = provinces.iterator();
                                    while (it2.hasNext()) {
                                        Object next = it2.next();
                                        if (Intrinsics.areEqual(((Province) next).getCod_provincia(), provincia)) {
                                            foundProvince = (Province) next;
                                            break;
                                        }
                                    }
                                    // No match leaves the province text unchanged. Handler 4 runs
                                    // the same search from its side when the list arrives after
                                    // the profile.
                                    if (foundProvince != null) {
                                        ModifyProfileBinding modifyProfileBinding13 = modifyProfileFragment3.binding;
                                        Intrinsics.checkNotNull(modifyProfileBinding13);
                                        modifyProfileBinding13.provinceDropdown.setText((CharSequence) foundProvince.getProvincia(), false);
                                    }
                                }
                            }
                        }
                        // The locality code is not matched locally; searchPlaceByCodeCoroutine is
                        // started on the ProfileViewModel with it. A null code starts nothing, and
                        // this handler leaves the city text as it was.
                        String localita = profile.getLocalita();
                        if (localita != null) {
                            ProfileViewModel viewModel2 = modifyProfileFragment3.getViewModel();
                            SearchPlaceByCodeCoroutineKt.searchPlaceByCodeCoroutine(viewModel2, localita);
                        }
                    }
                }
                return Unit.INSTANCE;
            // Handles the country list: it shows progress while loading, builds the country
            // dropdown from the names, then selects the profile's country if the profile is
            // already loaded.
            case 3:
                ModifyProfileFragment modifyProfileFragment4 = this.fragment;
                // As in handler 0, the indicator is hidden for every status except LOADING. ERROR
                // and unauthorized statuses fall to default and do nothing else here.
                modifyProfileFragment4.setProgressVisible(false);
                switch (resource.getStatus()) {
                    case LOADING:
                        modifyProfileFragment4.setProgressVisible(true);
                        break;
                    case SUCCESS: {
                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached when the list arrives.
                        Context contextR = modifyProfileFragment4.requireContext();
                        List list2 = (List) resource.getData();
                        ArrayList countryNames;
                        if (list2 != null) {
                            List<Country> list3 = list2;
                            // collectionSizeOrDefault gives a collection's own size, so the name
                            // list is allocated at its final size. The 10 applies only to
                            // iterables that are not collections.
                            countryNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                            // Names keep the list's order, so position i in the dropdown matches
                            // element i of the countries.
                            for (Country country : list3) {
                                countryNames.add(country.getNazione());
                            }
                        } else {
                            // A null list yields an empty adapter, so the country dropdown then
                            // offers nothing instead of keeping its old entries.
                            countryNames = new ArrayList();
                        }
                        // The adapter is stored on the fragment as well as attached, replacing any
                        // adapter from an earlier emission.
                        modifyProfileFragment4.dropdownAdapter = new ArrayAdapter(contextR, R.layout.item_dropdown, countryNames);
                        ModifyProfileBinding modifyProfileBinding14 = modifyProfileFragment4.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding14);
                        modifyProfileBinding14.countryDropdown.setAdapter(modifyProfileFragment4.dropdownAdapter);
                        // The profile comes from the user view model's userProfile, not from
                        // ProfileViewModel.
                        if (modifyProfileFragment4.getUserViewModel().userProfile.getValue() != null) {
                            Resource resource5 = (Resource) modifyProfileFragment4.getUserViewModel().userProfile.getValue();
                            if (resource5 != null) {
                                Profile profile2 = (Profile) resource5.getData();
                                if (profile2 != null) {
                                    String stato2 = profile2.getStato();
                                    if (stato2 != null) {
                                        // The list searched is this emission's data, the same list
                                        // just turned into names.
                                        List countries2 = (List) resource.getData();
                                        if (countries2 != null) {
                                            Country foundCountry2 = null;
                                            Iterator it3 = countries2.iterator();
                                            while (it3.hasNext()) {
                                                Object next2 = it3.next();
                                                if (Intrinsics.areEqual(((Country) next2).getCod_nazione(), stato2)) {
                                                    foundCountry2 = (Country) next2;
                                                    break;
                                                }
                                            }
                                            if (foundCountry2 != null) {
                                                ModifyProfileBinding modifyProfileBinding15 = modifyProfileFragment4.binding;
                                                Intrinsics.checkNotNull(modifyProfileBinding15);
                                                // With a match the name is set without filtering, so
                                                // the dropdown does not open. No match, a null stato
                                                // or no loaded profile leaves the country text
                                                // unchanged.
                                                modifyProfileBinding15.countryDropdown.setText((CharSequence) foundCountry2.getNazione(), false);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            // Handles the province list the way handler 3 handles countries, but with no progress
            // handling: only SUCCESS does anything.
            case 4:
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        ModifyProfileFragment modifyProfileFragment5 = this.fragment;
                        Context contextR2 = modifyProfileFragment5.requireContext();
                        List list4 = (List) resource.getData();
                        ArrayList provinceNames;
                        if (list4 != null) {
                            List<Province> list5 = list4;
                            // Same sizing and ordering as for countries: one name per Province in
                            // list order, and an empty list when data is null.
                            provinceNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(list5, 10));
                            for (Province province : list5) {
                                provinceNames.add(province.getProvincia());
                            }
                        } else {
                            provinceNames = new ArrayList();
                        }
                        // Stored in dropdownAdapter2, the field for provinces, and attached to
                        // provinceDropdown.
                        modifyProfileFragment5.dropdownAdapter2 = new ArrayAdapter(contextR2, R.layout.item_dropdown, provinceNames);
                        ModifyProfileBinding modifyProfileBinding16 = modifyProfileFragment5.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding16);
                        modifyProfileBinding16.provinceDropdown.setAdapter(modifyProfileFragment5.dropdownAdapter2);
                        // The profile's provincia is matched against getCod_provincia. For
                        // example, with codes ["10", "20"] and provincia "20", the second
                        // province's name is shown, and no match leaves the text unchanged.
                        if (modifyProfileFragment5.getUserViewModel().userProfile.getValue() != null) {
                            Resource resource6 = (Resource) modifyProfileFragment5.getUserViewModel().userProfile.getValue();
                            if (resource6 != null) {
                                Profile profile3 = (Profile) resource6.getData();
                                if (profile3 != null) {
                                    String provincia2 = profile3.getProvincia();
                                    if (provincia2 != null) {
                                        List provinces2 = (List) resource.getData();
                                        if (provinces2 != null) {
                                            Province foundProvince2 = null;
                                            Iterator it4 = provinces2.iterator();
                                            while (it4.hasNext()) {
                                                Object next3 = it4.next();
                                                if (Intrinsics.areEqual(((Province) next3).getCod_provincia(), provincia2)) {
                                                    foundProvince2 = (Province) next3;
                                                    break;
                                                }
                                            }
                                            if (foundProvince2 != null) {
                                                ModifyProfileBinding modifyProfileBinding17 = modifyProfileFragment5.binding;
                                                Intrinsics.checkNotNull(modifyProfileBinding17);
                                                modifyProfileBinding17.provinceDropdown.setText((CharSequence) foundProvince2.getProvincia(), false);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            // Handles the city list for any type other than 0 to 4, and like handler 4 acts only
            // on SUCCESS.
            default:
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        ModifyProfileFragment modifyProfileFragment6 = this.fragment;
                        Context contextR3 = modifyProfileFragment6.requireContext();
                        List list6 = (List) resource.getData();
                        ArrayList cityNames;
                        if (list6 != null) {
                            List<City> list7 = list6;
                            // One comune per City in list order, and a null list gives an empty
                            // dropdown.
                            cityNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(list7, 10));
                            for (City city : list7) {
                                cityNames.add(city.getComune());
                            }
                        } else {
                            cityNames = new ArrayList();
                        }
                        // Stored in dropdownAdapter3 and attached to cityDropdown. Unlike
                        // countries and provinces, no profile value is matched here.
                        modifyProfileFragment6.dropdownAdapter3 = new ArrayAdapter(contextR3, R.layout.item_dropdown, cityNames);
                        ModifyProfileBinding modifyProfileBinding18 = modifyProfileFragment6.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding18);
                        modifyProfileBinding18.cityDropdown.setAdapter(modifyProfileFragment6.dropdownAdapter3);
                        ModifyProfileBinding modifyProfileBinding19 = modifyProfileFragment6.binding;
                        Intrinsics.checkNotNull(modifyProfileBinding19);
                        // The list is opened as soon as it is attached, without waiting for the
                        // user to type.
                        modifyProfileBinding19.cityDropdown.showDropDown();
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
