/*
 * Builds the list shown on the movements screen from two loaded resources, movementsResource and
 * balanceResource, and from the filter state held in the other LiveData fields. The mediator pairs
 * each resource with a RefreshAction, whose invoke calls refresh(). refresh() publishes whether
 * either resource is still loading and then calls buildMovementItems(). That method waits until
 * both resources are SUCCESS or ERROR, filters both lists by type flags, search text and amount
 * bounds, groups the movements by month, and sets movementItems to a flat list of headers and
 * items, with any balances first. Many fields are two names for one LiveData, so a write through
 * one name is seen through the other.
 */
package app.movements;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.dalbetro.smac_card.network.response.DataMovement;
import com.dalbetro.smac_card.network.response.Movement;
import com.dalbetro.smac_card.network.response.ProductType;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.compare.DateDescComparator;
import app.sort.SortComparator;
import app.ui.SingleEventMediatorLiveData;
import app.ui.callbacks.FunctionWrapper;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MovementsViewModel extends ViewModel {
    public final MutableLiveData liveData;
    /**
     * Pairs movementsResource and balanceResource with RefreshAction callbacks in the constructor;
     * the refresh chain starts from these two sources.
     */
    public final SingleEventMediatorLiveData movementsMediator;
    /**
     * Holds a Resource whose data is a list of Movement objects, grouped by month when the list is
     * built; a null value or any status other than SUCCESS or ERROR counts as not ready.
     */
    public final MutableLiveData<Object> movementsResource;
    /**
     * Holds a Resource whose Movement list is shown first under its own header and is never
     * grouped by month.
     */
    public final MutableLiveData<Object> balanceResource;
    /**
     * True while either resource reports LOADING, as set by refresh(); starts false.
     */
    public final MutableLiveData loading;
    /**
     * Text typed into the search; null skips the search step, and matching ignores case.
     */
    public final MutableLiveData<Object> searchQuery;
    /**
     * Same object as groupedMovementsLive, so both names share one value.
     */
    public final MutableLiveData deducibilityFilter;
    public final MutableLiveData groupedMovementsLive;
    public final MutableLiveData selectedCategory;
    /**
     * Same object as pageStateLive, so both names share one value.
     */
    public final MutableLiveData<Object> categoriesResource;
    public final MutableLiveData pageStateLive;
    /**
     * Each filter field below and its ...Live name refer to one MutableLiveData created in the
     * constructor, so observing either name sees writes made through the other.
     */
    public final MutableLiveData startDate;
    public final MutableLiveData startDateLive;
    public final MutableLiveData endDate;
    public final MutableLiveData endDateLive;
    public final MutableLiveData fiscalFilter;
    public final MutableLiveData fiscalFilterLive;
    public final MutableLiveData rechargeFilter;
    public final MutableLiveData rechargeFilterLive;
    public final MutableLiveData expenseFilter;
    public final MutableLiveData expenseFilterLive;
    public final MutableLiveData p2pFilter;
    public final MutableLiveData p2pFilterLive;
    /**
     * Amount bounds, compared as floats against each parsed amount; null means no bound.
     */
    public final MutableLiveData minAmount;
    public final MutableLiveData minAmountLive;
    public final MutableLiveData maxAmount;
    public final MutableLiveData maxAmountLive;
    /**
     * Parses each movement's orario text. Text that does not start in this pattern makes parse
     * throw ParseException, which ends the whole build.
     */
    public final SimpleDateFormat timestampFormat;
    public final SimpleDateFormat dayFormat;
    /**
     * Formats the month header as the full month name and four-digit year, using the default
     * locale read when the view model is created.
     */
    public final SimpleDateFormat monthFormat;
    /**
     * Output of buildMovementItems: a flat list that mixes DataMovement.Header and
     * DataMovement.MovementItem entries in display order.
     */
    public final MutableLiveData movementItems;
    /** The session token the loaders send (the same object as liveData). */
    public final MutableLiveData<String> sessionToken;
    /** The filter dialog's names for the amount bounds and the type flags (the same objects). */
    public final MutableLiveData minAmountFilter;
    public final MutableLiveData maxAmountFilter;
    public final MutableLiveData fiscalEnabled;
    public final MutableLiveData rechargeEnabled;
    public final MutableLiveData expenseEnabled;
    public final MutableLiveData p2pEnabled;

    public MovementsViewModel() {

        // Has no initial value, so sessionToken reads null until something sets it.
        this.liveData = new MutableLiveData();
        this.loading = new MutableLiveData(Boolean.FALSE);
        this.movementsMediator = new SingleEventMediatorLiveData(1);
        this.movementsResource = new MutableLiveData();
        this.searchQuery = new MutableLiveData();
        this.balanceResource = new MutableLiveData();
        // The four type flags start false, so the type filter step is skipped until one of them is
        // set.
        MutableLiveData liveData2 = new MutableLiveData(Boolean.FALSE);
        this.fiscalFilter = liveData2;
        this.fiscalFilterLive = liveData2;
        MutableLiveData liveData3 = new MutableLiveData(Boolean.FALSE);
        this.rechargeFilter = liveData3;
        this.rechargeFilterLive = liveData3;
        MutableLiveData liveData4 = new MutableLiveData(Boolean.FALSE);
        this.expenseFilter = liveData4;
        this.expenseFilterLive = liveData4;
        MutableLiveData liveData5 = new MutableLiveData(Boolean.FALSE);
        this.p2pFilter = liveData5;
        this.p2pFilterLive = liveData5;
        // Dates and amount bounds start with no value; a null amount bound skips its filter step.
        MutableLiveData liveData6 = new MutableLiveData();
        this.startDate = liveData6;
        this.startDateLive = liveData6;
        MutableLiveData liveData7 = new MutableLiveData();
        this.endDate = liveData7;
        this.endDateLive = liveData7;
        MutableLiveData liveData8 = new MutableLiveData();
        this.maxAmount = liveData8;
        this.maxAmountLive = liveData8;
        MutableLiveData liveData9 = new MutableLiveData();
        this.minAmount = liveData9;
        this.minAmountLive = liveData9;
        // Locale.getDefault() is read once here, so a later locale change does not alter the
        // headers built by this instance.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        this.monthFormat = simpleDateFormat;
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        this.timestampFormat = simpleDateFormat2;
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        this.dayFormat = simpleDateFormat3;
        MutableLiveData liveData10 = new MutableLiveData();
        this.categoriesResource = liveData10;
        this.pageStateLive = liveData10;
        MutableLiveData liveData11 = new MutableLiveData();
        this.selectedCategory = liveData11;
        MutableLiveData liveData12 = new MutableLiveData();
        this.deducibilityFilter = liveData12;
        this.groupedMovementsLive = liveData12;
        MutableLiveData liveData13 = new MutableLiveData();
        this.movementItems = liveData13;
        SingleEventMediatorLiveData singleEventMediatorLiveData = this.movementsMediator;
        // Each source is paired with a RefreshAction wrapped in FunctionWrapper.
        // RefreshAction.invoke calls refresh() for both mode 0 and mode 1, so a callback from
        // either resource recomputes loading and the list from both resources.
        RefreshAction movementsRefresh = new RefreshAction(this, 0);
        singleEventMediatorLiveData.addSource(this.movementsResource, new FunctionWrapper(movementsRefresh, 20));
        SingleEventMediatorLiveData singleEventMediatorLiveData2 = this.movementsMediator;
        RefreshAction balanceRefresh = new RefreshAction(this, 1);
        singleEventMediatorLiveData2.addSource(this.balanceResource, new FunctionWrapper(balanceRefresh, 20));
        // These assignments make no new LiveData; each name points at an object created above.
        this.sessionToken = this.liveData;
        this.minAmountFilter = this.minAmount;
        this.maxAmountFilter = this.maxAmount;
        this.fiscalEnabled = this.fiscalFilter;
        this.rechargeEnabled = this.rechargeFilter;
        this.expenseEnabled = this.expenseFilter;
        this.p2pEnabled = this.p2pFilter;
    }

    /**
     * Runs its steps in a fixed order: readiness check, type flags, search text, maximum, minimum,
     * month grouping. Each filter is applied to movements and balances alike, and every step keeps
     * the relative order of the items it keeps. Any Throwable, including a ParseException from a
     * date, is rethrown unchanged, and movementItems then keeps its previous value.
     */
    public final void buildMovementItems() {
        try {
            LiveData movementsLiveData = this.movementsResource;
            Resource movementResult = (Resource) movementsLiveData.getValue();
            LiveData balanceLiveData = this.balanceResource;
            Resource balanceResult = (Resource) balanceLiveData.getValue();

            // Both sources must have finished loading, successfully or not
            Resource movementStatusResult = (Resource) movementsLiveData.getValue();
            // A null resource gives a null status, which fails this check and returns with
            // movementItems unchanged; a LOADING status does the same.
            Status movementStatus = movementStatusResult != null ? movementStatusResult.getStatus() : null;
            if (movementStatus != Status.SUCCESS && movementStatus != Status.ERROR) {
                return;
            }
            Resource balanceStatusResult = (Resource) balanceLiveData.getValue();
            Status balanceStatus = balanceStatusResult != null ? balanceStatusResult.getStatus() : null;
            if (balanceStatus != Status.SUCCESS && balanceStatus != Status.ERROR) {
                return;
            }

            Boolean fiscalValue = (Boolean) this.fiscalFilter.getValue();
            // A flag with no value counts as false.
            boolean filterFiscal = fiscalValue != null ? fiscalValue : false;
            Boolean rechargeValue = (Boolean) this.rechargeFilter.getValue();
            boolean filterRecharge = rechargeValue != null ? rechargeValue : false;
            Boolean expenseValue = (Boolean) this.expenseFilter.getValue();
            boolean filterExpense = expenseValue != null ? expenseValue : false;
            Boolean transferValue = (Boolean) this.p2pFilter.getValue();
            boolean filterTransfer = transferValue != null ? transferValue : false;

            Iterable emptyList = CollectionsKt.emptyList();
            Iterable movements;
            // A null resource or null data is treated as an empty list, so an ERROR result without
            // data contributes no items.
            if (movementResult == null || (movements = (List) movementResult.getData()) == null) {
                movements = emptyList;
            }
            Iterable rawBalances = emptyList;
            if (balanceResult != null) {
                Iterable balanceData = (List) balanceResult.getData();
                if (balanceData != null) {
                    rawBalances = balanceData;
                }
            }
            // The balances are sorted once here with SortComparator(13); the later filters keep
            // this order, and no other ordering is applied to them.
            List balances = CollectionsKt.sortedWith(rawBalances, new SortComparator(13));

            // Only the listed filter combinations keep items; any other combination keeps none
            if (filterFiscal || filterRecharge || filterExpense || filterTransfer) {
                ArrayList filteredCollection = new ArrayList();
                for (Object movementItem : movements) {
                    String tipo = ((Movement) movementItem).getTipoProdotto();
                    // An item with no product type is dropped whenever any flag is set.
                    if (tipo == null) {
                        continue;
                    }
                    if (filterFiscal && !filterRecharge && !filterExpense && !filterTransfer) {
                        if (ProductType.fromCode(tipo) != ProductType.FISCALE) {
                            continue;
                        }
                    } else if (!filterFiscal && filterRecharge && !filterExpense && !filterTransfer) {
                        if (ProductType.fromCode(tipo) != ProductType.RICARICA
                                && ProductType.fromCode(tipo) != ProductType.SPESA) {
                            continue;
                        }
                    } else if (!filterFiscal && !filterRecharge && filterExpense && !filterTransfer) {
                        if (ProductType.fromCode(tipo) != ProductType.SPESA
                                && ProductType.fromCode(tipo) != ProductType.SPESA_FISCALE) {
                            continue;
                        }
                    } else if (filterFiscal && !filterRecharge && filterExpense && !filterTransfer) {
                        if (ProductType.fromCode(tipo) != ProductType.SPESA_FISCALE) {
                            continue;
                        }
                    } else if (!filterFiscal && filterRecharge && filterExpense && !filterTransfer) {
                        if (ProductType.fromCode(tipo) != ProductType.SPESA) {
                            continue;
                        }
                    } else if (!filterFiscal && !filterRecharge && !filterExpense && filterTransfer) {
                        if (ProductType.fromCode(tipo) != ProductType.P2P) {
                            continue;
                        }
                    } else {
                        // Reached for every combination not matched above. Only fiscal with
                        // recharge gets past this guard, and then only RICARICA items stay. For
                        // example, fiscal with transfer drops every item here.
                        if (!filterFiscal || !filterRecharge || filterExpense || filterTransfer) {
                            continue;
                        }
                        if (ProductType.fromCode(tipo) != ProductType.RICARICA) {
                            continue;
                        }
                    }
                    filteredCollection.add(movementItem);
                }

                // The balances go through the same table, so both lists follow the same flag
                // rules.
                ArrayList filteredCollection2 = new ArrayList();
                for (Object balanceItem : balances) {
                    String tipo = ((Movement) balanceItem).getTipoProdotto();
                    if (tipo == null) {
                        continue;
                    }
                    if (filterFiscal && !filterRecharge && !filterExpense && !filterTransfer) {
                        if (ProductType.fromCode(tipo) != ProductType.FISCALE) {
                            continue;
                        }
                    } else if (!filterFiscal && filterRecharge && !filterExpense && !filterTransfer) {
                        if (ProductType.fromCode(tipo) != ProductType.RICARICA
                                && ProductType.fromCode(tipo) != ProductType.SPESA) {
                            continue;
                        }
                    } else if (!filterFiscal && !filterRecharge && filterExpense && !filterTransfer) {
                        if (ProductType.fromCode(tipo) != ProductType.SPESA
                                && ProductType.fromCode(tipo) != ProductType.SPESA_FISCALE) {
                            continue;
                        }
                    } else if (filterFiscal && !filterRecharge && filterExpense && !filterTransfer) {
                        if (ProductType.fromCode(tipo) != ProductType.SPESA_FISCALE) {
                            continue;
                        }
                    } else if (!filterFiscal && filterRecharge && filterExpense && !filterTransfer) {
                        if (ProductType.fromCode(tipo) != ProductType.SPESA) {
                            continue;
                        }
                    } else if (!filterFiscal && !filterRecharge && !filterExpense && filterTransfer) {
                        if (ProductType.fromCode(tipo) != ProductType.P2P) {
                            continue;
                        }
                    } else {
                        if (!filterFiscal || !filterRecharge || filterExpense || filterTransfer) {
                            continue;
                        }
                        if (ProductType.fromCode(tipo) != ProductType.RICARICA) {
                            continue;
                        }
                    }
                    filteredCollection2.add(balanceItem);
                }
                balances = filteredCollection2;
                movements = filteredCollection;
            }

            // The query is lower-cased with Locale.ROOT once. Each field is also lower-cased with
            // Locale.ROOT and then checked for the query as a substring.
            String searchQuery = (String) this.searchQuery.getValue();
            if (searchQuery != null) {
                String query = searchQuery.toLowerCase(Locale.ROOT);
                ArrayList filteredItems = new ArrayList();
                for (Object movement : movements) {
                    Movement item = (Movement) movement;
                    String op = item.getOperazione();
                    boolean matchesOperation = false;
                    if (op != null) {
                        String lowerOp = op.toLowerCase(Locale.ROOT);
                        matchesOperation = StringsKt.contains(lowerOp, query, false);
                    }

                    // An item is kept on the first field that matches, checked in this order:
                    // operation, shop sign, amount text, then amount text against the query with
                    // its comma turned to a dot. A null field fails its own check only.
                    boolean matchesOperationFlag;
                    if (!matchesOperation) {
                        String shop = item.getInsegna();
                        boolean matchesShop = false;
                        if (shop != null) {
                            String lowerShop = shop.toLowerCase(Locale.ROOT);
                            matchesShop = StringsKt.contains(lowerShop, query, false);
                        }

                        if (!matchesShop) {
                            Object amountObj = item.getImportoTotale();
                            boolean matchesAmount = false;
                            if (amountObj != null) {
                                String amountStr = amountObj.toString();
                                if (amountStr != null) {
                                    String lowerAmount = amountStr.toLowerCase(Locale.ROOT);
                                    matchesAmount = StringsKt.contains(lowerAmount, query, false);
                                }
                            }

                            if (!matchesAmount) {
                                Object amountObj2 = item.getImportoTotale();
                                boolean matchesAmountWithComma = false;
                                if (amountObj2 != null) {
                                    String amountStr = amountObj2.toString();
                                    if (amountStr != null) {
                                        String lowerAmount = amountStr.toLowerCase(Locale.ROOT);
                                        // Example: an amount whose toString is 12.5 and a query of
                                        // 12,5 fail the plain check but match here, because the
                                        // query becomes 12.5. Only the query is changed, so an
                                        // amount text containing a comma is found only by the
                                        // plain check.
                                        matchesAmountWithComma = StringsKt.contains(lowerAmount, query.replace(",", "."), false);
                                    }
                                }

                                matchesOperationFlag = matchesAmountWithComma;
                            } else {
                                matchesOperationFlag = true;
                            }
                        } else {
                            matchesOperationFlag = true;
                        }
                    } else {
                        matchesOperationFlag = true;
                    }
                    if (matchesOperationFlag) {
                        filteredItems.add(movement);
                    }
                }

                // Balances are searched with the same four checks.
                ArrayList filteredBalances = new ArrayList();
                for (Object balance : balances) {
                    Movement item = (Movement) balance;
                    String op = item.getOperazione();
                    boolean matchesOperation = false;
                    if (op != null) {
                        String lowerOp = op.toLowerCase(Locale.ROOT);
                        matchesOperation = StringsKt.contains(lowerOp, query, false);
                    }

                    boolean matchesOperationFlag;
                    if (!matchesOperation) {
                        String shop = item.getInsegna();
                        boolean matchesShop = false;
                        if (shop != null) {
                            String lowerShop = shop.toLowerCase(Locale.ROOT);
                            matchesShop = StringsKt.contains(lowerShop, query, false);
                        }

                        if (!matchesShop) {
                            Object amountObj = item.getImportoTotale();
                            boolean matchesAmount = false;
                            if (amountObj != null) {
                                String amountStr = amountObj.toString();
                                if (amountStr != null) {
                                    String lowerAmount = amountStr.toLowerCase(Locale.ROOT);
                                    matchesAmount = StringsKt.contains(lowerAmount, query, false);
                                }
                            }

                            if (!matchesAmount) {
                                Object amountObj2 = item.getImportoTotale();
                                boolean matchesAmountWithComma = false;
                                if (amountObj2 != null) {
                                    String amountStr = amountObj2.toString();
                                    if (amountStr != null) {
                                        String lowerAmount = amountStr.toLowerCase(Locale.ROOT);
                                        matchesAmountWithComma = StringsKt.contains(lowerAmount, query.replace(",", "."), false);
                                    }
                                }

                                matchesOperationFlag = matchesAmountWithComma;
                            } else {
                                matchesOperationFlag = true;
                            }
                        } else {
                            matchesOperationFlag = true;
                        }
                    } else {
                        matchesOperationFlag = true;
                    }
                    if (matchesOperationFlag) {
                        filteredBalances.add(balance);
                    }
                }

                balances = filteredBalances;
                movements = filteredItems;
            }

            // A null bound skips this step. Once a bound is set, an item whose amount is null, or
            // whose toFloatOrNull result is null, is dropped. Both bounds are inclusive.
            LiveData maxAmountLiveData = this.maxAmountLive;
            Number maxAmountValue = (Number) maxAmountLiveData.getValue();
            if (maxAmountValue != null) {
                ArrayList filteredItems = new ArrayList();
                for (Object movement : movements) {
                    Movement item = (Movement) movement;
                    Object amountObj = item.getImportoTotale();

                    boolean isBelowAmount = false;
                    if (amountObj != null) {
                        String amountStr = amountObj.toString();
                        if (amountStr != null) {
                            // toFloatOrNull returns null for text that is not a number instead of
                            // throwing, so an unreadable amount drops its item without ending the
                            // build.
                            Number parsedAmount = StringsKt.toFloatOrNull(amountStr);
                            // Example with a maximum of 50: an amount text of 50.0 parses to 50.0
                            // and is kept, while 50,0 makes toFloatOrNull return null and is
                            // dropped.
                            if (parsedAmount != null && parsedAmount.floatValue() <= maxAmountValue.floatValue()) {
                                isBelowAmount = true;
                            }
                        }
                    }

                    if (isBelowAmount) {
                        filteredItems.add(movement);
                    }
                }

                ArrayList filteredBalances = new ArrayList();
                for (Object balance : balances) {
                    Movement item = (Movement) balance;
                    Object amountObj = item.getImportoTotale();

                    boolean isBelowAmount = false;
                    if (amountObj != null) {
                        String amountStr = amountObj.toString();
                        if (amountStr != null) {
                            Number parsedAmount = StringsKt.toFloatOrNull(amountStr);
                            if (parsedAmount != null && parsedAmount.floatValue() <= maxAmountValue.floatValue()) {
                                isBelowAmount = true;
                            }
                        }
                    }

                    if (isBelowAmount) {
                        filteredBalances.add(balance);
                    }
                }

                balances = filteredBalances;
                movements = filteredItems;
            }

            // The minimum uses the same pass with >=, run on the lists the maximum left; a minimum
            // above the maximum leaves both lists empty.
            LiveData minAmountLiveData = this.minAmountLive;
            Number minAmountValue = (Number) minAmountLiveData.getValue();
            if (minAmountValue != null) {
                ArrayList filteredItems = new ArrayList();
                for (Object movement : movements) {
                    Movement item = (Movement) movement;
                    Object amountObj = item.getImportoTotale();

                    boolean isAboveAmount = false;
                    if (amountObj != null) {
                        String amountStr = amountObj.toString();
                        if (amountStr != null) {
                            Number parsedAmount = StringsKt.toFloatOrNull(amountStr);
                            if (parsedAmount != null && parsedAmount.floatValue() >= minAmountValue.floatValue()) {
                                isAboveAmount = true;
                            }
                        }
                    }

                    if (isAboveAmount) {
                        filteredItems.add(movement);
                    }
                }

                ArrayList filteredBalances = new ArrayList();
                for (Object balance : balances) {
                    Movement item = (Movement) balance;
                    Object amountObj = item.getImportoTotale();

                    boolean isAboveAmount = false;
                    if (amountObj != null) {
                        String amountStr = amountObj.toString();
                        if (amountStr != null) {
                            Number parsedAmount = StringsKt.toFloatOrNull(amountStr);
                            if (parsedAmount != null && parsedAmount.floatValue() >= minAmountValue.floatValue()) {
                                isAboveAmount = true;
                            }
                        }
                    }

                    if (isAboveAmount) {
                        filteredBalances.add(balance);
                    }
                }

                balances = filteredBalances;
                movements = filteredItems;
            }

            // Only movements are grouped; balances go under their own header and never appear in a
            // month group. The LinkedHashMap gathers each month's items in their filtered order.
            Map monthMap = new LinkedHashMap();
            for (Object movement : movements) {
                String dateStr = ((Movement) movement).getOrario();

                String monthHeader;
                if (dateStr != null) {
                    // A null orario gets the fixed fallback header instead. A non-null text that
                    // parse cannot read throws ParseException, which leaves through the catch
                    // below and ends the whole build, so movementItems is not updated.
                    Date date = this.timestampFormat.parse(dateStr);
                    monthHeader = date != null ? this.monthFormat.format(date) : null;
                    if (monthHeader == null) {
                        monthHeader = "Data sconosciuta";
                    }
                } else {
                    monthHeader = "Data sconosciuta";
                }

                // Items with the same header text share one bucket, so movements from one month
                // stay together wherever they sit in the list.
                Object monthBucket = monthMap.get(monthHeader);

                if (monthBucket == null) {
                    monthBucket = new ArrayList();
                    monthMap.put(monthHeader, monthBucket);
                }

                ((List) monthBucket).add(movement);
            }

            // The header order comes from DateDescComparator(5, this) through the TreeMap; the
            // insertion order of monthMap does not carry over, but each bucket's inner order does.
            DateDescComparator comparator2 = new DateDescComparator(5, this);
            TreeMap<String, List<Movement>> sortedMonthMap = new TreeMap(comparator2);
            sortedMonthMap.putAll(monthMap);
            List paginated = new ArrayList();
            // When balances exist, their header and items come first; with none, the list starts
            // at the first month header.
            if (!balances.isEmpty()) {
                paginated.add(new DataMovement.Header("Operazioni in data odierna"));

                ArrayList balanceViewItems = new ArrayList();
                for (Movement m : (List<Movement>) balances) {
                    balanceViewItems.add(new DataMovement.MovementItem(m));
                }
                paginated.addAll(balanceViewItems);
            }

            // Each month adds one Header followed by its items. Example: two balances and three
            // movements in one month give Header, 2 items, Header, 3 items, which is seven
            // entries.
            for (String monthName : sortedMonthMap.keySet()) {
                paginated.add(new DataMovement.Header(monthName));

                List monthMovements = sortedMonthMap.get(monthName);

                ArrayList monthMovementViewCollection = new ArrayList();

                for (Object movement : monthMovements) {
                    monthMovementViewCollection.add(new DataMovement.MovementItem((Movement) movement));
                }

                paginated.addAll(monthMovementViewCollection);
            }

            // An empty result is set as an empty list, not left unchanged.
            this.movementItems.setValue(paginated);
        } catch (Throwable throwable) {
            // sneakyThrow always throws the original Throwable itself; the throw keyword here only
            // marks this path as ending.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sets loading before rebuilding. While either resource is LOADING, the flag becomes true and
     * buildMovementItems returns early, so the shown list stays as it was.
     */
    public final void refresh() {
        Resource movementResult = (Resource) this.movementsResource.getValue();

        Status status = movementResult != null ? movementResult.getStatus() : null;
        Status status3 = Status.LOADING;
        boolean isLoading2 = status == status3;

        // The balance status is checked only when the movements are not loading.
        if (!isLoading2) {
            Resource balanceResult = (Resource) this.balanceResource.getValue();
            Status status5 = balanceResult != null ? balanceResult.getStatus() : null;
            isLoading2 = status5 == status3;
        }

        this.loading.setValue(isLoading2);
        this.buildMovementItems();
    }

    public final void loadMovements() {
        // Launches in viewModelScope with the default start, so the call returns at once and the
        // job is cancelled when the view model is cleared; the search itself is done by
        // SearchMovementsByCategory.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SearchMovementsByCategory(this).invoke(c));
    }

    public final void loadMovementsByDates() {
        // Works like loadMovements but runs SearchMovementsByDates.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SearchMovementsByDates(this).invoke(c));
    }

    /**
     * Applies the filter dialog: reloads the dated movements with the chosen dates, group and
     * category (the amount bounds and flags are applied when the list is rebuilt).
     */
    public final void filterMovements() {
        loadMovementsByDates();
    }

    /** Reloads today's movements with the chosen category. */
    public final void reloadMovements() {
        loadMovements();
    }

    /**
     * The end is the current moment and the start is three calendar months earlier. getTime()
     * returns a new Date on each call, so the later add does not change endDate. Calendar clamps
     * the day when the earlier month is shorter; for example, the 31st moved into a 30-day month
     * gives the 30th.
     */
    public final void setDefaultDateRange() {
        Calendar calendar = Calendar.getInstance();
        this.endDate.setValue(calendar.getTime());
        calendar.add(Calendar.MONTH, -3);
        this.startDate.setValue(calendar.getTime());
    }

    // Rethrows checked exceptions (such as a ParseException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so the unchecked cast has no effect at
        // run time, and the original Throwable, checked or not, is thrown as is.
        throw (T) thrown;
    }
}
