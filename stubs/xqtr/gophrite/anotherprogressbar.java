/* Stand-in for the B4X library AnotherProgressBar: a thin indeterminate bar with a moving segment. */
package xqtr.gophrite;

import android.animation.ValueAnimator;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class anotherprogressbar extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.anotherprogressbar");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public View _segment = null;
public ValueAnimator _animator = null;
public int _emptycolor = 0;
public String  _class_globals() throws Exception{
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_emptycolor = 0xFFD0D0D0;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
return "";
}
/** The segment is a third of the bar, sliding from beyond the left edge to beyond the right one. */
public String  _designercreateview(Object _base,Object _lbl,Object _props) throws Exception{
_mbase = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
_segment = new View(ba.context());
_segment.setPivotX(0);
_segment.setScaleX(1 / 3f);
_mbase.AddView(_segment,0,0,-1,-1);
_setprogresscolor(0xFF2196F3);
_animator = ValueAnimator.ofFloat(0, 1);
_animator.setDuration(1200);
_animator.setRepeatCount(ValueAnimator.INFINITE);
_animator.addUpdateListener(a -> {
	int _w = _mbase.view().getWidth();
	_segment.setTranslationX((a.getAnimatedFraction() * 4 / 3f - 1 / 3f) * _w);
});
_setvisible(_mbase.getVisible());
return "";
}
public String  _setprogresscolor(int _color) throws Exception{
_segment.setBackgroundColor(_color);
return "";
}
public String  _setvisible(boolean _visible) throws Exception{
_mbase.setColor(_emptycolor);
_mbase.setVisible(_visible);
if (_visible)
	_animator.start();
else
	_animator.cancel();
return "";
}
}
