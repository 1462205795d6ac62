/*
 * Receives the id of a tapped category, passed as a string.
 */
package app.home.index.adapter

interface SwitchCategoryListener {
	fun onCategorySwitched(categoryId: String)
}
