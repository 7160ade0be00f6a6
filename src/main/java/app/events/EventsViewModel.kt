/*
 * Holds a Firebase database reference under projects/smac_eventi and keeps the raw event list and
 * the category, place, period and search-text criteria in LiveData. The init block registers the
 * raw list and each criterion as sources on the mediator, so any change to one of them runs
 * applyFilters. applyFilters reads the current value of every stream and writes a filtered, sorted
 * list to _filteredEvents. Listener registrations are kept in nullable fields, and onCleared
 * detaches them from their child paths. Several public fields are aliases for the same LiveData
 * objects, so a write through any alias reaches the same stream.
 */
package app.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.SingleEventMediatorLiveData
import callbacks.EventsListListener
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.dalbetro.smac_card.fragments.events.EditorFilter
import com.dalbetro.smac_card.fragments.events.Event
import com.dalbetro.smac_card.fragments.events.FiltroCategoriaAssociataM
import comparators.ListComparator
import sorting.ListSortFunction
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EventsViewModel : ViewModel() {
    /**
     * Built from the FirebaseApp named "editor". FirebaseApp.getInstance throws if no app with
     * that name has been initialised, so that app must exist before this ViewModel is created.
     */
    @JvmField
    val database: DatabaseReference = FirebaseDatabase.getInstance(FirebaseApp.getInstance("editor"))
        .getReference().child("projects").child("smac_eventi").getRef()

    /**
     * onCleared removes this listener from eventi/_list. It is only detached if it was attached to
     * that exact path.
     */
    @JvmField
    var eventsRegistration: EventsListListener? = null
    @JvmField
    var filterCategoriesRegistration: FirebaseEventListener? = null
    @JvmField
    var filterPlacesRegistration: FirebaseEventListener? = null

    /**
     * The raw input for applyFilters. While it is null, the filtered output stays null whatever
     * the criteria are.
     */
    @JvmField
    val eventsSource = MutableLiveData<List<Event>?>()
    val _events = MutableLiveData<List<EditorFilter>?>()
    val events: LiveData<List<EditorFilter>?>
        get() = _events
    val _filterChoice = MutableLiveData<List<EditorFilter>?>()
    val filterChoice: LiveData<List<EditorFilter>?>
        get() = _filterChoice
    /**
     * Its five sources are registered in init, and every source callback runs applyFilters.
     */
    @JvmField
    val mediator = SingleEventMediatorLiveData(1)
    val _filteredEvents = MutableLiveData<List<Event>?>()
    val filteredEvents: LiveData<List<Event>?>
        get() = _filteredEvents
    @JvmField
    val dateRange = MutableLiveData<PeriodFilter?>()
    @JvmField
    val categoryFilter = MutableLiveData<EditorFilter?>()
    @JvmField
    val placeFilter = MutableLiveData<EditorFilter?>()
    /**
     * Parses timestamps in UTC. overlapsPeriod then reads the parsed dates through Calendar in the
     * device's default time zone.
     */
    val isoDateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()
    ).apply { timeZone = TimeZone.getTimeZone("UTC") }
    @JvmField
    val searchText = MutableLiveData<String?>()

    // The same streams under the names the Java callers read.
    @JvmField val mutableEvents = _events
    @JvmField val categoryItems = _events
    @JvmField val mutableFilterChoice = _filterChoice
    @JvmField val placeItems = _filterChoice
    @JvmField val eventItems = _filteredEvents
    @JvmField val loadingState = mediator
    /**
     * searchState is the same object as dateRange, so a value set through it acts as the period
     * filter, not as searchText.
     */
    @JvmField val searchState = dateRange
    @JvmField val dateFilter = dateRange
    @JvmField val categoryState = categoryFilter
    @JvmField val placeState = placeFilter

    // True when the day range from startDate to endDate overlaps the chosen period
    fun overlapsPeriod(startDate: Date, endDate: Date, period: PeriodFilter): Boolean {
        // The start is moved to 00:00:00.000 of its day. Together with the end moved to
        // 23:59:59.999, an event whose start and end share a date covers that whole day.
        val startCalendar = Calendar.getInstance()
        startCalendar.time = startDate
        startCalendar.set(Calendar.HOUR_OF_DAY, 0)
        startCalendar.set(Calendar.MINUTE, 0)
        startCalendar.set(Calendar.SECOND, 0)
        startCalendar.set(Calendar.MILLISECOND, 0)
        val start = startCalendar.time
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endDate
        endCalendar.set(Calendar.HOUR_OF_DAY, 23)
        endCalendar.set(Calendar.MINUTE, 59)
        endCalendar.set(Calendar.SECOND, 59)
        endCalendar.set(Calendar.MILLISECOND, 999)
        val end = endCalendar.time
        // The current instant. Tomorrow is the same time of day one day later.
        val calendar = Calendar.getInstance()
        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DAY_OF_YEAR, 1)
        when (period) {
            PeriodFilter.OGGI -> {
                // Inclusive test: true when now lies between the normalised start and end.
                return !calendar.time.before(start) && !calendar.time.after(end)
            }
            PeriodFilter.DOMANI -> {
                return !tomorrow.time.before(start) && !tomorrow.time.after(end)
            }
            PeriodFilter.SETTIMANA -> {
                // Runs from midnight of the locale's first day of the current week to the same
                // midnight 7 days later, and that end is exclusive. With Monday first and today
                // Wednesday, an event ending Sunday at 23:59:59.999 overlaps, while one starting
                // the next Monday does not.
                val weekStart = calendar.clone() as Calendar
                weekStart.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                weekStart.set(Calendar.HOUR_OF_DAY, 0)
                weekStart.set(Calendar.MINUTE, 0)
                weekStart.set(Calendar.SECOND, 0)
                weekStart.set(Calendar.MILLISECOND, 0)
                val weekEnd = calendar.clone() as Calendar
                weekEnd.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                weekEnd.add(Calendar.DAY_OF_YEAR, 7)
                weekEnd.set(Calendar.HOUR_OF_DAY, 0)
                weekEnd.set(Calendar.MINUTE, 0)
                weekEnd.set(Calendar.SECOND, 0)
                weekEnd.set(Calendar.MILLISECOND, 0)
                val weekRange = weekStart.time to weekEnd.time
                // A strict overlap test. An event that ends exactly at weekStart, or starts
                // exactly at weekEnd, is left out.
                return start.before(weekRange.second) && end.after(weekRange.first)
            }
            PeriodFilter.MESE -> {
                val monthStart = calendar.clone() as Calendar
                monthStart.set(Calendar.DAY_OF_MONTH, 1)
                monthStart.set(Calendar.HOUR_OF_DAY, 0)
                monthStart.set(Calendar.MINUTE, 0)
                monthStart.set(Calendar.SECOND, 0)
                monthStart.set(Calendar.MILLISECOND, 0)
                val monthEnd = calendar.clone() as Calendar
                // The month is added before the day is set to 1. Starting from the 31st, the add
                // first clamps to the last day of the next month, and setting the day then still
                // gives the first day of that next month.
                monthEnd.add(Calendar.MONTH, 1)
                monthEnd.set(Calendar.DAY_OF_MONTH, 1)
                monthEnd.set(Calendar.HOUR_OF_DAY, 0)
                monthEnd.set(Calendar.MINUTE, 0)
                monthEnd.set(Calendar.SECOND, 0)
                monthEnd.set(Calendar.MILLISECOND, 0)
                val monthRange = monthStart.time to monthEnd.time
                return start.before(monthRange.second) && end.after(monthRange.first)
            }
        }
    }

    /**
     * Returns true when firstDate's calendar day is strictly later than secondDate's. Year, then
     * month, then day of month are compared in the default time zone. Two dates on the same day
     * return false.
     */
    fun isDayBefore(firstDate: Date, secondDate: Date): Boolean {
        val firstCalendar = Calendar.getInstance()
        firstCalendar.time = firstDate
        val secondCalendar = Calendar.getInstance()
        secondCalendar.time = secondDate
        return firstCalendar.get(Calendar.YEAR) > secondCalendar.get(Calendar.YEAR)
                || firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
                && firstCalendar.get(Calendar.MONTH) > secondCalendar.get(Calendar.MONTH)
                || firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
                && firstCalendar.get(Calendar.MONTH) == secondCalendar.get(Calendar.MONTH)
                && firstCalendar.get(Calendar.DAY_OF_MONTH) > secondCalendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * The value passed to each callback is ignored, because applyFilters reads every stream
     * itself. Changing three criteria one after another therefore runs three full passes.
     */
    init {
        mediator.addSource(eventsSource) { events ->
            applyFilters()
        }
        mediator.addSource(dateRange) { period ->
            applyFilters()
        }
        mediator.addSource(categoryFilter) { filter ->
            applyFilters()
        }
        mediator.addSource(placeFilter) { filter ->
            applyFilters()
        }
        mediator.addSource(searchText) { text ->
            applyFilters()
        }
    }

    /**
     * A field that is still null is skipped. Each listener is removed from the path matching its
     * kind.
     */
    override fun onCleared() {
        val eventsRegistration = this.eventsRegistration
        eventsRegistration?.let {
            database.child("eventi").child("_list").getRef().removeEventListener(it)
        }
        val filterCategoriesRegistration = this.filterCategoriesRegistration
        filterCategoriesRegistration?.let {
            database.child("filtro_categorie_evento").child("_list").getRef().removeEventListener(it)
        }
        val filterPlacesRegistration = this.filterPlacesRegistration
        filterPlacesRegistration?.let {
            database.child("filtro_luoghi_evento").child("_list").getRef().removeEventListener(it)
        }
    }

    /**
     * The steps run in this order: category, then period, then place, then search, and finally
     * sort. A null criterion skips its step. An empty list stays empty through every step.
     */
    fun applyFilters() {
        val dateFormat = isoDateFormat
        var events = eventsSource.value
        val category = categoryFilter.value
        if (category != null) {
            // An event is kept only if its list of linked categories has an entry whose _linkedId
            // equals the chosen category's _id. Events with no such list are dropped.
            events = events?.filter { event ->
                event.filtro_categorie_evento_associate?.list?.
                find { (it as FiltroCategoriaAssociataM)._linkedId == category._id } != null
            }
        }
        val period = dateRange.value
        if (period != null) {
            events = events?.filter scope@ { event ->
                // "scrivi" stands for a date that has not been filled in
                if (event.data_a?.value.isNullOrEmpty()
                    || event.data_a?.value?.lowercase() == "scrivi"
                ) {
                    return@scope false
                }
                try {
                    val endDate = dateFormat.parse(event.data_a!!.value!!)
                        ?: return@scope false
                    // When the start date is missing, the end date is used instead, so the event
                    // is treated as lasting a single day.
                    val startDate = if (event.data_da?.value.isNullOrEmpty()
                        || event.data_da?.value?.lowercase() == "scrivi"
                    ) {
                        endDate
                    } else {
                        dateFormat.parse(event.data_da!!.value!!)
                            ?: return@scope false
                    }
                    return@scope overlapsPeriod(startDate, endDate, period)
                } catch (e: ParseException) {
                    return@scope false
                }
            }
        }
        val place = placeFilter.value
        if (place != null) {
            // Uses the same _linkedId match as the category step, applied to the linked places
            // list.
            events = events?.filter { event ->
                event.filtro_luoghi_evento_associati?.list?.
                find { (it as FiltroCategoriaAssociataM)._linkedId == place._id } != null
            }
        }
        // The search is a case-insensitive substring match against four text fields. A field that
        // is null never matches.
        val search = searchText.value?.lowercase()
        if (search != null) {
            events = events?.filter { event ->
                return@filter event.description?.value?.lowercase()?.contains(search) == true
                        || event.sottotitolo?.value?.lowercase()?.contains(search) == true
                        || event.descrizione_estesa?.value?.lowercase()?.contains(search) == true
                        || event.info_brevi_evento?.value?.lowercase()?.contains(search) == true
            }
        }
        val comparator = ListComparator(6)
        // Sorting runs after all the filters, so it only orders the events that remain.
        val sortFunction = ListSortFunction(comparator, this)
        events = events?.sortedWith(sortFunction)
        // LiveData.setValue must be called on the main thread, so every source change that
        // triggers this pass has to arrive there.
        _filteredEvents.value = events
    }
}
