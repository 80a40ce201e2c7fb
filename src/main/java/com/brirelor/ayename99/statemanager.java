package com.brirelor.ayename99;

// Code module kept for the activities' state; this version stores none.
public class statemanager {
public static String  _process_globals() throws Exception{
return "";
}
}
