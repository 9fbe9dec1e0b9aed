/*
 * Holds one immutable snapshot of device, app and timing values that is set once in the
 * constructor; equals, hashCode and toString each cover all eight fields, so two instances built
 * from the same values compare equal and print alike.
 */
package app.device;

import androidx.activity.h_2;

import ne.k_2;

public final class DeviceInfo {

    public final boolean limitAdTrackingEnabled;
    public final String gaid, bundleId, deviceModel, osVersion;
    /**
     * Both longs are stored exactly as passed; nothing here checks their units or range, and
     * equality and hashing compare them bit for bit.
     */
    public final long systemUptimeMs, lastBootTime;
    public final String userAgent;

    /**
     * Stores every argument without checks, so any string field may be null; hashCode maps a null
     * string to 0.
     */
    public DeviceInfo(
            boolean limitAdTrackingEnabled,
            String gaid,
            String bundleId,
            String deviceModel,
            String osVersion,
            long systemUptimeMs,
            long lastBootTime,
            String userAgent) {
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        this.gaid = gaid;
        this.bundleId = bundleId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.systemUptimeMs = systemUptimeMs;
        this.lastBootTime = lastBootTime;
        this.userAgent = userAgent;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceInfo)) return false;
        DeviceInfo that = (DeviceInfo) other;
        // The boolean and the two longs are compared with ==, the four strings through k_2.a, and
        // the first mismatch ends the chain.
        return this.limitAdTrackingEnabled == that.limitAdTrackingEnabled
                && k_2.a(this.gaid, that.gaid)
                && k_2.a(this.bundleId, that.bundleId)
                && k_2.a(this.deviceModel, that.deviceModel)
                && k_2.a(this.osVersion, that.osVersion)
                && this.systemUptimeMs == that.systemUptimeMs
                && this.lastBootTime == that.lastBootTime
                && k_2.a(this.userAgent, that.userAgent);
    }

    public int hashCode() {
        // Folds the fields with multiplier 31, seeding 0 for false and 1 for true; for example,
        // true with every string null and both longs 0 gives 1 times 31 seven times, which wraps
        // in int arithmetic.
        int result = this.limitAdTrackingEnabled ? 1 : 0;
        result = result * 31 + (this.gaid != null ? this.gaid.hashCode() : 0);
        result = result * 31 + (this.bundleId != null ? this.bundleId.hashCode() : 0);
        result = result * 31 + (this.deviceModel != null ? this.deviceModel.hashCode() : 0);
        result = result * 31 + (this.osVersion != null ? this.osVersion.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.systemUptimeMs);
        result = result * 31 + Long.hashCode(this.lastBootTime);
        result = result * 31 + (this.userAgent != null ? this.userAgent.hashCode() : 0);
        return result;
    }

    public String toString() {
        // Produces text like DeviceInfo(limitAdTrackingEnabled=false, gaid=..., ...); null strings
        // before userAgent are appended by StringBuilder as "null".
        StringBuilder sb = new StringBuilder("DeviceInfo(");
        sb.append("limitAdTrackingEnabled=").append(this.limitAdTrackingEnabled);
        sb.append(", gaid=").append(this.gaid);
        sb.append(", bundleId=").append(this.bundleId);
        sb.append(", deviceModel=").append(this.deviceModel);
        sb.append(", osVersion=").append(this.osVersion);
        sb.append(", systemUptimeMs=").append(this.systemUptimeMs);
        sb.append(", lastBootTime=").append(this.lastBootTime);
        sb.append(", userAgent=");
        return h_2.m(sb, this.userAgent, ")");
    }
}
