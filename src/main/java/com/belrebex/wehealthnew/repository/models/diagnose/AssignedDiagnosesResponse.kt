/*
 * Behaves like a plain mutable ArrayList of string lists, because each override only calls the
 * ArrayList version of the same method.
 */
package com.belrebex.wehealthnew.repository.models.diagnose

class AssignedDiagnosesResponse : ArrayList<List<String>>() {

    override fun removeAt(index: Int): List<String> = super.removeAt(index)

    /**
     * A stored list matches only when it holds the same strings in the same order.
     */
    override fun remove(element: List<String>): Boolean = super.remove(element)

    override fun lastIndexOf(element: List<String>): Int = super.lastIndexOf(element)

    override fun indexOf(element: List<String>): Int = super.indexOf(element)


    override fun contains(element: List<String>): Boolean = super.contains(element)
}
