// Stands in for the j$.time names Android's library desugaring gives java.time classes: the same
// classes under those names.
package `j$`.time

typealias LocalDate = java.time.LocalDate

typealias ZoneId = java.time.ZoneId
