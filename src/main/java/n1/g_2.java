// The scrambled name compiled-form code gives ComposeUiNode's companion: the node constructor and setters inline layouts use.
package n1;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Each field reads ComposeUiNode's node factory or one of its setters once, when this class loads,
 * and keeps it as a static final.
 */
public final class g_2 {
    public static final class a_2 {
        /**
         * The generic types are erased, so these casts check only that each value is a Function0
         * or Function2.
         */
        public static final Function0<Object> b_6 = (Function0) ComposeUiNode.Companion.getConstructor();
        /**
         * Each setter takes the node first and the value to set second.
         */
        public static final Function2<Object, Object, kotlin.Unit> e_3 = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2<Object, Object, kotlin.Unit> d_4 = (Function2) ComposeUiNode.Companion.getSetDensity();
        public static final Function2<Object, Object, kotlin.Unit> f = (Function2) ComposeUiNode.Companion.getSetLayoutDirection();
        public static final Function2<Object, Object, kotlin.Unit> g = (Function2) ComposeUiNode.Companion.getSetViewConfiguration();
    }
}
