/*
 * Accepts an edit only if the resulting text matches the regex or could still grow into a match.
 * filter rebuilds the text the edit would produce: the text before the replaced range, then the
 * inserted source, then the text after it. It returns "" to drop the edit or null to keep it.
 */
package com.belrebex.wehealthnew.utils

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Matcher
import java.util.regex.Pattern

class PartialRegexInputFilter(regex: String) : InputFilter {
    private val pattern: Pattern = Pattern.compile(regex)

    override fun filter(
        source: CharSequence,
        sourceStart: Int,
        sourceEnd: Int,
        destination: Spanned?,
        destinationStart: Int,
        destinationEnd: Int
    ): CharSequence? {
        val matcher: Matcher =
            pattern.matcher(
                "" + destination?.subSequence(0, destinationStart)
                        + source.subSequence(sourceStart, sourceEnd).toString() + destination?.subSequence(
                    destinationEnd,
                    destination.length
                )
            )
        // With the regex \d{3}, typing "12" fails to match but hitEnd is true because more input
        // could complete it, so the edit is kept. "1a" fails at 'a' before reaching the end, so it
        // is dropped.
        return if (!matcher.matches() && !matcher.hitEnd()) ""
        else null
    }
}
