/*
 * A mutable list of DiagnoseItem whose overrides only forward to ArrayList. Remove, indexOf and
 * contains compare items with the data class equals over all five fields.
 */
package com.belrebex.wehealthnew.repository.models.diagnose

class DiagnosesList : ArrayList<DiagnoseItem>() {

    override fun removeAt(index: Int): DiagnoseItem = super.removeAt(index)

    override fun remove(element: DiagnoseItem): Boolean = super.remove(element)

    override fun lastIndexOf(element: DiagnoseItem): Int= super.lastIndexOf(element)

    override fun indexOf(element: DiagnoseItem): Int= super.indexOf(element)


    override fun contains(element: DiagnoseItem): Boolean = super.contains(element)
}
