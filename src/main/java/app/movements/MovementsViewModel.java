package app.movements;

import androidx.lifecycle.D_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.W_2;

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
import app.products.ProductTypeCompanion;
import app.sort.SortComparator;
import app.ui.ResourceCallback;
import app.ui.callbacks.FunctionWrapper;

/**
 * Builds the displayed movement list from two sources, movementsResource and balanceResource. Type
 * flags, search text and amount bounds are applied to both in the same way.
 */
public final class MovementsViewModel extends W_2 {
    public final F_2 liveData;
    public final ResourceCallback movementsMediator;
    public final F_2 movementsResource;
    public final F_2 balanceResource;
    public final F_2 loading;
    public final F_2 searchQuery;
    public final F_2 groupedMovements;
    public final F_2 groupedMovementsLive;
    public final F_2 errorMessage;
    public final F_2 pageState;
    public final F_2 pageStateLive;
    public final F_2 startDate;
    public final F_2 startDateLive;
    public final F_2 endDate;
    public final F_2 endDateLive;
    public final F_2 fiscalFilter;
    public final F_2 fiscalFilterLive;
    public final F_2 rechargeFilter;
    public final F_2 rechargeFilterLive;
    public final F_2 expenseFilter;
    public final F_2 expenseFilterLive;
    public final F_2 p2pFilter;
    public final F_2 p2pFilterLive;
    public final F_2 minAmount;
    public final F_2 minAmountLive;
    public final F_2 maxAmount;
    public final F_2 maxAmountLive;
    public final SimpleDateFormat timestampFormat;
    public final SimpleDateFormat dayFormat;
    public final SimpleDateFormat monthFormat;
    public final F_2 movementItems;

    public MovementsViewModel() {

        this.liveData = new F_2();
        this.loading = new F_2(Boolean.FALSE);
        this.movementsMediator = new ResourceCallback(1);
        this.movementsResource = new F_2();
        this.searchQuery = new F_2();
        this.balanceResource = new F_2();
        // Each filter, date, amount and page-state field shares one object with its ...Live twin,
        // so a write through either name is seen through the other.
        F_2 liveData2 = new F_2(Boolean.FALSE);
        this.fiscalFilter = liveData2;
        this.fiscalFilterLive = liveData2;
        F_2 liveData3 = new F_2(Boolean.FALSE);
        this.rechargeFilter = liveData3;
        this.rechargeFilterLive = liveData3;
        F_2 liveData4 = new F_2(Boolean.FALSE);
        this.expenseFilter = liveData4;
        this.expenseFilterLive = liveData4;
        F_2 liveData5 = new F_2(Boolean.FALSE);
        this.p2pFilter = liveData5;
        this.p2pFilterLive = liveData5;
        F_2 liveData6 = new F_2();
        this.startDate = liveData6;
        this.startDateLive = liveData6;
        F_2 liveData7 = new F_2();
        this.endDate = liveData7;
        this.endDateLive = liveData7;
        F_2 liveData8 = new F_2();
        this.maxAmount = liveData8;
        this.maxAmountLive = liveData8;
        F_2 liveData9 = new F_2();
        this.minAmount = liveData9;
        this.minAmountLive = liveData9;
        // These formats use the device locale read here, so month headers keep that language.
        // SimpleDateFormat is not thread-safe, so these shared instances expect buildMovementItems
        // to run on one thread at a time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        this.monthFormat = simpleDateFormat;
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        this.timestampFormat = simpleDateFormat2;
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        this.dayFormat = simpleDateFormat3;
        F_2 liveData10 = new F_2();
        this.pageState = liveData10;
        this.pageStateLive = liveData10;
        F_2 liveData11 = new F_2();
        this.errorMessage = liveData11;
        F_2 liveData12 = new F_2();
        this.groupedMovements = liveData12;
        this.groupedMovementsLive = liveData12;
        F_2 liveData13 = new F_2();
        this.movementItems = liveData13;
        // Both resources are paired with a RefreshAction. Modes 0 and 1 behave the same, so
        // whichever source triggers, the result is a full refresh.
        ResourceCallback resourceCallback = this.movementsMediator;
        RefreshAction movementsRefresh = new RefreshAction(this, 0);
        resourceCallback.l(this.movementsResource, new FunctionWrapper(movementsRefresh, 20));
        ResourceCallback resourceCallback2 = this.movementsMediator;
        RefreshAction balanceRefresh = new RefreshAction(this, 1);
        resourceCallback2.l(this.balanceResource, new FunctionWrapper(balanceRefresh, 20));
    }

    /**
     * Recomputes movementItems. The steps run in a fixed order: type flags, search, max bound, min
     * bound, then month grouping. Each step narrows the movements and the balances alike.
     */
    public final void buildMovementItems() {
        try {
            D_2 movementsLiveData = this.movementsResource;
            Resource movementResult = (Resource) movementsLiveData.d();
            D_2 balanceLiveData = this.balanceResource;
            Resource balanceResult = (Resource) balanceLiveData.d();

            // Both sources must have finished loading, successfully or not
            Resource movementStatusResult = (Resource) movementsLiveData.d();
            Status movementStatus = movementStatusResult != null ? movementStatusResult.getStatus() : null;
            // A null or LOADING status on either source returns here without publishing, so the
            // previous list stays in place.
            if (movementStatus != Status.SUCCESS && movementStatus != Status.ERROR) {
                return;
            }
            Resource balanceStatusResult = (Resource) balanceLiveData.d();
            Status balanceStatus = balanceStatusResult != null ? balanceStatusResult.getStatus() : null;
            if (balanceStatus != Status.SUCCESS && balanceStatus != Status.ERROR) {
                return;
            }

            // A flag with no value counts as off.
            Boolean fiscalValue = (Boolean) this.fiscalFilter.d();
            boolean filterFiscal = fiscalValue != null ? fiscalValue : false;
            Boolean rechargeValue = (Boolean) this.rechargeFilter.d();
            boolean filterRecharge = rechargeValue != null ? rechargeValue : false;
            Boolean expenseValue = (Boolean) this.expenseFilter.d();
            boolean filterExpense = expenseValue != null ? expenseValue : false;
            Boolean transferValue = (Boolean) this.p2pFilter.d();
            boolean filterTransfer = transferValue != null ? transferValue : false;

            Iterable emptyList = R6.s_2.X;
            Iterable movements;
            // A missing resource or missing data counts as no items, so one failed source still
            // lets the other be shown.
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
            // Balances are sorted once here. Every later step keeps their relative order, so this
            // is the order of the "today" section.
            List balances = R6.j_2.z(rawBalances, new SortComparator(13));

            // Only the listed filter combinations keep items; any other combination keeps none
            if (filterFiscal || filterRecharge || filterExpense || filterTransfer) {
                // With any flag on, items with a null product type are always dropped.
                ArrayList filteredCollection = new ArrayList();
                for (Object movementItem : movements) {
                    String tipo = ((Movement) movementItem).getTipoProdotto();
                    if (tipo == null) {
                        continue;
                    }
                    // Kept types per combination: fiscal alone gives FISCALE; recharge alone gives
                    // RICARICA or SPESA; expense alone gives SPESA or SPESA_FISCALE; fiscal with
                    // expense gives SPESA_FISCALE; recharge with expense gives SPESA; transfer
                    // alone gives P2P.
                    if (filterFiscal && !filterRecharge && !filterExpense && !filterTransfer) {
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.FISCALE) {
                            continue;
                        }
                    } else if (!filterFiscal && filterRecharge && !filterExpense && !filterTransfer) {
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.RICARICA
                                && ProductTypeCompanion.fromValue(tipo) != ProductType.SPESA) {
                            continue;
                        }
                    } else if (!filterFiscal && !filterRecharge && filterExpense && !filterTransfer) {
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.SPESA
                                && ProductTypeCompanion.fromValue(tipo) != ProductType.SPESA_FISCALE) {
                            continue;
                        }
                    } else if (filterFiscal && !filterRecharge && filterExpense && !filterTransfer) {
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.SPESA_FISCALE) {
                            continue;
                        }
                    } else if (!filterFiscal && filterRecharge && filterExpense && !filterTransfer) {
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.SPESA) {
                            continue;
                        }
                    } else if (!filterFiscal && !filterRecharge && !filterExpense && filterTransfer) {
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.P2P) {
                            continue;
                        }
                    } else {
                        // Every combination not matched above ends here. Only fiscal with recharge
                        // passes, and it keeps RICARICA. Three flags, or transfer with any other
                        // flag, drop every item.
                        if (!filterFiscal || !filterRecharge || filterExpense || filterTransfer) {
                            continue;
                        }
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.RICARICA) {
                            continue;
                        }
                    }
                    filteredCollection.add(movementItem);
                }

                // Same rules as the movements loop. The two loops must stay in step, or the
                // "today" section and the month sections would filter differently.
                ArrayList filteredCollection2 = new ArrayList();
                for (Object balanceItem : balances) {
                    String tipo = ((Movement) balanceItem).getTipoProdotto();
                    if (tipo == null) {
                        continue;
                    }
                    if (filterFiscal && !filterRecharge && !filterExpense && !filterTransfer) {
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.FISCALE) {
                            continue;
                        }
                    } else if (!filterFiscal && filterRecharge && !filterExpense && !filterTransfer) {
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.RICARICA
                                && ProductTypeCompanion.fromValue(tipo) != ProductType.SPESA) {
                            continue;
                        }
                    } else if (!filterFiscal && !filterRecharge && filterExpense && !filterTransfer) {
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.SPESA
                                && ProductTypeCompanion.fromValue(tipo) != ProductType.SPESA_FISCALE) {
                            continue;
                        }
                    } else if (filterFiscal && !filterRecharge && filterExpense && !filterTransfer) {
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.SPESA_FISCALE) {
                            continue;
                        }
                    } else if (!filterFiscal && filterRecharge && filterExpense && !filterTransfer) {
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.SPESA) {
                            continue;
                        }
                    } else if (!filterFiscal && !filterRecharge && !filterExpense && filterTransfer) {
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.P2P) {
                            continue;
                        }
                    } else {
                        if (!filterFiscal || !filterRecharge || filterExpense || filterTransfer) {
                            continue;
                        }
                        if (ProductTypeCompanion.fromValue(tipo) != ProductType.RICARICA) {
                            continue;
                        }
                    }
                    filteredCollection2.add(balanceItem);
                }
                balances = filteredCollection2;
                movements = filteredCollection;
            }

            // A null query skips text search. Both sides are lowercased with Locale.ROOT, so the
            // match ignores case without locale-specific rules such as the Turkish dotless i.
            String searchQuery = (String) this.searchQuery.d();
            if (searchQuery != null) {
                String query = searchQuery.toLowerCase(Locale.ROOT);
                ArrayList filteredItems = new ArrayList();
                for (Object movement : movements) {
                    Movement item = (Movement) movement;
                    String op = item.getOperazione();
                    boolean matchesOperation = false;
                    if (op != null) {
                        String lowerOp = op.toLowerCase(Locale.ROOT);
                        matchesOperation = l7.h_2.n(lowerOp, query);
                    }

                    // An item is kept on the first field that matches, checked in this order:
                    // operation, shop sign, amount text, then amount text against the query passed
                    // through l7.p_2.j with "." and ",". A null field fails its own check only.
                    boolean matchesOperationFlag;
                    if (!matchesOperation) {
                        String shop = item.getInsegna();
                        boolean matchesShop = false;
                        if (shop != null) {
                            String lowerShop = shop.toLowerCase(Locale.ROOT);
                            matchesShop = l7.h_2.n(lowerShop, query);
                        }

                        if (!matchesShop) {
                            Object amountObj = item.getImportoTotale();
                            boolean matchesAmount = false;
                            if (amountObj != null) {
                                String amountStr = amountObj.toString();
                                if (amountStr != null) {
                                    String lowerAmount = amountStr.toLowerCase(Locale.ROOT);
                                    matchesAmount = l7.h_2.n(lowerAmount, query);
                                }
                            }

                            if (!matchesAmount) {
                                Object amountObj2 = item.getImportoTotale();
                                boolean matchesAmountWithComma = false;
                                if (amountObj2 != null) {
                                    String amountStr = amountObj2.toString();
                                    if (amountStr != null) {
                                        String lowerAmount = amountStr.toLowerCase(Locale.ROOT);
                                        matchesAmountWithComma = l7.h_2.n(lowerAmount, l7.p_2.j(query, ".", ","));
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

                // Balances go through the identical search chain.
                ArrayList filteredBalances = new ArrayList();
                for (Object balance : balances) {
                    Movement item = (Movement) balance;
                    String op = item.getOperazione();
                    boolean matchesOperation = false;
                    if (op != null) {
                        String lowerOp = op.toLowerCase(Locale.ROOT);
                        matchesOperation = l7.h_2.n(lowerOp, query);
                    }

                    boolean matchesOperationFlag;
                    if (!matchesOperation) {
                        String shop = item.getInsegna();
                        boolean matchesShop = false;
                        if (shop != null) {
                            String lowerShop = shop.toLowerCase(Locale.ROOT);
                            matchesShop = l7.h_2.n(lowerShop, query);
                        }

                        if (!matchesShop) {
                            Object amountObj = item.getImportoTotale();
                            boolean matchesAmount = false;
                            if (amountObj != null) {
                                String amountStr = amountObj.toString();
                                if (amountStr != null) {
                                    String lowerAmount = amountStr.toLowerCase(Locale.ROOT);
                                    matchesAmount = l7.h_2.n(lowerAmount, query);
                                }
                            }

                            if (!matchesAmount) {
                                Object amountObj2 = item.getImportoTotale();
                                boolean matchesAmountWithComma = false;
                                if (amountObj2 != null) {
                                    String amountStr = amountObj2.toString();
                                    if (amountStr != null) {
                                        String lowerAmount = amountStr.toLowerCase(Locale.ROOT);
                                        matchesAmountWithComma = l7.h_2.n(lowerAmount, l7.p_2.j(query, ".", ","));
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
            // whose l7.n_2.e result is null, is dropped. Both bounds are inclusive.
            D_2 maxAmountLiveData = this.maxAmountLive;
            Number maxAmountValue = (Number) maxAmountLiveData.d();
            if (maxAmountValue != null) {
                ArrayList filteredItems = new ArrayList();
                for (Object movement : movements) {
                    Movement item = (Movement) movement;
                    Object amountObj = item.getImportoTotale();

                    boolean isBelowAmount = false;
                    if (amountObj != null) {
                        String amountStr = amountObj.toString();
                        if (amountStr != null) {
                            Number parsedAmount = l7.n_2.e(amountStr);
                            // Amounts are compared as float, so values past float precision round:
                            // 16777217 and 16777216 compare equal.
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
                            Number parsedAmount = l7.n_2.e(amountStr);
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

            // The min bound runs on lists the max bound has already narrowed. If min is above max,
            // both lists end empty.
            D_2 minAmountLiveData = this.minAmountLive;
            Number minAmountValue = (Number) minAmountLiveData.d();
            if (minAmountValue != null) {
                ArrayList filteredItems = new ArrayList();
                for (Object movement : movements) {
                    Movement item = (Movement) movement;
                    Object amountObj = item.getImportoTotale();

                    boolean isAboveAmount = false;
                    if (amountObj != null) {
                        String amountStr = amountObj.toString();
                        if (amountStr != null) {
                            Number parsedAmount = l7.n_2.e(amountStr);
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
                            Number parsedAmount = l7.n_2.e(amountStr);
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

            // The LinkedHashMap collects months in first-seen order. The TreeMap below replaces
            // that order.
            Map monthMap = new LinkedHashMap();
            for (Object movement : movements) {
                String dateStr = ((Movement) movement).getOrario();

                String monthHeader;
                // A null orario, like a header that comes out null, goes to the single "Data
                // sconosciuta" section.
                if (dateStr != null) {
                    // The start of a non-null orario must match "yyyy-MM-dd HH:mm:ss", or parse
                    // throws ParseException. That aborts the whole build, and movementItems keeps
                    // its last value.
                    Date date = this.timestampFormat.parse(dateStr);
                    // Text in "yyyy-MM-dd HH:mm:ss" becomes a "MMMM yyyy" header, such as the
                    // month's full name plus the year. Every movement of one calendar month
                    // therefore shares one key.
                    monthHeader = date != null ? this.monthFormat.format(date) : null;
                    if (monthHeader == null) {
                        monthHeader = "Data sconosciuta";
                    }
                } else {
                    monthHeader = "Data sconosciuta";
                }

                Object monthBucket = monthMap.get(monthHeader);

                if (monthBucket == null) {
                    monthBucket = new ArrayList();
                    monthMap.put(monthHeader, monthBucket);
                }

                ((List) monthBucket).add(movement);
            }

            DateDescComparator comparator2 = new DateDescComparator(5, this);
            // Section order comes from DateDescComparator. TreeMap treats keys that compare as 0
            // as one key, and putAll then keeps only the last list. The comparator must therefore
            // never tie two distinct headers.
            TreeMap<String, List<Movement>> sortedMonthMap = new TreeMap(comparator2);
            sortedMonthMap.putAll(monthMap);
            List paginated = new ArrayList();
            // Balances form a leading section under "Operazioni in data odierna". It appears only
            // when non-empty and is not split by month.
            if (!balances.isEmpty()) {
                paginated.add(new DataMovement.Header("Operazioni in data odierna"));

                ArrayList balanceViewItems = new ArrayList();
                for (Movement m : (List<Movement>) balances) {
                    balanceViewItems.add(new DataMovement.MovementItem(m));
                }
                paginated.addAll(balanceViewItems);
            }

            // One Header precedes each month's MovementItems. Within a month, movements keep their
            // arrival order.
            for (String monthName : sortedMonthMap.keySet()) {
                paginated.add(new DataMovement.Header(monthName));

                List monthMovements = sortedMonthMap.get(monthName);

                ArrayList monthMovementViewCollection = new ArrayList();

                for (Object movement : monthMovements) {
                    monthMovementViewCollection.add(new DataMovement.MovementItem((Movement) movement));
                }

                paginated.addAll(monthMovementViewCollection);
            }

            // The list is published in one call, only after every step has finished.
            this.movementItems.j(paginated);
        } catch (Throwable throwable) {
            // Checked exceptions such as ParseException pass through unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * loading is true while either resource reports LOADING. The rebuild is always called, but it
     * returns early in that state, so the old list stays visible under the loading flag.
     */
    public final void refresh() {
        Resource movementResult = (Resource) this.movementsResource.d();

        Status status = movementResult != null ? movementResult.getStatus() : null;
        Status status3 = Status.LOADING;
        boolean isLoading2 = status == status3;

        if (!isLoading2) {
            Resource balanceResult = (Resource) this.balanceResource.d();
            Status status5 = balanceResult != null ? balanceResult.getStatus() : null;
            isLoading2 = status5 == status3;
        }

        this.loading.j(isLoading2);
        this.buildMovementItems();
    }

    public final void loadMovements() {
        n7.x_2.i(Q_2.g(this), null, new SearchMovementsByCategory(this, null), 3);
    }

    public final void loadProducts() {
        n7.x_2.i(Q_2.g(this), null, new SearchMovementsByDates(this, null), 3);
    }

    /**
     * End is now and start is three calendar months earlier. endDate is taken before the calendar
     * moves back. Calendar.add clamps the day, so starting from the 31st and landing in a 30-day
     * month gives the 30th.
     */
    public final void setDefaultDateRange() {
        Calendar calendar = Calendar.getInstance();
        this.endDate.j(calendar.getTime());
        calendar.add(Calendar.MONTH, -3);
        this.startDate.j(calendar.getTime());
    }

    // Rethrows checked exceptions (such as a ParseException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
