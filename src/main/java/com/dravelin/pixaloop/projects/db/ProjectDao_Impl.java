/*
 * Implements ProjectDao over Room for the project, session_step and asset_info tables. The
 * constructor builds each insertion adapter and shared statement once. Each write method then
 * acquires one, binds its arguments, runs it inside its own transaction and releases it in
 * finally. Reads bind a pooled RoomSQLiteQuery and map the cursor into entity or result objects,
 * yielding null when no row matches. getAssetInfo, updateProjectName and getAllProjectInfos run
 * lazily on subscription; the others block the calling thread.
 */
package com.dravelin.pixaloop.projects.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.reflect.TypeToken;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.projects.ProjectType;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ProjectDao_Impl implements ProjectDao {
  /**
   * Owning database: every adapter and statement below is bound to it, and every transaction here
   * is begun and ended on it.
   */
  public final RoomDatabase database;

  /**
   * Inserts with OR ABORT, so inserting an existing project_id raises a constraint error instead
   * of overwriting the row.
   */
  public final EntityInsertionAdapter<ProjectEntity> projectInsertionAdapter;

  /**
   * Inserts with OR REPLACE; the key is (project_id, step_index), so saving a step at an index
   * already used overwrites that step.
   */
  public final EntityInsertionAdapter<SessionStepEntity> sessionStepInsertionAdapter;

  /**
   * Inserts with OR REPLACE, so a row whose key already exists is replaced rather than rejected.
   */
  public final EntityInsertionAdapter<AssetInfoEntity> assetInfoInsertionAdapter;

  /**
   * Shared statements compile their SQL once and are handed out by acquire; each acquire must be
   * paired with a release in finally.
   */
  public final SharedSQLiteStatement updateTitleStatement;

  public final SharedSQLiteStatement deleteProjectStatement;

  public final SharedSQLiteStatement updateCurrentStepStatement;

  /**
   * Deletes a project's steps whose step_index is strictly greater than the bound index.
   */
  public final SharedSQLiteStatement deleteStepsAfterIndexStatement;

  public final SharedSQLiteStatement deleteProjectStepsStatement;

  public final SharedSQLiteStatement deleteAssetInfoStatement;

  /**
   * Copies every session_step row of the project bound second into the project id bound first,
   * keeping each step's JSON and step_index.
   */
  public final SharedSQLiteStatement copyProjectStepsStatement;

  public ProjectDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.projectInsertionAdapter = new EntityInsertionAdapter<ProjectEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders follow this column list, so bind indices 1 to 6 below must keep the same
        // order.
        return "INSERT OR ABORT INTO `project` (`project_id`,`current_step_index`,`last_step_index`,`title`,`creation_date`,`project_type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final ProjectEntity value) {
        if (value.projectId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.projectId);
        }
        stmt.bindLong(2, value.currentStepIndex);
        stmt.bindLong(3, value.lastStepIndex);
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        final Long _tmp;
        // Dates are stored as epoch milliseconds; a null date becomes SQL NULL.
        _tmp = value.creationDate == null ? null : value.creationDate.getTime();
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // projectType must not be null, or this throws; its int value is what
        // TypeConverters.toProjectType turns back into the enum on read.
        stmt.bindLong(6, value.projectType.value);
      }
    };
    this.sessionStepInsertionAdapter = new EntityInsertionAdapter<SessionStepEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `session_step` (`session_step`,`project_id`,`step_index`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final SessionStepEntity value) {
        final String _tmp;
        // The step is stored as Gson JSON text, serialised as SessionStep; getStepJsonChunk later
        // reads this text back in slices with substr.
        _tmp = TypeConverters.gson.toJson(value.step, new TypeToken<SessionStep>() {}.getType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.projectId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.projectId);
        }
        // stepIndex and projectId together form the key that OR REPLACE matches on.
        stmt.bindLong(3, value.stepIndex);
      }
    };
    this.assetInfoInsertionAdapter = new EntityInsertionAdapter<AssetInfoEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `asset_info` (`asset_id`,`project_id`,`original_path`,`path`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final AssetInfoEntity value) {
        if (value.assetId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.assetId);
        }
        if (value.projectId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.projectId);
        }
        if (value.originalPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.originalPath);
        }
        if (value.path == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.path);
        }
      }
    };
    this.updateTitleStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE project SET title = ? WHERE project_id = ?";
      }
    };
    this.deleteProjectStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM project WHERE project_id = ?";
      }
    };
    this.updateCurrentStepStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE project SET current_step_index = ?, last_step_index = ? WHERE project_id = ?";
      }
    };
    this.deleteStepsAfterIndexStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM session_step WHERE project_id = ? AND step_index > ? ";
      }
    };
    this.deleteProjectStepsStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM session_step WHERE project_id = ?";
      }
    };
    this.deleteAssetInfoStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM asset_info WHERE project_id = ?";
      }
    };
    this.copyProjectStepsStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT INTO session_step (session_step,project_id, step_index) SELECT session_step,?, step_index from session_step  WHERE project_id = ? ";
      }
    };
  }

  @Override
  public void insertProject(final ProjectEntity project) {
    // Rolls back if the insert throws, for example on a duplicate project_id: endTransaction runs
    // without setTransactionSuccessful and the exception reaches the caller.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.projectInsertionAdapter.insert(project);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertSessionStep(final SessionStepEntity step) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.sessionStepInsertionAdapter.insert(step);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertAssetInfo(final AssetInfoEntity assetInfoEntity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.assetInfoInsertionAdapter.insert(assetInfoEntity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Completable updateProjectName(final String projectId, final String newName) {
    // Nothing runs until subscription. Each subscription acquires, binds and executes the update
    // anew, and it completes normally even when no project matched.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() {
        final SupportSQLiteStatement stmt = ProjectDao_Impl.this.updateTitleStatement.acquire();
        if (newName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, newName);
        }
        if (projectId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, projectId);
        }
        ProjectDao_Impl.this.database.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          ProjectDao_Impl.this.database.setTransactionSuccessful();
          return null;
        } finally {
          ProjectDao_Impl.this.database.endTransaction();
          // The statement is released after endTransaction, so it is returned to the shared slot
          // even when the update throws.
          ProjectDao_Impl.this.updateTitleStatement.release(stmt);
        }
      }
    });
  }

  @Override
  public Single<AssetInfoEntity> getAssetInfo(final String projectId) {
    final String _sql = "SELECT * FROM asset_info WHERE project_id = ?";
    // The query is acquired and bound now but runs on each subscription. It is released only in
    // the callable's finalize, so it stays held as long as the Single is reachable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (projectId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, projectId);
    }
    return RxRoom.createSingle(new Callable<AssetInfoEntity>() {
      @Override
      @Nullable
      public AssetInfoEntity call() {
        final Cursor _cursor = DBUtil.query(ProjectDao_Impl.this.database, _statement, false);
        try {
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_path");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final AssetInfoEntity _result;
          // Only the first row is mapped; any further asset rows of the project are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _result = new AssetInfoEntity(_tmpAssetId,_tmpProjectId,_tmpOriginalPath,_tmpPath);
          } else {
            _result = null;
          }
          // No row becomes EmptyResultSetException, which the Single delivers as an error rather
          // than as a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query only once the callable is garbage collected, after which no
        // subscription can use it.
        _statement.release();
      }
    });
  }

  @Override
  public ProjectWithCurrentStep getProjectWithCurrentStep(final String projectId) {
    // The INNER JOIN drops projects with no asset_info row, so such a project yields null just
    // like an unknown id. With several assets, only the first joined row is read.
    final String _sql = "SELECT project.project_id, project.project_type, current_step_index,project.last_step_index as last_step_index, asset_info.path AS image_path FROM project INNER JOIN asset_info ON project.project_id = asset_info.project_id WHERE project.project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (projectId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, projectId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false);
    try {
      final ProjectWithCurrentStep _result;
      // Columns are read by position, so the select list order (id, type, current, last,
      // image_path) must stay as written; currentStep is left unset here.
      if(_cursor.moveToFirst()) {
        _result = new ProjectWithCurrentStep();
        if (_cursor.isNull(0)) {
          _result.projectId = null;
        } else {
          _result.projectId = _cursor.getString(0);
        }
        final int _tmp;
        _tmp = _cursor.getInt(1);
        _result.projectType = TypeConverters.toProjectType(_tmp);
        _result.currentStepIndex = _cursor.getInt(2);
        _result.lastStepIndex = _cursor.getInt(3);
        if (_cursor.isNull(4)) {
          _result.imagePath = null;
        } else {
          _result.imagePath = _cursor.getString(4);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateCurrentStep(final String projectId, final int currentStepIndex,
      final int lastStepIndex) {
    this.database.assertNotSuspendingTransaction();
    // Binds the current index, then the last index, then the id. An unknown project changes
    // nothing and raises no error.
    final SupportSQLiteStatement _stmt = this.updateCurrentStepStatement.acquire();
    _stmt.bindLong(1, currentStepIndex);
    _stmt.bindLong(2, lastStepIndex);
    if (projectId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, projectId);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateCurrentStepStatement.release(_stmt);
    }
  }

  @Override
  public int deleteProject(final String projectId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteProjectStatement.acquire();
    if (projectId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, projectId);
    }
    this.database.beginTransaction();
    try {
      // Returns the rows removed: 1 for an existing id and 0 otherwise, since project_id is the
      // primary key.
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.deleteProjectStatement.release(_stmt);
    }
  }

  @Override
  public int deleteAllProjectSteps(final String projectId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteProjectStepsStatement.acquire();
    if (projectId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, projectId);
    }
    this.database.beginTransaction();
    try {
      // Returns how many step rows of the project were removed; 0 when it had none.
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.deleteProjectStepsStatement.release(_stmt);
    }
  }

  @Override
  public int getStepChunkCount(final String projectId, final int stepIndex) {
    this.database.assertNotSuspendingTransaction();
    // Runs the delete-after-index statement. For example, with steps 0 to 4 stored and stepIndex
    // 2, steps 3 and 4 are removed and 2 is returned.
    final SupportSQLiteStatement _stmt = this.deleteStepsAfterIndexStatement.acquire();
    if (projectId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, projectId);
    }
    _stmt.bindLong(2, stepIndex);
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.deleteStepsAfterIndexStatement.release(_stmt);
    }
  }

  @Override
  public SessionStepEntity loadSessionStep(final String projectId, final int stepIndex) {
    // Runs the interface's default loadSessionStep inside one transaction, so whatever it does on
    // the database commits only if it returns normally and rolls back if it throws.
    this.database.beginTransaction();
    try {
      final SessionStepEntity _result = ProjectDao.super.loadSessionStep(projectId,stepIndex);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long getAssetSize(final String assetId, final String projectId) {
    this.database.assertNotSuspendingTransaction();
    // Runs the copy statement: steps of the project id passed as assetId are copied under
    // projectId, and the row id reported by executeInsert is returned. A plain INSERT fails on an
    // existing (project_id, step_index) pair, and the whole copy then rolls back.
    final SupportSQLiteStatement _stmt = this.copyProjectStepsStatement.acquire();
    if (projectId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, projectId);
    }
    if (assetId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, assetId);
    }
    this.database.beginTransaction();
    try {
      final long _result = _stmt.executeInsert();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.copyProjectStepsStatement.release(_stmt);
    }
  }

  @Override
  public ProjectWithCurrentStep loadProjectWithCurrentStep(final String projectId) {
    // Wraps the default loadProjectWithCurrentStep in a single transaction, so its queries commit
    // together or roll back on an exception.
    this.database.beginTransaction();
    try {
      final ProjectWithCurrentStep _result = ProjectDao.super.loadProjectWithCurrentStep(projectId);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int getProjectVersion(final String projectId) {
    this.database.assertNotSuspendingTransaction();
    // Runs the asset_info delete: it removes every asset row of the project and returns how many
    // were removed.
    final SupportSQLiteStatement _stmt = this.deleteAssetInfoStatement.acquire();
    if (projectId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, projectId);
    }
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.deleteAssetInfoStatement.release(_stmt);
    }
  }

  /**
   * Reads up to 1000000 characters of a step's JSON, starting at the given 1-based offset.
   */
  @Override
  public String getStepJsonChunk(final int stepIndex, final String projectId,
      final int currentChunk) {
    // Bind order: stepIndex is the substr start, 1000000 is the slice length, then projectId, and
    // currentChunk is matched against step_index. For example, start 1000001 yields characters
    // 1000001 to 2000000. A start past the end gives an empty string, and no matching row gives
    // null.
    final String _sql = "SELECT substr(session_step,?,?) FROM session_step where project_id =? and step_index =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, stepIndex);
    _statement.bindLong(2, 1000000);
    if (projectId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, projectId);
    }
    _statement.bindLong(4, currentChunk);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<ProjectInfo>> getAllProjectInfos() {
    // Keeps only projects whose type value is 0 or 3, in descending project_id order. Each is
    // paired with the path of the single asset chosen by the LIMIT 1 subquery; projects with no
    // asset drop out because the comparison with NULL fails.
    final String _sql = "SELECT project.project_id, title, creation_date, project.project_type, asset_info.path AS image_path FROM project INNER JOIN asset_info WHERE (project.project_type=0 OR project.project_type=3) AND asset_info.asset_id = (SELECT asset_id FROM asset_info WHERE asset_info.project_id = project.project_id LIMIT 1) ORDER BY project.project_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable re-runs the query and emits a fresh list whenever the project or asset_info
    // table changes.
    return RxRoom.createFlowable(this.database, new String[]{"project","asset_info"}, new Callable<List<ProjectInfo>>() {
      @Override
      public List<ProjectInfo> call() {
        final Cursor _cursor = DBUtil.query(ProjectDao_Impl.this.database, _statement, false);
        try {
          // The list is presized to the row count; an empty result emits an empty list, not null.
          final List<ProjectInfo> _result = new ArrayList<ProjectInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProjectInfo _item;
            _item = new ProjectInfo();
            if (_cursor.isNull(0)) {
              _item.projectId = null;
            } else {
              _item.projectId = _cursor.getString(0);
            }
            if (_cursor.isNull(1)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(1);
            }
            final Long _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(2);
            }
            // Stored epoch milliseconds become a Date; SQL NULL stays null.
            _item.creationDate = _tmp == null ? null : new Date(_tmp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(3);
            TypeConverters.toProjectType(_tmp_1);
            if (_cursor.isNull(4)) {
              _item.imagePath = null;
            } else {
              _item.imagePath = _cursor.getString(4);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ProjectEntity getProject(final String projectId) {
    final String _sql = "SELECT * FROM project WHERE project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (projectId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, projectId);
    }
    this.database.assertNotSuspendingTransaction();
    // Unlike the positional reads above, SELECT * is mapped by column name, and
    // getColumnIndexOrThrow throws if a named column is missing.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfCurrentStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "current_step_index");
      final int _cursorIndexOfLastStepIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_step_index");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final int _cursorIndexOfProjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "project_type");
      final ProjectEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final int _tmpCurrentStepIndex;
        _tmpCurrentStepIndex = _cursor.getInt(_cursorIndexOfCurrentStepIndex);
        final int _tmpLastStepIndex;
        _tmpLastStepIndex = _cursor.getInt(_cursorIndexOfLastStepIndex);
        final Date _tmpCreationDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        _tmpCreationDate = _tmp == null ? null : new Date(_tmp);
        final ProjectType _tmpProjectType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfProjectType);
        _tmpProjectType = TypeConverters.toProjectType(_tmp_1);
        // title is not a constructor argument, so it is assigned right after construction.
        _result = new ProjectEntity(_tmpProjectId,_tmpCurrentStepIndex,_tmpLastStepIndex,_tmpCreationDate,_tmpProjectType);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
      } else {
        // An unknown project id returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  @Override
  public int getCurrentStepIndex(final String projectId) {
    // Returns 0 when the project does not exist, which looks the same as a stored index of 0.
    return queryInt("SELECT current_step_index FROM project WHERE project_id = ?", projectId);
  }

  @Override
  public int getProjectType(final String projectId) {
    // Returns the raw stored int rather than the enum; 0 also comes back for an unknown project.
    return queryInt("SELECT project_type FROM project WHERE project_id = ?", projectId);
  }

  /**
   * The first column of the first row, or 0 when no row matches.
   */
  private int queryInt(final String sql, final String projectId) {
    // sql must contain exactly one placeholder, which is bound to projectId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    if (projectId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, projectId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false);
    try {
      // Only the first row's first column is read; no row yields 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released even if reading throws.
      _statement.release();
    }
  }
}
