/*
 * Runs every httpjob through one OkHttp client. _submitjob numbers the job, keeps it in
 * _taskidtojob and executes its request. The client answers through hc_ResponseSuccess or
 * hc_ResponseError. A successful body streams into a cache file named after the task id and ends
 * in response_StreamFinish. _completejob then removes the job from the map, records the outcome
 * and calls the job's _complete. All state is static, so every job shares the counter, the map and
 * the temp folder.
 */
package belritor.xpstopdf.xpstoword.converter;

import anywheresoftware.b4a.BA;

public class httputils2service {
private static httputils2service mostCurrent = new httputils2service();
		public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
/**
 * Made on the first job, so that the OkHttp client's events reach this module's subs.
 */
public static BA processBA;
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
public static anywheresoftware.b4a.objects.collections.Map _taskidtojob = null;
public static String _tempfolder = "";
public static int _taskcounter = 0;
/**
 * Run once per process from main.initializeProcessGlobals. It creates the client and the map;
 * _initialize initializes them later.
 */
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_taskidtojob = new anywheresoftware.b4a.objects.collections.Map();
_tempfolder = "";
_taskcounter = 0;
return "";
}
public static String  _initialize() throws Exception{
processBA = new BA(BA.applicationContext, null, null, "belritor.xpstopdf.xpstoword.converter", "belritor.xpstopdf.xpstoword.converter.httputils2service");
processBA.loadHtSubs(httputils2service.class);
_tempfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
_hc.Initialize("hc");
_taskidtojob.Initialize();
return "";
}
public static String  _submitjob(httpjob _job) throws Exception{
// Lazy start on the first job; later jobs reuse the same BA, client and map.
if (processBA == null) {
_initialize();}
// Ids start at 1 and only grow within the process, so no two live jobs share a key. For example,
// the third job submitted gets id 3.
_taskcounter = (int) (_taskcounter+1);
_taskidtojob.Put((Object)(_taskcounter),(Object)(_job));
_job._taskid = _taskcounter;
_hc.Execute(processBA,_job._getrequest(),_taskcounter);
return "";
}
/**
 * The body goes to a file named after the task; a job with a counting stream counts its bytes as they arrive.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
httpjob _job = (httpjob)(_taskidtojob.Get((Object)(_taskid)));
// The False argument is the append flag, so the cache file for this id starts empty.
java.io.OutputStream _out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_tempfolder,BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.False).getObject();
// Only jobs that set _cout, as hu2s does, get the counting wrapper and a _total.
if (_job._cout != null) {
_job._total = _response.getContentLength();
_job._cout.Initialize(_out);
_out = _job._cout.getObject();
};
// Events for this stream use the prefix "response", so its end arrives in _response_streamfinish
// with the same task id.
_response.GetAsynchronously(processBA,"response",_out,anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
if (_success) {
_completejob(_taskid,anywheresoftware.b4a.keywords.Common.True,"");
 }else {
_completejob(_taskid,anywheresoftware.b4a.keywords.Common.False,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
// The error body is preferred over the reason. For example, an empty body with reason "Not Found"
// stores "Not Found".
_response.Release();
if (_response.getErrorResponse().length()>0) {
_completejob(_taskid,anywheresoftware.b4a.keywords.Common.False,_response.getErrorResponse());
 }else {
_completejob(_taskid,anywheresoftware.b4a.keywords.Common.False,_reason);
 };
return "";
}
public static String  _completejob(int _taskid,boolean _success,String _errormessage) throws Exception{
httpjob _job = (httpjob)(_taskidtojob.Get((Object)(_taskid)));
// Removed before _complete, so the map holds only jobs still running.
_taskidtojob.Remove((Object)(_taskid));
// The outcome is set before _complete, so JobDone handlers read the final values.
_job._success = _success;
_job._errormessage = _errormessage;
_job._complete(_taskid);
return "";
}
}
