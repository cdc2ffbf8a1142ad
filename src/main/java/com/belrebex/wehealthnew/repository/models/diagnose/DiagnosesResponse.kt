/*
 * A two-level list where each element is a DiagnosesList, so it holds lists of DiagnoseItem. Every
 * override forwards to ArrayList, and lookups compare whole inner lists element by element.
 */
package com.belrebex.wehealthnew.repository.models.diagnose

class DiagnosesResponse : ArrayList<DiagnosesList>() {

    override fun removeAt(index: Int): DiagnosesList = super.removeAt(index)

    override fun remove(element: DiagnosesList): Boolean = super.remove(element)

    override fun lastIndexOf(element: DiagnosesList): Int= super.lastIndexOf(element)

    override fun indexOf(element: DiagnosesList): Int= super.indexOf(element)


    override fun contains(element: DiagnosesList): Boolean = super.contains(element)

}
