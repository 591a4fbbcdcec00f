package androidx.activity;

/** Outlined StringBuilder appends. */
public final class b_2 {
    public static String g(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
