/* Stand-in for the B4A runtime's Spinner wrapper: the Spinner's background, text and drop-down colours. */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SpinnerWrapper extends AbsObjectWrapper<Spinner> {
	private static class Adapter extends ArrayAdapter<Object> {
		Integer textColor, dropdownTextColor;

		Adapter(Context c) {
			super(c, android.R.layout.simple_spinner_item);
			setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return color(super.getView(position, convertView, parent), textColor);
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return color(super.getDropDownView(position, convertView, parent), dropdownTextColor);
		}

		private static View color(View v, Integer color) {
			if (color != null)
				((TextView) v).setTextColor(color);
			return v;
		}
	}

	/** The spinner's own adapter, installed on first use. */
	private Adapter adapter() {
		if (!(getObject().getAdapter() instanceof Adapter))
			getObject().setAdapter(new Adapter(getObject().getContext()));
		return (Adapter) getObject().getAdapter();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setTextColor(int color) {
		adapter().textColor = color;
		adapter().notifyDataSetChanged();
	}

	public void setDropdownTextColor(int color) {
		adapter().dropdownTextColor = color;
		adapter().notifyDataSetChanged();
	}

	public void setDropdownBackgroundColor(int color) {
		getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
	}
}
