/*
 * Lets one object stand in for many single-method callback interfaces, so a single instance can be
 * passed wherever any of those interfaces is expected. Methods cast target, and often their
 * argument, to the type that path needs, and c, g, invoke and j branch on kind; a wrong pairing of
 * kind, target and method fails with ClassCastException at the cast. The paths cover several jobs:
 * wiring an analytics connector to a breadcrumb buffer, marking cursor rows as too old, loading an
 * image into a view, logging or forwarding a task outcome, deriving frame timing from a display,
 * applying remote config flags to UI state, notifying player listeners, and mapping a double
 * through one of two curves.
 */
package app.callbacks;

import android.database.Cursor;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;

import androidx.activity.p_2;

import app.config.DisabledNftTabs;
import app.config.RemoteConfigsController;
import app.feed.FeedTab;
import app.profile3.FeedUnitType;

import coil.target.ImageViewTarget;

import com.google.android.exoplayer2.w_2;
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity;

import e8.d0_2;

import compose.runtime.u2_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kd.x_2;

import app.callbacks.i_2;
import app.callbacks.q_2;
import app.callbacks.r_2;

/**
 * Callback shared by several listener and function types; {@code kind} selects the behaviour
 * and {@code target} holds the captured object.
 */
public final class MultiCallbackAdapter implements i_2, a8.r_2.a_2, ca.m_2.a_2, da.k_2.b_2.a_2, de.a_2.a_3,
        mb.a_2, mb.c_2 {

    /**
     * Selects the branch in the methods that switch on it; the values handled are 0, 3, 4, 5, 9
     * and 11, and any other value reaches that switch's default branch.
     */
    public final int kind;
    /**
     * The captured object; the type it must have depends on which method is called and on kind,
     * and it is not checked until the cast in that method.
     */
    public final Object target;

    /**
     * Arguments come in the order target then kind, the reverse of the field order.
     */
    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs once the deferred connector resolves. It registers one subscriber under the "clx"
     * origin and retries with "crash" if that fails. Only when a registration succeeds does it
     * install a new breadcrumb buffer and handler on both the subscriber and the captured object.
     */
    @Override
    public final void a(de.b_2 analyticsConnectorDeferred) {
        gd.a_2 _this = (gd.a_2) target;

        e7.b_2.e.e("AnalyticsConnector now available.");
        dd.a_2 analyticsConnector = (dd.a_2) analyticsConnectorDeferred.get();
        l4.q_2 histogram = new l4.q_2(analyticsConnector);
        gd.b_2 subscriber = new gd.b_2();

        // A null handle means registration failed, so the warning below fires only in the case
        // where "clx" fails but "crash" succeeds.
        dd.b_2 handle = analyticsConnector.e("clx", subscriber);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = analyticsConnector.e("crash", subscriber);

            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. " +
                        "For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }

        if (handle != null) {
            e7.b_2.e.e("Registered Firebase Analytics listener.");

            w5.d_2 breadcrumbSource = new w5.d_2(8);
            id.c_2 breadcrumbHandler =
                    new id.c_2(histogram, TimeUnit.MILLISECONDS);
            // The lock on target is held while every event queued in _this.c is copied into the
            // new buffer and both pairs of references are swapped, so other code that also locks
            // target sees either the old pair or the complete new one.
            synchronized (_this) {
                for (jd.a_2 event : (ArrayList<jd.a_2>) _this.c) {
                    breadcrumbSource.k(event);
                }
                subscriber.b = breadcrumbSource;
                subscriber.a = breadcrumbHandler;
                _this.b = breadcrumbSource;
                _this.a = breadcrumbHandler;
            }
        } else {
            e7.b_2.e.t("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    /**
     * Reads each remaining row as an int id (column 0) and a string (column 1) and passes both to
     * the captured object's f with MESSAGE_TOO_OLD. The cursor is advanced to its end but not
     * closed here, and the result is always null.
     */
    @Override
    public final Object apply(Object c) {
        a8.r_2 _this = (a8.r_2) target;
        Cursor cursor = (Cursor) c;

        while (cursor.moveToNext()) {
            int _id = cursor.getInt(0);
            String backendTransportContext = cursor.getString(1);
            _this.f(_id, x7.c_2.a_2.MESSAGE_TOO_OLD, backendTransportContext);
        }

        return null;
    }

    /**
     * The image argument must be a String URL or the cast throws. The activity's
     * fullScreenPlaceholder value is read twice and assigned to both E and G.
     */
    public final void showFullScreenImage(ImageView iv, Object image) {
        MainActivity _this = (MainActivity) target;
        String imageUrl = (String) image;

        q4.h_2 imageLoad = q4.a_2.C(iv.getContext());
        a5.h_2.a_2 imageLoadBuilder = new a5.h_2.a_2(iv.getContext());
        imageLoadBuilder.c = imageUrl;
        imageLoadBuilder.d = new ImageViewTarget(iv);
        imageLoadBuilder.M = null;
        imageLoadBuilder.N = null;
        imageLoadBuilder.O = 0;
        pt.i_2 gifFullScreenDecoder = _this.fullScreenPlaceholder;
        imageLoadBuilder.E = (j4.c_2) gifFullScreenDecoder.getValue();
        imageLoadBuilder.D = 0;
        imageLoadBuilder.G = (j4.c_2) gifFullScreenDecoder.getValue();
        imageLoadBuilder.F = 0;
        // The request is built only after every builder field is set, then handed to the loader
        // obtained from the view's context.
        imageLoad.c(imageLoadBuilder.a());
    }

    /**
     * Kind 9 ignores target and reports whether the task succeeded, deleting the enqueued report's
     * file on success. Every other kind passes the task's result or exception on to the captured
     * completion source.
     */
    @Override
    public final Object c(mb.g_2 task) {
        switch (kind) {
            case 9: {
                boolean success;
                if (task.n()) {
                    x_2 report = (x_2) task.j();
                    e7.b_2.e.e(
                            "Crashlytics report successfully enqueued to DataTransport: " + report.c());
                    File reportFile = report.b();
                    // A failed delete is only logged; the method still returns true because the
                    // enqueue itself succeeded.
                    if (reportFile.delete()) {
                        e7.b_2.e.e(
                                "Deleted report file: " + reportFile.getPath());
                    } else {
                        e7.b_2.e.t(
                                "Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                    success = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.i());
                    success = false;
                }
                return success;
            }
            default: {
                mb.h_2 completionSource = (mb.h_2) target;
                if (task.n()) {
                    completionSource.d(task.j());
                } else {
                    Exception error = task.i();
                    // A failed task that carries no exception throws NullPointerException here
                    // instead of passing null on to c.
                    Objects.requireNonNull(error);
                    completionSource.c(error);
                }
                return null;
            }
        }
    }

    /**
     * Derives frame timing from the refresh rate. At 60 Hz, k = (long)(1e9 / 60) = 16666666 ns and
     * l = 16666666 * 80 / 100 = 13333332 ns, which is 80% of the period; multiplying before
     * dividing keeps the integer result precise.
     */
    public final void d(Display display) {
        da.k_2 videoFrameReleaseHelper = (da.k_2) target;
        if (display != null) {
            videoFrameReleaseHelper.k = (long) (1E9 / display.getRefreshRate());
            videoFrameReleaseHelper.l = (videoFrameReleaseHelper.k * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, both fields get Long.MIN_VALUE + 1 in place of a period.
            videoFrameReleaseHelper.k = -9223372036854775807L;
            videoFrameReleaseHelper.l = -9223372036854775807L;
        }
    }

    /**
     * Kind 11 cancels the captured future with mayInterruptIfRunning false, so a run already in
     * progress finishes. Any other kind treats target as the remote config controller and pushes
     * the fetched flags into its state holders.
     */
    @Override
    public final void g(mb.g_2 task) {
        switch (kind) {
            case 11:
                ((ScheduledFuture) target).cancel(false);
                return;
            default: {
                RemoteConfigsController _this = (RemoteConfigsController) target;

                ye.b_2 configs = _this.store;
                RemoteConfigsController.log("all values:" + configs.b());

                boolean isNftCardsEnabled = configs.c("isNftCardsEnabled");
                _this.isLoaded.setValue(isNftCardsEnabled);
                RemoteConfigsController.log("isNftCardsEnabled:" + isNftCardsEnabled);

                // The disabledNftTabs string is parsed through gson; a null result makes each of
                // the three checks below false, leaving those lists untouched.
                DisabledNftTabs disabledNftTabs = (DisabledNftTabs) _this.gson.d(DisabledNftTabs.class, configs.h.e("disabledNftTabs").d());
                RemoteConfigsController.log("disabledNftTabs:" + disabledNftTabs);
                boolean showFeedNftTab = disabledNftTabs != null ? cu.l_2.a(disabledNftTabs.getFeed(), Boolean.FALSE) : false;
                // currentTheme receives the feed tab list here, and the TopContent step below
                // reads it back, so that step sees any Nft tab added here.
                u2_2 feedTabsState = _this.currentTheme;
                if (showFeedNftTab) {
                    // The list is rebuilt from FeedTab.VISIBLE_TABS, not from the current value,
                    // before Nft is appended.
                    ArrayList tabs = qt.s_2.q1(FeedTab.VISIBLE_TABS);
                    tabs.add(FeedTab.Nft);
                    feedTabsState.setValue(tabs);
                }
                if (disabledNftTabs != null ? cu.l_2.a(disabledNftTabs.getFeedUnits(), Boolean.FALSE) : false) {
                    ArrayList units = qt.s_2.q1(FeedUnitType.values);
                    units.add(FeedUnitType.Nfts);
                    _this.feedTabs.setValue(units);
                }
                if (disabledNftTabs != null ? cu.l_2.a(disabledNftTabs.getProfile(), Boolean.FALSE) : false) {
                    ArrayList units = qt.s_2.q1(FeedUnitType.values);
                    units.add(FeedUnitType.Nfts);
                    _this.profileTabs.setValue(units);
                }
                // Runs after the Nft step, so TopContent is removed whether or not Nft was just
                // added; isRefreshing is set false only in this case.
                if (!configs.c("isTopCreatorsAndTopContentEnable")) {
                    _this.isRefreshing.setValue(false);
                    ArrayList tabs = qt.s_2.q1((Collection) feedTabsState.getValue());
                    tabs.remove(FeedTab.TopContent);
                    feedTabsState.setValue(tabs);
                }
                return;
            }
        }
    }

    /**
     * For kinds 3 to 5 the listener must be a w_2.c_2; any other kind returns without touching the
     * listener.
     */
    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 3:
                d0_2 _this = (d0_2) target;
                ((w_2.c_2) listener).n0(com.google.android.exoplayer2.k_2.h0(_this));
                return;
            case 4:
                com.google.android.exoplayer2.r_2 metadata = (com.google.android.exoplayer2.r_2) target;
                ((w_2.c_2) listener).O(metadata);
                return;
            case 5:
                List data = (List) target;
                ((w_2.c_2) listener).p(data);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0 passes ms through k.j first, then through p_2.w with e and f. Other kinds take one of
     * two branches split at e * d. Example with a = 2, b = 1, c = f = g = 0, d = 1 and e = 0.5:
     * input 4 gives (4^(1/2) - 0) / 1 = 2, while input 0.25 takes the linear branch and stays
     * 0.25.
     */
    @Override
    public final double j(double ms) {
        q_2 _this;
        r_2 functionRescaleJs;
        switch (kind) {
            case 0:
                _this = (q_2) target;
                ms = p_2.w(_this.k.j(ms), _this.e, _this.f);
                break;
            default:
                functionRescaleJs = (r_2) target;
                if (ms >= functionRescaleJs.e * functionRescaleJs.d) {
                    ms = Math.pow(ms - functionRescaleJs.f, 1 / functionRescaleJs.a);
                    ms -= functionRescaleJs.c;
                    ms /= functionRescaleJs.b;
                } else {
                    ms -= functionRescaleJs.g;
                    ms /= functionRescaleJs.d;
                }
        }
        return ms;
    }

}
