/* Stand-in for the B4X library b4xcombobox: a drop-down list over a label that carries its colours. */
package xqtr.gophrite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xcombobox extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.b4xcombobox");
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
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbbox = null;
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_cmbbox = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _designercreateview(Object _base,Object _lbl,Object _props) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
// the base's background and text settings live on a label that fills it, under the spinner
_mbase = _xui.CreateLabel(ba,"");
_pnl.AddView(_mbase.view(),(int) (0),(int) (0),(int) (-1),(int) (-1));
// The spinner gets no event name, so this stub never raises SelectedIndexChanged to the callback,
// unlike B4XComboBox, which raises it on each new selection.
_cmbbox = (anywheresoftware.b4a.objects.SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), new android.widget.Spinner(ba.context()));
_pnl.AddView(_cmbbox.getObject(),(int) (0),(int) (0),(int) (-1),(int) (-1));
return "";
}
}
