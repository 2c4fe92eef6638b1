/*
 * Shows a grid of coin packages read from an XML asset, marks one as recommended from the coin
 * balance, and offers free coins through a video ad or an invite code. Each onResume reloads the
 * balance into coinState, picks the plain or off-code table, parses it into shoppingItems, binds
 * the grid and wires the video button. Tapping a grid cell opens IAPActivity with that item.
 * coinState and offCodeMode are assigned in loadShoppingState, and every later step reads them, so
 * that method has to run first.
 */
package com.fenrezo.pricing.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.activity.IAPActivity;
import com.fenrezo.pricing.activity.MainActivity;
import com.fenrezo.pricing.activity.SplashActivity;
import com.fenrezo.pricing.adapter.PurchaseGridAdapter;
import com.fenrezo.pricing.dialog.DialogCallback;
import com.fenrezo.pricing.dialog.InviteDialog;
import com.fenrezo.pricing.manager.CoinManager;
import com.fenrezo.pricing.model.CoinBalance;
import com.fenrezo.pricing.model.ShoppingItem;
import com.fenrezo.pricing.util.AppConfig;
import com.fenrezo.pricing.util.AppUtils;
import com.fenrezo.pricing.util.VideoAdLoader;
import com.fenrezo.pricing.util.calendar.AdConfig;
import com.velvelio.ui.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PurchaseFragment extends BaseFragment2 {

    @BindView(R.id.shoppingGV)
    GridView shoppingGV;
    @BindView(R.id.usableMsg)
    TextView usableMsg;
    @BindView(R.id.freeCoinVideo)
    Button freeCoinVideo;
    @BindView(R.id.freeCoinInviteMRL)
    View freeCoinInviteMRL;
    @BindView(R.id.wait)
    View wait;

    /**
     * Chooses which asset table loadShoppingItems reads; it is recomputed on every resume.
     */
    private boolean offCodeMode;
    private ArrayList<ShoppingItem> shoppingItems;
    private CoinBalance coinState;

    /**
     * The position indexes shoppingItems directly, which holds because the grid adapter is built
     * from that same list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            ShoppingItem shoppingItem = shoppingItems.get(i);
            launchIapActivity(shoppingItem);
        }
    };

    public PurchaseFragment() {
        super("PurchaseFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_purchase, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getTitleResId() {
        return R.string.purchase;
    }

    /**
     * True if a gift was granted today (grantInviteGift stamps the day) or if the balance holds an
     * off code and no purchase has been made yet; coinState must already be set.
     */
    private boolean isOffCodeActive() {
        return AppConfig.getInstance().getLastGiftDay() == AdConfig.today() || (!TextUtils.isEmpty(coinState.getOffCode()) && coinState.getPurchaseCount() == 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This has to come before the title, because it is what assigns coinState.
        refreshState();

        String title = getString(R.string.cash_value_coin_value, coinState.getCoins());
        setToolbarTitle(title, false);
    }

    private void refreshState() {
        loadShoppingState();
    }

    /**
     * Adds two coins and toasts the new total that addCoins returns, then bumps the gift count and
     * stamps today as the last gift day, which turns off-code pricing on for the rest of the day.
     */
    public static void grantInviteGift(Context context) {
        int coin = 2;
        String msg = context.getString(R.string.two_coin_gift_your_coins_count_is_value, CoinManager.getInstance().addCoins(coin));
        ToastUtil.show(msg);
        AppConfig.getInstance().setGiftCount(AppConfig.getInstance().getGiftCount() + 1);
        AppConfig.getInstance().setLastGiftDay(AdConfig.today());
    }

    private void launchIapActivity(ShoppingItem shoppingItem) {
        Intent intent = new Intent(getContext(), IAPActivity.class);
        intent.putExtra("ShoppingItem", shoppingItem);
        // The purchase result returns to this fragment under request code 1001.
        startActivityForResult(intent, 1001);
    }

    private void loadShoppingState() {
        coinState = CoinManager.getInstance().getCoinBalance();
        offCodeMode = isOffCodeActive();

        loadShoppingItems();

        // A purchase count of two or more decides first; otherwise the balance does, e.g. 25 coins
        // recommends item 0, 120 recommends item 4 and 500 recommends item 2. The indices follow
        // table order and need at least five items.
        if (coinState.getPurchaseCount() >= 2) {
            shoppingItems.get(3).setRecommended(true);
        } else if (coinState.getCoins() < 30) {
            shoppingItems.get(0).setRecommended(true);
        } else if (coinState.getCoins() < 300) {
            shoppingItems.get(4).setRecommended(true);
        } else {
            shoppingItems.get(2).setRecommended(true);
        }

        PurchaseGridAdapter purchaseGridAdapter = new PurchaseGridAdapter(getContext(), shoppingItems);
        purchaseGridAdapter.notifyDataSetChanged();
        shoppingGV.setAdapter(purchaseGridAdapter);
        shoppingGV.setOnItemClickListener(itemClickListener);

        setupFreeCoinVideo();

        // The balance is pushed to the server on every resume.
        SplashActivity.syncCoinsWithServer(true);
    }

    private void setupFreeCoinVideo() {
        int limit = AppConfig.getInstance().getUsageLimit();

        // The message gets the limit and twice the limit, e.g. 3 and 6, and the invite-code
        // variant is picked when the balance has a code.
        usableMsg.setText(getString(TextUtils.isEmpty(coinState.getInviteCode()) ? R.string.usable_in_one_device_msg : R.string.usable_in_one_device_with_invite_code_msg, limit, limit * 2));
        // A new loader is made on each resume, since an AsyncTask can be executed only once.
        final VideoAdLoader adLoader = new VideoAdLoader(getActivity());
        adLoader.setListener(new VideoAdLoader.VideoAdListener() {
            @Override
            public void onVideoUnavailable() {
                // Callbacks can come off the UI thread or after the fragment is detached, so a
                // missing activity ends the call, and view work is posted to the UI thread with
                // any exception swallowed.
                final FragmentActivity activity = getActivity();
                if (activity == null)
                    return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            freeCoinVideo.setText(getString(R.string.video_not_available));
                            freeCoinVideo.setEnabled(false);
                            wait.setVisibility(View.GONE);
                        } catch (Exception ignored) {
                        }
                    }
                });
            }

            @Override
            public void onVideoAvailable() {
                final FragmentActivity activity = getActivity();
                if (activity == null)
                    return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            freeCoinVideo.setText(getString(R.string.free_coin_by_video));
                            freeCoinVideo.setEnabled(true);
                            // If the user tapped while loading, the wait view is showing, so the
                            // ad plays as soon as it is ready.
                            if (wait.getVisibility() == View.VISIBLE && adLoader.isAdReady()) {
                                wait.setVisibility(View.GONE);
                                adLoader.showAd();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        });
        freeCoinVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While loading, only the wait view appears and onVideoAvailable shows the ad
                // later; if neither loading nor ready, the tap does nothing.
                if (adLoader.isLoading())
                    wait.setVisibility(View.VISIBLE);
                else if (adLoader.isAdReady())
                    adLoader.showAd();
            }
        });

        // The thread pool lets the load run beside other AsyncTasks instead of queuing on the
        // serial executor.
        adLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        if (!TextUtils.isEmpty(coinState.getInviteCode())) {
            freeCoinInviteMRL.setVisibility(View.VISIBLE);
        } else {
            freeCoinInviteMRL.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.freeCoinInvite)
    void inviteClicked() {
        // The code is upper-cased with Locale.US only for display, and the share passes it in its
        // stored case; the button is visible only when the code is non-empty.
        InviteDialog dlg = new InviteDialog(getContext(), coinState.getInviteCode().toUpperCase(Locale.US), new DialogCallback() {
            @Override
            public void onAccept(String extra) {
                ContactFragment.shareWithInviteCode(getContext(), coinState.getInviteCode());
            }

            @Override
            public void onDismiss() {
            }
        }, false);
        dlg.show();
    }

    /**
     * The list is replaced on each call; on any exception it keeps whatever was added before the
     * failure, which can be nothing.
     */
    private void loadShoppingItems() {
        shoppingItems = new ArrayList<>();
        try {
            InputStream inputStream = getActivity().getAssets().open(offCodeMode ? "tables/shopping_array_with_off_" +
                    "code.xml" : "tables/shopping_array.xml");
            String shoppingDecryptedXml = readStream(inputStream);
            parseShoppingXml(AppUtils.parseXml(shoppingDecryptedXml));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads in 1 KB chunks until read returns -1. An IOException stops reading and returns what
     * was read so far, decoded with the platform default charset.
     */
    private String readStream(InputStream is) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        try {
            while (true) {
                int bytesRead = is.read(buffer);
                if (bytesRead == -1) break;
                bo.write(buffer, 0, bytesRead);
            }
            bo.close();
            is.close();
        } catch (IOException ioe) {
        }
        return bo.toString();
    }

    /**
     * Only the first six parsed items are kept; fewer than six makes copyItems throw, and
     * loadShoppingItems catches that.
     */
    private void parseShoppingXml(Document doc) {
        ArrayList<ShoppingItem> allshoppingItems = parseShoppingNodes(doc.getDocumentElement().getChildNodes());
        int size = 6;
        copyItems(allshoppingItems, 0, size);
    }

    /**
     * Only Element children count, so whitespace text nodes are skipped. A missing or non-numeric
     * price gives an empty or bad string to Integer.valueOf, whose NumberFormatException aborts
     * the whole load.
     */
    private ArrayList<ShoppingItem> parseShoppingNodes(NodeList childs) {
        ArrayList<ShoppingItem> allshoppingItems = new ArrayList<>();
        int size = childs.getLength();
        for (int i = 0; i < size; i++) {
            Node node = childs.item(i);
            if (node instanceof Element) {
                Element element = (Element) node;
                String details = element.getAttribute("details");
                int price = Integer.valueOf(element.getAttribute("price"));
                int discountPrice = Integer.valueOf(element.getAttribute("discount_price"));
                String sku = element.getAttribute("sku");
                ShoppingItem shoppingItem = new ShoppingItem(details, price, discountPrice, false, sku);
                allshoppingItems.add(shoppingItem);
            }
        }
        return allshoppingItems;
    }

    /**
     * Appends new items covering positions offset to offset+size-1, each with the recommended flag
     * cleared, to shoppingItems.
     */
    private void copyItems(ArrayList<ShoppingItem> allshoppingItems, int offset, int size) {
        int max = offset + size;
        for (int i = offset; i < max; i++) {
            int price = allshoppingItems.get(i).getPrice();
            int discountPrice = allshoppingItems.get(i).getDiscountPrice();

            ShoppingItem shoppingItem = new ShoppingItem(allshoppingItems.get(i).getDetails(), price, discountPrice, false, allshoppingItems.get(i).getSku());
            shoppingItems.add(shoppingItem);
        }
    }

    @Override
    public boolean onBackPressed() {
        ((MainActivity) getActivity()).showFragment(new SecondHandPricingFragment(), true);
        return true;
    }
}
