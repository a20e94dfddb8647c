/*
 * Static helpers that map integer codes to MIME wildcards, to themselves or to layout-state
 * labels, build short strings and emit a fixed run of composer group ends. On unknown codes,
 * mimeTypeFor and codeFor throw NullPointerException, while describeBlock returns the text null.
 */
package analytics;

public final class MediaUtils {
    public static String mimeTypeFor(int type) {
        int ordinal = type - 1;
        switch (ordinal) {
            case 0 -> {
                return "video/*";
            }
            case 1 -> {
                return "image/*";
            }
            case 2 -> {
                return "*/*";
            }
            default -> throw null;
        }
    }

    public static int codeFor(int value) {
        switch (value) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw null;
        }
    }

    public static String appendCount(String prefix, Integer count) {
        // A null prefix throws NullPointerException here, while a null count is appended as the
        // text null; ("n", 3) gives n3.
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(count);
        return builder.toString();
    }

    /** The tail of an inline layout (Column, Row, Box): its content group, its node, its two outer groups. */
    public static void remeasure(androidx.compose.runtime.Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    public static void failNull(Object value) {
        // Throws NullPointerException on every call and never reads value.
        throw null;
    }

    public static String describeBlock(int state) {
        switch (state) {
            case 1:
                return "InMeasureBlock";
            case 2:
                return "InLayoutBlock";
            case 3:
                return "NotUsed";
            default:
                return "null";
        }
    }
}
