/*
 * Maps CollectExam objects to rows of an eight-column SQLite table and back. Column order is fixed
 * in four places that must agree: Properties ordinals, the createTable column list, 1-based
 * bindValues indices and readEntity cursor offsets. The key collectId may be null before insert;
 * SQLite then assigns a row id, which updateKeyAfterInsert writes back into the entity. The two
 * bindValues variants do the same work, one for greenDAO's statement wrapper and one for a raw
 * SQLiteStatement.
 */
package com.lorvonex.cproject.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lorvonex.cproject.mode.CollectExam;

/**
 * DAO for table "COLLECT_EXAM" (collected questions), in greenDAO's generated form. collectId is
 * the key; Id is the question id; selectPos is not a column.
 */
public class CollectExamDao extends AbstractDao<CollectExam, Long> {

    public static final String TABLENAME = "COLLECT_EXAM";

    /**
     * Properties of entity CollectExam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is cursor offset+0 and statement index 1; each property's ordinal is its bind
         * index minus one.
         */
        public final static Property CollectId = new Property(0, Long.class, "collectId", true, "COLLECT_ID");
        /**
         * int properties map to NOT NULL columns and are always bound; the String ones may be null
         * and are then left unbound.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        public final static Property Img = new Property(5, String.class, "img", false, "IMG");
        public final static Property Selection = new Property(6, String.class, "selection", false, "SELECTION");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
    }


    public CollectExamDao(DaoConfig config) {
        super(config);
    }

    public CollectExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating the table a second time fails because it already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COLLECT_ID declared INTEGER PRIMARY KEY is SQLite's row id, so an insert that leaves it
        // NULL gets the next free id.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_EXAM\" (" + //
                "\"COLLECT_ID\" INTEGER PRIMARY KEY ," + // 0: collectId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"DESC\" TEXT," + // 3: desc
                "\"ANSWER\" TEXT," + // 4: answer
                "\"IMG\" TEXT," + // 5: img
                "\"SELECTION\" TEXT," + // 6: selection
                "\"LEVEL\" INTEGER NOT NULL );"); // 7: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of raising
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_EXAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectExam entity) {
        // Statements are reused, so without clearBindings a null field would keep the previous
        // entity's value. For example, inserting title "A" and then an entity with a null title
        // would store "A" twice. Cleared slots bind NULL.
        stmt.clearBindings();

        Long collectId = entity.getCollectId();
        if (collectId != null) {
            // A null key stays unbound, i.e. NULL, so SQLite picks the id.
            stmt.bindLong(1, collectId);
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

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(7, selection);
        }
        // Index 8 is the last column, level; like ID it is a primitive and is bound every time
        // because its column rejects NULL.
        stmt.bindLong(8, entity.getLevel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectExam entity) {
        stmt.clearBindings();

        Long collectId = entity.getCollectId();
        if (collectId != null) {
            stmt.bindLong(1, collectId);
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

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(7, selection);
        }
        stmt.bindLong(8, entity.getLevel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, and the key sits at
        // offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CollectExam readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; the primitive columns are read without a null check
        // because the table forbids NULL there.
        CollectExam entity = new CollectExam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // collectId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // img
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // selection
            cursor.getInt(offset + 7) // level
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectExam entity, int offset) {
        // Fills an existing object instead of creating one; every field is overwritten, including
        // the key.
        entity.setCollectId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSelection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(CollectExam entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it lets later updates and deletes of
        // this entity find its row.
        entity.setCollectId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectExam entity) {
        // A null entity yields a null key here, but hasKey below needs a non-null entity.
        if(entity != null) {
            return entity.getCollectId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectExam entity) {
        return entity.getCollectId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh entities of this type in place.
        return true;
    }

}
