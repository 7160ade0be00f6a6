/*
 * Holds the store screen's state as LiveData: filter choices, a name query, and two request
 * results, primaryResource and secondaryResource, whose status and list data drive the other
 * values. The constructor gives many fields second names that share one instance, and registers
 * both resources as sources of three mediators through ResourceStateObserver wrappers numbered 0
 * to 5. publishItems chooses which lists go to action from primaryOnly and filterOption.
 * publishMessage reduces both statuses to one status Resource on errorObserver, and mergeResults
 * joins both lists into debounceObserver, then publishes items again. loadData and applyFilters
 * start the two loading coroutines in the view model's scope.
 */
package app.store;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.ui.SingleEventMediatorLiveData;
import app.ui.callbacks.FunctionWrapper;

import com.dalbetro.smac_card.network.response.Category;
import com.dalbetro.smac_card.network.response.Discount;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StoreViewModel extends ViewModel {
    public final MutableLiveData state = new MutableLiveData();
    /**
     * Starts false; when it is TRUE, publishItems lists primary data only, whatever the filter;
     * isRefreshing is the same object.
     */
    public final MutableLiveData primaryOnly = new MutableLiveData(false);
    public final MutableLiveData<String> storeNameQuery = new MutableLiveData<>();
    /**
     * Starts at NONE, under which publishItems lists both sources; TAX lists only the secondary
     * data and DISCOUNT only the primary data.
     */
    public final MutableLiveData filterOption = new MutableLiveData(StoreFilterOption.NONE);
    public final MutableLiveData categoryFilter = new MutableLiveData();
    public final MutableLiveData discountFilter = new MutableLiveData();
    /**
     * Receives the combined status from publishMessage; errorStateDecayer and messageMerged are
     * the same object.
     */
    public final SingleEventMediatorLiveData errorObserver;
    public final SingleEventMediatorLiveData errorStateDecayer;
    public final MutableLiveData flagSource;
    public final MutableLiveData flag;
    public final MutableLiveData searchForAllMerchantsLiveData;
    public final MutableLiveData searchForNearbyMerchantsLiveData;
    public final MutableLiveData searchResultsLiveData;
    public final MutableLiveData networkStateLiveData;
    public final MutableLiveData filterResultsLiveData;
    /**
     * Result of the first request; publishMessage checks its error before the secondary's, and its
     * data comes first in merged lists.
     */
    public final MutableLiveData<Resource> primaryResource;
    /**
     * Result of the second request; its data is appended after the primary's and is the only list
     * published under the TAX filter.
     */
    public final MutableLiveData<Resource> secondaryResource;
    /**
     * Receives the joined list from mergeResults; debounceRemovalObserver and
     * primaryMediatorExposed are the same object.
     */
    public final SingleEventMediatorLiveData debounceObserver;
    public final SingleEventMediatorLiveData debounceRemovalObserver;
    /**
     * Receives the filtered list from publishItems; transformer and combinedExposed are the same
     * object.
     */
    public final SingleEventMediatorLiveData action;
    public final SingleEventMediatorLiveData transformer;

    // The names the screens use for the fields above (same instances).
    public final MutableLiveData<String> authToken;
    public final MutableLiveData<Boolean> isRefreshing;
    public final MutableLiveData<StoreFilterOption> selectedFilter;
    public final MutableLiveData<Category> selectedCategory;
    public final MutableLiveData<Discount> selectedDiscount;
    public final LiveData messageMerged;
    public final MutableLiveData<Boolean> isEnabled;
    public final LiveData<Boolean> isEnabledLiveData;
    public final MutableLiveData<Resource> itemsLiveData;
    public final LiveData<Resource> itemsExposed;
    public final MutableLiveData<Resource> filterLiveData;
    public final LiveData<Resource> filterExposed;
    public final LiveData primaryMediatorExposed;
    public final LiveData combinedExposed;
    // and the names the filter sheet uses
    public final LiveData<Resource> firstFilterOptions;
    public final LiveData<Resource> secondFilterOptions;
    public final LiveData<Category> firstFilterSelection;
    public final LiveData<Discount> secondFilterSelection;
    public final LiveData<String> thirdFilterOptions;
    public final LiveData<List> thirdFilterSelection;
    public final LiveData<StoreFilterOption> filterOptionState;

    public StoreViewModel() {
        this.errorObserver = new SingleEventMediatorLiveData(1);
        // Aliases share one instance, so a value set under one name is seen under all of them; for
        // example flagSource, flag, isEnabled and isEnabledLiveData are a single MutableLiveData
        // starting at false.
        this.errorStateDecayer = this.errorObserver;
        this.flagSource = new MutableLiveData(Boolean.FALSE);
        this.flag = this.flagSource;
        this.searchForAllMerchantsLiveData = new MutableLiveData();
        this.searchForNearbyMerchantsLiveData = this.searchForAllMerchantsLiveData;
        this.searchResultsLiveData = new MutableLiveData();
        this.networkStateLiveData = this.searchResultsLiveData;
        // The filter choices offered, in this order; thirdFilterSelection is the same object.
        this.filterResultsLiveData = new MutableLiveData(CollectionsKt.listOf(new StoreFilterOption[]{StoreFilterOption.NONE, StoreFilterOption.TAX, StoreFilterOption.DISCOUNT}));
        this.primaryResource = new MutableLiveData<>();
        this.secondaryResource = new MutableLiveData<>();
        this.debounceObserver = new SingleEventMediatorLiveData(1);
        this.debounceRemovalObserver = this.debounceObserver;
        this.action = new SingleEventMediatorLiveData(1);
        this.transformer = this.action;
        this.authToken = this.state;
        this.isRefreshing = this.primaryOnly;
        this.selectedFilter = this.filterOption;
        this.selectedCategory = this.categoryFilter;
        this.selectedDiscount = this.discountFilter;
        this.messageMerged = this.errorStateDecayer;
        this.isEnabled = this.flagSource;
        this.isEnabledLiveData = this.flag;
        this.itemsLiveData = this.searchForAllMerchantsLiveData;
        this.itemsExposed = this.searchForNearbyMerchantsLiveData;
        this.filterLiveData = this.searchResultsLiveData;
        this.filterExposed = this.networkStateLiveData;
        this.primaryMediatorExposed = this.debounceRemovalObserver;
        this.combinedExposed = this.transformer;
        // Aliases chain: firstFilterOptions is itemsExposed, which is
        // searchForNearbyMerchantsLiveData, which is searchForAllMerchantsLiveData, so all four
        // names refer to one MutableLiveData.
        this.firstFilterOptions = this.itemsExposed;
        this.secondFilterOptions = this.filterExposed;
        this.firstFilterSelection = this.selectedCategory;
        this.secondFilterSelection = this.selectedDiscount;
        this.thirdFilterOptions = this.storeNameQuery;
        this.thirdFilterSelection = this.filterResultsLiveData;
        this.filterOptionState = this.selectedFilter;
        Log.i("STORE_VIEWMODEL", "SONO PASSATO DI QUI");
        // Registration order: observers 0 and 1 attach the primary and secondary resources to
        // debounceObserver, 2 and 3 to action, and 4 and 5 to errorObserver, each wrapped in a
        // FunctionWrapper with the same code.
        ResourceStateObserver observer = new ResourceStateObserver(this, 0);
        this.debounceRemovalObserver.addSource(this.primaryResource, new FunctionWrapper(observer, 14));
        observer = new ResourceStateObserver(this, 1);
        this.debounceRemovalObserver.addSource(this.secondaryResource, new FunctionWrapper(observer, 14));
        observer = new ResourceStateObserver(this, 2);
        this.transformer.addSource(this.primaryResource, new FunctionWrapper(observer, 14));
        observer = new ResourceStateObserver(this, 3);
        this.transformer.addSource(this.secondaryResource, new FunctionWrapper(observer, 14));
        observer = new ResourceStateObserver(this, 4);
        this.errorStateDecayer.addSource(this.primaryResource, new FunctionWrapper(observer, 14));
        observer = new ResourceStateObserver(this, 5);
        this.errorStateDecayer.addSource(this.secondaryResource, new FunctionWrapper(observer, 14));
    }

    // publishes the items matching the current filter once any source succeeded
    public final void publishItems() {
        Resource primary = this.primaryResource.getValue();
        Resource secondary = this.secondaryResource.getValue();
        Status primaryStatus;
        if (primary != null) {
            primaryStatus = primary.getStatus();
        } else {
            primaryStatus = null;
        }

        // Unless at least one resource is SUCCESS, nothing is published; for example, primary
        // ERROR with secondary LOADING leaves action unchanged.
        if (primaryStatus != Status.SUCCESS) {
            Status secondaryStatus;
            if (secondary != null) {
                secondaryStatus = secondary.getStatus();
            } else {
                secondaryStatus = null;
            }

            if (secondaryStatus != Status.SUCCESS) {
                return;
            }
        }

        ArrayList items = new ArrayList();
        // Branch order: primaryOnly TRUE or DISCOUNT gives primary only, TAX gives secondary only,
        // and NONE or an unset filter gives primary then secondary. Example: primary [A, B]
        // succeeded, secondary still loading with no data, filter NONE gives [A, B].
        if (!Intrinsics.areEqual(this.primaryOnly.getValue(), Boolean.TRUE) && this.filterOption.getValue() != StoreFilterOption.DISCOUNT) {
            if (this.filterOption.getValue() == StoreFilterOption.TAX) {
                List secondaryData;
                if (secondary != null) {
                    secondaryData = (List)secondary.getData();
                } else {
                    secondaryData = null;
                }

                if (secondaryData == null) {
                    // missing data falls back to CollectionsKt.emptyList() rather than null
                    secondaryData = CollectionsKt.emptyList();
                }

                items.addAll(secondaryData);
            } else {
                List primaryData;
                if (primary != null) {
                    primaryData = (List)primary.getData();
                } else {
                    primaryData = null;
                }

                if (primaryData == null) {
                    primaryData = CollectionsKt.emptyList();
                }

                items.addAll(primaryData);
                List secondaryData;
                if (secondary != null) {
                    secondaryData = (List)secondary.getData();
                } else {
                    secondaryData = null;
                }

                if (secondaryData == null) {
                    secondaryData = CollectionsKt.emptyList();
                }

                items.addAll(secondaryData);
            }
        } else {
            List primaryData;
            if (primary != null) {
                primaryData = (List)primary.getData();
            } else {
                primaryData = null;
            }

            if (primaryData == null) {
                primaryData = CollectionsKt.emptyList();
            }

            items.addAll(primaryData);
        }

        // A new list is built on every call, so a list already sent to observers of action is
        // never changed by a later call.
        this.action.setValue(items);
    }

    // combines the state of both requests into a single status resource
    public final void publishMessage() {
        // Checks run in a fixed priority: any LOADING, then a primary ERROR, then a secondary
        // ERROR, then UNAUTHORIZED or UNAVAILABLE on either side, then SUCCESS on either side;
        // when both resources are still unset, nothing is emitted.
        Resource primary = this.primaryResource.getValue();
        Status primaryStatus = primary != null ? primary.getStatus() : null;
        if (primaryStatus != Status.LOADING) {
            Resource secondary = this.secondaryResource.getValue();
            Status secondaryStatus = secondary != null ? secondary.getStatus() : null;
            if (secondaryStatus != Status.LOADING) {
                primary = this.primaryResource.getValue();
                primaryStatus = primary != null ? primary.getStatus() : null;
                if (primaryStatus == Status.ERROR) {
                    primary = this.primaryResource.getValue();
                    // The error carries the primary's message; a secondary error is reported only
                    // when the primary is not in ERROR.
                    this.errorObserver.setValue(Resource.Companion.error(primary != null ? primary.getMessage() : null));
                    return;
                }

                secondary = this.secondaryResource.getValue();
                secondaryStatus = secondary != null ? secondary.getStatus() : null;
                if (secondaryStatus == Status.ERROR) {
                    secondary = this.secondaryResource.getValue();
                    this.errorObserver.setValue(Resource.Companion.error(secondary != null ? secondary.getMessage() : null));
                    return;
                }

                primary = this.primaryResource.getValue();
                primaryStatus = primary != null ? primary.getStatus() : null;
                if (primaryStatus != Status.UNAUTHORIZED) {
                    secondary = this.secondaryResource.getValue();
                    secondaryStatus = secondary != null ? secondary.getStatus() : null;
                    if (secondaryStatus != Status.UNAUTHORIZED) {
                        primary = this.primaryResource.getValue();
                        primaryStatus = primary != null ? primary.getStatus() : null;
                        if (primaryStatus != Status.UNAVAILABLE) {
                            secondary = this.secondaryResource.getValue();
                            secondaryStatus = secondary != null ? secondary.getStatus() : null;
                            if (secondaryStatus != Status.UNAVAILABLE) {
                                primary = this.primaryResource.getValue();
                                primaryStatus = primary != null ? primary.getStatus() : null;
                                if (primaryStatus != Status.SUCCESS) {
                                    secondary = this.secondaryResource.getValue();
                                    secondaryStatus = secondary != null ? secondary.getStatus() : null;
                                    if (secondaryStatus != Status.SUCCESS) {
                                        return;
                                    }
                                }

                                // Reached only when neither side is loading, failed, unauthorized
                                // or unavailable and at least one succeeded; for example, primary
                                // SUCCESS with secondary unset gives this success.
                                this.errorObserver.setValue(new Resource<>(Status.SUCCESS, Boolean.TRUE, null));
                                return;
                            }
                        }
                    }
                }

                // All four cases, UNAUTHORIZED or UNAVAILABLE on either side, produce this same
                // 401 response, and they take precedence over a success on the other side.
                this.errorObserver.setValue(Resource.Companion.createErrorOTPResponse("", 401));
                return;
            }
        }

        // Reached when either resource is LOADING, whatever the other's status.
        this.errorObserver.setValue(Resource.Companion.loading(Boolean.TRUE));
    }

    // merges both lists once both requests succeeded
    public final void mergeResults() {
        // Does nothing unless both resources are SUCCESS; for example, primary data [A] and
        // secondary data [B, C] emit [A, B, C] on debounceObserver.
        Resource primary = this.primaryResource.getValue();
        Status primaryStatus;
        if (primary != null) {
            primaryStatus = primary.getStatus();
        } else {
            primaryStatus = null;
        }

        if (primaryStatus == Status.SUCCESS) {
            Resource secondary = this.secondaryResource.getValue();
            Status secondaryStatus;
            if (secondary != null) {
                secondaryStatus = secondary.getStatus();
            } else {
                secondaryStatus = null;
            }

            if (secondaryStatus == Status.SUCCESS) {
                Resource currentPrimary = this.primaryResource.getValue();
                List primaryData;
                if (currentPrimary != null) {
                    primaryData = (List)currentPrimary.getData();
                } else {
                    primaryData = null;
                }

                List merged;
                if (primaryData != null) {
                    // toMutableList copies the primary list, so appending the secondary data does
                    // not change the list held in primaryResource.
                    merged = CollectionsKt.toMutableList(primaryData);
                } else {
                    merged = new ArrayList();
                }

                Resource currentSecondary = this.secondaryResource.getValue();
                List secondaryData;
                if (currentSecondary != null) {
                    secondaryData = (List)currentSecondary.getData();
                } else {
                    secondaryData = null;
                }

                if (secondaryData == null) {
                    secondaryData = CollectionsKt.emptyList();
                }

                merged.addAll(secondaryData);
                this.debounceObserver.setValue(merged);
                // Publishing afterwards keeps the filtered list on action in step with the same
                // successful pair of results.
                this.publishItems();
            }
        }
    }

    public final void loadData() {
        // Both coroutines start at once in viewModelScope, run independently of each other, are
        // cancelled when the view model is cleared, and each is handed this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SubmitMerchantCoroutineKt.coSubmitMerchant(this, c));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SubmitMerchantSuspendKt.submitMerchant(this, c));
    }

    // applies the filters chosen in the filter sheet
    public final void applyFilters() {
        // Restarts both loading coroutines; publishItems reads filterOption and primaryOnly when
        // it runs, so the chosen filters shape the list it publishes.
        this.loadData();
    }
}
