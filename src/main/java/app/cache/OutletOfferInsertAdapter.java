/*
 * Insertion adapter that writes OutletOfferEntity rows into outlet_offers for insertOffers, which
 * calls bind and then runs the shared statement once per entity. With OR REPLACE, a row that
 * conflicts on a key replaces the stored row instead of making the insert fail.
 */
package app.cache;

import app.outlet.offer.OutletOfferEntity;
import com.pelridor.morecravings.cache.MCDatabase;
import a2.SupportSQLiteStatement;
import w1.EntityInsertionAdapter;

public final class OutletOfferInsertAdapter extends EntityInsertionAdapter<OutletOfferEntity> {

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `outlet_offers` (`id`,`outlet_slug`,`data_json`,`updated_time`,`data_fetch_flag`) VALUES (?,?,?,?,?)";
    }

    /**
     * Positions 1 to 5 follow the column list in createQuery; the cast means a value that is not
     * an OutletOfferEntity throws ClassCastException.
     */
    public final void bind(SupportSQLiteStatement statement, Object value) {
        OutletOfferEntity outletOfferEntity = (OutletOfferEntity) value;
        Integer num = outletOfferEntity.id;
        if (num == null) {
            statement.K(1);
        } else {
            statement.m0(1, num.intValue());
        }
        String str = outletOfferEntity.slug;
        if (str == null) {
            statement.K(2);
        } else {
            statement.z0(str, 2);
        }
        String str2 = outletOfferEntity.dataJson;
        if (str2 == null) {
            statement.K(3);
        } else {
            statement.z0(str2, 3);
        }
        String str3 = outletOfferEntity.time;
        if (str3 == null) {
            statement.K(4);
        } else {
            statement.z0(str3, 4);
        }
        statement.m0(5, outletOfferEntity.dataFetchFlag);
    }

    public OutletOfferInsertAdapter(MCDatabase mCDatabase) {
        super(mCDatabase);
    }
}
