/*
 * Describes one HTTP request and its result. A caller initializes the job with a name and a target
 * module, then fills _req through Download, PostString or PostMultipart, and the request goes to
 * httputils2service after the current sub ends. That service sets _taskid, writes the answer to a
 * cache file named after the id, fills _success and _errormessage, and calls _complete, which
 * raises JobDone on the target. GetString reads that file and Release deletes it, so a handler
 * must read the body before releasing.
 */
package belritor.xpstopdf.xpstoword.converter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built once per instance; later calls only rerun class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belritor.xpstopdf.xpstoword.converter.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Resets every field, including a fresh _req, so _initialize must set _jobname and _target
        // after this call.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public int _taskid = 0;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
public Object _tag = null;
/**
 * Filled by httputils2service only when _cout is non-null; it then counts the downloaded bytes
 * against _total.
 */
public anywheresoftware.b4a.randomaccessfile.CountingStreams.CountingOutput _cout = null;
public long _total = 0L;
/**
 * Must match the boundary in the Content-Type header. Each part starts with "--" plus this text,
 * and the body ends with "--", this text and "--".
 */
public static final String _boundary = "---------------------------1461124740692";
public static final String _eol = "\r\n";
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_taskid = 0;
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_tag = null;
_cout = null;
_total = 0L;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
_sendrequest();
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
_req.InitializePost2(_link,_text.getBytes("UTF8"));
_sendrequest();
return "";
}
/**
 * Form fields, then each file as a part of its own, in one multipart/form-data body.
 */
public String  _postmultipart(String _link,anywheresoftware.b4a.objects.collections.Map _namevalues,anywheresoftware.b4a.objects.collections.List _files) throws Exception{
java.io.ByteArrayOutputStream _stream = new java.io.ByteArrayOutputStream();
_stream.write(_fieldparts(_namevalues).getBytes("UTF8"));
// An uninitialized list, such as a wrapped Null, sends only the form fields and the closing line.
if (_files.IsInitialized()) {
for (int _i = 0; _i < _files.getSize(); _i++) {
_multipartfiledata _fd = (_multipartfiledata) _files.Get(_i);
_stream.write(_fileheader(_fd).getBytes("UTF8"));
// Each file is copied whole into the in-memory stream, so the body grows by the size of every
// file.
anywheresoftware.b4a.keywords.Common.File.Copy2(anywheresoftware.b4a.keywords.Common.File.OpenInput(_fd.Dir,_fd.FileName).getObject(),_stream);
// CRLF ends the file's bytes before the next boundary line.
_stream.write(_eol.getBytes("UTF8"));
 }
};
// The closing delimiter "--<boundary>--" plus CRLF ends the body.
_stream.write(("--"+_boundary+"--"+_eol).getBytes("UTF8"));
_req.InitializePost2(_link,_stream.toByteArray());
_req.SetContentType("multipart/form-data; boundary="+_boundary);
_sendrequest();
return "";
}
public String  _fieldparts(anywheresoftware.b4a.objects.collections.Map _namevalues) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
// Fields follow the map's order. A map {a=1} yields "--<boundary>", then "Content-Disposition:
// form-data; name="a"", a blank line and "1", each line ending in CRLF.
for (int _i = 0; _i < _namevalues.getSize(); _i++) {
_sb.Append("--"+_boundary+_eol+"Content-Disposition: form-data; name="+anywheresoftware.b4a.keywords.Common.QUOTE+BA.ObjectToString(_namevalues.GetKeyAt(_i))+anywheresoftware.b4a.keywords.Common.QUOTE+_eol+_eol+BA.ObjectToString(_namevalues.GetValueAt(_i))+_eol);
 }
return _sb.ToString();
}
public String  _fileheader(_multipartfiledata _fd) throws Exception{
// An empty ContentType falls back to application/octet-stream. The header ends with a blank line,
// so the file bytes follow it directly.
return "--"+_boundary+_eol+"Content-Disposition: form-data; name="+anywheresoftware.b4a.keywords.Common.QUOTE+_fd.KeyName+anywheresoftware.b4a.keywords.Common.QUOTE+"; filename="+anywheresoftware.b4a.keywords.Common.QUOTE+_fd.FileName+anywheresoftware.b4a.keywords.Common.QUOTE+_eol+"Content-Type: "+(_fd.ContentType.equals("") ? "application/octet-stream" : _fd.ContentType)+_eol+_eol;
}
/**
 * Sent after the current sub, so headers and the timeout set after Download or Post still apply.
 */
public String  _sendrequest() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"SubmitJob");
return "";
}
public String  _submitjob() throws Exception{
// The subclasses override this to pass through their own module before httputils2service.
httputils2service._submitjob(this);
return "";
}
public String  _complete(int _id) throws Exception{
// The id is stored before JobDone is raised, so GetString and Release find the cache file named
// after it.
_taskid = _id;
// Raised after the current event, with this job as the argument; WaitFor calls on "jobdone" pick
// it up by this job as sender.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
/**
 * The body of the answer; "" when there is none, as after a failed request.
 */
public String  _getstring() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(httputils2service._tempfolder,BA.NumberToString(_taskid))==anywheresoftware.b4a.keywords.Common.False) {
return "";}
// Reading the body does not delete it; Release does.
return anywheresoftware.b4a.keywords.Common.File.ReadString(httputils2service._tempfolder,BA.NumberToString(_taskid));
}
public String  _release() throws Exception{
// Deletes the cache file; GetString returns "" after this.
anywheresoftware.b4a.keywords.Common.File.Delete(httputils2service._tempfolder,BA.NumberToString(_taskid));
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public static class _multipartfiledata{
public boolean IsInitialized;
public String Dir;
public String FileName;
public String KeyName;
public String ContentType;
/**
 * Every string starts empty, so ContentType defaults to application/octet-stream in _fileheader.
 */
public void Initialize() {
IsInitialized = true;
Dir = "";
FileName = "";
KeyName = "";
ContentType = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
