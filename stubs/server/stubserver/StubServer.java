/*
 * Stand-in for the translation service's backend (not available): a small in-memory HTTP server
 * on loopback. It answers the app's form POSTs to "app/<name>.htm" with the replies the app reads,
 * {"code": "0" on success, "msg": ..., "data": ...}, and serves the files and images it hands out.
 * Tests and the start run it in-process; the app reaches it through the system property
 * "api.baseUrl", which ApiUrls reads when it loads.
 */
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import fi.iki.elonen.NanoHTTPD;

public class StubServer extends NanoHTTPD {
    /** The reply text that makes the app drop its login. */
    public static final String EXPIRED = "登录过期,请重新登录";

    /** One endpoint: a request's fields and files in, a reply out. */
    public interface Endpoint {
        Response serve(Call call) throws Exception;
    }

    /** The form fields of one request, and the bytes of each uploaded file by part name. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        Call(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    private static StubServer instance;

    public final String baseUrl;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Every request served, last one last, for a test to check what was sent. */
    public final java.util.List<Call> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    public Accounts accounts;
    public Documents documents;
    public Feedbacks feedbacks;
    /** Whether the start screen is offered an ad. */
    public volatile boolean adSet;

    private StubServer() throws IOException {
        super("127.0.0.1", 0);
        start(SOCKET_READ_TIMEOUT, true);
        baseUrl = "http://127.0.0.1:" + getListeningPort() + "/";
    }

    /**
     * Starts the server once (per class loader), points the app at it, and clears what an
     * earlier caller left: accounts, ads and every area's data.
     */
    public static synchronized StubServer startFresh() {
        try {
            if (instance == null) {
                instance = new StubServer();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.baseUrl", instance.baseUrl);
        instance.reset();
        return instance;
    }

    private synchronized void reset() {
        endpoints.clear();
        calls.clear();
        accounts = new Accounts();
        documents = new Documents();
        feedbacks = new Feedbacks();
        adSet = false;
        on("getAdvertisementImageAddress", call -> {
            JSONObject data = new JSONObject();
            if (adSet) {
                data.put("status", "0");
                data.put("data", baseUrl + "files/ad.png?height=" + call.param("height"));
            } else {
                data.put("status", "1");
            }
            return ok(data);
        });
        onFile("ad.png", call -> {
            int height = Integer.parseInt(call.param("height"));
            return bytes("image/png", Images.png(height * 9 / 16, height, 0xE53935, "AD"));
        });
        Accounts.register(this);
        Documents.register(this);
        Feedbacks.register(this);
        LoginApi.register(this);
        MessageApi.register(this);
        ReaderApi.register(this);
        HomeApi.register(this);
        MineApi.register(this);
        RecycleApi.register(this);
    }

    /** Serves "app/<name>.htm" with the endpoint. */
    public void on(String name, Endpoint endpoint) {
        endpoints.put("/app/" + name + ".htm", endpoint);
    }

    /** An endpoint for the signed-in account whose ticket the request carries. */
    public interface UserEndpoint {
        Response serve(Call call, Accounts.User user) throws Exception;
    }

    /**
     * Serves "app/<name>.htm" for the account whose "userid" and "ticket" the request carries;
     * without such an account, the reply that the login has expired.
     */
    public void onUser(String name, UserEndpoint endpoint) {
        on(name, call -> {
            Accounts.User user = accounts.check(call);
            return user == null ? fail("1", EXPIRED) : endpoint.serve(call, user);
        });
    }

    /** Serves a GET of "files/<name>" with the endpoint (images, downloads). */
    public void onFile(String name, Endpoint endpoint) {
        endpoints.put("/files/" + name, endpoint);
    }

    /** Serves a GET of "app/<name>" with the endpoint (the app's own download). */
    public void onApp(String name, Endpoint endpoint) {
        endpoints.put("/app/" + name, endpoint);
    }

    /** The last request made to "app/<name>.htm", or null. */
    public Call lastCall(String name) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).path.equals("/app/" + name + ".htm")) {
                return calls.get(i);
            }
        }
        return null;
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            Map<String, String> tempFiles = new HashMap<>();
            if (session.getMethod() == Method.POST) {
                // the app's multipart fields and file names are UTF-8 (NanoHTTPD reads them as US-ASCII
                // unless told)
                String type = session.getHeaders().get("content-type");
                if (type != null && type.startsWith("multipart/") && !type.contains("charset")) {
                    session.getHeaders().put("content-type", type + "; charset=UTF-8");
                }
                session.parseBody(tempFiles);
            }
            Map<String, String> params = new HashMap<>();
            for (Map.Entry<String, java.util.List<String>> entry : session.getParameters().entrySet()) {
                params.put(entry.getKey(), entry.getValue().get(0));
            }
            Call call = new Call(session.getUri(), params);
            for (Map.Entry<String, String> file : tempFiles.entrySet()) {
                if (!"postData".equals(file.getKey())) {
                    call.files.put(file.getKey(), Files.readAllBytes(new File(file.getValue()).toPath()));
                    call.fileNames.put(file.getKey(), params.get(file.getKey()));
                }
            }
            calls.add(call);
            Endpoint endpoint;
            synchronized (this) {
                endpoint = endpoints.get(session.getUri());
            }
            if (endpoint == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such endpoint");
            }
            return endpoint.serve(call);
        } catch (Exception e) {
            e.printStackTrace();
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
    }

    /** One page of a list's rows: {"total": n, "rows": [...]}. */
    public static JSONObject page(List<JSONObject> all, int page, int rows) throws Exception {
        JSONArray array = new JSONArray();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
            array.put(all.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("total", all.size());
        data.put("rows", array);
        return data;
    }

    /** A time as the app shows it: "yyyy-MM-dd HH:mm:ss". */
    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** {"code": "0", "msg": "成功", "data": data}. */
    public static Response ok(Object data) throws Exception {
        return reply("0", "成功", data);
    }

    /** A failed request: code and msg, no data. */
    public static Response fail(String code, String msg) throws Exception {
        return reply(code, msg, null);
    }

    public static Response reply(String code, String msg, Object data) throws Exception {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        if (data != null) {
            json.put("data", data);
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", json.toString());
    }

    /** A file's bytes. */
    public static Response bytes(String mimeType, byte[] content) {
        return newFixedLengthResponse(Response.Status.OK, mimeType, new ByteArrayInputStream(content), content.length);
    }
}
