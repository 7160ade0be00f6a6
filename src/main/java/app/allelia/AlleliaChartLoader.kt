/*
 * Builds pie chart data, one slice per deducibility sized by its importo and labelled by its
 * gruppo, and passes it to the fragment on the main thread.
 */
package app.allelia

import android.graphics.Color
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.dalbetro.smac_card.fragments.allelia.AlleliaFragment
import com.dalbetro.smac_card.network.response.Deducibility
import com.dalbetro.smac_card.network.response.DeducibilityType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AlleliaChartLoader(deducibilities: List<Deducibility>, fragment: AlleliaFragment) {
    // Colours are mapped from the same list in the same order as the entries, so each slice gets
    // the colour of its own type.
    val colors = deducibilities.map { DeducibilityType.fromId(it.id).color }
    val entries = deducibilities.map { PieEntry(it.importo, it.gruppo) }
    val dataSet = PieDataSet(entries, "").apply {
        setColors(colors)
        setValueTextColor(Color.WHITE)
        valueTextSize = 14f
        sliceSpace = 0f
        // Slice values are shown with two decimal places.
        setValueFormatter(DefaultValueFormatter(2))
    }
    val data = PieData(dataSet)

    // The chart views may only be touched on the main thread
    withContext(Dispatchers.Main) {
        fragment.showChart(dataSet, data)
    }
}
