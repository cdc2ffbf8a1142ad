/*
 * Supplies a Rest on demand from the root scope of the Koin instance reached through the stored
 * callbacks, using the stored qualifier and parameters. Nothing is resolved until invoke runs, and
 * each call is a fresh lookup.
 */
package com.belrebex.wehealthnew.views.call

import android.content.ComponentCallbacks
import com.belrebex.wehealthnew.repository.Rest
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Module injection - Rest property of CallFragment
class CallFragmentRestInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<Rest>(0), Function0<Rest> {
    override fun invoke(): Rest =
        callbacks.getKoin().scopeRegistry.rootScope.get(Rest::class, qualifier, parameters)
}
