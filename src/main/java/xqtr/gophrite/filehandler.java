/*
 * Runs the system document picker to save or load a file and reports the outcome asynchronously.
 * _saveas and _load each build a picker intent with _pickerintent, start it through the main
 * page's _startactivityforresult, then suspend until an ion_event brings back the result code and
 * intent. On save the chosen content URI is opened for writing and the source stream is copied
 * into it; on load only the URI is recorded in a _loadresult. Both resumable subs are two-step
 * state machines: state 0 launches the picker, and state 1 handles the result and completes.
 */
package xqtr.gophrite;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class filehandler extends B4AClass.ImplB4AClass {
	/**
	 * Shared by all instances: only the first instance to initialize loads the sub table by
	 * reflection, and later instances reuse it.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		// A second _initialize on the same object keeps its existing BA, but class_globals is
		// still raised on every call.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.filehandler");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * A picked file: Dir is "ContentDir" and FileName the content URI, as File.OpenInput takes them.
	 */
	public static class _loadresult {
		public boolean IsInitialized;
		public boolean Success;
		public String Dir;
		public String FileName;

		public void Initialize() {
			// Every field is reset, so a new result starts as a failure with an empty Dir and
			// FileName.
			IsInitialized = true;
			Success = false;
			Dir = "";
			FileName = "";
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Builds the picker intent of a CREATE_DOCUMENT or GET_CONTENT request.
 */
public IntentWrapper  _pickerintent(String _action,String _mime,String _title) throws Exception{
IntentWrapper _i = null;
_i = new IntentWrapper();
_i.Initialize(_action,"");
((Intent) _i.getObject()).addCategory("android.intent.category.OPENABLE");
_i.SetType(_mime);
// For CREATE_DOCUMENT the system offers this title as the suggested file name.
_i.PutExtra("android.intent.extra.TITLE",(Object)(_title));
return _i;
}
/**
 * Asks the user where to save and copies the stream there. Completes with True on success, or
 * False when the picker is cancelled.
 */
public Common.ResumableSubWrapper  _saveas(File.InputStreamWrapper _source,String _mimetype,String _title) throws Exception{
ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(this,_source,_mimetype,_title);
// The first step runs at once, so the picker is already started when the wrapper is returned for
// the caller to Wait For.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveAs extends BA.ResumableSub {
public ResumableSub_SaveAs(filehandler parent,File.InputStreamWrapper _source,String _mimetype,String _title) {
this.parent = parent;
this._source = _source;
this._mimetype = _mimetype;
this._title = _title;
}
filehandler parent;
File.InputStreamWrapper _source;
String _mimetype;
String _title;
Object[] _args = null;
java.io.OutputStream _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // -1 means finished; each case sets it before doing any work.
            case -1:
return;

case 0:
this.state = -1;
b4xpages._mainpage(ba)._startactivityforresult(parent._pickerintent("android.intent.action.CREATE_DOCUMENT",_mimetype,_title));
// WaitFor registers this sub for the next ion_event; the return then suspends it until that event
// calls resume with state 1 and the event's arguments.
Common.WaitFor("ion_event", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
// result is (MethodName, Args) with Args = (ResultCode, Intent)
_args = (Object[]) result[1];
// Saving needs both RESULT_OK and a non-null intent; a cancelled picker gives RESULT_CANCELED and
// completes with False below.
if ((Integer) _args[0]==Activity.RESULT_OK && _args[1]!= null) { 
_out = ba.context().getContentResolver().openOutputStream(((Intent) _args[1]).getData());
File.Copy2(_source.getObject(),_out);
Common.ReturnFromResumableSub(this,(Object)(Common.True));
return;
 };
// On the cancel path the unread source stream is closed before completing.
_source.getObject().close();
Common.ReturnFromResumableSub(this,(Object)(Common.False));
return;
            }
        }
    }
}
/**
 * Lets the user pick a file. Completes with a _loadresult whose FileName is the content URI.
 */
public Common.ResumableSubWrapper  _load(String _mimetype,String _title) throws Exception{
ResumableSub_Load rsub = new ResumableSub_Load(this,_mimetype,_title);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Load extends BA.ResumableSub {
public ResumableSub_Load(filehandler parent,String _mimetype,String _title) {
this.parent = parent;
this._mimetype = _mimetype;
this._title = _title;
}
filehandler parent;
String _mimetype;
String _title;
Object[] _args = null;
_loadresult _res = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
b4xpages._mainpage(ba)._startactivityforresult(parent._pickerintent("android.intent.action.GET_CONTENT",_mimetype,_title));
Common.WaitFor("ion_event", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_args = (Object[]) result[1];
_res = new _loadresult();
_res.Initialize();
// Loading also needs the intent's data URI, because the result records it; if any of the three
// checks fails, the reset failure result is returned.
if ((Integer) _args[0]==Activity.RESULT_OK && _args[1]!= null && ((Intent) _args[1]).getData()!= null) { 
_res.Success = Common.True;
_res.Dir = "ContentDir";
_res.FileName = ((Intent) _args[1]).getData().toString();
 };
// Success stays False on every failure path, so callers can test it before using Dir and FileName.
Common.ReturnFromResumableSub(this,(Object)(_res));
return;
            }
        }
    }
}
}
