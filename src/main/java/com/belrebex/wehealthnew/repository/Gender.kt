/*
 * Defines three fixed gender values as an enum, in declaration order.
 */
package com.belrebex.wehealthnew.repository

enum class Gender {
    MALE,
    FEMALE,
    OTHER
}
