/*
 * Bundles many unrelated callbacks into one class keyed by kind, with target holding the captured
 * object. Methods cast target, and often their argument, to the types they expect, so a mismatch
 * surfaces as ClassCastException. The paths cover several jobs: scaling a frame index, passing an
 * exception to device listeners, grouping cursor rows by id, reacting to messaging and performance
 * config updates, resetting stored config after activation, committing keyboard-inserted content
 * to a view, rating decoder support, sending a push token, and the forward form of a curve in j.
 */
package app.callbacks;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.p_2;

import app.viewmodel.ViewModelLauncher;
import app.viewmodel.coroutines.PushTokenSender;

import ca.h0_2;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.w_2;
import com.google.firebase.abt.AbtException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.d0_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.quasavik.androidapp.ui.viewModels.FirebaseViewModel;

import d3.j0_2;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import app.callbacks.i_2;
import app.callbacks.q_2;
import app.callbacks.r_2;

/**
 * Callback shared by several listener and function types; {@code kind} selects the behaviour
 * and {@code target} holds the captured object.
 */
public final class RemoteConfigCallbackAdapter implements i_2, g3.f_2, b8.a_2.a_3, a8.r_2.a_2,
        ca.m_2.a_2, ca.f_2, j8.a_2.d_2, MediaCodecUtil.e, com.google.android.exoplayer2.source.l_2.a_2, mb.e,
        mb.a_2, mb.f_2, mb.c_2, ic.g_2.b_2 {

    /**
     * The values handled here are 0, 3, 7, 8 and 14; any other value reaches the default branch of
     * each switch.
     */
    public final int kind;
    public final Object target;

    /**
     * Arguments come in the order target then kind.
     */
    public RemoteConfigCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Multiplies before dividing so the fraction is kept: index 3 with e = 500000 gives 1500000 /
     * 1000000 = 1, whereas dividing first would give 3 * 0 = 0. The product overflows long once
     * frameIndex * e passes Long.MAX_VALUE.
     */
    @Override
    public final long a(long frameIndex) {
        j8.p_2 _this = (j8.p_2) target;
        return h0_2.j(frameIndex * _this.e / 1_000_000L,
                0L,
                _this.j - 1L);
    }

    /**
     * The same captured exception instance is passed to every device listener this adapter is
     * applied to.
     */
    @Override
    public final void accept(Object device) {
        Exception exception = (Exception) target;
        ((com.google.android.exoplayer2.drm.c_2.a_2) device).e(exception);
    }

    /**
     * Groups rows into target by the long in column 0 and creates a set the first time an id
     * appears. For example, rows (7, d1, x1) and (7, d2, x2) leave key 7 mapped to one set that
     * both rows were added to. The result is always null.
     */
    @Override
    public final Object apply(Object c) {
        Map<Long, Set<a8.r_2.b_2>> tempMap = (Map<Long, Set<a8.r_2.b_2>>) target;
        Cursor cursor = (Cursor) c;

        while (cursor.moveToNext()) {
            long eventMetricId = cursor.getLong(0);
            String responseDigest = cursor.getString(1);
            String experimentId = cursor.getString(2);

            Set<a8.r_2.b_2> eventMetricEventsInfo = tempMap.get(eventMetricId);
            if (eventMetricEventsInfo == null) {
                eventMetricEventsInfo = new HashSet<>();
                tempMap.put(eventMetricId, eventMetricEventsInfo);
            }

            eventMetricEventsInfo.add(new a8.r_2.b_2(responseDigest, experimentId));
        }

        return null;
    }

    /**
     * In case 14, the auto-init flag is read under the lock on autoInit; an explicit flag takes
     * precedence over messaging.a.h(). f(0L) is called only when auto-init is on,
     * topicsSubscriber.h.a() is non-null, and g is false when read under the subscriber's lock.
     */
    @Override
    public final void b(Object configs) {
        switch (kind) {
            case 14: {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                d0_2 topicsSubscriber = (d0_2) configs;

                FirebaseMessaging.a_2 autoInit = messaging.g;
                boolean autoInitEnabled;
                synchronized (autoInit) {
                    autoInit.a();
                    Boolean enabledFlag = autoInit.c;
                    autoInitEnabled = enabledFlag != null ? enabledFlag.booleanValue() : messaging.a.h();
                }

                if (autoInitEnabled && (topicsSubscriber.h.a() != null)) {
                    boolean syncScheduled;
                    synchronized (topicsSubscriber) {
                        syncScheduled = topicsSubscriber.g;
                    }
                    if (!syncScheduled) {
                        topicsSubscriber.f(0L);
                    }
                }

                return;
            }
            // Any other kind passes the captured manager and the Boolean argument to
            // RemoteConfigManager.a.
            default:
                RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) configs);
                return;
        }
    }

    /**
     * On a successful task, the cache's held value and the stored file are reset first, so they
     * are cleared even when the result is null or the experiment update fails.
     */
    @Override
    public final Object c(mb.g_2 input) {
        ye.b_2 _this = (ye.b_2) target;

        boolean success;
        if (input.n()) {
            ze.b_2 cache = _this.d;
            synchronized (cache) {
                cache.c = mb.j_2.e(null);
            }
            ze.g_2 storageClient = cache.b;
            synchronized (storageClient) {
                storageClient.a.deleteFile(storageClient.b);
            }
            if (input.j() != null) {
                JSONArray jsonExperiments = ((ze.c_2) input.j()).d;

                ad.b_2 _abtIntegration = _this.b;
                if (_abtIntegration != null) {
                    try {
                        // Parse errors and update errors are only logged, and the method still
                        // returns true.
                        _abtIntegration.b(ye.b_2.d(jsonExperiments));
                    } catch (JSONException jsonException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", jsonException);
                    } catch (AbtException ex) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", ex);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            success = true;
        } else {
            success = false;
        }

        return success;
    }

    /**
     * Commits content inserted by an input method to the captured view. From API 25, when the
     * read-permission flag is set, it first calls b() on the content and returns false if that
     * throws. It then puts the platform InputContentInfo into a copy of opts, so the caller's
     * Bundle is never changed.
     */
    public final boolean d(g3.k_2 inputContentInfoCompat,
                           int flags,
                           Bundle opts) {
        View _this = (View) target;
        if (android.os.Build.VERSION.SDK_INT >= 25) {
            if ((flags & android.view.inputmethod.InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContentInfoCompat.a.b();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.a.e();
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    opts = new Bundle(opts);
                }
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }
        // The ClipData is built from the content's description and a single item. API 31 and up
        // use the d3.f_2.a_2 builder, and older levels use d3.f_2.c_2.
        ClipData clip = new ClipData(inputContentInfoCompat.a.d(), new ClipData.Item(inputContentInfoCompat.a.a()));
        d3.f_2.b_2 builder;
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            builder = new d3.f_2.a_2(clip, 2);
        } else {
            builder = new d3.f_2.c_2(clip, 2);
        }
        builder.a(inputContentInfoCompat.a.c());
        builder.setExtras(opts);
        // Only a null result from j0_2.j counts as success.
        return j0_2.j(_this, builder.build()) == null;
    }

    /**
     * Kind 3 returns the captured store's i() result. Any other kind returns null after passing
     * each element of _this.b.u() to _this.c.a with 1.
     */
    @Override
    public final Object e() {
        switch (kind) {
            case 3:
                a8.d_2 store = (a8.d_2) target;
                return store.i();
            default:
                z7.l_2 _this = (z7.l_2) target;

                for (t7.s_2 cctBackendContext : _this.b.u()) {
                    _this.c.a(cctBackendContext, 1);
                }

                return null;
        }
    }

    /**
     * Returns 1 when decoderInfo.c accepts the captured format, 0 when it does not, and -1 when
     * the query throws DecoderQueryException; any other exception propagates.
     */
    @Override
    public final int f(Object decoderInfoObj) {
        com.google.android.exoplayer2.n_2 format = (com.google.android.exoplayer2.n_2) target;
        com.google.android.exoplayer2.mediacodec.d_2 decoderInfo = (com.google.android.exoplayer2.mediacodec.d_2) decoderInfoObj;

        int decoderSupport;
        try {
            decoderSupport = decoderInfo.c(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException ecx) {
            decoderSupport = -1;
        }

        return decoderSupport;
    }

    /**
     * On failure, the task's exception is logged through p_2.k0. On success, the view model is
     * fetched from the captured delegate and a PushTokenSender is launched with the token;
     * getValue is called only on this path.
     */
    @Override
    public final void g(mb.g_2 task) {
        pt.d_2 firebaseViewModel$delegate = (pt.d_2) target;

        if (!task.n()) {
            p_2.k0("Fetching FCM registration token failed", task.i(), 2);
        } else {
            String fcmToken = (String) task.j();

            p_2.j0("FirebaseToken success get token");

            FirebaseViewModel firebaseViewModel = (FirebaseViewModel) firebaseViewModel$delegate.getValue();

            ViewModelLauncher.launch(firebaseViewModel, new PushTokenSender(firebaseViewModel, fcmToken, null));
        }
    }

    /**
     * The result depends only on the captured object, never on the configs argument.
     */
    @Override
    public final mb.g_2 h(Object configs) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 _this = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;

        return mb.j_2.e(_this);
    }

    /**
     * For kinds 7 and 8 the listener must be a w_2.c_2; other kinds return without using it.
     */
    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 7:
                com.google.android.exoplayer2.i_2 trackSelectionParameters = (com.google.android.exoplayer2.i_2) target;
                ((w_2.c_2) listener).L(trackSelectionParameters);
                return;
            case 8:
                da.p_2 videoSize = (da.p_2) target;
                ((w_2.c_2) listener).b(videoSize);
                return;
            default:
                break;
        }
    }

    /**
     * Kind 0 applies p_2.w first and m.j second, the reverse of the order in
     * MultiCallbackAdapter.j. Other kinds compute (b * ms + c)^a at or above e, and d * ms below
     * it. With a = 2, b = 1, c = 0, d = 1 and e = 0.5, input 2 gives 4 and input 0.25 gives 0.25;
     * with f = g = 0, MultiCallbackAdapter.j maps those outputs back to 2 and 0.25.
     */
    @Override
    public final double j(double ms) {
        r_2 functionRescaleJs;
        q_2 _this;
        switch (kind) {
            case 0:
                _this = (q_2) target;
                ms = p_2.w(ms, _this.e, _this.f);
                ms = _this.m.j(ms);
                break;
            default:
                functionRescaleJs = (r_2) target;
                if (ms >= functionRescaleJs.e) {
                    ms = functionRescaleJs.b * ms + functionRescaleJs.c;
                    ms = Math.pow(ms, functionRescaleJs.a);
                } else {
                    ms = functionRescaleJs.d * ms;
                }
        }

        return ms;
    }

}
