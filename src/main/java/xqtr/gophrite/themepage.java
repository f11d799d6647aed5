/*
 * Lists themes recorded in a CSV index in the app's internal directory as a two-level tree
 * (category, then theme) inside a list view, and lets the user apply, add, import, export and
 * delete them. _refreshlist parses rows of the form category,filename,name, creating one category
 * node per distinct first field and one leaf per row whose tag is a _tthemeline. Tapping a leaf
 * applies it through the main page, while menu actions and long-click options run as resumable
 * subs that pause on dialogs and file pickers with WaitFor("complete") and continue inside a state
 * switch in resume. _cats is shared state: _refreshlist rebuilds it and _inserttheme uses it as
 * the category autocomplete source. _b4xpage_created must run first, because it initializes the
 * tree, the dialog and _cats.
 */
package xqtr.gophrite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements SubDelegator so that callSub can dispatch B4XPage_Created by name without reflection.
 */
public class themepage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of this class's subs, shared by every instance and filled from reflection only
     * by the first instance that initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only once per instance, so calling _initialize again does not
        // rebuild it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "xqtr.gophrite.themepage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs _class_globals to create the field wrappers, invoking it reflectively in shell mode
        // and as a raised event otherwise.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", themepage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public b4a.example3.customlistview _clv = null;
    public xqtr.gophrite.clvtree _tree = null;
    public xqtr.gophrite.b4xdialog _dialog = null;
    public xqtr.gophrite.b4xfloattextfield _edtname = null;
    public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _edtcategory = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
    /**
     * Index file name, resolved against the internal directory by every read and write in this
     * page.
     */
    public String _themeindex = "";
    /**
     * Category names in order of first appearance in the index; _refreshlist refills it and
     * _inserttheme offers it as autocomplete items.
     */
    public anywheresoftware.b4a.objects.collections.List _cats = null;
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
 * Hides the root first so that the 500 ms animated show always starts from invisible.
 */
public String  _animation() throws Exception{
_root.setVisible(__c.False);
_root.SetVisibleAnimated((int) (500),__c.True);
return "";
}
/**
 * Order matters here: the layout is loaded before _tree is initialized with _clv, and the dialog
 * is bound to _root before it is styled.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("lfonts",ba);
_b4xpages._settitle(ba,this,"Theme Styles");
_tree._initialize(ba,_clv);
_dialog._initialize(ba,_root);
_dialog._title = "Title";
_various._dialogtheme(ba,_dialog);
_various._listviewtheme(ba,_clv);
_b4xpages._addmenuitem(ba,this,_formattext("Expand All"));
_b4xpages._addmenuitem(ba,this,_formattext("Collapse All"));
_b4xpages._addmenuitem(ba,this,_formattext("Refresh"));
_b4xpages._addmenuitem(ba,this,_formattext("Export"));
_b4xpages._addmenuitem(ba,this,_formattext("Import"));
// "New" is added as a plain string rather than formatted text and placed on the action bar with an
// icon.
final xqtr.gophrite.b4xpagesmanager._b4amenuitem _menuitem = _b4xpages._addmenuitem(ba,this,"New");
_menuitem.AddToBar = __c.True;
// Font Awesome "plus" glyph as the toolbar icon
_menuitem.Bitmap = _gs._fafonttobitmap(ba,BA.ObjectToString(__c.Chr((int) (0xf067))),__c.False,(float) (24),__c.Colors.White);
// _cats starts empty; it is filled only when _refreshlist runs.
_cats.Initialize();
_tree._collapseall();
return "";
}
/**
 * Each label is tested separately. For Import, _importthemefile returns at its first WaitFor, so
 * the _refreshlist after it runs before the user has picked a file; the import sub refreshes again
 * after copying.
 */
public String  _b4xpage_menuclick(String _action) throws Exception{
__c.LogImpl("07929857",_action,0);
if ((_action).equals("Expand All")) { 
_tree._expandall();};
if ((_action).equals("Collapse All")) { 
_tree._collapseall();};
if ((_action).equals("New")) { 
_inserttheme();};
if ((_action).equals("Refresh")) { 
_refreshlist();};
if ((_action).equals("Export")) { 
_exportthemefile();};
if ((_action).equals("Import")) { 
_importthemefile();
_refreshlist();};
return "";
}
/**
 * Gives every wrapper field an object and sets the default index name before any other method uses
 * them.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_clv = new b4a.example3.customlistview();
_tree = new xqtr.gophrite.clvtree();
_dialog = new xqtr.gophrite.b4xdialog();
_edtname = new xqtr.gophrite.b4xfloattextfield();
_edtcategory = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_themeindex = "themes.csv";
_cats = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Category nodes carry no _tthemeline tag and only toggle expansion; theme leaves are applied.
 */
public String  _clv_itemclick(int _index,Object _value) throws Exception{
xqtr.gophrite.clvtree._clvtreeitem _item = null;
xqtr.gophrite.themepage._tthemeline _tl = null;
_item = (xqtr.gophrite.clvtree._clvtreeitem)(_value);
if (_item.Tag instanceof _tthemeline==__c.False) { 
if (_item.InternalExpanded) { 
_tree._collapseitem(_item);}
else {
_tree._expanditem(_item);}
;
 }else {
_tl = (_tthemeline)(_item.Tag);
// A theme is applied only if its file exists in the internal dir. It is stored as the main page's
// selected theme and under the "theme" key, and then the main page's go handler is invoked.
if (__c.File.Exists(__c.File.getDirInternal(),_tl.filename)) { 
_b4xpages._mainpage(ba)._selectedtheme = _tl.filename;
_b4xpages._mainpage(ba)._kvs._put("theme",(Object)(_tl.filename));
_showtoast("Applied "+__c.SmartStringFormatter("",(Object)(_tl.name))+" theme.");
_b4xpages._mainpage(ba)._lblgo_click();
 }else {
_showtoast("File: "+__c.SmartStringFormatter("",(Object)(_tl.filename))+" doesn't exist!");
 };
 };
return "";
}
/**
 * resume(ba, null) runs the state machine until its first WaitFor, then control returns to the
 * caller.
 */
public void  _clv_itemlongclick(int _index,Object _value) throws Exception{
ResumableSub_clv_ItemLongClick rsub = new ResumableSub_clv_ItemLongClick(this,_index,_value);
rsub.resume(ba, null);
}
/**
 * A state machine: each case sets the next state, and a WaitFor registers this sub and returns.
 * When the event fires, resume is called again with the result, landing in case 25, 26 or 27.
 * State -1 ends it.
 */
public static class ResumableSub_clv_ItemLongClick extends BA.ResumableSub {
public ResumableSub_clv_ItemLongClick(xqtr.gophrite.themepage parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
xqtr.gophrite.themepage parent;
int _index;
Object _value;
xqtr.gophrite.clvtree._clvtreeitem _item = null;
xqtr.gophrite.themepage._tthemeline _bm = null;
int _result = 0;
xqtr.gophrite.filehandler _fhandler = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_item = (xqtr.gophrite.clvtree._clvtreeitem)(_value);
if (true) break;

case 1:
state = 4;
// Category nodes jump to state 3, which shows a toast and returns without opening the options
// dialog.
if (_item.Tag instanceof _tthemeline==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._showtoast("Not applicable to categories.");
 if (true) return;

case 4:
this.state = 5;
_bm = (xqtr.gophrite.themepage._tthemeline)(_item.Tag);
// Reuses the main page's shared options template, replacing its list with the two formatted
// choices before showing it.
parent._b4xpages._mainpage(ba)._options._options = parent.__c.ArrayToList(new Object[]{(Object)(parent._formattext("Export")),(Object)(parent._formattext("Delete"))});
parent._dialog._title = "Select";
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(parent._b4xpages._mainpage(ba)._options,"","","Close")));
this.state = 25;
return;
case 25:
this.state = 5;
_result = (Integer) result[0];
;
if (true) break;

case 5:
this.state = 24;
// Any response other than positive goes to state 24 and ends the sub.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 23;
// switchObjectToInt gives 0 for "Export", 1 for "Delete" and -1 otherwise; -1 leaves state 23,
// which finishes.
switch (BA.switchObjectToInt(parent._b4xpages._mainpage(ba)._options._selecteditem,"Export","Delete")) {
case 0: {
this.state = 10;
if (true) break;
}
case 1: {
this.state = 18;
if (true) break;
}
}
if (true) break;

case 10:
this.state = 11;
_fhandler = new xqtr.gophrite.filehandler();
_fhandler._initialize(ba);
// Exports the theme file itself, offering its stored file name as the default save name.
parent.__c.WaitFor("complete", ba, this, (Object)(_fhandler._saveas(parent.__c.File.OpenInput(parent.__c.File.getDirInternal(),_bm.filename),"application/octet-stream",_bm.filename)));
this.state = 26;
return;
case 26:
this.state = 11;
_success = (Boolean) result[0];
;
if (true) break;

case 11:
this.state = 16;
if (parent.__c.Not(_success)) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 16;
parent._showtoast("File couldn't be exported!");
 if (true) break;

case 16:
this.state = 23;
;
 if (true) break;

case 18:
this.state = 19;
parent._dialog._title = "Warning";
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._show("Delete Theme?","Yes","No","")));
this.state = 27;
return;
case 27:
this.state = 19;
_result = (Integer) result[0];
;
if (true) break;

case 19:
this.state = 22;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
// Only this theme's index line and the tree node are removed. The theme file stays in the
// internal dir.
parent._various._deleteline(ba,parent.__c.File.getDirInternal(),parent._themeindex,_bm.category+","+_bm.filename+","+_bm.name);
// deleteline is given the exact "category,filename,name" text that _inserttheme writes, so a line
// matching it is removed from the index along with the tree node.
parent._tree._removeitem(_item);
 if (true) break;

case 22:
this.state = 23;
;
 if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public void  _complete(int _result) throws Exception{
}
/**
 * Shown each time the list is scrolled to its end, as a hint about the long-click menu.
 */
public String  _clv_reachend() throws Exception{
_showtoast("Long click for Options");
return "";
}
/**
 * Forwards the visible range to the tree so it can update the rows it displays.
 */
public String  _clv_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
_tree._clv_visiblerangechanged(_firstindex,_lastindex);
return "";
}
/**
 * Category labels use the main page's decor colour and theme text size, in bold.
 */
public Object  _createcategorytext(String _category) throws Exception{
return (Object)((new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(_b4xpages._mainpage(ba)._cldecor).Size(_b4xpages._mainpage(ba)._thtextsize).Bold().Append(BA.ObjectToCharSequence(_category)).PopAll().getObject()));
}
public Object  _createitemtext(String _text) throws Exception{
return (Object)(_formattext(_text));
}
/**
 * Argument order is category, name, filename, which differs from the CSV column order
 * category,filename,name.
 */
public xqtr.gophrite.themepage._tthemeline  _createitemtype(String _category,String _name,String _filename) throws Exception{
xqtr.gophrite.themepage._tthemeline _tl = null;
_tl = new _tthemeline();
_tl.Initialize();
_tl.category = _category;
_tl.name = _name;
_tl.filename = _filename;
return _tl;
}
public void  _exportthemefile() throws Exception{
ResumableSub_exportthemefile rsub = new ResumableSub_exportthemefile(this);
rsub.resume(ba, null);
}
/**
 * Saves a copy of the whole index under its own name. Only a failure produces a toast; success is
 * silent.
 */
public static class ResumableSub_exportthemefile extends BA.ResumableSub {
public ResumableSub_exportthemefile(xqtr.gophrite.themepage parent) {
this.parent = parent;
}
xqtr.gophrite.themepage parent;
xqtr.gophrite.filehandler _fhandler = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_fhandler = new xqtr.gophrite.filehandler();
_fhandler._initialize(ba);
parent.__c.WaitFor("complete", ba, this, (Object)(_fhandler._saveas(parent.__c.File.OpenInput(parent.__c.File.getDirInternal(),parent._themeindex),"application/octet-stream",parent._themeindex)));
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
parent._showtoast("Couldn't export Theme File");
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
 * Theme and menu labels use the main page's text colour and text size, not bold.
 */
public Object  _formattext(String _text) throws Exception{
return (Object)((new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(_b4xpages._mainpage(ba)._cltext).Size(_b4xpages._mainpage(ba)._thtextsize).Append(BA.ObjectToCharSequence(_text)).PopAll().getObject()));
}
public void  _importthemefile() throws Exception{
ResumableSub_importthemefile rsub = new ResumableSub_importthemefile(this);
rsub.resume(ba, null);
}
/**
 * Lets the user pick any file, asks for confirmation, then copies the picked file over the index
 * and rebuilds the tree. An unsuccessful pick goes straight to state 10 and ends.
 */
public static class ResumableSub_importthemefile extends BA.ResumableSub {
public ResumableSub_importthemefile(xqtr.gophrite.themepage parent) {
this.parent = parent;
}
xqtr.gophrite.themepage parent;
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
state = 1;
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
if (_result.Success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._dialog._title = "Question";
// The dialog has only Yes and Cancel buttons; the negative button text is empty.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._show("Importing a theme file, will override the current one. Proceed?","Yes","","Cancel")));
this.state = 12;
return;
case 12:
this.state = 4;
_res = (Integer) result[0];
;
if (true) break;

case 4:
this.state = 9;
// Only Cancel aborts. Any other response overwrites themes.csv with the picked file.
if (_res==parent._xui.DialogResponse_Cancel) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
if (true) return ;

case 9:
this.state = 10;
// Overwrites the internal index with the picked file, then rebuilds the tree from it.
parent.__c.File.Copy(_result.Dir,_result.FileName,parent.__c.File.getDirInternal(),parent._themeindex);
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
 * Returns this so the caller can chain calls on the initialized page.
 */
public Object  _initialize(BA ba) throws Exception{
        innerInitialize(ba);
        return this;
}
public void  _inserttheme() throws Exception{
ResumableSub_inserttheme rsub = new ResumableSub_inserttheme(this);
rsub.resume(ba, null);
}
/**
 * Flow: pick a file, derive a local name, show the New Theme form, validate it, copy the picked
 * content into the internal dir, append an index line and refresh.
 */
public static class ResumableSub_inserttheme extends BA.ResumableSub {
public ResumableSub_inserttheme(xqtr.gophrite.themepage parent) {
this.parent = parent;
}
xqtr.gophrite.themepage parent;
xqtr.gophrite.filehandler _fhandler = null;
xqtr.gophrite.filehandler._loadresult _result = null;
String _fn = "";
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _res = 0;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
String _s = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outstr = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _instr = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_fhandler = new xqtr.gophrite.filehandler();
_fhandler._initialize(ba);
parent.__c.WaitFor("complete", ba, this, (Object)(_fhandler._load("*/*","Select file...")));
this.state = 30;
return;
case 30:
this.state = 1;
_result = (xqtr.gophrite.filehandler._loadresult) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_result.Success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.LogImpl("08126469","FN: "+_result.FileName,0);
_fn = "";
// Takes the "_display_name" value for the picked file's FileName as the name under which to store
// the copy.
_fn = parent._various._getfileinfobyindex(ba,"_display_name",_result.FileName);
// Only the name's last path segment is used, so the copy stays in the internal folder
_fn = _fn.substring(_fn.lastIndexOf("/")+1);
parent.__c.LogImpl("08126472","FNN: "+_fn,0);
 if (true) break;

// A failed or cancelled pick ends here, before the form opens.
case 5:
this.state = 6;
;
 if (true) return;

case 6:
this.state = 7;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
// The form panel is 50 dip narrower than the root and 300 dip tall; for example, a 400 px wide
// root at density 1 gives a 350 x 300 panel.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (parent._root.getWidth()-parent.__c.DipToCurrent((int) (50))),parent.__c.DipToCurrent((int) (300)));
_p.LoadLayout("lnewtheme",ba);
parent._various._autocompletetheme(ba,parent._edtcategory);
parent._various._floatfieldtheme(ba,parent._edtname);
parent._various._paneltheme(ba,parent._pnl);
parent._edtname._hinttext = "Name";
parent._edtcategory.SetItems(ba,parent._cats);
if (true) break;

case 7:
this.state = 12;
// Preselects the first known category, or leaves the field empty when _cats has no entries.
if (parent._cats.getSize()>0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._edtcategory.setText(BA.ObjectToCharSequence(parent._cats.Get((int) (0))));
 if (true) break;

case 11:
this.state = 12;
parent._edtcategory.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 12:
this.state = 13;
parent._dialog._title = "New Theme";
parent._dialog._putattop = parent.__c.True;
parent._edtname._settext("");
parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showcustom(_p,"OK","","Cancel")));
this.state = 31;
return;
case 31:
this.state = 13;
_res = (Integer) result[0];
;
if (true) break;

case 13:
this.state = 29;
if (_res==parent._xui.DialogResponse_Positive) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
;
if (true) break;

case 16:
this.state = 19;
// Both checks run before the index is opened at state 22, so an invalid form returns without
// writing anything.
if ((parent._edtname._gettext()).equals("")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent._showtoast("Invalid name.");
 if (true) return;

case 19:
this.state = 22;
if ((parent._edtcategory.getText()).equals("")) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
parent._showtoast("Invalid category");
 if (true) return;

case 22:
this.state = 23;
// the index is opened in append mode
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = parent.__c.File.OpenOutput(parent.__c.File.getDirInternal(),parent._themeindex,parent.__c.True);
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_s = "";
if (true) break;

case 23:
this.state = 28;
// Setting catchState to 27 routes any exception during the copy to the catch block, which jumps to
// state 27 and logs it instead of ending the sub.
this.catchState = 27;
this.state = 25;
if (true) break;

case 25:
this.state = 28;
this.catchState = 27;
_outstr = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outstr = parent.__c.File.OpenOutput(parent.__c.File.getDirInternal(),_fn,parent.__c.False);
_instr = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// Reads the picked item from "ContentDir" using the FileName returned by the picker.
_instr = parent.__c.File.OpenInput("ContentDir",_result.FileName);
parent.__c.File.Copy2((java.io.InputStream)(_instr.getObject()),(java.io.OutputStream)(_outstr.getObject()));
_outstr.Close();
 if (true) break;

case 27:
this.state = 28;
this.catchState = 0;
parent.__c.LogImpl("08126526",BA.ObjectToString(parent.__c.LastException(ba)),0);
 if (true) break;

// Reached both after a successful copy and after a logged failure, so the index line is appended
// in either case.
case 28:
this.state = 29;
this.catchState = 0;
;
// index line: category,filename,name (commas replaced so the CSV stays valid)
_s = parent.__c.SmartStringFormatter("",parent._edtcategory.getText().replace(","," "))+","+parent.__c.SmartStringFormatter("",_fn.replace(","," "))+","+parent.__c.SmartStringFormatter("",parent._edtname._gettext().replace(","," "));
// For example, category "Dark, warm", file "night.txt" and name "Deep" give the line "Dark
// warm,night.txt,Deep".
parent.__c.LogImpl("08126530","CSV ADD: "+_s,0);
// The writer wraps the output stream opened at state 22, and closing it finishes the append to the
// index.
_tw.Initialize((java.io.OutputStream)(_out.getObject()));
_tw.WriteLine(_s);
_tw.Close();
parent._refreshlist();
 if (true) break;

case 29:
this.state = -1;
;
 if (true) break;

            }
        } catch (Exception e) {
            // With catchState 0 there is no handler, so the exception propagates. Otherwise the
            // state machine jumps to the handler state and records the exception for
            // LastException.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
/**
 * Rebuilds only when the tree root has fewer than 2 children, that is, 0 or 1 category nodes.
 */
public String  _loadthemes() throws Exception{
if (_tree._root.Children.getSize()<2) { 
__c.LogImpl("08257538","Themes - No items",0);
_refreshlist();
 };
return "";
}
/**
 * Clears the tree and rebuilds it from the entire index file on every call.
 */
public String  _refreshlist() throws Exception{
String _path = "";
xqtr.gophrite.csvparser _csvparser = null;
anywheresoftware.b4a.objects.collections.List _themelist = null;
anywheresoftware.b4a.objects.collections.List _lcats = null;
anywheresoftware.b4a.objects.collections.Map _lkeys = null;
int _i = 0;
String[] _cat = null;
xqtr.gophrite.clvtree._clvtreeitem _catitem = null;
xqtr.gophrite.themepage._tthemeline _itemname = null;
_tree._clear();
_path = __c.File.getDirInternal();
_csvparser = new xqtr.gophrite.csvparser();
_csvparser._initialize(ba);
_themelist = new anywheresoftware.b4a.objects.collections.List();
_themelist = _csvparser._parse(__c.File.ReadString(_path,_themeindex),",",__c.False);
// _lcats refers to the same wrapper as _cats, so reinitializing it and adding to it rebuilds the
// page's category list in place.
_lcats = _cats;
_lkeys = new anywheresoftware.b4a.objects.collections.Map();
_lcats.Initialize();
_lkeys.Initialize();
{
final int step13 = 1;
// The limit is size-1, so an empty index skips the loop and leaves only an empty tree.
final int limit13 = (int) (_themelist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_cat = (String[])(_themelist.Get(_i));
// one tree node per category, created on first sight
if (_lkeys.ContainsKey((Object)(_cat[(int) (0)]))==__c.False) { 
_lkeys.Put((Object)(_cat[(int) (0)]),(Object)(_tree._additem(_tree._root,_createcategorytext(_cat[(int) (0)]),(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(__c.Null))),"")));
_lcats.Add((Object)(_cat[(int) (0)]));
 };
_catitem = (xqtr.gophrite.clvtree._clvtreeitem)(_lkeys.Get((Object)(_cat[(int) (0)])));
// Columns are mapped as category = 0, name = 2, filename = 1, so each row needs at least three
// fields; the row "Dark,night.txt,Deep" produces leaf "Deep" under "Dark" with file night.txt.
_itemname = _createitemtype(_cat[(int) (0)],_cat[(int) (2)],_cat[(int) (1)]);
_tree._additem(_catitem,_createitemtext(_cat[(int) (2)]),(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(__c.Null))),_itemname);
 }
};
return "";
}
/**
 * Creates a new toast bound to _root on every call and prefixes the text with an icon image markup
 * tag.
 */
public String  _showtoast(String _text) throws Exception{
xqtr.gophrite.bctoast _t = null;
_t = new xqtr.gophrite.bctoast();
_t._initialize(ba,_root);
_t._show("[img FileName=gicon32.png width=32 vertical=10/] "+__c.SmartStringFormatter("",(Object)(_text)));
return "";
}

      /**
       * Only B4XPAGE_CREATED is dispatched here; every other name returns SubNotFound.
       */
      @Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
							BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
			return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
		return BA.SubDelegator.SubNotFound;
	}
/**
 * One index row, used as the tag of leaf items; a tag of this type is how the click handlers tell
 * themes apart from categories.
 */
public static class _tthemeline{
public boolean IsInitialized;
public String category;
public String name;
public String filename;
/**
 * Marks the record as initialized and sets all three fields to empty strings.
 */
public void Initialize() {
IsInitialized = true;
category = "";
name = "";
filename = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
