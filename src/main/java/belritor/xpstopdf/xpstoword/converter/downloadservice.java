/*
 * Starts an hj job for each requested url inside an Android service and reports on it to a
 * caller's subs. _startdownload keys each job by its url in _jobs, ignores a url already present,
 * calls the job's _download and switches on a one-second timer. _timer1_tick sends _Progress for
 * jobs whose output has started, and _jobdone drops a job, stops the timer when none remain and
 * queues _Complete. The lifecycle methods share one static process BA, built on the first create,
 * and raise service_create, service_start and service_destroy in it. _process_globals must have
 * run before service_create, or _jobs and _timer1 are still null.
 */
package belritor.xpstopdf.xpstoword.converter;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class downloadservice extends Service {
    /**
     * Set on create and cleared on destroy.
     */
    static downloadservice mostCurrent;
	/**
	 * Shared by all instances of the service; only the first create in the process builds it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return downloadservice.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // On the first create only, this builds the BA, runs main's initializeProcessGlobals,
        // found by reflection, and loads the sub table; any failure there becomes a
        // RuntimeException.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "belritor.xpstopdf.xpstoword.converter", "belritor.xpstopdf.xpstoword.converter.downloadservice");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class<?> appClass = Class.forName(BA.applicationContext.getPackageName() + ".main");
                appClass.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
          processBA.raiseEvent2(null, true, "CREATE", true, "belritor.xpstopdf.xpstoword.converter.downloadservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
		    processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (downloadservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The old entry point forwards with flags and startId of 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper does not take the start, it is queued with addWaitForLayout, and that
    	// runnable raises service_create itself before handleStart.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
        		public void run() {
		            processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (downloadservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Not sticky: the service is not restarted with a null intent if its process is killed.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (downloadservice) Start **");
    	// service_start is optional; the IntentWrapper is built and passed only if that sub takes
    	// a parameter.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        // service_destroy is raised before service and mostCurrent are cleared, so the sub can
        // still reach them.
        super.onDestroy();
        BA.LogInfo("** Service (downloadservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Jobs keyed by url; an entry lives from _startdownload until _jobdone.
 */
public static anywheresoftware.b4a.objects.collections.Map _jobs = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static String  _process_globals() throws Exception{
_jobs = new anywheresoftware.b4a.objects.collections.Map();
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _service_create() throws Exception{
_jobs.Initialize();
// Ticks every 1000 ms, and the event name routes each tick to _timer1_tick.
_timer1.Initialize(processBA,"timer1",(long)(1000));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _startdownload(belritor.xpstopdf.xpstoword.converter.downloadservice._downloaddata _data) throws Exception{
belritor.xpstopdf.xpstoword.converter.hj _j = null;
// A url already in _jobs starts nothing, and its caller gets no events for this request.
if (_jobs.ContainsKey((Object)(_data.url))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("812255235","Ignoring duplicate request.",0);
 }else {
_j = new belritor.xpstopdf.xpstoword.converter.hj();
// The url is also passed as the job name, and _jobdone removes the entry by _j._jobname, so the
// two must stay the same.
_j._initialize(processBA,_data.url,downloadservice.getObject());
// The tag carries the request, from which the tick and _jobdone find the target and event prefix.
_j._tag = (java.lang.Object)(_data);
_jobs.Put((Object)(_data.url),(Object)(_j));
_j._download(_data.url);
if (_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Every second, the bytes received so far and the length of each download whose answer has started.
 */
public static String  _timer1_tick() throws Exception{
belritor.xpstopdf.xpstoword.converter.hj _j = null;
belritor.xpstopdf.xpstoword.converter.downloadservice._downloaddata _data = null;
anywheresoftware.b4a.BA.IterableList group1 = _jobs.Values();
for (int index1 = 0; index1 < group1.getSize(); index1++) {
_j = (belritor.xpstopdf.xpstoword.converter.hj)(group1.Get(index1));
_data = (belritor.xpstopdf.xpstoword.converter.downloadservice._downloaddata)(_j._tag);
if (_j._cout != null && _j._cout.IsInitialized()) { 
// Called directly on each tick: with EventName "dl", the target's dl_Progress gets _cout's count
// and _total.
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,_data.Target,_data.EventName+"_Progress",(Object)(_j._cout.getCount()),(Object)(_j._total));};
 }
return "";
}
public static String  _jobdone(belritor.xpstopdf.xpstoword.converter.hj _j) throws Exception{
belritor.xpstopdf.xpstoword.converter.downloadservice._downloaddata _data = null;
// Removed first, so the timer stops together with the last job.
_jobs.Remove((Object)(_j._jobname));
_data = (belritor.xpstopdf.xpstoword.converter.downloadservice._downloaddata)(_j._tag);
if (_jobs.getSize()==0) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_j._success) { 
// The final _Progress and the _Complete are both delayed calls, queued in that order; a failed job
// skips the final progress and only logs its error.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_data.Target,_data.EventName+"_Progress",(Object)(_j._cout.getCount()),(Object)(_j._total));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("812713995",_j._errormessage,0);
 };
// The target gets _Complete for every finished job, successful or not, and must check _success
// itself.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_data.Target,_data.EventName+"_Complete",(Object)(_j));
return "";
}
/**
 * Download request: the url, and the target and event-name prefix that receive _Progress and _Complete.
 */
public static class _downloaddata{
public boolean IsInitialized;
public String url;
public Object Target;
public String EventName;
public void Initialize() {
IsInitialized = true;
url = "";
Target = new Object();
EventName = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
