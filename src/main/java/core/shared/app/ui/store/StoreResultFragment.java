package core.shared.app.ui.store;

import app.store.basket.ReceiptFragment;

/**
 * The store's orders page, shown over the store and closed by the activity's back handling
 * (first an open order's detail, then the page itself).
 */
public class StoreResultFragment extends ReceiptFragment {
}
