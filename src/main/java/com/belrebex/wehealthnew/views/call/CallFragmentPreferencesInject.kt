/*
 * Supplies a PreferencesUtils on demand. invoke looks the type up in the root scope of the Koin
 * instance reached through the stored component callbacks, passing the stored qualifier and
 * parameters. Each call is a new lookup, so whether the same instance comes back depends on how
 * the definition is declared.
 */
package com.belrebex.wehealthnew.views.call

import android.content.ComponentCallbacks
import com.belrebex.wehealthnew.utils.PreferencesUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Module injection - Preferences property of CallFragment
class CallFragmentPreferencesInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<PreferencesUtils>(0), Function0<PreferencesUtils> {
    override fun invoke(): PreferencesUtils =
            callbacks.getKoin().scopeRegistry.rootScope.get(PreferencesUtils::class, qualifier, parameters)
}
