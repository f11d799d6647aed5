/* Stand-in for the B4X library class KeyValueStore: keys and serialized values in an SQLite file, each Put written at once. */
package xqtr.gophrite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Values are stored as Java-serialized bytes in the table main, unlike the library KeyValueStore,
 * which uses B4XSerializator, so values here must be Serializable and the two file formats cannot
 * be exchanged.
 */
public class keyvaluestore extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.keyvaluestore");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public SQLiteDatabase _sql = null;
public String  _class_globals() throws Exception{
_sql = null;
return "";
}
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
_sql = SQLiteDatabase.openOrCreateDatabase(new java.io.File(_dir,_filename),null);
_sql.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
return "";
}
public String  _put(String _key,Object _value) throws Exception{
ByteArrayOutputStream _out = new ByteArrayOutputStream();
try (ObjectOutputStream _oos = new ObjectOutputStream(_out)) {
_oos.writeObject(_value);
}
_sql.execSQL("INSERT OR REPLACE INTO main VALUES(?, ?)",new Object[]{_key,_out.toByteArray()});
return "";
}
public Object  _get(String _key) throws Exception{
Object _ret = null;
try (Cursor _c = _sql.rawQuery("SELECT value FROM main WHERE key = ?",new String[]{_key})) {
if (_c.moveToFirst()) _ret = new ObjectInputStream(new ByteArrayInputStream(_c.getBlob(0))).readObject();
}
return _ret;
}
}
