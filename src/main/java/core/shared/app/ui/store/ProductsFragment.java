package core.shared.app.ui.store;

import app.store.basket.StoreFavFragment;

/**
 * The store's liked-products page, shown over the store and closed by the activity's back
 * handling (first its product detail, then the page itself).
 */
public class ProductsFragment extends StoreFavFragment {
}
