package app.store;

import android.util.Log;

import androidx.lifecycle.F_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.W_2;

import app.network.ResourceFactory;
import app.ui.ResourceCallback;
import app.ui.callbacks.FunctionWrapper;

import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines two merchant requests into one status stream, one merged list and one filtered list.
 */
public final class StoreViewModel extends W_2 {
    public final F_2 state = new F_2();
    public final F_2 primaryOnly = new F_2(false);
    public final F_2 selectedStore = new F_2();
    public final F_2 targetZoom = new F_2(StoreFilterOption.NONE);
    public final F_2 cameraUpdate = new F_2();
    public final F_2 refreshAction = new F_2();
    public final ResourceCallback errorObserver;
    public final ResourceCallback errorStateDecayer;
    public final F_2 flagSource;
    public final F_2 flag;
    public final F_2 searchForAllMerchantsLiveData;
    public final F_2 searchForNearbyMerchantsLiveData;
    public final F_2 searchResultsLiveData;
    public final F_2 networkStateLiveData;
    public final F_2 filterResultsLiveData;
    public final F_2 primaryResource;
    public final F_2 secondaryResource;
    public final ResourceCallback debounceObserver;
    public final ResourceCallback debounceRemovalObserver;
    public final ResourceCallback action;
    public final ResourceCallback transformer;

    public StoreViewModel() {
        this.errorObserver = new ResourceCallback(1);
        // this and the pairs below name the same instance twice, so a change made through either
        // name affects both
        this.errorStateDecayer = this.errorObserver;
        this.flagSource = new F_2(Boolean.FALSE);
        this.flag = this.flagSource;
        this.searchForAllMerchantsLiveData = new F_2();
        this.searchForNearbyMerchantsLiveData = this.searchForAllMerchantsLiveData;
        this.searchResultsLiveData = new F_2();
        this.networkStateLiveData = this.searchResultsLiveData;
        // the filter choices offered, in this order
        this.filterResultsLiveData = new F_2(R6.k_2.c(new StoreFilterOption[]{StoreFilterOption.NONE, StoreFilterOption.TAX, StoreFilterOption.DISCOUNT}));
        this.primaryResource = new F_2();
        this.secondaryResource = new F_2();
        this.debounceObserver = new ResourceCallback(1);
        this.debounceRemovalObserver = this.debounceObserver;
        this.action = new ResourceCallback(1);
        this.transformer = this.action;
        Log.i("STORE_VIEWMODEL", "SONO PASSATO DI QUI");
        // six observers, indices 0 to 5, one per mediator and source pair, so an update of either
        // request refreshes all three mediators
        ResourceStateObserver observer = new ResourceStateObserver(this, 0);
        this.debounceRemovalObserver.l(this.primaryResource, new FunctionWrapper(observer, 14));
        observer = new ResourceStateObserver(this, 1);
        this.debounceRemovalObserver.l(this.secondaryResource, new FunctionWrapper(observer, 14));
        observer = new ResourceStateObserver(this, 2);
        this.transformer.l(this.primaryResource, new FunctionWrapper(observer, 14));
        observer = new ResourceStateObserver(this, 3);
        this.transformer.l(this.secondaryResource, new FunctionWrapper(observer, 14));
        observer = new ResourceStateObserver(this, 4);
        this.errorStateDecayer.l(this.primaryResource, new FunctionWrapper(observer, 14));
        observer = new ResourceStateObserver(this, 5);
        this.errorStateDecayer.l(this.secondaryResource, new FunctionWrapper(observer, 14));
    }

    // publishes the items matching the current filter once any source succeeded
    public final void publishItems() {
        Resource primary = (Resource)this.primaryResource.d();
        Resource secondary = (Resource)this.secondaryResource.d();
        Status primaryStatus;
        if (primary != null) {
            primaryStatus = primary.getStatus();
        } else {
            primaryStatus = null;
        }

        // nothing is published unless at least one request succeeded; the other one's data is
        // still read whatever its status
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
        // primaryOnly or the DISCOUNT filter keeps only the primary list, TAX keeps only the
        // secondary one, any other filter shows both with primary items first
        if (!e7.i.b(this.primaryOnly.d(), Boolean.TRUE) && this.targetZoom.d() != StoreFilterOption.DISCOUNT) {
            if (this.targetZoom.d() == StoreFilterOption.TAX) {
                List secondaryData;
                if (secondary != null) {
                    secondaryData = (List)secondary.getData();
                } else {
                    secondaryData = null;
                }

                if (secondaryData == null) {
                    // missing data falls back to R6.s_2.X rather than null
                    secondaryData = R6.s_2.X;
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
                    primaryData = R6.s_2.X;
                }

                items.addAll(primaryData);
                List secondaryData;
                if (secondary != null) {
                    secondaryData = (List)secondary.getData();
                } else {
                    secondaryData = null;
                }

                if (secondaryData == null) {
                    secondaryData = R6.s_2.X;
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
                primaryData = R6.s_2.X;
            }

            items.addAll(primaryData);
        }

        this.action.j(items);
    }

    // combines the state of both requests into a single status resource
    public final void publishMessage() {
        Resource primary = (Resource)this.primaryResource.d();
        Status primaryStatus = primary != null ? primary.getStatus() : null;
        if (primaryStatus != Status.LOADING) {
            Resource secondary = (Resource)this.secondaryResource.d();
            Status secondaryStatus = secondary != null ? secondary.getStatus() : null;
            if (secondaryStatus != Status.LOADING) {
                primary = (Resource)this.primaryResource.d();
                primaryStatus = primary != null ? primary.getStatus() : null;
                // the primary error wins, so when both failed only the primary message is shown
                if (primaryStatus == Status.ERROR) {
                    primary = (Resource)this.primaryResource.d();
                    this.errorObserver.j(ResourceFactory.error(Resource.Companion, primary != null ? primary.getMessage() : null));
                    return;
                }

                secondary = (Resource)this.secondaryResource.d();
                secondaryStatus = secondary != null ? secondary.getStatus() : null;
                if (secondaryStatus == Status.ERROR) {
                    secondary = (Resource)this.secondaryResource.d();
                    this.errorObserver.j(ResourceFactory.error(Resource.Companion, secondary != null ? secondary.getMessage() : null));
                    return;
                }

                primary = (Resource)this.primaryResource.d();
                primaryStatus = primary != null ? primary.getStatus() : null;
                if (primaryStatus != Status.UNAUTHORIZED) {
                    secondary = (Resource)this.secondaryResource.d();
                    secondaryStatus = secondary != null ? secondary.getStatus() : null;
                    if (secondaryStatus != Status.UNAUTHORIZED) {
                        primary = (Resource)this.primaryResource.d();
                        primaryStatus = primary != null ? primary.getStatus() : null;
                        if (primaryStatus != Status.UNAVAILABLE) {
                            secondary = (Resource)this.secondaryResource.d();
                            secondaryStatus = secondary != null ? secondary.getStatus() : null;
                            if (secondaryStatus != Status.UNAVAILABLE) {
                                primary = (Resource)this.primaryResource.d();
                                primaryStatus = primary != null ? primary.getStatus() : null;
                                if (primaryStatus != Status.SUCCESS) {
                                    secondary = (Resource)this.secondaryResource.d();
                                    secondaryStatus = secondary != null ? secondary.getStatus() : null;
                                    if (secondaryStatus != Status.SUCCESS) {
                                        // with neither request in a known state, e.g. both still
                                        // null, nothing is posted
                                        return;
                                    }
                                }

                                this.errorObserver.j(new Resource<>(Status.SUCCESS, Boolean.TRUE, null));
                                return;
                            }
                        }
                    }
                }

                // unauthorized and unavailable share one failure with an empty message
                this.errorObserver.j(ResourceFactory.failure(Resource.Companion, ""));
                return;
            }
        }

        this.errorObserver.j(ResourceFactory.loading(Boolean.TRUE));
    }

    // merges both lists once both requests succeeded
    public final void mergeResults() {
        Resource primary = (Resource)this.primaryResource.d();
        Status primaryStatus;
        if (primary != null) {
            primaryStatus = primary.getStatus();
        } else {
            primaryStatus = null;
        }

        if (primaryStatus == Status.SUCCESS) {
            Resource secondary = (Resource)this.secondaryResource.d();
            Status secondaryStatus;
            if (secondary != null) {
                secondaryStatus = secondary.getStatus();
            } else {
                secondaryStatus = null;
            }

            if (secondaryStatus == Status.SUCCESS) {
                Resource currentPrimary = (Resource)this.primaryResource.d();
                List primaryData;
                if (currentPrimary != null) {
                    primaryData = (List)currentPrimary.getData();
                } else {
                    primaryData = null;
                }

                List merged;
                if (primaryData != null) {
                    merged = R6.j_2.E(primaryData);
                } else {
                    merged = new ArrayList();
                }

                Resource currentSecondary = (Resource)this.secondaryResource.d();
                List secondaryData;
                if (currentSecondary != null) {
                    secondaryData = (List)currentSecondary.getData();
                } else {
                    secondaryData = null;
                }

                if (secondaryData == null) {
                    secondaryData = R6.s_2.X;
                }

                // primary items come first, then the secondary ones
                merged.addAll(secondaryData);
                this.debounceObserver.j(merged);
                // the filtered list is recomputed after every merge
                this.publishItems();
            }
        }
    }

    public final void loadData() {
        // both requests start at once in the view model's scope
        n7.x_2.i(Q_2.g(this), null, new SubmitMerchantCoroutine(this, null), 3);
        n7.x_2.i(Q_2.g(this), null, new SubmitMerchantSuspend(this, null), 3);
    }
}
