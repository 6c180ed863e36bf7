/*
 * Hosts the cocos2d slot game in a full-screen GL view and connects it to in-app billing and
 * several interstitial ad networks. onCreate reads the stored ad-removal flag, starts billing
 * setup in the background, configures the director and runs a scene holding the main menu layer.
 * Billing runs as a chain of callbacks: setup success triggers an inventory query, owned coin
 * packs are consumed, and the consume listener credits them through update, which adds to the
 * "coins" value kept by SharedPref. showAd tries AppLovin, then StartApp, MdotM and Chartboost,
 * each one only after the previous one reports failure. The lifecycle callbacks forward pause,
 * resume, start, stop and destroy events to the director, sound classes and ad bridges.
 */
package com.evsara.vegasslotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;
import com.mdotm.android.view.MdotMInterstitial;
import com.social.Amazon.AmazonAd;
import com.social.ChartboostX.ChartboostXBridge;
import com.social.Startapp.StartAppBridge;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.evsara.vegasslotfree.Layers.CoinsView;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.common.Global;
import com.evsara.vegasslotfree.common.Macros;
import com.evsara.vegasslotfree.common.SharedPref;
import com.evsara.vegasslotfree.common.SoundManager;
import com.evsara.vegasslotfree.util.IabHelper;
import com.evsara.vegasslotfree.util.IabResult;
import com.evsara.vegasslotfree.util.Inventory;
import com.evsara.vegasslotfree.util.Purchase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class VegasSlotsActivity extends Activity {
	
	/**
	 * Tag for billing and lifecycle log lines; the ad fallback chain logs under ADS_TAG instead.
	 */
	private static String TAG = "Vegas Slots Activity";
	/**
	 * Read once in onCreate from the "isAdRemoved" preference; later writes to that preference by
	 * the inventory listener or update do not change this field, so the check in onResume uses the
	 * value loaded at creation.
	 */
	public boolean isAdsRemoved = false;
	/**
	 * Set in onCreate and cleared by the first onResume, so showAd runs at most once per activity
	 * creation rather than on every resume.
	 */
	private boolean justLaunched = false;
	/**
	 * Activity reference used by the billing listeners to reach default preferences and to build
	 * the error dialog.
	 */
	Context context;
	
    private CCGLSurfaceView mGLSurfaceView;
    public CoinsView buyCoinLayer;
    
    public static final String ADS_TAG = "AdNetwork";
    
    /**
     * Chartboost credentials, passed to the bridge in initSocial before install is called.
     */
    String appId = "YOUR_CHARTBOOST_APP_ID";
	String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
	String appKey = "YOUR_APP_KEY";
	String startAppDeveloperId = "YOUR_STARTAPP_DEVELOPER_ID";
	String startAppAppId = "YOUR_STARTAPP_APP_ID";
	
	/**
	 * App key put on every MdotM request built in the showAd fallback.
	 */
	String mDotmAppKey = "YOUR_MDOTM_APP_KEY";
	
	// request code for the purchase flow
    static final int RC_REQUEST = 10001;
    
    // The helper object
    IabHelper mHelper;
    
    /**
     * Holds the inventory from the most recent successful query.
     */
    private Inventory inventoryActivity;
    
    //static Handler message handler to update UI post purchase
    public VegaSlotHandlerIAP handlerIAP;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Default preferences key "isAdRemoved" is the same key the inventory listener and update
        // write.
        isAdsRemoved = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isAdRemoved", false);
        
        // Both ad SDKs are initialized here, before the first onResume can call showAd.
        AppLovinSdk.initializeSdk( this );
        StartAppBridge.initStartappBridge(this);
        justLaunched = true;
        context = this;
        
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        // mHelper is created before setup starts; onActivityResult and actuallyBuyProduct check it
        // for null before use.
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        
        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				// Only a successful setup queries inventory; on failure nothing is queried and no
				// owned purchase is consumed during this creation.
				if (result.isSuccess()) {
                    // Hooray, IAB is fully set up!
                    Log.d(TAG, "Hooray, IAB is fully set up! " + result);
                    // Seven SKUs are queried: the remove-ads item and six coin packs, all matched
                    // again by string in the listeners below.
                    List<String> additionalSkuList = new ArrayList<String>();
                    additionalSkuList.add("com.quatavik.slots6.removeads");
                    additionalSkuList.add("com.quatavik.slots6.coin1000");
                    additionalSkuList.add("com.quatavik.slots6.coin3200");
                    additionalSkuList.add("com.quatavik.slots6.coin8000");
                    additionalSkuList.add("com.quatavik.slots6.coin20k");
                    additionalSkuList.add("com.quatavik.slots6.coin80k");
                    additionalSkuList.add("com.quatavik.slots6.coin200k");
                    try {
                    	// The true argument asks for item details as well as ownership; the result
                    	// is delivered to mGotInventoryListener.
                    	mHelper.queryInventoryAsync(true, additionalSkuList, mGotInventoryListener);
                    } 
                    catch (IllegalStateException e) {
                    	// The exception is only logged, so if the query cannot start now it is not
                    	// retried until the activity is created again.
                    	Log.d(TAG, "illeagal state exception on query inventory");
                    }
                } else {
                    // Oh noes, there was a problem.
                    Log.d(TAG, "Problem setting up In-app Billing: " + result);
                }
			}
		});
        
        
        mHelper.enableDebugLogging(true);
        
        // requestWindowFeature has to run before setContentView, which comes later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // The GL view is attached to the shared director before becoming the content view, so the
        // director renders into it.
        mGLSurfaceView = new CCGLSurfaceView(this);
        CCDirector director = CCDirector.sharedDirector();
        director.attachInView(mGLSurfaceView);
        director.setDeviceOrientation(1);

        setContentView(mGLSurfaceView);

        // winSize is read and logged before setScreenSize below, so it reports the view's size
        // before the design size is applied.
        CGSize size = CCDirector.sharedDirector().winSize();
        Log.i("size =", String.format("width = %f, height = %f", size.width, size.height));

        // Sets the director to the fixed design width and height from Macros, which the scaling
        // step below follows.
        director.setScreenSize(Macros.DESIGN_WIDTH, Macros.DESIGN_HEIGHT);
        // Targets 60 frames per second; 1.0f / 60 gives an interval of about 0.0167 seconds.
        CCDirector.sharedDirector().setAnimationInterval(1.0f / 60);
        CCDirector.sharedDirector().setDisplayFPS(false);
        
		Macros.INIT_SIZE_SCALE(); 
		
        // SharedPref must be ready before update reads and writes the "coins" value.
        SharedPref.initialize();
        SoundManager.sharedSoundManager().initialize();
        
        // initSocial also creates handlerIAP, so that field stays null until this call.
        initSocial();
        
        //Run the intro
        CCScene scene = CCScene.node();
        scene.addChild(new MainMenuLayer());

        // Starts the game loop with the menu scene as the first scene.
        CCDirector.sharedDirector().runWithScene(scene);
        
    }
    
    /**
     * Handler subclass kept in handlerIAP; handleMessage only passes each message to the base
     * Handler.
     */
    public static class VegaSlotHandlerIAP extends Handler
    {
    	@Override
    	public void handleMessage(Message msg)
    	{
    		super.handleMessage(msg);
    		
    	}
    	
    	
    }
    
    // Tries AppLovin first, then falls back to StartApp, MdotM and finally Chartboost
    public void showAd () {

		// Each fallback is started inside the failure callback of the one before it, so networks
		// are tried one at a time in a fixed order and a later one is asked only when the earlier
		// one fails.
		AppLovinSdk sdk = AppLovinSdk.getInstance( this );
		AppLovinAdService adService = sdk.getAdService();
		
		
		adService.loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
		
		    @Override
		    public void adReceived( AppLovinAd appLovinAd ) {
		    	Log.d(ADS_TAG, "AppLovin adReceived");
		    	// The loaded ad is shown for this activity as soon as it arrives, ending the
		    	// chain.
		    	AppLovinInterstitialAd.show( VegasSlotsActivity.this );
		    }
		
		    @Override
		    public void failedToReceiveAd( int errorCode ) {
		        Log.d(ADS_TAG, "AppLovin failedToReceiveAd");
		        
		        // Reached only when AppLovin fails; StartApp success is only logged and stops the
		        // chain.
		        StartAppBridge.showInterstitial(new AdEventListener() {
					
					@Override
					public void onReceiveAd(Ad arg0) {
						Log.d(ADS_TAG, "StartApp onReceiveAd");
					}
					
					@Override
					public void onFailedToReceiveAd(Ad arg0) {
						Log.d(ADS_TAG, "StartApp onFailedToReceiveAd");
						// The MdotM steps are wrapped in a Runnable and posted with runOnUiThread,
						// so the interstitial is built and loaded on the UI thread whatever thread
						// StartApp calls back on.
						Runnable r = new Runnable() {
				            
				            @Override
				            public void run() {
				                // Initialize interstitial object
				                final MdotMInterstitial interstitial = new MdotMInterstitial(VegasSlotsActivity.this);
				                interstitial.setStyle(1);
				                // Set MdotM Ad request properties
				                MdotMAdRequest req = new MdotMAdRequest();    
				                req.setVidSupport("0");
				                req.setAppKey(mDotmAppKey);
				                req.setTestMode("0");
				                // Set Enable Caching mode to true 
				                req.setEnableCaching(true);
				                // Load interstitial Ad from MdotM Ad Server
				                interstitial.loadInterstitial(new MdotMAdEventListener() {
									
									@Override
									public void willShowInterstitial() {
										
									}
									
									@Override
									public void onReceiveInterstitialAd() {
										Log.d(ADS_TAG, "MdotM onReceiveInterstitialAd");
										// The interstitial is shown from its own receive callback,
										// which is why the variable is final and captured.
										interstitial.showInterstitial(VegasSlotsActivity.this);
									}
									
									@Override
									public void onReceiveBannerAd() {
										
									}
									
									@Override
									public void onLeaveApplicationFromInterstitial() {
										
									}
									
									@Override
									public void onLeaveApplicationFromBanner() {
										
									}
									
									@Override
									public void onInterstitialDismiss() {
										
									}
									
									@Override
									public void onInterstitialAdClick() {
										
									}
									
									@Override
									public void onFailedToReceiveInterstitialAd() {
										
										Log.d(ADS_TAG, "MdotM onFailedToReceiveInterstitialAd");
										
										// Chartboost is the last step; its call is also posted to
										// the UI thread, and nothing further is tried if it shows
										// no ad.
										VegasSlotsActivity.this.runOnUiThread(new Runnable () {

											public void run() {
												ChartboostXBridge.showInterstitial();
											}
										});
										
									}
									
									@Override
									public void onFailedToReceiveBannerAd() {
										
									}
									
									@Override
									public void onDismissScreen() {
										
									}
									
									@Override
									public void onBannerAdClick() {
										
									}

									@Override
									public void didShowInterstitial() {
										
									}
								}, req);
				            }
				        };
				        
				        VegasSlotsActivity.this.runOnUiThread(r);
					}
				});
		    }
		});
		
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Without a helper the result is neither handled nor passed to the base class.
	    if (mHelper == null) return;

	    // Pass on the activity result to the helper for handling
	    if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
	        // not handled, so handle it ourselves
	        super.onActivityResult(requestCode, resultCode, data);
	    }
	}
	
		/**
		 * Starts a purchase under request code RC_REQUEST; the result comes back through
		 * onActivityResult, where mHelper hands it to mPurchaseFinishedListener.
		 */
		public void actuallyBuyProduct(String SKU)
	    {
	        Log.d(TAG, "actuallyBuyProduct and SKU" + SKU);
	        if (mHelper != null) {
	            try {
	                // The helper throws IllegalStateException when it cannot start the flow, for
	                // example while another asynchronous operation is running; the user is asked
	                // to retry.
	                mHelper.launchPurchaseFlow(this, SKU, RC_REQUEST, mPurchaseFinishedListener, "");
	            } catch (IllegalStateException e) {
	             // Most likely an in progress error
	                Toast.makeText(this, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
	            }
	            
	        }
	    }
	
	public static void requestFacebookLogin ()
	{
		
	}
	// Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Every successful purchase, the remove-ads item included, is consumed at once, so
        // crediting happens only in mConsumeFinishedListener after consumption succeeds.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
        {
        	try
        	{
        		Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

        		if (result.isFailure()) {
        			Log.d(TAG, "Error purchasing: " + result);
        			// A failed purchase is reported and ends here, so nothing is consumed or
        			// credited.
        			Toast.makeText(getApplicationContext(), "Error purchasing"+ result, Toast.LENGTH_LONG).show();
        			return;
        		}
        		else {
        			mHelper.consumeAsync(purchase, mConsumeFinishedListener);
        		}
        	}
        	catch (Exception e)
        	{
        		// Any exception thrown while handling the result is shown to the user as a full
        		// stack trace in a dialog built on the stored activity context.
        		AlertDialog alert = new AlertDialog.Builder(context).create();
				StringWriter errors = new StringWriter();
				PrintWriter pw = new PrintWriter(errors);
				e.printStackTrace(pw);
				String stackTrace = errors.toString();
				alert.setMessage(stackTrace);
				alert.show();
        	}
        }
    };
    
    // Called when consumption is complete; credits the purchased item
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result)
        {
        	Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

        	// Stops if the helper is gone, so nothing is credited from a late callback.
        	if (mHelper == null) return;

        	// Each known SKU calls update and shows a toast; an SKU matching none of the branches
        	// credits nothing but still logs the provisioning line.
        	if (result.isSuccess()) {
        		if (purchase.getSku().equals("com.quatavik.slots6.coin1000")) {
        			// update adds the pack's amount to the stored total, for example 5000 coins
        			// plus this 1000 pack saves 6000.
        			update(context, purchase.getSku());
        			Toast.makeText(getApplicationContext(), "1000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
        		}
        		else if (purchase.getSku().equals("com.quatavik.slots6.coin3200")) {
        			update(context, purchase.getSku());
        			Toast.makeText(getApplicationContext(), "3200 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
        		}
        		else if (purchase.getSku().equals("com.quatavik.slots6.coin8000")) {
        			update(context, purchase.getSku());
        			Toast.makeText(getApplicationContext(), "8000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
        		}
        		else if (purchase.getSku().equals("com.quatavik.slots6.coin20k")) {
        			update(context, purchase.getSku());
        			Toast.makeText(getApplicationContext(), "20000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
        		}
        		else if (purchase.getSku().equals("com.quatavik.slots6.coin80k")) {
        			update(context, purchase.getSku());
        			Toast.makeText(getApplicationContext(), "80000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
        		}
        		else if (purchase.getSku().equals("com.quatavik.slots6.coin200k")) {
        			update(context, purchase.getSku());
        			Toast.makeText(getApplicationContext(), "200000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
        		}
        		else if (purchase.getSku().equals("com.quatavik.slots6.removeads")) {
        			Toast.makeText(getApplicationContext(), "Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
        			// Here the toast comes before update, which writes the remove-ads preference
        			// and adds no coins.
        			update(context, "com.quatavik.slots6.removeads");
        		}
        		Log.d(TAG, "Consumption successful. Provisioning.");
        	}
        	else {
        		Log.d(TAG, "Error while consuming: " + result);
        	}
        	Log.d(TAG, "End consumption flow.");
        }
    };
    
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener  = new IabHelper.QueryInventoryFinishedListener() 
	{
		// Runs after the query started in onCreate; a failed query leaves inventoryActivity
		// unchanged and consumes nothing.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) 
		{
			// Is it a failure?
			if (result.isFailure()) {
				return;
			}
			
			inventoryActivity = inventory;
			
			// The branches form an else-if chain: when the remove-ads item is owned no coin pack
			// is consumed in this pass; otherwise only the first owned pack in this order is
			// consumed.
			if (inventory.hasPurchase("com.quatavik.slots6.removeads")) // removeads
			{
				// Inside this branch hasPurchase is already known to be true, so true is what gets
				// stored.
				boolean isAdRemoved = inventory.hasPurchase("com.quatavik.slots6.removeads");
				SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(context);
				                         
				SharedPreferences.Editor editor = sPrefs.edit();
				editor.putBoolean("isAdRemoved", isAdRemoved);
				// commit writes the preference synchronously; isAdsRemoved is not updated, so the
				// stored value takes effect when onCreate next reads it.
				editor.commit();
			}
			else if (inventory.hasPurchase("com.quatavik.slots6.coin1000")) {  //coin1000
				// Consumption feeds mConsumeFinishedListener, which credits the coins through
				// update.
				mHelper.consumeAsync(inventory.getPurchase("com.quatavik.slots6.coin1000"), mConsumeFinishedListener);
			}
			else if (inventory.hasPurchase("com.quatavik.slots6.coin3200")) {  //coin3200
				mHelper.consumeAsync(inventory.getPurchase("com.quatavik.slots6.coin3200"), mConsumeFinishedListener);
			}
			else if (inventory.hasPurchase("com.quatavik.slots6.coin8000")) {  //coin8000
				mHelper.consumeAsync(inventory.getPurchase("com.quatavik.slots6.coin8000"), mConsumeFinishedListener);
			}
			else if (inventory.hasPurchase("com.quatavik.slots6.coin20k")) {  //coin20k
				mHelper.consumeAsync(inventory.getPurchase("com.quatavik.slots6.coin20k"), mConsumeFinishedListener);
			}
			else if (inventory.hasPurchase("com.quatavik.slots6.coin80k")) {  //coin80k
				mHelper.consumeAsync(inventory.getPurchase("com.quatavik.slots6.coin80k"), mConsumeFinishedListener);
			}
			else if (inventory.hasPurchase("com.quatavik.slots6.coin200k")) {  //coin200k
				mHelper.consumeAsync(inventory.getPurchase("com.quatavik.slots6.coin200k"), mConsumeFinishedListener);
			}
		}
	};
	
	/**
	 * Reads the current "coins" total, picks the amount for the SKU with a case-insensitive match,
	 * and writes the sum back; for example 200 coins and the coin8000 SKU give 8200.
	 */
	public static void update(Context context, String SKU)
    {
        // A missing "coins" value counts as 0.
        int nCurrentCoins = SharedPref.getIntValue("coins", 0);
        // Stays 0 for the remove-ads SKU or an unknown SKU, so the total is written back
        // unchanged.
        int nToAddCoins = 0;
        
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        
        if ("com.quatavik.slots6.coin1000".equalsIgnoreCase(SKU)) 
        {
        	// Each coin branch also raises its matching purchase flag in Global.
        	Global.isPurchasedCOIN_1000 = true;
        	nToAddCoins = 1000;
        	
        	settings.edit().putBoolean("com.quatavik.slots6.coin1000", false);
        }
        else if ("com.quatavik.slots6.coin3200".equalsIgnoreCase(SKU)) 
        {
        	Global.isPurchasedCOIN_3200 = true;
        	nToAddCoins = 3200;
        	settings.edit().putBoolean("com.quatavik.slots6.coin3200", false);
        }
        else if ("com.quatavik.slots6.coin8000".equalsIgnoreCase(SKU)) 
        {
        	Global.isPurchasedCOIN_8000 = true;
        	nToAddCoins = 8000;
        	
        	settings.edit().putBoolean("com.quatavik.slots6.coin8000", false);
        }
        else if ("com.quatavik.slots6.coin20k".equalsIgnoreCase(SKU)) 
        {
        	Global.isPurchasedCOIN_20000 = true;
        	nToAddCoins = 20000;
        	settings.edit().putBoolean("com.quatavik.slots6.coin20k", false);
        }
        else if ("com.quatavik.slots6.coin80k".equalsIgnoreCase(SKU)) 
        {
        	Global.isPurchasedCOIN_80000 = true;
        	nToAddCoins = 80000;
        	settings.edit().putBoolean("com.quatavik.slots6.coin80k", false);
        }
        else if ("com.quatavik.slots6.coin200k".equalsIgnoreCase(SKU)) 
        {
        	Global.isPurchasedCOIN_200000 = true;
        	nToAddCoins = 200000;
        	settings.edit().putBoolean("com.quatavik.slots6.coin200k", false);
        }
        else if ("com.quatavik.slots6.removeads".equalsIgnoreCase(SKU))
        {
        	
        	SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            
            SharedPreferences.Editor editor = sPrefs.edit();
            // Same key that onCreate reads into isAdsRemoved at the next launch.
            editor.putBoolean("isAdRemoved", true);
            editor.commit();
        	
        }
        
        // Coins are stored as an int, and the new total replaces the old value under "coins".
        nCurrentCoins += nToAddCoins;
        SharedPref.putValue("coins", nCurrentCoins);
    }
	
	// Setup Chartboost and the IAP message handler
    public void initSocial() 
    {
        //Initialize Chartboost
        
        ChartboostXBridge.initChartboostXBridge(this);
        // The app ID and signature are set on the bridge before install.
        ChartboostXBridge.setAppId(appId);
        ChartboostXBridge.setAppSignature(appSignature);
        ChartboostXBridge.install();
        
        // The handler is created here on the thread running onCreate, which is the main thread.
        handlerIAP = new VegaSlotHandlerIAP();
    }
	
	 @Override
	    public void onStart() 
	    {
	        super.onStart();
	        // Chartboost gets onStart and then caches the more-apps page and an interstitial for
	        // later display.
	        ChartboostXBridge.onStart();
	        ChartboostXBridge.cacheMoreApps();
	        ChartboostXBridge.cacheInterstitial();
	    }
	
	@Override
    public void onPause() {
        super.onPause();
        // Music pauses and the director pauses along with the activity.
        SoundManager.sharedSoundManager().pauseMusic();
        CCDirector.sharedDirector().onPause();
        StartAppBridge.onPause();
    }
	
	@Override
	public void onStop() {
        super.onStop();
        // Paired with ChartboostXBridge.onStart in onStart.
        ChartboostXBridge.onStop();
    }

	 @Override
	    public void onResume() {
	        super.onResume();

	        // Sound and the director resume before the bridges are refreshed.
	        SoundEngine.sharedEngine().resumeSound();
	        CCDirector.sharedDirector().onResume();
	        // The Chartboost bridge is given this activity again on every resume, not only in
	        // initSocial.
	        ChartboostXBridge.initChartboostXBridge(this);
	        StartAppBridge.onResume();
	        
	        // Only the first resume after onCreate may show an ad; the flag is cleared even when
	        // ads are removed.
	        if (justLaunched)
	        {
		        // showAd runs only when the ad-removal flag loaded in onCreate is false.
		        if (!isAdsRemoved) showAd ();
		        justLaunched = false;
	        }
	        
	        
	    }
	
	 @Override
	    public void onDestroy() {
	        super.onDestroy();
	        // Music is stopped and the Chartboost and Amazon ad objects are released when the
	        // activity is destroyed.
	        SoundManager.sharedSoundManager().stopMusic();
	        ChartboostXBridge.onDestroy();
	        AmazonAd.destroy();
	    }
	 
	 @Override
	 public void onBackPressed() {
	     // When Chartboost handles the back press, the activity stays open; otherwise the default
	     // back behaviour runs.
	     if (Chartboost.onBackPressed())
	         return;
	     else
	         super.onBackPressed();
	 }
	 
	 public void moreGames () {
		 // Shows the StartApp more-apps screen.
		 StartAppBridge.showMoreApps();
	 }
}
