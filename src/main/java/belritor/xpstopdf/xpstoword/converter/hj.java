package belritor.xpstopdf.xpstoword.converter;

import anywheresoftware.b4a.BA;

/**
 * A download job: an httpjob sent through hu2s, whose body can be read as a stream.
 */
public class hj extends httpjob{
@Override
public String  _submitjob() throws Exception{
hu2s._submitjob(this);
return "";
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
return anywheresoftware.b4a.keywords.Common.File.OpenInput(httputils2service._tempfolder,BA.NumberToString(_taskid));
}
}
