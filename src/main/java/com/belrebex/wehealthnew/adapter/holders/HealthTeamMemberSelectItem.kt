/*
 * Binds one selectable member row. The caller passes the selected id and the ids already invited.
 * Invited members get no checkbox, and any other member's box is checked only when its id equals
 * the selected id, so at most one visible box is checked per id. The subtitle joins the role and
 * the practice's corporate name.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemHealthTeamMemberSelectBinding
import com.belrebex.wehealthnew.repository.models.health_team.Member
import com.belrebex.wehealthnew.utils.bigDot
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.belrebex.wehealthnew.utils.upperFirst

class HealthTeamMemberSelectItem(binding: ItemHealthTeamMemberSelectBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val transform = CircleTransformation()

    /**
     * The views are public fields so that code holding this holder can reach them directly.
     */
    val image: ImageView = binding.image
    val name: TextView = binding.name
    val dob: TextView = binding.dob
    val check: CheckBox = binding.checkBox

    fun bind(user: Member, selected: Long, invitedUsersId: LongArray) {
        image.load(
            image = user.avatar,
            transform = transform,
            placeholder = R.drawable.patient_placeholder
        )
        name.text = if (!user.firstName.isNullOrEmpty()) {
            user.name
        } else if (!user.lastName.isNullOrEmpty()) {
            user.name
        } else {
            user.email
        }

        // Already invited users get no checkbox
        val invited = invitedUsersId.contains(user.id)
        if (!invited) {
            // For example, with selected 42 only the row whose id is 42 is checked, and every
            // other non-invited row is unchecked.
            check.isChecked = (user.id == selected)
        }
        check.setVisible(!invited)
        // A missing practice leaves an empty corporate name after the separator, which has two
        // spaces on each side.
        dob.text = "${(user.role).upperFirst()}  $bigDot  ${(user.practice?.corporateName ?: "")}"
    }
}
