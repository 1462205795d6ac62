/*
 * Holds one sort rule: a column name and whether it sorts ascending.
 */
package com.lorlanex.android.apps.ui.search.entity

data class Order(
        val asc: Boolean,
        val column: String
)
