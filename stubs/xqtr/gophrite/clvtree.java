/* Stand-in for the B4X library CLVTree: a tree shown as a flattened, indented list in a CustomListView. */
package xqtr.gophrite;

import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class clvtree extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.clvtree");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

public static class _clvtreeitem {
public boolean IsInitialized;
public Object Text;
public Object Tag;
public B4XViewWrapper.B4XBitmapWrapper Icon;
public _clvtreeitem Parent;
public anywheresoftware.b4a.objects.collections.List Children;
public boolean InternalExpanded;
public int Depth;
public void Initialize() {
IsInitialized = true;
Children = new anywheresoftware.b4a.objects.collections.List();
Children.Initialize();
}
}
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example3.customlistview _clv = null;
public _clvtreeitem _root = null;
public String  _class_globals() throws Exception{
_root = new _clvtreeitem();
return "";
}
public String  _initialize(BA _ba,b4a.example3.customlistview _customlistview) throws Exception{
innerInitialize(_ba);
_clv = _customlistview;
_root.Initialize();
_root.Depth = -1;
_root.InternalExpanded = true;
return "";
}
public _clvtreeitem  _additem(_clvtreeitem _parent,Object _text,B4XViewWrapper.B4XBitmapWrapper _icon,Object _tag) throws Exception{
_clvtreeitem _item = new _clvtreeitem();
_item.Initialize();
_item.Text = _text;
_item.Icon = _icon;
_item.Tag = _tag;
_item.Parent = _parent;
_item.Depth = _parent.Depth + 1;
_parent.Children.Add(_item);
if (_isshown(_parent) && _parent.InternalExpanded)
	_insertrow(_rowof(_parent) + _countrows(_parent), _item);
return _item;
}
public String  _expanditem(_clvtreeitem _item) throws Exception{
if (_item.InternalExpanded)
	return "";
_item.InternalExpanded = true;
if (_isshown(_item))
	_insertrows(_rowof(_item) + 1, _item);
return "";
}
public String  _collapseitem(_clvtreeitem _item) throws Exception{
if (!_item.InternalExpanded)
	return "";
int _n = _countrows(_item);
_item.InternalExpanded = false;
if (_isshown(_item))
	_removerows(_rowof(_item) + 1, _n);
return "";
}
public String  _expandall() throws Exception{
_setexpanded(_root, true);
_rebuild();
return "";
}
public String  _collapseall() throws Exception{
_setexpanded(_root, false);
_root.InternalExpanded = true;
_rebuild();
return "";
}
public String  _removeitem(_clvtreeitem _item) throws Exception{
if (_isshown(_item))
	_removerows(_rowof(_item), 1 + _countrows(_item));
_item.Parent.Children.RemoveAt(_item.Parent.Children.IndexOf(_item));
return "";
}
public String  _clear() throws Exception{
_root.Children.Clear();
_clv._clear();
return "";
}
/** Fills the rows in (and 20 around) the visible range with their item's text, indent, icon and expand mark. */
public String  _clv_visiblerangechanged(int _first,int _last) throws Exception{
for (int _i = Math.max(0, _first - 20); _i <= Math.min(_clv._getsize() - 1, _last + 20); _i++) {
	_clvtreeitem _item = (_clvtreeitem) _clv._getvalue(_i);
	TextView _t = (TextView) _clv._getpanel(_i).view();
	_t.setText(BA.ObjectToCharSequence(_item.Text));
	_t.setPadding(Common.DipToCurrent(10 + 20 * _item.Depth), Common.DipToCurrent(5), Common.DipToCurrent(10), Common.DipToCurrent(5));
	Drawable _icon = _item.Icon.IsInitialized() ? new BitmapDrawable(_t.getResources(), _item.Icon.getObject()) : null;
	_t.setCompoundDrawablesWithIntrinsicBounds(_icon, null, _item.Children.getSize() > 0 ? _mark(_item.InternalExpanded) : null, null);
}
return "";
}
/** A triangle pointing right (collapsed) or down (expanded). */
public Drawable  _mark(boolean _expanded) {
Path _p = new Path();
if (_expanded) {
	_p.moveTo(0, 2);
	_p.lineTo(10, 2);
	_p.lineTo(5, 8);
} else {
	_p.moveTo(2, 0);
	_p.lineTo(8, 5);
	_p.lineTo(2, 10);
}
_p.close();
ShapeDrawable _d = new ShapeDrawable(new PathShape(_p, 10, 10));
_d.setIntrinsicWidth(Common.DipToCurrent(12));
_d.setIntrinsicHeight(Common.DipToCurrent(12));
_d.getPaint().setColor(_clv._defaulttextcolor);
return _d;
}
public boolean  _isshown(_clvtreeitem _item) {
return _item == _root || (_item.Parent.InternalExpanded && _isshown(_item.Parent));
}
public int  _rowof(_clvtreeitem _item) throws Exception{
for (int _i = 0; _i < _clv._getsize(); _i++)
	if (_clv._getvalue(_i) == _item)
		return _i;
return -1;
}
/** Rows shown below the item: its expanded descendants. */
public int  _countrows(_clvtreeitem _item) {
int _n = 0;
if (_item.InternalExpanded)
	for (int _i = 0; _i < _item.Children.getSize(); _i++)
		_n += 1 + _countrows((_clvtreeitem) _item.Children.Get(_i));
return _n;
}
public int  _insertrows(int _index,_clvtreeitem _item) throws Exception{
if (_item.InternalExpanded)
	for (int _i = 0; _i < _item.Children.getSize(); _i++) {
		_clvtreeitem _c = (_clvtreeitem) _item.Children.Get(_i);
		_insertrow(_index++, _c);
		_index = _insertrows(_index, _c);
	}
return _index;
}
/** An empty row; _clv_visiblerangechanged fills it once the list raises its range. */
public void  _insertrow(int _index,_clvtreeitem _item) throws Exception{
TextView _t = new TextView(ba.context());
_t.setTextColor(_clv._defaulttextcolor);
_t.setGravity(Gravity.CENTER_VERTICAL);
_t.setMinHeight(Common.DipToCurrent(40));
_t.setCompoundDrawablePadding(Common.DipToCurrent(8));
_clv._insertat(_index, AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _t), _item);
}
public void  _removerows(int _index,int _count) throws Exception{
for (int _i = 0; _i < _count; _i++)
	_clv._removeat(_index);
}
public void  _setexpanded(_clvtreeitem _item,boolean _expanded) {
_item.InternalExpanded = _expanded;
for (int _i = 0; _i < _item.Children.getSize(); _i++)
	_setexpanded((_clvtreeitem) _item.Children.Get(_i), _expanded);
}
public void  _rebuild() throws Exception{
_clv._clear();
_insertrows(0, _root);
}
}
