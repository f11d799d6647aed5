/* Stand-in for the B4X library sd_twoicontextview: a text field between a hint icon and a confirm icon. */
package xqtr.gophrite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class sd_twoicontextview extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.sd_twoicontextview");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblhint = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblconfirm = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
public int _iconwidth = 0;
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lblhint = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblconfirm = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_iconwidth = Common.DipToCurrent((int) (40));
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * This stub ignores _lbl and _props, unlike a B4X custom view's DesignerCreateView, which gets the
 * designer's text and font settings through Lbl and its custom properties through the Props map.
 */
public String  _designercreateview(Object _base,Object _lbl,Object _props) throws Exception{
final android.widget.EditText _et = new android.widget.EditText(ba.context());
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
_lblhint = _xui.CreateLabel(ba,"lblHint");
_lblconfirm = _xui.CreateLabel(ba,"lblConfirm");
// the layout may give the confirm text as the placeholder's contentDescription
_lblconfirm.setText(BA.ObjectToCharSequence(((android.view.View) _base).getContentDescription() == null ? "" : ((android.view.View) _base).getContentDescription()));
_txt = (anywheresoftware.b4a.objects.EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), _et);
for (anywheresoftware.b4a.objects.B4XViewWrapper _l : new anywheresoftware.b4a.objects.B4XViewWrapper[] {_lblhint, _lblconfirm}) {
((android.widget.TextView) _l.getObject()).setTypeface(TypefaceWrapper.getFONTAWESOME());
((android.widget.TextView) _l.getObject()).setGravity(android.view.Gravity.CENTER);
_l.setTextSize((float) (20));
}
_et.setBackground(null);
_et.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
android.widget.FrameLayout.LayoutParams _lp = new android.widget.FrameLayout.LayoutParams(-1, -1);
_lp.leftMargin = _iconwidth;
_lp.rightMargin = _iconwidth;
_mbase.AddView(_lblhint.view(),(int) (0),(int) (0),_iconwidth,(int) (-1));
((android.view.ViewGroup) _base).addView(_et, _lp);
((android.view.ViewGroup) _base).addView(_lblconfirm.view(), new android.widget.FrameLayout.LayoutParams(_iconwidth, -1, android.view.Gravity.END));
_et.setOnEditorActionListener((v, id, e) -> {
if (e == null || e.getAction() == android.view.KeyEvent.ACTION_DOWN) ba.raiseEvent(_et, "txt_EnterPressed");
return true;
});
_et.addTextChangedListener(new android.text.TextWatcher() {
String old = "";
public void beforeTextChanged(CharSequence s, int start, int count, int after) { old = s.toString(); }
public void onTextChanged(CharSequence s, int start, int before, int count) { }
public void afterTextChanged(android.text.Editable s) { ba.raiseEvent(_et, "txt_TextChanged", old, s.toString()); }
});
// the pages widen the field before the first layout; it is kept at least as wide as the room between the icons
_mbase.view().addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
android.view.ViewGroup.LayoutParams _p = _et.getLayoutParams();
if (_p.width >= 0 && _p.width < r - l - 2 * _iconwidth) {
_p.width = r - l - 2 * _iconwidth;
_et.post(() -> _et.setLayoutParams(_p));
}
});
return "";
}
public String  _lblconfirm_click() throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_Click")) { 
Common.CallSubNew(ba,_mcallback,_meventname+"_Click");};
return "";
}
public String  _lblhint_click() throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_HintClick")) { 
Common.CallSubNew(ba,_mcallback,_meventname+"_HintClick");};
return "";
}
public String  _txt_enterpressed() throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_EnterPressed")) { 
Common.CallSubNew(ba,_mcallback,_meventname+"_EnterPressed");};
return "";
}
public String  _txt_textchanged(String _old,String _new) throws Exception{
if (Common.SubExists(ba,_mcallback,_meventname+"_TextChanged")) { 
Common.CallSubNew3(ba,_mcallback,_meventname+"_TextChanged",(Object)(_old),(Object)(_new));};
return "";
}
public String  _sethint(String _text) throws Exception{
_lblhint.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _settextconfirmbutton(String _text) throws Exception{
_lblconfirm.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _gettextconfirmbutton() throws Exception{
return _lblconfirm.getText();
}
public String  _settext(String _text) throws Exception{
_txt.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _gettext() throws Exception{
return BA.ObjectToString(_txt.getText());
}
public anywheresoftware.b4a.objects.EditTextWrapper  _getnativeobject() throws Exception{
return _txt;
}
}
