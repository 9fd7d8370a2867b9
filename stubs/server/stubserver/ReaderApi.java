/*
 * Part of the backend stand-in: reading and downloading a translated document. Its pages are plain
 * pictures drawn for the stored translation (one page per PAGE_BYTES of it) and handed out, like
 * the downloaded file, as links that stop working after linkSeconds. An unpaid document shows a
 * preview; reading the rest, and downloading, cost points once each.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import fi.iki.elonen.NanoHTTPD;

public class ReaderApi {
    /** Bytes of a translation that make one page. */
    public static final int PAGE_BYTES = 1000;
    /** Pages an unpaid document shows. */
    public static final int PREVIEW = 3;
    /** How long a link handed out works, in seconds; back to 600 at each reset. */
    public static volatile int linkSeconds;

    public static int pages(Documents.Document document) {
        return Math.max(1, (document.content.length + PAGE_BYTES - 1) / PAGE_BYTES);
    }

    /** Points to read a whole document: one a page. */
    public static int readPrice(Documents.Document document) {
        return pages(document);
    }

    /** Points to download it: one a page as PDF (type 1), two a page in its own format (type 2). */
    public static int downloadPrice(Documents.Document document, String type) {
        return pages(document) * ("1".equals(type) ? 1 : 2);
    }

    /** The formats offered: 0 PDF, 1 Word or PDF, 2 Excel, 3 PPTx, 4 PPTx or PDF. */
    static int format(Documents.Document document) {
        switch (document.docType) {
            case ".doc":
            case ".docx":
                return 1;
            case ".xls":
            case ".xlsx":
                return 2;
            case ".ppt":
                return 3;
            case ".pptx":
                return 4;
            default:
                return 0;
        }
    }

    /** An endpoint about the asking user's document "tid". */
    private interface DocumentEndpoint {
        NanoHTTPD.Response serve(StubServer.Call call, Accounts.User user, Documents.Document document) throws Exception;
    }

    /** Serves the endpoint, or replies that the login has expired or that there is no such document. */
    private static void on(StubServer server, String name, DocumentEndpoint endpoint) {
        server.onUser(name, (call, user) -> {
            Documents.Document document = server.documents.byId(user.id, Integer.parseInt(call.param("tid")));
            if (document == null) {
                return StubServer.fail("1", "文档不存在");
            }
            return endpoint.serve(call, user, document);
        });
    }

    /** Serves files/name with content until the link's time is up; returns the link. */
    private static String link(StubServer server, String name, StubServer.Endpoint content) {
        long expires = System.currentTimeMillis() / 1000 + linkSeconds;
        synchronized (server) {
            server.onFile(name, file -> Long.parseLong(file.param("Expires")) * 1000 < System.currentTimeMillis()
                    ? NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.FORBIDDEN, NanoHTTPD.MIME_PLAINTEXT, "链接已过期")
                    : content.serve(file));
        }
        return server.baseUrl + "files/" + name + "?Expires=" + expires;
    }

    static void register(StubServer server) {
        linkSeconds = 600;
        // Paid: status 1. Unpaid: status 0, or -2 when the points don't cover reading it all;
        // isfree when there is more than the preview to read.
        on(server, "getFileStatusNew", (call, user, document) -> {
            JSONObject data = new JSONObject();
            int price = readPrice(document);
            boolean covered = user.score >= price;
            data.put("status", document.paid ? "1" : covered ? "0" : "-2");
            data.put("msg", covered ? "阅读全文需扣除" + price + "个积分，是否继续？" : "阅读全文需" + price + "个积分，您的积分不足");
            data.put("score", price);
            data.put("isfree", pages(document) > PREVIEW);
            return StubServer.ok(data);
        });
        // Pages in rounds of ten: "index" n gives the round of page n. Unpaid, index 1 gives the
        // preview (remark = its page count) and a higher index pays for the whole document first.
        on(server, "getImgUrl", (call, user, document) -> {
            int index = Integer.parseInt(call.param("index"));
            int pages = pages(document);
            JSONObject data = new JSONObject();
            data.put("pages", pages);
            data.put("deadline", linkSeconds);
            if (!document.paid && index > 1) {
                if (!server.accounts.changeScore(user, -readPrice(document), "阅读《" + document.title + "》")) {
                    data.put("code", 0);
                    data.put("message", "积分不足，请先前往充值");
                    return StubServer.ok(data);
                }
                document.paid = true;
            }
            int first = document.paid ? (index - 1) / 10 * 10 + 1 : 1;
            int last = document.paid ? Math.min(pages, first + 9) : Math.min(pages, PREVIEW);
            if (first > pages) {
                data.put("code", 0);
                data.put("message", "已到最后一页");
                return StubServer.ok(data);
            }
            JSONArray urls = new JSONArray();
            for (int page = first; page <= last; page++) {
                String label = "P" + page;
                urls.put(link(server, "page-" + document.id + "-" + page + ".png",
                        file -> StubServer.bytes("image/png", Images.png(210, 297, 0x546E7A, label))));
            }
            data.put("code", 1);
            data.put("urls", urls);
            data.put("remark", document.paid ? "pay" : String.valueOf(last));
            data.put("message", "成功");
            return StubServer.ok(data);
        });
        on(server, "checkDocFormat", (call, user, document) ->
                StubServer.ok(new JSONObject().put("format", format(document))));
        // The price of a download in format "type"; free again once downloaded (isDown 1).
        on(server, "checkDownStatus", (call, user, document) -> {
            int need = downloadPrice(document, call.param("type"));
            boolean shortOfPoints = !document.downloaded && user.score < need;
            JSONObject data = new JSONObject();
            data.put("pageCount", String.valueOf(pages(document)));
            data.put("needScore", String.valueOf(need));
            data.put("isDown", document.downloaded ? 1 : 0);
            data.put("isCharge", shortOfPoints ? 1 : 0);
            data.put("showMsg", document.downloaded ? "您已下载过本文档，再次下载不扣积分" : shortOfPoints ? "积分不足，请先前往充值" : "");
            return StubServer.ok(data);
        });
        // Whether the user has downloaded the document: isDown 0 once they have, else 1.
        on(server, "checkDownStatusEnterprise", (call, user, document) ->
                StubServer.ok(new JSONObject().put("isDown", document.downloaded ? 0 : 1)));
        // The translated file in format "type" (1 PDF, 2 its own), charged on the first download.
        on(server, "downFile", (call, user, document) -> {
            String type = call.param("type");
            if (!document.downloaded) {
                if (!server.accounts.changeScore(user, -downloadPrice(document, type), "下载《" + document.title + "》")) {
                    return StubServer.fail("1", "积分不足，请先前往充值");
                }
                document.downloaded = true;
            }
            String ext = "1".equals(type) || format(document) == 0 ? ".pdf" : document.docType;
            String url = link(server, "translation-" + document.id + ext,
                    file -> StubServer.bytes("application/octet-stream", document.content));
            return StubServer.ok(new JSONObject().put("downUrl", url));
        });
    }
}
