package app.material.dao;

import android.database.Cursor;

import app.index.material.entity.ReadArticle;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the read_article table, written in the form Room generates. Every write runs
 * in its own transaction, and reads map rows into ReadArticle by column name.
 */
public final class ReadArticleDaoImpl implements ReadArticleDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ReadArticle> __insertionAdapterOfReadArticle;

  /**
   * Compiled once and reused; only the cutoff time is bound on each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteArticleByTime;

  public ReadArticleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadArticle = new EntityInsertionAdapter<ReadArticle>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a row id of 0 as NULL, so the database assigns the next id.
        return "INSERT OR ABORT INTO `read_article` (`id`,`articleId`,`userId`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadArticle value) {
        stmt.bindLong(1, value.getId());
        if (value.getArticleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleId());
        }
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getTime());
      }
    };
    this.__preparedStmtOfDeleteArticleByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from read_article where time < ?";
      }
    };
  }

  @Override
  public void insertReadArticle(final ReadArticle article) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadArticle.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteArticleByTime(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArticleByTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteArticleByTime.release(_stmt);
    }
  }

  @Override
  public List<ReadArticle> isExistArticle(final String articleId, final long userId) {
    final String _sql = "select * from read_article where articleId = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<ReadArticle> _result = new ArrayList<ReadArticle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpArticleId;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpArticleId = null;
        } else {
          _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        }
        final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.add(new ReadArticle(_tmpId, _tmpArticleId, _tmpUserId, _tmpTime));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No external type converters are needed for this table.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
