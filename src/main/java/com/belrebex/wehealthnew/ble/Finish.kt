/*
 * Gives a two-state TRUE/FALSE flag as an enum type.
 */
package com.belrebex.wehealthnew.ble

enum class Finish{
    TRUE,
    FALSE
}
