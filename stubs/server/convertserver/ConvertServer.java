/*
 * Stand-in for the web conversion service and the start-up config host,
 * used by the tests and the start command. Conversions really run with
 * xpstopdf and soffice; the config is the file that the system property
 * config.file names (stubs/server/config.txt by default), read at each request.
 */
package convertserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.*;

public class ConvertServer {

    private static final String JSON = "application/json";
    private static final String SITE = "https://www.convertonmac.com";
    private static final Object LOCK = new Object();
    private static final Map<String, Job> jobs = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static HttpServer server;
    private static ExecutorService pool;
    private static String token;
    private static Path profile;

    private static class Job {
        String id, format;
        Path dir, in, out;
        boolean started;
        volatile String state = "processing";
    }

    public static synchronized void start(int port) {
        if (server != null) return;
        try {
            token = hex(16);
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r);
                t.setDaemon(true);
                return t;
            });
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", ConvertServer::handle);
            server.setExecutor(pool);
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            boolean get = ex.getRequestMethod().equals("GET");
            if (get && path.equals("/")) {
                // The page holds nothing but the csrf-token meta tag whose value the POST routes
                // check, not the real site's page.
                send(ex, 200, "text/html", "<html><head><meta name=\"csrf-token\" content=\"" + token + "\"></head></html>");
            } else if (get && path.equals("/download")) {
                send(ex, 200, "text/plain; charset=utf-8", Files.readString(Path.of(System.getProperty("config.file", "stubs/server/config.txt"))));
            } else if (get && path.startsWith("/download-file/")) {
                download(ex, path.substring(15));
            } else if (!get && path.matches("/(upload-files|convert-files|convert-ping)")) {
                Map<String, String> names = new HashMap<>();
                Map<String, String> f = parse(ex, names);
                Job j = jobs.get(f.getOrDefault("id", ""));
                if (!token.equals(f.get("_csrf"))) error(ex, 403, "Invalid CSRF token");
                else if (path.equals("/upload-files")) upload(ex, f, names.get("file-0"));
                else if (j == null) error(ex, 404, "Unknown id");
                else if (path.equals("/convert-files")) convert(ex, j, f.get("toFormat"));
                else ping(ex, j);
            } else {
                send(ex, 404, "text/plain", "Not found");
            }
        } catch (Exception e) {
            System.err.println("ConvertServer: " + e);
        }
    }

    private static void upload(HttpExchange ex, Map<String, String> f, String name) throws IOException {
        if (name == null) { error(ex, 400, "No file uploaded"); return; }
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        Job j = new Job();
        j.id = hex(8);
        j.format = f.getOrDefault("toFormat", "PDF");
        j.dir = Files.createTempDirectory("convert-" + j.id);
        j.in = j.dir.resolve(name.isEmpty() ? "file.xps" : name);
        Files.write(j.in, f.get("file-0").getBytes(ISO_8859_1));
        jobs.put(j.id, j);
        // The returned URL keeps the public site's host, not this server's, so a client must send
        // it to this port itself; even then a GET on the /uploads/ path reaches the 404 branch in
        // handle, because no route serves it here.
        send(ex, 200, JSON, "{\"data\":{\"id\":\"" + j.id + "\",\"toFormat\":\"" + esc(j.format) + "\",\"files\":[\""
                + SITE + "/uploads/" + j.id + "/" + esc(enc(j.in.getFileName().toString())) + "\"]}}");
    }

    private static void convert(HttpExchange ex, Job j, String format) throws IOException {
        synchronized (j) {
            if (!j.started) {
                j.started = true;
                if (format != null) j.format = format;
                pool.submit(() -> run(j));
            }
        }
        send(ex, 200, JSON, "{\"status\":\"ok\",\"data\":{\"id\":\"" + j.id + "\"}}");
    }

    private static void ping(HttpExchange ex, Job j) throws IOException {
        String state = j.state, files = "[]";
        if (state.equals("completed")) {
            String out = j.out.getFileName().toString();
            // This URL also names the public host; only its /download-file/ path is served here,
            // by download, once the job has completed.
            files = "[{\"name\":\"" + esc(out) + "\",\"url\":\"" + SITE + "/download-file/" + j.id + "/"
                    + esc(enc(out)) + "\",\"size\":\"" + Files.size(j.out) + "\",\"status\":\"ok\"}]";
        }
        send(ex, 200, JSON, "{\"status\":\"ok\",\"data\":{\"conversion\":\"" + state + "\",\"files\":" + files + "}}");
    }

    private static void download(HttpExchange ex, String rest) throws IOException {
        int slash = rest.indexOf('/');
        Job j = slash < 0 ? null : jobs.get(rest.substring(0, slash));
        if (j == null || j.out == null || !j.out.getFileName().toString().equals(rest.substring(slash + 1))) {
            send(ex, 404, "text/plain", "Not found");
            return;
        }
        String ext = j.format.toLowerCase();
        send(ex, 200, ext.equals("pdf") ? "application/pdf" : ext.equals("doc") ? "application/msword"
                : "application/vnd.openxmlformats-officedocument.wordprocessingml.document", Files.readAllBytes(j.out));
    }

    // One conversion at a time, so soffice profiles don't clash.
    private static void run(Job j) {
        synchronized (LOCK) {
            try {
                String ext = j.format.toLowerCase(), name = j.in.getFileName().toString();
                int dot = name.lastIndexOf('.');
                String base = dot > 0 ? name.substring(0, dot) : name;
                Path outDir = Files.createDirectories(j.dir.resolve("out"));
                Path out = outDir.resolve(base + "." + ext);
                if (ext.equals("pdf")) {
                    exec(j, "xpstopdf", j.in.toString(), out.toString());
                } else if (ext.equals("docx") || ext.equals("doc")) {
                    Path pdf = Files.createDirectories(j.dir.resolve("work")).resolve(base + ".pdf");
                    exec(j, "xpstopdf", j.in.toString(), pdf.toString());
                    if (profile == null) profile = Files.createTempDirectory("convert-profile");
                    exec(j, "soffice", "--headless", "--norestore", "-env:UserInstallation=file://" + profile,
                            "--infilter=writer_pdf_import", "--convert-to",
                            ext.equals("doc") ? "doc:MS Word 97" : "docx", "--outdir", outDir.toString(), pdf.toString());
                } else throw new IOException("unknown format " + j.format);
                if (!Files.isRegularFile(out) || Files.size(out) == 0) throw new IOException("no output " + out);
                j.out = out;
                j.state = "completed";
            } catch (Exception e) {
                System.err.println("ConvertServer: conversion " + j.id + " failed: " + e.getMessage());
                j.state = "failed";
            }
        }
    }

    private static void exec(Job j, String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(j.dir.resolve("log.txt").toFile())).start();
        if (!p.waitFor(2, TimeUnit.MINUTES)) {
            p.descendants().forEach(ProcessHandle::destroyForcibly);
            p.destroyForcibly();
            throw new IOException(cmd[0] + " timed out");
        }
        if (p.exitValue() != 0) throw new IOException(cmd[0] + " exited with " + p.exitValue());
    }

    // Reads multipart/form-data; values are ISO-8859-1 text (one char per byte), file names go to names.
    private static Map<String, String> parse(HttpExchange ex, Map<String, String> names) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!b.find()) return fields;
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!n.find()) continue;
            String value = part.substring(h + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
            if (fn.find()) names.put(n.group(1), new String(fn.group(1).getBytes(ISO_8859_1), UTF_8));
            fields.put(n.group(1), value);
        }
        return fields;
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        send(ex, code, JSON, "{\"status\":\"error\",\"message\":\"" + message + "\"}");
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, UTF_8).replace("+", "%20");
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
