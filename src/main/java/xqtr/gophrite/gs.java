/*
 * Renders one icon-font character, centred, into a square bitmap that can be used as an image.
 */
package xqtr.gophrite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class gs {
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Draws one icon-font glyph, centred, in a square bitmap of _fontsize dip; e.g. for menu icons.
 */
public static CanvasWrapper.BitmapWrapper  _fafonttobitmap(BA ba,String _text,boolean _ismaterialicons,float _fontsize,int _color) throws Exception{
// The font size is in dip and becomes the side length in pixels; for example, 24 at a density of 2
// gives a 48 by 48 bitmap.
int _size = Common.DipToCurrent((int) (_fontsize));
Bitmap _bmp = Bitmap.createBitmap(_size,_size,Bitmap.Config.ARGB_8888);
Paint _p = new Paint(Paint.ANTI_ALIAS_FLAG);
_p.setTypeface(_ismaterialicons ? TypefaceWrapper.getMATERIALICONS() : TypefaceWrapper.getFONTAWESOME());
_p.setColor(_color);
_p.setTextSize(_size);
_p.setTextAlign(Paint.Align.CENTER);
Rect _r = new Rect();
_p.getTextBounds(_text,(int) (0),_text.length(),_r);
// CENTER alignment handles the horizontal centring; the baseline goes below the middle by the
// glyph's vertical centre offset, which is negative above the baseline, so the glyph's bounds
// centre on the bitmap.
new Canvas(_bmp).drawText(_text,_size/2f,_size/2f-_r.exactCenterY(),_p);
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),_bmp);
}
}
