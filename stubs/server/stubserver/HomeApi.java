/*
 * Part of the backend stand-in: the Home tab's endpoints. The language table, uploads for
 * translation (kept in the shared Documents store), a translation's status, which moves one step
 * at each query, and the app's own update: its latest and minimum versions are settings of the
 * server that its caller may change, and the update file it serves is made from the latest one.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeApi {
    /** The latest app version; older apps are offered it (queryVersion status 2). */
    public static volatile String latestVersion;
    /** Apps older than this must update (status 3). */
    public static volatile String minimumVersion;
    /** The largest upload taken, in bytes. */
    public static volatile long maxUploadBytes;

    /** Group letter (the pinyin initial), code and name of each language; the first seven are the hot ones. */
    private static final String[][] LANGUAGES = {
            {"z", "zh", "中文"}, {"y", "en", "英语"}, {"r", "ja", "日语"}, {"h", "ko", "韩语"},
            {"f", "fr", "法语"}, {"d", "de", "德语"}, {"e", "ru", "俄语"}, {"x", "es", "西班牙语"},
            {"p", "pt", "葡萄牙语"}, {"y", "it", "意大利语"}, {"a", "ar", "阿拉伯语"}, {"t", "th", "泰语"},
    };
    private static final int HOT = 7;
    private static final String[] TYPES = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".jpg", ".jpeg", ".png"};

    static void register(StubServer server) {
        latestVersion = "1.0.0";
        minimumVersion = "1.0.0";
        maxUploadBytes = 20 * 1024 * 1024;

        server.on("getGroupLanguage", call -> {
            JSONObject groups = new JSONObject();
            JSONArray hot = new JSONArray();
            for (int i = 0; i < LANGUAGES.length; i++) {
                JSONObject language = new JSONObject();
                language.put("languageCode", LANGUAGES[i][1]);
                language.put("languageName", LANGUAGES[i][2]);
                if (!groups.has(LANGUAGES[i][0])) {
                    groups.put(LANGUAGES[i][0], new JSONArray());
                }
                groups.getJSONArray(LANGUAGES[i][0]).put(language);
                if (i < HOT) {
                    hot.put(language);
                }
            }
            JSONObject data = new JSONObject();
            data.put("fromlist", groups);
            data.put("tolist", groups);
            data.put("fromHot", hot);
            return StubServer.ok(data);
        });

        // Status "0" takes the upload, "2" asks first to overwrite a document of the same name
        // (sent again with its "oid"), "1" refuses it.
        server.onUser("uploadTranslate2", (call, user) -> {
            byte[] content = call.files.get("mFile");
            String title = call.fileNames.get("mFile");
            JSONObject data = new JSONObject();
            JSONObject result = new JSONObject();
            if (content == null || !supported(title)) {
                data.put("status", "1");
                data.put("msg", "暂不支持该格式的文档");
            } else if (content.length > maxUploadBytes) {
                data.put("status", "1");
                data.put("msg", "文档过大，请压缩后上传");
            } else {
                Documents.Document same = null;
                for (Documents.Document document : server.documents.of(user.id, false)) {
                    same = document.title.equals(title) ? document : same;
                }
                String oid = call.param("oid");
                if (same != null && !String.valueOf(same.id).equals(oid)) {
                    data.put("status", "2");
                    data.put("msg", "已上传过" + title + "，是否覆盖？");
                    result.put("oid", same.id);
                } else {
                    if (same != null) {
                        server.documents.replace(same, content, call.param("from"), call.param("to"));
                    } else {
                        same = server.documents.add(user.id, title, content, call.param("from"), call.param("to"));
                    }
                    data.put("status", "0");
                    data.put("msg", "上传成功");
                    result.put("id", same.id);
                }
            }
            data.put("data", result);
            return StubServer.ok(data);
        });

        // The document's state as it is, then it moves one step (Documents.Document.advance).
        server.onUser("queryTranslateDoc", (call, user) -> {
            Documents.Document document = server.documents.byId(user.id, Integer.parseInt(call.param("id")));
            JSONObject data = new JSONObject();
            if (document == null) {
                data.put("status", "1");
                return StubServer.ok(data);
            }
            JSONObject pdf = new JSONObject();
            pdf.put("status", document.status);
            pdf.put("msg", document.status == Documents.FAILED ? "文档内容为空，翻译失败" : document.status == Documents.DONE ? "翻译完成" : "翻译中");
            pdf.put("percent", String.valueOf(document.percent));
            pdf.put("rank", document.rank);
            pdf.put("isDownload", document.isDownload);
            document.advance();
            data.put("status", "0");
            data.put("pdf", pdf);
            return StubServer.ok(data);
        });

        server.on("queryVersion", call -> {
            String version = call.param("tokenVersion");
            JSONObject data = new JSONObject();
            data.put("status", compare(version, minimumVersion) < 0 ? 3 : compare(version, latestVersion) < 0 ? 2 : 1);
            data.put("version", latestVersion);
            return StubServer.ok(data);
        });

        // The update file: 64 KB made from the latest version's name.
        server.onApp("app-releaseEE.apk", call -> {
            byte[] name = ("TranslateEE " + latestVersion + "\n").getBytes(StandardCharsets.UTF_8);
            byte[] apk = new byte[64 * 1024];
            for (int i = 0; i < apk.length; i++) {
                apk[i] = name[i % name.length];
            }
            return StubServer.bytes("application/vnd.android.package-archive", apk);
        });
    }

    private static boolean supported(String title) {
        for (String type : TYPES) {
            if (title != null && title.toLowerCase(Locale.ROOT).endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    /** Compares dotted versions number by number: "1.0.9" is older than "1.0.10". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
