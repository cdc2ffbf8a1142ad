// Stands in for j$.util.DesugarDate, the helper Android's library desugaring calls for
// java.util.Date.toInstant(); it calls that method.
package `j$`.util

import java.time.Instant
import java.util.Date

object DesugarDate {
    @JvmStatic
    fun toInstant(date: Date): Instant = date.toInstant()
}
