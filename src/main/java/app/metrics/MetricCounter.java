/*
 * A named count held in an AtomicLong that can be written to a Parcel and rebuilt from one through
 * CREATOR.
 */
package app.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public final class MetricCounter implements Parcelable {
    public final String name;
    public final AtomicLong count;
    public static final Creator<MetricCounter> CREATOR = new Creator<MetricCounter>() {
        public final MetricCounter createFromParcel(Parcel source) {
            return new MetricCounter(source);
        }
        public final MetricCounter[] newArray(int size) {
            return new MetricCounter[size];
        }
    };

    /**
     * Fields are read in the order writeToParcel writes them, name then count. Changing one order
     * without the other would mix them up.
     */
    public MetricCounter(Parcel parcel) {
        this.name = parcel.readString();
        this.count = new AtomicLong(parcel.readLong());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Only the current value is written, so the rebuilt counter gets its own new AtomicLong
        // starting at that number.
        dest.writeLong(this.count.get());
    }

    /**
     * A new counter starts at zero.
     */
    public MetricCounter(String name) {
        this.name = name;
        this.count = new AtomicLong(0L);
    }
}
