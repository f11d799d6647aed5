/* Stand-in for the B4A runtime's CSBuilder: builds styled text with a stack of open spans. */
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;

import java.util.ArrayDeque;

public class CSBuilder {
	private SpannableStringBuilder sb;
	private final ArrayDeque<Object[]> open = new ArrayDeque<>();

	/** Typeface and baseline shift (pixels, positive = down) as one span. */
	private static class FontSpan extends MetricAffectingSpan {
		final Typeface typeface;
		final int shift;

		FontSpan(Typeface typeface, int shift) {
			this.typeface = typeface;
			this.shift = shift;
		}

		@Override
		public void updateMeasureState(TextPaint tp) {
			if (typeface != null)
				tp.setTypeface(typeface);
			tp.baselineShift += shift;
		}

		@Override
		public void updateDrawState(TextPaint tp) {
			updateMeasureState(tp);
		}
	}

	public CSBuilder Initialize() {
		sb = new SpannableStringBuilder();
		open.clear();
		return this;
	}

	private CSBuilder push(Object span) {
		open.push(new Object[] { span, sb.length() });
		return this;
	}

	public CSBuilder Color(int color) {
		return push(new ForegroundColorSpan(color));
	}

	public CSBuilder Size(int size) {
		return push(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Bold() {
		return push(new StyleSpan(Typeface.BOLD));
	}

	public CSBuilder Typeface(Typeface typeface) {
		return push(new FontSpan(typeface, 0));
	}

	public CSBuilder VerticalAlign(int shift) {
		return push(new FontSpan(null, shift));
	}

	public CSBuilder Append(CharSequence text) {
		sb.append(text);
		return this;
	}

	/** Closes every open span at the current end of the text. */
	public CSBuilder PopAll() {
		while (!open.isEmpty()) {
			Object[] s = open.pop();
			sb.setSpan(s[0], (Integer) s[1], sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return this;
	}

	public CharSequence getObject() {
		return sb;
	}
}
