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

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    /** Runs the statement with the list's items as its parameters. */
    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args == null || !args.IsInitialized() ? new Object[0] : args.getObject().toArray());
    }

    public CursorWrapper ExecQuery(String query) {
        return ExecQuery2(query, null);
    }

    public CursorWrapper ExecQuery2(String query, String[] args) {
        CursorWrapper c = new CursorWrapper();
        c.setObject(db.rawQuery(query, args));
        return c;
    }

    /** The first column of the first row, null when there is no row. */
    public String ExecQuerySingleResult(String query) {
        return ExecQuerySingleResult2(query, null);
    }

    public String ExecQuerySingleResult2(String query, String[] args) {
        Cursor c = db.rawQuery(query, args);
        try {
            return c.moveToFirst() && c.getColumnCount() > 0 ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public void BeginTransaction() {
        db.beginTransaction();
    }

    public void TransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void EndTransaction() {
        db.endTransaction();
    }

    public void Close() {
        if (db != null)
            db.close();
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        public int getPosition() {
            return getObject().getPosition();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public String GetColumnName(int index) {
            return getObject().getColumnName(index);
        }

        private int col(String name) {
            return getObject().getColumnIndexOrThrow(name);
        }

        public String GetString(String column) {
            return getObject().getString(col(column));
        }

        public String GetString2(int index) {
            return getObject().getString(index);
        }

        public int GetInt(String column) {
            return getObject().getInt(col(column));
        }

        public int GetInt2(int index) {
            return getObject().getInt(index);
        }

        public long GetLong(String column) {
            return getObject().getLong(col(column));
        }

        public double GetDouble(String column) {
            return getObject().getDouble(col(column));
        }

        public byte[] GetBlob(String column) {
            return getObject().getBlob(col(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
