/*
 * Pairs a possibly null list of call history entries with a non-null statistic.
 */
package com.belrebex.wehealthnew.repository.models

data class Data(
    val calls: List<HistoryModel>?,
    val statistic: CallsStatistic
)
