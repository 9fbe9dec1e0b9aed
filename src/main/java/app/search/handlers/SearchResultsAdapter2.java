/*
 * Feeds a RecyclerView of search results from one mixed list. Outlet entries become outlet cards
 * and String entries become message rows. Any other entry, such as the Integer 1 placed first,
 * becomes the campaign header, and one extra position past the list becomes the footer.
 * setCampaigns and setOutlets fill the list, and clear resets it to the header marker alone.
 * onBindViewHolder asks for more results through onEndReached when the last entry is bound. Chip
 * selection lives in selectedTag and selectedModule, which the header holder reads and updates.
 */
package app.search.handlers;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtilsKt;
import app.offers3.OfferCacheManager;
import app.session.AnalyticsTracker;
import app.session.FavoriteOutletStore;
import app.session.NamedItem;
import app.session.SessionManager;
import app.silk.ClickDispatcher;
import app.ui.ClickDispatcher2;
import app.ui.widgets.ItemViewHolder;
import animation.CarouselHolderFactory;
import animation.OfferInfoViewHolder;
import network.JsonUtils;
import outlet.Outlet;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.customviews.OutletView;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchResultsAdapter2 extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * onBindViewHolder calls this when the last entry in items is bound, unless endReached or
     * footerHidden is set.
     */
    public final me.a_2<ae.m_2> onEndReached;
    @Nullable
    public me.l_2<? super NamedItem, ae.m_2> onCampaignSelected;
    /**
     * Once true, onBindViewHolder stops calling onEndReached.
     */
    public boolean endReached;
    /**
     * When true, getItemCount drops the trailing footer row and onEndReached is no longer called.
     */
    public boolean footerHidden;
    public final Context context;

    /**
     * The campaign header shows this as the result count text; clear resets it to null.
     */
    @Nullable
    public SpannableString highlightedText;
    @NonNull
    public final LayoutInflater inflater;
    /**
     * Entries behind the list: Integer 1 marks the header, an Outlet is a result card and a String
     * is a message row. After construction and after clear, index 0 holds the header marker.
     */
    @NonNull
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * Id of the selected campaign chip; "" or "all" selects the All chip.
     */
    @NonNull
    public String selectedTag;
    /**
     * Module type of the selected campaign chip. It is set while the header is bound.
     */
    @NonNull
    public String selectedModule;
    /**
     * Campaign definitions shown as chips after the All chip. When empty, the campaign strip is
     * hidden.
     */
    @NonNull
    public JSONArray campaigns;
    @Nullable
    public me.p_2<? super String, ? super Boolean, ae.m_2> onSearchChanged;

    public final SearchHistoryStore historyStore;
    @NonNull
    public final FavoriteOutletStore favouritesRepository;
    public final SessionManager userSession;

    /**
     * Reuses the process-wide FavoriteOutletStore and SessionManager instances, creating and
     * publishing each one when absent. The list starts with the header marker 1, so the header row
     * shows before any results arrive.
     */
    public SearchResultsAdapter2(@NonNull Context context, @NonNull me.a_2<ae.m_2> onEndReached) {
        this.context = context;
        this.onEndReached = onEndReached;
        this.inflater = LayoutInflater.from(context);
        this.campaigns = new JSONArray();
        this.historyStore = new SearchHistoryStore(context);
        if (FavoriteOutletStore.instance == null) {
            FavoriteOutletStore.instance = new FavoriteOutletStore(context);
        }
        this.favouritesRepository = FavoriteOutletStore.instance;
        SessionManager session = SessionManager.instance;
        if (session == null) {
            session = new SessionManager(context);
            SessionManager.instance = session;
        }
        this.userSession = session;
        this.selectedTag = "";
        this.selectedModule = "";
        this.items.add(1);
    }

    /**
     * Positions past the end of items are the footer slot that getItemCount adds, and they get
     * type 1. Entries that are neither Outlet nor String, like the Integer header marker, get type
     * 2.
     */
    @Override public int getItemViewType(int position) {
        if (position < items.size()) {
            Object obj = items.get(position);
            if (obj instanceof Outlet) {
                return 0;
            } else if (obj instanceof String) {
                return 3;
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder;
        if(viewType == 0){
            View itemView = inflater.inflate(R.layout.layout_outlet_vertical_rv,parent,false);
            viewHolder = new OutletViewHolder(itemView);
        }else if (viewType == 3) {
            LayoutInflater layoutInflater = inflater;
            viewHolder = new OfferInfoViewHolder(layoutInflater.inflate(R.layout.layout_shake_me_vh,parent, false));
        }else if(viewType == 2){
            View itemView = inflater.inflate(R.layout.layout_outlet_header_rv,parent,false);
            viewHolder = new CampaignHeaderViewHolder(itemView);
        }else{
            LayoutInflater layoutInflater = inflater;
            viewHolder = CarouselHolderFactory.Companion.create(layoutInflater,parent);
        }
        return viewHolder;
    }

    /**
     * The footer row is added only when the list holds more than the header marker and
     * footerHidden is false. With items [1, outlet, outlet] the count is 4; with only [1] it is 1.
     */
    @Override public int getItemCount() {
        int size = items.size();
        return size > 1 && !footerHidden ? size + 1 : size;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // Every holder binds itself through setPosition; the footer receives a position equal to
        // items.size().
        holder.setPosition(position);

        // The last real entry triggers the request, not the footer: with [1, a, b], binding
        // position 2 calls onEndReached. On a list holding only the header, binding the header
        // calls it too, unless endReached or footerHidden is set.
        if(position == items.size()-1){
            if(!endReached && !footerHidden){
                onEndReached.d();
            }
        }

        // Message rows show their String entry; other holder types bind only through setPosition.
        if (holder instanceof OfferInfoViewHolder) {
            OfferInfoViewHolder offerHolder = (OfferInfoViewHolder) holder;
            Object obj = items.get(position);
            String validInfo = obj instanceof String ? (String) obj: null;
            if (validInfo != null) {
                TextView infoText = offerHolder.infoView;
                if (infoText != null) {
                    infoText.setText(validInfo);
                }
            }

        }
    }


    /**
     * Card for an Outlet entry. Its click handlers look the outlet up in items when clicked, not
     * when bound.
     */
    public final class OutletViewHolder extends ItemViewHolder {

        @NonNull
        public final OutletView outletView;

        public OutletViewHolder(@NonNull View itemView) {
            super(itemView);
            outletView = itemView.findViewById(R.id.outletView);

            //click listener for campaigns
            outletView.setSelectCampaignHandler(it ->{
                // Campaign taps inside the card go to onCampaignSelected when it is set; otherwise
                // they are dropped.
                if(onCampaignSelected != null)
                    onCampaignSelected.l((NamedItem) it);
                return kotlin.Unit.INSTANCE;
            });


            AppCompatImageView favIV = outletView.getFavIV();
            if (favIV != null) {
                CommonUtilsKt.setDebouncedClick(favIV, () ->{
                    int pos = c();

                    // Clicks whose position falls outside items, such as -1 or the footer slot, do
                    // nothing.
                    if(pos < items.size() && pos >= 0){
                        Object obj = items.get(pos);
                        final String objName = obj instanceof Outlet ? (((Outlet)obj).name):"";
                        final Outlet outlet = obj instanceof Outlet ? (Outlet) obj:null;
                        if (outlet != null) {
                            // Guests get the login dialog instead of a toggle, and only when the
                            // host context is a BaseActivity.
                            if (userSession.isGuest()) {
                                if (context instanceof BaseActivity) {
                                    ((BaseActivity) context).showLoginRequiredDialog();
                                }
                            } else {
                                // Outlets with an empty outletId cannot be toggled.
                                final boolean toUpdate = outlet.outletId.length() != 0;
                                if (toUpdate) {
                                    // isFav is the requested new state, the opposite of what the
                                    // store holds: a stored favourite is sent as false.
                                    // OutletFavoriteCallback then rebinds this card from the
                                    // icon's tag.
                                    final boolean isFav = !favouritesRepository.isFavorite(outlet.outletId);
                                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                                    if (tracker != null) {
                                        tracker.trackWishlistAction(objName, "Search Listing");
                                    }
                                    if (context instanceof BaseActivity) {
                                        ((BaseActivity) context).loadOutlet(isFav, outlet.slug, null, new OutletFavoriteCallback(this));
                                    }
                                }
                            }

                        }
                    }
                    return kotlin.Unit.INSTANCE;
                });
            }


            outletView.setOnClickListener(new ClickDispatcher(this, 10, SearchResultsAdapter2.this));

        }


        /**
         * Binds the outlet at position. Positions past the end and entries that are not Outlets
         * leave the card untouched. The position is stored as the favourite icon's tag, which
         * OutletFavoriteCallback reads back after a toggle. The icon shows the selected drawable
         * when the store lists the outletId as a favourite.
         */
        @Override
        public void setPosition(int position) {

            if(position >= items.size()){
                return;
            }

            Object obj = items.get(position);
            Outlet outlet = obj instanceof Outlet ? (Outlet) obj : null;
            if(outlet==null){
                return;
            }

            // The card's source label depends on the host: a SearchScreenActivity gets "Search
            // Listing" and any other context gets "Venue Listing Page".
            final String source = context instanceof SearchScreenActivity ? "Search Listing" : "Venue Listing Page";
            outletView.bind(outlet, source);

            View favIV = outletView.getFavIV();
            if (favIV != null) {
                favIV.setTag(position);
            }

            AppCompatImageView favIV1 = outletView.getFavIV();
            if (favIV1 != null) {
                favIV1.setImageResource(favouritesRepository.isFavorite(outlet.outletId)
                        ? R.drawable.ic_fav_selected_24
                        : R.drawable.ic_fav_unselected_24);
            }
            View favIV2 = outletView.getFavIV();
            if (favIV2 != null) {
                favIV2.setClickable(true);
            }
        }
    }



    /**
     * Header row with the result count, recent searches and campaign chips, all rebuilt from
     * adapter state on each bind.
     */
    public final class CampaignHeaderViewHolder extends ItemViewHolder {
        @NonNull
        public final TextView resultCountText;
        @NonNull
        public final LinearLayout historyLayout;
        @NonNull
        public final LinearLayout campaignsLayout;
        public final HorizontalScrollView campaignsScroll;
        public final HorizontalScrollView historyScroll;


        public CampaignHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.resultCountText = itemView.findViewById(R.id.resultCountTV2);
            this.historyLayout = itemView.findViewById(R.id.searchHistLL);
            this.campaignsLayout = itemView.findViewById(R.id.campaignsLL);
            this.campaignsScroll = itemView.findViewById(R.id.campaignsSV);
            this.historyScroll = itemView.findViewById(R.id.searchHistHSV);
            resultCountText.setText("");
        }

        @Override
        public void setPosition(int position) {

            // Result count text
            resultCountText.setText(highlightedText);

            JSONArray historyJson = SearchResultsAdapter2.this.historyStore.loadHistory();
            final ArrayList<Object> history = new ArrayList<>();

            // Newest first, at most 10 entries
            int i = historyJson.length() - 1;
            // Walks backwards from the last stored entry. With 14 entries it takes indexes 13 down
            // to 4; with 3 entries it takes 2, 1, 0.
            for(int coc = 0;  -1 < i && coc < 10; i--,coc++){
                // saveKeyword stores each keyword as a string.
                Object item = historyJson.opt(i);
                history.add(item);
            }

            // Chip creation is posted to historyChips.container together with the collected
            // history. An empty history hides the history scroll view.
            if(!history.isEmpty()){
                CommonUtilsKt.setVisible(historyScroll);
                SearchMapConfig historyChips = new SearchMapConfig(context, historyLayout, new QuickFilterSelectLambda(SearchResultsAdapter2.this));
                historyChips.container.post(new androidx.fragment.app.g_2(historyChips, 14, history));
            }else{
                CommonUtilsKt.setGone(historyScroll);
            }

            if(campaigns.length()==0){
                CommonUtilsKt.setGone(campaignsScroll);
            }else{
                CommonUtilsKt.setVisible(campaignsScroll);
            }

            // All chips are rebuilt on every bind. The All chip comes first, tagged "" and
            // selected when selectedTag is "" or "all"; then one chip follows per campaign, tagged
            // with its id.
            campaignsLayout.removeAllViews();
            View chipView = inflater.inflate(R.layout.layout_chip_text_campigns_with_icon,campaignsLayout,false);

            TextView titleTV = chipView.findViewById(R.id.titleTV);
            ImageView iconIV = chipView.findViewById(R.id.iconIV);

            CommonUtilsKt.setGone(iconIV);
            titleTV.setText(context.getString(R.string.all));

            campaignsLayout.addView(chipView);
            chipView.setTag("");
            chipView.setOnClickListener(new ClickDispatcher2(SearchResultsAdapter2.this,13, this));
            chipView.setSelected(ne.k_2.a("", selectedTag)  || ne.k_2.a("all", selectedTag));

            for(int i1 = 0, len = campaigns.length(); i1 < len; i1++){
                JSONObject json = JsonUtils.objectAt(campaigns,i1);
                View view = inflater.inflate(R.layout.layout_chip_text_campigns_with_icon,campaignsLayout,false);
                TextView titleTV1 = view.findViewById(R.id.titleTV);
                ImageView iconIV1 = view.findViewById(R.id.iconIV);
                campaignsLayout.addView(view);
                final ne.t_2<Object> title = new ne.t_2<>();
                title.t = JsonUtils.optString("name","",json);
                String tagLine = ue.m_2.u1(o0.b_2.a(JsonUtils.optString("tagLine","",json), null)).toString();
                String id = JsonUtils.optString("id","",json);
                String moduleType = JsonUtils.optString("moduleType","campaign",json);
                // moduleType defaults to "campaign" when absent. Other module types use
                // content.title, fall back to name when that title is null or empty, and show the
                // offers icon. Campaigns prefer a non-empty tagLine over name and load iconUrl
                // with a placeholder.
                if(!ne.k_2.a("campaign",moduleType)){
                    title.t = JsonUtils.optString("title","",JsonUtils.optObject("content",json));
                    if (JsonUtils.isNullOrEmpty((String) title.t)) {
                        title.t = JsonUtils.optString("name","",json);
                    }
                    iconIV1.setImageResource(R.drawable.ic_tab_offers_24);
                }else{
                    if(tagLine.length()>0){
                        title.t = tagLine;
                    }
                    CommonUtilsKt.loadImage(iconIV1,context, JsonUtils.optString("iconUrl","", json),R.drawable.ic_img_placeholder,56);
                }


                titleTV1.setText((CharSequence) title.t);
                view.setTag(id);
                // A chip matching selectedTag also copies its moduleType into selectedModule.
                view.setSelected(ne.k_2.a(id, selectedTag));
                if(view.isSelected()){
                    SearchResultsAdapter2.this.setSelectedModule(moduleType);
                }

                view.setOnClickListener(new QuickFilterClickListener(SearchResultsAdapter2.this,moduleType,this, title));

            }
        }


        /**
         * Reapplies selectedTag to the existing chips without rebuilding them. A child is selected
         * when its String tag equals selectedTag; a child with a tag that is not a String compares
         * as "". A child tagged "" is also selected when selectedTag is "all".
         */
        public final void refreshSelection() {

            Iterator<View> iterator = new q0.e0_2(campaignsLayout);
            while (iterator.hasNext()) {
                View child = iterator.next();
                Object tag = child.getTag();
                String id = (tag instanceof String ? (String) tag : null) != null ? tag
                        .toString() : "";
                boolean selected = ne.k_2.a(selectedTag, id);
                child.setSelected(selected);
                if (id.length() == 0 && ne.k_2.a(selectedTag, "all")) {
                    child.setSelected(true);
                }
            }
        }

    }



    /** Redraws the rows from start to the end of the list. */
    public final void refreshFrom(int start) {
        // The count includes the footer: for 3 entries with the footer shown and start 1,
        // positions 1 to 3 are redrawn.
        notifyItemRangeChanged(start, getItemCount() - start);
    }

    /**
     * Keeps only the header marker so the header row survives the reset, and drops the result
     * count text.
     */
    public final void clear(){
        this.items.clear();
        this.items.add(1);
        this.highlightedText = null;
        this.notifyDataSetChanged();
    }



    /**
     * Stores the campaigns and makes sure index 0 holds the header marker 1, inserting it when
     * missing. It issues no change notification itself.
     */
    public final void setCampaigns(@NonNull JSONArray json){
        ne.k_2.f("json", json);
        this.campaigns = json;
        if(!items.isEmpty()){
            if(!ne.k_2.a(items.get(0),1)){
                items.add(0,1);
            }
        }else{
            items.add(1);
        }
    }

    /**
     * Appends outlets after the current entries. After each outlet it counts all Outlet entries
     * and adds a message String at the 5th, 20th, 35th and so on. At the 5th the message is
     * craving_for_something_else only when this call's list has exactly 5 outlets; otherwise it is
     * not_sure_what_you_re_craving.
     */
    public final void setOutlets(@NonNull List<Outlet> list) {
        ne.k_2.f("list", list);
        ArrayList<String> slugs = new ArrayList<>();
        for (Outlet outlet : list) {

            slugs.add(outlet.slug);
            items.add(outlet);
            int cc = 0;
            for (Object item :  items) {
                if(item instanceof Outlet){
                    cc++;
                }
            }
            if (cc == 5 || (cc > 5 && (cc - 5) % 15 == 0)) {
                items.add(cc == 5 && list.size() == 5 ? context.getString(R.string.craving_for_something_else) : context.getString(R.string.not_sure_what_you_re_craving));
                int msg = items.size();
                ne.k_2.f("msg", "Added shake at " + msg);

            }
        }

        int outletCount = 0;
        for (Object item : items){
            outletCount = item instanceof Outlet ? outletCount+1 : outletCount;
        }

        // With fewer than 5 outlets in total, a craving_for_something_else row is added unless the
        // list already ends with a String. For example, 3 outlets on a fresh list give [1, o, o,
        // o, message].
        if(outletCount < 5){
            boolean endsWithMessage = false;
            try {
                endsWithMessage = !items.isEmpty() && items.get(items.size()-1) instanceof String;
            } catch (Exception e){
                e.printStackTrace();
            }
            if(!endsWithMessage){
                items.add(context.getString(R.string.craving_for_something_else));
            }
        }

        // Ask the offer cache about these outlets and refresh the list once it answers.
        OfferCacheManager manager = OfferCacheManager.instance;
        // When no OfferCacheManager instance exists, this step is skipped and setOutlets issues no
        // change notification at all.
        if (manager != null) {
            String[] slugArray = slugs.toArray(new String[0]);
            manager.fetchOfferForOutlets(Arrays.copyOf(slugArray, slugArray.length),
                    new JsonSelectionHandler());
        }
    }

    /**
     * Redraws the whole list whatever arguments it receives.
     */
    private final class JsonSelectionHandler extends ne.l_2 implements me.p_2 {

        public JsonSelectionHandler() {
            super(2);
        }

        @Override
        public final Object i(Object list, Object flag) {
            ne.k_2.f("<anonymous parameter 0>", (List) list);
            SearchResultsAdapter2.this.notifyDataSetChanged();
            return ae.m_2.a;
        }
    }

    /**
     * Changes only the stored id; chips pick it up on the next header bind or refreshSelection.
     */
    public final void setSelectedTag(@NonNull String s) {
        ne.k_2.f("<set-?>", s);
        this.selectedTag = s;
    }

    public final void setSelectedModule(@NonNull String s) {
        ne.k_2.f("<set-?>", s);
        this.selectedModule = s;
    }

}
