package xqtr.gophrite;

import android.content.Intent;

import androidx.core.content.FileProvider;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class fileprovider extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.fileprovider");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public String _sharedfolder = "";
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
/**
 * The shared folder is the one that res/xml/provider_paths.xml exposes as "shared".
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_sharedfolder = File.getDirInternal()+"/shared";
new java.io.File(_sharedfolder).mkdirs();
return "";
}
/**
 * Sets a content URI of the shared file as the intent's data and lets the receiver read it.
 */
public String  _setfileuriasintentdata(IntentWrapper _intent,String _filename) throws Exception{
Intent _i = (Intent) _intent.getObject();
_i.setData(FileProvider.getUriForFile(ba.context(),"xqtr.gophrite.provider",new java.io.File(_sharedfolder,_filename)));
_i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
}
