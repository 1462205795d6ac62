/*
 * Immutable holder for a second-level category's name, with data-class equality.
 */
package com.lorlanex.android.apps.ui.home.index.model

data class SecondCategoryModel(
        val name: String
)
