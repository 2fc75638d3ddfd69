/*
 * Persists LocalScreen objects as rows of a long "_id" key plus a nullable SCREEN_JSON text
 * column. The static createTable and dropTable build and remove that table. The overridden methods
 * convert between entity and row for the inherited greenDAO operations, binding values into
 * statements on write, reading cursor columns on load, and copying the inserted row id back into
 * the entity. Any change to the columns has to be made at once in the SQL, the Properties, both
 * bindValues overloads and both readEntity methods.
 */
package com.talrolin.fpy.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.talrolin.fpy.model.LocalScreen;

// Written in the form greenDAO's generator gives a DAO.
/** 
 * DAO for table "LOCAL_SCREEN".
*/
public class LocalScreenDao extends AbstractDao<LocalScreen, Long> {

    public static final String TABLENAME = "LOCAL_SCREEN";

    /**
     * Properties of entity LocalScreen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this property as the primary key, and "_id" is the same column name
         * that createTable declares.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Screen_json = new Property(1, String.class, "screen_json", false, "SCREEN_JSON");
    }


    public LocalScreenDao(DaoConfig config) {
        super(config);
    }
    
    public LocalScreenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so the call is harmless when the table is already
        // there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_SCREEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"SCREEN_JSON\" TEXT);"); // 1: screen_json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_SCREEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalScreen entity) {
        // Bindings are reset first because the text is bound only when non-null; otherwise a
        // reused statement could keep an earlier screen_json value in position 2.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String screen_json = entity.getScreen_json();
        if (screen_json != null) {
            stmt.bindString(2, screen_json);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalScreen entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String screen_json = entity.getScreen_json();
        if (screen_json != null) {
            stmt.bindString(2, screen_json);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, taken from offset+0 as a long.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public LocalScreen readEntity(Cursor cursor, int offset) {
        // Reads from offset onward so the entity can sit inside a wider row; for offset 0 the id
        // is column 0 and screen_json column 1, and a NULL column gives null.
        LocalScreen entity = new LocalScreen( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // screen_json
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalScreen entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setScreen_json(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalScreen entity, long rowId) {
        // Copies the rowid returned by the insert into the entity, which matches _id because that
        // column is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalScreen entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalScreen entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
