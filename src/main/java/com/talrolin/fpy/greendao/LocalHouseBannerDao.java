/*
 * Maps LocalHouseBanner objects to a two-column table that holds a long id and a nullable JSON
 * text column. The static methods create and drop that table. The inherited greenDAO code calls
 * bindValues to fill insert and update statements, readEntity and readKey to turn cursor rows into
 * objects, and updateKeyAfterInsert to copy back the new row id. The column order in createTable,
 * the Property ordinals, the bind positions and the cursor offsets must stay in step.
 */
package com.talrolin.fpy.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.talrolin.fpy.model.LocalHouseBanner;

// Written in the form greenDAO's generator gives a DAO.
/** 
 * DAO for table "LOCAL_HOUSE_BANNER".
*/
public class LocalHouseBannerDao extends AbstractDao<LocalHouseBanner, Long> {

    public static final String TABLENAME = "LOCAL_HOUSE_BANNER";

    /**
     * Properties of entity LocalHouseBanner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Banner_json = new Property(1, String.class, "banner_json", false, "BANNER_JSON");
    }


    public LocalHouseBannerDao(DaoConfig config) {
        super(config);
    }
    
    public LocalHouseBannerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gets IF NOT EXISTS, so running it again on a
        // database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_HOUSE_BANNER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"BANNER_JSON\" TEXT);"); // 1: banner_json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_HOUSE_BANNER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalHouseBanner entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's text into
        // position 2 when this entity's value is null; the unbound slot is then written as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String banner_json = entity.getBanner_json();
        if (banner_json != null) {
            stmt.bindString(2, banner_json);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalHouseBanner entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String banner_json = entity.getBanner_json();
        if (banner_json != null) {
            stmt.bindString(2, banner_json);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public LocalHouseBanner readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 3 the id comes from column 3 and the
        // text from column 4; a SQL NULL yields a Java null.
        LocalHouseBanner entity = new LocalHouseBanner( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // banner_json
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalHouseBanner entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setBanner_json(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalHouseBanner entity, long rowId) {
        // The id that SQLite assigned is written back into the entity; an INTEGER PRIMARY KEY
        // column holds that same rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalHouseBanner entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalHouseBanner entity) {
        // Always throws; the id is declared as a long property, so this DAO offers no null-key
        // check.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
