package xqtr.gophrite;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

/**
 * Static code module, so there are no instances. getObject always throws.
 */
public class strtools {
    private static strtools mostCurrent = new strtools();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
 
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public xqtr.gophrite.main _main = null;
public xqtr.gophrite.gs _gs = null;
public xqtr.gophrite.various _various = null;
public xqtr.gophrite.anormal _anormal = null;
public xqtr.gophrite.starter _starter = null;
public xqtr.gophrite.b4xcollections _b4xcollections = null;
public xqtr.gophrite.b4xpages _b4xpages = null;
public xqtr.gophrite.httputils2service _httputils2service = null;
public xqtr.gophrite.xuiviewsutils _xuiviewsutils = null;
/**
 * Reads only the first two characters of sec, after upper-casing them, so both "a3" and "A3" give
 * 10*16+3 = 163. Fewer than two characters makes charAt throw.
 */
public static int  _hexbytetoint(anywheresoftware.b4a.BA _ba,String _sec) throws Exception{
String _hexdigits = "";
 //BA.debugLineNum = 28;BA.debugLine="Public Sub Hexbytetoint(sec As String)";
 //BA.debugLineNum = 30;BA.debugLine="Dim hexDigits As String = \"0123456789ABCDEF\"";
_hexdigits = "0123456789ABCDEF";
 //BA.debugLineNum = 31;BA.debugLine="sec = sec.ToUpperCase()";
_sec = _sec.toUpperCase();
 //BA.debugLineNum = 32;BA.debugLine="Return hexDigits.IndexOf(sec.CharAt(0))*16 + hexD";
return (int) ((_hexdigits.indexOf(BA.ObjectToString(_sec.charAt((int) (0))))*16)+_hexdigits.indexOf(BA.ObjectToString(_sec.charAt((int) (1)))));
 //BA.debugLineNum = 33;BA.debugLine="End Sub";
}
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 5;BA.debugLine="End Sub";
return "";
}
/**
 * Each "%" followed by two hex digits is decoded once, left to right; any other "%" is kept. For
 * example, "a%2Fb%2F" becomes "a/b/", because 2*16+15 = 47, and "100%25" becomes "100%".
 */
public static String  _striphtmlenc(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
String _hex = "";
int _ndx = 0;
 //BA.debugLineNum = 6;BA.debugLine="Public Sub StripHtmlEnc(str As String) As String";
 //BA.debugLineNum = 7;BA.debugLine="Do While str.Contains(\"%\")";
_ndx = -1;
// The search goes on after each decoded character, so a decoded "%" is not read again.
while (_str.indexOf("%",_ndx+1)>-1) {
 //BA.debugLineNum = 8;BA.debugLine="Dim ndx As Int = str.IndexOf(\"%\")";
_ndx = _str.indexOf("%",_ndx+1);
 //BA.debugLineNum = 9;BA.debugLine="Dim hex As String = str.SubString2(ndx+1, ndx+3)";
_hex = _str.substring((int) (_ndx+1),Math.min(_ndx+3,_str.length()));
 //BA.debugLineNum = 10;BA.debugLine="str = str.Replace(\"%\"&hex, Chr(Hexbytetoint(hex)))";
if (_hex.matches("[0-9A-Fa-f]{2}")) { 
_str = _str.substring(0,_ndx)+BA.ObjectToString(Common.Chr(_hexbytetoint(_ba,_hex)))+_str.substring(_ndx+3);};
 }
;
 //BA.debugLineNum = 12;BA.debugLine="Return str";
return _str;
 //BA.debugLineNum = 13;BA.debugLine="End Sub";
}
}
