/*
 * Resolves the Rest instance from Koin's root scope, reaching Koin through the given component
 * callbacks, each time the function is invoked.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main

import android.content.ComponentCallbacks
import com.belrebex.wehealthnew.repository.Rest
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PatientInfoMainFragmentRestInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : Function0<Rest> {
    /**
     * The root scope is used whatever scope the caller is in; the qualifier and parameters, either
     * of which may be null, pick and configure the definition.
     */
    override fun invoke(): Rest = callbacks.getKoin().scopeRegistry.rootScope.get<Rest>(Rest::class, qualifier, function)
}
