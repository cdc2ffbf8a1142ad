/*
 * Converts the single Template argument of EditTemplateDialog between a typed object and the
 * untyped Bundle or SavedStateHandle used by navigation. Both write methods store the template
 * under the key "template", and both read methods look for that same key. Writing and reading must
 * therefore agree on that key. Reading throws IllegalArgumentException when the key is absent or
 * its value is null. Every method throws UnsupportedOperationException if Template implements
 * neither Parcelable nor Serializable.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.template

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.templates.Template
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class EditTemplateDialogArgs(
    val template: Template
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check runs first, so a Template that implements both interfaces is stored as
    // Parcelable.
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

  /**
   * Returns a new handle holding only the template entry, using the same type check as toBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Template::class.java)) {
      result.set("template", this.template as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Template::class.java)) {
      result.set("template", this.template as Serializable)
    } else {
      throw UnsupportedOperationException(Template::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditTemplateDialogArgs {
      // Sets the class loader so that a Parcelable Template can be rebuilt with the app's own
      // classes when the bundle is read.
      bundle.setClassLoader(EditTemplateDialogArgs::class.java.classLoader)
      val __template : Template?
      if (bundle.containsKey("template")) {
        if (Parcelable::class.java.isAssignableFrom(Template::class.java) ||
            Serializable::class.java.isAssignableFrom(Template::class.java)) {
          // Reads through the untyped get and casts, so either storage form returns the same
          // Template.
          __template = bundle.get("template") as Template?
        } else {
          throw UnsupportedOperationException(Template::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported apart from a missing key.
        if (__template == null) {
          throw IllegalArgumentException("Argument \"template\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"template\" is missing and does not have an android:defaultValue")
      }
      return EditTemplateDialogArgs(__template)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditTemplateDialogArgs {
      val __template : Template?
      if (savedStateHandle.contains("template")) {
        if (Parcelable::class.java.isAssignableFrom(Template::class.java) ||
            Serializable::class.java.isAssignableFrom(Template::class.java)) {
          // Reads the value back as a nullable Template so the null check below can reject it.
          __template = savedStateHandle.get<Template?>("template")
        } else {
          throw UnsupportedOperationException(Template::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__template == null) {
          throw IllegalArgumentException("Argument \"template\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"template\" is missing and does not have an android:defaultValue")
      }
      return EditTemplateDialogArgs(__template)
    }
  }
}
