/*
 * Helpers that put the app and the stub server into the state the trans tests need: an account
 * logged in on the device or none, finished documents, the reader's launch intent, and taps that
 * let the main looper run.
 */
package com.torterex.enterprise.activity.trans;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torterex.enterprise.api.AppConstants;
import com.torterex.enterprise.utils.DataCache;
import com.torterex.enterprise.utils.UserParser;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

import stubserver.Accounts;
import stubserver.Documents;
import stubserver.StubServer;

/** What the reader, search and feedback tests share: a logged-in account, its documents, taps. */
final class Reading {
    private Reading() {
    }

    /** An account with the given points, logged in on the device. */
    static Accounts.User login(StubServer server, int score) {
        Accounts.User user = server.accounts.add("13912345678", "secret1", score);
        // The account is logged in by parsing a user with just its id and ticket, so no test has
        // to pass through the login screen.
        UserParser.parseUser("{\"id\":\"" + user.id + "\",\"ticket\":\"" + user.ticket + "\"}", RuntimeEnvironment.getApplication());
        return user;
    }

    /** No user logged in on the device. */
    static void logout() {
        DataCache.getInstance().setValue(AppConstants.userKeyName, null);
    }

    /** A translated document of the user with the given number of pages. */
    static Documents.Document document(StubServer server, Accounts.User user, String title, int pages) {
        // The page count reaches the stub only as the content length, pages × 1000 − 10 bytes, so
        // 25 pages give 24,990 bytes; the languages are always 中文 to 英语.
        return server.documents.addDone(user.id, title, new byte[pages * 1000 - 10], "中文", "英语");
    }

    /** The intent the Translate tab sends for a finished document. */
    static Intent reader(Documents.Document document) {
        Context app = RuntimeEnvironment.getApplication();
        // The id travels as a string, and filetype is the document's docType, such as .pdf.
        return new Intent(app, PicReadActivity.class).putExtra("fileid", "" + document.id).putExtra("name", document.title)
                .putExtra("filetype", document.docType).putExtra("fromLanguage", document.from).putExtra("toLanguage", document.to);
    }

    /** Taps a view and lets the tap's debounce and the looper settle. */
    static void tap(View view) {
        view.performClick();
        settle();
    }

    static void settle() {
        // Moves the paused main looper's clock 100 ms forward and runs whatever falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
