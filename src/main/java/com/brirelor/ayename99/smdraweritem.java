package com.brirelor.ayename99;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder;

/**
 * Adds the drawer's items and section headers to the builder handed to _initialize, in the order of
 * the calls; that order is the position that the drawer's itemclick event reports.
 */
public class smdraweritem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.brirelor.ayename99.smdraweritem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 	getClass().getMethod("_class_globals", com.brirelor.ayename99.smdraweritem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public MSMaterialDrawerBuilder _builder = null;
public String  _class_globals() throws Exception{
_builder = new MSMaterialDrawerBuilder();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,MSMaterialDrawerBuilder _drawerbuilder) throws Exception{
innerInitialize(_ba);
_builder = _drawerbuilder;
return "";
}
public String  addHeader(String _text,boolean _divider,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font) throws Exception{
_builder.AddSectionHeader(_text,_divider,_font.getObjectOrNull());
return "";
}
// The selected icon is not used: the drawer keeps no selection.
public String  addItem(String _text,android.graphics.drawable.Drawable _icon,Object _selectedicon,String _badge,boolean _enabled,int _identifier,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font) throws Exception{
return addItemWithId(_text,_icon,_selectedicon,_badge,_enabled,_identifier,"",_font);
}
// The description is not shown: the drawer rows have one line.
public String  addItemWithId(String _text,android.graphics.drawable.Drawable _icon,Object _selectedicon,String _badge,boolean _enabled,int _identifier,String _description,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font) throws Exception{
_builder.AddItem(_text,_icon,_badge,_enabled,_identifier,_font.getObjectOrNull());
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
