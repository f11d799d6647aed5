/*
 * Static helpers for a Gopher client. They parse typed addresses and tab-separated menu lines into
 * b4xmainpage._tgopherline records and turn records back into address strings. They also theme
 * views from colors read off the main page, delete lines from text files, read a column from a
 * content URI, send share intents and run a label animation. Both parsers start from
 * _newtgopherline, so every field is non-null and the port is 70 before parsing overwrites it.
 * Each theme method reads colors through b4xpages._mainpage when it is called, so the main page
 * must already exist.
 */
package xqtr.gophrite;

import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

public class various {
private static various mostCurrent = new various();
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public gs _gs = null;
public strtools _strtools = null;
public anormal _anormal = null;
public starter _starter = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * The module has only static members and no instance to return, so this always throws.
 */
public static Object getObject(){
		throw new RuntimeException("Code module does not support this method.");}
public static b4xmainpage._tgopherline  _address2gopherline(BA ba,String _address) throws Exception{
b4xmainpage._tgopherline _g = null;
 _g = _newtgopherline(ba);
 // Type 0 is a text file, type 1 a menu
 if (_address.toLowerCase().endsWith(".txt")) { 
_g.T = BA.ObjectToChar("0");
 }else {
_g.T = BA.ObjectToChar("1");
 };
 if (_address.toLowerCase().startsWith("gopher://")) { 
_address = _address.substring((int) (9));
 };
// A colon after the first slash belongs to the selector, not to a port.
if (anywheresoftware.b4a.keywords.Common.Not(_address.contains(":")) || (_address.contains("/") && _address.indexOf(":")>_address.indexOf("/"))) { 
// With no slash the whole remainder is the host, and selector keeps the empty default from
// _newtgopherline.
if (anywheresoftware.b4a.keywords.Common.Not(_address.contains("/"))) { 
_g.server = _address;
 }else {
_g.server = _address.substring((int) (0),_address.indexOf("/"));
_g.selector = _address.substring(_address.indexOf("/"));
 };
// Without an explicit port the standard Gopher port 70 is used.
_g.port = (int) (70);
 }else {
_g.server = _address.substring((int) (0),_address.indexOf(":"));
if (anywheresoftware.b4a.keywords.Common.Not(_address.contains("/"))) { 
// A non-numeric port makes parseDouble throw, and the exception reaches the caller; a value such
// as "70.5" is truncated to 70.
_g.port = (int) (Double.parseDouble(_address.substring((int) (_address.indexOf(":")+1))));
 }else {
_g.port = (int) (Double.parseDouble(_address.substring((int) (_address.indexOf(":")+1),(int) (_address.indexOf("/")))));
_g.selector = _address.substring(_address.indexOf("/"));
 };
 };
// text is still empty here, so this always yields the server/port/selector form built by
// _getlinknamefromgopherline.
_g.text = _getlinknamefromgopherline(ba,_g);
return _g;
}
public static String  _autocompletetheme(BA ba,anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _auto) throws Exception{
_auto.setColor(b4xpages._mainpage(ba)._clprimary);
_auto.setHintColor(b4xpages._mainpage(ba)._cldecor);
// The text color is a fixed value rather than a main-page color, and _themeall relies on this call
// running after _textedittheme.
_auto.setTextColor(-5592406);
_auto.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _b4xcomboboxtheme(BA ba,b4xcombobox _xcmb) throws Exception{
_xcmb._mbase.setColor(b4xpages._mainpage(ba)._clprimary);
_xcmb._mbase.setTextColor(b4xpages._mainpage(ba)._cltext);
_xcmb._mbase.setTextSize((float) (b4xpages._mainpage(ba)._thtextsize));
_xcmb._cmbbox.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_xcmb._cmbbox.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_xcmb._cmbbox.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
_xcmb._cmbbox.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
return "";
}
public static String  _buttontheme(BA ba,anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
_btn.setColor(b4xpages._mainpage(ba)._clprimary);
_btn.setTextColor(b4xpages._mainpage(ba)._cldecor);
_btn.setTextSize((float) (b4xpages._mainpage(ba)._thtextsize));
return "";
}
/**
 * Rewrites the file without every line that contains the given substring. A missing file is left
 * untouched, but an existing file is written back even when no line matched.
 */
public static String  _deletelinecontain(BA ba,String _dirtoread,String _filenameread,String _stringcontain) throws Exception{
anywheresoftware.b4a.objects.collections.List _listread = null;
String _tmpline = "";
_listread = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirtoread,_filenameread)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("06291459","File exist",0);
_listread = anywheresoftware.b4a.keywords.Common.File.ReadList(_dirtoread,_filenameread);
 // Walk backwards so removals do not shift the remaining indexes
{
final int step9 = -1;
final int limit9 = (int) (0);
for (int i = (int) (_listread.getSize()-1) ; (step9 > 0 && i <= limit9) || (step9 < 0 && i >= limit9) ; i = ((int)(0 + i + step9))) {
_tmpline = BA.ObjectToString(_listread.Get(i));
if (_tmpline.contains(_stringcontain)) { 
// RemoveAt shifts later items down; the backward loop has already visited them, so none is
// skipped.
_listread.RemoveAt(i);
 };
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteList(_dirtoread,_filenameread,_listread);
 };
return "";
}
/**
 * IndexOf matches whole lines exactly. The file is rewritten only when a match is found, so an
 * unmatched call leaves it untouched.
 */
public static String  _deleteline(BA ba,String _dirtoread,String _filenameread,String _line) throws Exception{
anywheresoftware.b4a.objects.collections.List _listread = null;
int _i = 0;
// Removes the first line equal to _line, and no other.
_listread = anywheresoftware.b4a.keywords.Common.File.ReadList(_dirtoread,_filenameread);
_i = _listread.IndexOf((Object)(_line));
if (_i>-1) { 
_listread.RemoveAt(_i);
anywheresoftware.b4a.keywords.Common.File.WriteList(_dirtoread,_filenameread,_listread);
 };
return "";
}
/**
 * Buttons take the background color so they blend into the dialog, and only their text uses the
 * theme text color.
 */
public static String  _dialogtheme(BA ba,b4xdialog _dialog) throws Exception{
_dialog._backgroundcolor = b4xpages._mainpage(ba)._cldark;
_dialog._bordercolor = b4xpages._mainpage(ba)._cldark;
_dialog._buttonstextcolor = b4xpages._mainpage(ba)._cltext;
_dialog._buttonscolor = _dialog._backgroundcolor;
_dialog._borderwidth = (int) (0);
_dialog._bordercornersradius = (int) (10);
_dialog._titlebarcolor = b4xpages._mainpage(ba)._cldark;
_dialog._titlebartextcolor = b4xpages._mainpage(ba)._cltext;
_dialog._buttonstextcolordisabled = b4xpages._mainpage(ba)._cllight;
return "";
}
/**
 * Checks the assets folder, then internal storage, then default external storage, and returns the
 * first folder that holds the file. It returns "" when none does, so callers must test for that
 * before combining paths.
 */
public static String  _findfiledir(BA ba,String _filename) throws Exception{
String _rvalue = "";
_rvalue = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename)) { 
_rvalue = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename)) { 
_rvalue = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_filename)) { 
_rvalue = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
 };
return _rvalue;
}
/**
 * Sets the two hint colors on the float field and then styles its inner text field through the
 * shared edit theme.
 */
public static String  _floatfieldtheme(BA ba,b4xfloattextfield _cs) throws Exception{
_cs._hintcolor = b4xpages._mainpage(ba)._cllight;
_cs._nonfocusedhintcolor = b4xpages._mainpage(ba)._cldisabled;
_textedittheme(ba,_cs._gettextfield());
return "";
}
/**
 * Returns the string in the first row of the column named _columntoread, or "" when the query has
 * no rows or no column has that name. Column names must match exactly, including case.
 */
public static String  _getfileinfobyindex(BA ba,String _columntoread,String _uri) throws Exception{
int _i1 = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri2parse = null;
String _rvalue = "";
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
String _fileindex = "";
_i1 = 0;
_cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_uri2parse = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_rvalue = "";
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("");
 // Media store URIs are queried by the _id at the end of the URI
if (_uri.startsWith("content://media/")) { 
_fileindex = _uri.substring((int) (_uri.lastIndexOf("/")+1));
_uri2parse.Parse(_uri);
_cur1 = _cr.Query(_uri2parse,(String[])(anywheresoftware.b4a.keywords.Common.Null),"_id = ?",new String[]{_fileindex},BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_cur1.setPosition((int) (0));
if (_cur1.getRowCount()==0) { 
_rvalue = "";
 }else {
{
final int step10 = 1;
final int limit10 = (int) (_cur1.getColumnCount()-1);
for (_i1 = (int) (0) ; (step10 > 0 && _i1 <= limit10) || (step10 < 0 && _i1 >= limit10) ; _i1 = ((int)(0 + _i1 + step10))) {
if (_cur1.GetColumnName(_i1)!= null && _cur1.GetColumnName(_i1).equals(_columntoread)) { 
_rvalue = _cur1.GetString2(_i1);
break;
 };
 }
};
 };
 }else {
_uri2parse.Parse(_uri);
// Other URIs, such as document provider URIs, are queried with no projection or filter, and only
// their first row is read.
_cur1 = _cr.Query(_uri2parse,(String[])(anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_cur1.setPosition((int) (0));
if (_cur1.getRowCount()==0) { 
_rvalue = "";
 }else {
{
final int step22 = 1;
final int limit22 = (int) (_cur1.getColumnCount()-1);
for (_i1 = (int) (0) ; (step22 > 0 && _i1 <= limit22) || (step22 < 0 && _i1 >= limit22) ; _i1 = ((int)(0 + _i1 + step22))) {
if (_cur1.GetColumnName(_i1)!= null && _cur1.GetColumnName(_i1).equals(_columntoread)) { 
_rvalue = _cur1.GetString2(_i1);
break;
 };
 }
};
 };
 };
// The cursor is closed on both paths before returning; the loops break at the first matching
// column.
_cur1.Close();
return _rvalue;
}
/**
 * Prefers the record's own display text. When that is empty it falls back to the same address form
 * as _gopherline2string, for example "a.org/x" for port 70 or "a.org:7070/x" otherwise.
 */
public static String  _getlinknamefromgopherline(BA ba,b4xmainpage._tgopherline _g) throws Exception{
if ((_g.text).equals("") == false) { 
return _g.text;
 }else {
if (_g.port==70) { 
return anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_g.server)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_g.selector);
 }else {
return anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_g.server)+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",Integer.valueOf(_g.port))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_g.selector);
 }
 }
}
/**
 * Produces the address form that _address2gopherline reads back, ignoring the display text. The
 * ":port" part is written only when the port is not 70, because the parser fills in 70 when the
 * port is absent.
 */
public static String  _gopherline2string(BA ba,b4xmainpage._tgopherline _g) throws Exception{
if (_g.port==70) { 
return anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_g.server)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_g.selector);
 }else {
return anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_g.server)+":"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",Integer.valueOf(_g.port))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_g.selector);
 }
}
public static String  _hidewebviewzoombtns(BA ba,anywheresoftware.b4a.objects.WebViewWrapper _wv) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The first RunMethod swaps the reflection target from the view to its settings object, so the two
// setters below act on the settings.
_ref.Target = (Object)(_wv.getObject());
_ref.Target = _ref.RunMethod("getSettings");
 // Keep pinch zoom but hide the on-screen zoom buttons
_ref.RunMethod2("setBuiltInZoomControls",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_ref.RunMethod2("setDisplayZoomControls",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
/**
 * Returns at once; the animation continues asynchronously through the resumable sub, which takes
 * about _duration milliseconds in all.
 */
public static void  _labelanimation(BA ba,anywheresoftware.b4a.objects.B4XViewWrapper _xlbl,int _duration,int _icon) throws Exception{
ResumableSub_LabelAnimation rsub = new ResumableSub_LabelAnimation(null,ba,_xlbl,_duration,_icon);
rsub.resume((ba.processBA != null ? ba.processBA : ba), null);
}
// Shrinks the label, swaps in the icon character, then grows it back to its size
public static class ResumableSub_LabelAnimation extends BA.ResumableSub {
/**
 * parent is passed as null, because the static module has no instance.
 */
public ResumableSub_LabelAnimation(xqtr.gophrite.various parent,BA ba,anywheresoftware.b4a.objects.B4XViewWrapper _xlbl,int _duration,int _icon) {
this.parent = parent;
this._ba = ba;
this._xlbl = _xlbl;
this._duration = _duration;
this._icon = _icon;
}
xqtr.gophrite.various parent;
BA _ba;
anywheresoftware.b4a.objects.B4XViewWrapper _xlbl;
int _duration;
int _icon;
/**
 * Kept as a field because a local would not survive the suspension between state 0 and state 1.
 */
float _txt_size = 0f;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
state = -1;
_txt_size = (float) (_xlbl.getTextSize());
// Half the duration is spent shrinking the text to size 1; with _duration 400 the label shrinks
// for 200 ms. An odd value such as 401 is cut to 200 by the int cast.
_xlbl.SetTextSizeAnimated((int) (_duration/(double)2),1f);
anywheresoftware.b4a.keywords.Common.Sleep((_ba.processBA == null ? _ba : _ba.processBA),this,(int) (_duration/(double)2));
// Sleep schedules resume() again once the wait ends, so the icon swap runs as state 1.
this.state = 1;
return;
case 1:
this.state = -1;
// The icon code is turned into a single character, so the label should use a font that has that
// glyph.
_xlbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_icon)));
// The label grows back over the second half to the size saved in state 0; state stays -1, so the
// next loop pass returns.
_xlbl.SetTextSizeAnimated((int) (_duration/(double)2),_txt_size);
break;

            }
        }
    }
}
/**
 * Parses one menu line, for example "0About\t/about.txt\thost.org\t70", into type '0', text
 * "About", selector "/about.txt", server "host.org" and port 70. The first field must have at
 * least one character because its first char is taken as the type. Missing trailing fields keep
 * their defaults.
 */
public static b4xmainpage._tgopherline  _line2tgopherline(BA ba,String _line) throws Exception{
b4xmainpage._tgopherline _origline = null;
String[] _espl = null;
_origline = _newtgopherline(ba);
_espl = new String[(int) (0)];
java.util.Arrays.fill(_espl,"");
 // Gopher menu lines are tab separated: type and display text, selector, host, port
_espl = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))),_line);
_origline.T = _espl[(int) (0)].charAt((int) (0));
_origline.text = _espl[(int) (0)].substring((int) (1));
if (_espl.length>=2) { 
_origline.selector = _espl[(int) (1)];};
// The selector is always made to start with a slash, so an empty one becomes "/" and "docs"
// becomes "/docs".
if (_origline.selector.length()==0) { 
_origline.selector = "/";}
else if(anywheresoftware.b4a.keywords.Common.Not(_origline.selector.charAt((int) (0))==BA.ObjectToChar("/"))) { 
_origline.selector = "/"+_origline.selector;};
if (_espl.length>=3) { 
_origline.server = _espl[(int) (2)];};
if (_origline.server.endsWith("/")) { 
// Only one trailing slash is trimmed from the host.
_origline.server = _origline.server.substring((int) (0),_origline.server.length()-1);};
if (_espl.length>=4) { 
try {
_origline.port = (int) (Double.parseDouble(_espl[(int) (3)]));
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
// An unreadable port falls back to 70 instead of failing the whole line, and the exception is
// recorded as the last exception.
_origline.port = (int) (70);
 };
};
if (_espl.length>4) { 
// Only the fifth field is kept in other; any further fields are dropped.
_origline.other = _espl[(int) (4)];};
return _origline;
}
public static String  _listviewtheme(BA ba,b4a.example3.customlistview _clv) throws Exception{
_clv._defaulttextbackgroundcolor = b4xpages._mainpage(ba)._clprimary;
_clv._defaulttextcolor = b4xpages._mainpage(ba)._cltext;
_clv._sv.setColor(b4xpages._mainpage(ba)._clprimary);
_clv._pressedcolor = b4xpages._mainpage(ba)._cldecor;
return "";
}
/**
 * Every field is set to a non-null default: type '1' for a menu, empty strings and port 70. Later
 * code calls equals, length and endsWith on these strings without null checks.
 */
public static b4xmainpage._tgopherline  _newtgopherline(BA ba) throws Exception{
b4xmainpage._tgopherline _g = null;
_g = new b4xmainpage._tgopherline();
_g.Initialize();
_g.T = BA.ObjectToChar("1");
_g.text = "";
_g.selector = "";
_g.server = "";
_g.port = (int) (70);
_g.other = "";
return _g;
}
public static String  _paneltheme(BA ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
_pnl.setColor(b4xpages._mainpage(ba)._cldark);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _progressbartheme(BA ba,anotherprogressbar _prgb) throws Exception{
_prgb._setprogresscolor(b4xpages._mainpage(ba)._cldecor);
_prgb._emptycolor = b4xpages._mainpage(ba)._clprimary;
return "";
}
/**
 * Maps a lower-cased app key to an Android package name; an unknown key leaves the package "". The
 * inline method receives the text and that name, and the returned intent is started straight away,
 * with no error handling here.
 */
public static String  _sharemessage(BA ba,String _text,String _pkg) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _wrp = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
String _p = "";
_wrp = new anywheresoftware.b4a.objects.IntentWrapper();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext((ba.processBA == null ? ba : ba.processBA));
_p = "";
switch (BA.switchObjectToInt(_pkg.toLowerCase(),"facebook","twitter","viber","messenger","instagram","whatsapp","choose")) {
case 0:
_p = "com.facebook.katana";
 break;
case 1:
_p = "com.twitter.android";
 break;
case 2:
_p = "com.viber.voip";
 break;
case 3:
_p = "com.facebook.orca";
 break;
case 4:
_p = "com.instagram.android";
 break;
case 5:
_p = "com.whatsapp";
 break;
case 6:
// The literal "choose" is passed through to the inline method rather than being a package name.
_p = "choose";
 break;
}
;
 // The share intent is built by the inline Java method "intnt"
_wrp = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_jo.RunMethod("intnt",new Object[]{(Object)(_text),(Object)(_p)})));
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA != null ? ba.processBA : ba),(Object)(_wrp.getObject()));
return "";
}
public static String  _sharestring(BA ba,String _text,String _caption) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Wrapping the send intent in a chooser lets the user pick the target app under the given caption.
_in.Initialize(_in.ACTION_SEND,"");
_in.PutExtra("android.intent.extra.TEXT",(Object)(_text));
_in.SetType("text/plain");
_in.WrapAsIntentChooser(_caption);
try {
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_in.getObject()));
 } 
       catch (Exception e18) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e18);
// A failure to start the activity is only logged; the method still returns normally.
anywheresoftware.b4a.keywords.Common.LogImpl("06160393",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public static String  _textedittheme(BA ba,anywheresoftware.b4a.objects.B4XViewWrapper _txt) throws Exception{
_txt.setColor(b4xpages._mainpage(ba)._clprimary);
_txt.setTextColor(b4xpages._mainpage(ba)._cltext);
_txt.setTextSize((float) (b4xpages._mainpage(ba)._thtextsize));
return "";
}
/**
 * Walks every view under the activity at any depth and themes each one by its runtime type.
 */
public static String  _themeall(BA ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw = null;
BA.IterableList _l = null;
int _i = 0;
_cvw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_i = 0;
_l = _act.GetAllViewsRecursive();
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ; _i = ((int)(0 + _i + step3))) {
_cvw = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l.Get(_i)));
if (_cvw.getObjectOrNull() instanceof android.widget.EditText) { 
// EditText views first get the shared edit theme; the autocomplete theme below then runs on them
// too, and its fixed text color replaces cltext.
_textedittheme(ba,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _cvw.getObject())));};
if (_cvw.getObjectOrNull() instanceof android.view.ViewGroup) { 
// Any container, including nested panels and layouts, gets the dark panel background.
_paneltheme(ba,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cvw.getObject()))));};
if (_cvw.getObjectOrNull() instanceof android.widget.EditText) { 
_autocompletetheme(ba,(anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper(), (android.widget.EditText)(_cvw.getObject()))));};
 }
};
return "";
}
/**
 * The list's scroll view gets the dark color while the template base gets the primary color, so
 * the two differ.
 */
public static String  _themeoptionslist(BA ba,b4xlisttemplate _b4xlisttemplate1) throws Exception{
_b4xlisttemplate1._selectioncolor = b4xpages._mainpage(ba)._cllight;
_b4xlisttemplate1._customlistview1._defaulttextbackgroundcolor = b4xpages._mainpage(ba)._cldark;
_b4xlisttemplate1._customlistview1._defaulttextcolor = b4xpages._mainpage(ba)._cltext;
_b4xlisttemplate1._customlistview1._pressedcolor = b4xpages._mainpage(ba)._cldecor;
_b4xlisttemplate1._mbase.setColor(b4xpages._mainpage(ba)._clprimary);
_b4xlisttemplate1._customlistview1._sv.setColor(b4xpages._mainpage(ba)._cldark);
return "";
}
public static String  _webviewassetfile(BA ba,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
 // With virtual assets the file has to be unpacked and loaded from that folder
if (_jo.GetField("virtualAssetsFolder")== null) { 
// The file name is lower-cased only on this path; the unpacked path passes it as given.
return ("file:///android_asset/"+_filename.toLowerCase());
 }else {
return ("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(BA.ObjectToString(_jo.GetField("virtualAssetsFolder")),BA.ObjectToString(_jo.RunMethod("getUnpackedVirtualAssetFile",new Object[]{(Object)(_filename)}))));
 }
}
}
