/* Stand-in for the B4X library bctoast: a short message over a panel, with an optional leading [img .../] image. */
package xqtr.gophrite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class bctoast extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.bctoast");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mparent = null;
public int _duration = 0;
public String  _class_globals() throws Exception{
_mparent = new anywheresoftware.b4a.objects.B4XViewWrapper();
_duration = (int) (2500);
return "";
}
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent) throws Exception{
innerInitialize(_ba);
_mparent = _parent;
return "";
}
public void  _show(String _text) throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this,_text);
rsub.resume(ba, null);
}
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(xqtr.gophrite.bctoast parent,String _text) {
this.parent = parent;
this._text = _text;
}
xqtr.gophrite.bctoast parent;
String _text;
android.widget.LinearLayout _pnl = null;
android.widget.TextView _lbl = null;
java.util.regex.Matcher _m = null;
java.util.regex.Matcher _a = null;
android.widget.ImageView _iv = null;
android.graphics.Bitmap _bmp = null;
android.graphics.drawable.GradientDrawable _bg = null;
android.widget.FrameLayout.LayoutParams _lp = null;
int _w = 0;
int _h = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pnl = new android.widget.LinearLayout(ba.context());
_bg = new android.graphics.drawable.GradientDrawable();
_bg.setColor(0xF0505050);
_bg.setCornerRadius(Common.DipToCurrent((int) (20)));
_pnl.setBackground(_bg);
_pnl.setPadding(Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (8)));
// Only one [img .../] tag at the very start is handled, and any other tag stays as literal text.
// The real BCToast renders the whole message as BBCode.
_m = java.util.regex.Pattern.compile("^\\s*\\[img ([^\\]]*?)/?\\]\\s*").matcher(_text);
if (_m.find()) { 
_text = _text.substring(_m.end());
_a = java.util.regex.Pattern.compile("(\\w+)=(\\S+)").matcher(_m.group(1));
java.util.HashMap<String, String> _att = new java.util.HashMap<>();
while (_a.find()) _att.put(_a.group(1).toLowerCase(), _a.group(2));
_bmp = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_att.get("filename")).getObject();
_w = Common.DipToCurrent(Integer.parseInt(_att.getOrDefault("width", "32")));
_h = _w * _bmp.getHeight() / _bmp.getWidth();
_iv = new android.widget.ImageView(ba.context());
_iv.setImageBitmap(_bmp);
_iv.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
// the image's bottom sits "vertical" dips below the text's baseline
_iv.setBaseline(_h - Common.DipToCurrent(Integer.parseInt(_att.getOrDefault("vertical", "0"))));
android.widget.LinearLayout.LayoutParams _ilp = new android.widget.LinearLayout.LayoutParams(_w, _h);
_ilp.rightMargin = Common.DipToCurrent((int) (8));
_pnl.addView(_iv, _ilp);
};
_lbl = new android.widget.TextView(ba.context());
_lbl.setText(_text);
_lbl.setTextColor(0xFFFFFFFF);
_lbl.setTextSize((float) (16));
_pnl.addView(_lbl);
_lp = new android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);
_lp.bottomMargin = Common.DipToCurrent((int) (60));
((android.view.ViewGroup) parent._mparent.getObject()).addView(_pnl, _lp);
Common.Sleep(ba,this,parent._duration);
this.state = 1;
return;

case 1:
this.state = -1;
((android.view.ViewGroup) parent._mparent.getObject()).removeView(_pnl);
if (true) break;

            }
        }
    }
}
}
