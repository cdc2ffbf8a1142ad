/*
 * Binds a pending health team member row with a circular avatar, the member's name and, under it,
 * the member's status string. If both first and last name are null or empty, the email is shown
 * instead of the name.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemHealthTeamMemberPendingBinding
import com.belrebex.wehealthnew.repository.models.health_team.HealthTeamMember
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation

class HealthTeamMemberPendingItem(private val binding: ItemHealthTeamMemberPendingBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * One transformation per holder, shared by each avatar load.
     */
    private val transform = CircleTransformation()

    fun bind(
        user: HealthTeamMember
    ) {
        binding.image.load(
            image = user.avatar,
            transform = transform,
            placeholder = R.drawable.patient_placeholder
        )
        binding.name.text = if (!user.firstName.isNullOrEmpty()) {
            user.name
        } else if (!user.lastName.isNullOrEmpty()) {
            user.name
        } else {
            user.email
        }
        // The dob view shows the member's status here rather than a date.
        binding.dob.text = user.status
    }
}
