// Stand-in for the B4A SQL library (not served by any registry): written from its callers, on android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null,
                SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
    }

    /** Closes the database; nothing to do when it was never opened. */
    public void Close() {
        if (db != null)
            db.close();
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    /** Runs the statement with the list's items as its parameters. */
    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args.getObject().toArray());
    }

    public CursorWrapper ExecQuery(String query) {
        return ExecQuery2(query, null);
    }

    public CursorWrapper ExecQuery2(String query, String[] args) {
        CursorWrapper c = new CursorWrapper();
        c.setObject(db.rawQuery(query, args));
        return c;
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        private int col(String name) {
            return getObject().getColumnIndexOrThrow(name);
        }

        public String GetString(String column) {
            return getObject().getString(col(column));
        }

        public byte[] GetBlob(String column) {
            return getObject().getBlob(col(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
