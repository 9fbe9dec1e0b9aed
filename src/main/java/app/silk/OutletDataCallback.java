/*
 * Receives an outlet's data as a JSON object and records it, with the alert's origin fields, on
 * the activity's view model. It then fills the alert from the same object.
 */
package app.silk;

import app.actions.OutletWishlistRepository;

import org.json.JSONObject;

public final class OutletDataCallback extends ne.l_2 implements me.l_2 {

  public final String entryPoint;
  public final SilkDetailsAlert page;

  public OutletDataCallback(SilkDetailsAlert page, String entryPoint) {
    super(1);
    this.page = page;
    this.entryPoint = entryPoint;
  }

  @Override
  public Object l(Object obj) {
    JSONObject outletData = (JSONObject) obj;
    ne.k_2.f("dataJSON", outletData);

    // The repository is filled before populate runs, so it already holds this data while the alert
    // renders it.
    OutletWishlistRepository repository = this.page.activity.getViewModel();
    repository.wishListId = this.page.originLabel;
    repository.menuId = this.page.originScreen;
    repository.wishlistData = outletData;
    repository.outletSlug = this.entryPoint;

    this.page.populate(outletData);
    ae.m_2 unit = ae.m_2.a;
    return unit;
  }
}
