package app.material.util

import androidx.room.TypeConverter
import app.index.material.entity.IndexMaterial
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converter for the labels column of index_material: the label list is stored as JSON text.
 * A null list is stored as NULL, and NULL or empty text reads back as null.
 */
class ListConverter {

    private val gson = Gson()

    @TypeConverter
    fun toJson(labels: MutableList<IndexMaterial.Label>?): String? {
        return if (labels == null) null else gson.toJson(labels)
    }

    @TypeConverter
    fun fromJson(json: String?): MutableList<IndexMaterial.Label>? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return gson.fromJson(json, LabelListType().type)
    }

    /**
     * Subclassing TypeToken keeps the generic element type available to Gson at runtime.
     */
    private class LabelListType : TypeToken<MutableList<IndexMaterial.Label>>()
}
