/*
 * Holds one compile-time constant: the API root address, ending in a slash.
 */
package com.belrebex.wehealthnew.repository

const val BASE_URL = "https://records.example/api/v1/"
