/*
 * Room database implementation for two tables, read_article and index_material. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops and validates the schema and forwards
 * lifecycle events to registered callbacks. Its onOpen records the open database and starts the
 * invalidation tracker that watches both tables. The two DAO getters each create their DAO lazily,
 * one per database object, using double-checked locking on volatile fields. clearAllTables empties
 * both tables in one transaction, then checkpoints the write-ahead log and vacuums.
 */
package com.lorlanex.android.apps.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.material.dao.IndexMaterialDaoImpl;
import app.material.dao.MaterialDao;
import app.material.dao.ReadArticleDao;
import app.material.dao.ReadArticleDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyRoomDatabase_Impl extends MyRoomDatabase {

    /**
     * Volatile so that a thread reading this field outside the lock in getCacheDao sees a fully
     * built DAO once another thread has assigned it.
     */
    public volatile ReadArticleDao readArticleDao;

    /**
     * Backs getRecordDao under the same volatile double-checked pattern; the field type is
     * MaterialDao, but the instance is an IndexMaterialDaoImpl.
     */
    public volatile MaterialDao indexMaterialDao;


    /**
     * Maps each DAO interface to the class list that its implementation's static method reports,
     * so Room can check what those DAOs depend on.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(ReadArticleDao.class, ReadArticleDaoImpl.getDependencies());
        map.put(MaterialDao.class, IndexMaterialDaoImpl.getRequiredConverters());
        return map;
    }


    /**
     * The first null check skips locking once the DAO exists. The second check, inside the lock,
     * stops two threads that both saw null from each creating an instance. The lock is this
     * database object, which getCacheDao also uses.
     */
    @Override
    public MaterialDao getRecordDao() {
        if (indexMaterialDao != null) {
            return indexMaterialDao;
        } else {
            synchronized (this) {
                if (indexMaterialDao == null) {
                    indexMaterialDao = new IndexMaterialDaoImpl(this);
                }
                return indexMaterialDao;
            }
        }
    }

    /**
     * Same double-checked lazy creation as getRecordDao, sharing the same lock on this object.
     */
    @Override
    public ReadArticleDao getCacheDao() {
        if (readArticleDao != null) {
            return readArticleDao;
        } else {
            synchronized (this) {
                if (readArticleDao == null) {
                    readArticleDao = new ReadArticleDaoImpl(this);
                }
                return readArticleDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread, because the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if one
            // statement throws, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `read_article`");
            _db.execSQL("DELETE FROM `index_material`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws; without the successful mark set above, ending the
            // transaction rolls it back.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main database file. The cursor
            // is closed at once because only this side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an enclosing
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views take part in invalidation, so both maps stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The tracker watches only these two table names, so any new table must also be listed
        // here for change notifications to reach observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "read_article",
                "index_material");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. The identity hash passed at the end of this call
        // must equal the value written into room_master_table in createAllTables.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `read_article` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
                // Only count and id are NOT NULL; every other column accepts NULL. The nullability
                // flags in onValidateSchema must match this statement exactly, or validation
                // fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `index_material` (`count` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `materialId` INTEGER, `userId` INTEGER, `categoryId` INTEGER, `categoryName` TEXT, `channelIds` TEXT, `content` TEXT, `createDate` TEXT, `fileName` TEXT, `fileSize` INTEGER, `fileSuffix` TEXT, `fileUrl` TEXT, `labels` TEXT, `parentCategoryId` INTEGER, `pubCode` TEXT, `publishStatus` INTEGER, `publishTime` TEXT, `title` TEXT, `type` INTEGER, `weight` INTEGER, `downloadId` INTEGER, `statData_id` INTEGER, `agreeCount` INTEGER, `collectCount` INTEGER, `commentCount` INTEGER, `downloadCount` INTEGER, `forwardCount` INTEGER, `heatNum` INTEGER, `lookCount` INTEGER, `recommendNum` INTEGER)");
                // The unique index means no two rows can share a materialId value, though SQLite
                // still allows several rows whose materialId is NULL.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_index_material_materialId` ON `index_material` (`materialId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on row 42 keeps a single identity row, so running this again
                // overwrites the stored hash instead of adding a duplicate.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '168acc2525594744845aa7a79c4ad8a1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `read_article`");
                _db.execSQL("DROP TABLE IF EXISTS `index_material`");
                // After the drops, each registered callback gets onDestructiveMigration in list
                // order. A null callback list skips notification.
                if (MyRoomDatabase_Impl.this.mCallbacks != null) {
                    int _size = MyRoomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        MyRoomDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Forwards creation to each registered callback in list order; does nothing when
                // no callbacks are registered.
                if (MyRoomDatabase_Impl.this.mCallbacks != null) {
                    int _size = MyRoomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        MyRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is recorded and the invalidation tracker set up before any user
                // callback runs, so callbacks work against a fully prepared database.
                MyRoomDatabase_Impl.this.mDatabase = _db;
                MyRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MyRoomDatabase_Impl.this.mCallbacks != null) {
                    int _size = MyRoomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        MyRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops FTS synchronisation triggers through DBUtil before migration steps run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected table description, reads the real one with TableInfo.read,
                // and compares the two. In each Column, the third argument marks NOT NULL and the
                // fourth is the primary-key position: 1 for id, 0 for all other columns.
                final HashMap<String, TableInfo.Column> _columnsReadArticle = new HashMap<String, TableInfo.Column>(4);
                _columnsReadArticle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsReadArticle.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, 1));
                _columnsReadArticle.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsReadArticle.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReadArticle = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReadArticle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReadArticle = new TableInfo("read_article", _columnsReadArticle, _foreignKeysReadArticle, _indicesReadArticle);
                final TableInfo _existingReadArticle = TableInfo.read(_db, "read_article");
                // Returns at the first mismatch with the expected and found text, so
                // index_material is not checked when read_article already differs.
                if (!_infoReadArticle.equals(_existingReadArticle)) {
                    return new RoomOpenHelper.ValidationResult(false, "read_article(com.lorlanex.android.apps.db.entity.DBReadArticleId).\n"
                            + " Expected:\n" + _infoReadArticle + "\n"
                            + " Found:\n" + _existingReadArticle);
                }
                // Capacity 31 matches the 31 columns below; only count and id are marked NOT NULL,
                // mirroring the CREATE TABLE statement.
                final HashMap<String, TableInfo.Column> _columnsIndexMaterial = new HashMap<String, TableInfo.Column>(31);
                _columnsIndexMaterial.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                _columnsIndexMaterial.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsIndexMaterial.put("materialId", new TableInfo.Column("materialId", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
                _columnsIndexMaterial.put("channelIds", new TableInfo.Column("channelIds", "TEXT", false, 0, null, 1));
                _columnsIndexMaterial.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsIndexMaterial.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, 1));
                _columnsIndexMaterial.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
                _columnsIndexMaterial.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("fileSuffix", new TableInfo.Column("fileSuffix", "TEXT", false, 0, null, 1));
                _columnsIndexMaterial.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, 1));
                _columnsIndexMaterial.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, 1));
                _columnsIndexMaterial.put("parentCategoryId", new TableInfo.Column("parentCategoryId", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("pubCode", new TableInfo.Column("pubCode", "TEXT", false, 0, null, 1));
                _columnsIndexMaterial.put("publishStatus", new TableInfo.Column("publishStatus", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("publishTime", new TableInfo.Column("publishTime", "TEXT", false, 0, null, 1));
                _columnsIndexMaterial.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsIndexMaterial.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("statData_id", new TableInfo.Column("statData_id", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("agreeCount", new TableInfo.Column("agreeCount", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("collectCount", new TableInfo.Column("collectCount", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("downloadCount", new TableInfo.Column("downloadCount", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("forwardCount", new TableInfo.Column("forwardCount", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("heatNum", new TableInfo.Column("heatNum", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("lookCount", new TableInfo.Column("lookCount", "INTEGER", false, 0, null, 1));
                _columnsIndexMaterial.put("recommendNum", new TableInfo.Column("recommendNum", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIndexMaterial = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIndexMaterial = new HashSet<TableInfo.Index>(1);
                // This entry's name, uniqueness and column must match the CREATE UNIQUE INDEX
                // statement, or validation reports a mismatch.
                _indicesIndexMaterial.add(new TableInfo.Index("index_index_material_materialId", true, Arrays.asList("materialId")));
                final TableInfo _infoIndexMaterial = new TableInfo("index_material", _columnsIndexMaterial, _foreignKeysIndexMaterial, _indicesIndexMaterial);
                final TableInfo _existingIndexMaterial = TableInfo.read(_db, "index_material");
                if (!_infoIndexMaterial.equals(_existingIndexMaterial)) {
                    return new RoomOpenHelper.ValidationResult(false, "index_material(com.lorlanex.android.apps.db.entity.DBIndexMaterialBean).\n"
                            + " Expected:\n" + _infoIndexMaterial + "\n"
                            + " Found:\n" + _existingIndexMaterial);
                }
                // Reached only when both tables match their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // No work is needed after migration, so the body is empty.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "168acc2525594744845aa7a79c4ad8a1", "294225a5bcca270f0009f1b62840c431");
        // Builds the helper configuration from the app context and database name, with the
        // RoomOpenHelper as its callback so schema and lifecycle events go through the delegate
        // above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name)
                .callback(_openCallback).build();
        // The configured factory picks the concrete SQLite helper; this method only passes the
        // configuration to it.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
