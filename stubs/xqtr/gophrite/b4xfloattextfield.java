/* Stand-in for the B4X library b4xfloattextfield: a text field with its hint as a small label above it. */
package xqtr.gophrite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class b4xfloattextfield extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.b4xfloattextfield");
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
public anywheresoftware.b4a.objects.B4XViewWrapper _lblv = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mtextfield = null;
public String _hinttext = "";
public int _hintcolor = 0;
public int _nonfocusedhintcolor = 0;
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lblv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_mtextfield = new anywheresoftware.b4a.objects.B4XViewWrapper();
_hinttext = "";
_hintcolor = (int) (0xff2196f3);
_nonfocusedhintcolor = (int) (0xff808080);
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * _props is ignored here, and the hint comes from the base view's content description. The real
 * B4XFloatTextField reads its hint from the designer properties.
 */
public String  _designercreateview(Object _base,Object _lbl,Object _props) throws Exception{
android.widget.EditText _et = new android.widget.EditText(ba.context());
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
// the layout may give the hint as the placeholder's contentDescription
_hinttext = BA.ObjectToString(((android.view.View) _base).getContentDescription() == null ? "" : ((android.view.View) _base).getContentDescription());
_lblv = _xui.CreateLabel(ba,"");
_lblv.setTextSize((float) (12));
_et.setSingleLine(true);
_mtextfield = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _et);
_mbase.AddView(_lblv.view(),(int) (0),(int) (0),(int) (-1),Common.DipToCurrent((int) (18)));
_mbase.AddView(_et,(int) (0),Common.DipToCurrent((int) (18)),(int) (-1),(int) (-2));
_et.setOnFocusChangeListener((v, hasFocus) -> _updatehint());
_lblv.view().addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
public void onViewAttachedToWindow(android.view.View v) { _updatehint(); }
public void onViewDetachedFromWindow(android.view.View v) { }
});
_updatehint();
return "";
}
/**
 * The hint always stays as a small label above the field and only changes colour with focus. The
 * real view shows the hint inside the empty field and animates it upward.
 */
public String  _updatehint() {
_lblv.setText(BA.ObjectToCharSequence(_hinttext));
_lblv.setTextColor(_mtextfield.view().hasFocus() ? _hintcolor : _nonfocusedhintcolor);
return "";
}
public String  _settext(String _text) throws Exception{
_mtextfield.setText(BA.ObjectToCharSequence(_text));
_updatehint();
return "";
}
public String  _gettext() throws Exception{
return _mtextfield.getText();
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _gettextfield() throws Exception{
return _mtextfield;
}
}
