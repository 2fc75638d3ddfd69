/*
 * Stores LocalHouse objects in a two-column table of a long "_id" key and a nullable HOUSE_JSON
 * text column. createTable and dropTable manage the schema, and the inherited greenDAO code drives
 * the instance methods. bindValues writes an entity into a prepared statement, the readEntity
 * overloads and readKey read it back from a cursor row, and updateKeyAfterInsert stores the
 * assigned row id. Ordinals, SQL column order, bind positions and cursor offsets all follow the
 * same id-then-json order.
 */
package com.talrolin.fpy.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.talrolin.fpy.model.LocalHouse;

// Written in the form greenDAO's generator gives a DAO.
/** 
 * DAO for table "LOCAL_HOUSE".
*/
public class LocalHouseDao extends AbstractDao<LocalHouse, Long> {

    public static final String TABLENAME = "LOCAL_HOUSE";

    /**
     * Properties of entity LocalHouse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the offsets below: ordinal 0 is read at offset+0 and bound at
         * position 1, and ordinal 1 is read at offset+1 and bound at position 2.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property House_json = new Property(1, String.class, "house_json", false, "HOUSE_JSON");
    }


    public LocalHouseDao(DaoConfig config) {
        super(config);
    }
    
    public LocalHouseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_HOUSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"HOUSE_JSON\" TEXT);"); // 1: house_json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_HOUSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalHouse entity) {
        // Without this reset, a reused statement would keep the earlier entity's HOUSE_JSON in
        // position 2 whenever this entity's value is null; cleared, that slot is stored as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String house_json = entity.getHouse_json();
        if (house_json != null) {
            stmt.bindString(2, house_json);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalHouse entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String house_json = entity.getHouse_json();
        if (house_json != null) {
            stmt.bindString(2, house_json);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public LocalHouse readEntity(Cursor cursor, int offset) {
        LocalHouse entity = new LocalHouse( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // house_json
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalHouse entity, int offset) {
        // Overwrites both fields of an existing instance from the row at offset and sets a null
        // house_json when the column is NULL.
        entity.setId(cursor.getLong(offset + 0));
        entity.setHouse_json(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalHouse entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalHouse entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalHouse entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
