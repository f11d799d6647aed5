/* Stand-in for the B4X library class B4XDialog: a modal panel (title, content, up to three buttons) over a parent view. */
package xqtr.gophrite;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.b4xdialog");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _mparent = null;
public B4XViewWrapper _background = null;
public B4XViewWrapper _base = null;
public Object _mtemplate = null;
public Object _title = null;
public boolean _putattop = false;
public int _backgroundcolor = 0;
public int _bordercolor = 0;
public int _buttonstextcolor = 0;
public int _buttonscolor = 0;
public int _borderwidth = 0;
public int _bordercornersradius = 0;
public int _titlebarcolor = 0;
public int _titlebartextcolor = 0;
public int _buttonstextcolordisabled = 0;
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_mparent = new B4XViewWrapper();
_background = new B4XViewWrapper();
_base = new B4XViewWrapper();
_title = "";
_backgroundcolor = 0xFF555555;
_bordercolor = 0xFF000000;
_buttonstextcolor = 0xFFFFFFFF;
_buttonscolor = 0xFF555555;
_borderwidth = Common.DipToCurrent(1);
_bordercornersradius = Common.DipToCurrent(4);
_titlebarcolor = 0xFF0C7DCD;
_titlebartextcolor = 0xFFFFFFFF;
_buttonstextcolordisabled = 0xFF9E9E9E;
return "";
}
public String  _initialize(BA _ba,B4XViewWrapper _parent) throws Exception{
innerInitialize(_ba);
_mparent = _parent;
// a panel until the first Show, so that moving the dialog before it is shown does nothing
_base = _xui.CreatePanel(ba,"");
return "";
}
public Common.ResumableSubWrapper  _show(Object _content,Object _yes,Object _no,Object _cancel) throws Exception{
B4XViewWrapper _lbl = _xui.CreateLabel(ba,"");
int _w = Math.min(Common.DipToCurrent(300),_mparent.getWidth()-Common.DipToCurrent(20));
TextView _tv = (TextView) _lbl.getObject();
_lbl.setText(BA.ObjectToCharSequence(_content));
_lbl.setTextColor(_buttonstextcolor);
_tv.setPadding(Common.DipToCurrent(10),Common.DipToCurrent(10),Common.DipToCurrent(10),Common.DipToCurrent(10));
_tv.measure(View.MeasureSpec.makeMeasureSpec(_w,View.MeasureSpec.EXACTLY),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
_lbl.SetLayoutAnimated(0,0,0,_w,Math.max(Common.DipToCurrent(60),_tv.getMeasuredHeight()));
return _showcustom(_lbl,_yes,_no,_cancel);
}
public Common.ResumableSubWrapper  _showtemplate(Object _template,Object _yes,Object _no,Object _cancel) throws Exception{
_closeifopen();
B4XViewWrapper _content = (B4XViewWrapper) Common.CallSubNew2(ba,_template,"GetPanel",this);
Common.CallSubNew2(ba,_template,"Show",this);
Common.ResumableSubWrapper _rs = _showcustom(_content,_yes,_no,_cancel);
_mtemplate = _template;
return _rs;
}
public Common.ResumableSubWrapper  _showcustom(B4XViewWrapper _content,Object _yes,Object _no,Object _cancel) throws Exception{
_closeifopen();
ResumableSub_ShowCustom rsub = new ResumableSub_ShowCustom(this,_content,_yes,_no,_cancel);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ShowCustom extends BA.ResumableSub {
public ResumableSub_ShowCustom(b4xdialog parent,B4XViewWrapper _content,Object _yes,Object _no,Object _cancel) {
this.parent = parent;
this._content = _content;
this._captions = new Object[]{_yes,_no,_cancel};
}
b4xdialog parent;
B4XViewWrapper _content;
Object[] _captions;
B4XViewWrapper _lbl = null;
B4XViewWrapper _btn = null;
int[] _results = null;
int _w = 0;
int _h = 0;
int _titleh = 0;
int _btnh = 0;
int _right = 0;
int _i = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._mtemplate = Common.Null;
_w = _content.getWidth();
_h = _content.getHeight();
_titleh = Common.DipToCurrent(40);
_btnh = Common.DipToCurrent(48);
parent._background = parent._xui.CreatePanel(ba,"");
parent._background.setColor(0x80000000);
parent._mparent.AddView(parent._background.view(),0,0,-1,-1);
parent._base = parent._xui.CreatePanel(ba,"");
parent._base.SetColorAndBorder(parent._backgroundcolor,parent._borderwidth,parent._bordercolor,parent._bordercornersradius);
parent._base.view().setClipToOutline(true);
_lbl = parent._xui.CreateLabel(ba,"");
_lbl.setText(BA.ObjectToCharSequence(parent._title));
_lbl.setTextColor(parent._titlebartextcolor);
_lbl.setColor(parent._titlebarcolor);
((TextView) _lbl.getObject()).setGravity(Gravity.CENTER);
parent._base.AddView(_lbl.view(),0,0,_w,_titleh);
_content.RemoveViewFromParent();
parent._base.AddView(_content.view(),0,_titleh,_w,_h);
// yes, no and cancel from the right; a caption "" leaves its button out
_results = new int[]{parent._xui.DialogResponse_Positive,parent._xui.DialogResponse_Negative,parent._xui.DialogResponse_Cancel};
_right = _w;
for (_i = 0; _i < 3; _i++) {
if (BA.ObjectToString(_captions[_i]).equals("")) continue;
_btn = parent._xui.CreateLabel(ba,"btn");
_btn.setText(BA.ObjectToCharSequence(_captions[_i]));
_btn.setTag(_results[_i]);
_btn.setColor(parent._buttonscolor);
((TextView) _btn.getObject()).setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled},{}},new int[]{parent._buttonstextcolordisabled,parent._buttonstextcolor}));
((TextView) _btn.getObject()).setGravity(Gravity.CENTER);
_right = _right-Common.DipToCurrent(84);
parent._base.AddView(_btn.view(),_right,_titleh+_h+Common.DipToCurrent(4),Common.DipToCurrent(80),_btnh-Common.DipToCurrent(8));
}
parent._mparent.AddView(parent._base.view(),(parent._mparent.getWidth()-_w)/2,
		parent._putattop ? Common.DipToCurrent(20) : Math.max(0,(parent._mparent.getHeight()-_titleh-_h-_btnh)/2),_w,_titleh+_h+_btnh);
Common.WaitFor("dialog_closed", ba, this, parent);
this.state = 1;
return;

case 1:
this.state = -1;
_result = (Integer) result[0];
Common.ReturnFromResumableSub(this,_result);
return;

            }
        }
    }
}
public String  _btn_click() throws Exception{
B4XViewWrapper _btn = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), BA.senderHolder.get());
_close((int) BA.ObjectToNumber(_btn.getTag()));
return "";
}
// a dialog shown over an open one first closes the open one, answering Cancel to its waiter
private void _closeifopen() throws Exception{
if (_base.IsInitialized() && _base.view().getParent() != null) _close(_xui.DialogResponse_Cancel);
}
public String  _close(int _result) throws Exception{
_base.RemoveViewFromParent();
_background.RemoveViewFromParent();
if (_mtemplate != null) Common.CallSubNew2(ba,_mtemplate,"DialogClosed",_result);
ba.raiseEvent(this,"dialog_closed",_result);
return "";
}
}
