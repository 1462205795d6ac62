package app.material

import app.index.material.entity.IndexMaterial

/**
 * Local store of the materials a user has downloaded, kept in the index_material table.
 */
interface MaterialStore {

    /**
     * Saves [material] as belonging to [userId]. A row this user already has for the same
     * materialId is overwritten; otherwise a new row is added.
     */
    fun saveIndexMaterial(material: IndexMaterial, userId: Long)
}
