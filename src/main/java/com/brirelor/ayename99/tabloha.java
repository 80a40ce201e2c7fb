/*
 * Loads the bundled sign list into two parallel static arrays, where _pics[i] and _names[i] come
 * from the same line; _process_globals empties both, and _load_signs refills them and returns the
 * count.
 */
package com.brirelor.ayename99;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class tabloha {
private static tabloha mostCurrent = new tabloha();
public static String[] _pics = null;
public static String[] _names = null;
public anywheresoftware.b4a.keywords.Common __c = null;

public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
_pics = new String[0];
_names = new String[0];
return "";
}
// Reads the signs that ship with the app: one "picture|name" line each in tabloha.txt.
public static int  _load_signs(BA ba) throws Exception{
String[] _lines = null;
_lines = Common.File.ReadString(Common.File.getDirAssets(),"tabloha.txt").trim().split("\n");
_pics = new String[_lines.length];
_names = new String[_lines.length];
for (int _i = 0; _i < _lines.length; _i++) {
// Both fields are trimmed, so a trailing carriage return and spaces around the bar are dropped; a
// line with no bar throws on index 1.
_pics[_i] = _lines[_i].split("\\|")[0].trim();
_names[_i] = _lines[_i].split("\\|")[1].trim();
}
return _lines.length;
}
}
