package app.material

import android.content.Context
import app.index.material.entity.IndexMaterial
import app.material.dao.MaterialDao
import com.lorlanex.android.apps.db.MyRoomDatabase

/**
 * MaterialStore backed by the app's Room database. Calls block on disk, so callers run them off
 * the main thread.
 */
class MaterialStoreImpl(context: Context) : MaterialStore {

    private val dao: MaterialDao = MyRoomDatabase.getDatabase(context).getRecordDao()

    /**
     * The row id found (or assigned by the insert) is written back into [material], so a later
     * delete or update of the same object hits this row.
     */
    override fun saveIndexMaterial(material: IndexMaterial, userId: Long) {
        material.userId = userId
        material.syncTime = System.currentTimeMillis()
        val materialId = material.materialId
        val existing = if (materialId != null) dao.getMaterialsByUser(materialId, userId) else emptyList()
        if (existing.isNotEmpty()) {
            material.rowId = existing[0].rowId
            dao.updateMaterial(material)
        } else {
            material.rowId = dao.insertMaterial(material)
        }
    }
}
