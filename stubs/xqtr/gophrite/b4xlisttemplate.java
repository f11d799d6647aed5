/* Stand-in for the B4X library class B4XListTemplate: a dialog template listing options; a picked item closes the dialog. */
package xqtr.gophrite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xlisttemplate extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.b4xlisttemplate");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _mbase = null;
public b4a.example3.customlistview _customlistview1 = null;
public anywheresoftware.b4a.objects.collections.List _options = null;
public String _selecteditem = "";
public int _selectioncolor = 0;
public b4xdialog _mdialog = null;
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_mbase = new B4XViewWrapper();
_customlistview1 = new b4a.example3.customlistview();
_options = new anywheresoftware.b4a.objects.collections.List();
_selecteditem = "";
_selectioncolor = 0xFF7A7A7A;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_mbase = _xui.CreatePanel(ba,"");
_mbase.SetLayoutAnimated(0,0,0,Common.DipToCurrent(280),Common.DipToCurrent(300));
_customlistview1._initialize(ba,this,"customlistview1");
_customlistview1._designercreateview(_mbase.getObject(),null,null);
_options.Initialize();
return "";
}
public B4XViewWrapper  _getpanel(b4xdialog _dialog) throws Exception{
return _mbase;
}
public String  _show(b4xdialog _dialog) throws Exception{
_mdialog = _dialog;
_customlistview1._clear();
for (int _i = 0; _i < _options.getSize(); _i++) {
_customlistview1._addtextitem(_options.Get(_i),_options.Get(_i));
}
return "";
}
/**
 * Selection is always single here: one click sets _selecteditem and closes the dialog. The real
 * B4XListTemplate can also be set to allow multiple selection.
 */
public String  _customlistview1_itemclick(int _index,Object _value) throws Exception{
_customlistview1._getpanel(_index).setColor(_selectioncolor);
_selecteditem = BA.ObjectToString(_value);
_mdialog._close(_xui.DialogResponse_Positive);
return "";
}
}
