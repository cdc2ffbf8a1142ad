/*
 * Loads each ViewBinding class from the app's and the picker's databinding packages and calls its
 * static inflate(LayoutInflater) with a themed activity inflater. Failures are gathered rather
 * than thrown, so the final assertion lists every broken binding at once, each with its innermost
 * cause.
 */
package com.belrebex.wehealthnew.databinding

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.belrebex.wehealthnew.R
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    /** Every binding class in the two databinding packages inflates its layout and finds all its views. */
    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        // A package can map to several classpath folders, so their file names are merged with
        // distinct; only names ending in Binding.class whose class implements ViewBinding are
        // kept.
        val bindings = listOf("com.belrebex.wehealthnew.databinding", "me.ibrahimsn.lib.databinding").flatMap { pkg ->
            javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
                .flatMap { File(it.toURI()).list()!!.toList() }.distinct()
                .filter { it.endsWith("Binding.class") }
                .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
                .filter { ViewBinding::class.java.isAssignableFrom(it) }
        }
        // Runs once build/sources.txt takes the databinding folder (226 app bindings + 2 of the picker).
        assumeTrue(bindings.size >= 228)
        // An activity's inflater, as the layouts with a NavHostFragment container need a FragmentActivity.
        val inflater = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .apply { setTheme(R.style.AppTheme) }.layoutInflater
        val failures = bindings.mapNotNull { binding ->
            try {
                // inflate is static, hence the null receiver; anything it throws reaches the catch
                // wrapped in InvocationTargetException.
                binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${generateSequence(e.cause) { it.cause }.last()}"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
