/*
 * Shows a fixed list of plans as cards, highlighting subscribed plans and marking the best-value
 * one. Each card shows the price with two decimals and up to two short benefits, each prefixed
 * with a bullet. Clicking a card passes its plan to onClick, and the learn-more view passes the
 * plan's benefits string to onMore. The item count is the size of the list given to the
 * constructor.
 */
package com.belrebex.wehealthnew.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.holders.PlanItem
import com.belrebex.wehealthnew.databinding.ItemPlanBinding
import com.belrebex.wehealthnew.repository.models.Plan
import com.belrebex.wehealthnew.utils.getInflater
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PlansAdapter(
    val plans: List<Plan>,
    private val onClick: (plan: Plan) -> Unit,
    private val onMore: (plan: String) -> Unit
) : RecyclerView.Adapter<PlanItem>() {
    private val startSymbol = "\u25CF "
    /**
     * Pattern #.00 with US symbols and '.' as the separator, so 12.5 gives "12.50" and 0.5 gives
     * ".50", because # drops a zero integer part.
     */
    private val mFormatter = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US).apply {
        decimalSeparator = '.'
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanItem {
        return PlanItem(ItemPlanBinding.inflate(parent.getInflater(), parent, false))
    }

    override fun getItemCount(): Int {
        return plans.size
    }

    override fun onBindViewHolder(holder: PlanItem, index: Int) {


        // The position is captured once here, so the click listeners below use the plan found at
        // bind time.
        val arrayPosition = holder.bindingAdapterPosition

        holder.itemLayout.setOnClickListener {
            onClick(plans[arrayPosition])
        }

        // Subscribed plans show the check image and the selected background. Other plans hide the
        // image but keep its space.
        if (plans[arrayPosition].subscribed) {
            holder.selectedImage.visibility = View.VISIBLE
            holder.itemLayout.background = holder.itemView.context.getDrawable(R.drawable.background_rounded_white)
        } else {
            holder.selectedImage.visibility = View.INVISIBLE
            holder.itemLayout.background = holder.itemView.context.getDrawable(R.drawable.background_rounded_white_unselected)
        }

        holder.planName.text = plans[arrayPosition].name
        holder.bestValueLabel.visibility = if (plans[arrayPosition].isBest == true) View.VISIBLE else View.INVISIBLE
        holder.priceText.text = "${mFormatter.format(plans[arrayPosition].amount)}"

        // Two or more short benefits fill both labels, one fills only the first, and none or null
        // hides both; any beyond the second are not shown.
        if ((plans[arrayPosition].benefitsShort?.size ?: 0) >= 2) {
            holder.firstLabel.visibility = View.VISIBLE
            holder.secondLabel.visibility = View.VISIBLE
            holder.firstLabel.text = "$startSymbol ${plans[arrayPosition].benefitsShort?.get(0)}"
            holder.secondLabel.text = "$startSymbol ${plans[arrayPosition].benefitsShort?.get(1)}"
        } else {
            if ((plans[arrayPosition].benefitsShort?.size ?: 0) >= 1) {
                holder.firstLabel.visibility = View.VISIBLE
                holder.firstLabel.text = "$startSymbol ${plans[arrayPosition].benefitsShort?.get(0)}"
                holder.secondLabel.visibility = View.GONE
            } else {
                holder.firstLabel.visibility = View.GONE
                holder.secondLabel.visibility = View.GONE
            }
        }
        holder.learnMore.setOnClickListener {
            onMore(plans[arrayPosition].benefits)
        }
    }
}
