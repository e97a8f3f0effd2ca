/*
 * Maps OneLevelExam objects to rows of ONE_LEVEL_EXAM and back for greenDAO in the same way as the
 * other entity DAOs here: bindValues fills statements at index ordinal plus one, readEntity reads
 * the cursor at offset plus ordinal, and createTable and dropTable are called through DaoMaster.
 * Its key is different: _id is a primitive long that is always written, so the caller chooses the
 * id and there is no not-yet-stored state.
 */
package com.lorvonex.cproject.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lorvonex.cproject.mode.OneLevelExam;

/**
 * DAO for table "ONE_LEVEL_EXAM" (the question bank), in greenDAO's generated form.
 */
public class OneLevelExamDao extends AbstractDao<OneLevelExam, Long> {

    public static final String TABLENAME = "ONE_LEVEL_EXAM";

    /**
     * Properties of entity OneLevelExam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id and is held as a primitive long, so it is never null and
         * ordinal 0 is always bound.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(2, String.class, "selection", false, "SELECTION");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        /**
         * The three counters are NOT NULL ints: each is always written and is read back without a
         * null check.
         */
        public final static Property Practice_times = new Property(5, int.class, "practice_times", false, "PRACTICE_TIMES");
        public final static Property Error_count = new Property(6, int.class, "error_count", false, "ERROR_COUNT");
        public final static Property Correct_count = new Property(7, int.class, "correct_count", false, "CORRECT_COUNT");
        public final static Property Img = new Property(8, String.class, "img", false, "IMG");
        public final static Property Note = new Property(9, String.class, "note", false, "NOTE");
        public final static Property Level = new Property(10, int.class, "level", false, "LEVEL");
    }


    public OneLevelExamDao(DaoConfig config) {
        super(config);
    }

    public OneLevelExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the ERROR_EXAM key, _id is NOT NULL, so every insert must carry an id, and a
        // plain insert of an id already present fails on the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"ONE_LEVEL_EXAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SELECTION\" TEXT," + // 2: selection
                "\"DESC\" TEXT," + // 3: desc
                "\"ANSWER\" TEXT," + // 4: answer
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 5: practice_times
                "\"ERROR_COUNT\" INTEGER NOT NULL ," + // 6: error_count
                "\"CORRECT_COUNT\" INTEGER NOT NULL ," + // 7: correct_count
                "\"IMG\" TEXT," + // 8: img
                "\"NOTE\" TEXT," + // 9: note
                "\"LEVEL\" INTEGER NOT NULL );"); // 10: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONE_LEVEL_EXAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OneLevelExam entity) {
        // Cleared first because the reused statement would otherwise keep an earlier entity's
        // strings wherever this one has null; after the clear, those indexes are NULL.
        stmt.clearBindings();
        // The key is bound unconditionally: a long has no null, so id 0 is stored as 0 and is not
        // left for SQLite to assign.
        stmt.bindLong(1, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        // The practice, error and correct counters go to indexes 6 to 8, one above their ordinals
        // 5 to 7.
        stmt.bindLong(6, entity.getPractice_times());
        stmt.bindLong(7, entity.getError_count());
        stmt.bindLong(8, entity.getCorrect_count());

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(9, img);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(10, note);
        }
        stmt.bindLong(11, entity.getLevel());
    }

    /**
     * Mirror of the overload above for Android's SQLiteStatement; both must bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OneLevelExam entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        stmt.bindLong(6, entity.getPractice_times());
        stmt.bindLong(7, entity.getError_count());
        stmt.bindLong(8, entity.getCorrect_count());

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(9, img);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(10, note);
        }
        stmt.bindLong(11, entity.getLevel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check here, because the schema makes _id NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public OneLevelExam readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal; level, ordinal 10, comes from offset + 10 and
        // is bound at index 11 when written.
        OneLevelExam entity = new OneLevelExam( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // selection
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.getInt(offset + 5), // practice_times
            cursor.getInt(offset + 6), // error_count
            cursor.getInt(offset + 7), // correct_count
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // img
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // note
            cursor.getInt(offset + 10) // level
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OneLevelExam entity, int offset) {
        // Overwrites every field of an existing object from the row, key included, in the same
        // order as the constructor above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPractice_times(cursor.getInt(offset + 5));
        entity.setError_count(cursor.getInt(offset + 6));
        entity.setCorrect_count(cursor.getInt(offset + 7));
        entity.setImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNote(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLevel(cursor.getInt(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(OneLevelExam entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY it is SQLite's rowid, and the id bound at index 1
        // becomes that rowid, so this writes back the value the entity already had: bound 42,
        // rowId 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OneLevelExam entity) {
        if(entity != null) {
            // A null entity gives null; any other entity gives its id boxed, never null.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OneLevelExam entity) {
        // A primitive key is always present, so there is nothing to test, and any call to hasKey
        // on this DAO gets this exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True makes greenDAO call updateKeyAfterInsert after each insert.
        return true;
    }

}
