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
    public final MutableLiveData<Resource<List<Country>>> mutableCardStatus = new MutableLiveData<>();
    /**
     * Same object as mutableCardStatus, so values set on one are seen through the other.
     */
    public final MutableLiveData<Resource<List<Country>>> cardStatus = mutableCardStatus;
    public final MutableLiveData<Resource<List<Province>>> mutableProfile = new MutableLiveData<>();
    /**
     * Same object as mutableProfile.
     */
    public final MutableLiveData<Resource<List<Province>>> profile = mutableProfile;
    public final MutableLiveData<Resource<List<City>>> mutableLogout = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<City>>> logout = mutableLogout;
    public final SingleEventMediatorLiveData navigationEvents = new SingleEventMediatorLiveData(0);
    public final SingleEventMediatorLiveData toastEvents = new SingleEventMediatorLiveData(0);
}
