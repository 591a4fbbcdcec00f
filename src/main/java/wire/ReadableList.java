package wire;

import com.google.android.gms.internal.measurement.zzhy;

import java.util.Arrays;

/** A growable list of ints; zzh appends one. */
public class ReadableList extends zzhy {
    public int[] values = new int[10];
    public int size;

    public final void zzh(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        values[size++] = value;
    }
}
