/* Stand-in for the B4X library class B4XInputTemplate: a dialog template with a title label and a text field. */
package xqtr.gophrite;

import android.view.KeyEvent;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinputtemplate extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.b4xinputtemplate");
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
public B4XViewWrapper _lbltitle = null;
public B4XViewWrapper _txt = null;
public String _text = "";
public b4xdialog _mdialog = null;
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_mbase = new B4XViewWrapper();
_lbltitle = new B4XViewWrapper();
_txt = new B4XViewWrapper();
_text = "";
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_mbase = _xui.CreatePanel(ba,"");
_mbase.SetLayoutAnimated(0,0,0,Common.DipToCurrent(280),Common.DipToCurrent(110));
_lbltitle = _xui.CreateLabel(ba,"");
_mbase.AddView(_lbltitle.view(),Common.DipToCurrent(10),Common.DipToCurrent(10),Common.DipToCurrent(260),Common.DipToCurrent(30));
EditText _et = new EditText(ba.context());
_et.setSingleLine(true);
// Enter (or the keyboard's action key) raises txt_EnterPressed once
_et.setOnEditorActionListener((v, action, event) -> {
	if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
		ba.raiseEvent(v, "txt_enterpressed");
	return true;
});
_txt = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _et);
_mbase.AddView(_et,Common.DipToCurrent(10),Common.DipToCurrent(45),Common.DipToCurrent(260),Common.DipToCurrent(55));
return "";
}
public B4XViewWrapper  _getpanel(b4xdialog _dialog) throws Exception{
return _mbase;
}
public String  _show(b4xdialog _dialog) throws Exception{
_mdialog = _dialog;
_lbltitle.setTextColor(_dialog._buttonstextcolor);
_txt.setTextColor(_dialog._buttonstextcolor);
_txt.setText(BA.ObjectToCharSequence(_text));
_txt.RequestFocus();
return "";
}
/**
 * This closes with Positive whatever was typed. The real B4XInputTemplate first checks the text
 * against its RegexPattern and accepts Enter only when it matches.
 */
public String  _txt_enterpressed() throws Exception{
_mdialog._close(_xui.DialogResponse_Positive);
return "";
}
public String  _dialogclosed(int _result) throws Exception{
if (_result==_xui.DialogResponse_Positive) { 
_text = _txt.getText();};
return "";
}
}
