/*
 * Stand-in for the B4A runtime's cross-platform view wrapper (no registry serves it). Views are
 * placed absolutely: left/top are the FrameLayout margins, width/height the layout size.
 */
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Field;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public View view() {
		return (View) getObject();
	}

	private FrameLayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = view().getLayoutParams();
		if (lp instanceof FrameLayout.LayoutParams)
			return (FrameLayout.LayoutParams) lp;
		FrameLayout.LayoutParams f = lp == null ? new FrameLayout.LayoutParams(-1, -1) : new FrameLayout.LayoutParams(lp);
		f.gravity = Gravity.TOP | Gravity.START;
		view().setLayoutParams(f);
		return f;
	}

	public int getLeft() {
		return params().leftMargin;
	}

	public int getTop() {
		return params().topMargin;
	}

	/** The set width, or the measured one for a view that fills its parent. */
	public int getWidth() {
		int w = params().width;
		return w >= 0 ? w : view().getWidth();
	}

	public int getHeight() {
		int h = params().height;
		return h >= 0 ? h : view().getHeight();
	}

	public void setTop(int top) {
		SetLayoutAnimated(0, getLeft(), top, params().width, params().height);
	}

	public void setHeight(int height) {
		SetLayoutAnimated(0, getLeft(), getTop(), params().width, height);
	}

	/** Places the view at once; B4X animates this, which no job here depends on. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		FrameLayout.LayoutParams lp = params();
		lp.leftMargin = left;
		lp.topMargin = top;
		lp.width = width;
		lp.height = height;
		lp.gravity = Gravity.TOP | Gravity.START;
		view().setLayoutParams(lp);
	}

	public boolean getVisible() {
		return view().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		view().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void SetVisibleAnimated(int duration, boolean visible) {
		View v = view();
		v.setAlpha(visible ? 0f : 1f);
		setVisible(true);
		v.animate().alpha(visible ? 1f : 0f).setDuration(duration).withEndAction(() -> setVisible(visible));
	}

	public Object getTag() {
		return view().getTag();
	}

	public void setTag(Object tag) {
		view().setTag(tag);
	}

	public void setColor(int color) {
		view().setBackgroundColor(color);
	}

	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setStroke(borderWidth, borderColor);
		d.setCornerRadius(cornerRadius);
		view().setBackground(d);
	}

	private TextView textView() {
		return (TextView) getObject();
	}

	public String getText() {
		return textView().getText().toString();
	}

	public void setText(CharSequence text) {
		textView().setText(text);
	}

	public void setTextColor(int color) {
		textView().setTextColor(color);
	}

	public float getTextSize() {
		TextView t = textView();
		return t.getTextSize() / t.getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTextSize(float size) {
		textView().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void SetTextSizeAnimated(int duration, float size) {
		ValueAnimator a = ValueAnimator.ofFloat(getTextSize(), size);
		a.setDuration(duration);
		a.addUpdateListener(v -> setTextSize((Float) v.getAnimatedValue()));
		a.start();
	}

	public void RequestFocus() {
		view().requestFocus();
	}

	private ViewGroup group() {
		return (ViewGroup) getObject();
	}

	public void AddView(View child, int left, int top, int width, int height) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
		lp.leftMargin = left;
		lp.topMargin = top;
		lp.gravity = Gravity.TOP | Gravity.START;
		group().addView(child, lp);
	}

	public int getNumberOfViews() {
		return group().getChildCount();
	}

	public B4XViewWrapper GetView(int index) {
		return ConvertToWrapper(new B4XViewWrapper(), group().getChildAt(index));
	}

	public void RemoveViewFromParent() {
		ViewGroup parent = (ViewGroup) view().getParent();
		if (parent != null)
			parent.removeView(view());
	}

	/**
	 * Inflates res/layout/NAME.xml into this panel, then binds each view that has an id to the field
	 * _ID of ba's target: custom views (classes with _designercreateview) build themselves on the
	 * placeholder view; wrappers get the view, and its events go to ba's subs ID_EVENT.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		ViewGroup panel = group();
		// Unlike B4A, which loads a designer .bal file from the app's assets, this stub looks up
		// an Android XML layout resource by the lowercased name and inflates it.
		int id = panel.getResources().getIdentifier(layoutFile.toLowerCase(), "layout", panel.getContext().getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + layoutFile);
		int first = panel.getChildCount();
		LayoutInflater.from(panel.getContext()).inflate(id, panel, true);
		for (int i = first; i < panel.getChildCount(); i++)
			bindAll(panel.getChildAt(i), ba);
	}

	private static void bindAll(View v, BA ba) throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase();
			Field f;
			try {
				f = ba.target.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
				f = null;
			}
			if (f != null) {
				Object value = f.get(ba.target);
				if (value == null) {
					value = f.getType().getDeclaredConstructor().newInstance();
					f.set(ba.target, value);
				}
				if (value instanceof ViewWrapperEvents) {
					((AbsObjectWrapper<Object>) (AbsObjectWrapper<?>) value).setObject(v);
					((ViewWrapperEvents) value).innerInitialize(ba, name);
				} else if (value instanceof AbsObjectWrapper) {
					ConvertToWrapper((AbsObjectWrapper<?>) value, v);
					ViewWrapperEvents.clickEvents(v, ba, name);
				} else {
					value.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(value, ba, ba.target, name);
					value.getClass().getMethod("_designercreateview", Object.class, Object.class, Object.class).invoke(value, v, null, null);
					return;
				}
			}
		}
		if (v instanceof ViewGroup && !(v instanceof android.webkit.WebView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bindAll(((ViewGroup) v).getChildAt(i), ba);
	}

	/** Wrappers that hook their view's events themselves (WebView, EditText, ...). */
	public interface ViewWrapperEvents {
		void innerInitialize(BA ba, String eventName);

		/** Click and LongClick raise NAME_click / NAME_longclick when ba has those subs. */
		static void clickEvents(View v, BA ba, String name) {
			if (ba.subExists(name + "_click"))
				v.setOnClickListener(x -> ba.raiseEvent(x, name + "_click"));
			if (ba.subExists(name + "_longclick"))
				v.setOnLongClickListener(x -> {
					ba.raiseEvent(x, name + "_longclick");
					return true;
				});
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	public static class XUI {
		public final int DialogResponse_Positive = -1;
		public final int DialogResponse_Cancel = -3;
		public final int DialogResponse_Negative = -2;

		public static B4XBitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
			try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
				Bitmap b = BitmapFactory.decodeStream(in);
				if (b == null)
					throw new RuntimeException("Not an image: " + fileName);
				return ConvertToWrapper(new B4XBitmapWrapper(), b);
			}
		}

		/** Only desktop platforms keep their data apart; on Android this is the internal folder. */
		public static void SetDataFolder(String appName) {
		}

		public static String getDefaultFolder() {
			return File.getDirInternal();
		}

		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			FrameLayout p = new FrameLayout(ba.context());
			p.setClickable(true);
			B4XViewWrapper w = ConvertToWrapper(new B4XViewWrapper(), p);
			ViewWrapperEvents.clickEvents(p, ba, eventName);
			return w;
		}

		public B4XViewWrapper CreateLabel(BA ba, String eventName) {
			TextView t = new TextView(ba.context());
			ViewWrapperEvents.clickEvents(t, ba, eventName);
			return ConvertToWrapper(new B4XViewWrapper(), t);
		}
	}
}
