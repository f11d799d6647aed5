package xqtr.gophrite;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class starter {
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Copies the default files that the pages read before anything writes them from the assets into
 * the internal folder, when they are missing.
 */
public static String  _copydefaultfiles(BA ba) throws Exception{
final String[] group1 = new String[]{"book.csv","themes.csv","gophrite-orange.css"};
for (String _f : group1) {
if (Common.Not(File.Exists(File.getDirInternal(),_f))) { 
File.Copy(File.getDirAssets(),_f,File.getDirInternal(),_f);};
}
return "";
}
}
