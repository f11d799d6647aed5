package xqtr.gophrite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Settings page. The three text fields map to the keys "homepage", "searchengine" and "codepage",
 * and Button1 maps to "ColorDecor". Each value is written both to settings.dat and to the matching
 * main page field.
 */
public class settingspage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance. Only the first instance to initialize fills it, so later instances
     * reuse the same method table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A BA is built only once per instance, so calling _initialize again just reruns
        // class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "xqtr.gophrite.settingspage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Either branch runs class_globals, which must happen before any field is used, because
        // all the view wrappers start as null.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", xqtr.gophrite.settingspage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public xqtr.gophrite.sd_twoicontextview _sd1 = null;
public xqtr.gophrite.sd_twoicontextview _sd2 = null;
public xqtr.gophrite.bctoast _toast = null;
public xqtr.gophrite.keyvaluestore _kvs = null;
public xqtr.gophrite.sd_twoicontextview _sd3 = null;
public anywheresoftware.b4a.objects.IME _kbime = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button1 = null;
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
 * Fades the root in over 500 ms. The fields are then refilled from the main page, which overwrites
 * any edit that was never saved.
 */
public String  _animation() throws Exception{
 //BA.debugLineNum = 53;BA.debugLine="Public Sub Animation";
 //BA.debugLineNum = 54;BA.debugLine="root.Visible = False";
_root.setVisible(__c.False);
 //BA.debugLineNum = 55;BA.debugLine="root.SetVisibleAnimated(500,True)";
_root.SetVisibleAnimated((int) (500),__c.True);
 //BA.debugLineNum = 58;BA.debugLine="sd1.SetText(b4xpages.Mainpage.homepage)";
_sd1._settext(_b4xpages._mainpage(ba)._homepage);
 //BA.debugLineNum = 59;BA.debugLine="sd2.SetText(b4xpages.Mainpage.searchengine)";
_sd2._settext(_b4xpages._mainpage(ba)._searchengine);
 //BA.debugLineNum = 60;BA.debugLine="sd3.SetText(b4xpages.Mainpage.codepage)";
_sd3._settext(_b4xpages._mainpage(ba)._codepage);
 //BA.debugLineNum = 61;BA.debugLine="End Sub";
return "";
}
/**
 * Root must be assigned before LoadLayout, and every use of sd1 to sd3 and Button1 comes after the
 * layout is loaded.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
xqtr.gophrite.b4xpagesmanager._b4amenuitem _m = null;
 //BA.debugLineNum = 29;BA.debugLine="Sub B4XPage_Created (Root1 As B4XView)";
 //BA.debugLineNum = 30;BA.debugLine="Root = Root1";
_root = _root1;
 //BA.debugLineNum = 31;BA.debugLine="Root.LoadLayout(\"lsettings\")";
_root.LoadLayout("lsettings",ba);
 //BA.debugLineNum = 32;BA.debugLine="kbime.Initialize(\"kbime\")";
_kbime.Initialize("kbime");
 //BA.debugLineNum = 33;BA.debugLine="b4xpages.SetTitle(Me,\"Settings\")";
_b4xpages._settitle(ba,this,"Settings");
 //BA.debugLineNum = 34;BA.debugLine="toast.Initialize(Root)";
_toast._initialize(ba,_root);
 //BA.debugLineNum = 35;BA.debugLine="kvs.Initialize(xui.DefaultFolder,\"settings.dat\")";
_kvs._initialize(ba,_xui.getDefaultFolder(),"settings.dat");
 //BA.debugLineNum = 37;BA.debugLine="Dim m As B4AMenuItem";
 //BA.debugLineNum = 38;BA.debugLine="m = b4xpages.AddMenuItem(\"Save\")";
_m = _b4xpages._addmenuitem(ba,this,"Save");
 //BA.debugLineNum = 39;BA.debugLine="m.AddToBar = True";
_m.AddToBar /*boolean*/  = __c.True;
 //BA.debugLineNum = 42;BA.debugLine="m.Bitmap = gs.FAFontToBitmap(Chr(0xF0C7),False,24,";
_m.Bitmap /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper*/  = _gs._fafonttobitmap(ba,BA.ObjectToString(__c.Chr(0xf0c7)),__c.False,(float) (24),__c.Colors.White);
 //BA.debugLineNum = 43;BA.debugLine="sd1.EditTextObj.SingleLine = True";
_sd1._getnativeobject().setSingleLine(__c.True);
 //BA.debugLineNum = 44;BA.debugLine="sd2.EditTextObj.SingleLine = True";
_sd2._getnativeobject().setSingleLine(__c.True);
 //BA.debugLineNum = 45;BA.debugLine="sd3.EditTextObj.SingleLine = True";
_sd3._getnativeobject().setSingleLine(__c.True);
 //BA.debugLineNum = 46;BA.debugLine="sd1.EditTextObj.Width = sd1.EditTextObj.Width + D";
_sd1._getnativeobject().setWidth((int) (_sd1._getnativeobject().getWidth()+__c.DipToCurrent((int) (60))));
 //BA.debugLineNum = 47;BA.debugLine="sd2.EditTextObj.Width = sd2.EditTextObj.Width + D";
_sd2._getnativeobject().setWidth((int) (_sd2._getnativeobject().getWidth()+__c.DipToCurrent((int) (60))));
 //BA.debugLineNum = 48;BA.debugLine="sd3.EditTextObj.Width = sd2.EditTextObj.Width + D";
_sd3._getnativeobject().setWidth((int) (_sd2._getnativeobject().getWidth()+__c.DipToCurrent((int) (60))));
 //BA.debugLineNum = 49;BA.debugLine="sd1.SetHint(Chr(0xF015)):sd2.SetHint(Chr(0xF002))";
_sd1._sethint(BA.ObjectToString(__c.Chr(0xf015)));
 //BA.debugLineNum = 49;BA.debugLine="sd1.SetHint(Chr(0xF015)):sd2.SetHint(Chr(0xF002))";
_sd2._sethint(BA.ObjectToString(__c.Chr(0xf002)));
 //BA.debugLineNum = 49;BA.debugLine="sd1.SetHint(Chr(0xF015)):sd2.SetHint(Chr(0xF002))";
_sd3._sethint(BA.ObjectToString(__c.Chr(0xf031)));
 //BA.debugLineNum = 50;BA.debugLine="various.ButtonTheme(Button1)";
_various._buttontheme(ba,(anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_button1.getObject()))));
 //BA.debugLineNum = 51;BA.debugLine="Button1.Text = \"#\"&Bit.ToHexString(b4xpages.Mainp";
_button1.setText(BA.ObjectToCharSequence("#"+__c.Bit.ToHexString(_b4xpages._mainpage(ba)._cldecor)));
 //BA.debugLineNum = 52;BA.debugLine="End Sub";
return "";
}
/**
 * The keyboard is hidden for every item, but only an exact, case-sensitive "Save" (the title added
 * in B4XPage_Created) triggers a save.
 */
public String  _b4xpage_menuclick(String _item) throws Exception{
 //BA.debugLineNum = 63;BA.debugLine="Private Sub B4XPage_MenuClick (Item As String)";
 //BA.debugLineNum = 64;BA.debugLine="Log(Item)";
__c.LogImpl("09895937",_item,0);
 //BA.debugLineNum = 65;BA.debugLine="kbime.HideKeyboard";
_kbime.HideKeyboard(ba);
 //BA.debugLineNum = 66;BA.debugLine="If Item = \"Save\" Then";
if ((_item).equals("Save")) { 
 //BA.debugLineNum = 67;BA.debugLine="SaveSettings";
_savesettings();
 };
 //BA.debugLineNum = 69;BA.debugLine="End Sub";
return "";
}
/**
 * Returns to the caller at the first WaitFor, while the colour dialog is still open. The rest runs
 * when the dialog completes.
 */
public void  _button1_click() throws Exception{
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(this);
rsub.resume(ba, null);
}
/**
 * States: 0 builds the dialog and waits, 5 reads the response, 1 tests it, 3 applies the colour, 4
 * ends, and -1 means finished.
 */
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(xqtr.gophrite.settingspage parent) {
this.parent = parent;
}
xqtr.gophrite.settingspage parent;
xqtr.gophrite.b4xcolortemplate _colortempl = null;
xqtr.gophrite.b4xdialog _dialog = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLineNum = 72;BA.debugLine="Dim colortempl As B4XColorTemplate";
_colortempl = new xqtr.gophrite.b4xcolortemplate();
 //BA.debugLineNum = 73;BA.debugLine="Dim dialog As B4XDialog";
_dialog = new xqtr.gophrite.b4xdialog();
 //BA.debugLineNum = 74;BA.debugLine="dialog.Initialize(Root)";
_dialog._initialize(ba,parent._root);
 //BA.debugLineNum = 75;BA.debugLine="colortempl.Initialize";
_colortempl._initialize(ba);
 //BA.debugLineNum = 78;BA.debugLine="Wait For (dialog.ShowTemplate(colortempl,\"Ok\",\"\"";
parent.__c.WaitFor("complete", ba, this, (Object)(_dialog._showtemplate(_colortempl,"Ok","","Close")));
// The state must be set before returning so that the next resume picks up after the wait and does
// not rebuild the dialog.
this.state = 5;
return;
case 5:
//C
this.state = 1;
// result[0] is the int argument of the "complete" event, that is, the dialog response.
_res = (Integer) result[0];
;
 //BA.debugLineNum = 79;BA.debugLine="If Res = xui.DialogResponse_Positive Then";
if (true) break;

case 1:
//if
this.state = 4;
// Any response other than positive (for example "Close") goes straight to state 4, so nothing is
// stored.
if (_res==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

// The colour goes to the button, the main page field and the store. The button text uses the same
// format as B4XPage_Created; opaque black 0xFF000000 shows as "#ff000000".
case 3:
//C
this.state = 4;
 //BA.debugLineNum = 80;BA.debugLine="Button1.TextColor = colortempl.GetSelectedColo";
parent._button1.setTextColor(_colortempl._getselectedcolor());
 //BA.debugLineNum = 81;BA.debugLine="Button1.Text = \"#\" & Bit.ToHexString(colortempl";
parent._button1.setText(BA.ObjectToCharSequence("#"+parent.__c.Bit.ToHexString(_colortempl._getselectedcolor())));
 //BA.debugLineNum = 82;BA.debugLine="b4xpages.Mainpage.cldecor = colortempl.GetSele";
parent._b4xpages._mainpage(ba)._cldecor = _colortempl._getselectedcolor();
 //BA.debugLineNum = 83;BA.debugLine="kvs.Put(\"ColorDecor\",colortempl.GetSelectedColo";
parent._kvs._put("ColorDecor",(Object)(_colortempl._getselectedcolor()));
 //BA.debugLineNum = 84;BA.debugLine="toast.Show(\"Re-Open app. to apply changes!\")";
parent._toast._show("Re-Open app. to apply changes!");
 // The stored "ColorDecor" value is what outlives a restart, which is why the toast asks for the
 // app to be reopened.
 if (true) break;

case 4:
//C
this.state = -1;
;
 //BA.debugLineNum = 86;BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
public void  _complete(int _result) throws Exception{
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 2;BA.debugLine="Private Root As B4XView : Private xui As XUI";
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLineNum = 3;BA.debugLine="Private sd1 As sd_twoicontextview";
_sd1 = new xqtr.gophrite.sd_twoicontextview();
 //BA.debugLineNum = 4;BA.debugLine="Private sd2 As sd_twoicontextview";
_sd2 = new xqtr.gophrite.sd_twoicontextview();
 //BA.debugLineNum = 5;BA.debugLine="Private toast As bctoast";
_toast = new xqtr.gophrite.bctoast();
 //BA.debugLineNum = 6;BA.debugLine="Private kvs As keyvaluestore";
_kvs = new xqtr.gophrite.keyvaluestore();
 //BA.debugLineNum = 7;BA.debugLine="Private sd3 As sd_twoicontextview";
_sd3 = new xqtr.gophrite.sd_twoicontextview();
 //BA.debugLineNum = 8;BA.debugLine="Private kbime As IME";
_kbime = new anywheresoftware.b4a.objects.IME();
 //BA.debugLineNum = 9;BA.debugLine="Private Button1 As B4XView";
_button1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 10;BA.debugLine="End Sub";
return "";
}
/**
 * The sender is stored before dispatch so the called sub can read it. Only B4XPAGE_CREATED is
 * dispatched here, and every other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Returns this so creation and initialization can be chained.
 */
public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
    return this;}
/**
 * Writes all three fields in the same way as the three click handlers do one at a time. The store
 * and the main page get the same text.
 */
public String  _savesettings() throws Exception{
 //BA.debugLineNum = 88;BA.debugLine="Sub SaveSettings";
 //BA.debugLineNum = 89;BA.debugLine="kvs.Put(\"homepage\",sd1.GetText)";
_kvs._put("homepage",(Object)(_sd1._gettext()));
 //BA.debugLineNum = 90;BA.debugLine="kvs.Put(\"searchengine\",sd2.GetText)";
_kvs._put("searchengine",(Object)(_sd2._gettext()));
 //BA.debugLineNum = 91;BA.debugLine="kvs.Put(\"codepage\",sd3.GetText)";
_kvs._put("codepage",(Object)(_sd3._gettext()));
 //BA.debugLineNum = 92;BA.debugLine="b4xpages.Mainpage.homepage = sd1.GetText";
_b4xpages._mainpage(ba)._homepage = _sd1._gettext();
 //BA.debugLineNum = 93;BA.debugLine="b4xpages.Mainpage.searchengine = sd2.GetText";
_b4xpages._mainpage(ba)._searchengine = _sd2._gettext();
 //BA.debugLineNum = 94;BA.debugLine="b4xpages.Mainpage.codepage = sd3.GetText";
_b4xpages._mainpage(ba)._codepage = _sd3._gettext();
 //BA.debugLineNum = 95;BA.debugLine="toast.Show(\"Settings, saved...\")";
_toast._show("Settings, saved...");
 //BA.debugLineNum = 96;BA.debugLine="End Sub";
return "";
}
/**
 * Saves only the homepage field. The other two fields keep their last saved values.
 */
public String  _sd1_click() throws Exception{
 //BA.debugLineNum = 14;BA.debugLine="Sub sd1_click";
 //BA.debugLineNum = 16;BA.debugLine="kbime.HideKeyboard";
_kbime.HideKeyboard(ba);
 //BA.debugLineNum = 17;BA.debugLine="kvs.Put(\"homepage\",sd1.GetText)";
_kvs._put("homepage",(Object)(_sd1._gettext()));
 //BA.debugLineNum = 18;BA.debugLine="b4xpages.Mainpage.homepage = sd1.GetText";
_b4xpages._mainpage(ba)._homepage = _sd1._gettext();
 //BA.debugLineNum = 19;BA.debugLine="toast.Show(\"Changed homepage.\")";
_toast._show("Changed homepage.");
 //BA.debugLineNum = 20;BA.debugLine="End Sub";
return "";
}
/**
 * Saves only the search engine field.
 */
public String  _sd2_click() throws Exception{
 //BA.debugLineNum = 22;BA.debugLine="Sub sd2_click";
 //BA.debugLineNum = 23;BA.debugLine="kbime.HideKeyboard";
_kbime.HideKeyboard(ba);
 //BA.debugLineNum = 24;BA.debugLine="kvs.Put(\"searchengine\",sd2.GetText)";
_kvs._put("searchengine",(Object)(_sd2._gettext()));
 //BA.debugLineNum = 25;BA.debugLine="b4xpages.Mainpage.searchengine = sd2.GetText";
_b4xpages._mainpage(ba)._searchengine = _sd2._gettext();
 //BA.debugLineNum = 26;BA.debugLine="toast.Show(\"Changed Search Engine string.\")";
_toast._show("Changed Search Engine string.");
 //BA.debugLineNum = 27;BA.debugLine="End Sub";
return "";
}
/**
 * Saves only the codepage field.
 */
public String  _sd3_click() throws Exception{
 //BA.debugLineNum = 98;BA.debugLine="Sub sd3_click";
 //BA.debugLineNum = 99;BA.debugLine="kbime.HideKeyboard";
_kbime.HideKeyboard(ba);
 //BA.debugLineNum = 100;BA.debugLine="kvs.Put(\"codepage\",sd3.GetText)";
_kvs._put("codepage",(Object)(_sd3._gettext()));
 //BA.debugLineNum = 101;BA.debugLine="b4xpages.Mainpage.codepage = sd3.GetText";
_b4xpages._mainpage(ba)._codepage = _sd3._gettext();
 //BA.debugLineNum = 102;BA.debugLine="toast.Show(\"Changed Codepage.\")";
_toast._show("Changed Codepage.");
 //BA.debugLineNum = 103;BA.debugLine="End Sub";
return "";
}
}
