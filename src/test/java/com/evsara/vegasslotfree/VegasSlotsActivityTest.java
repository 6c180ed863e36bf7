/*
 * Robolectric tests that launch VegasSlotsActivity through the package's launch intent, drive it
 * by tapping its surface view at design coordinates or by calling its methods, and check the
 * outcome through stored preferences, toasts, the scene the director is running and the log lines
 * the ad and billing classes write. IabHelper's static sPaid and sOwned act as the store: a test
 * sets them before the step that reads them, and resetStore clears them before each test. Store
 * results are posted to the main looper, so a step that expects them must idle that looper first,
 * as tap does.
 */
package com.evsara.vegasslotfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evsara.vegasslotfree.Layers.CoinsView;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.common.SharedPref;
import com.evsara.vegasslotfree.util.IabHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {
    /**
     * The same SKU that MainMenuLayer's Remove Ads button buys.
     */
    static final String REMOVEADS = "com.quatavik.slots6.removeads";
    /**
     * Log lines the first resume gives after the AppLovin load, in order: each network reports no
     * ad, and each failure here is followed by the next request, ending at Chartboost's
     * interstitial.
     */
    static final String[] AD_CHAIN = {"AdNetwork AppLovin failedToReceiveAd",
            "AdNetwork StartApp onFailedToReceiveAd", "AdNetwork MdotM onFailedToReceiveInterstitialAd",
            "ChartboostXBridge showInterstitial"};

    ActivityController<VegasSlotsActivity> controller;
    VegasSlotsActivity activity;

    /**
     * The store's fields are static, so without this a purchase or owned SKU from one test would
     * carry into the next.
     */
    @Before
    public void resetStore() {
        IabHelper.sPaid = false;
        IabHelper.sOwned.clear();
    }

    /** Starts the app as the launcher does: the manifest's launch intent. */
    void launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quatavik.slots6");
        // Fails if the manifest's launcher entry names another activity; setup() then runs create,
        // start, resume and the rest up to a visible activity.
        assertEquals(VegasSlotsActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(VegasSlotsActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Taps the app's view at a point of the 960x640 design size. */
    void tap(float x, float y) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Design y grows upward and view y downward, so y is flipped after scaling; on a 960x640
        // view, tap(480, 448) lands at view point (480, 192).
        float vx = x * view.getWidth() / 960, vy = view.getHeight() - y * view.getHeight() / 640;
        // Down then up at one point, since the menu activates an item only when the touch ends
        // inside its box.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, vx, vy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, vx, vy, 0));
        // Runs what was posted to the main looper, such as store results and toasts, before the
        // test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Main menu buttons sit at half the width and 70, 50 and 30 percent of the height: 0.7 × 640 =
     * 448, 0.5 × 640 = 320, 0.3 × 640 = 192. The bag and Close points follow the store's layout.
     */
    void tapBuyCoins() { tap(480, 448); }
    void tapRemoveAds() { tap(480, 320); }
    void tapMoreGames() { tap(480, 192); }
    void tapFirstBag() { tap(192, 448); }
    void tapClose() { tap(480, 64); }

    /**
     * Assumes the running scene's first child is its layer, which holds for the scene
     * MainMenuLayer pushes with a CoinsView.
     */
    static CCNode runningLayer() {
        return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
    }

    /**
     * Depth-first, each node before its children, appending into the given list and returning it.
     */
    static List<CCNode> nodes(CCNode node, List<CCNode> into) {
        into.add(node);
        for (CCNode child : node.getChildren()) nodes(child, into);
        return into;
    }

    static List<String> logs(String... tags) {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps log order and writes each matching line as tag, space, message.
            for (String tag : tags) if (item.tag.equals(tag)) lines.add(tag + " " + item.msg);
        }
        return lines;
    }

    static List<String> adsAsked() {
        List<String> asked = logs(VegasSlotsActivity.ADS_TAG, "ChartboostXBridge", "AppLovinAdService");
        // Drops the bridge's other lines, such as setup or caching, so only ad requests are left.
        asked.removeIf(line -> line.startsWith("ChartboostXBridge") && !line.endsWith("showInterstitial"));
        return asked;
    }

    static boolean adRemovedStored() {
        // Reads the same default preferences that SharedPref reads, so what one writes the other
        // sees.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("isAdRemoved", false);
    }

    @Test
    public void startRunsMainMenuOnTheSurfaceViewAtDesignSize() {
        launch();
        assertTrue(runningLayer() instanceof MainMenuLayer);
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof CCGLSurfaceView);
        CGSize size = CCDirector.sharedDirector().winSize();
        // A window of the design size means the layers' fractional positions equal the points tap
        // uses.
        assertEquals(960, size.width, 0);
        assertEquals(640, size.height, 0);
    }

    @Test
    public void ownedCoinPacksAtStartConsumeAndCreditTheSmallestOnly() {
        IabHelper.sOwned.add("com.quatavik.slots6.coin80k");
        IabHelper.sOwned.add("com.quatavik.slots6.coin3200");
        launch();
        // Only the 3,200 pack is credited and consumed; the 80,000 pack stays owned.
        assertEquals(3200, SharedPref.getIntValue("coins", 0));
        assertEquals("3200 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(Set.of("com.quatavik.slots6.coin80k"), IabHelper.sOwned);
    }

    @Test
    public void ownedRemoveAdsAtStartIsStoredAndNotConsumed() {
        IabHelper.sOwned.add(REMOVEADS);
        IabHelper.sOwned.add("com.quatavik.slots6.coin1000");
        launch();
        assertTrue(adRemovedStored());
        assertEquals(0, SharedPref.getIntValue("coins", 0));
        // Neither SKU was consumed and no coins were added: owning remove-ads at start also kept
        // the 1,000 pack from being credited.
        assertEquals(2, IabHelper.sOwned.size());
    }

    @Test
    public void firstResumeWalksTheAdNetworksInTurnAndLaterResumesAskNone() {
        launch();
        List<String> asked = adsAsked();
        // The AppLovin load comes first and is checked on its own; the rest must match AD_CHAIN
        // exactly.
        assertEquals("AppLovinAdService loadNextAd INTERSTITIAL", asked.remove(0));
        assertEquals(List.of(AD_CHAIN), asked);
        ShadowLog.clear();
        controller.pause().resume();
        // A later resume asks no network, so ads are requested only on the first resume.
        assertEquals(List.of(), adsAsked());
    }

    @Test
    public void noAdIsAskedWhenAdsWereRemovedBeforeTheStart() {
        // Stored before launch, as a purchase from an earlier run would leave it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("isAdRemoved", true).commit();
        launch();
        assertEquals(List.of(), adsAsked());
    }

    @Test
    public void buyCoinsOpensTheStoreWithSixBagsAndShowsMoreApps() {
        launch();
        ShadowLog.clear();
        tapBuyCoins();
        CCNode store = runningLayer();
        assertTrue(store instanceof CoinsView);
        // The activity keeps a reference to the store layer on screen, which later tests use to
        // close it or set isBuying.
        assertSame(store, activity.buyCoinLayer);
        List<String> texts = new ArrayList<String>();
        int bags = 0;
        for (CCNode node : nodes(store, new ArrayList<CCNode>())) {
            if (node instanceof CCMenuItemImage) bags++;
            if (node instanceof CCLabel) texts.add(((CCLabel) node).getString());
        }
        assertEquals(6, bags);
        // One "Bag of" label per bag, checked apart because containsAll would pass with a single
        // one.
        assertEquals(6, texts.stream().filter("Bag of"::equals).count());
        assertTrue(texts.containsAll(List.of("STORE", "1,000 Coins", "0.99", "200,000 Coins",
                "29.99", "Close")));
        // Opening the store also asks StartApp for its more-apps page once.
        assertEquals(List.of("StartAppBridge showMoreApps"), logs("StartAppBridge"));
    }

    @Test
    public void unpaidBagShowsTheErrorAndAddsNoCoins() {
        launch();
        tapBuyCoins();
        tapFirstBag();
        // sPaid is false, so the purchase flow fails with a nonzero response.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
        assertEquals(0, SharedPref.getIntValue("coins", 0));
    }

    @Test
    public void paidBagCreditsItsCoinsOnceAndRecordsTheSku() {
        launch();
        // Set after launch so the start-up inventory stays empty; a paid purchase adds the SKU to
        // sOwned and consuming removes it, so the empty set below shows the bag was consumed.
        IabHelper.sPaid = true;
        tapBuyCoins();
        tapFirstBag();
        assertEquals(1000, SharedPref.getIntValue("coins", 0));
        assertEquals("1000 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
        // Read straight from the package-private field, which this test reaches by sharing the
        // package.
        assertEquals("com.quatavik.slots6.coin1000", SessionManager.skuToBePurchased);
        assertTrue(IabHelper.sOwned.isEmpty());
    }

    @Test
    public void aSecondPurchaseWhileOneIsPendingAsksToRetry() {
        launch();
        // No idle between the calls, so the first request is still pending when the second
        // arrives; the helper refuses a second async call, and the activity answers with the retry
        // toast.
        activity.actuallyBuyProduct("com.quatavik.slots6.coin1000");
        activity.actuallyBuyProduct("com.quatavik.slots6.coin3200");
        assertEquals("Please retry in a few seconds.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidRemoveAdsIsStoredAndTheNextStartAsksNoAd() {
        launch();
        IabHelper.sPaid = true;
        tapRemoveAds();
        assertEquals("Congratulations! Ads have been removed", ShadowToast.getTextOfLatestToast());
        assertTrue(adRemovedStored());
        // The bought remove-ads SKU is consumed, unlike one already owned at start, which is
        // stored but kept.
        assertTrue(IabHelper.sOwned.isEmpty());
        ShadowLog.clear();
        // A second launch in the same test builds a new activity; the stored flag survives and
        // suppresses every ad request.
        launch();
        assertEquals(List.of(), adsAsked());
    }

    @Test
    public void closeReturnsToTheMainMenuOnce() {
        launch();
        tapBuyCoins();
        CoinsView store = activity.buyCoinLayer;
        tapClose();
        assertTrue(runningLayer() instanceof MainMenuLayer);
        // A second close, with the store already gone, must leave the main menu running rather
        // than pop it.
        store.actionClose(null);
        assertTrue(runningLayer() instanceof MainMenuLayer);
    }

    @Test
    public void storeClosesOnTheNextFrameOnceBuyingIsSet() {
        launch();
        tapBuyCoins();
        tapFirstBag();
        // Set directly; the store stays on screen until a frame runs, and moving the main looper's
        // clock 20 ms ahead lets that frame close it.
        activity.buyCoinLayer.isBuying = true;
        assertTrue(runningLayer() instanceof CoinsView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(runningLayer() instanceof MainMenuLayer);
    }

    @Test
    public void moreGamesShowsMoreApps() {
        launch();
        ShadowLog.clear();
        tapMoreGames();
        assertEquals(List.of("StartAppBridge showMoreApps"), logs("StartAppBridge"));
    }

    @Test
    public void lifecycleReachesTheSoundAndTheBridges() {
        launch();
        controller.pause();
        // Pause and resume reach the sound engine; the full teardown stops it and calls the
        // bridges in the order listed.
        assertTrue(SoundEngine.sharedEngine().isPaused());
        controller.resume();
        assertFalse(SoundEngine.sharedEngine().isPaused());
        ShadowLog.clear();
        controller.pause().stop().destroy();
        assertTrue(SoundEngine.sharedEngine().isStopped());
        assertEquals(List.of("StartAppBridge onPause", "ChartboostXBridge onStop",
                "ChartboostXBridge onDestroy", "AmazonAd destroy"),
                logs("StartAppBridge", "ChartboostXBridge", "AmazonAd"));
    }

    @Test
    public void backFinishesTheActivityWhenChartboostDoesNotTakeIt() {
        launch();
        activity.onBackPressed();
        // Chartboost.onBackPressed returns false here, so the activity finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activityResultsGoToTheHelperOnlyOnceItExists() {
        launch();
        final List<Integer> handled = new ArrayList<Integer>();
        // Records the request codes it gets; with mHelper null the second result must not reach it
        // or throw.
        activity.mHelper = new IabHelper(activity, "") {
            @Override
            public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
                handled.add(requestCode);
                return false;
            }
        };
        activity.onActivityResult(VegasSlotsActivity.RC_REQUEST, 0, null);
        activity.mHelper = null;
        activity.onActivityResult(VegasSlotsActivity.RC_REQUEST, 0, null);
        assertEquals(List.of(VegasSlotsActivity.RC_REQUEST), handled);
    }

    @Test
    public void updateCreditsEachPackIgnoringCaseAndRemovesAds() {
        launch();
        // Mixed cases show the SKU match ignores case; each pack adds its amount, so the running
        // total after coin20K is 1,000 + 3,200 + 8,000 + 20,000 = 32,200.
        String[] packs = {"COIN1000", "coin3200", "Coin8000", "coin20K", "COIN80K", "coin200k"};
        int[] coins = {1000, 3200, 8000, 20000, 80000, 200000};
        int total = 0;
        for (int i = 0; i < packs.length; i++) {
            VegasSlotsActivity.update(activity, "com.quatavik.slots6." + packs[i]);
            total += coins[i];
            assertEquals(total, SharedPref.getIntValue("coins", 0));
        }
        // An unknown SKU neither adds coins nor removes ads; only the upper-case remove-ads SKU
        // sets the flag.
        VegasSlotsActivity.update(activity, "com.quatavik.slots6.other");
        assertEquals(total, SharedPref.getIntValue("coins", 0));
        assertFalse(adRemovedStored());
        VegasSlotsActivity.update(activity, REMOVEADS.toUpperCase());
        assertTrue(adRemovedStored());
    }
}
