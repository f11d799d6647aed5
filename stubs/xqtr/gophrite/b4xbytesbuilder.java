/* Stand-in for the B4X library class B4XBytesBuilder: a growing byte buffer. */
package xqtr.gophrite;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xbytesbuilder extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.gophrite.b4xbytesbuilder");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public byte[] _mbuffer = null;
public int _mlength = 0;
public String  _class_globals() throws Exception{
_mbuffer = new byte[0];
_mlength = 0;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_mbuffer = new byte[1024];
return "";
}
public b4xbytesbuilder  _append(byte[] _data) throws Exception{
if (_mlength+_data.length > _mbuffer.length) { 
_mbuffer = java.util.Arrays.copyOf(_mbuffer,Math.max(_mbuffer.length*2,_mlength+_data.length));};
System.arraycopy(_data,0,_mbuffer,_mlength,_data.length);
_mlength = _mlength+_data.length;
return this;
}
public String  _clear() throws Exception{
_mlength = 0;
return "";
}
public int  _getlength() throws Exception{
return _mlength;
}
public byte[]  _toarray() throws Exception{
return java.util.Arrays.copyOf(_mbuffer,_mlength);
}
}
