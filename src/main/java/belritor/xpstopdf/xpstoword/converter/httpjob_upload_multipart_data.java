/*
 * Uploads a file without loading it into memory. PostFile sends the raw bytes, and PostMultipart
 * wraps them between a form header and a trailer. Both read the file through _cin, so its bytes
 * are counted as they go out. _submitjob sends the job through hu2s_uploadmultipart.
 */
package belritor.xpstopdf.xpstoword.converter;

/**
 * An upload job: the file is read while it is sent, through _cin, which counts its bytes.
 */
public class httpjob_upload_multipart_data extends httpjob{
public anywheresoftware.b4a.randomaccessfile.CountingStreams.CountingInput _cin = null;
@Override
public String  _class_globals() throws Exception{
// super runs first, so the base fields and a fresh _req exist before _cin is added.
super._class_globals();
_cin = new anywheresoftware.b4a.randomaccessfile.CountingStreams.CountingInput();
return "";
}
public String  _postfile(String _link,String _dir,String _filename) throws Exception{
_cin.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename).getObject());
// The content length comes from File.Size, so the file must keep that size until it has been sent.
_req.InitializePost(_link,_cin.getObject(),anywheresoftware.b4a.keywords.Common.File.Size(_dir,_filename));
_sendrequest();
return "";
}
/**
 * The form fields and one file part (the first of _files), streamed.
 */
@Override
public String  _postmultipart(String _link,anywheresoftware.b4a.objects.collections.Map _namevalues,anywheresoftware.b4a.objects.collections.List _files) throws Exception{
// An empty list makes Get(0) throw; further entries are ignored.
_multipartfiledata _fd = (_multipartfiledata) _files.Get(0);
// The header holds every form field plus the file part's header, built by the base class so the
// format stays the same.
byte[] _head = (_fieldparts(_namevalues)+_fileheader(_fd)).getBytes("UTF8");
byte[] _tail = (_eol+"--"+_boundary+"--"+_eol).getBytes("UTF8");
_cin.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(_fd.Dir,_fd.FileName).getObject());
// SequenceInputStream reads the header, then the file, then the trailer, in that order; the Vector
// supplies the Enumeration it needs.
java.util.Vector<java.io.InputStream> _parts = new java.util.Vector<java.io.InputStream>(java.util.Arrays.asList(new java.io.ByteArrayInputStream(_head),_cin.getObject(),new java.io.ByteArrayInputStream(_tail)));
// The length is the three parts summed. For example, a 300-byte header, a 10000-byte file and a
// 50-byte trailer give 10350.
_req.InitializePost(_link,new java.io.SequenceInputStream(_parts.elements()),_head.length+anywheresoftware.b4a.keywords.Common.File.Size(_fd.Dir,_fd.FileName)+_tail.length);
_req.SetContentType("multipart/form-data; boundary="+_boundary);
_sendrequest();
return "";
}
@Override
public String  _submitjob() throws Exception{
hu2s_uploadmultipart._submitjob(this);
return "";
}
}
