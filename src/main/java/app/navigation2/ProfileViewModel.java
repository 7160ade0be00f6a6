/*
 * Holds the profile screen's observable state as LiveData fields with no methods, so callers set
 * values directly. Several pairs of fields are the same object under two names, and a value set
 * through either name reaches observers of both.
 */
package app.navigation2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.SingleEventMediatorLiveData;

import com.dalbetro.smac_card.network.response.City;
import com.dalbetro.smac_card.network.response.Country;
import com.dalbetro.smac_card.network.response.Profile;
import com.dalbetro.smac_card.network.response.Province;
import com.dalbetro.smac_card.network.response.Resource;

import java.util.List;

public final class ProfileViewModel extends ViewModel {

    public final MutableLiveData<Profile> status = new MutableLiveData<>();
    /**
     * Same object as status: the loaded profile, read under this name.
     */
    public final MutableLiveData<Profile> mutableStatus = status;
    public final MutableLiveData<Resource<List<Country>>> mutableCountries = new MutableLiveData<>();
    /**
     * Same object as mutableCountries, so values set on one are seen through the other.
     */
    public final MutableLiveData<Resource<List<Country>>> countries = mutableCountries;
    public final MutableLiveData<Resource<List<Province>>> mutableProvinces = new MutableLiveData<>();
    /**
     * Same object as mutableProvinces.
     */
    public final MutableLiveData<Resource<List<Province>>> profile = mutableProvinces;
    public final MutableLiveData<Resource<List<City>>> mutableCities = new MutableLiveData<>();
    /**
     * Same object as mutableCities, so it carries the city list resource.
     */
    public final MutableLiveData<Resource<List<City>>> logout = mutableCities;
    /**
     * The two result fields are separate instances built with the same argument, so events on one
     * never reach observers of the other.
     */
    public final SingleEventMediatorLiveData cityByCodeResult = new SingleEventMediatorLiveData(0);
    public final SingleEventMediatorLiveData changeProfileResult = new SingleEventMediatorLiveData(0);
}
