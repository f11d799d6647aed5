/* Stand-in for the B4X library CustomListView (xCustomListView): a vertical list of items in a ScrollView. */
package b4a.example3;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class customlistview extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _sv = null;
public LinearLayout _content = null;
public anywheresoftware.b4a.objects.collections.List _values = null;
public Object _mcallback = null;
public String _meventname = "";
public int _defaulttextbackgroundcolor = 0;
public int _defaulttextcolor = 0;
public int _pressedcolor = 0;
public int _firstvisible = 0;
public int _lastvisible = 0;
public boolean _rangepending = false;
public boolean _atend = false;
public String  _class_globals() throws Exception{
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_values = new anywheresoftware.b4a.objects.collections.List();
_values.Initialize();
_defaulttextbackgroundcolor = 0xFF000000;
_defaulttextcolor = 0xFFFFFFFF;
_pressedcolor = 0xFF7EB4FA;
_firstvisible = -1;
_lastvisible = -1;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
return "";
}
public String  _designercreateview(Object _base,Object _lbl,Object _props) throws Exception{
_mbase = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
ScrollView _s = new ScrollView(ba.context());
_content = new LinearLayout(ba.context());
_content.setOrientation(LinearLayout.VERTICAL);
_s.addView(_content, new ScrollView.LayoutParams(-1, -2));
_mbase.AddView(_s, 0, 0, -1, -1);
_sv = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _s);
_content.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> BA.handler().post(() -> _checkrange(false)));
_s.setOnScrollChangeListener((v, x, y, ox, oy) -> {
	_checkrange(false);
	boolean _end = y > 0 && y + _s.getHeight() >= _content.getHeight() - Common.DipToCurrent(5);
	if (_end && !_atend)
		_raise("_ReachEnd", null, null, 0);
	_atend = _end;
});
return "";
}
public String  _addtextitem(Object _text,Object _value) throws Exception{
TextView _t = new TextView(ba.context());
_t.setText(BA.ObjectToCharSequence(_text));
_t.setTextColor(_defaulttextcolor);
_t.setGravity(Gravity.CENTER_VERTICAL);
_t.setMinHeight(Common.DipToCurrent(40));
_t.setPadding(Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(10), Common.DipToCurrent(5));
// Each text item is the TextView itself, with no panel around it, so GetPanel returns that
// TextView. In xCustomListView, a text item's label sits inside an item panel instead.
_add(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _t), _value);
return "";
}
public String  _add(anywheresoftware.b4a.objects.B4XViewWrapper _pnl,Object _value) throws Exception{
_insertat(_values.getSize(), _pnl, _value);
return "";
}
public String  _insertat(int _index,anywheresoftware.b4a.objects.B4XViewWrapper _pnl,Object _value) throws Exception{
View _v = _pnl.view();
Drawable _bg = _v.getBackground();
StateListDrawable _sl = new StateListDrawable();
_sl.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(_pressedcolor));
_sl.addState(new int[0], new ColorDrawable(_bg instanceof ColorDrawable ? ((ColorDrawable) _bg).getColor() : _defaulttextbackgroundcolor));
_v.setBackground(_sl);
_v.setOnClickListener(x -> _raise("_ItemClick", _content.indexOfChild(x), _value, 2));
_v.setOnLongClickListener(x -> {
	_raise("_ItemLongClick", _content.indexOfChild(x), _value, 2);
	return true;
});
int _h = _v.getLayoutParams() != null && _v.getLayoutParams().height >= 0 ? _v.getLayoutParams().height : -2;
_content.addView(_v, _index, new LinearLayout.LayoutParams(-1, _h));
_values.getObject().add(_index, _value);
_itemschanged();
return "";
}
public String  _removeat(int _index) throws Exception{
_content.removeViewAt(_index);
_values.RemoveAt(_index);
_itemschanged();
return "";
}
public String  _clear() throws Exception{
_content.removeAllViews();
_values.Clear();
_itemschanged();
return "";
}
public int  _getsize() throws Exception{
return _values.getSize();
}
public Object  _getvalue(int _index) throws Exception{
return _values.Get(_index);
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getpanel(int _index) throws Exception{
return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _content.getChildAt(_index));
}
/** After a change the range is raised once the queue is idle, whether or not it moved. */
public void  _itemschanged() {
if (_rangepending)
	return;
_rangepending = true;
BA.handler().post(() -> {
	_rangepending = false;
	_checkrange(true);
});
}
/** Items overlapping the scrolled window; while a layout is pending every item counts as visible. */
public void  _checkrange(boolean _force) {
int _n = _content.getChildCount();
int _first = 0, _last = _n - 1;
int _h = _sv.view().getHeight();
if (_h > 0 && !_content.isLayoutRequested()) {
	int _y = _sv.view().getScrollY();
	while (_first < _last && _content.getChildAt(_first).getBottom() <= _y)
		_first++;
	while (_last > _first && _content.getChildAt(_last).getTop() >= _y + _h)
		_last--;
}
if (!_force && _first == _firstvisible && _last == _lastvisible)
	return;
_firstvisible = _first;
_lastvisible = _last;
_raise("_VisibleRangeChanged", _first, _last, 2);
}
public void  _raise(String _event,Object _a,Object _b,int _count) {
String _sub = _meventname + _event;
if (!Common.SubExists(ba, _mcallback, _sub))
	return;
if (_count == 0)
	Common.CallSubNew(ba, _mcallback, _sub);
else
	Common.CallSubNew3(ba, _mcallback, _sub, _a, _b);
}
}
