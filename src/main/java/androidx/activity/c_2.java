package androidx.activity;

/** Outlined StringBuilder appends. */
public final class c_2 {
    public static StringBuilder c(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static String b(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
