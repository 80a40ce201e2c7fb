package com.brirelor.ayename99;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One HTTP request. httputils2service performs it in the background; when it is done the job
 * raises JobDone(job) on its target module.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.brirelor.ayename99.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _success = false;
public Object _target = null;
public int _taskid = 0;
public String _link = "";
public Object _tag = null;
public String  _class_globals() throws Exception{
_success = false;
_target = null;
_taskid = 0;
_link = "";
_tag = null;
return "";
}
// The name is the job's tag; JobDone is raised on the target module.
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_tag = _name;
_target = _targetmodule;
return "";
}
// Sends a GET request for the url.
public String  _download(String _url) throws Exception{
_link = _url;
httputils2service._submitjob(this);
return "";
}
// Called by httputils2service on the main thread once the request has ended.
public String  _complete(int _id) throws Exception{
_taskid = _id;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
public String  _getstring() throws Exception{
return anywheresoftware.b4a.keywords.Common.File.ReadString(httputils2service._tempfolder,BA.NumberToString(_taskid));
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
return anywheresoftware.b4a.keywords.Common.LoadBitmap(httputils2service._tempfolder,BA.NumberToString(_taskid));
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
return anywheresoftware.b4a.keywords.Common.File.OpenInput(httputils2service._tempfolder,BA.NumberToString(_taskid));
}
// Deletes the downloaded response.
public String  _release() throws Exception{
anywheresoftware.b4a.keywords.Common.File.Delete(httputils2service._tempfolder,BA.NumberToString(_taskid));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
