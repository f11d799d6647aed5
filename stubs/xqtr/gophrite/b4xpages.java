/* Stand-in for the B4XPages library's code module: static access to the pages manager. */
package xqtr.gophrite;

import anywheresoftware.b4a.BA;

public class b4xpages {
public static b4xpagesmanager _mmanager = null;
public static b4xmainpage  _mainpage(BA ba) {
return _mmanager._mainpage;
}
public static b4xpagesmanager  _getmanager(BA ba) {
return _mmanager;
}
public static String  _addpage(BA ba,String _id,Object _page) throws Exception{
return _mmanager._addpage(_id,_page);
}
public static String  _showpage(BA ba,String _id) throws Exception{
return _mmanager._showpage(_id);
}
public static String  _closepage(BA ba,Object _page) throws Exception{
return _mmanager._closepage(_page);
}
public static String  _settitle(BA ba,Object _page,String _title) throws Exception{
return _mmanager._settitle(_page,_title);
}
public static b4xpagesmanager._b4amenuitem  _addmenuitem(BA ba,Object _page,Object _title) throws Exception{
return _mmanager._addmenuitem(_page,_title);
}
}
