/*
 * Maps ErrorExam objects to rows of ERROR_EXAM and back for greenDAO. createTable and dropTable
 * are static and are called through DaoMaster; the other methods are hooks AbstractDao calls.
 * bindValues fills an insert or update statement, readKey and readEntity turn a cursor row into a
 * key or an object, and updateKeyAfterInsert writes the new row id back. All of them must agree on
 * one column order, the Property ordinals: statement indexes are one above the ordinal, and cursor
 * reads are at offset plus the ordinal.
 */
package com.lorvonex.cproject.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lorvonex.cproject.mode.ErrorExam;

/**
 * DAO for table "ERROR_EXAM" (the wrong-question book), in greenDAO's generated form. errorId is
 * the key; selectPos2 is not a column.
 */
public class ErrorExamDao extends AbstractDao<ErrorExam, Long> {

    public static final String TABLENAME = "ERROR_EXAM";

    /**
     * Properties of entity ErrorExam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ErrorId is a Long, not a long: a null key means the row is not stored yet, and SQLite
         * then picks the id on insert.
         */
        public final static Property ErrorId = new Property(0, Long.class, "errorId", true, "ERROR_ID");
        /**
         * Id is an ordinary column here, holding the question id separately from the ERROR_ID key;
         * nothing in this table's schema makes it unique.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Img = new Property(6, String.class, "img", false, "IMG");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property Selection = new Property(8, String.class, "selection", false, "SELECTION");
        public final static Property SelectPos = new Property(9, String.class, "selectPos", false, "SELECT_POS");
        public final static Property Count = new Property(10, int.class, "count", false, "COUNT");
        public final static Property Date = new Property(11, String.class, "date", false, "DATE");
    }


    public ErrorExamDao(DaoConfig config) {
        super(config);
    }

    public ErrorExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false,
        // CREATE on an existing table fails, and that is how OpenHelper.onCreate calls it on a
        // fresh database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_EXAM\" (" + //
                "\"ERROR_ID\" INTEGER PRIMARY KEY ," + // 0: errorId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"DESC\" TEXT," + // 3: desc
                "\"ANSWER\" TEXT," + // 4: answer
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"IMG\" TEXT," + // 6: img
                "\"LEVEL\" INTEGER NOT NULL ," + // 7: level
                "\"SELECTION\" TEXT," + // 8: selection
                "\"SELECT_POS\" TEXT," + // 9: selectPos
                "\"COUNT\" INTEGER NOT NULL ," + // 10: count
                "\"DATE\" TEXT);"); // 11: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_EXAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorExam entity) {
        // Statements are reused between entities and null fields are skipped rather than bound, so
        // the bindings are cleared first. After the clear an unbound index is written as NULL;
        // without it, the index would keep the previous entity's value.
        stmt.clearBindings();

        Long errorId = entity.getErrorId();
        if (errorId != null) {
            // The binding index is the ordinal plus one: errorId, ordinal 0, goes to index 1, and
            // title, ordinal 2, goes to index 3.
            stmt.bindLong(1, errorId);
        }
        // int fields are always bound, so they are never null and match the NOT NULL columns; an
        // unset int is stored as 0.
        stmt.bindLong(2, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        stmt.bindLong(6, entity.getType());

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(7, img);
        }
        stmt.bindLong(8, entity.getLevel());

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(9, selection);
        }

        String selectPos = entity.getSelectPos();
        if (selectPos != null) {
            stmt.bindString(10, selectPos);
        }
        stmt.bindLong(11, entity.getCount());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(12, date);
        }
    }

    /**
     * Same bindings for Android's own SQLiteStatement. greenDAO calls one overload or the other by
     * statement kind, so any column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorExam entity) {
        stmt.clearBindings();

        Long errorId = entity.getErrorId();
        if (errorId != null) {
            stmt.bindLong(1, errorId);
        }
        stmt.bindLong(2, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        stmt.bindLong(6, entity.getType());

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(7, img);
        }
        stmt.bindLong(8, entity.getLevel());

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(9, selection);
        }

        String selectPos = entity.getSelectPos();
        if (selectPos != null) {
            stmt.bindString(10, selectPos);
        }
        stmt.bindLong(11, entity.getCount());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(12, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; a NULL there yields null instead of going through getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ErrorExam readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, 0 for a plain query, and
        // each field reads offset plus its ordinal, e.g. with offset 12 the date is column 23. The
        // int columns skip the isNull check because the schema declares them NOT NULL.
        ErrorExam entity = new ErrorExam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // errorId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // img
            cursor.getInt(offset + 7), // level
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // selection
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // selectPos
            cursor.getInt(offset + 10), // count
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ErrorExam entity, int offset) {
        // Refills an existing object instead of creating one, using the same column reads as the
        // constructor path above; the two must change together.
        entity.setErrorId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setSelection(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSelectPos(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCount(cursor.getInt(offset + 10));
        entity.setDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(ErrorExam entity, long rowId) {
        // ERROR_ID is declared INTEGER PRIMARY KEY, so in SQLite it is the rowid itself and rowId
        // is the new key; storing it lets a later update or delete find the row.
        entity.setErrorId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ErrorExam entity) {
        // Returns null both for a null entity and for one that was never inserted.
        if(entity != null) {
            return entity.getErrorId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ErrorExam entity) {
        // False until the entity is inserted or given an errorId; unlike getKey, this method needs
        // a non-null entity.
        return entity.getErrorId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO write the new key back into the entity after an insert, through
        // updateKeyAfterInsert.
        return true;
    }

}
