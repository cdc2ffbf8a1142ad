/*
 * One filter button: the filter value reported on tap, an optional icon resource and a label.
 */
package com.belrebex.wehealthnew.adapter

data class CallsFilterItem(val filter: String?, val drawable: Int?, val text: String)
