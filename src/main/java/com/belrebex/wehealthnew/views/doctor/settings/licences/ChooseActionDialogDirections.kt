/*
 * Builds the navigation actions that lead out of the choose-action dialog. One goes to the NPI/DEA
 * edit dialog and carries both values as arguments; the other goes to the add-licences dialog with
 * no arguments.
 */
package com.belrebex.wehealthnew.views.doctor.settings.licences

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

/**
 * The private constructor leaves the companion functions as the only way to get directions.
 */
class ChooseActionDialogDirections private constructor() {

    companion object {
        fun toEditNPIDEADialog(
            npi: String,
            dea: String,
        ): NavDirections = ToEditNPIDEADialog(npi, dea)

        /**
         * ActionOnlyNavDirections carries only the action id, with an empty argument bundle.
         */
        fun toAddLicensesDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_addLicensesDialog)

    }

    //region ToEditNPIDEADialog
    private data class ToEditNPIDEADialog(
        val npi: String,
        val dea: String,
    ) : NavDirections {

        /**
         * Each read of arguments builds a fresh Bundle under the "npi" and "dea" keys, which
         * EditNPIDEADialogArgs.fromBundle reads on the other side.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("npi", this@ToEditNPIDEADialog.npi)
            putString("dea", this@ToEditNPIDEADialog.dea)
        }
        override val actionId: Int = R.id.to_editNPIDEADialog
    }
    //endregion


}
