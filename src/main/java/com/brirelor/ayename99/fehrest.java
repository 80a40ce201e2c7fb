/*
 * Holds the topics of the technical section as two parallel arrays: _process_globals leaves them
 * empty, and _load_topics fills them from the assets file and returns their count.
 */
package com.brirelor.ayename99;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class fehrest {
private static fehrest mostCurrent = new fehrest();
public static String[] _titles = null;
public static String[] _texts = null;
public anywheresoftware.b4a.keywords.Common __c = null;

public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
_titles = new String[0];
_texts = new String[0];
return "";
}
// Reads the topics of the technical part: one "title|text" line each in fani.txt.
public static int  _load_topics(BA ba) throws Exception{
String[] _lines = null;
_lines = Common.File.ReadString(Common.File.getDirAssets(),"fani.txt").trim().split("\n");
_titles = new String[_lines.length];
_texts = new String[_lines.length];
for (int _i = 0; _i < _lines.length; _i++) {
// Each line must contain a '|'; the text is the part between the first and second bar, so for
// "a|b|c" it is b.
_titles[_i] = _lines[_i].split("\\|")[0].trim();
_texts[_i] = _lines[_i].split("\\|")[1].trim();
}
return _lines.length;
}
}
