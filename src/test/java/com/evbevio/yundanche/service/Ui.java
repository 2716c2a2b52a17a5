package com.evbevio.yundanche.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.model.LoginUser;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What a user does in these tests: sign in, open a drawer row, click, read the screen. */
final class Ui {

    /**
     * Counts sign-ins so each gets a fresh mobile: 13988000001, then 13988000002, and so on.
     */
    private static int users;

    private Ui() {
    }

    /** Signs a new user in. */
    static LoginUser signIn() {
        return AppHost.signIn(String.valueOf(13988000000L + ++users));
    }

    /** Starts the app (Splash → Home) and opens the drawer's row. */
    static <T extends Activity> T drawer(int row) {
        // The launch shows the splash, and next follows it to home.
        Activity home = AppHost.next(AppHost.launch());
        home.findViewById(R.id.image_left).performClick();
        ListView menu = home.findViewById(R.id.menu_list);
        // The adapter builds the row's view, and its position doubles as the id.
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
        return AppHost.next(home);
    }

    /** Lets the main looper's clock run on, for what the app posts with a delay. */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the activity to start one of the action (past the permission requests). */
    static Intent started(Activity activity, String action) {
        // An array, so the lambda can hand the intent out.
        Intent[] found = new Intent[1];
        AppHost.waitFor(() -> {
            // Drains every started activity, so intents with other actions are consumed and lost.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (action.equals(next.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Drags the list down (to load it again) or up (for the next page) with a finger. */
    static void pull(Activity activity, int id, boolean down) {
        PullToRefreshListView list = activity.findViewById(id);
        ListView rows = list.getRefreshableView();
        // Scrolls to the top, or to the last item before the footers, so the drag starts at the
        // list's edge.
        rows.setSelection(down ? 0 : rows.getCount() - 1 - rows.getFooterViewsCount());
        // Lets the scroll settle before the drag.
        later(100);
        float x = list.getWidth() / 2f, from = down ? 10 : list.getHeight() - 10, by = down ? 20 : -20;
        long t = SystemClock.uptimeMillis();
        // Twenty-two events 10 ms apart: DOWN 10 px from the edge, twenty moves of 20 px (400 px
        // in all), then UP where the last move ended.
        for (int i = 0; i <= 21; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, from + by * Math.min(i, 20), 0));
        }
    }

    /** The rows the list holds. */
    static int rows(Activity activity, int id) {
        ListView list = ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
        // The wrapped adapter's count leaves out the header and footer rows.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Taps the list's row (0 is the first item; the list's header row sits before it). */
    static void tapRow(Activity activity, int id, int row) {
        ListView list = ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
        // Position and id are shifted by one to step past the header.
        list.performItemClick(list.getAdapter().getView(row + 1, null, list), row + 1, row + 1);
    }

    /** Taps the shown label with the text (or the row that holds it). */
    static void tap(Activity activity, String text) {
        View view = AppHost.find(activity.getWindow().getDecorView(), text);
        // Climbs to the first ancestor that has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the link in the text view's text. */
    static void tapLink(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
    }

    /** The text of the page the web view (or the first child of the view) last loaded, from the server. */
    static String page(Activity activity, int id) throws IOException {
        try (InputStream in = new URL(shadowOf(web(activity, id)).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The web view at {@code id}, or the one the screen added to the layout at {@code id}. */
    static WebView web(Activity activity, int id) {
        View view = activity.findViewById(id);
        return (WebView) (view instanceof WebView ? view : ((ViewGroup) view).getChildAt(0));
    }
}
