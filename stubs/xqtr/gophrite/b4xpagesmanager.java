/*
 * Stand-in for the B4XPages library's manager: hosts the pages in the launcher Activity (a stack of
 * page roots in one container) and hands them the menu, back key, title and size changes.
 */
package xqtr.gophrite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class b4xpagesmanager extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.b4xpagesmanager");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	/** An options menu item of a page; AddToBar items show Bitmap on the action bar. */
	public static class _b4amenuitem {
		public boolean IsInitialized;
		public Object Title;
		public Object Page;
		public boolean AddToBar;
		public CanvasWrapper.BitmapWrapper Bitmap;

		public void Initialize() {
			IsInitialized = true;
			Title = null;
			Page = null;
			AddToBar = false;
			Bitmap = new CanvasWrapper.BitmapWrapper();
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public JavaObject _actionbar = null;
public b4xmainpage _mainpage = null;
public B4XViewWrapper _container = null;
public Map _pages = null;
public Map _roots = null;
public Map _titles = null;
public List _stack = null;
public List _menuitems = null;
public int _w = 0;
public int _h = 0;
public String  _class_globals() throws Exception{
_actionbar = new JavaObject();
_mainpage = new b4xmainpage();
_container = new B4XViewWrapper();
_pages = new Map();
_pages.Initialize();
_roots = new Map();
_roots.Initialize();
_titles = new Map();
_titles.Initialize();
_stack = new List();
_stack.Initialize();
_menuitems = new List();
_menuitems.Initialize();
return "";
}
public Activity  _activity() throws Exception{
return (Activity) ba.context();
}
/**
 * Puts the full-size container in the Activity, then creates and shows the main page.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_container = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new FrameLayout(ba.context()));
_activity().setContentView(_container.view());
_actionbar = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _activity().getActionBar());
// Until the container is laid out, pages are sized to the screen.
_w = ba.context().getResources().getDisplayMetrics().widthPixels;
_h = ba.context().getResources().getDisplayMetrics().heightPixels;
_container.view().addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
if (r-l!=or-ol || b-t!=ob-ot) BA.handler().post(() -> _resize(r-l,b-t));
});
_mainpage._initialize(ba);
_addpage("MainPage",_mainpage);
_showpage("MainPage");
return "";
}
public String  _addpage(String _id,Object _page) throws Exception{
_pages.Put(_id.toLowerCase(),_page);
return "";
}
public Object  _toppage() throws Exception{
return _stack.Get((int) (_stack.getSize()-1));
}
/**
 * Brings the page on top of the stack, creating it on its first show.
 */
public String  _showpage(String _id) throws Exception{
Object _page = _pages.Get(_id.toLowerCase());
Object _old = _stack.getSize()>0 ? _toppage() : null;
if (_page==_old) return "";
if (_stack.IndexOf(_page)>=0) _stack.RemoveAt(_stack.IndexOf(_page));
_stack.Add(_page);
if (_old!= null) { 
((B4XViewWrapper) _roots.Get(_old)).setVisible(Common.False);
((B4AClass) _old).getBA().raiseEvent(null,"b4xpage_disappear");
 };
_appear(_page);
return "";
}
public String  _appear(Object _page) throws Exception{
B4XViewWrapper _root = (B4XViewWrapper) _roots.Get(_page);
if (_root== null) { 
_root = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new FrameLayout(ba.context()));
_container.AddView(_root.view(),(int) (0),(int) (0),_w,_h);
_roots.Put(_page,_root);
((BA.SubDelegator) _page).callSub("B4XPAGE_CREATED",null,new Object[]{_root});
 };
_root.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_w,_h);
_root.setVisible(Common.True);
if (_titles.ContainsKey(_page)) _activity().setTitle((CharSequence) _titles.Get(_page));
_activity().invalidateOptionsMenu();
((B4AClass) _page).getBA().raiseEvent(null,"b4xpage_appear");
return "";
}
/**
 * Removes the page from the stack and shows the one below; closing the main page ends the app.
 */
public String  _closepage(Object _page) throws Exception{
if (_page==_mainpage) { 
_activity().finish();
return "";
 };
if (_stack.IndexOf(_page)<0) return "";
boolean _wastop = _page==_toppage();
_stack.RemoveAt(_stack.IndexOf(_page));
((B4XViewWrapper) _roots.Get(_page)).setVisible(Common.False);
((B4AClass) _page).getBA().raiseEvent(null,"b4xpage_disappear");
if (_wastop) _appear(_toppage());
return "";
}
public String  _settitle(Object _page,String _title) throws Exception{
_titles.Put(_page,_title);
if (_stack.getSize()>0 && _toppage()==_page) _activity().setTitle(_title);
return "";
}
public _b4amenuitem  _addmenuitem(Object _page,Object _title) throws Exception{
_b4amenuitem _mi = new _b4amenuitem();
_mi.Initialize();
_mi.Page = _page;
_mi.Title = _title;
_menuitems.Add(_mi);
return _mi;
}
/**
 * Fills the options menu with the top page's items; an item's id is its index in _menuitems + 1.
 */
public boolean  _buildmenu(Menu _menu) throws Exception{
_menu.clear();
for (int _i = 0; _i < _menuitems.getSize(); _i++) {
_b4amenuitem _mi = (_b4amenuitem) _menuitems.Get(_i);
if (_mi.Page!=_toppage()) continue;
MenuItem _item = _menu.add((int) (0),_i+1,(int) (0),BA.ObjectToCharSequence(_mi.Title));
if (_mi.AddToBar) { 
_item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
if (_mi.Bitmap.IsInitialized()) _item.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context().getResources(),(Bitmap) _mi.Bitmap.getObject()));
 };
}
return Common.True;
}
public boolean  _menuclick(int _id) throws Exception{
if (_id<1 || _id>_menuitems.getSize()) return Common.False;
_b4amenuitem _mi = (_b4amenuitem) _menuitems.Get(_id-1);
((B4AClass) _mi.Page).getBA().raiseEvent(null,"b4xpage_menuclick",BA.ObjectToString(_mi.Title));
return Common.True;
}
/**
 * Pages follow the container's size and get B4XPage_Resize when it changes.
 */
public String  _resize(int _width,int _height) {
if (_width==_w && _height==_h) return "";
_w = _width;
_h = _height;
for (int _i = 0; _i < _stack.getSize(); _i++) {
Object _page = _stack.Get(_i);
((B4XViewWrapper) _roots.Get(_page)).SetLayoutAnimated((int) (0),(int) (0),(int) (0),_w,_h);
((B4AClass) _page).getBA().raiseEvent(null,"b4xpage_resize",_w,_h);
}
return "";
}
/**
 * Back key and action bar home: asks the top page's B4XPage_CloseRequest (if it has one) and
 * closes the page when it completes with True.
 */
public void  _closerequest() throws Exception{
ResumableSub_CloseRequest rsub = new ResumableSub_CloseRequest(this);
rsub.resume(ba, null);
}
public static class ResumableSub_CloseRequest extends BA.ResumableSub {
public ResumableSub_CloseRequest(b4xpagesmanager parent) {
this.parent = parent;
}
b4xpagesmanager parent;
Object _page = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_page = parent._toppage();
if (Common.Not(((B4AClass) _page).getBA().subExists("b4xpage_closerequest"))) { 
parent._closepage(_page);
return;
 };
Common.WaitFor("complete", ba, this, ((B4AClass) _page).getBA().raiseEvent(null,"b4xpage_closerequest"));
this.state = 1;
return;
case 1:
this.state = -1;
if (Boolean.TRUE.equals(result[0])) parent._closepage(_page);
return;
            }
        }
    }
}
}
