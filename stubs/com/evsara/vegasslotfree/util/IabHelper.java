// Stand-in for the Play billing helper: no store is reached and nothing is paid. Setup succeeds,
// the inventory holds what the store holds (nothing unless a test puts it there), a purchase flow
// fails unless a test has set sPaid, and consuming removes a held purchase. Results are posted to
// the main looper; while one is pending, another async call throws IllegalStateException.
package com.evsara.vegasslotfree.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
    /** Only a test sets these: whether a purchase is paid, and the SKUs the store holds. */
    public static boolean sPaid;
    public static final Set<String> sOwned = new HashSet<String>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean asyncInProgress;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * The key is ignored; the real helper checks each purchase's signature with it.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(() -> listener.onIabSetupFinished(new IabResult(0, "Setup successful.")));
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
            final QueryInventoryFinishedListener listener) {
        startAsync("queryInventory");
        final Inventory inventory = new Inventory(sOwned);
        finishAsync(() -> listener.onQueryInventoryFinished(
                new IabResult(0, "Inventory refresh successful."), inventory));
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            final OnIabPurchaseFinishedListener listener, String extraData) {
        startAsync("launchPurchaseFlow");
        final boolean paid = sPaid;
        if (paid) sOwned.add(sku);
        final Purchase purchase = paid ? new Purchase(sku) : null;
        finishAsync(() -> listener.onIabPurchaseFinished(paid
                ? new IabResult(0, "Success") : new IabResult(1, "Not paid"), purchase));
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        startAsync("consume");
        final boolean held = sOwned.remove(purchase.getSku());
        finishAsync(() -> listener.onConsumeFinished(purchase, held
                ? new IabResult(0, "Successful consume of sku " + purchase.getSku())
                : new IabResult(8, "Item not owned: " + purchase.getSku())));
    }

    /** No purchase screen is ever started, so no result is this helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The real helper returns true for the request code its purchase flow started with; here
        // every code gives false.
        return false;
    }

    private void startAsync(String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation is in progress.");
        }
        asyncInProgress = true;
    }

    private void finishAsync(final Runnable result) {
        handler.post(() -> {
            asyncInProgress = false;
            result.run();
        });
    }
}
