/*
 * Shows a patient's vital-sign statistics for a chosen date range as four MPAndroidChart line
 * charts: SpO2, blood pressure, glucose and weight. onViewCreated fills the range label, wires the
 * filter button, then subscribes to the view model, which hands each reading list to its own setup
 * method. Each setup method hides its section when the list is empty. Otherwise it shows alert
 * counts, places readings at one x position per calendar day (the epoch day) across
 * viewModel.start..end, pads the y range and sets fixed axis labels. Tapping a point passes the
 * LocalDate stored on that entry to onClickMeasure, which loads that day's data and opens a
 * dialog.
 */
package com.belrebex.wehealthnew.views.patient.vitals.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentStatisticsBinding
import com.belrebex.wehealthnew.repository.models.statistic.BloodGlucoseMonitor
import com.belrebex.wehealthnew.repository.models.statistic.BloodPressure
import com.belrebex.wehealthnew.repository.models.statistic.PulseOximeter
import com.belrebex.wehealthnew.repository.models.statistic.Scale
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.views.patient.vitals.statistics.select_date.SelectDateDialog
import com.belrebex.wehealthnew.views.patient.vitals.statistics.show_day.ShowDayDataDialog
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.koin.android.viewmodel.ext.android.viewModel

class StatisticsFragment : Fragment() {
    /**
     * Supplied by Koin and holds the selected range (start/end), which every chart build reads
     * again, so charts always follow the view model's current dates.
     */
    private val viewModel by viewModel<StatisticsViewModel>()

    private lateinit var binding: FragmentStatisticsBinding
    /**
     * Used both for the range label and for the date handed to the day dialog, so both read as
     * e.g. 03/05/2024.
     */
    private val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)
    /**
     * Pattern "#" rounds point values to whole numbers, e.g. 97.6 becomes "98".
     */
    private val df = DecimalFormat("#")

    /**
     * Pinned to Locale.US with '.' as separator so y labels read "90.8" on devices whose locale
     * uses a comma; "#.#" keeps at most one decimal and drops a trailing zero, e.g. 88.0 becomes
     * "88".
     */
    private val yLabelsFormatter = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US).apply { decimalSeparator = '.' })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent=false because the fragment framework attaches the returned
        // root itself.
        binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs before setupObservables so the range label shows the view model's dates
        // before any chart data arrives.
        setupViews()
        setupObservables()
    }

    private fun setupViews() {
        setDate()
        // The dialog opens with the current range; on save both dates are forced non-null and
        // pushed into the view model before the label is refreshed, so setDate reads the new
        // values.
        binding.filter.setOnClickListener {
            val start = viewModel.start
            val end = viewModel.end
            SelectDateDialog(
                start,
                end,
                it.context,
                patientId = null, onSave = { selection ->
                    viewModel.setDates(selection.startDate!!, selection.endDate!!)
                    setDate()
                }).show()
        }
    }

    /**
     * Reads start and end straight from the view model, so it must be called again after every
     * setDates for the label to stay in step.
     */
    private fun setDate() {
        binding.selectionDate.text =
            "${viewModel.start.format(formatter)} - ${viewModel.end.format(formatter)}"
    }


    /**
     * Each vital type has its own callback and chart, so one empty or failing type does not touch
     * the others; tying them to viewLifecycleOwner keeps the updates within the view's lifetime.
     */
    private fun setupObservables() {
        viewModel.observeStatistic(
            owner = viewLifecycleOwner,
            pulseOximeter = { setupPulseOximeter(it) },
            bloodPressure = { setupBloodPressure(it) },
            glucose = { setupGlucose(it) },
            weight = { setupScale(it) },
            onError = { showError(it) }
        )
    }

    /**
     * Builds the SpO2 chart. Readings are grouped by the calendar day of createdAt in the device
     * time zone, and each reading becomes one point at that day's epoch-day x, carrying the day as
     * its payload for tap handling.
     */
    private fun setupPulseOximeter(data: List<PulseOximeter>) {
        // An empty list hides the whole section and returns early; the minBy/maxBy calls further
        // down depend on this guard.
        if (data.isEmpty()) {
            binding.spo2Layout.setVisible(false)
            return
        } else {
            binding.spo2Layout.setVisible(true)
        }

        // Only readings whose alert is exactly true or exactly false are counted, so the two
        // figures need not add up to data.size.
        val alertCount = data.filter { it.alert == true }.count()
        val notAlertCount = data.filter { it.alert == false }.count()
        binding.spo2AlertCount.text = alertCount.toString()
        binding.spo2NotAlertCount.text = notAlertCount.toString()

        val values = mutableListOf<Entry>()
        val offsets = mutableListOf<Float>()
        // Walks day by day from start to end inclusive; offsets collects one x position per day
        // plus a padding slot before and after.
        var item = viewModel.start

        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_indicator_spo2, null)
        // Padding slot one day before start. For a range of 1 to 3 Jan the offsets end up as [31
        // Dec, 1, 2, 3, 4 Jan] as epoch days, 5 in all.
        offsets.add(item.toEpochDay().toFloat() - 1)
        while (item <= viewModel.end) {
            // Per-iteration copy of the day, used both to match readings and as the entry payload
            // that onValueSelected later casts back to LocalDate.
            val localItem = item

            // The reading's timestamp is turned into a local date and compared with the loop day
            // by dayOfYear.
            val subSpo2 = data.filter {
                it.createdAt.toInstant().atZone(
                    ZoneId.systemDefault()
                ).toLocalDate().dayOfYear == localItem.dayOfYear
            }
            val entries = subSpo2.map {
                Entry(
                    localItem.toEpochDay().toFloat(),
                    it.oxygen.toFloat(),
                    drawable,
                    localItem
                )
            }
            // Entries are appended day by day, so values stays sorted by x; the x-axis bounds
            // below take the first and last entries as the earliest and latest days with readings.
            values.addAll(entries)
            offsets.add(item.toEpochDay().toFloat())
            item = item.plusDays(1)
        }
        // Padding slot for the day after end (item is already end + 1 here).
        offsets.add(item.toEpochDay().toFloat())
        val minOxygen = data.minBy { it.oxygen }.oxygen.toFloat()
        val maxOxygen = data.maxBy { it.oxygen }.oxygen.toFloat()
        // With more than three readings and some spread, a fifth of the range is added on each
        // side; otherwise a fixed 10 is used. Example: 5 readings from 90 to 100 give delta 2 and
        // an axis of 88..102.
        val delta = if (data.size > 3 && maxOxygen > minOxygen) {
            (maxOxygen - minOxygen) / 5
        } else {
            10f
        }

        val set1 = LineDataSet(values, "")
        set1.color = ResourcesCompat.getColor(resources, R.color.spo2_color, null)

        set1.lineWidth = 3f
        set1.circleRadius = 4f

        set1.setDrawValues(false)
        set1.setDrawVerticalHighlightIndicator(false)
        // Point values are rounded with df; setDrawValues(false) above means they are not drawn on
        // the chart.
        set1.valueFormatter = IValueFormatter { value, _, _, _ -> df.format(value) }

        // Cubic Bezier smooths the line between points; several readings on one day share an x and
        // stack vertically.
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER

        val min = minOxygen-delta
        val max = maxOxygen+delta
        binding.spo2Chart.axisLeft.let {
            it.isEnabled = true
            it.setDrawGridLines(false)
            it.axisLineColor =
                ResourcesCompat.getColor(resources, R.color.chart_lines_color, null)

            // The left axis gets the padded bounds so that the label positions set below cover the
            // whole axis.
            it.axisMinimum = min
            it.axisMaximum = max

            val count = 5
            // Five equal steps. For 88..102 the step is 2.8, giving labels at 88, 90.8, 93.6,
            // 96.4, 99.2 and, if float addition does not overshoot, 102.
            val step = (max - min) / count

            // This local values holds y-label positions and shadows the entry list only inside
            // this let block.
            val values = mutableListOf<Float>()
            var start = min
            while (start <= max) {
                values.add(start)
                start += step
            }
            it.setShowSpecificLabelPositions(true)
            it.setSpecificLabelPositions(values.toFloatArray())
            it.valueFormatter = IAxisValueFormatter { value, axis -> yLabelsFormatter.format(value) }

            val ruler = binding.spo2Chart.rendererLeftYAxis.paintAxisLabels
            // Takes the character count of the longest formatted label, writes that count followed
            // by a space, and measures that text with the axis label paint; the pixel width is
            // converted to dp for the axis xOffset.
            val lengthStr = "${values.maxOf { yLabelsFormatter.format(it).length }} "

            it.xOffset = Utils.convertPixelsToDp(ruler.measureText(lengthStr))

        }
        // The right axis is hidden but gets the same bounds, keeping both axes on one scale.
        binding.spo2Chart.axisRight.let {
            it.isEnabled = false
            it.axisMinimum = min
            it.axisMaximum = max
        }

        // From here on data means the chart's LineData, shadowing the reading list parameter.
        val data = LineData(set1)

        binding.spo2Chart.apply {
            legend.isEnabled = false
            description.isEnabled = false
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                // Outside the let block values is again the entry list; one day of margin on each
                // side keeps the first and last points off the chart edge.
                axisMinimum = values.first().x - 1
                axisMaximum = values.last().x + 1
                setDrawAxisLine(true)
                setDrawGridLines(false)
                axisLineColor =
                    ResourcesCompat.getColor(this@StatisticsFragment.resources, R.color.chart_lines_color, null)
                setShowSpecificLabelPositions(true)
                // Thins x labels by offset count. 10 days give 12 offsets, so every day is
                // labelled; 20 days give 22, so every 2nd; 45 days give 47, so every 3rd (47 / 15,
                // integer division).
                val labelsCount = when {
                    offsets.size <= 15 -> 1
                    16 <= offsets.size && offsets.size < 30 -> 2
                    else -> (offsets.size / 15)
                }
                // Keeps offsets at indexes divisible by labelsCount, always including the padding
                // slot before start at index 0.
                val labels = offsets.filterIndexed { i, t -> i % labelsCount == 0 }.toTypedArray()
                setSpecificLabelPositions(labels.toFloatArray())
                // x values are epoch days, so each label is turned back into a date and shown as
                // day of month only, e.g. "15".
                valueFormatter = IAxisValueFormatter { value, axis ->
                    LocalDate.ofEpochDay(value.toLong()).dayOfMonth.toString()
                }
            }

            this.data = data
            // Clears any highlight left over from earlier chart data.
            highlightValues(null)

            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                // Only entries whose payload is a LocalDate open the day dialog; every entry built
                // above carries one.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    (e?.data as? LocalDate)?.let {
                        onClickMeasure(it)
                    }
                }

                override fun onNothingSelected() {

                }
            })

            // Drag does not move the highlight and zoom is disabled, so the day layout stays as
            // built; invalidate redraws with the new data.
            setHighlightPerDragEnabled(false)
            setScaleEnabled(false)
            invalidate()
        }
    }

    /**
     * Builds the blood pressure chart with two lines from the same readings: systolic with set1
     * and the ic_indicator_bp icon, diastolic with set2 and the ic_indicator_bp_die icon.
     */
    private fun setupBloodPressure(data: List<BloodPressure>) {
        if (data.isEmpty()) {
            binding.bpLayout.setVisible(false)
            return
        } else {
            binding.bpLayout.setVisible(true)
        }

        // Same alert counting as the other vitals, once per reading rather than once per line.
        val alertCount = data.filter { it.alert == true }.count()
        val notAlertCount = data.filter { it.alert == false }.count()
        binding.bpAlertCount.text = alertCount.toString()
        binding.bpNotAlertCount.text = notAlertCount.toString()

        val values = mutableListOf<Entry>()
        val values2 = mutableListOf<Entry>()
        val offsets = mutableListOf<Float>()
        var item = viewModel.start

        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_indicator_bp, null)
        val drawable2 =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_indicator_bp_die, null)
        offsets.add(item.toEpochDay().toFloat() - 1)
        while (item <= viewModel.end) {
            val localItem = item

            // Readings are matched to the loop day as in the SpO2 chart; each matching reading
            // adds one systolic and one diastolic point at that day's x.
            val subValue= data.filter {
                it.createdAt.toInstant().atZone(
                    ZoneId.systemDefault()
                ).toLocalDate().dayOfYear == localItem.dayOfYear
            }
            val entries = subValue.map{
                Entry(
                    localItem.toEpochDay().toFloat(),
                    it.sys.toFloat(),
                    drawable,
                    localItem
                )
            }
            values.addAll(entries)
            val entries2= subValue.map{
                Entry(
                    localItem.toEpochDay().toFloat(),
                    it.dia.toFloat(),
                    drawable2,
                    localItem
                )
            }
            values2.addAll(entries2)

            offsets.add(item.toEpochDay().toFloat())
            item = item.plusDays(1)
        }

        // Closing padding slot, as in the SpO2 chart: offsets again hold start-1, each day and
        // end+1.
        offsets.add(item.toEpochDay().toFloat())

        val set1 = LineDataSet(values, "")
        set1.color = ResourcesCompat.getColor(resources, R.color.bp_color, null)

        set1.lineWidth = 3f
        set1.circleRadius = 4f

        set1.setDrawValues(false)
        set1.setDrawVerticalHighlightIndicator(false)
        set1.valueFormatter = IValueFormatter { value, _, _, _ -> df.format(value) }
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER


        // The diastolic set has its own color; the remaining styling matches the systolic set.
        val set2 = LineDataSet(values2, "")
        set2.color = ResourcesCompat.getColor(resources, R.color.bp_die_color, null)

        set2.lineWidth = 3f
        set2.circleRadius = 4f

        set2.setDrawValues(false)
        set2.setDrawVerticalHighlightIndicator(false)
        set2.valueFormatter = IValueFormatter { value, _, _, _ -> df.format(value) }

        set2.mode = LineDataSet.Mode.CUBIC_BEZIER

        // The y range spans the lowest diastolic to the highest systolic so both lines fit.
        // Example: dia 70..85 and sys 115..140 give 70..140; with 4 or more readings delta is 14,
        // so the axis runs 56..154.
        val minBloodPressure =data.minBy { it.dia }.dia.toFloat()
        val maxBloodPressure =data.maxBy { it.sys }.sys.toFloat()
        // Three or fewer readings get a fixed padding of 15.
        val delta = if (data.size > 3) {
            (maxBloodPressure - minBloodPressure) / 5
        } else {
            15f
        }
        val min = minBloodPressure-delta
        val max = maxBloodPressure+delta
        binding.bpChart.axisLeft.let {
            it.isEnabled = true

            it.setDrawGridLines(false)
            it.axisLineColor =
                ResourcesCompat.getColor(resources, R.color.chart_lines_color, null)

            it.axisMinimum = min
            it.axisMaximum = max

            val count = 5
            // Five equal label steps; for 56..154 the step is 19.6.
            val step = (max - min) / count

            val values = mutableListOf<Float>()
            var start = min
            while (start <= max) {
                values.add(start)
                start += step
            }
            it.setShowSpecificLabelPositions(true)
            it.setSpecificLabelPositions(values.toFloatArray())
            it.valueFormatter = IAxisValueFormatter { value, axis -> yLabelsFormatter.format(value) }

            // The label width is measured with the left-axis label paint of spo2Chart.
            val ruler = binding.spo2Chart.rendererLeftYAxis.paintAxisLabels
            val lengthStr = "${values.maxOf { yLabelsFormatter.format(it).length }} "

            it.xOffset = Utils.convertPixelsToDp(ruler.measureText(lengthStr))

        }

        binding.bpChart.axisRight.let {
            it.isEnabled = false
            it.axisMinimum = min
            it.axisMaximum = max
        }

        binding.bpChart.apply {
            legend.isEnabled = false
            description.isEnabled = false
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                // values here is the systolic entry list; it shares its x positions with the
                // diastolic list, since both come from the same readings.
                axisMinimum = values.first().x - 1
                axisMaximum = values.last().x + 1
                setDrawAxisLine(true)
                setDrawGridLines(false)
                axisLineColor =
                    ResourcesCompat.getColor(this@StatisticsFragment.resources, R.color.chart_lines_color, null)
                setShowSpecificLabelPositions(true)
                // Same label thinning rule as the SpO2 chart.
                val labelsCount = when {
                    offsets.size <= 15 -> 1
                    16 <= offsets.size && offsets.size < 30 -> 2
                    else -> (offsets.size / 15)
                }
                val labels = offsets.filterIndexed { i, t -> i % labelsCount == 0 }.toTypedArray()
                setSpecificLabelPositions(labels.toFloatArray())
                valueFormatter = IAxisValueFormatter { value, axis ->
                    LocalDate.ofEpochDay(value.toLong()).dayOfMonth.toString()
                }
            }

            val dataSets = listOf(set1, set2)

            // Both sets go into one LineData so they share the axes; a tap on either line carries
            // the same day payload.
            this.data = LineData(dataSets)
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    (e?.data as? LocalDate)?.let {
                        onClickMeasure(it)
                    }
                }

                override fun onNothingSelected() {
                }
            })

            // Pinch zoom and drag highlighting are off, as in the other charts.
            setHighlightPerDragEnabled(false)
            setScaleEnabled(false)
            invalidate()
        }
    }


    /**
     * Builds the glucose chart with one point per reading at its day's x, in the same structure as
     * the SpO2 chart.
     */
    private fun setupGlucose(data: List<BloodGlucoseMonitor>) {
        if (data.isEmpty()) {
            binding.glLayout.setVisible(false)
            return
        } else {
            binding.glLayout.setVisible(true)
        }

        // Counts come from all readings for the range, independent of which days fall in the loop.
        val alertCount = data.filter { it.alert == true }.count()
        val notAlertCount = data.filter { it.alert == false }.count()
        binding.glAlertCount.text = alertCount.toString()
        binding.glNotAlertCount.text = notAlertCount.toString()

        val values = mutableListOf<Entry>()
        val offsets = mutableListOf<Float>()
        var item = viewModel.start

        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_indicator_gl, null)
        offsets.add(item.toEpochDay().toFloat() - 1)
        while (item <= viewModel.end) {
            val localItem = item
            // Filtering and mapping are chained here; the result is the same per-day entry list as
            // in the other charts.
            val entries = data.filter {
                it.createdAt.toInstant()
                    .atZone(ZoneId.systemDefault()).toLocalDate().dayOfYear == localItem.dayOfYear
            }.map {
                Entry(localItem.toEpochDay().toFloat(), it.glucose.toFloat(), drawable, localItem)
            }
            values.addAll(entries)

            offsets.add(item.toEpochDay().toFloat())
            item = item.plusDays(1)
        }

        // Closing padding slot at end + 1.
        offsets.add(item.toEpochDay().toFloat())

        // minBy/maxBy depend on the empty check at the top of the method.
        val minBloodPressure =data.minBy { it.glucose }.glucose.toFloat()
        val maxBloodPressure =data.maxBy { it.glucose }.glucose.toFloat()
        // Example: 6 readings from 80 to 130 give delta 10, so the axis runs 70..140 with label
        // steps of 14. Equal values, or three or fewer readings, get a fixed padding of 10.
        val delta = if (data.size > 3 && maxBloodPressure > minBloodPressure) {
            (maxBloodPressure - minBloodPressure) / 5
        } else {
            10f
        }

        val set1 = LineDataSet(values, "")
        set1.color = ResourcesCompat.getColor(resources, R.color.gl_color, null)

        set1.lineWidth = 3f
        set1.circleRadius = 4f

        set1.setDrawValues(false)
        set1.setDrawVerticalHighlightIndicator(false)
        set1.valueFormatter = IValueFormatter { value, _, _, _ -> df.format(value) }

        set1.mode = LineDataSet.Mode.CUBIC_BEZIER

        val min = minBloodPressure-delta
        val max = maxBloodPressure+delta
        binding.glChart.axisLeft.let {
            it.isEnabled = true
            it.setDrawGridLines(false)
            it.axisLineColor =
                ResourcesCompat.getColor(resources, R.color.chart_lines_color, null)

            it.axisMinimum = min
            it.axisMaximum = max

            val count = 5
            // Five steps between the padded bounds give up to six label positions.
            val step = (max - min) / count

            val values = mutableListOf<Float>()
            var start = min
            while (start <= max) {
                values.add(start)
                start += step
            }
            it.setShowSpecificLabelPositions(true)
            it.setSpecificLabelPositions(values.toFloatArray())
            it.valueFormatter = IAxisValueFormatter { value, axis -> yLabelsFormatter.format(value) }

            // Label width comes from spo2Chart's label paint, as in the blood pressure chart.
            val ruler = binding.spo2Chart.rendererLeftYAxis.paintAxisLabels
            val lengthStr = "${values.maxOf { yLabelsFormatter.format(it).length }} "

            it.xOffset = Utils.convertPixelsToDp(ruler.measureText(lengthStr))

        }
        binding.glChart.axisRight.let {
            it.isEnabled = false
            it.axisMinimum = min
            it.axisMaximum = max
        }

        // Shadows the reading list: later uses of data refer to this LineData.
        val data = LineData(set1)

        binding.glChart.apply {
            legend.isEnabled = false
            description.isEnabled = false
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                // First and last entries are the earliest and latest days with a glucose reading,
                // padded by one day.
                axisMinimum = values.first().x - 1
                axisMaximum = values.last().x + 1
                setDrawAxisLine(true)
                setDrawGridLines(false)
                axisLineColor =
                    ResourcesCompat.getColor(this@StatisticsFragment.resources, R.color.chart_lines_color, null)
                setShowSpecificLabelPositions(true)
                // Label thinning uses the offset count, which depends only on the selected range
                // and not on how many readings there are.
                val labelsCount = when {
                    offsets.size <= 15 -> 1
                    16 <= offsets.size && offsets.size < 30 -> 2
                    else -> (offsets.size / 15)
                }
                val labels = offsets.filterIndexed { i, t -> i % labelsCount == 0 }.toTypedArray()
                setSpecificLabelPositions(labels.toFloatArray())
                valueFormatter = IAxisValueFormatter { value, axis ->
                    LocalDate.ofEpochDay(value.toLong()).dayOfMonth.toString()
                }
            }

            this.data = data

            // A tap opens that day's data through onClickMeasure.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    (e?.data as? LocalDate)?.let {
                        onClickMeasure(it)
                    }
                }

                override fun onNothingSelected() {
                }
            })

            // Zoom and drag highlighting are off, and invalidate draws the chart.
            setHighlightPerDragEnabled(false)
            setScaleEnabled(false)
            invalidate()
        }
    }


    /**
     * Builds the weight chart from scale readings, following the same steps as the glucose chart.
     */
    private fun setupScale(data: List<Scale>) {
        if (data.isEmpty()) {
            binding.scaleLayout.setVisible(false)
            return
        } else {
            binding.scaleLayout.setVisible(true)
        }

        // Alert and non-alert counts for weight readings.
        val alertCount = data.filter { it.alert == true }.count()
        val notAlertCount = data.filter { it.alert == false }.count()
        binding.scaleAlertCount.text = alertCount.toString()
        binding.scaleNotAlertCount.text = notAlertCount.toString()

        val values = mutableListOf<Entry>()
        val offsets = mutableListOf<Float>()
        var item = viewModel.start

        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_indicator_scale, null)
        offsets.add(item.toEpochDay().toFloat() - 1)
        while (item <= viewModel.end) {
            val localItem = item
            // Each weight reading on the loop day becomes a point at that day's epoch-day x,
            // carrying the LocalDate for taps.
            val entries = data.filter {
                it.createdAt.toInstant().atZone(ZoneId.systemDefault())
                    .toLocalDate().dayOfYear == localItem.dayOfYear
            }.map {
                Entry(localItem.toEpochDay().toFloat(), it.weight.toFloat(), drawable, localItem)
            }
            values.addAll(entries)

            offsets.add(item.toEpochDay().toFloat())
            item = item.plusDays(1)
        }

        // Padding slot after end, matching the one added before start.
        offsets.add(item.toEpochDay().toFloat())

        val minBloodPressure =data.minBy { it.weight }.weight.toFloat()
        val maxBloodPressure =data.maxBy { it.weight }.weight.toFloat()
        // Weight uses a fixed padding of 15 when there are three or fewer readings or all readings
        // are equal. Example: 5 readings from 70 to 75 give delta 1 and an axis of 69..76.
        val delta = if (data.size > 3 && maxBloodPressure > minBloodPressure) {
            (maxBloodPressure - minBloodPressure) / 5
        } else {
            15f
        }
        val set1 = LineDataSet(values, "")
        set1.color = ResourcesCompat.getColor(resources, R.color.scale_color, null)
        set1.lineWidth = 3f
        set1.circleRadius = 4f

        set1.setDrawValues(false)
        set1.setDrawVerticalHighlightIndicator(false)
        set1.valueFormatter = IValueFormatter { value, _, _, _ -> df.format(value) }

        set1.mode = LineDataSet.Mode.CUBIC_BEZIER

        // The padded bounds go to both axes and to the label positions below.
        val min = minBloodPressure-delta
        val max = maxBloodPressure+delta
        binding.scaleChart.axisLeft.let {
            it.isEnabled = true
            it.setDrawGridLines(false)
            it.axisLineColor =
                ResourcesCompat.getColor(resources, R.color.chart_lines_color, null)

            it.axisMinimum = min
            it.axisMaximum = max

            val count = 5
            // For 69..76 the step is 1.4, so labels run 69, 70.4, 71.8, 73.2, 74.6 and possibly
            // 76.
            val step = (max - min) / count

            val values = mutableListOf<Float>()
            var start = min
            while (start <= max) {
                values.add(start)
                start += step
            }
            it.setShowSpecificLabelPositions(true)
            it.setSpecificLabelPositions(values.toFloatArray())
            it.valueFormatter = IAxisValueFormatter { value, axis -> yLabelsFormatter.format(value) }

            // Uses spo2Chart's label paint for the width measurement.
            val ruler = binding.spo2Chart.rendererLeftYAxis.paintAxisLabels
            val lengthStr = "${values.maxOf { yLabelsFormatter.format(it).length }} "

            it.xOffset = Utils.convertPixelsToDp(ruler.measureText(lengthStr))

        }
        binding.scaleChart.axisRight.let {
            it.isEnabled = false
            it.axisMinimum = min
            it.axisMaximum = max
        }

        val data = LineData(set1)

        binding.scaleChart.apply {
            legend.isEnabled = false
            description.isEnabled = false
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                // x bounds cover the first to the last day with a weight reading, plus one day on
                // each side.
                axisMinimum = values.first().x - 1
                axisMaximum = values.last().x + 1
                setDrawAxisLine(true)
                setDrawGridLines(false)
                axisLineColor =
                    ResourcesCompat.getColor(this@StatisticsFragment.resources, R.color.chart_lines_color, null)
                setShowSpecificLabelPositions(true)
                // Same thinning rule: up to 15 offsets are all labelled, 16 to 29 get every 2nd,
                // larger counts get every (size / 15)th.
                val labelsCount = when {
                    offsets.size <= 15 -> 1
                    16 <= offsets.size && offsets.size < 30 -> 2
                    else -> (offsets.size / 15)
                }
                val labels = offsets.filterIndexed { i, t -> i % labelsCount == 0 }.toTypedArray()
                setSpecificLabelPositions(labels.toFloatArray())
                // x values are shown as day of month.
                valueFormatter = IAxisValueFormatter { value, axis ->
                    LocalDate.ofEpochDay(value.toLong()).dayOfMonth.toString()
                }
            }

            // Assigns the chart's LineData built above, not the reading list.
            this.data = data

            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    (e?.data as? LocalDate)?.let {
                        onClickMeasure(it)
                    }
                }

                override fun onNothingSelected() {
                }
            })

            // Zoom and drag highlighting are off, then the chart redraws.
            setHighlightPerDragEnabled(false)
            setScaleEnabled(false)
            invalidate()
        }
    }



    /**
     * Requests the readings for one day from the view model and shows them in a dialog titled with
     * the MM/dd/yyyy date. The dialog opens only if context is still available when the callback
     * runs, so a reply arriving after the fragment is detached shows nothing.
     */
    private fun onClickMeasure(day: LocalDate) {
        viewModel.getDayData(day) { data ->
            context?.let {
                ShowDayDataDialog(
                    it,
                    data = data,
                    date = day.format(formatter)
                ).show()
            }
        }
    }

}
