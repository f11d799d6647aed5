/* Stand-in for the B4A runtime's AutoCompleteEditText wrapper (also wraps plain EditTexts for theming). */
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class AutoCompleteEditTextWrapper extends AbsObjectWrapper<EditText> {
	/** The suggestions offered from the first typed character. */
	public void SetItems(BA ba, List items) {
		AutoCompleteTextView t = (AutoCompleteTextView) getObject();
		t.setAdapter(new ArrayAdapter<>(t.getContext(), android.R.layout.simple_dropdown_item_1line, items.getObject()));
		t.setThreshold(1);
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public void setSingleLine(boolean single) {
		getObject().setSingleLine(single);
	}
}
