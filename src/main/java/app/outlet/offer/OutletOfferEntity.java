/*
 * An immutable record of one outlet's offer data: a nullable id, a slug, the data as JSON text, a
 * time string and a fetch flag. Equality, hashing and toString all cover the same five fields. A
 * second constructor leaves the id null and can force the flag to 0 through a bit mask.
 */
package app.outlet.offer;

import af.q_2;

import ne.Intrinsics;

public final class OutletOfferEntity {
    public final Integer id;
    public final String slug;
    public final String dataJson;
    public final String time;
    public final int dataFetchFlag;

    public OutletOfferEntity(Integer id, String slug, String dataJson, String time, int dataFetchFlag) {
        Intrinsics.f("slug", slug);
        Intrinsics.f("dataJson", dataJson);
        Intrinsics.f("time", time);
        this.id = id;
        this.slug = slug;
        this.dataJson = dataJson;
        this.time = time;
        this.dataFetchFlag = dataFetchFlag;
    }

    /**
     * The id is always null here. When bit 16 is set in mask, the flag argument is ignored and 0
     * is used; for example, mask 16 with flag 1 gives 0, while mask 0 with flag 1 keeps 1. Other
     * mask bits have no effect.
     */
    public OutletOfferEntity(String slug, String dataJson, String time, int dataFetchFlag, int mask) {
        this(null, slug, dataJson, time, (mask & 16) != 0 ? 0 : dataFetchFlag);
    }

    @Override 
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutletOfferEntity)) {
            return false;
        }
        OutletOfferEntity entity = (OutletOfferEntity) other;
        Integer otherId = entity.id;
        Integer thisId = this.id;
        return Intrinsics.areEqual(thisId, otherId) 
            && Intrinsics.areEqual(slug, entity.slug)
            && Intrinsics.areEqual(dataJson, entity.dataJson) 
            && Intrinsics.areEqual(time, entity.time) 
            && dataFetchFlag == entity.dataFetchFlag;
    }

    @Override 
    public final int hashCode() {
        Integer idHash = id;
        int result = (idHash != null ? idHash.hashCode() : 0) * 31;
        result = q_2.f(slug, result, 31);
        result = q_2.f(dataJson, result, 31);
        result = q_2.f(time, result, 31);
        return result + dataFetchFlag;
    }

    @Override 
    public final String toString() {
        // The full dataJson text is included, so the string grows with the stored JSON.
        return "OutletOfferEntity(id=" + id + ", slug=" + slug + ", dataJson=" + dataJson + ", time=" + time + ", dataFetchFlag=" + dataFetchFlag + ")";
    }
}
