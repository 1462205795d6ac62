package app.material.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.index.material.entity.IndexMaterial

/**
 * Room DAO for the index_material table. IndexMaterialDaoImpl is its implementation; the SQL below
 * is the SQL that class runs.
 */
@Dao
interface MaterialDao {

    /**
     * Inserts or replaces one row and returns its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMaterial(material: IndexMaterial): Long

    @Update
    fun updateMaterial(material: IndexMaterial)

    @Delete
    fun deleteMaterial(material: IndexMaterial)

    @Query("select * from index_material")
    fun getAllMaterials(): List<IndexMaterial>

    @Query("select * from index_material where userId=:userId and materialId=:materialId")
    fun getMaterialsByUser(materialId: Int, userId: Long): List<IndexMaterial>

    @Query("select * from index_material where userId=:userId and downloadId in (:ids)")
    fun getMaterialsByUserAndDownloadIds(ids: List<Int>, userId: Long): List<IndexMaterial>

    @Query("select * from index_material where  downloadId in (:ids)")
    fun getMaterialsByDownloadIds(ids: List<Int>): List<IndexMaterial>
}
