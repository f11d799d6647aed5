/*
 * Runs the main screen of a gopher browser: it builds the drawer, menus and address box, reads
 * settings from a key-value store, and starts at the configured home page. Each request opens a
 * new socket, sends the selector, and collects the reply bytes in _streambuffer until the stream
 * ends. _astream_terminated then picks a renderer from _currentsite.T. Menus and text become
 * page.htm in the internal folder, which the WebView shows; binary items are saved through the
 * file provider. Links in the generated page use "type:server;port;selector" hrefs, which
 * _wv_overrideurl parses to start the next request. History holds address strings that the back
 * actions trim and reload.
 */
package xqtr.gophrite;

import android.content.Intent;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;
import b4a.util.BClipboard;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;

/**
 * A B4X page whose event subs are looked up by name in htSubs. That method table is shared by all
 * instances and filled when the first instance is initialized.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Filled once, by the first innerInitialize call, and reused by every later instance.
	 */
	private static HashMap<String, Method> htSubs;

	/**
	 * Holds one gopher address or menu entry: an item type character, display text, selector,
	 * server and port. It is used for the current site, clicked links and parsed menu lines.
	 */
	public static class _tgopherline {
		public boolean IsInitialized;
		/**
		 * Item type character such as '0', '1', '7' or 'I'. _astream_terminated, _browsemenu and
		 * _getfilefromstream each switch on it.
		 */
		public char T;
		public String text;
		public String selector;
		public String server;
		public int port;
		public String other;

		/**
		 * Resets every field, so the port becomes 0 and T becomes the zero character.
		 */
		public void Initialize() {
			IsInitialized = true;
			T = (char) (0);
			text = "";
			selector = "";
			server = "";
			port = (int) (0);
			other = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public Common __c = null;
	public String _maintitle = "";
	/**
	 * Text and icon sizes used for the drawer captions, the glyphs and _formattext.
	 */
	public short _thtextsize = 0;
	public short _thiconsize = 0;
	/**
	 * These two glyphs are swapped on the address box's confirm button. _edturl_click compares the
	 * button text with _icon_disconnect to choose between disconnecting and navigating.
	 */
	public char _icon_connect = '\0';
	public char _icon_disconnect = '\0';
	public boolean _fullscreen = false;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xdrawer _drawer = null;
	public b4xdialog _dialog = null;
	/**
	 * Colour defaults; _b4xpage_created replaces each one with its stored setting when that
	 * setting exists.
	 */
	public int _cldark = 0;
	public int _cllight = 0;
	public int _clprimary = 0;
	public int _cldecor = 0;
	public int _cldisabled = 0;
	public int _cltext = 0;
	public int[] _pallete = null;
	/**
	 * Settings store, opened in _b4xpage_created on settings.dat in the "kvs" data folder.
	 */
	public keyvaluestore _kvs = null;
	/**
	 * Loaded from the asset lang_<language>.ini in _b4xpage_created.
	 */
	public Map _lang = null;
	public customlistview _drawerclv = null;
	public String _webpage = "";
	public String _paypallink = "";
	public Object _ion = null;
	public B4XViewWrapper.B4XBitmapWrapper _hamburgericon = null;
	public IME _imekb = null;
	public fileprovider _provider = null;
	public fontpage _pfont = null;
	public themepage _ptheme = null;
	public settingspage _psettings = null;
	public b4xlisttemplate _options = null;
	/**
	 * Written only through _updatestate. _senddata writes nothing while this is false.
	 */
	public boolean _connected = false;
	/**
	 * Both are replaced on every connection attempt, after _closeexistingconnection has closed the
	 * previous pair.
	 */
	public SocketWrapper _client = null;
	public AsyncStreams _astream = null;
	/**
	 * The site whose reply is being rendered. _astream_terminated chooses menu, text or file
	 * handling from its T, and _wv_overrideurl edits this same object when a link is followed.
	 */
	public _tgopherline _currentsite = null;
	public String _homepage = "";
	public String _searchengine = "";
	/**
	 * Each entry is the string form made by _gopherline2string, so _address2gopherline can turn it
	 * back into a line. The last entry is the page being shown.
	 */
	public List _history = null;
	/**
	 * Starts at -1 with no entries. It is set to the new last index when an entry is added, and to
	 * the chosen index after a jump from the history dialog.
	 */
	public int _historyindex = 0;
	public String _selectedtheme = "";
	/**
	 * Charset used to decode reply bytes and to encode the outgoing selector.
	 */
	public String _codepage = "";
	/**
	 * When true, _wv_overrideurl shows clicked links in a dialog instead of following them.
	 */
	public boolean _indebug = false;
	public B4XViewWrapper _btnpageup = null;
	public B4XViewWrapper _btnpagedn = null;
	public B4XViewWrapper _btnzoomout = null;
	public B4XViewWrapper _btnzoomin = null;
	public B4XViewWrapper _btnback = null;
	public WebViewWrapper _wv = null;
	public WebViewExtras _webviewextras = null;
	/**
	 * Collects the reply bytes of the current request. It is cleared at the start of each
	 * connection and read once the stream terminates.
	 */
	public b4xbytesbuilder _streambuffer = null;
	public anotherprogressbar _anotherprogressbar1 = null;
	public PanelWrapper _panel2 = null;
	public PanelWrapper _panel1 = null;
	public sd_twoicontextview _edturl = null;
	public _tgopherline _clickedlink = null;
	public B4XViewWrapper _label1 = null;
	public B4XViewWrapper _label2 = null;
	public B4XViewWrapper _label3 = null;
	public B4XViewWrapper _btnfindend = null;
	public B4XViewWrapper _btnfindnext = null;
	public PanelWrapper _panel3 = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public gs _gs = null;
	public strtools _strtools = null;
	public various _various = null;
	public anormal _anormal = null;
	public starter _starter = null;
	public b4xcollections _b4xcollections = null;
	public b4xpages _b4xpages = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Creates the page's BA only once per instance. The first instance also loads the shared
	 * method table, and then the field defaults are set through class_globals.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "xqtr.gophrite.b4xmainpage");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
		// through the BA.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

/**
 * Sets every field to its default before _b4xpage_created runs. Colour values and glyph codes are
 * used as given, and the history index starts at -1, meaning no entry.
 */
public String _class_globals() throws Exception{
_maintitle = "GOPHRite";
_thtextsize = (short) (18);
_thiconsize = (short) (32);
_icon_connect = Common.Chr((int) (0xf138));
_icon_disconnect = Common.Chr((int) (0xf28d));
_fullscreen = false;
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_drawer = new b4xdrawer();
_dialog = new b4xdialog();
_cldark = -14606047;
_cllight = -9605779;
_clprimary = -12434878;
_cldecor = -1805282;
_cldisabled = -8421505;
_cltext = -1;
// 16-colour text palette
_pallete = new int[]{-16777216, -16777046, -16733696, -16733526, -5636096, -5635926, -5614336, -5592406, -11184811, -11184641, -11141291, -11141121, -43691, -43521, -171, -1};
_kvs = new keyvaluestore();
_lang = new Map();
_drawerclv = new customlistview();
// Opened in an external browser by the fifth and sixth drawer entries (indices 4 and 5).
_webpage = "http://webpage.example:8080/gophrite";
_paypallink = "http://paypal.me/exampleuser";
_ion = new Object();
_hamburgericon = new B4XViewWrapper.B4XBitmapWrapper();
_imekb = new IME();
_provider = new fileprovider();
_pfont = new fontpage();
_ptheme = new themepage();
_psettings = new settingspage();
_options = new b4xlisttemplate();
_connected = false;
_client = new SocketWrapper();
_astream = new AsyncStreams();
_currentsite = new _tgopherline();
// Fallback home page; the stored "homepage" setting replaces it at creation.
_homepage = "sdf.org";
_searchengine = "";
_history = new List();
_historyindex = (int) (-1);
// File name of a stylesheet in the internal folder. Every generated page links to it.
_selectedtheme = "gophrite-orange.css";
_codepage = "cp437";
_indebug = false;
_btnpageup = new B4XViewWrapper();
_btnpagedn = new B4XViewWrapper();
_btnzoomout = new B4XViewWrapper();
_btnzoomin = new B4XViewWrapper();
_btnback = new B4XViewWrapper();
_wv = new WebViewWrapper();
_webviewextras = new WebViewExtras();
_streambuffer = new b4xbytesbuilder();
_anotherprogressbar1 = new anotherprogressbar();
_panel2 = new PanelWrapper();
_panel1 = new PanelWrapper();
_edturl = new sd_twoicontextview();
_clickedlink = new _tgopherline();
_label1 = new B4XViewWrapper();
_label2 = new B4XViewWrapper();
_label3 = new B4XViewWrapper();
_btnfindend = new B4XViewWrapper();
_btnfindnext = new B4XViewWrapper();
_panel3 = new PanelWrapper();
return "";
}
/**
 * Stores the address as a string, so _address2gopherline can rebuild it later. For example, the
 * back button reloads the new last entry this way.
 */
public String  _add2history(b4xmainpage._tgopherline _gl) throws Exception{
_history.Add((Object)(_various._gopherline2string(ba,_gl)));
return "";
}
/**
 * Shows the bookmarks page and refreshes its list before inserting the current site. The new
 * bookmark is therefore added to a list that is already loaded.
 */
public String  _addbookmark() throws Exception{
_b4xpages._showpage(ba,"pfont");
_pfont._refreshlist();
_pfont._insertbookmark(_currentsite);
return "";
}
/**
 * Marks the connection as closed. The bytes already in _streambuffer stay there until the next
 * connection clears them.
 */
public String  _astream_error() throws Exception{
Common.LogImpl("01769473","AStream_Error",0);
_updatestate(false);
return "";
}
/**
 * Each received chunk is handed to a resumable sub, so the append and its short sleep do not block
 * the event that delivered it.
 */
public void  _astream_newdata(byte[] _buffer) throws Exception{
ResumableSub_AStream_NewData rsub = new ResumableSub_AStream_NewData(this,_buffer);
rsub.resume(ba, null);
}
/**
 * Appends one chunk to _streambuffer and then sleeps 1 ms. Any exception from the append is logged
 * and dropped through the catch state 5, so one bad chunk does not stop the stream.
 */
public static class ResumableSub_AStream_NewData extends BA.ResumableSub {
public ResumableSub_AStream_NewData(b4xmainpage parent,byte[] _buffer) {
this.parent = parent;
this._buffer = _buffer;
}
b4xmainpage parent;
byte[] _buffer;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
parent._streambuffer._append(_buffer);
Common.Sleep(ba,this,(int) (1));
this.state = 7;
return;
case 7:
this.state = 6;
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("01638407",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            // A catch state of 0 means no handler is active, so the exception propagates.
            // Otherwise execution jumps to the handler state, and the exception is recorded for
            // LastException.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Runs when the server closes the stream; the whole reply is in _streambuffer by then. An empty
 * buffer renders nothing, but the page is still marked disconnected and the connect glyph is
 * restored.
 */
public String  _astream_terminated() throws Exception{
Common.LogImpl("01835009","AStream_Terminated",0);
_edturl._settextconfirmbutton(BA.ObjectToString(_icon_connect));
if (_streambuffer._getlength()>0) { 
// Maps the current type to a handler. '1' and '7' (indices 0 and 1) render a menu and '0' renders
// text. The eleven types from 'I' to 'd' (indices 3 to 13) save a file. Any other type, such as
// 'h' or 'i', renders nothing.
switch (BA.switchObjectToInt(_currentsite.T,BA.ObjectToChar("1"),BA.ObjectToChar("7"),BA.ObjectToChar("0"),BA.ObjectToChar("I"),BA.ObjectToChar("4"),BA.ObjectToChar("5"),BA.ObjectToChar("6"),BA.ObjectToChar("9"),BA.ObjectToChar("g"),BA.ObjectToChar(":"),BA.ObjectToChar(";"),BA.ObjectToChar("<"),BA.ObjectToChar("s"),BA.ObjectToChar("d"))) {
case 0: 
case 1: {
_browsemenu(_streambuffer);
 break; }
case 2: {
_showtextfile(_streambuffer);
 break; }
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
case 10: 
case 11: 
case 12: 
case 13: {
// Binary item: save under the last path segment of the selector
try {
// For example, the selector "/pub/pic.gif" has its last '/' at index 4, so substring(5) gives
// "pic.gif". A selector without '/' gives lastIndexOf -1, so the whole selector is used.
_getfilefromstream(_streambuffer,_strtools._striphtmlenc(ba,_currentsite.selector.substring((int) (_currentsite.selector.lastIndexOf("/")+1))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_showtoast("ERROR: "+BA.ObjectToString(Common.LastException(ba)));
 };
Common.LogImpl("01835023","GOT File: "+_strtools._striphtmlenc(ba,_currentsite.selector.substring((int) (_currentsite.selector.lastIndexOf("/")+1))),0);
 break; }
default:
 break;
}
;
 };
// Runs whatever the type or buffer length, so _senddata stays disabled until the next connection.
_updatestate(false);
return "";
}
public  void  _complete(int _result) throws Exception{
}
/**
 * Defers the action bar changes to a resumable sub.
 */
public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
BitmapDrawable _bd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Sleep(0) returns to the message loop and resumes afterwards, so the action bar is changed after
// the appear event has finished.
Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._b4xpages._getmanager(ba)._actionbar.RunMethod("setDisplayHomeAsUpEnabled",new Object[]{(Object)(true)});
_bd = new BitmapDrawable();
_bd.Initialize(parent._hamburgericon.getObject());
parent._b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{_bd.getObject()});
break;

            }
        }
    }
}
/**
 * Answers a close request. The wrapped result true lets the page close, and false keeps it open. A
 * back press first closes the drawer, then steps back through history, and only asks to exit when
 * history has at most one entry.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
int _res = 0;
b4xmainpage._tgopherline _gl = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// Home button on the action bar toggles the drawer
if (parent._anormal._actionbarhomeclicked) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._drawer._setleftopen(Common.Not(parent._drawer._getleftopen()));
Common.ReturnFromResumableSub(this,false);
return;

case 4:
this.state = 7;
// An open drawer is closed, and the request ends there.
if (parent._drawer._getleftopen()) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._drawer._setleftopen(false);
Common.ReturnFromResumableSub(this,false);
return;

case 7:
this.state = 16;
// With zero or one history entry there is nothing to go back to, so exit is confirmed in a dialog.
if (parent._history.getSize()<=1) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent._dialog._title = "Confirm...";
Common.WaitFor("complete", ba, this, parent._dialog._show("Exit application?","Yes","No",""));
this.state = 17;
return;
case 17:
this.state = 10;
_res = (Integer) result[0];
break;

case 10:
this.state = 15;
// Only the positive answer returns true; "No" or dismissing the dialog keeps the app open.
if (_res==parent._xui.DialogResponse_Positive) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
Common.ReturnFromResumableSub(this,true);
return;

case 14:
this.state = 15;
Common.ReturnFromResumableSub(this,false);
return;

case 15:
this.state = 16;
break;

case 16:
this.state = -1;
// Back navigation: drop the current page and reload the previous one
parent._history.RemoveAt((int) (parent._history.getSize()-1));
parent._anotherprogressbar1._setvisible(true);
_gl = parent._various._address2gopherline(ba,BA.ObjectToString(parent._history.Get((int) (parent._history.getSize()-1))));
// False stops the reloaded address from being appended again. For example, [A, B, C] becomes [A,
// B], and B is loaded.
parent._connecttoserver(_gl,false);
Common.ReturnFromResumableSub(this,false);
return;

            }
        }
    }
}
/**
 * Builds the page once. It loads settings with their defaults, then the layouts, sub-pages,
 * dialog, menu and drawer, then styles the views and connects to the home page. The layouts must
 * load before any view field from them is touched.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
CSBuilder _cs = new CSBuilder();
String _lang_language = "";
b4xpagesmanager._b4amenuitem _mi = null;
_provider._initialize(ba);
_root = _root1;
_hamburgericon = B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(),"gicon32.png");
// The data folder must be set before getDefaultFolder is read on the next line.
B4XViewWrapper.XUI.SetDataFolder("kvs");
_kvs._initialize(ba,B4XViewWrapper.XUI.getDefaultFolder(),"settings.dat");
_kvs._put("last_runtime",(Object)(DateTime.getNow()));
// "language" is written just before it is read, so the language read below is "en" at this point.
_kvs._put("language","en");
_lang_language = BA.ObjectToString(_kvs._get("language"));
_lang.Initialize();
// With "en" this reads the asset lang_en.ini.
_lang = File.ReadMap(File.getDirAssets(),"lang_"+Common.SmartStringFormatter("",(Object)(_lang_language))+".ini");
_homepage = _getsettingdefaultstr("homepage","sdf.org");
_searchengine = _getsettingdefaultstr("searchengine","gopher.floodgap.com/v2/vs");
_codepage = _getsettingdefaultstr("codepage","cp437");
_selectedtheme = _getsettingdefaultstr("theme",_selectedtheme);
_cldark = _getsettingdefaultint("ColorDark",_cldark);
_cllight = _getsettingdefaultint("ColorLight",_cllight);
_clprimary = _getsettingdefaultint("ColorPrimary",_clprimary);
_cltext = _getsettingdefaultint("ColorText",_cltext);
_cldecor = _getsettingdefaultint("ColorDecor",_cldecor);
// The drawer is 75% of the root width; for example, a 1080 px root gives an 810 px left panel.
_drawer._initialize(ba,this,"Drawer",_root,(int) (_root.getWidth()*0.75));
// These layouts provide the WebView, address box, buttons, labels and panels used below. Touching
// those fields before this point would find unloaded views.
_drawer._getcenterpanel().LoadLayout("mainpage",ba);
_drawer._getleftpanel().LoadLayout("ldrawer",ba);
_pfont._initialize(ba);
_ptheme._initialize(ba);
_psettings._initialize(ba);
_b4xpages._addpage(ba,"pfont",_pfont);
_b4xpages._addpage(ba,"ptheme",_ptheme);
_b4xpages._addpage(ba,"psettings",_psettings);
_dialog._initialize(ba,_root);
_various._dialogtheme(ba,_dialog);
_dialog._title = "Title";
_options._initialize(ba);
_various._themeoptionslist(ba,_options);
_imekb.Initialize("imekb");
_b4xpages._addmenuitem(ba,this,"Home Page");
_b4xpages._addmenuitem(ba,this,"Find in Page");
_b4xpages._addmenuitem(ba,this,"Export Page");
_b4xpages._addmenuitem(ba,this,"Share...");
_b4xpages._addmenuitem(ba,this,"Clear History");
_b4xpages._addmenuitem(ba,this,"Copy to Clipboard");
_b4xpages._addmenuitem(ba,this,"Debug");
_b4xpages._addmenuitem(ba,this,"Toggle FullScreen");
// Only the last two items, "Add Bookmark" and "Search", are placed on the bar, each with a 24-size
// white glyph bitmap.
_mi = _b4xpages._addmenuitem(ba,this,"Add Bookmark");
_mi.AddToBar = true;
_mi.Bitmap = _gs._fafonttobitmap(ba,BA.ObjectToString(Common.Chr((int) (0xf02e))),false,(float) (24),Common.Colors.White);
_mi = _b4xpages._addmenuitem(ba,this,"Search");
_mi.AddToBar = true;
_mi.Bitmap = _gs._fafonttobitmap(ba,BA.ObjectToString(Common.Chr((int) (0xf002))),false,(float) (24),Common.Colors.White);
_b4xpages._settitle(ba,this,_maintitle);
// The six entries added below are matched by position in _drawerclv_itemclick: 0 Bookmarks, 1
// Themes, 2 Settings, 3 Documentation, 4 Webpage, 5 Donate. Reordering them changes what a tap
// does.
_various._listviewtheme(ba,_drawerclv);
// Drawer entries: icon glyph followed by a caption
_drawerclv._addtextitem(_cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(_cldecor).Size(_thiconsize).VerticalAlign(Common.DipToCurrent((int) (0))).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf02e)))).PopAll().Size(_thtextsize).Color(_cltext).Append(BA.ObjectToCharSequence(" Bookmarks")).PopAll().getObject(),"");
_drawerclv._addtextitem(_cs.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Color(_cldecor).Size(_thiconsize).VerticalAlign(Common.DipToCurrent((int) (0))).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xe40a)))).PopAll().Size(_thtextsize).Color(_cltext).Append(BA.ObjectToCharSequence(" Themes")).PopAll().getObject(),"");
_drawerclv._addtextitem(_cs.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Color(_cldecor).Size(_thiconsize).VerticalAlign(Common.DipToCurrent((int) (0))).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xe8b8)))).PopAll().Size(_thtextsize).Color(_cltext).Append(BA.ObjectToCharSequence(" Settings")).PopAll().getObject(),"");
_drawerclv._addtextitem(_cs.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Color(_cldecor).Size(_thiconsize).VerticalAlign(Common.DipToCurrent((int) (0))).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xe0d8)))).PopAll().Size(_thtextsize).Color(_cltext).Append(BA.ObjectToCharSequence(" Documentation")).PopAll().getObject(),"");
_drawerclv._addtextitem(_cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(_cldecor).Size(_thiconsize).VerticalAlign(Common.DipToCurrent((int) (0))).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf0c1)))).PopAll().Size(_thtextsize).Color(_cltext).Append(BA.ObjectToCharSequence(" Webpage")).PopAll().getObject(),"");
_drawerclv._addtextitem(_cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Color(_cldecor).Size(_thiconsize).VerticalAlign(Common.DipToCurrent((int) (0))).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf0fc)))).PopAll().Size(_thtextsize).Color(_cltext).Append(BA.ObjectToCharSequence(" Donate")).PopAll().getObject(),"");
_label1.setTextColor(_cldecor);
_label2.setTextColor(_cldecor);
_label3.setTextColor(_cldecor);
_various._hidewebviewzoombtns(ba,_wv);
_various._progressbartheme(ba,_anotherprogressbar1);
_btnzoomin.setTextColor(_cldecor);
_btnzoomout.setTextColor(_cldecor);
_btnpageup.setTextColor(_cldecor);
_btnpagedn.setTextColor(_cldecor);
_btnback.setTextColor(_cldecor);
_btnfindend.setTextColor(_cldecor);
_btnfindnext.setTextColor(_cldecor);
// The hint glyph acts as a clear control; _edturl_hintclick empties the text.
_edturl._sethint(BA.ObjectToString(Common.Chr((int) (0xf057))));
_edturl._settextconfirmbutton(BA.ObjectToString(_icon_connect));
_edturl._mbase.SetColorAndBorder(_cldark,Common.DipToCurrent((int) (1)),_cldecor,(int) (30));
_edturl._getnativeobject().setSingleLine(true);
// Widens the native text field by 60 dip beyond its laid-out width.
_edturl._getnativeobject().setWidth(_edturl._getnativeobject().getWidth()+Common.DipToCurrent((int) (60)));
// Placeholder text; _connectto replaces it when the home page is not empty.
_edturl._settext("gopher.example:7070");
_anotherprogressbar1._setvisible(false);
// History and the buffer must be ready before _connectto, because the connection clears the buffer
// and appends to history.
_history.Initialize();
_streambuffer._initialize(ba);
_clickedlink = _various._newtgopherline(ba);
// An empty stored home page skips the connection, and the page starts blank.
_connectto(_homepage);
return "";
}
public String  _b4xpage_disappear() throws Exception{
// Resource id 0 makes the Android action bar fall back to the theme's default up indicator,
// undoing the hamburger icon set on appear.
_b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{(Object)(0)});
return "";
}
/**
 * Each tag is tested in turn against the captions added in _b4xpage_created. The drawer is closed
 * first, whichever item was picked.
 */
public String  _b4xpage_menuclick(String _tag) throws Exception{
String _shareurl = "";
boolean _ishttp = false;
Common.LogImpl("01048577",_tag,0);
_checkclosedrawer();
if (_tag.equals("Copy to Clipboard")) { 
BClipboard.clrText(ba);
BClipboard.setText(ba,_various._gopherline2string(ba,_currentsite));
_showtoast("URL copied to clipboard");
 };
if (_tag.equals("Debug")) { 
_indebug = Common.Not(_indebug);
if (_indebug) { 
_b4xpages._settitle(ba,this,"DEBUG MODE");
 }else {
_b4xpages._settitle(ba,this,_maintitle);
 };
 };
if (_tag.equals("Search")) { 
_mainsearch();
 };
if (_tag.equals("Home Page")) { 
_connectto(_homepage);
 };
if (_tag.equals("Find in Page")) { 
// _findinpage returns at its first wait, so the find bar becomes visible while the search dialog
// is still open.
_findinpage();
_panel3.setVisible(true);
 };
if (_tag.equals("Share...")) { 
// An empty address box ends the handler early with a toast.
if (_edturl._gettext().equals("")) { 
_showtoast("No URL to share!");return "";};
_shareurl = _edturl._gettext();
// Addresses without a scheme are shared as gopher links
_ishttp = _shareurl.toLowerCase().startsWith("http:") || _shareurl.toLowerCase().startsWith("https:") || _shareurl.toLowerCase().startsWith("gopher:");
if (_ishttp==false) { 
_shareurl = "gopher://"+_shareurl;};
_various._sharestring(ba,_shareurl,"Select...");
 };
if (_tag.equals("Toggle FullScreen")) { 
_fullscreen = Common.Not(_fullscreen);
// "anormal" names the activity whose window flags are changed.
_togglefullscreen(_fullscreen,"anormal");
 };
if (_tag.equals("Export Page")) { 
_exportpage();
 };
if (_tag.equals("Add Bookmark")) { 
_addbookmark();
 };
if (_tag.equals("Clear History")) { 
// After clearing, the back button and the close request treat history as being at its start.
_history.Clear();
 };
return "";
}
public String  _b4xpage_resize(int _width,int _height) throws Exception{
_drawer._resize(_width,_height);
return "";
}
/**
 * Turns a gopher menu reply into page.htm. Each line is parsed into a _tgopherline and written as
 * a link whose href is "type:server;port;selector", the form _wv_overrideurl later splits. Server,
 * port, selector and text are HTML-escaped.
 */
public String  _browsemenu(b4xbytesbuilder _buff) throws Exception{
String _htmlline = "";
String[] _arr = null;
File.TextWriterWrapper _tw = null;
String _content = "";
b4xmainpage._tgopherline _tmp = null;
_arr = new String[(int) (0)];
_tw = new File.TextWriterWrapper();
// Decodes with the selected codepage, so the same bytes can render differently after the codepage
// setting changes.
_content = Common.BytesToString(_buff._toarray(),(int) (0),_buff._getlength(),_codepage);
// Raw menu is kept for export
File.WriteString(File.getDirInternal(),"gopher.txt",_content);
// Opened with append false, so each render replaces the previous page.htm.
_tw.Initialize(File.OpenOutput(File.getDirInternal(),"page.htm",false).getObject());
_tw.WriteLine("<html lang=\"en\">\n<head>\n<link rel=\"stylesheet\" href=\""+Common.SmartStringFormatter("",File.Combine(File.getDirInternal(),_selectedtheme))+"\" /> \n<title>"+escapeHtml(_currentsite.text)+"</title>\n</head>\n<body>");
// Splits on "\n" only. Lines ending in CRLF keep a trailing '\r' when they are passed to
// _line2tgopherline.
_arr = Regex.Split("\n",_content);
Common.LogImpl("02162712","Length of line: "+BA.NumberToString(_arr.length),0);
for (String _line : _arr) {
_tmp = _various._line2tgopherline(ba,_line);
// Relative entries inherit server and port of the current site
if (_tmp.server.equals("")) { 
_tmp.server = _currentsite.server;};
if (_tmp.port<0) { 
_tmp.port = _currentsite.port;};
// The first matching position wins. For example, ':' gives 5 and becomes an image link, and 'd'
// gives 7 and becomes a doc link.
switch (BA.switchObjectToInt(_tmp.T,BA.ObjectToChar("7"),BA.ObjectToChar("8"),BA.ObjectToChar("0"),BA.ObjectToChar("I"),BA.ObjectToChar("g"),BA.ObjectToChar(":"),BA.ObjectToChar(";"),BA.ObjectToChar("d"),BA.ObjectToChar("P"),BA.ObjectToChar("<"),BA.ObjectToChar("s"),BA.ObjectToChar("3"),BA.ObjectToChar("1"),BA.ObjectToChar("i"),BA.ObjectToChar("4"),BA.ObjectToChar("5"),BA.ObjectToChar("6"),BA.ObjectToChar("9"),BA.ObjectToChar(":"),BA.ObjectToChar("d"),BA.ObjectToChar("h"))) {
case 0: //Search
// For example, T '7', server gopher.example, port 70 and selector "/find" produce <a
// href="search:gopher.example;70;/find">text</a><br>.
_htmlline = "<a href="+Common.QUOTE+"search:"+escapeHtml(_tmp.server)+";"+Common.SmartStringFormatter("",_tmp.port)+";"+escapeHtml(_tmp.selector)+Common.QUOTE+">"+escapeHtml(_tmp.text)+"</a><br>";
 break;
case 1: //Telnet
_htmlline = "<a href="+Common.QUOTE+"telnet:"+escapeHtml(_tmp.server)+";"+Common.SmartStringFormatter("",_tmp.port)+";"+escapeHtml(_tmp.selector)+Common.QUOTE+">"+escapeHtml(_tmp.text)+"</a><br>";
 break;
case 2: //Textfile
_htmlline = "<a href="+Common.QUOTE+"text:"+escapeHtml(_tmp.server)+";"+Common.SmartStringFormatter("",_tmp.port)+";"+escapeHtml(_tmp.selector)+Common.QUOTE+">"+escapeHtml(_tmp.text)+"</a><br>";
 break;
case 3: 
case 4: 
case 5: //Images
_htmlline = "<a href="+Common.QUOTE+"image:"+escapeHtml(_tmp.server)+";"+Common.SmartStringFormatter("",_tmp.port)+";"+escapeHtml(_tmp.selector)+Common.QUOTE+">"+escapeHtml(_tmp.text)+"</a><br>";
 break;
case 6: //Movies
_htmlline = "<a href="+Common.QUOTE+"movie:"+escapeHtml(_tmp.server)+";"+Common.SmartStringFormatter("",_tmp.port)+";"+escapeHtml(_tmp.selector)+Common.QUOTE+">"+escapeHtml(_tmp.text)+"</a><br>";
 break;
case 7: 
case 8: //Docs
_htmlline = "<a href="+Common.QUOTE+"doc:"+escapeHtml(_tmp.server)+";"+Common.SmartStringFormatter("",_tmp.port)+";"+escapeHtml(_tmp.selector)+Common.QUOTE+">"+escapeHtml(_tmp.text)+"</a><br>";
 break;
case 9: 
case 10: //Audio
_htmlline = "<a href="+Common.QUOTE+"sound:"+escapeHtml(_tmp.server)+";"+Common.SmartStringFormatter("",_tmp.port)+";"+escapeHtml(_tmp.selector)+Common.QUOTE+">"+escapeHtml(_tmp.text)+"</a><br>";
 break;
case 11: //Error
// Error lines show only their text, with no link.
_htmlline = escapeHtml(_tmp.text)+"<br>";
 break;
case 12: //Submenu
_htmlline = "<a href="+Common.QUOTE+"menu:"+escapeHtml(_tmp.server)+";"+Common.SmartStringFormatter("",_tmp.port)+";"+escapeHtml(_tmp.selector)+Common.QUOTE+">"+escapeHtml(_tmp.text)+"</a><br>";
 break;
case 13: //Info
// Info lines are written as escaped text with no link and no trailing <br>.
_htmlline = ""+escapeHtml(_tmp.text);
 break;
case 14: 
case 15: 
case 16: 
case 17: 
case 18: 
case 19: //Binfile
_htmlline = "<a href="+Common.QUOTE+"binfile:"+escapeHtml(_tmp.server)+";"+Common.SmartStringFormatter("",_tmp.port)+";"+escapeHtml(_tmp.selector)+Common.QUOTE+">"+escapeHtml(_tmp.text)+"</a><br>";
 break;
case 20: //HTML
Common.LogImpl("02162746",BA.ObjectToString(_tmp),0);
Common.LogImpl("02162747","HTML: "+Common.SmartStringFormatter("",_tmp.server)+";"+Common.SmartStringFormatter("",_tmp.port)+";"+Common.SmartStringFormatter("",_tmp.selector),0);
// Unlike the other links, the href is the raw selector with no type prefix. A selector starting
// with URL: is handled later by the url: branch of _wv_overrideurl, which matches it
// case-insensitively.
_htmlline = "<a href="+Common.QUOTE+escapeHtml(_tmp.selector)+Common.QUOTE+">"+escapeHtml(_tmp.text)+"</a><br>";
 break;
default: //Unknown type
_htmlline = escapeHtml(_tmp.text)+"<br>";
 break;
}
;
_tw.WriteLine(""+_htmlline);
 }
;
_tw.WriteLine("</body></html>");
// The writer is closed before the WebView loads the file, so the complete page is on disk.
_tw.Close();
_anotherprogressbar1._setvisible(false);
_wv.LoadUrl("file://"+File.Combine(File.getDirInternal(),"page.htm"));
return "";
}
/**
 * For example, with history [A, B, C], C is removed and B is reloaded without being appended
 * again. With one or no entries only a toast is shown.
 */
public String  _btnback_click() throws Exception{
b4xmainpage._tgopherline _gl = null;
if (_history.getSize()<=1) { 
_showtoast("You reached the start of your browsing history!");}
else {
_history.RemoveAt((int) (_history.getSize()-1));
_anotherprogressbar1._setvisible(true);
_gl = _various._address2gopherline(ba,BA.ObjectToString(_history.Get((int) (_history.getSize()-1))));
_connecttoserver(_gl,false);
};
return "";
}
/**
 * Lists the history in a dialog. Choosing an entry discards all later entries and reloads the
 * chosen one.
 */
public void  _btnback_longclick() throws Exception{
ResumableSub_btnback_LongClick rsub = new ResumableSub_btnback_LongClick(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnback_LongClick extends BA.ResumableSub {
public ResumableSub_btnback_LongClick(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
BA.IterableList group10;
int groupLen10;
int index10;
int limit18;
int step18;
String _tmps = "";
b4xlisttemplate _opts = null;
int _i = 0;
String _opt = "";
int _result = 0;
int _a = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tmps = "";
_opts = new b4xlisttemplate();
_opts._initialize(ba);
parent._various._themeoptionslist(ba,_opts);
break;

case 1:
this.state = 4;
// An empty history shows a toast and ends the sub before the dialog.
if (parent._history.getSize()==0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._showtoast("No History!");
return;

case 4:
this.state = 5;
_i = (int) (0);
break;

case 5:
this.state = 8;
group10 = parent._history;
index10 = 0;
groupLen10 = group10.getSize();
this.state = 21;
break;

case 21:
this.state = 8;
if (index10 < groupLen10) {
this.state = 7;
_opt = BA.ObjectToString(group10.Get(index10));
}
break;

case 22:
this.state = 21;
index10++;
break;

case 7:
this.state = 22;
_opts._options.Add((Object)(_opt));
break;

case 8:
this.state = 9;
parent._dialog._title = "Browse History";
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_opts,"","","Close"));
this.state = 23;
return;
case 23:
this.state = 9;
_result = (Integer) result[0];
break;

case 9:
this.state = 20;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
// IndexOf returns the first match, so if an address appears twice, the earlier position is used.
_i = _opts._options.IndexOf(_opts._selecteditem);
break;

case 12:
this.state = 19;
if (_i>=0) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
break;

case 15:
// Drop every history entry after the selected one
this.state = 18;
step18 = -1;
// The loop counts down from the last index to _i+1 and removes the last entry on each pass. For
// example, with 5 entries and _i = 1, passes at 4, 3 and 2 leave entries 0 and 1.
limit18 = (int) (_i+1);
_a = (int) (parent._history.getSize()-1);
this.state = 24;
break;

case 24:
this.state = 18;
if ((step18 > 0 && _a <= limit18) || (step18 < 0 && _a >= limit18)) this.state = 17;
break;

case 25:
this.state = 24;
_a = ((int)(0 + _a + step18));
break;

case 17:
this.state = 25;
parent._history.RemoveAt((int) (parent._history.getSize()-1));
break;

case 18:
this.state = 19;
// False keeps the chosen entry from being added a second time; it is already the last entry after
// the trim.
parent._connecttoserver(parent._various._address2gopherline(ba,BA.ObjectToString(parent._history.Get(_i))),false);
parent._historyindex = _i;
break;

case 19:
this.state = 20;
break;

case 20:
this.state = -1;
break;

            }
        }
    }
}
public String  _btnfindend_click() throws Exception{
// Clears the highlighted matches and hides the find bar.
_webviewclearmatches(_wv);
_panel3.setVisible(false);
return "";
}
public String  _btnfindnext_click() throws Exception{
// Moves to the next match of the search started by _webviewfindall.
_webviewfindnext(_wv);
return "";
}
public String  _btnpagedn_click() throws Exception{
_webviewextras.pageDown(_wv.getObject(),false);
return "";
}
public String  _btnpagedn_longclick() throws Exception{
// A long press passes true, which makes the WebView jump to the bottom instead of moving one page.
_webviewextras.pageDown(_wv.getObject(),true);
return "";
}
public String  _btnpageup_click() throws Exception{
_webviewextras.pageUp(_wv.getObject(),false);
return "";
}
public String  _btnpageup_longclick() throws Exception{
// A long press passes true, which makes the WebView jump to the top.
_webviewextras.pageUp(_wv.getObject(),true);
return "";
}
public String  _btnzoomin_click() throws Exception{
_webviewextras.zoomIn(_wv.getObject());
return "";
}
public String  _btnzoomout_click() throws Exception{
_webviewextras.zoomOut(_wv.getObject());
return "";
}
public String  _checkclosedrawer() throws Exception{
if (_drawer._getleftopen()) { 
_drawer._setleftopen(false);
 };
return "";
}
/**
 * The IsInitialized checks skip objects that were never opened, such as on the first connection.
 * The page is then marked disconnected, and the connect glyph is restored.
 */
public String  _closeexistingconnection() throws Exception{
Common.LogImpl("01703937","CloseExistingConnection",0);
if (_astream.IsInitialized()) { 
_astream.Close();};
if (_client.IsInitialized()) { 
_client.Close();};
_updatestate(false);
_edturl._settextconfirmbutton(BA.ObjectToString(_icon_connect));
return "";
}
/**
 * An empty address does nothing. Otherwise the address is parsed, shown in the address box, and
 * loaded with a history entry.
 */
public String  _connectto(String _address) throws Exception{
b4xmainpage._tgopherline _gl = null;
if (!_address.equals("")) { 
_gl = _various._address2gopherline(ba,_address);
_edturl._settext(_address);
_anotherprogressbar1._setvisible(true);
_connecttoserver(_gl,true);
 };
return "";
}
/**
 * Starts a request on a resumable sub, so the caller returns at the first wait while the
 * connection is in progress.
 */
public void  _connecttoserver(b4xmainpage._tgopherline _gl,boolean _addhistory) throws Exception{
ResumableSub_ConnectToServer rsub = new ResumableSub_ConnectToServer(this,_gl,_addhistory);
rsub.resume(ba, null);
}
/**
 * Connects, then wraps the socket in AsyncStreams and sends the selector. The reply arrives later
 * through _astream_newdata and _astream_terminated. On success it also sets the title, the history
 * and, for menu and text types, the current site and the address box.
 */
public static class ResumableSub_ConnectToServer extends BA.ResumableSub {
public ResumableSub_ConnectToServer(b4xmainpage parent,b4xmainpage._tgopherline _gl,boolean _addhistory) {
this.parent = parent;
this._gl = _gl;
this._addhistory = _addhistory;
}
b4xmainpage parent;
b4xmainpage._tgopherline _gl;
boolean _addhistory;
String _tmp = "";
boolean _successful = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tmp = "";
Common.LogImpl("01900546","Trying to connect to: "+_gl.server+", PORT:"+BA.NumberToString(_gl.port)+"SEL: "+_gl.selector,0);
// Clearing before the new request keeps bytes from an earlier reply out of this one.
parent._streambuffer._clear();
parent._closeexistingconnection();
parent._edturl._settextconfirmbutton(BA.ObjectToString(parent._icon_disconnect));
parent._client = new SocketWrapper();
parent._client.Initialize("client");
// Times out after 10000 ms; the result arrives as the client_connected event.
parent._client.Connect(ba,_gl.server,_gl.port,(int) (10000));
Common.WaitFor("client_connected", ba, this, null);
this.state = 26;
return;
case 26:
this.state = 1;
// The success flag delivered by the client_connected event.
_successful = (Boolean) result[0];
break;

case 1:
this.state = 25;
if (_successful) { 
this.state = 3;
}else {
this.state = 24;
}
break;

case 3:
this.state = 4;
parent._anotherprogressbar1._setvisible(true);
parent._b4xpages._settitle(ba,parent,_gl.server+_gl.selector);
break;

case 4:
this.state = 7;
if (_addhistory) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._add2history(_gl);
// The index points at the entry just appended.
parent._historyindex = (int) (parent._history.getSize()-1);
break;

case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
break;

case 9:
this.state = 12;
this.catchState = 11;
// The "astream" prefix routes this stream's events to _astream_newdata, _astream_error and
// _astream_terminated. An exception here shows a toast and ends the sub before anything is sent.
parent._astream.Initialize(ba,parent._client.getInputStream(),parent._client.getOutputStream(),"astream");
break;

case 11:
this.state = 12;
this.catchState = 0;
parent._anotherprogressbar1._setvisible(false);
parent._showtoast("Exception: "+BA.ObjectToString(Common.LastException(ba)));
return;

case 12:
this.state = 13;
this.catchState = 0;
// This must come before _senddata, which writes nothing while _connected is false.
parent._updatestate(true);
Common.LogImpl("01900571","Connected to: "+_gl.server,0);
Common.Sleep(ba,this,(int) (50));
this.state = 27;
return;
case 27:
this.state = 13;
// Gopher request: selector terminated by a newline
_tmp = _gl.selector+"\n";
// For example, the selector "/about" is sent as the bytes of "/about\n" in the chosen codepage.
parent._senddata(_tmp.getBytes(parent._codepage));
break;

case 13:
this.state = 22;
// Only text, info and menu requests replace _currentsite and the address box. Other types keep the
// current object, whose T is set before the request by _wv_overrideurl.
if (_gl.T == BA.ObjectToChar("0") || _gl.T == BA.ObjectToChar("i") || _gl.T == BA.ObjectToChar("1")) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
parent._currentsite = _gl;
break;

case 16:
this.state = 21;
// The default gopher port is left out of the shown address
if (_gl.port==70) { 
this.state = 18;
}else {
this.state = 20;
}
break;

case 18:
this.state = 21;
// For example, server sdf.org with selector /users shows "sdf.org/users" on port 70, and
// "sdf.org:7070/users" on port 7070.
parent._edturl._settext(Common.SmartStringFormatter("",_gl.server)+Common.SmartStringFormatter("",_gl.selector));
break;

case 20:
this.state = 21;
parent._edturl._settext(Common.SmartStringFormatter("",_gl.server)+":"+Common.SmartStringFormatter("",_gl.port)+Common.SmartStringFormatter("",_gl.selector));
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 25;
break;

case 24:
this.state = 25;
// The progress bar is hidden here, but the disconnect glyph set before connecting stays on the
// button.
Common.LogImpl("01900584","Failed to connect: "+BA.ObjectToString(Common.LastException(ba)),0);
parent._showtoast("Failed to connect.");
parent._anotherprogressbar1._setvisible(false);
break;

case 25:
this.state = -1;
break;

            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * The body is empty; the connect result is received by the WaitFor in ConnectToServer.
 */
public void  _client_connected(boolean _successful) throws Exception{
}
public String  _disconnect() throws Exception{
Common.LogImpl("01966081","Disconnect",0);
_closeexistingconnection();
return "";
}
/**
 * Acts on the tapped drawer entry by its position after closing the drawer. It opens a sub-page,
 * shows a documentation dialog, or opens an external web page.
 */
public void  _drawerclv_itemclick(int _index,Object _value) throws Exception{
ResumableSub_drawerclv_ItemClick rsub = new ResumableSub_drawerclv_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_drawerclv_ItemClick extends BA.ResumableSub {
public ResumableSub_drawerclv_ItemClick(b4xmainpage parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
b4xmainpage parent;
int _index;
Object _value;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._checkclosedrawer();
break;

case 1:
this.state = 28;
switch (_index) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 7;
break;
case 3:
this.state = 9;
break;
case 4:
this.state = 25;
break;
case 5:
this.state = 27;
break;
}
break;

case 3:
this.state = 28;
parent._b4xpages._showpage(ba,"pfont");
parent._pfont._animation();
parent._pfont._loadbookmarks();
break;

case 5:
this.state = 28;
parent._b4xpages._showpage(ba,"ptheme");
parent._ptheme._animation();
parent._ptheme._loadthemes();
break;

case 7:
this.state = 28;
parent._b4xpages._showpage(ba,"psettings");
parent._psettings._animation();
break;

case 9:
this.state = 10;
// Replaces the shared options list, which _exportpage also overwrites with its own choices.
parent._options._options = Common.ArrayToList(new Object[]{parent._formattext("Help"),parent._formattext("About"),parent._formattext("GPL3 License"),parent._formattext("DonationWare")});
parent._dialog._title = "Select...";
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._b4xpages._mainpage(ba)._options,"","","Close"));
this.state = 29;
return;
case 29:
this.state = 10;
_result = (Integer) result[0];
break;

case 10:
this.state = 23;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 22;
switch (BA.switchObjectToInt(parent._options._selecteditem,"Help","About","GPL3 License","DonationWare")) {
case 0:
this.state = 15;
break;
case 1:
this.state = 17;
break;
case 2:
this.state = 19;
break;
case 3:
this.state = 21;
break;
}
break;

case 15:
this.state = 22;
// Loads an asset into the WebView directly, so page.htm and gopher.txt still hold the last gopher
// page for export.
parent._wv.LoadHtml(File.ReadString(File.getDirAssets(),"help.html"));
break;

case 17:
this.state = 22;
parent._wv.LoadHtml(File.ReadString(File.getDirAssets(),"about.html"));
break;

case 19:
this.state = 22;
parent._wv.LoadHtml(File.ReadString(File.getDirAssets(),"gpl3.html"));
break;

case 21:
this.state = 22;
parent._wv.LoadHtml(File.ReadString(File.getDirAssets(),"donationware.html"));
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 28;
break;

case 25:
this.state = 28;
parent._openwebpage(parent._webpage);
break;

case 27:
this.state = 28;
parent._openwebpage(parent._paypallink);
break;

case 28:
this.state = -1;
break;

            }
        }
    }
}
public String  _drawerclv_itemlongclick(int _index,Object _value) throws Exception{
_drawer._setleftopen(false);
return "";
}
public String  _edturl_click() throws Exception{
// The confirm button doubles as a disconnect button while connected
if (_edturl._gettextconfirmbutton().equals(BA.ObjectToString(_icon_disconnect))) { 
_disconnect();
 }else {
_lblgo_click();
 };
return "";
}
public String  _edturl_enterpressed() throws Exception{
// Navigation reads the text as it is, and the newline typed into the box is removed only
// afterwards.
_lblgo_click();
_edturl._settext(_edturl._gettext().replace("\n",""));
return "";
}
public String  _edturl_hintclick() throws Exception{
_edturl._settext("");
return "";
}
public String  _edturl_textchanged(String _old,String _new) throws Exception{
return "";
}
/**
 * Offers HTML or Gopher export and saves page.htm or gopher.txt, both written by the last menu or
 * text render. The keyboard is hidden at the end whichever choice was made.
 */
public void  _exportpage() throws Exception{
ResumableSub_exportpage rsub = new ResumableSub_exportpage(this);
rsub.resume(ba, null);
}
public static class ResumableSub_exportpage extends BA.ResumableSub {
public ResumableSub_exportpage(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
filehandler _fhandler = null;
int _result = 0;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_fhandler = new filehandler();
_fhandler._initialize(ba);
// Overwrites the shared options list before the dialog shows it.
parent._options._options = Common.ArrayToList(new Object[]{"HTML","Gopher"});
parent._dialog._title = "Export as...";
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._b4xpages._mainpage(ba)._options,"","","CLOSE"));
this.state = 23;
return;
case 23:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 22;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 21;
switch (BA.switchObjectToInt(parent._options._selecteditem,"HTML","Gopher")) {
case 0:
this.state = 6;
break;
case 1:
this.state = 14;
break;
}
break;

case 6:
this.state = 7;
Common.WaitFor("complete", ba, this, _fhandler._saveas(File.OpenInput(File.getDirInternal(),"page.htm"),"application/octet-stream","page.htm"));
this.state = 24;
return;
case 24:
this.state = 7;
_success = (Boolean) result[0];
break;

case 7:
this.state = 12;
if (Common.Not(_success)) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
parent._showtoast("HTML Page couldn't be saved!");
break;

case 12:
this.state = 21;
break;

case 14:
this.state = 15;
Common.WaitFor("complete", ba, this, _fhandler._saveas(File.OpenInput(File.getDirInternal(),"gopher.txt"),"application/octet-stream","gopher.txt"));
this.state = 25;
return;
case 25:
this.state = 15;
_success = (Boolean) result[0];
break;

case 15:
this.state = 20;
if (Common.Not(_success)) { 
this.state = 17;
}
break;

case 17:
this.state = 20;
parent._showtoast("Gopher Page couldn't be saved!");
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 22;
break;

case 22:
this.state = -1;
parent._imekb.HideKeyboard(ba);
break;

            }
        }
    }
}
/**
 * Asks for a search string and highlights all matches in the WebView. Cancelling does nothing, and
 * an empty string shows a toast.
 */
public void  _findinpage() throws Exception{
ResumableSub_FindInPage rsub = new ResumableSub_FindInPage(this);
rsub.resume(ba, null);
}
public static class ResumableSub_FindInPage extends BA.ResumableSub {
public ResumableSub_FindInPage(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
b4xinputtemplate _it = null;
int _cnt = 0;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_it = new b4xinputtemplate();
_cnt = (int) (0);
parent._dialog._title = "Find in Page";
_it._initialize(ba);
_it._lbltitle.setText(BA.ObjectToCharSequence("Search for:"));
_it._text = "";
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_it,"Ok","","Cancel"));
this.state = 9;
return;
case 9:
this.state = 1;
_res = (Integer) result[0];
break;

case 1:
this.state = 8;
if (_res==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
if (_it._text.equals("")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._showtoast("You have to enter a search string");
return;

case 7:
this.state = 8;
parent._webviewfindall(parent._wv,_it._text);
break;

case 8:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Wraps a caption in the current text colour and size, for use in the dialog option list.
 */
public Object  _formattext(String _s) throws Exception{
return new CSBuilder().Initialize().Color(_cltext).Size(_thtextsize).Append(BA.ObjectToCharSequence(_s)).PopAll().getObject();
}
/**
 * Escapes the five HTML-special characters one at a time; e.g. a<b & "c" becomes a&lt;b &amp;
 * &quot;c&quot;. Each input character is examined once, so an '&' produced here is never escaped
 * again.
 */
private static String escapeHtml(String _s) {
String _v = BA.ObjectToString(_s);
StringBuilder _sb = new StringBuilder(_v.length());
for (int _k = 0; _k < _v.length(); _k++) {
char _ch = _v.charAt(_k);
switch (_ch) {
case '&': _sb.append("&amp;"); break;
case '<': _sb.append("&lt;"); break;
case '>': _sb.append("&gt;"); break;
case '"': _sb.append("&quot;"); break;
case '\'': _sb.append("&#39;"); break;
default: _sb.append(_ch); break;
}
}
return _sb.toString();
}
/**
 * Calls getBA on this page through JavaObject to obtain the BA that _startactivityforresult needs.
 */
public Object  _getba() throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),this);
return _jo.RunMethod("getBA",(Object[]) Common.Null);
}
/**
 * Saves a downloaded binary item and offers to open it with another app. The viewer type is chosen
 * from the current site's item type.
 */
public void  _getfilefromstream(b4xbytesbuilder _buffer,String _fn) throws Exception{
ResumableSub_GetFileFromStream rsub = new ResumableSub_GetFileFromStream(this,_buffer,_fn);
rsub.resume(ba, null);
}
public static class ResumableSub_GetFileFromStream extends BA.ResumableSub {
public ResumableSub_GetFileFromStream(b4xmainpage parent,b4xbytesbuilder _buffer,String _fn) {
this.parent = parent;
this._buffer = _buffer;
this._fn = _fn;
}
b4xmainpage parent;
b4xbytesbuilder _buffer;
String _fn;
filehandler _fhandler = null;
fileprovider _fp = null;
int _result = 0;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// An empty buffer stops here with a toast, and nothing is written.
if (_buffer._getlength()<=0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._showtoast("No data to save!");
return;

case 4:
this.state = 5;
_fhandler = new filehandler();
_fp = new fileprovider();
_fp._initialize(ba);
_fhandler._initialize(ba);
// The file is written to the provider's shared folder under _fn, replacing a file of the same
// name. A decoded "/" in _fn is not followed: only its last path segment is used.
_fn = _fn.substring(_fn.lastIndexOf("/")+1);
File.WriteBytes(_fp._sharedfolder,_fn,_buffer._toarray());
parent._anotherprogressbar1._setvisible(false);
parent._dialog._title = "Question";
Common.WaitFor("complete", ba, this, parent._dialog._show("Open file?","Yes","No",""));
this.state = 21;
return;
case 21:
this.state = 5;
_result = (Integer) result[0];
break;

case 5:
this.state = 10;
// Only an explicit "No" stops here; any other result goes on to open the file.
if (_result==parent._xui.DialogResponse_Negative) { 
this.state = 7;
}
break;

case 7:
this.state = 10;
return;

case 10:
this.state = 11;
Common.LogImpl("02228246","RECEIVED URI: "+_fn,0);
_in = new IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"");
_fp._setfileuriasintentdata(_in,_fn);
// Grants the receiving app read access to the provider URI.
_in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.LogImpl("02228258","CURENT SITE TYPE: "+BA.ObjectToString(parent._currentsite.T),0);
break;

case 11:
this.state = 20;
switch (BA.switchObjectToInt(parent._currentsite.T,BA.ObjectToChar("I"),BA.ObjectToChar("s"),BA.ObjectToChar(";"),BA.ObjectToChar("d"))) {
case 0:
this.state = 13;
break;
case 1:
this.state = 15;
break;
case 2:
this.state = 17;
break;
case 3:
this.state = 19;
break;
}
break;

case 13:
this.state = 20;
_in.SetType("image/*");
break;

case 15:
this.state = 20;
_in.SetType("audio/*");
break;

case 17:
this.state = 20;
_in.SetType("video/*");
break;

case 19:
this.state = 20;
_in.SetType("application/*");
break;

case 20:
this.state = -1;
try {
// Failures such as no app handling the intent are shown as a toast instead of being raised.
Common.StartActivity(ba,_in.getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
parent._showtoast("ERROR: "+BA.ObjectToString(Common.LastException(ba)));
 };
break;

            }
        }
    }
}
/**
 * Returns the stored number, or _default when the key is missing or holds the text "null". For
 * example, an unset "ColorDark" keeps the current _cldark.
 */
public int  _getsettingdefaultint(String _k,int _default) throws Exception{
Common.LogImpl("0327682","KVS INT: "+BA.ObjectToString(_kvs._get(_k)),0);
return (_kvs._get(_k)!= null && !_kvs._get(_k).equals("null")) ? (int) BA.ObjectToNumber(_kvs._get(_k)) : _default;
}
/**
 * Returns _default when the stored value converts to null or to the text "null", so an unset key
 * gives the built-in default.
 */
public String  _getsettingdefaultstr(String _k,String _default) throws Exception{
String _ret = "";
_ret = BA.ObjectToString(_kvs._get(_k));
Common.LogImpl("0393220","KVS: "+_ret,0);
return (_ret!= null && !_ret.equals("null")) ? _ret : _default;
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Trims one trailing '/', so "sdf.org/" becomes "sdf.org". Addresses starting with "http" are
 * loaded in the WebView directly. Anything else becomes the current site and is requested with a
 * history entry.
 */
public String  _lblgo_click() throws Exception{
b4xmainpage._tgopherline _gl = null;
String _tmps = "";
_tmps = _edturl._gettext();
if (_tmps.endsWith("/")) { 
_tmps = _tmps.substring((int) (0),_tmps.length()-(int) (1));};
if (_tmps.equals("")) { 
_showtoast("No URL!");
 }else {
if (Common.Not(_tmps.contains("."))) { 
_showtoast("Not a valid address");
 };
if (_tmps.toLowerCase().startsWith("http")) { 
_wv.LoadUrl(_tmps);
 }else {
_currentsite = _various._address2gopherline(ba,_tmps);
_gl = _currentsite;
_anotherprogressbar1._setvisible(true);
_connecttoserver(_gl,true);
_imekb.HideKeyboard(ba);
_various._hidewebviewzoombtns(ba,_wv);
 };
 };
return "";
}
/**
 * Uses the stored search engine address as a type '7' entry and asks for the query. An empty
 * setting only shows a toast.
 */
public String  _mainsearch() throws Exception{
b4xmainpage._tgopherline _gl = null;
if (_searchengine.equals("")) { 
_showtoast("Edit Search engine in Settings");
 }else {
_gl = _various._address2gopherline(ba,_searchengine);
_gl.T = BA.ObjectToChar("7");
_makesearchquery(_gl);
 };
return "";
}
/**
 * Asks for a query, appends it to the selector after a TAB, and requests the result. An empty
 * query or a cancel sends nothing.
 */
public void  _makesearchquery(b4xmainpage._tgopherline _gl) throws Exception{
ResumableSub_MakeSearchQuery rsub = new ResumableSub_MakeSearchQuery(this,_gl);
rsub.resume(ba, null);
}
public static class ResumableSub_MakeSearchQuery extends BA.ResumableSub {
public ResumableSub_MakeSearchQuery(b4xmainpage parent,b4xmainpage._tgopherline _gl) {
this.parent = parent;
this._gl = _gl;
}
b4xmainpage parent;
b4xmainpage._tgopherline _gl;
b4xinputtemplate _it = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_it = new b4xinputtemplate();
parent._dialog._title = "Search Query";
_it._initialize(ba);
_it._lbltitle.setText(BA.ObjectToCharSequence("Search..."));
_it._text = "";
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_it,"Ok","","Cancel"));
this.state = 9;
return;
case 9:
this.state = 1;
_res = (Integer) result[0];
break;

case 1:
this.state = 8;
if (_res==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
if (_it._text.equals("")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._showtoast("You have to enter a search string");
return;

case 7:
this.state = 8;
// Gopher search: selector, TAB, query
_gl.selector = _gl.selector+BA.ObjectToString(Common.Chr((int) (0x0009)))+_it._text;
_gl.T = BA.ObjectToChar("7");
// The search becomes the current site, so its reply is rendered as a menu.
parent._currentsite = _gl;
// False keeps the search out of history. For example, the selector "/v2/vs" and the query "cats"
// send "/v2/vs\tcats\n".
parent._connecttoserver(_gl,false);
break;

case 8:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Opens the URL in an external browser; a failure is shown as a toast and logged.
 */
public String  _openwebpage(String _url) throws Exception{
Phone.PhoneIntents _phone = null;
try {
_phone = new Phone.PhoneIntents();
Common.StartActivity(ba,_phone.OpenBrowser(_url));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_showtoast("ERROR: "+BA.ObjectToString(Common.LastException(ba)));
Common.LogImpl("01310726",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * While disconnected, the bytes are dropped without any notice.
 */
public String  _senddata(byte[] _value) throws Exception{
if (_connected) { 
_astream.Write(_value);};
return "";
}
/**
 * Shows the given text in a dialog with a Close button only.
 */
public void  _showlink(String _s) throws Exception{
ResumableSub_showlink rsub = new ResumableSub_showlink(this,_s);
rsub.resume(ba, null);
}
public static class ResumableSub_showlink extends BA.ResumableSub {
public ResumableSub_showlink(b4xmainpage parent,String _s) {
this.parent = parent;
this._s = _s;
}
b4xmainpage parent;
String _s;
b4xlongtexttemplate _it = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_it = new b4xlongtexttemplate();
parent._dialog._title = "Pressed Link";
_it._initialize(ba);
_it._text = _s;
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_it,"","","Close"));
this.state = 1;
return;
case 1:
this.state = -1;
_res = (Integer) result[0];
break;

            }
        }
    }
}
/**
 * Same output files as _browsemenu, but each decoded line is escaped and written with no added
 * markup. gopher.txt holds the raw text for export.
 */
public String  _showtextfile(b4xbytesbuilder _buff) throws Exception{
String _content = "";
String[] _arr = null;
File.TextWriterWrapper _tw = null;
_arr = new String[(int) (0)];
_tw = new File.TextWriterWrapper();
_content = Common.BytesToString(_buff._toarray(),(int) (0),_buff._getlength(),_codepage);
File.WriteString(File.getDirInternal(),"gopher.txt",_content);
_tw.Initialize(File.OpenOutput(File.getDirInternal(),"page.htm",false).getObject());
_tw.WriteLine("<html>\n<head>\n<link rel=\"stylesheet\" href=\""+Common.SmartStringFormatter("",File.Combine(File.getDirInternal(),_selectedtheme))+"\" /> \n</head>\n<body>");
_arr = Regex.Split("\n",_content);
for (String _line : _arr) {
_tw.WriteLine(""+escapeHtml(_line));
 }
;
_tw.WriteLine("</body></html>");
_tw.Close();
_anotherprogressbar1._setvisible(false);
_wv.LoadUrl("file://"+File.Combine(File.getDirInternal(),"page.htm"));
return "";
}
/**
 * Builds a new toast on the root view each time, prefixed with the app icon markup.
 */
public String  _showtoast(String _msg) throws Exception{
bctoast _t = null;
_t = new bctoast();
_t._initialize(ba,_root);
_t._show("[img FileName=gicon32.png width=32 vertical=15/] "+Common.SmartStringFormatter("",(Object)(_msg)));
return "";
}
/**
 * Starts an activity for a result. The result is delivered as an "ion" event through an
 * IOnActivityResult handler created on this page's BA.
 */
public String  _startactivityforresult(IntentWrapper _in) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_getba());
_ion = _jo.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,_in.getObject()});
return "";
}
/**
 * Changes window flags on the most recent instance of the named activity. Each branch sets one
 * flag and clears its opposite, so FULLSCREEN and FORCE_NOT_FULLSCREEN are never both set by this
 * method.
 */
public String  _togglefullscreen(boolean _enabled,String _activity) throws Exception{
Reflection _ref = null;
_ref = new Reflection();
_ref.Target = _ref.GetMostCurrent(_activity);
_ref.Target = _ref.RunMethod("getWindow");
if (_enabled) { 
_ref.RunMethod2("addFlags",BA.NumberToString(WindowManager.LayoutParams.FLAG_FULLSCREEN),"java.lang.int");
_ref.RunMethod2("clearFlags",BA.NumberToString(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN),"java.lang.int");
 }else {
_ref.RunMethod2("addFlags",BA.NumberToString(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN),"java.lang.int");
_ref.RunMethod2("clearFlags",BA.NumberToString(WindowManager.LayoutParams.FLAG_FULLSCREEN),"java.lang.int");
 };
return "";
}
/**
 * The only place where _connected is written.
 */
public String  _updatestate(boolean _value) throws Exception{
_connected = _value;
return "";
}
public String  _webviewclearmatches(WebViewWrapper _wv1) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = (Object)(_wv1.getObject());
_r.RunMethod("clearMatches");
return "";
}
public String  _webviewfindall(WebViewWrapper _wv1,String _s) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_wv1.getObject());
// Android's findAllAsync highlights every match and returns at once; results are not read here.
_jo.RunMethod("findAllAsync",new Object[]{(Object)(_s)});
return "";
}
public String  _webviewfindnext(WebViewWrapper _wv1) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_wv1.getObject());
// true searches forward from the current match.
_jo.RunMethod("findNext",new Object[]{(Object)(true)});
return "";
}
/**
 * Intercepts every link tap. In debug mode the link is only shown. Otherwise the href is parsed
 * and the matching action runs, and true is returned so the WebView never navigates itself.
 */
public boolean  _wv_overrideurl(String _url) throws Exception{
b4xmainpage._tgopherline _gl_tmp = null;
String _url_short = "";
String _url_lower = "";
String _target = "";
String[] _split = null;
Phone.PhoneIntents _phone = null;
IntentWrapper _in = null;
Common.LogImpl("03211265","Caught URL: "+_url,0);
if (_indebug) { 
// Debug mode: show the link instead of following it
_showlink("Link: "+Common.SmartStringFormatter("",(Object)(_url))+" "+Common.SmartStringFormatter("","\n")+"Current site: "+Common.SmartStringFormatter("",(Object)(_various._gopherline2string(ba,_currentsite))));
 }else {
// _gl_tmp is the _currentsite object, so the server, port, selector and T set below also change
// the current site that _astream_terminated and _getfilefromstream read.
_gl_tmp = _currentsite;
_url_short = _url.replace("file:///","");
_split = new String[(int) (0)];
_url_lower = _url_short.toLowerCase();
Common.LogImpl("03211279","SENT URL :"+_url_short,0);
// The leading '/' is removed from the lower-case copy only, which is used for the prefix tests.
if (_url_lower.startsWith("/")) { 
_url_lower = _url_lower.substring((int) (1));};
if (_url_lower.startsWith("url:")) { 
// Link to a non-gopher resource
Common.LogImpl("03211286","HTML SUBstr: "+_url_short.substring((int) (4)),0);
// Taken from the lower-case copy, so a copied or unsupported target is lower-cased. The browser is
// given the original-case text from _url_short.
_target = _url_lower.substring((int) (4));
if (_target.startsWith("http")) { 
try {
_phone = new Phone.PhoneIntents();
Common.StartActivity(ba,_phone.OpenBrowser(_url_short.substring((int) (4))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_showtoast("ERROR: "+BA.ObjectToString(Common.LastException(ba)));
 };
 }else if (_target.startsWith("gemini")) { 
_showtoast("Gemini protocol is not supported yet!");
 }else {
_showtoast("Unrecognized Protocol. Link Copied to clipboard.");
BClipboard.clrText(ba);
BClipboard.setText(ba,_target);
 };
 }else {
// Anything other than http: or https: is treated as a gopher link; http and https links open in an
// external browser.
if (!_url_lower.startsWith("http:") && !_url_short.startsWith("https:")) { 
// Gopher links are "type:server;port;selector"
if (_url_short.contains(":")) { 
// Everything after the first ':' is the target. For example, "text:gopher.example;70;/a.txt" gives
// ["gopher.example", "70", "/a.txt"]. The target must have the three-part shape written by
// _browsemenu. The port goes through Double.parseDouble, so "70" becomes 70. Any other target
// shows an error.
_target = _url_short.substring((int) (_url_short.indexOf(":")+1));
// The selector is everything after the second ';', so a ';' inside it is kept.
_split = _target.split(";",3);
Common.LogImpl("03211312","URL: "+Common.SmartStringFormatter("",(Object)(_split))+", LENGTH: "+Common.SmartStringFormatter("",(Object)(_split.length)),0);
try {
_gl_tmp.server = _split[(int) (0)];
_gl_tmp.port = (int) (Double.parseDouble(_split[(int) (1)]));
_gl_tmp.selector = _split[(int) (2)];
 } 
       catch (Exception e) {
			ba.setLastException(e);
_showtoast("ERROR: "+BA.ObjectToString(Common.LastException(ba)));
// A target without three parts, or with a port that is not a number, stops here, so no request is
// made.
return true;
 };
 };
 }else {
_openwebpage(_url_short);
 };
// Menu and text links are added to history; image, movie, sound, doc and binary links are not.
if (_url_lower.startsWith("menu:")) { 
_gl_tmp.T = BA.ObjectToChar("1");
_clickedlink = _gl_tmp;
_connecttoserver(_gl_tmp,true);
 }else if (_url_lower.startsWith("telnet:")) { 
_clickedlink = _gl_tmp;
_in = new IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"telnet://"+Common.SmartStringFormatter("",_gl_tmp.server)+":"+Common.SmartStringFormatter("",_gl_tmp.port)+"/#"+Common.SmartStringFormatter("",_gl_tmp.text.replace(" ","_")));
try {
Common.StartActivity(ba,_in.getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
_showtoast("ERROR: "+BA.ObjectToString(Common.LastException(ba)));
Common.LogImpl("03211336",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else if (_url_lower.startsWith("image:")) { 
_gl_tmp.T = BA.ObjectToChar("I");
_clickedlink = _gl_tmp;
_connecttoserver(_gl_tmp,false);
 }else if (_url_lower.startsWith("movie:")) { 
_gl_tmp.T = BA.ObjectToChar(";");
_clickedlink = _gl_tmp;
_connecttoserver(_gl_tmp,false);
 }else if (_url_lower.startsWith("sound:")) { 
_gl_tmp.T = BA.ObjectToChar("s");
_clickedlink = _gl_tmp;
_connecttoserver(_gl_tmp,false);
 }else if (_url_lower.startsWith("search:")) { 
_clickedlink = _gl_tmp;
// A search link asks for a query first and appends it to this entry's selector.
_makesearchquery(_gl_tmp);
 }else if (_url_lower.startsWith("doc:")) { 
_gl_tmp.T = BA.ObjectToChar("d");
_clickedlink = _gl_tmp;
_connecttoserver(_gl_tmp,false);
 }else if (_url_lower.startsWith("binfile:")) { 
_gl_tmp.T = BA.ObjectToChar("9");
_clickedlink = _gl_tmp;
_connecttoserver(_gl_tmp,false);
 }else if (_url_lower.startsWith("text:")) { 
_gl_tmp.T = BA.ObjectToChar("0");
_clickedlink = _gl_tmp;
_connecttoserver(_gl_tmp,true);
 };
 };
 };
// The WebView never loads the link itself
return true;
}
public String  _wv_pagefinished(String _url) throws Exception{
// Hides the progress bar that navigation and the back actions showed.
_anotherprogressbar1._setvisible(false);
return "";
}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// Only B4XPAGE_CREATED is dispatched directly here; any other name returns SubNotFound.
		return BA.fastSubCompare(sub, "B4XPAGE_CREATED") ? _b4xpage_created((B4XViewWrapper) args[0])
				: BA.SubDelegator.SubNotFound;
	}
}
