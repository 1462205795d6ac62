/*
 * Maps IndexMaterial objects to and from rows of the index_material table through Room. The
 * constructor builds three statement adapters that insert, update and delete a single entity, and
 * four query methods read rows back into lists. Each write runs inside its own transaction on
 * __db. Each read acquires a pooled RoomSQLiteQuery, walks a cursor, and closes the cursor and
 * releases the query in a finally block. Labels travel as a JSON string through the shared
 * __converter, syncTime is stored in the `count` column, and the nested StatData is flattened into
 * nine columns that are all NULL when it is absent.
 */
package app.material.dao;

import android.database.Cursor;

import app.index.material.entity.IndexMaterial;
import app.index.material.entity.IndexMaterial.StatData;
import app.material.util.ListConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the index_material table. Every SQL string here names its columns
 * explicitly, and each bind method fills positional parameters in exactly that order. If a column
 * is added, renamed or moved, the INSERT text, the UPDATE text, both bind methods and every
 * cursor-reading loop must all change together. Otherwise values land in the wrong columns, or
 * getColumnIndexOrThrow fails at read time.
 */
@SuppressWarnings("unchecked")
public final class IndexMaterialDaoImpl implements MaterialDao {
  /**
   * Database that owns the connection for all three adapters and every query. Transactions opened
   * by the write methods and cursors opened by the read methods all go through this one instance.
   */
  public final RoomDatabase __db;

  /**
   * Writes one entity with INSERT OR REPLACE. insertMaterial uses it to get the row id of the
   * written row back.
   */
  public final EntityInsertionAdapter<IndexMaterial> __insertionAdapterOfIndexMaterial;

  /**
   * Deletes by the `id` column only. All other entity fields are ignored when matching.
   */
  public final EntityDeletionOrUpdateAdapter<IndexMaterial> __deletionAdapterOfIndexMaterial;

  /**
   * Rewrites every column of the row whose `id` equals the entity's row id. The new `id` is bound
   * from the same value, so it stays unchanged.
   */
  public final EntityDeletionOrUpdateAdapter<IndexMaterial> __updateAdapterOfIndexMaterial;

  /**
   * Shared by both bind methods and all four read loops. It turns the labels list into a JSON
   * string for storage and back into a list when reading, so the written and read formats always
   * match.
   */
  public final ListConverter __converter = new ListConverter();

  /**
   * Only stores the database and builds the adapters. No SQL runs here; each adapter compiles its
   * createQuery text when it is first used.
   */
  public IndexMaterialDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. It writes 31 columns, and parameter N in bind corresponds to the Nth column
    // listed in createQuery.
    this.__insertionAdapterOfIndexMaterial = new EntityInsertionAdapter<IndexMaterial>(__db) {
      @Override
      public String createQuery() {
        // The id parameter is wrapped in nullif(?, 0), so a row id of 0 is sent as NULL and the
        // database chooses the id. Any other value is stored as given. Example: rowId 0 gives
        // nullif(0, 0) = NULL, while rowId 42 stays 42. With OR REPLACE, if the new row collides
        // with an existing one on a unique or primary-key column, SQLite deletes the old row
        // before writing the new one.
        return "INSERT OR REPLACE INTO `index_material` (`count`,`id`,`materialId`,`userId`,`categoryId`,`categoryName`,`channelIds`,`content`,`createDate`,`fileName`,`fileSize`,`fileSuffix`,`fileUrl`,`labels`,`parentCategoryId`,`pubCode`,`publishStatus`,`publishTime`,`title`,`type`,`weight`,`downloadId`,`statData_id`,`agreeCount`,`collectCount`,`commentCount`,`downloadCount`,`forwardCount`,`heatNum`,`lookCount`,`recommendNum`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameters 1 to 31 from the entity. Nullable boxed fields become SQL NULL instead of
      // being unboxed, which would throw on null. Primitive getters such as getSyncTime and
      // getRowId are bound directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, IndexMaterial value) {
        // Parameter 1 is the `count` column, and it receives the entity's syncTime, not any count
        // value. The read methods put the `count` column back through setSyncTime.
        stmt.bindLong(1, value.getSyncTime());
        // Goes through the nullif in the SQL, so passing 0 here asks for a database-chosen id.
        stmt.bindLong(2, value.getRowId());
        // Each nullable field follows this pattern: a null getter result binds NULL, and anything
        // else is bound as a long or a string at its fixed index.
        if (value.getMaterialId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMaterialId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUserId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        if (value.getChannelIds() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannelIds());
        }
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateDate());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileName());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getFileSize());
        }
        if (value.getFileSuffix() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileSuffix());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFileUrl());
        }
        // Labels are stored as the converter's JSON text. If the converter returns null, the
        // column is set to NULL rather than to a string.
        final String _tmp = __converter.toJson(value.getLabels());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        if (value.getParentCategoryId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getParentCategoryId());
        }
        if (value.getPubCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPubCode());
        }
        if (value.getPublishStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPublishStatus());
        }
        if (value.getPublishTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPublishTime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getType());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getWeight());
        }
        if (value.getDownloadId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getDownloadId());
        }
        // Embedded stat data occupies columns 23..31
        final StatData _tmpStatData = value.getStatData();
        // When StatData is present, all nine stat columns are bound from it. Its id comes from a
        // primitive getter, so statData_id is never NULL for a present StatData, and the read
        // methods rebuild it as non-null.
        if (_tmpStatData != null) {
          // getIdValue is a primitive long, so it is bound without a null check, unlike the eight
          // boxed counters after it.
          stmt.bindLong(23, _tmpStatData.getIdValue());
          if (_tmpStatData.getAgreeCount() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmpStatData.getAgreeCount());
          }
          if (_tmpStatData.getCollectCount() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmpStatData.getCollectCount());
          }
          if (_tmpStatData.getCommentCount() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpStatData.getCommentCount());
          }
          if (_tmpStatData.getDownloadCount() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpStatData.getDownloadCount());
          }
          if (_tmpStatData.getForwardCount() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpStatData.getForwardCount());
          }
          if (_tmpStatData.getHeatNum() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmpStatData.getHeatNum());
          }
          if (_tmpStatData.getLookCount() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmpStatData.getLookCount());
          }
          if (_tmpStatData.getRecommendNum() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpStatData.getRecommendNum());
          }
        } else {
          // An absent StatData writes NULL to all nine columns. This is the exact pattern the read
          // loops treat as "no StatData", so the null survives a round trip.
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
      }
    };
    // Delete adapter. Its only parameter is the entity's row id.
    this.__deletionAdapterOfIndexMaterial = new EntityDeletionOrUpdateAdapter<IndexMaterial>(__db) {
      @Override
      public String createQuery() {
        // Matches on `id` alone. An entity whose row id does not exist in the table deletes
        // nothing and raises no error.
        return "DELETE FROM `index_material` WHERE `id` = ?";
      }

      // Binds only the row id. The other fields of the passed entity have no effect on which row
      // is removed.
      @Override
      public void bind(SupportSQLiteStatement stmt, IndexMaterial value) {
        stmt.bindLong(1, value.getRowId());
      }
    };
    // Update adapter. Its 32 parameters are the 31 SET values in column order, followed by the
    // WHERE key.
    this.__updateAdapterOfIndexMaterial = new EntityDeletionOrUpdateAdapter<IndexMaterial>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, and the exception reaches
        // updateMaterial's caller. `id` appears both in SET and in WHERE; both take the same row
        // id, so the key itself never changes through this statement.
        return "UPDATE OR ABORT `index_material` SET `count` = ?,`id` = ?,`materialId` = ?,`userId` = ?,`categoryId` = ?,`categoryName` = ?,`channelIds` = ?,`content` = ?,`createDate` = ?,`fileName` = ?,`fileSize` = ?,`fileSuffix` = ?,`fileUrl` = ?,`labels` = ?,`parentCategoryId` = ?,`pubCode` = ?,`publishStatus` = ?,`publishTime` = ?,`title` = ?,`type` = ?,`weight` = ?,`downloadId` = ?,`statData_id` = ?,`agreeCount` = ?,`collectCount` = ?,`commentCount` = ?,`downloadCount` = ?,`forwardCount` = ?,`heatNum` = ?,`lookCount` = ?,`recommendNum` = ? WHERE `id` = ?";
      }

      // Parameters 1 to 31 repeat the insert binding exactly, including NULL handling for boxed
      // fields and the nine-column StatData rule. Parameter 32 is the WHERE key. Keep this method
      // in step with the insert bind whenever a column changes.
      @Override
      public void bind(SupportSQLiteStatement stmt, IndexMaterial value) {
        // Unlike the insert, the id in parameter 2 has no nullif, so a row id of 0 is written as 0
        // and only matches a row whose id is 0.
        stmt.bindLong(1, value.getSyncTime());
        stmt.bindLong(2, value.getRowId());
        if (value.getMaterialId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMaterialId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUserId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        if (value.getChannelIds() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannelIds());
        }
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateDate());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileName());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getFileSize());
        }
        if (value.getFileSuffix() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileSuffix());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFileUrl());
        }
        // Same JSON conversion as the insert path, so an updated row reads back through fromJson
        // in the same format.
        final String _tmp = __converter.toJson(value.getLabels());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        if (value.getParentCategoryId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getParentCategoryId());
        }
        if (value.getPubCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPubCode());
        }
        if (value.getPublishStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPublishStatus());
        }
        if (value.getPublishTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPublishTime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getType());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getWeight());
        }
        if (value.getDownloadId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getDownloadId());
        }
        final StatData _tmpStatData = value.getStatData();
        // Present StatData fills columns 23 to 31. Absent StatData clears them all, so an update
        // can remove a row's stat data by passing an entity whose getStatData is null.
        if (_tmpStatData != null) {
          stmt.bindLong(23, _tmpStatData.getIdValue());
          if (_tmpStatData.getAgreeCount() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmpStatData.getAgreeCount());
          }
          if (_tmpStatData.getCollectCount() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmpStatData.getCollectCount());
          }
          if (_tmpStatData.getCommentCount() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpStatData.getCommentCount());
          }
          if (_tmpStatData.getDownloadCount() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpStatData.getDownloadCount());
          }
          if (_tmpStatData.getForwardCount() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpStatData.getForwardCount());
          }
          if (_tmpStatData.getHeatNum() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmpStatData.getHeatNum());
          }
          if (_tmpStatData.getLookCount() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmpStatData.getLookCount());
          }
          if (_tmpStatData.getRecommendNum() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmpStatData.getRecommendNum());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // The 32nd parameter fills the WHERE clause with the same row id bound to SET `id` in
        // parameter 2. This is what keeps the key unchanged during an update.
        stmt.bindLong(32, value.getRowId());
      }
    };
  }

  /**
   * Inserts or replaces one entity and returns the row id SQLite reports for the written row. When
   * getRowId was 0, the return value is the only way the caller learns the id the database chose,
   * because the passed object is not modified here.
   */
  @Override
  public long insertMaterial(IndexMaterial material) {
    // Throws if the current thread is inside a coroutine-style suspending transaction, where this
    // blocking call must not run.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps a single statement. A failure before setTransactionSuccessful makes
    // endTransaction roll it back.
    __db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE statement and returns the row id of the inserted row.
      final long _result = __insertionAdapterOfIndexMaterial.insertAndReturnId(material);
      // Marks the work to be committed. It is reached only if the insert did not throw, so a
      // failed insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing if it was marked successful and rolling back
      // otherwise, even when the insert threw.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every stored column of the row whose id equals material.getRowId(). If no row has
   * that id, nothing changes and no error is raised, because the affected-row count from handle is
   * discarded.
   */
  @Override
  public void updateMaterial(IndexMaterial material) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE OR ABORT. A constraint failure throws out of
      // this try block, which skips setTransactionSuccessful.
      __updateAdapterOfIndexMaterial.handle(material);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals material.getRowId(). The number of deleted rows, which may be
   * 0, is not reported to the caller.
   */
  @Override
  public void deleteMaterial(IndexMaterial material) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE inside the transaction opened just above. It is committed only if this
      // line returns normally.
      __deletionAdapterOfIndexMaterial.handle(material);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of the table as a new list of IndexMaterial, in the order SQLite returns
   * them, since no ORDER BY is given. An empty table gives an empty list, not null.
   */
  @Override
  public List<IndexMaterial> getAllMaterials() {
    // select * returns all columns, so each field is found by name below rather than by position.
    // This makes the loop independent of the table's physical column order.
    final String _sql = "select * from index_material";
    // Takes a statement object from Room's pool with room for 0 arguments. It must be released in
    // the finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor
    // stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop and reused for every row.
      // getColumnIndexOrThrow fails right away if a column named in the entity mapping is missing
      // from the result.
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "materialId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfChannelIds = CursorUtil.getColumnIndexOrThrow(_cursor, "channelIds");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSuffix");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
      final int _cursorIndexOfPubCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pubCode");
      final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfStatDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "statData_id");
      final int _cursorIndexOfAgreeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "agreeCount");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfForwardCount = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardCount");
      final int _cursorIndexOfHeatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "heatNum");
      final int _cursorIndexOfLookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lookCount");
      final int _cursorIndexOfRecommendNum = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendNum");
      // The capacity is set from the cursor's row count, so the list does not need to grow while
      // rows are added.
      final List<IndexMaterial> _result = new ArrayList<IndexMaterial>(_cursor.getCount());
      // One IndexMaterial is built per row. Each field is read into a local first, because the
      // constructor needs them all at once.
      while(_cursor.moveToNext()) {
        final IndexMaterial _item;
        final long _tmpId;
        // id is read as a primitive long with no null check, matching the primitive getRowId used
        // when writing.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpMaterialId;
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _tmpMaterialId = null;
        } else {
          // Nullable integer columns are read with getInt into an Integer, and userId and fileSize
          // with getLong into a Long. These widths must match the entity's field types.
          _tmpMaterialId = _cursor.getInt(_cursorIndexOfMaterialId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpChannelIds;
        if (_cursor.isNull(_cursorIndexOfChannelIds)) {
          _tmpChannelIds = null;
        } else {
          _tmpChannelIds = _cursor.getString(_cursorIndexOfChannelIds);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final Long _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        }
        final String _tmpFileSuffix;
        if (_cursor.isNull(_cursorIndexOfFileSuffix)) {
          _tmpFileSuffix = null;
        } else {
          _tmpFileSuffix = _cursor.getString(_cursorIndexOfFileSuffix);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final List<IndexMaterial.Label> _tmpLabels;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLabels);
        }
        // The labels text, or null when the column is NULL, is handed to the converter. What a
        // null input turns into is up to ListConverter.fromJson.
        _tmpLabels = __converter.fromJson(_tmp);
        final Integer _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getInt(_cursorIndexOfParentCategoryId);
        }
        final String _tmpPubCode;
        if (_cursor.isNull(_cursorIndexOfPubCode)) {
          _tmpPubCode = null;
        } else {
          _tmpPubCode = _cursor.getString(_cursorIndexOfPubCode);
        }
        final Integer _tmpPublishStatus;
        if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
          _tmpPublishStatus = null;
        } else {
          _tmpPublishStatus = _cursor.getInt(_cursorIndexOfPublishStatus);
        }
        final String _tmpPublishTime;
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _tmpPublishTime = null;
        } else {
          _tmpPublishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        final Integer _tmpDownloadId;
        if (_cursor.isNull(_cursorIndexOfDownloadId)) {
          _tmpDownloadId = null;
        } else {
          _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
        }
        // Stat data stays null only when all of its columns are null
        final StatData _tmpStatData;
        // The block is entered when at least one of the nine stat columns is non-null. Example: if
        // only lookCount is 5, a StatData is built with lookCount 5 and null for the seven other
        // counters.
        if (! (_cursor.isNull(_cursorIndexOfStatDataId) && _cursor.isNull(_cursorIndexOfAgreeCount) && _cursor.isNull(_cursorIndexOfCollectCount) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfDownloadCount) && _cursor.isNull(_cursorIndexOfForwardCount) && _cursor.isNull(_cursorIndexOfHeatNum) && _cursor.isNull(_cursorIndexOfLookCount) && _cursor.isNull(_cursorIndexOfRecommendNum))) {
          final long _tmpIdValue;
          // statData_id is read as a long without a null check, because StatData's constructor
          // takes a primitive id.
          _tmpIdValue = _cursor.getLong(_cursorIndexOfStatDataId);
          final Integer _tmpAgreeCount;
          if (_cursor.isNull(_cursorIndexOfAgreeCount)) {
            _tmpAgreeCount = null;
          } else {
            _tmpAgreeCount = _cursor.getInt(_cursorIndexOfAgreeCount);
          }
          final Integer _tmpCollectCount;
          if (_cursor.isNull(_cursorIndexOfCollectCount)) {
            _tmpCollectCount = null;
          } else {
            _tmpCollectCount = _cursor.getInt(_cursorIndexOfCollectCount);
          }
          final Integer _tmpCommentCount;
          if (_cursor.isNull(_cursorIndexOfCommentCount)) {
            _tmpCommentCount = null;
          } else {
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
          }
          final Integer _tmpDownloadCount;
          if (_cursor.isNull(_cursorIndexOfDownloadCount)) {
            _tmpDownloadCount = null;
          } else {
            _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
          }
          final Integer _tmpForwardCount;
          if (_cursor.isNull(_cursorIndexOfForwardCount)) {
            _tmpForwardCount = null;
          } else {
            _tmpForwardCount = _cursor.getInt(_cursorIndexOfForwardCount);
          }
          final Integer _tmpHeatNum;
          if (_cursor.isNull(_cursorIndexOfHeatNum)) {
            _tmpHeatNum = null;
          } else {
            _tmpHeatNum = _cursor.getInt(_cursorIndexOfHeatNum);
          }
          final Integer _tmpLookCount;
          if (_cursor.isNull(_cursorIndexOfLookCount)) {
            _tmpLookCount = null;
          } else {
            _tmpLookCount = _cursor.getInt(_cursorIndexOfLookCount);
          }
          final Integer _tmpRecommendNum;
          if (_cursor.isNull(_cursorIndexOfRecommendNum)) {
            _tmpRecommendNum = null;
          } else {
            _tmpRecommendNum = _cursor.getInt(_cursorIndexOfRecommendNum);
          }
          // The constructor order is id followed by the eight counters in the same order as the
          // stat columns.
          _tmpStatData = new StatData(_tmpIdValue,_tmpAgreeCount,_tmpCollectCount,_tmpCommentCount,_tmpDownloadCount,_tmpForwardCount,_tmpHeatNum,_tmpLookCount,_tmpRecommendNum);
        } else {
          _tmpStatData = null;
        }
        // The constructor's argument order is not the column order: statData comes between
        // publishTime and title. Check the IndexMaterial constructor before reordering anything
        // here.
        _item = new IndexMaterial(_tmpId,_tmpMaterialId,_tmpUserId,_tmpCategoryId,_tmpCategoryName,_tmpChannelIds,_tmpContent,_tmpCreateDate,_tmpFileName,_tmpFileSize,_tmpFileSuffix,_tmpFileUrl,_tmpLabels,_tmpParentCategoryId,_tmpPubCode,_tmpPublishStatus,_tmpPublishTime,_tmpStatData,_tmpTitle,_tmpType,_tmpWeight,_tmpDownloadId);
        final long _tmpSyncTime;
        // syncTime is not a constructor argument, so it is restored from the `count` column
        // through the setter after the object exists.
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfCount);
        _item.setSyncTime(_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both run even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row matching both userId and materialId, or an empty list if none match. Note
   * that the parameters are declared in the order (materialId, userId), while the SQL uses them
   * the other way round.
   */
  @Override
  public List<IndexMaterial> getMaterialsByUser(final int materialId, final long userId) {
    // Placeholder 1 is userId and placeholder 2 is materialId. The binds below follow this SQL
    // order, not the order of the method parameters.
    final String _sql = "select * from index_material where userId=? and materialId=?";
    // Reserves exactly two argument slots, one for each placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binds userId to the first placeholder. Swapping these two binds would silently search for
    // the wrong rows, because both are numbers.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // The int materialId is widened to a long for binding. SQLite compares it as an integer
    // against the stored column.
    _statement.bindLong(_argIndex, materialId);
    __db.assertNotSuspendingTransaction();
    // From here on, the row-to-entity mapping is the same as in getAllMaterials. Any change to the
    // column set must be made in all four read methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "materialId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfChannelIds = CursorUtil.getColumnIndexOrThrow(_cursor, "channelIds");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSuffix");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
      final int _cursorIndexOfPubCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pubCode");
      final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfStatDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "statData_id");
      final int _cursorIndexOfAgreeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "agreeCount");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfForwardCount = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardCount");
      final int _cursorIndexOfHeatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "heatNum");
      final int _cursorIndexOfLookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lookCount");
      final int _cursorIndexOfRecommendNum = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendNum");
      // The list is sized from the row count. With no matching rows the loop does not run, and an
      // empty list is returned.
      final List<IndexMaterial> _result = new ArrayList<IndexMaterial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndexMaterial _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpMaterialId;
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _tmpMaterialId = null;
        } else {
          _tmpMaterialId = _cursor.getInt(_cursorIndexOfMaterialId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpChannelIds;
        if (_cursor.isNull(_cursorIndexOfChannelIds)) {
          _tmpChannelIds = null;
        } else {
          _tmpChannelIds = _cursor.getString(_cursorIndexOfChannelIds);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final Long _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        }
        final String _tmpFileSuffix;
        if (_cursor.isNull(_cursorIndexOfFileSuffix)) {
          _tmpFileSuffix = null;
        } else {
          _tmpFileSuffix = _cursor.getString(_cursorIndexOfFileSuffix);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final List<IndexMaterial.Label> _tmpLabels;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLabels);
        }
        // Same JSON path as the other readers. The labels column is the only one that needs the
        // shared converter.
        _tmpLabels = __converter.fromJson(_tmp);
        final Integer _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getInt(_cursorIndexOfParentCategoryId);
        }
        final String _tmpPubCode;
        if (_cursor.isNull(_cursorIndexOfPubCode)) {
          _tmpPubCode = null;
        } else {
          _tmpPubCode = _cursor.getString(_cursorIndexOfPubCode);
        }
        final Integer _tmpPublishStatus;
        if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
          _tmpPublishStatus = null;
        } else {
          _tmpPublishStatus = _cursor.getInt(_cursorIndexOfPublishStatus);
        }
        final String _tmpPublishTime;
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _tmpPublishTime = null;
        } else {
          _tmpPublishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        final Integer _tmpDownloadId;
        if (_cursor.isNull(_cursorIndexOfDownloadId)) {
          _tmpDownloadId = null;
        } else {
          _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
        }
        final StatData _tmpStatData;
        // Same all-null test as in getAllMaterials. It rebuilds StatData only when at least one of
        // its nine columns holds a value.
        if (! (_cursor.isNull(_cursorIndexOfStatDataId) && _cursor.isNull(_cursorIndexOfAgreeCount) && _cursor.isNull(_cursorIndexOfCollectCount) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfDownloadCount) && _cursor.isNull(_cursorIndexOfForwardCount) && _cursor.isNull(_cursorIndexOfHeatNum) && _cursor.isNull(_cursorIndexOfLookCount) && _cursor.isNull(_cursorIndexOfRecommendNum))) {
          final long _tmpIdValue;
          _tmpIdValue = _cursor.getLong(_cursorIndexOfStatDataId);
          final Integer _tmpAgreeCount;
          if (_cursor.isNull(_cursorIndexOfAgreeCount)) {
            _tmpAgreeCount = null;
          } else {
            _tmpAgreeCount = _cursor.getInt(_cursorIndexOfAgreeCount);
          }
          final Integer _tmpCollectCount;
          if (_cursor.isNull(_cursorIndexOfCollectCount)) {
            _tmpCollectCount = null;
          } else {
            _tmpCollectCount = _cursor.getInt(_cursorIndexOfCollectCount);
          }
          final Integer _tmpCommentCount;
          if (_cursor.isNull(_cursorIndexOfCommentCount)) {
            _tmpCommentCount = null;
          } else {
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
          }
          final Integer _tmpDownloadCount;
          if (_cursor.isNull(_cursorIndexOfDownloadCount)) {
            _tmpDownloadCount = null;
          } else {
            _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
          }
          final Integer _tmpForwardCount;
          if (_cursor.isNull(_cursorIndexOfForwardCount)) {
            _tmpForwardCount = null;
          } else {
            _tmpForwardCount = _cursor.getInt(_cursorIndexOfForwardCount);
          }
          final Integer _tmpHeatNum;
          if (_cursor.isNull(_cursorIndexOfHeatNum)) {
            _tmpHeatNum = null;
          } else {
            _tmpHeatNum = _cursor.getInt(_cursorIndexOfHeatNum);
          }
          final Integer _tmpLookCount;
          if (_cursor.isNull(_cursorIndexOfLookCount)) {
            _tmpLookCount = null;
          } else {
            _tmpLookCount = _cursor.getInt(_cursorIndexOfLookCount);
          }
          final Integer _tmpRecommendNum;
          if (_cursor.isNull(_cursorIndexOfRecommendNum)) {
            _tmpRecommendNum = null;
          } else {
            _tmpRecommendNum = _cursor.getInt(_cursorIndexOfRecommendNum);
          }
          _tmpStatData = new StatData(_tmpIdValue,_tmpAgreeCount,_tmpCollectCount,_tmpCommentCount,_tmpDownloadCount,_tmpForwardCount,_tmpHeatNum,_tmpLookCount,_tmpRecommendNum);
        } else {
          _tmpStatData = null;
        }
        // Builds the entity with statData between publishTime and title, the order the
        // IndexMaterial constructor expects.
        _item = new IndexMaterial(_tmpId,_tmpMaterialId,_tmpUserId,_tmpCategoryId,_tmpCategoryName,_tmpChannelIds,_tmpContent,_tmpCreateDate,_tmpFileName,_tmpFileSize,_tmpFileSuffix,_tmpFileUrl,_tmpLabels,_tmpParentCategoryId,_tmpPubCode,_tmpPublishStatus,_tmpPublishTime,_tmpStatData,_tmpTitle,_tmpType,_tmpWeight,_tmpDownloadId);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfCount);
        // Restores syncTime from the `count` column after construction. Leaving out this step
        // would leave it at whatever default the entity's constructor sets.
        _item.setSyncTime(_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs in a fixed order: close the cursor, then return the statement to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows for one user whose downloadId is in ids. The SQL text is built at call time,
   * because the number of placeholders depends on the list size. A null ids list throws
   * NullPointerException at ids.size() before any SQL runs.
   */
  @Override
  public List<IndexMaterial> getMaterialsByUserAndDownloadIds(final List<Integer> ids,
      final long userId) {
    // The query is assembled piece by piece, so the IN clause gets exactly one placeholder per
    // list element.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from index_material where userId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and downloadId in (");
    final int _inputSize = ids.size();
    // Appends one comma-separated "?" per element. Example: ids [5, null, 7] gives "... and
    // downloadId in (?,?,?)". An empty list gives "in ()", which SQLite accepts and which matches
    // no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for userId plus one per id. In the three-element example that is 4 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // userId fills placeholder 1, so the list elements start at index 2.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // Binds the elements in list order to indexes 2, 3, 4 and so on. In the example, 2 gets 5, 3
    // gets NULL and 4 gets 7.
    for (Integer _item : ids) {
      // A null element is bound as SQL NULL. Under SQL comparison rules, NULL in an IN list never
      // equals a stored downloadId, so it adds no matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The statement is fully bound before it runs. The rest of this method maps rows exactly as
    // the other readers do.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "materialId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfChannelIds = CursorUtil.getColumnIndexOrThrow(_cursor, "channelIds");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSuffix");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
      final int _cursorIndexOfPubCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pubCode");
      final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfStatDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "statData_id");
      final int _cursorIndexOfAgreeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "agreeCount");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfForwardCount = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardCount");
      final int _cursorIndexOfHeatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "heatNum");
      final int _cursorIndexOfLookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lookCount");
      final int _cursorIndexOfRecommendNum = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendNum");
      final List<IndexMaterial> _result = new ArrayList<IndexMaterial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already used as the loop variable for the ids above. Both
        // names live in the same method.
        final IndexMaterial _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpMaterialId;
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _tmpMaterialId = null;
        } else {
          _tmpMaterialId = _cursor.getInt(_cursorIndexOfMaterialId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpChannelIds;
        if (_cursor.isNull(_cursorIndexOfChannelIds)) {
          _tmpChannelIds = null;
        } else {
          _tmpChannelIds = _cursor.getString(_cursorIndexOfChannelIds);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final Long _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        }
        final String _tmpFileSuffix;
        if (_cursor.isNull(_cursorIndexOfFileSuffix)) {
          _tmpFileSuffix = null;
        } else {
          _tmpFileSuffix = _cursor.getString(_cursorIndexOfFileSuffix);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final List<IndexMaterial.Label> _tmpLabels;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLabels);
        }
        // Labels JSON is decoded through the same converter instance used for writing.
        _tmpLabels = __converter.fromJson(_tmp_1);
        final Integer _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getInt(_cursorIndexOfParentCategoryId);
        }
        final String _tmpPubCode;
        if (_cursor.isNull(_cursorIndexOfPubCode)) {
          _tmpPubCode = null;
        } else {
          _tmpPubCode = _cursor.getString(_cursorIndexOfPubCode);
        }
        final Integer _tmpPublishStatus;
        if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
          _tmpPublishStatus = null;
        } else {
          _tmpPublishStatus = _cursor.getInt(_cursorIndexOfPublishStatus);
        }
        final String _tmpPublishTime;
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _tmpPublishTime = null;
        } else {
          _tmpPublishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        final Integer _tmpDownloadId;
        if (_cursor.isNull(_cursorIndexOfDownloadId)) {
          _tmpDownloadId = null;
        } else {
          _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
        }
        final StatData _tmpStatData;
        // Rebuilds StatData only when at least one of its nine columns is non-null. Otherwise the
        // entity gets a null StatData, just as it was written.
        if (! (_cursor.isNull(_cursorIndexOfStatDataId) && _cursor.isNull(_cursorIndexOfAgreeCount) && _cursor.isNull(_cursorIndexOfCollectCount) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfDownloadCount) && _cursor.isNull(_cursorIndexOfForwardCount) && _cursor.isNull(_cursorIndexOfHeatNum) && _cursor.isNull(_cursorIndexOfLookCount) && _cursor.isNull(_cursorIndexOfRecommendNum))) {
          final long _tmpIdValue;
          _tmpIdValue = _cursor.getLong(_cursorIndexOfStatDataId);
          final Integer _tmpAgreeCount;
          if (_cursor.isNull(_cursorIndexOfAgreeCount)) {
            _tmpAgreeCount = null;
          } else {
            _tmpAgreeCount = _cursor.getInt(_cursorIndexOfAgreeCount);
          }
          final Integer _tmpCollectCount;
          if (_cursor.isNull(_cursorIndexOfCollectCount)) {
            _tmpCollectCount = null;
          } else {
            _tmpCollectCount = _cursor.getInt(_cursorIndexOfCollectCount);
          }
          final Integer _tmpCommentCount;
          if (_cursor.isNull(_cursorIndexOfCommentCount)) {
            _tmpCommentCount = null;
          } else {
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
          }
          final Integer _tmpDownloadCount;
          if (_cursor.isNull(_cursorIndexOfDownloadCount)) {
            _tmpDownloadCount = null;
          } else {
            _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
          }
          final Integer _tmpForwardCount;
          if (_cursor.isNull(_cursorIndexOfForwardCount)) {
            _tmpForwardCount = null;
          } else {
            _tmpForwardCount = _cursor.getInt(_cursorIndexOfForwardCount);
          }
          final Integer _tmpHeatNum;
          if (_cursor.isNull(_cursorIndexOfHeatNum)) {
            _tmpHeatNum = null;
          } else {
            _tmpHeatNum = _cursor.getInt(_cursorIndexOfHeatNum);
          }
          final Integer _tmpLookCount;
          if (_cursor.isNull(_cursorIndexOfLookCount)) {
            _tmpLookCount = null;
          } else {
            _tmpLookCount = _cursor.getInt(_cursorIndexOfLookCount);
          }
          final Integer _tmpRecommendNum;
          if (_cursor.isNull(_cursorIndexOfRecommendNum)) {
            _tmpRecommendNum = null;
          } else {
            _tmpRecommendNum = _cursor.getInt(_cursorIndexOfRecommendNum);
          }
          _tmpStatData = new StatData(_tmpIdValue,_tmpAgreeCount,_tmpCollectCount,_tmpCommentCount,_tmpDownloadCount,_tmpForwardCount,_tmpHeatNum,_tmpLookCount,_tmpRecommendNum);
        } else {
          _tmpStatData = null;
        }
        // Same constructor call and argument order as the other three readers.
        _item_1 = new IndexMaterial(_tmpId,_tmpMaterialId,_tmpUserId,_tmpCategoryId,_tmpCategoryName,_tmpChannelIds,_tmpContent,_tmpCreateDate,_tmpFileName,_tmpFileSize,_tmpFileSuffix,_tmpFileUrl,_tmpLabels,_tmpParentCategoryId,_tmpPubCode,_tmpPublishStatus,_tmpPublishTime,_tmpStatData,_tmpTitle,_tmpType,_tmpWeight,_tmpDownloadId);
        final long _tmpSyncTime;
        // The `count` column holds syncTime, as written by parameter 1 of the insert and update
        // binds.
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfCount);
        _item_1.setSyncTime(_tmpSyncTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Both resources are freed even when mapping fails partway through the result.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose downloadId is in ids, across all users. Duplicate ids do not duplicate
   * rows, because IN only tests membership. A null list throws NullPointerException at ids.size().
   */
  @Override
  public List<IndexMaterial> getMaterialsByDownloadIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Unlike the per-user variant, the IN list is the only condition, so its placeholders start at
    // index 1.
    _stringBuilder.append("select * from index_material where  downloadId in (");
    final int _inputSize = ids.size();
    // Appends one placeholder per element. Example: ids [3, 8] gives "in (?,?)", while an empty
    // list gives "in ()", which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters precede the list, so the argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Element k of the list is bound to index k + 1. Null elements become SQL NULL and never match
    // a stored downloadId.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs after all placeholders are bound, and the row mapping below mirrors the other
    // read methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "materialId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfChannelIds = CursorUtil.getColumnIndexOrThrow(_cursor, "channelIds");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSuffix");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
      final int _cursorIndexOfPubCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pubCode");
      final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfStatDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "statData_id");
      final int _cursorIndexOfAgreeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "agreeCount");
      final int _cursorIndexOfCollectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfForwardCount = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardCount");
      final int _cursorIndexOfHeatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "heatNum");
      final int _cursorIndexOfLookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lookCount");
      final int _cursorIndexOfRecommendNum = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendNum");
      // The list is pre-sized from the cursor count. When nothing matches, including the
      // empty-list case, the method returns an empty list.
      final List<IndexMaterial> _result = new ArrayList<IndexMaterial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndexMaterial _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Integer _tmpMaterialId;
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _tmpMaterialId = null;
        } else {
          _tmpMaterialId = _cursor.getInt(_cursorIndexOfMaterialId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpChannelIds;
        if (_cursor.isNull(_cursorIndexOfChannelIds)) {
          _tmpChannelIds = null;
        } else {
          _tmpChannelIds = _cursor.getString(_cursorIndexOfChannelIds);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final Long _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        }
        final String _tmpFileSuffix;
        if (_cursor.isNull(_cursorIndexOfFileSuffix)) {
          _tmpFileSuffix = null;
        } else {
          _tmpFileSuffix = _cursor.getString(_cursorIndexOfFileSuffix);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final List<IndexMaterial.Label> _tmpLabels;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLabels);
        }
        // Labels are decoded here exactly as in the other read paths, so one change to the JSON
        // format affects all four readers together.
        _tmpLabels = __converter.fromJson(_tmp_1);
        final Integer _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getInt(_cursorIndexOfParentCategoryId);
        }
        final String _tmpPubCode;
        if (_cursor.isNull(_cursorIndexOfPubCode)) {
          _tmpPubCode = null;
        } else {
          _tmpPubCode = _cursor.getString(_cursorIndexOfPubCode);
        }
        final Integer _tmpPublishStatus;
        if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
          _tmpPublishStatus = null;
        } else {
          _tmpPublishStatus = _cursor.getInt(_cursorIndexOfPublishStatus);
        }
        final String _tmpPublishTime;
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _tmpPublishTime = null;
        } else {
          _tmpPublishTime = _cursor.getString(_cursorIndexOfPublishTime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        final Integer _tmpDownloadId;
        if (_cursor.isNull(_cursorIndexOfDownloadId)) {
          _tmpDownloadId = null;
        } else {
          _tmpDownloadId = _cursor.getInt(_cursorIndexOfDownloadId);
        }
        final StatData _tmpStatData;
        // An all-NULL stat group becomes null, and any non-null value among the nine columns
        // produces a StatData.
        if (! (_cursor.isNull(_cursorIndexOfStatDataId) && _cursor.isNull(_cursorIndexOfAgreeCount) && _cursor.isNull(_cursorIndexOfCollectCount) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfDownloadCount) && _cursor.isNull(_cursorIndexOfForwardCount) && _cursor.isNull(_cursorIndexOfHeatNum) && _cursor.isNull(_cursorIndexOfLookCount) && _cursor.isNull(_cursorIndexOfRecommendNum))) {
          final long _tmpIdValue;
          _tmpIdValue = _cursor.getLong(_cursorIndexOfStatDataId);
          final Integer _tmpAgreeCount;
          if (_cursor.isNull(_cursorIndexOfAgreeCount)) {
            _tmpAgreeCount = null;
          } else {
            _tmpAgreeCount = _cursor.getInt(_cursorIndexOfAgreeCount);
          }
          final Integer _tmpCollectCount;
          if (_cursor.isNull(_cursorIndexOfCollectCount)) {
            _tmpCollectCount = null;
          } else {
            _tmpCollectCount = _cursor.getInt(_cursorIndexOfCollectCount);
          }
          final Integer _tmpCommentCount;
          if (_cursor.isNull(_cursorIndexOfCommentCount)) {
            _tmpCommentCount = null;
          } else {
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
          }
          final Integer _tmpDownloadCount;
          if (_cursor.isNull(_cursorIndexOfDownloadCount)) {
            _tmpDownloadCount = null;
          } else {
            _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
          }
          final Integer _tmpForwardCount;
          if (_cursor.isNull(_cursorIndexOfForwardCount)) {
            _tmpForwardCount = null;
          } else {
            _tmpForwardCount = _cursor.getInt(_cursorIndexOfForwardCount);
          }
          final Integer _tmpHeatNum;
          if (_cursor.isNull(_cursorIndexOfHeatNum)) {
            _tmpHeatNum = null;
          } else {
            _tmpHeatNum = _cursor.getInt(_cursorIndexOfHeatNum);
          }
          final Integer _tmpLookCount;
          if (_cursor.isNull(_cursorIndexOfLookCount)) {
            _tmpLookCount = null;
          } else {
            _tmpLookCount = _cursor.getInt(_cursorIndexOfLookCount);
          }
          final Integer _tmpRecommendNum;
          if (_cursor.isNull(_cursorIndexOfRecommendNum)) {
            _tmpRecommendNum = null;
          } else {
            _tmpRecommendNum = _cursor.getInt(_cursorIndexOfRecommendNum);
          }
          _tmpStatData = new StatData(_tmpIdValue,_tmpAgreeCount,_tmpCollectCount,_tmpCommentCount,_tmpDownloadCount,_tmpForwardCount,_tmpHeatNum,_tmpLookCount,_tmpRecommendNum);
        } else {
          _tmpStatData = null;
        }
        // Builds the entity with the same argument order used in the other readers, with statData
        // placed between publishTime and title.
        _item_1 = new IndexMaterial(_tmpId,_tmpMaterialId,_tmpUserId,_tmpCategoryId,_tmpCategoryName,_tmpChannelIds,_tmpContent,_tmpCreateDate,_tmpFileName,_tmpFileSize,_tmpFileSuffix,_tmpFileUrl,_tmpLabels,_tmpParentCategoryId,_tmpPubCode,_tmpPublishStatus,_tmpPublishTime,_tmpStatData,_tmpTitle,_tmpType,_tmpWeight,_tmpDownloadId);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfCount);
        _item_1.setSyncTime(_tmpSyncTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled statement is released, whether or not the loop
      // finished normally.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, meaning the database supplies no converter objects to this DAO. The
   * only converter it uses, __converter, is created directly in the field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
