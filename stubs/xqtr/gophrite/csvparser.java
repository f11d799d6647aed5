/* Stand-in for the B4X library class CSVParser: splits CSV text into rows of fields. */
package xqtr.gophrite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class csvparser extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.csvparser");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/** Rows as String[]: quoted fields may hold separators, line ends and "" for a quote; empty lines are skipped. */
public List  _parse(String _text,String _separator,boolean _hasheader) throws Exception{
List _rows = new List();
_rows.Initialize();
ArrayList<String> _fields = new ArrayList<>();
StringBuilder _sb = new StringBuilder();
char _sep = _separator.charAt(0);
boolean _quoted = false;
int _n = _text.length();
// the end of the text counts as a last line end
for (int _i = 0; _i <= _n; _i++) {
char _c = _i < _n ? _text.charAt(_i) : '\n';
if (_quoted && _i < _n) { 
if (_c != '"') _sb.append(_c);
else if (_i+1 < _n && _text.charAt(_i+1) == '"') { _sb.append('"'); _i++; }
else _quoted = false;}
else if (_c == '"') { 
_quoted = true;}
else if (_c == _sep) { 
_fields.add(_sb.toString());
_sb.setLength(0);}
else if (_c == '\r' || _c == '\n') { 
if (_c == '\r' && _i+1 < _n && _text.charAt(_i+1) == '\n') _i++;
if (_fields.size() > 0 || _sb.length() > 0) { 
_fields.add(_sb.toString());
_rows.Add(_fields.toArray(new String[0]));};
_fields.clear();
_sb.setLength(0);}
else { 
_sb.append(_c);};
}
if (_hasheader && _rows.getSize() > 0) _rows.RemoveAt(0);
return _rows;
}
}
