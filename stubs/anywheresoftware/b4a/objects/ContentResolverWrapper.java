/* Stand-in for the B4A runtime's ContentResolver: queries content providers. */
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper extends AbsObjectWrapper<ContentResolver> {
	/**
	 * Ignores eventName; B4A's ContentResolver raises its query and observer events under it.
	 */
	public void Initialize(String eventName) {
		setObject((BA.activity != null ? BA.activity : BA.applicationContext).getContentResolver());
	}

	public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return ConvertToWrapper(new SQL.CursorWrapper(), getObject().query(uri.getObject(), projection, selection, selectionArgs, sortOrder));
	}

	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String uri) {
			setObject(Uri.parse(uri));
		}
	}
}
