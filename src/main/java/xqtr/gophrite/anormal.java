package xqtr.gophrite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.BA;

/**
 * The launcher Activity. It hosts the pages through the b4xpagesmanager and hands it the options
 * menu, the back key, the action bar home button and the activity results.
 */
public class anormal extends Activity {
	public static anormal mostCurrent;
	public static BA processBA;
	public static boolean _actionbarhomeclicked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		BA.activity = this;
		BA.applicationContext = getApplicationContext();
		processBA = new BA(null, this, null, "xqtr.gophrite.anormal");
		try {
			starter._copydefaultfiles(processBA);
			b4xpages._mmanager = new b4xpagesmanager();
			b4xpages._mmanager._initialize(processBA);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		return onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		try {
			return b4xpages._mmanager._buildmenu(menu);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != android.R.id.home) {
			try {
				return b4xpages._mmanager._menuclick(item.getItemId());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		// The top page's close request sees that the home button asked it.
		_actionbarhomeclicked = true;
		try {
			b4xpages._mmanager._closerequest();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			_actionbarhomeclicked = false;
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		try {
			b4xpages._mmanager._closerequest();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		BA.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(android.content.res.Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The pages get B4XPage_Resize from the container's next layout.
		getWindow().getDecorView().requestLayout();
	}

	/** Used by various._sharemessage: a text share intent, for one app or through a chooser. */
	public Intent intnt(String text, String pkg) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, text);
		if (pkg.equals("choose"))
			return Intent.createChooser(i, "Share");
		if (pkg.length() > 0)
			i.setPackage(pkg);
		return i;
	}
}
