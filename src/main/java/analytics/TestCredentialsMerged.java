package analytics;

import androidx.compose.runtime.Composer;
import androidx.activity.p_2;
import androidx.compose.ui.platform.l3_2;

import compose.runtime.o2_2;

import j8.l_2;

import l1.d0_2;

import n1.g_2$a_2$a;
import n1.g_2$a_2$b;
import n1.g_2$a_2$c;
import n1.g_2$a_2$e;

/** Parts of TestCredentials that the shipped build had merged into it from other classes (an ExtractorsFactory lambda, Layout's node updates), moved here unchanged; they wait for their scrambled names. */
public final class TestCredentialsMerged implements l_2 {
    @Override
    public j8.h_2[] a() {
        return new j8.h_2[]{new m8.b_2()};
    }

    /**
     * The four setter updates run between nodeComposer.v() and nodeComposer.i(). The returned o2_2
     * wraps updateComposer, not nodeComposer.
     */
    public static o2_2 buildScreen(Composer nodeComposer, Composer policyComposer, d0_2 policy, g_2$a_2$c policySetter, Composer densityComposer, f2.c_2 density, g_2$a_2$a densitySetter, Composer directionComposer, f2.l_2 direction, g_2$a_2$b directionSetter, Composer platformComposer, l3_2 platformValue, g_2$a_2$e platformSetter, Composer updateComposer) {
        nodeComposer.v();
        p_2.A0(policyComposer, policy, policySetter);
        p_2.A0(densityComposer, density, densitySetter);
        p_2.A0(directionComposer, direction, directionSetter);
        p_2.A0(platformComposer, platformValue, platformSetter);
        nodeComposer.i();
        return new o2_2<>(updateComposer);
    }
}
