/*
 * Supplies a PreferencesUtils on demand. invoke resolves the type from the root scope of the Koin
 * instance reached through the stored component callbacks, with the stored qualifier and
 * parameters. Each call is a new lookup, so instance reuse depends on the definition.
 */
package com.belrebex.wehealthnew.views.call

import android.content.ComponentCallbacks
import com.belrebex.wehealthnew.utils.PreferencesUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Module injection - Preferences property of CallService
class CallServicePreferencesInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<PreferencesUtils>(0), Function0<PreferencesUtils> {
    override fun invoke(): PreferencesUtils =
        callbacks.getKoin().scopeRegistry.rootScope.get(PreferencesUtils::class, qualifier, parameters)
}
