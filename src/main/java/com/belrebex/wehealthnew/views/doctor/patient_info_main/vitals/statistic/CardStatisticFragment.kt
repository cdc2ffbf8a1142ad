/*
 * Shows a doctor's view of one patient's vitals as four line charts over a date range kept in
 * CardStatisticsViewModel: oxygen, blood pressure (systolic and diastolic series), glucose and
 * weight. onViewCreated sets the patient id and waits for the vitals rule from the shared rules
 * view model. setupViews then hides or shows the screen, and only a SHOW rule lets
 * setupObservables subscribe the four chart builders. Each builder places readings on one x slot
 * per day, pads the y range, and adds fixed label positions. Tapping a point loads that day's
 * readings into a dialog, and the patient id is saved so it survives recreation.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.statistic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentCardStatisticBinding
import com.belrebex.wehealthnew.repository.models.rules.Vitals
import com.belrebex.wehealthnew.repository.models.rules.enums.Visibility
import com.belrebex.wehealthnew.repository.models.statistic.BloodGlucoseMonitor
import com.belrebex.wehealthnew.repository.models.statistic.BloodPressure
import com.belrebex.wehealthnew.repository.models.statistic.PulseOximeter
import com.belrebex.wehealthnew.repository.models.statistic.Scale
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import com.belrebex.wehealthnew.views.patient.vitals.statistics.select_date.SelectDateDialog
import com.belrebex.wehealthnew.views.patient.vitals.statistics.show_day.ShowDayDataDialog
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class CardStatisticFragment : Fragment() {

    /**
     * Fragment-scoped view model that holds patientId and the start/end range and supplies
     * setDates, observeStatistic and getDayData.
     */
    private val viewModel by viewModel<CardStatisticsViewModel>()

    /**
     * Assigned in onCreateView; every other method runs after that, so the lateinit is always set
     * when read.
     */
    private lateinit var binding: FragmentCardStatisticBinding

    /**
     * Formats dates as month/day/year in US style, for both the range label and the day dialog
     * title.
     */
    private val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)

    /**
     * Pattern "#" rounds a point value to a whole number, e.g. 97.6 becomes "98".
     */
    private val df = DecimalFormat("#")
    /**
     * Y-axis label format with at most one fractional digit and a dot separator whatever the
     * device locale, e.g. 97.46 becomes "97.5" and 95.0 becomes "95".
     */
    private val yLabelsFormatter = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US).apply {
        decimalSeparator = '.'
    })

    /**
     * Shared (activity-scoped) Koin view model, so the vitals rule comes from the same instance
     * that sibling screens of the patient card use.
     */
    private val rulesViewModel by sharedViewModel<PatientCardRulesViewModel>()

    /**
     * Default rule until the getVitalsRules callback replaces it; setupViews reads this field, not
     * the callback argument.
     */
    private var rule = Vitals()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentCardStatisticBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state is checked before the arguments, so a recreated fragment keeps the id it
        // saved in onSaveInstanceState; with neither bundle the id falls back to 0.
        viewModel.patientId = savedInstanceState?.getLong("id") ?: arguments?.getLong("id") ?: 0

        // The rule arrives asynchronously, tied to the view lifecycle; the views are configured
        // for every rule received, but chart data is observed only when vitals are shown.
        rulesViewModel.getVitalsRules(viewLifecycleOwner) {
            rule = it
            setupViews()
            if (it.vitals == Visibility.SHOW) {
                setupObservables()
            }
        }
    }

    /**
     * With a HIDE rule, the date label, filter button and all four chart layouts are hidden, but
     * the range text and the filter listener are still set up below.
     */
    private fun setupViews() {
        if (rule.vitals == Visibility.HIDE) {
            binding.selectionDate.setVisible(false)
            binding.filter.setVisible(false)
            binding.spo2Layout.setVisible(false)
            binding.bpLayout.setVisible(false)
            binding.glLayout.setVisible(false)
            binding.scaleLayout.setVisible(false)
        }

        setDate()

        // The filter opens a date picker seeded with the current range; its result goes to
        // setDates with non-null start and end, and the label is refreshed to match.
        binding.filter.setOnClickListener {
            SelectDateDialog(viewModel.start, viewModel.end, it.context, viewModel.patientId) { selection ->
                viewModel.setDates(selection.startDate!!, selection.endDate!!)
                setDate()
            }.show()
        }
    }

    /**
     * Writes the range as "start - end", e.g. "03/01/2024 - 03/07/2024", using the view model's
     * current dates.
     */
    private fun setDate() {
        val start = viewModel.start.format(formatter)
        val end = viewModel.end.format(formatter)
        binding.selectionDate.text = "$start - $end"
    }

    /**
     * Subscribes one observer per device type, each feeding its chart builder, for the lifetime of
     * the view.
     */
    private fun setupObservables() {
        viewModel.observeStatistic(
            viewLifecycleOwner,
            Observer { setupPulseOximeter(it) },
            Observer { setupBloodPressure(it) },
            Observer { setupGlucose(it) },
            Observer { setupScale(it) }
        ) {
            // The trailing callback passes the current range back into setDates (the same call the
            // filter uses) and refreshes the label, so the range is applied again without the user
            // choosing dates.
            viewModel.setDates(viewModel.start, viewModel.end)
            setDate()
        }
    }

    /**
     * Builds the oxygen chart; an empty list hides its layout and returns early, so later code can
     * assume at least one reading.
     */
    private fun setupPulseOximeter(data: List<PulseOximeter>) {
        if (data.isEmpty()) {
            binding.spo2Layout.setVisible(false)
            return
        } else {
            binding.spo2Layout.setVisible(true)
        }
        // Every reading is counted once, either as an alert or as not an alert, so the two totals
        // add up to data.size.
        val alertCount = data.count { it.alert }
        val notAlertCount = data.count { !it.alert }
        binding.spo2AlertCount.text = alertCount.toString()
        binding.spo2NotAlertCount.text = notAlertCount.toString()

        // Walks each day from start to end inclusive. labels gets one extra slot before start and
        // one after end, e.g. epoch days 100..102 give labels 99,100,101,102,103.
        var date = viewModel.start
        val values = mutableListOf<Entry>()
        val labels = mutableListOf<Float>()
        val indicator = ResourcesCompat.getDrawable(resources, R.drawable.ic_indicator_spo2, null)
        labels.add(date.toEpochDay().toFloat() - 1)
        while (date <= viewModel.end) {
            // A reading belongs to the loop day when its createdAt, converted to the device's time
            // zone, has the same day of year.
            val dayValues = data.filter {
                it.createdAt.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().dayOfYear == date.dayOfYear
            }
            dayValues.forEach {
                // All readings of one day share that day's epoch number as x; the icon draws the
                // point and the LocalDate is carried as entry data for the tap listener.
                values.add(Entry(date.toEpochDay().toFloat(), it.oxygen.toFloat(), indicator, date))
            }
            labels.add(date.toEpochDay().toFloat())
            date = date.plusDays(1)
        }
        labels.add(date.toEpochDay().toFloat())

        // The !! cannot fail here because the early return guarantees a non-empty list.
        val minValue = data.minBy { it.oxygen }!!.oxygen.toFloat()
        val maxValue = data.maxBy { it.oxygen }!!.oxygen.toFloat()
        // Pads the y range by a fifth of the spread when there are more than three readings and
        // they differ, e.g. 90..98 over five readings gives 1.6 and an axis of 88.4..99.6;
        // otherwise a fixed 10 is used.
        val offsetY: Float = if (data.size > 3 && maxValue > minValue) {
            ((maxValue - minValue) / 5)
        } else {
            10f
        }
        // An empty label is used because the legend is turned off; curves are cubic Bezier, and
        // value text and vertical highlight lines are not drawn.
        val dataSet = LineDataSet(values, "").apply {
            color = ResourcesCompat.getColor(resources, R.color.spo2_color, null)
            lineWidth = 3f
            circleRadius = 4f
            setDrawValues(false)
            setDrawVerticalHighlightIndicator(false)
            setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                df.format(value)
            }
            mode = LineDataSet.Mode.CUBIC_BEZIER
        }

        // The left axis limits come from the padded range, which must be set before space is
        // derived from them.
        binding.spo2Chart.axisLeft.apply {
            isEnabled = true
            setDrawGridLines(false)
            axisLineColor = ResourcesCompat.getColor(resources, R.color.chart_lines_color, null)
            axisMinimum = minValue - offsetY
            axisMaximum = maxValue + offsetY

            // Label positions start at axisMinimum and step by a fifth of the range, e.g.
            // 88.4..99.6 gives 88.4, 90.64, 92.88, 95.12, 97.36, 99.6; float rounding in the
            // running sum decides whether the top value is included.
            val space = (axisMaximum - axisMinimum) / 5
            val labelsYValues = mutableListOf<Float>()
            var additionalLabel = axisMinimum
            while (additionalLabel <= axisMaximum) {
                labelsYValues.add(additionalLabel)
                additionalLabel += space
            }

            isShowSpecificLabelPositions = true
            specificLabelPositions = labelsYValues.toFloatArray()

            valueFormatter = IAxisValueFormatter { value, axis ->
                yLabelsFormatter.format(value)
            }

            // The fold keeps the largest character count among the formatted labels. The text of
            // that count plus a space is measured with the left-axis label paint and converted
            // from pixels to dp for xOffset, e.g. a longest label of "99.6" measures "4 ".
            val labelLength = binding.spo2Chart.rendererLeftYAxis.paintAxisLabels
            xOffset = Utils.convertPixelsToDp(labelLength
                .measureText("${labelsYValues.drop(1).fold(yLabelsFormatter.format(labelsYValues[0]).length) { acc, it ->
                    val lastCharCount = yLabelsFormatter.format(it).length
                    if (acc < lastCharCount) lastCharCount else acc
                }} "))
        }
        // The right axis is hidden but given the same limits as the left one, so both axes agree
        // on the range.
        binding.spo2Chart.axisRight.apply {
            isEnabled = false
            axisMinimum = minValue - offsetY
            axisMaximum = maxValue + offsetY
        }

        val lineData = LineData(dataSet)
        binding.spo2Chart.legend.isEnabled = false
        binding.spo2Chart.description.isEnabled = false
        // The x range runs one day beyond the first and last plotted readings; values are in
        // ascending day order because the loop walks forward.
        binding.spo2Chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            axisMinimum = values.first().x - 1f
            axisMaximum = values.last().x + 1f
            setDrawAxisLine(true)
            setDrawGridLines(false)
            axisLineColor = ResourcesCompat.getColor(resources, R.color.chart_lines_color, null)
            isShowSpecificLabelPositions = true

            // Label thinning: 15 or fewer slots show every day, 16..29 every other day, and larger
            // ranges step by size/15, e.g. a 31-day range has 33 slots, step 2, and 17 labels.
            val step = when {
                labels.size <= 15 -> 1
                labels.size in 16..29 -> 2
                else -> labels.size / 15
            }
            val labelsXValues = mutableListOf<Float>()
            for(i in labels.indices step step) {
                labelsXValues.add(labels[i])
            }

            specificLabelPositions = labelsXValues.toFloatArray()

            // X values are epoch days, so truncating to Long and taking dayOfMonth turns each
            // label into a day number such as "7".
            valueFormatter = IAxisValueFormatter { value, axis ->
                LocalDate.ofEpochDay(value.toLong()).dayOfMonth.toString()
            }
        }

        binding.spo2Chart.data = lineData
        // Clears any highlight left from an earlier binding before the new data is shown.
        binding.spo2Chart.highlightValues(null)
        // Tapping a point opens that day's readings; entries whose data is not a LocalDate are
        // ignored.
        binding.spo2Chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val date = e?.data as? LocalDate ?: return
                onClickMeasure(date)
            }
            override fun onNothingSelected() {}
        })
        // Drag highlighting and pinch/scale zoom are off, so only a tap selects a point and the
        // computed axis ranges stay fixed.
        binding.spo2Chart.isHighlightPerDragEnabled = false
        binding.spo2Chart.setScaleEnabled(false)


        binding.spo2Chart.invalidate()
    }

    /**
     * Builds the blood pressure chart. Each reading adds one systolic point and one diastolic
     * point at the same day x, drawn as two series with their own colours and icons.
     */
    private fun setupBloodPressure(data: List<BloodPressure>) {
        if (data.isEmpty()) {
            binding.bpLayout.setVisible(false)
            return
        } else {
            binding.bpLayout.setVisible(true)
        }
        val alertCount = data.count { it.alert }
        val notAlertCount = data.count { !it.alert }
        binding.bpAlertCount.text = alertCount.toString()
        binding.bpNotAlertCount.text = notAlertCount.toString()

        var date = viewModel.start
        val values = mutableListOf<Entry>()
        val labels = mutableListOf<Float>()
        val indicator = ResourcesCompat.getDrawable(resources, R.drawable.ic_indicator_bp, null)

        // The diastolic series is built in step with values, so both lists hold exactly one entry
        // per reading.
        val valuesDie = mutableListOf<Entry>()
        val indicatorDie = ResourcesCompat.getDrawable(resources, R.drawable.ic_indicator_bp_die, null)

        labels.add(date.toEpochDay().toFloat() - 1)
        while (date <= viewModel.end) {
            val dayValues = data.filter {
                it.createdAt.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().dayOfYear == date.dayOfYear
            }
            dayValues.forEach {
                values.add(Entry(date.toEpochDay().toFloat(), it.sys.toFloat(), indicator, date))
            }
            dayValues.forEach {
                valuesDie.add(Entry(date.toEpochDay().toFloat(), it.dia.toFloat(), indicatorDie, date))
            }
            labels.add(date.toEpochDay().toFloat())
            date = date.plusDays(1)
        }
        labels.add(date.toEpochDay().toFloat())

        val dataSet = LineDataSet(values, "").apply {
            color = ResourcesCompat.getColor(resources, R.color.bp_color, null)
            lineWidth = 3f
            circleRadius = 4f
            setDrawValues(false)
            setDrawVerticalHighlightIndicator(false)
            setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                df.format(value)
            }
            mode = LineDataSet.Mode.CUBIC_BEZIER
        }

        val dataSetDie = LineDataSet(valuesDie, "").apply {
            color = ResourcesCompat.getColor(resources, R.color.bp_die_color, null)
            lineWidth = 3f
            circleRadius = 4f
            setDrawValues(false)
            setDrawVerticalHighlightIndicator(false)
            setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                df.format(value)
            }
            mode = LineDataSet.Mode.CUBIC_BEZIER
        }

        // The range spans the lowest diastolic to the highest systolic, so both lines fit. e.g.
        // sys 120..140 and dia 70..85 over four readings give a min of 70, max of 140, padding 14
        // and an axis of 56..154; with three or fewer readings the padding is 15.
        val minValueY = data.minBy { it.dia }!!.dia.toFloat()
        val maxValueY = data.maxBy { it.sys }!!.sys.toFloat()
        val offsetY: Float = if (data.size > 3) {
            ((maxValueY - minValueY) / 5)
        } else {
            15f
        }

        binding.bpChart.axisLeft.apply {
            isEnabled = true
            setDrawGridLines(false)
            axisLineColor = ResourcesCompat.getColor(resources, R.color.chart_lines_color, null)

            axisMinimum = minValueY - offsetY
            axisMaximum = maxValueY + offsetY

            // Same five-step label positions as the oxygen chart, computed from this chart's
            // padded limits.
            val space = (axisMaximum - axisMinimum) / 5
            val labelsYValues = mutableListOf<Float>()
            var additionalLabel = axisMinimum
            while (additionalLabel <= axisMaximum) {
                labelsYValues.add(additionalLabel)
                additionalLabel += space
            }

            isShowSpecificLabelPositions = true
            specificLabelPositions = labelsYValues.toFloatArray()

            valueFormatter = IAxisValueFormatter { value, axis ->
                yLabelsFormatter.format(value)
            }

            val labelLength = binding.spo2Chart.rendererLeftYAxis.paintAxisLabels
            xOffset = Utils.convertPixelsToDp(labelLength
                .measureText("${labelsYValues.drop(1).fold(yLabelsFormatter.format(labelsYValues[0]).length) { acc, it ->
                    val lastCharCount = yLabelsFormatter.format(it).length
                    if (acc < lastCharCount) lastCharCount else acc
                }} "))

        }
        // The hidden right axis mirrors the left limits.
        binding.bpChart.axisRight.apply {
            isEnabled = false
            axisMinimum = minValueY - offsetY
            axisMaximum = maxValueY + offsetY
        }

        binding.bpChart.legend.isEnabled = false
        binding.bpChart.description.isEnabled = false
        // The x range is taken from the systolic entries; the diastolic entries share the same x
        // values.
        binding.bpChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            axisMinimum = values.first().x - 1f
            axisMaximum = values.last().x + 1f
            setDrawAxisLine(true)
            setDrawGridLines(false)
            axisLineColor = ResourcesCompat.getColor(resources, R.color.chart_lines_color, null)
            isShowSpecificLabelPositions = true

            val step = when {
                labels.size <= 15 -> 1
                labels.size in 16..29 -> 2
                else -> labels.size / 15
            }
            val labelsXValues = mutableListOf<Float>()
            for(i in labels.indices step step) {
                labelsXValues.add(labels[i])
            }

            specificLabelPositions = labelsXValues.toFloatArray()

            valueFormatter = IAxisValueFormatter { value, axis ->
                LocalDate.ofEpochDay(value.toLong()).dayOfMonth.toString()
            }
        }

        // Systolic is data set 0 and diastolic is data set 1; taps on either series carry the same
        // date.
        val lineData = LineData(listOf(dataSet, dataSetDie))
        binding.bpChart.data = lineData
        binding.bpChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val date = e?.data as? LocalDate ?: return
                onClickMeasure(date)
            }

            override fun onNothingSelected() {}
        })
        binding.bpChart.isHighlightPerDragEnabled = false
        binding.bpChart.setScaleEnabled(false)
        binding.bpChart.invalidate()
    }

    /**
     * Builds the glucose chart in the same way as the oxygen chart, from the glucose field, with
     * glucose colours and icon; a missing or flat spread gets a fixed padding of 10.
     */
    private fun setupGlucose(data: List<BloodGlucoseMonitor>) {
        if (data.isEmpty()) {
            binding.glLayout.setVisible(false)
            return
        } else {
            binding.glLayout.setVisible(true)
        }
        val alertCount = data.count { it.alert }
        val notAlertCount = data.count { !it.alert }
        binding.glAlertCount.text = alertCount.toString()
        binding.glNotAlertCount.text = notAlertCount.toString()

        var date = viewModel.start
        val values = mutableListOf<Entry>()
        val labels = mutableListOf<Float>()
        val indicator = ResourcesCompat.getDrawable(resources, R.drawable.ic_indicator_gl, null)
        labels.add(date.toEpochDay().toFloat() - 1)
        while (date <= viewModel.end) {
            // Readings are grouped into day slots by day of year in the device time zone, as in
            // the other charts.
            val dayValues = data.filter {
                it.createdAt.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().dayOfYear == date.dayOfYear
            }
            dayValues.forEach {
                values.add(Entry(date.toEpochDay().toFloat(), it.glucose.toFloat(), indicator, date))
            }
            labels.add(date.toEpochDay().toFloat())
            date = date.plusDays(1)
        }
        labels.add(date.toEpochDay().toFloat())


        // Safe to use !! because an empty list returned early above.
        val minValue = data.minBy { it.glucose }!!.glucose.toFloat()
        val maxValue = data.maxBy { it.glucose }!!.glucose.toFloat()
        val offsetY: Float = if (data.size > 3 && maxValue > minValue) {
           ((maxValue - minValue) / 5)
        } else {
            10f
        }

        val dataSet = LineDataSet(values, "").apply {
            color = ResourcesCompat.getColor(resources, R.color.gl_color, null)
            lineWidth = 3f
            circleRadius = 4f
            setDrawValues(false)
            setDrawVerticalHighlightIndicator(false)
            setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                df.format(value)
            }
            mode = LineDataSet.Mode.CUBIC_BEZIER
        }

        binding.glChart.axisLeft.apply {
            isEnabled = true
            setDrawGridLines(false)
            axisLineColor = ResourcesCompat.getColor(resources, R.color.chart_lines_color, null)
            axisMinimum = minValue - offsetY
            axisMaximum = maxValue + offsetY

            // Label positions step by a fifth of the padded glucose range, from axisMinimum
            // upward.
            val space = (axisMaximum - axisMinimum) / 5
            val labelsYValues = mutableListOf<Float>()
            var additionalLabel = axisMinimum
            while (additionalLabel <= axisMaximum) {
                labelsYValues.add(additionalLabel)
                additionalLabel += space
            }

            isShowSpecificLabelPositions = true
            specificLabelPositions = labelsYValues.toFloatArray()

            valueFormatter = IAxisValueFormatter { value, axis ->
                yLabelsFormatter.format(value)
            }
            val labelLength = binding.spo2Chart.rendererLeftYAxis.paintAxisLabels
            xOffset = Utils.convertPixelsToDp(labelLength
                .measureText("${labelsYValues.drop(1).fold(yLabelsFormatter.format(labelsYValues[0]).length) { acc, it ->
                    val lastCharCount = yLabelsFormatter.format(it).length
                    if (acc < lastCharCount) lastCharCount else acc
                }} "))

        }
        // The right axis is disabled but kept at the left axis limits.
        binding.glChart.axisRight.apply {
            isEnabled = false
            axisMinimum = minValue - offsetY
            axisMaximum = maxValue + offsetY
        }

        val lineData = LineData(dataSet)
        binding.glChart.legend.isEnabled = false
        binding.glChart.description.isEnabled = false
        binding.glChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            axisMinimum = values.first().x - 1f
            axisMaximum = values.last().x + 1f
            setDrawAxisLine(true)
            setDrawGridLines(false)
            axisLineColor = ResourcesCompat.getColor(resources, R.color.chart_lines_color, null)
            isShowSpecificLabelPositions = true

            // Uses the same slot-count thresholds as the other charts, so all four x axes thin
            // their labels alike for a given range.
            val step = when {
                labels.size <= 15 -> 1
                labels.size in 16..29 -> 2
                else -> labels.size / 15
            }
            val labelsXValues = mutableListOf<Float>()
            for(i in labels.indices step step) {
                labelsXValues.add(labels[i])
            }

            specificLabelPositions = labelsXValues.toFloatArray()

            valueFormatter = IAxisValueFormatter { value, axis ->
                LocalDate.ofEpochDay(value.toLong()).dayOfMonth.toString()
            }
        }

        // Binding the data then invalidating redraws the chart with the new axes and listener.
        binding.glChart.data = lineData
        binding.glChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val date = e?.data as? LocalDate ?: return
                onClickMeasure(date)
            }

            override fun onNothingSelected() {}
        })
        binding.glChart.isHighlightPerDragEnabled = false
        binding.glChart.setScaleEnabled(false)
        binding.glChart.invalidate()
    }

    /**
     * Builds the weight chart from the weight field; it differs from the oxygen chart only in
     * colours, icon and the fixed padding of 15 used when there are three or fewer readings or all
     * weights are equal.
     */
    private fun setupScale(data: List<Scale>) {
        if (data.isEmpty()) {
            binding.scaleLayout.setVisible(false)
            return
        } else {
            binding.scaleLayout.setVisible(true)
        }
        val alertCount = data.count { it.alert }
        val notAlertCount = data.count { !it.alert }
        binding.scaleAlertCount.text = alertCount.toString()
        binding.scaleNotAlertCount.text = notAlertCount.toString()

        var date = viewModel.start
        val values = mutableListOf<Entry>()
        val labels = mutableListOf<Float>()
        val indicator = ResourcesCompat.getDrawable(resources, R.drawable.ic_indicator_scale, null)
        labels.add(date.toEpochDay().toFloat() - 1)
        while (date <= viewModel.end) {
            // Each reading lands in the day slot whose day of year matches its createdAt in the
            // device time zone.
            val dayValues = data.filter {
                it.createdAt.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().dayOfYear == date.dayOfYear
            }
            dayValues.forEach {
                values.add(Entry(date.toEpochDay().toFloat(), it.weight.toFloat(), indicator, date))
            }
            labels.add(date.toEpochDay().toFloat())
            date = date.plusDays(1)
        }
        labels.add(date.toEpochDay().toFloat())

        // min and max come from the same non-empty list, so maxValue >= minValue always holds.
        val minValue = data.minBy { it.weight }!!.weight.toFloat()
        val maxValue = data.maxBy { it.weight }!!.weight.toFloat()
        val offsetY: Float = if (data.size > 3 && maxValue > minValue) {
            ((maxValue - minValue) / 5)
        } else {
            15f
        }
        val dataSet = LineDataSet(values, "").apply {
            color = ResourcesCompat.getColor(resources, R.color.scale_color, null)
            lineWidth = 3f
            circleRadius = 4f
            setDrawValues(false)
            setDrawVerticalHighlightIndicator(false)
            setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                df.format(value)
            }
            mode = LineDataSet.Mode.CUBIC_BEZIER
        }

        binding.scaleChart.axisLeft.apply {
            isEnabled = true
            setDrawGridLines(false)
            axisLineColor = ResourcesCompat.getColor(resources, R.color.chart_lines_color, null)
            axisMinimum = minValue - offsetY
            axisMaximum = maxValue + offsetY

            // Step is a fifth of the padded weight range, giving up to six label positions.
            val space = (axisMaximum - axisMinimum) / 5
            val labelsYValues = mutableListOf<Float>()
            var additionalLabel = axisMinimum
            while (additionalLabel <= axisMaximum) {
                labelsYValues.add(additionalLabel)
                additionalLabel += space
            }

            isShowSpecificLabelPositions = true
            specificLabelPositions = labelsYValues.toFloatArray()

            valueFormatter = IAxisValueFormatter { value, axis ->
                yLabelsFormatter.format(value)
            }
            val labelLength = binding.spo2Chart.rendererLeftYAxis.paintAxisLabels
            xOffset = Utils.convertPixelsToDp(labelLength
                .measureText("${labelsYValues.drop(1).fold(yLabelsFormatter.format(labelsYValues[0]).length) { acc, it ->
                    val lastCharCount = yLabelsFormatter.format(it).length
                    if (acc < lastCharCount) lastCharCount else acc
                }} "))

        }
        binding.scaleChart.axisRight.apply {
            isEnabled = false
            axisMinimum = minValue - offsetY
            axisMaximum = maxValue + offsetY
        }

        val lineData = LineData(dataSet)
        binding.scaleChart.legend.isEnabled = false
        binding.scaleChart.description.isEnabled = false
        // The x range runs one day before the earliest and one day after the latest plotted
        // reading.
        binding.scaleChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            axisMinimum = values.first().x - 1f
            axisMaximum = values.last().x + 1f
            setDrawAxisLine(true)
            setDrawGridLines(false)
            axisLineColor = ResourcesCompat.getColor(resources, R.color.chart_lines_color, null)
            isShowSpecificLabelPositions = true

            // With 15 or fewer label slots every day is labelled, from 16 to 29 every second day,
            // and beyond that size/15 slots apart.
            val step = when {
                labels.size <= 15 -> 1
                labels.size in 16..29 -> 2
                else -> labels.size / 15
            }
            val labelsXValues = mutableListOf<Float>()
            for(i in labels.indices step step) {
                labelsXValues.add(labels[i])
            }

            specificLabelPositions = labelsXValues.toFloatArray()

            valueFormatter = IAxisValueFormatter { value, axis ->
                LocalDate.ofEpochDay(value.toLong()).dayOfMonth.toString()
            }
        }

        // The listener sends the tapped entry's date to onClickMeasure, as in the other charts.
        binding.scaleChart.data = lineData
        binding.scaleChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val date = e?.data as? LocalDate ?: return
                onClickMeasure(date)
            }

            override fun onNothingSelected() {}
        })
        // Zoom and drag highlighting are off, so the fixed label positions computed above stay
        // aligned with the view.
        binding.scaleChart.isHighlightPerDragEnabled = false
        binding.scaleChart.setScaleEnabled(false)
        binding.scaleChart.invalidate()
    }

    /**
     * Asks the view model for the chosen day's readings; the callback may run after the fragment
     * has detached, so the dialog is built only while a context exists, with the day in MM/dd/yyyy
     * as its title.
     */
    private fun onClickMeasure(day: LocalDate) {
        viewModel.getDayData(day) { data ->
            context?.let {
                val date = day.format(formatter)
                ShowDayDataDialog(it, data, date).show()
            }
        }
    }

    /**
     * Stores the current patient id under the same "id" key that onViewCreated reads first, ahead
     * of the fragment arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong("id", viewModel.patientId)
        super.onSaveInstanceState(outState)
    }
}
