/* Stand-in for the B4X library class B4XColorTemplate: a dialog template with a palette of colour swatches to pick from. */
package xqtr.gophrite;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Unlike B4XColorTemplate, which lets the user pick any colour, this stub offers only the 24 fixed
 * swatches in _colors. If a colour outside the palette is set as selected, no swatch gets a
 * border.
 */
public class b4xcolortemplate extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.b4xcolortemplate");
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
public int[] _colors = null;
public int _selectedcolor = 0;
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_mbase = new B4XViewWrapper();
_colors = new int[]{0xFFF44336,0xFFE91E63,0xFF9C27B0,0xFF673AB7,0xFF3F51B5,0xFF2196F3,0xFF03A9F4,0xFF00BCD4,
		0xFF009688,0xFF4CAF50,0xFF8BC34A,0xFFCDDC39,0xFFFFEB3B,0xFFFFC107,0xFFFF9800,0xFFE4741E,
		0xFFFF5722,0xFF795548,0xFF9E9E9E,0xFF607D8B,0xFF000000,0xFF424242,0xFFBDBDBD,0xFFFFFFFF};
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
int _size = Common.DipToCurrent(40);
int _gap = Common.DipToCurrent(6);
_mbase = _xui.CreatePanel(ba,"");
_mbase.SetLayoutAnimated(0,0,0,6*_size+7*_gap,4*_size+5*_gap);
// six swatches a row; each one's tag is its colour
for (int _i = 0; _i < _colors.length; _i++) {
B4XViewWrapper _swatch = _xui.CreatePanel(ba,"swatch");
_swatch.setTag(_colors[_i]);
_mbase.AddView(_swatch.view(),_gap+(_i%6)*(_size+_gap),_gap+(_i/6)*(_size+_gap),_size,_size);
}
_setselectedcolor(_colors[0]);
return "";
}
public B4XViewWrapper  _getpanel(b4xdialog _dialog) throws Exception{
return _mbase;
}
public int  _getselectedcolor() throws Exception{
return _selectedcolor;
}
public String  _setselectedcolor(int _color) throws Exception{
_selectedcolor = _color;
// the chosen swatch gets a thick border in its inverse colour
for (int _i = 0; _i < _mbase.getNumberOfViews(); _i++) {
B4XViewWrapper _swatch = _mbase.GetView(_i);
int _c = (Integer) _swatch.getTag();
_swatch.SetColorAndBorder(_c,_c==_color ? Common.DipToCurrent(4) : 0,_c^0x00FFFFFF,0);
}
return "";
}
public String  _swatch_click() throws Exception{
B4XViewWrapper _swatch = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), BA.senderHolder.get());
_setselectedcolor((Integer) _swatch.getTag());
return "";
}
}
