/*
 * A fixed table of thirteen test accounts: emailFor and passwordFor map the same index, 1 to 13,
 * to an account's email and password, and entries is filled once when the class loads. Both
 * lookups throw NullPointerException for any other index, so an email and a password belong
 * together only when read with the same index. The remaining helpers build strings, one-entry maps
 * and operation labels.
 */
package analytics;

import java.util.Map;

public final class TestCredentials {
    /** The accounts' indexes, 1 to 13, as the account list walks them. */
    public static final int[] entries = _values();

    public static int[] _values() {
        return s.h_2.d(13);
    }

    /**
     * Emails are not unique: indexes 6 and 10 return the same address, so an email cannot be
     * traced back to a single index.
     */
    public static String emailFor(int index) {
        switch (index) {
            case 1:
                return "samplealex@mail.example";
            case 2:
                return "a.sample@company.example";
            case 3:
                return "alex-sample@mail.example";
            case 4:
                return "company.test@mail.example";
            case 5:
                return "tester-34@mail.example";
            case 6:
                return "tester455@mail.example";
            case 7:
                return "v.doe@company.example";
            case 8:
                return "tester-34+7@mail.example";
            case 9:
                return "john.roe@mail.example";
            case 10:
                return "tester455@mail.example";
            case 11:
                return "a.sample+3@company.example";
            case 12:
                return "r.smith+regress20@company.example";
            case 13:
                return "v.doe+1@company.example";
            default:
                throw null;
        }
    }

    /**
     * Passwords repeat across indexes; only indexes 7 and 10 return values that no other index
     * shares.
     */
    public static String passwordFor(int index) {
        switch (index) {
            case 1:
                return "PASSWORD_1";
            case 2:
                return "PASSWORD_1";
            case 3:
                return "PASSWORD_1";
            case 4:
                return "PASSWORD_1";
            case 5:
                return "PASSWORD_2";
            case 6:
                return "PASSWORD_2";
            case 7:
                return "PASSWORD_3";
            case 8:
                return "PASSWORD_2";
            case 9:
                return "PASSWORD_1";
            case 10:
                return "PASSWORD_4";
            case 11:
                return "PASSWORD_1";
            case 12:
                return "PASSWORD_2";
            case 13:
                return "PASSWORD_2";
            default:
                throw null;
        }
    }

    /**
     * The builder is changed in place and its whole content is returned: a builder holding a,
     * called with (5, x), returns a5x and still holds a5x for later calls.
     */
    public static String appendPair(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static Map singletonMap(String key, Boolean value) {
        // Kotlin mapOf with a single Pair gives a one-entry map, and a null value is kept as that
        // entry.
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(key, value));
    }

    public static void failArgs(Object value, int first, int second, int third) {
        throw null;
    }

    public static String operationName(int type) {
        if (type == 1) {
            return "Single";
        }
        if (type == 2) {
            return "Multiply";
        }
        // Any type other than 1 or 2 returns the text null, not a null reference.
        return "null";
    }
}
