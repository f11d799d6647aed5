/* Stand-in for the B4X library B4XDrawer: a centre panel with a left panel that slides over it. */
package xqtr.gophrite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xdrawer extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.b4xdrawer");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _centerpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _leftpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _darkpanel = null;
public boolean _leftopen = false;
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname,anywheresoftware.b4a.objects.B4XViewWrapper _parent,int _width) throws Exception{
innerInitialize(_ba);
_centerpanel = _xui.CreatePanel(ba,"");
_parent.AddView(_centerpanel.view(),0,0,-1,-1);
_darkpanel = _xui.CreatePanel(ba,"");
_darkpanel.setColor(0x80000000);
_darkpanel.view().setOnClickListener(v -> _setleftopen(false));
_parent.AddView(_darkpanel.view(),0,0,-1,-1);
_leftpanel = _xui.CreatePanel(ba,"");
_parent.AddView(_leftpanel.view(),0,0,_width,-1);
_setleftopen(false);
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getcenterpanel() throws Exception{
return _centerpanel;
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getleftpanel() throws Exception{
return _leftpanel;
}
public boolean  _getleftopen() throws Exception{
return _leftopen;
}
/**
 * The panels are shown or hidden at once, and only a tap on the dark panel closes the drawer. The
 * real B4XDrawer slides the left panel with an animation and also follows swipe gestures.
 */
public void  _setleftopen(boolean _open) {
_leftopen = _open;
_darkpanel.setVisible(_open);
_leftpanel.setVisible(_open);
}
public String  _resize(int _width,int _height) throws Exception{
_centerpanel.SetLayoutAnimated(0,0,0,_width,_height);
_darkpanel.SetLayoutAnimated(0,0,0,_width,_height);
_leftpanel.setHeight(_height);
return "";
}
}
