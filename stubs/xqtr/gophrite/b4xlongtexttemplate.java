/* Stand-in for the B4X library class B4XLongTextTemplate: a dialog template showing a text in a scrollable label. */
package xqtr.gophrite;

import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xlongtexttemplate extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.b4xlongtexttemplate");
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
public B4XViewWrapper _lbltext = null;
public String _text = "";
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_mbase = new B4XViewWrapper();
_lbltext = new B4XViewWrapper();
_text = "";
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_mbase = _xui.CreatePanel(ba,"");
_mbase.SetLayoutAnimated(0,0,0,Common.DipToCurrent(280),Common.DipToCurrent(250));
ScrollView _sv = new ScrollView(ba.context());
_mbase.AddView(_sv,0,0,-1,-1);
_lbltext = _xui.CreateLabel(ba,"");
_lbltext.view().setPadding(Common.DipToCurrent(10),Common.DipToCurrent(10),Common.DipToCurrent(10),Common.DipToCurrent(10));
_sv.addView(_lbltext.view(),new ViewGroup.LayoutParams(-1,-2));
return "";
}
public B4XViewWrapper  _getpanel(b4xdialog _dialog) throws Exception{
return _mbase;
}
public String  _show(b4xdialog _dialog) throws Exception{
_lbltext.setTextColor(_dialog._buttonstextcolor);
_lbltext.setText(BA.ObjectToCharSequence(_text));
return "";
}
}
