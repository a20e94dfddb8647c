package s;

/** The shipped build's helper for an enum kept as ints (TestCredentials): its values, 1 to count. */
public final class h_2 {
    public static int[] d(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
