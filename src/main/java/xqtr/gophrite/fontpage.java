/*
 * Shows the bookmarks kept in a CSV file in internal storage as a two-level tree of categories and
 * entries, and lets the user open, add, delete, export and import them. refreshlist is the only
 * place that reads the file: it clears the tree, parses every line and rebuilds both the tree and
 * the shared _cats list. insertbookmark, the long-click delete and importfile change the file
 * first and then rely on that tree state or on refreshlist. The page needs _initialize and then
 * b4xpage_created before anything else, because the tree and the dialog are set up only in the
 * latter. The dialog-driven actions are resumable state machines that pause at each dialog and
 * continue when it closes.
 */
package xqtr.gophrite;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fontpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is shared by every instance. It is filled on the first initialization and
     * reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	/**
	 * A new BA context is built only while ba is still null, so repeated _initialize calls keep
	 * the existing context. The globals are reset on every call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.fontpage");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		
        // In shell mode _class_globals is called by reflection, otherwise it is raised as an
        // event. Either way every field created there is replaced with a fresh object.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fontpage.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Name of the bookmark CSV in the internal directory. Reading, appending, deleting, exporting and
 * importing all use this one file.
 */
public String  _bookfile = "";
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example3.customlistview _clv = null;
public xqtr.gophrite.clvtree _tree = null;
public anywheresoftware.b4a.objects.IME _kbime = null;
public xqtr.gophrite.b4xdialog _dialog = null;
public xqtr.gophrite.b4xfloattextfield _edtname = null;
public xqtr.gophrite.b4xfloattextfield _edtaddress = null;
/**
 * Distinct category names in the order they first appear in the file, rebuilt by refreshlist.
 * insertbookmark uses them for the autocomplete suggestions and the default category.
 */
public anywheresoftware.b4a.objects.collections.List _cats = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _edtcategory = null;
public b4a.example.dateutils _dateutils = null;
public xqtr.gophrite.main _main = null;
public xqtr.gophrite.gs _gs = null;
public xqtr.gophrite.strtools _strtools = null;
public xqtr.gophrite.various _various = null;
public xqtr.gophrite.anormal _anormal = null;
public xqtr.gophrite.starter _starter = null;
public xqtr.gophrite.b4xcollections _b4xcollections = null;
public xqtr.gophrite.b4xpages _b4xpages = null;
public xqtr.gophrite.httputils2service _httputils2service = null;
public xqtr.gophrite.xuiviewsutils _xuiviewsutils = null;
/**
 * Hides the root view and then fades it in over 500 ms. Nothing in this class calls it.
 */
public String  _animation() throws Exception{
_root.setVisible(__c.False);
_root.SetVisibleAnimated((int) (500),__c.True);
return "";
}
/**
 * The tree and the dialog are initialized here rather than in _class_globals, so item clicks,
 * menus and dialogs only work after this has run. Titles are themed through formattext, and the
 * "New" item gets an icon bitmap.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("lfonts",ba);
_b4xpages._settitle(ba,this,"Bookmarks");
_tree._initialize(ba,_clv);
_dialog._initialize(ba,_root);
_various._dialogtheme(ba,_dialog);
_various._listviewtheme(ba,_clv);
_kbime.Initialize("kbime");
_kbime.AddHeightChangedEvent(ba);
_b4xpages._addmenuitem(ba,this,_formattext("Expand All"));
_b4xpages._addmenuitem(ba,this,_formattext("Collapse All"));
_b4xpages._addmenuitem(ba,this,_formattext("Refresh"));
_b4xpages._addmenuitem(ba,this,_formattext("Export"));
_b4xpages._addmenuitem(ba,this,_formattext("Import"));
// the "New" item is shown as an icon in the action bar
b4xpagesmanager._b4amenuitem _mi = _b4xpages._addmenuitem(ba,this,"New");
_mi.AddToBar /*boolean*/  = __c.True;
_mi.Bitmap /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper*/  = _gs._fafonttobitmap(ba,BA.ObjectToString(__c.Chr((int) (0xf067))),__c.False,(float) (24),__c.Colors.White);
// The category list starts empty and no bookmarks are loaded here. The tree stays empty until
// refreshlist runs, through loadbookmarks or the Refresh menu item.
_cats.Initialize();
_tree._collapseall();
return "";
}
/**
 * Each tag is compared against a plain title in its own test. For Import, importfile returns at
 * its first dialog, so the refreshlist that follows runs before any file is chosen; importfile
 * refreshes again after copying.
 */
public String  _b4xpage_menuclick(String _tag) throws Exception{
__c.LogImpl("04194305",_tag,0);
if ((_tag).equals("Expand All")) { 
_tree._expandall();};
if ((_tag).equals("Collapse All")) { 
_tree._collapseall();};
if ((_tag).equals("New")) { 
// A null line makes insertbookmark open the form without prefilled name or address.
_insertbookmark((b4xmainpage._tgopherline) (__c.Null));};
if ((_tag).equals("Refresh")) { 
_refreshlist();};
if ((_tag).equals("Export")) { 
_exportbookmarks();};
if ((_tag).equals("Import")) { 
_importfile();
_refreshlist();};
return "";
}
public String  _class_globals() throws Exception{
_bookfile = "book.csv";
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_clv = new b4a.example3.customlistview();
_tree = new xqtr.gophrite.clvtree();
_kbime = new anywheresoftware.b4a.objects.IME();
_dialog = new xqtr.gophrite.b4xdialog();
_edtname = new xqtr.gophrite.b4xfloattextfield();
_edtaddress = new xqtr.gophrite.b4xfloattextfield();
_cats = new anywheresoftware.b4a.objects.collections.List();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_edtcategory = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
return "";
}
/**
 * The value is a tree item. refreshlist gives category nodes an empty-string Tag and bookmark
 * nodes their parsed gopher line, and that difference chooses the branch.
 */
public String  _clv_itemclick(int _index,Object _value) throws Exception{
xqtr.gophrite.clvtree._clvtreeitem _item = null;
b4xmainpage._tgopherline _bm = null;
_item = (xqtr.gophrite.clvtree._clvtreeitem)(_value);
// categories toggle open/closed, bookmarks are opened in the main page
if (__c.Not(_item.Tag instanceof b4xmainpage._tgopherline)) { 
if (_item.InternalExpanded /*boolean*/ ) { 
_tree._collapseitem(_item);
 }else {
_tree._expanditem(_item);
 };
 }else {
_bm = (b4xmainpage._tgopherline)(_item.Tag);
// The main page gets the bookmark's address text and a visible progress bar, and starts
// connecting. After that this page is closed.
_b4xpages._mainpage(ba)._edturl._settext(_various._gopherline2string(ba,_bm));
_b4xpages._mainpage(ba)._anotherprogressbar1._setvisible(__c.True);
_b4xpages._mainpage(ba)._connecttoserver(_bm,__c.True);
_b4xpages._closepage(ba,this);
 };
return "";
}
/**
 * Starts the state machine and returns as soon as it pauses at its first dialog.
 */
public void  _clv_itemlongclick(int _index,Object _value) throws Exception{
ResumableSub_clv_ItemLongClick rsub = new ResumableSub_clv_ItemLongClick(this,_index,_value);
rsub.resume(ba, null);
}
/**
 * Each case sets the next state before breaking. At a WaitFor the sub returns, and resume is
 * called again with the dialog result in result[0]. Cases 17 and 18 read that result.
 */
public static class ResumableSub_clv_ItemLongClick extends BA.ResumableSub {
public ResumableSub_clv_ItemLongClick(xqtr.gophrite.fontpage parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
xqtr.gophrite.fontpage parent;
int _index;
Object _value;
xqtr.gophrite.clvtree._clvtreeitem _item = null;
b4xmainpage._tgopherline _bm = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_item = (xqtr.gophrite.clvtree._clvtreeitem)(_value);
if (true) break;

case 1:
this.state = 4;
// A category tag is not a gopher line, so the user gets a toast and the sub ends before any dialog
// opens.
if (parent.__c.Not(_item.Tag instanceof b4xmainpage._tgopherline)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._showtoast("Not applicable to categories.");
 if (true) return;

case 4:
this.state = 5;
_bm = (b4xmainpage._tgopherline)(_item.Tag);
// The options template belongs to the main page, so its item list is overwritten with the single
// "Delete" entry.
parent._b4xpages._mainpage(ba)._options._options /*anywheresoftware.b4a.objects.collections.List*/  = parent.__c.ArrayToList(new Object[]{(Object)(parent._formattext("Delete"))});
parent._dialog._title /*Object*/  = (Object)("Select");
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(parent._b4xpages._mainpage(ba)._options,"","","Close")));
this.state = 17;
return;
case 17:
this.state = 5;
_result = (Integer) result[0];
;
if (true) break;

case 5:
this.state = 16;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 15;
// The selected item maps to 0 only for "Delete". Any other value moves on through state 15 and
// ends the sub.
switch (BA.switchObjectToInt(parent._b4xpages._mainpage(ba)._options._selecteditem /*String*/ ,"Delete")) {
case 0: {
this.state = 10;
if (true) break;
}
}
if (true) break;

case 10:
this.state = 11;
parent._dialog._title /*Object*/  = (Object)("Warning");
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._show("Delete Bookmark?","Yes","No","")));
this.state = 18;
return;
case 18:
this.state = 11;
_result = (Integer) result[0];
;
if (true) break;

case 11:
this.state = 14;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
// The file is edited before the tree node is removed, so the list matches the file without
// reparsing it. Only the bookmark's own line (kept in other) is removed.
parent._various._deleteline(ba,parent.__c.File.getDirInternal(),parent._bookfile,_bm.other);
parent._tree._removeitem(_item);
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * A toast appears whenever the list is scrolled to its end.
 */
public String  _clv_reachend() throws Exception{
_showtoast("Long click for Options");
return "";
}
/**
 * Forwarded to the tree, which was initialized with this same list.
 */
public String  _clv_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
_tree._clv_visiblerangechanged(_firstindex,_lastindex);
return "";
}
/**
 * Category rows use the main page's decoration colour and text size in bold. PopAll closes every
 * style that was opened.
 */
public Object  _createcategorytext(String _t) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
return (Object)(_cs.Initialize().Color(_b4xpages._mainpage(ba)._cldecor).Size((int) (_b4xpages._mainpage(ba)._thtextsize)).Bold().Append(BA.ObjectToCharSequence(_t)).PopAll().getObject());
}
/**
 * Entry rows use the same plain styling as the menu titles.
 */
public Object  _createitemtext(String _t) throws Exception{
if (true) return _formattext(_t);
return null;
}
/**
 * Copies the given fields into a fresh gopher line. Nothing in this class calls it.
 */
public b4xmainpage._tgopherline  _createitemtype(char _tipe,String _server,int _port,String _selector,String _text,String _other) throws Exception{
b4xmainpage._tgopherline _tt = null;
_tt = _various._newtgopherline(ba);
_tt.T /*char*/  = _tipe;
_tt.text /*String*/  = _text;
_tt.selector /*String*/  = _selector;
_tt.server /*String*/  = _server;
_tt.port /*int*/  = _port;
_tt.other /*String*/  = _other;
if (true) return _tt;
return null;
}
/**
 * Starts the export state machine and returns when it pauses at the save picker.
 */
public void  _exportbookmarks() throws Exception{
ResumableSub_exportbookmarks rsub = new ResumableSub_exportbookmarks(this);
rsub.resume(ba, null);
}
public static class ResumableSub_exportbookmarks extends BA.ResumableSub {
public ResumableSub_exportbookmarks(xqtr.gophrite.fontpage parent) {
this.parent = parent;
}
xqtr.gophrite.fontpage parent;
xqtr.gophrite.filehandler _fhandler = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_fhandler = new xqtr.gophrite.filehandler();
_fhandler._initialize(ba);
// An input stream on the bookmark file is handed to the save picker. result[0] then carries a
// boolean, and only a failure produces a toast.
parent.__c.WaitFor("complete", ba, this, (Object)(_fhandler._saveas(parent.__c.File.OpenInput(parent.__c.File.getDirInternal(),parent._bookfile),"application/octet-stream",parent._bookfile)));
this.state = 7;
return;
case 7:
this.state = 1;
_success = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (parent.__c.Not(_success)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._showtoast("Couldn't export Bookmark File");
if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Styles text with the main page's text colour and text size.
 */
public Object  _formattext(String _t) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
return (Object)(_cs.Initialize().Color(_b4xpages._mainpage(ba)._cltext).Size((int) (_b4xpages._mainpage(ba)._thtextsize)).Append(BA.ObjectToCharSequence(_t)).PopAll().getObject());
}
public void  _importfile() throws Exception{
ResumableSub_importfile rsub = new ResumableSub_importfile(this);
rsub.resume(ba, null);
}
public static class ResumableSub_importfile extends BA.ResumableSub {
public ResumableSub_importfile(xqtr.gophrite.fontpage parent) {
this.parent = parent;
}
xqtr.gophrite.fontpage parent;
xqtr.gophrite.filehandler _fhandler = null;
xqtr.gophrite.filehandler._loadresult _result = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_fhandler = new xqtr.gophrite.filehandler();
_fhandler._initialize(ba);
parent.__c.WaitFor("complete", ba, this, (Object)(_fhandler._load("*/*","Select file...")));
this.state = 11;
return;
case 11:
this.state = 1;
_result = (xqtr.gophrite.filehandler._loadresult) result[0];
;
if (true) break;

case 1:
this.state = 10;
// If loading did not succeed, state 10 ends the sub and the current file is left as it is.
if (_result.Success /*boolean*/ ) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._dialog._title /*Object*/  = (Object)("Question");
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._show("Importing a bookmark file, will override the current one. Proceed?","Yes","","Cancel")));
this.state = 12;
return;
case 12:
this.state = 4;
_res = (Integer) result[0];
;
if (true) break;

case 4:
this.state = 9;
// only an explicit "Yes" may overwrite the bookmark file
if (_res!=parent._xui.DialogResponse_Positive) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
if (true) return ;
if (true) break;

case 9:
this.state = 10;
;
// Overwrites the bookmark file with the chosen file, then rebuilds the tree from it.
parent.__c.File.Copy(_result.Dir /*String*/ ,_result.FileName /*String*/ ,parent.__c.File.getDirInternal(),parent._bookfile);
parent._refreshlist();
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Returns this instance so the call can be chained.
 */
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
public void  _insertbookmark(b4xmainpage._tgopherline _gl) throws Exception{
ResumableSub_insertbookmark rsub = new ResumableSub_insertbookmark(this,_gl);
rsub.resume(ba, null);
}
public static class ResumableSub_insertbookmark extends BA.ResumableSub {
public ResumableSub_insertbookmark(xqtr.gophrite.fontpage parent,b4xmainpage._tgopherline _gl) {
this.parent = parent;
this._gl = _gl;
}
xqtr.gophrite.fontpage parent;
b4xmainpage._tgopherline _gl;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _result = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
String _s = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
// The dialog's content panel is sized to the page width minus 50 dip and to 300 dip high before
// its layout is loaded.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (parent._root.getWidth()-parent.__c.DipToCurrent((int) (50))),parent.__c.DipToCurrent((int) (300)));
_p.LoadLayout("lnewfont",ba);
parent._various._floatfieldtheme(ba,parent._edtaddress);
parent._various._autocompletetheme(ba,parent._edtcategory);
parent._various._floatfieldtheme(ba,parent._edtname);
parent._various._paneltheme(ba,parent._pnl);
parent._edtaddress._lblv /*anywheresoftware.b4a.objects.B4XViewWrapper*/ .setVisible(parent.__c.True);
parent._edtname._hinttext /*String*/  = "Name";
// The suggestions are whatever categories the last refreshlist found.
parent._edtcategory.SetItems(ba,parent._cats);
if (true) break;

case 1:
this.state = 6;
// Default category: the first known one, otherwise "New". For example, a file whose categories
// appear as "Games", then "News" gives "Games".
if (parent._cats.getSize()>0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._edtcategory.setText(BA.ObjectToCharSequence(parent._cats.Get((int) (0))));
 if (true) break;

case 5:
this.state = 6;
parent._edtcategory.setText(BA.ObjectToCharSequence("New"));
 if (true) break;

case 6:
this.state = 7;
;
parent._dialog._title /*Object*/  = (Object)("New Bookmark");
parent._dialog._putattop /*boolean*/  = parent.__c.True;
if (true) break;

case 7:
this.state = 10;
// Given a line, the name field and the address field are prefilled from it. With null they keep
// what the layout gave them.
if (_gl != null) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._edtname._settext(_gl.text /*String*/ );
parent._edtaddress._settext(parent._various._gopherline2string(ba,_gl));
 if (true) break;

case 10:
this.state = 11;
;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showcustom(_p,"Ok","","Cancel")));
this.state = 19;
return;
case 19:
this.state = 11;
_result = (Integer) result[0];
;
if (true) break;

case 11:
this.state = 18;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// Only the address and the name are checked. An empty category is still written.
if (parent._edtaddress._gettext /*String*/ ().equals("") || parent._edtname._gettext /*String*/ ().equals("")) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._showtoast("Invalid address or name.");
 if (true) return;

case 17:
this.state = 18;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The third argument opens the file in append mode, so the new line goes at the end and existing
// lines are kept.
_out = parent.__c.File.OpenOutput(parent.__c.File.getDirInternal(),parent._bookfile,parent.__c.True);
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_s = "";
// commas would break the CSV columns, so they are replaced by spaces
_s = parent.__c.SmartStringFormatter("",(Object)(parent._edtcategory.getText().replace(","," ")))+","+parent.__c.SmartStringFormatter("",(Object)(parent._edtaddress._gettext /*String*/ ().replace(",",""+" ")))+","+parent.__c.SmartStringFormatter("",(Object)(parent._edtname._gettext /*String*/ ().replace(",",""+" ")));
parent.__c.LogImpl("04456490","CSV ADD: "+_s,0);
_tw.Initialize((java.io.OutputStream)(_out.getObject()));
_tw.WriteLine(_s);
_tw.Close();
// The whole file is parsed again, so the new entry shows up under its category, which may be a new
// category.
parent._refreshlist();
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Moves the dialog so that its bottom sits at the new height. For example, a new height of 1200
 * and a 500-high dialog put its top at 700.
 */
public String  _kbime_heightchanged(int _newheight,int _oldheight) throws Exception{
_dialog._base /*anywheresoftware.b4a.objects.B4XViewWrapper*/ .setTop((int) (_newheight-_dialog._base /*anywheresoftware.b4a.objects.B4XViewWrapper*/ .getHeight()));
return "";
}
/**
 * Refreshes only when the root has fewer than two children, such as an empty tree or a tree with
 * one category. Nothing in this class calls it.
 */
public String  _loadbookmarks() throws Exception{
if (_tree._root /*xqtr.gophrite.clvtree._clvtreeitem*/ .Children.getSize()<2) { 
__c.LogImpl("04521986","Bookmarks - No items",0);
_refreshlist();
 };
return "";
}
/**
 * Clears the tree and _cats and rebuilds both from the complete file. No state is carried over
 * from the previous tree.
 */
public String  _refreshlist() throws Exception{
String _bookpath = "";
csvparser _cp = null;
BA.IterableList _l = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _i = 0;
String[] _line = null;
xqtr.gophrite.clvtree._clvtreeitem _category = null;
b4xmainpage._tgopherline _tgl = null;
_tree._clear();
_bookpath = __c.File.getDirInternal();
_cp = new xqtr.gophrite.csvparser();
_cp._initialize(ba);
_l = new anywheresoftware.b4a.objects.collections.List();
_l = _cp._parse(__c.File.ReadString(_bookpath,_bookfile),",",__c.False);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_cats.Clear();
// each CSV line is: category, address, name
{
final int step12 = 1;
// An empty file gives a limit of -1, so the loop does not run and the tree stays empty.
final int limit12 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
// Every parsed line must have at least three columns, because indexes 0 to 2 are read below.
_line = (String[])(_l.Get(_i));
// map1 maps each category name to its node, so each category gets exactly one node, created where
// it first appears. For example, the lines A,x,1 / B,y,2 / A,z,3 give A with entries 1 and 3, B
// with entry 2, and _cats = [A, B].
if (__c.Not(_map1.ContainsKey((Object)(_line[(int) (0)])))) { 
_category = _tree._additem(_tree._root /*xqtr.gophrite.clvtree._clvtreeitem*/ ,_createcategorytext(_line[(int) (0)]),(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) __c.Null),(Object)(""));
_map1.Put((Object)(_line[(int) (0)]),(Object)(_category));
_cats.Add((Object)(_line[(int) (0)]));
 };
_category = (xqtr.gophrite.clvtree._clvtreeitem)(_map1.Get((Object)(_line[(int) (0)])));
_tgl = new b4xmainpage._tgopherline();
_tgl = _various._address2gopherline(ba,_line[(int) (1)]);
_tgl.text /*String*/  = _line[(int) (2)];
// The joined fields are kept on the line so the long-click delete can find its line in the file
// again.
_tgl.other /*String*/  = _line[(int) (0)]+","+_line[(int) (1)]+","+_line[(int) (2)];
_tree._additem(_category,_createitemtext(_tgl.text),(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) __c.Null),(Object)(_tgl));
 }
};
return "";
}
/**
 * A new toast attached to the root is created for each message, with an icon image before the
 * text.
 */
public String  _showtoast(String _txt) throws Exception{
xqtr.gophrite.bctoast _toast = null;
_toast = new xqtr.gophrite.bctoast();
_toast._initialize(ba,_root);
_toast._show("[img FileName=gicon32.png width=32 vertical=15/] "+__c.SmartStringFormatter("",(Object)(_txt)));
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound. The sender is
 * stored first so that the called sub can read it.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
