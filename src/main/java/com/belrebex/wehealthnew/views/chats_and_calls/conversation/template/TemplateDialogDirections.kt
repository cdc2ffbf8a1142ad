/*
 * Builds the navigation action that opens the edit template dialog with the chosen template as its
 * argument. The constructor is private, so the companion factory is the only way to get one. The
 * argument bundle is rebuilt each time it is read.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.template

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.templates.Template
import java.io.Serializable

class TemplateDialogDirections private constructor() {
  private data class EditTemplateDialog(
    public val template: Template
  ) : NavDirections {
    public override val actionId: Int = R.id.editTemplateDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Prefers Parcelable and falls back to Serializable; if Template is neither, reading
        // arguments throws at navigation time.
        if (Parcelable::class.java.isAssignableFrom(Template::class.java)) {
          result.putParcelable("template", this.template as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Template::class.java)) {
          result.putSerializable("template", this.template as Serializable)
        } else {
          throw UnsupportedOperationException(Template::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun editTemplateDialog(template: Template): NavDirections =
        EditTemplateDialog(template)
  }
}
