/*
 * Merges a follow-up server response into HomeViewModel's mixed list of Offer and Voucher modules,
 * then republishes only the modules that have outlets. It is a two-argument callback: i receives a
 * market slug and a JSON response. It copies each campaign's "outlets" onto the Offer with the
 * same id, and each voucher's "outlets_count" onto the Voucher with the same voucherID, and then
 * filters the list. HomeResponseHandler creates it with its own view model and session after
 * blanking those fields, so any module the response never mentions stays blank and is dropped.
 */
package app.home3;

import app.offers2.Voucher;
import app.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import network.JsonUtils;

import offers.Offer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CampaignMerger extends ne.l_2 implements me.p_2 {
    public final HomeViewModel viewModel;
    public final SessionManager profile;

    public CampaignMerger(HomeViewModel homeViewModel, SessionManager sessionManager) {
        super(2);
        this.viewModel = homeViewModel;
        this.profile = sessionManager;
    }

    @Override
    public final Object i(Object slugValue, Object responseValue) {
        String s = (String) slugValue;
        JSONObject response = (JSONObject) responseValue;
        // A null response leaves the module list untouched.
        if(response != null) {
            try {
                List<Object> modules = this.viewModel.vouchers.d();
                if(modules != null) {
                    // The reply is applied only when ne.k_2.a is true for the slug argument and
                    // the session's current market slug; otherwise it is ignored.
                    if(ne.k_2.a(s, this.profile.getMarketSlug())) {
                        JSONArray campaigns = JsonUtils.getArray("campaigns", response);
                        JSONArray vouchers = JsonUtils.getArray("vouchers", response);
                        for(Object module : modules) {
                            if(module instanceof Offer) {
                                int campaignCount = campaigns.length();
                                // Every campaign is scanned for each Offer, so with duplicate ids
                                // the last matching entry wins; a matching entry without "outlets"
                                // gets "0".
                                for(int index = 0; index < campaignCount; ++index) {
                                    JSONObject campaign = JsonUtils.getObjectAt(campaigns, index);
                                    if(ne.k_2.a(JsonUtils.getString("id", "", campaign), ((Offer)module).id)) {
                                        ((Offer)module).outlets = JsonUtils.getString("outlets", "0", campaign);
                                    }
                                }
                            }
                            else if(module instanceof Voucher) {
                                int voucherCount = vouchers.length();
                                for(int index = 0; index < voucherCount; ++index) {
                                    JSONObject voucher = JsonUtils.getObjectAt(vouchers, index);
                                    if(ne.k_2.a(JsonUtils.getString("voucherID", "", voucher), ((Voucher)module).voucherId)) {
                                        ((Voucher)module).outletCount = JsonUtils.getString("outlets_count", "0", voucher);
                                    }
                                }
                            }
                        }
                        // A module is kept only when its count string is non-empty and not "0": ""
                        // (never matched) and "0" are dropped, while "12" is kept.
                        ArrayList<Object> available = new ArrayList<>();
                        for(Object module: modules) {
                            if(module instanceof Offer) {
                                if(((Offer)module).outlets.length() > 0 && !ne.k_2.a(((Offer)module).outlets, "0")) {
                                    available.add(module);
                                }
                            }
                            else if(module instanceof Voucher) {
                                if(((Voucher)module).outletCount.length() > 0 && !ne.k_2.a(((Voucher)module).outletCount, "0")) {
                                    available.add(module);
                                }
                            }
                        }
                        this.viewModel.vouchers.k(available);
                    }
                }
            }
            catch(Exception exception) {
                exception.printStackTrace();
            }
        }
        return ae.m_2.a;
    }
}
