/*
 * Groups a view-binding inflater, a check that accepts only null and three interface methods. One
 * method returns a new one-element array on each call, one builds a DRM object for a UUID and one
 * only type-checks its argument. The UUID method turns any Exception raised during creation into a
 * log line and a fallback object.
 */
package app.discover;

import androidx.compose.runtime.Composer;
import android.media.UnsupportedSchemeException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.ui.platform.l3_2;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import compose.runtime.o2_2;

import java.util.UUID;

import n1.g_2$a_2$e;

import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding;

public final class DrmModuleProvider implements ca.m_2.a_2, com.google.android.exoplayer2.drm.g_2.c_2, j8.l_2 {

    public DrmModuleProvider() {
    }

    public static BaseFragmentToolbarContentBottomBarBinding build(Boolean attachToParent, LayoutInflater inflater, String paramName, LayoutInflater layoutInflater, ViewGroup parent) {
        // A null attachToParent throws NullPointerException on unboxing, before anything is
        // inflated; inflation uses layoutInflater, while inflater and paramName are passed only to
        // cu.l_2.f.
        boolean attach = attachToParent.booleanValue();
        cu.l_2.f(inflater, paramName);
        return BaseFragmentToolbarContentBottomBarBinding.inflate(layoutInflater, parent, attach);
    }

    /**
     * Only null passes; any non-null value, whatever its type, throws ClassCastException.
     */
    public static void requireNull(Object value) {
        if (value == null) {
            return;
        }
        throw new ClassCastException();
    }

    @Override
    public final j8.h_2[] a() {
        return new j8.h_2[]{new n8.a_2()};
    }

    @Override
    public final com.google.android.exoplayer2.drm.g_2 c(UUID uuid) {
        // Both inner catches wrap their exception in UnsupportedDrmException, so one outer handler
        // covers every Exception: it logs the uuid and returns a new drm.e.
        try {
            try {
                return new com.google.android.exoplayer2.drm.h_2(uuid);
            } catch (UnsupportedSchemeException e) {
                throw new UnsupportedDrmException(e);
            } catch (Exception e) {
                throw new UnsupportedDrmException(e);
            }
        } catch (UnsupportedDrmException unused) {
            Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
            return new com.google.android.exoplayer2.drm.e();
        }
    }

    /**
     * The result of getClass is unused; the call only throws ClassCastException for an argument
     * that is not an f8.b_2, and NullPointerException for null.
     */
    @Override
    public final void invoke(Object obj) {
        ((f8.b_2) obj).getClass();
    }

    public static o2_2 buildView(Composer composer, l3_2 value, g_2$a_2$e setter, Composer updateComposer) {
        androidx.activity.p_2.A0(composer, value, setter);
        composer.i();
        return new o2_2<>(updateComposer);
    }

    /**
     * All three arguments are ignored.
     */
    public DrmModuleProvider(int code, f8.b_2.a_2 source, boolean flag) {
    }
}
