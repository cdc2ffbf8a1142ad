/*
 * Collects appModule and uiModule into one list for Koin to load.
 */
package com.belrebex.wehealthnew.di

val koinModules = listOf(
    appModule,
    uiModule
)
