/*
 * Builds a store overlay with six coin bags and a Close button, and starts an in-app purchase for
 * whichever bag is tapped. The constructor registers the layer with the running activity as its
 * buyCoinLayer, then lays out the bags on a three-by-two grid. Each bag button's tag holds its
 * coin count, and purchaseCoins maps that tag to a product ID that it passes to the activity and
 * the SessionManager on the UI thread. Tapping a bag also starts per-frame updates, and update
 * closes the store through actionClose once isBuying becomes true.
 */
package com.evsara.vegasslotfree.Layers;

import android.os.Bundle;
import android.os.Message;

import com.social.Startapp.StartAppBridge;
import com.evsara.vegasslotfree.SessionManager;
import com.evsara.vegasslotfree.VegasSlotsActivity;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class CoinsView extends CCLayer {

	/**
	 * A fully transparent container, since its colour has alpha 0, that holds every sprite, label
	 * and the menu. It is the only child added to this layer.
	 */
	CCColorLayer mainView;
	CGSize winSize;
	/**
	 * Guards actionClose so the scene is popped only once, even when update keeps calling it on
	 * every frame.
	 */
	private boolean isClosed = false;
	/**
	 * Static, so it is shared by every instance and keeps its value after this layer is gone.
	 * Closing the store resets it to false.
	 */
	public static boolean g_fFromGame = false;

	/**
	 * While it is true, update closes the store on the next frame. purchaseCoins sets it to false
	 * each time a bag is tapped.
	 */
	public boolean isBuying;

	/**
	 * The price labels are kept as fields, while the other labels stay local to creatMainView.
	 */
	CCLabel cost1000;
	CCLabel cost3200;
	CCLabel cost8000;
	CCLabel cost20000;
	CCLabel cost80000;
	CCLabel cost200000;

	/**
	 * The layer registers itself and builds its whole UI here, so it is ready as soon as it is
	 * constructed. The activity cast assumes the director is running inside a VegasSlotsActivity.
	 */
	public CoinsView() {

		VegasSlotsActivity activity = (VegasSlotsActivity) (CCDirector
				.sharedDirector().getActivity());
		activity.buyCoinLayer = this;
		creatUI();

		StartAppBridge.showMoreApps();

	}

	void creatUI() {

		creatMainView();
	}

	void creatMainView() {

		// Every position below is a fraction of this size. For example, on a 480x320 window, bag 1
		// sits at (96, 224) and bag 4 at (96, 112).
		winSize = CCDirector.sharedDirector().winSize();

		mainView = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0),
				winSize.width, winSize.height);

		// Drawn at z 0, centred on the screen, behind everything else.
		CCSprite spBack = CCSprite.sprite("feature_overlay@2x.png");
		spBack.setPosition(winSize.width / 2, winSize.height / 2);
		mainView.addChild(spBack, 0);

		CCSprite spTemp = CCSprite.sprite("buycoins@2x.png");

		// The height of the button image is the vertical unit for each bag's decorations. If it is
		// 200, the icon sits 50 above the button centre, "Bag of" 10 above, the coin count 20
		// below and the price 60 below.
		float fHeight = spTemp.getContentSize().height;

		ccColor3B coinColor = ccColor3B.ccMAGENTA;

		CCLabel lblCaption = CCLabel.makeLabel("STORE",
				"Helvetica", 30);
		lblCaption.setPosition(winSize.width * 0.5f, winSize.height * 0.9f);
		mainView.addChild(lblCaption, 2);

		// Bag 1

		CCMenuItemImage button1 = CCMenuItemImage.item("buycoins@2x.png",
				"buycoins@2x.png", this, "purchaseCoins");
		button1.setPosition(winSize.width * 0.2f, winSize.height * 0.7f);
		// The tag is the bag's coin count, and purchaseCoins uses it to choose the product. A new
		// bag needs a matching branch there, or tapping it does nothing.
		button1.setTag(1000);

		CCSprite sprBtn1 = CCSprite.sprite("coins_1_icon@2x.png");
		// The offset is taken from the button's position at this point, so moving a button later
		// would not move its icon or labels.
		sprBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(),
				CGPoint.ccp(0, 0.25f * fHeight)));
		mainView.addChild(sprBtn1, 2);

		CCLabel lblBtn1 = CCLabel.makeLabel("Bag of",
				"Helvetica", 20);
		lblBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(),
				CGPoint.ccp(0, 0.05f * fHeight)));
		mainView.addChild(lblBtn1, 3);

		CCLabel lblCoinBtn1 = CCLabel.makeLabel("1,000 Coins",
				"Helvetica", 20);
		lblCoinBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(),
				CGPoint.ccp(0, -0.1f * fHeight)));
		mainView.addChild(lblCoinBtn1, 3);

		cost1000 = CCLabel.makeLabel("0.99",
				"Helvetica", 20);
		cost1000.setPosition(CGPoint.ccpAdd(button1.getPosition(),
				CGPoint.ccp(0, -0.3f * fHeight)));
		mainView.addChild(cost1000, 3);
		cost1000.setColor(coinColor);

		// Bag 2

		CCMenuItemImage button2 = CCMenuItemImage.item("buycoins@2x.png",
				"buycoins@2x.png", this, "purchaseCoins");
		button2.setPosition(winSize.width * 0.5f, winSize.height * 0.7f);
		button2.setTag(3200);

		CCSprite sprBtn2 = CCSprite.sprite("coins_2_icon@2x.png");
		sprBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(),
				CGPoint.ccp(0, 0.25f * fHeight)));
		mainView.addChild(sprBtn2, 2);

		CCLabel lblBtn2 = CCLabel.makeLabel("Bag of",
				"Helvetica", 20);
		lblBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(),
				CGPoint.ccp(0, 0.05f * fHeight)));
		mainView.addChild(lblBtn2, 3);

		CCLabel lblCoinBtn2 = CCLabel.makeLabel("3,200 Coins",
				"Helvetica", 20);
		lblCoinBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(),
				CGPoint.ccp(0, -0.1f * fHeight)));
		mainView.addChild(lblCoinBtn2, 3);

		cost3200 = CCLabel.makeLabel("1.99",
				"Helvetica", 20);
		cost3200.setPosition(CGPoint.ccpAdd(button2.getPosition(),
				CGPoint.ccp(0, -0.3f * fHeight)));
		mainView.addChild(cost3200, 3);
		cost3200.setColor(coinColor);

		// Bag 3

		CCMenuItemImage button3 = CCMenuItemImage.item("buycoins@2x.png",
				"buycoins@2x.png", this, "purchaseCoins");
		button3.setPosition(winSize.width * 0.8f, winSize.height * 0.7f);
		button3.setTag(8000);

		CCSprite sprBtn3 = CCSprite.sprite("coins_3_icon@2x.png");
		sprBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(),
				CGPoint.ccp(0, 0.25f * fHeight)));
		mainView.addChild(sprBtn3, 2);

		CCLabel lblBtn3 = CCLabel.makeLabel("Bag of",
				"Helvetica", 20);
		lblBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(),
				CGPoint.ccp(0, 0.05f * fHeight)));
		mainView.addChild(lblBtn3, 3);

		CCLabel lblCoinBtn3 = CCLabel.makeLabel("8,000 Coins",
				"Helvetica", 20);
		lblCoinBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(),
				CGPoint.ccp(0, -0.1f * fHeight)));
		mainView.addChild(lblCoinBtn3, 3);

		cost8000 = CCLabel.makeLabel("2.99",
				"Helvetica", 20);
		cost8000.setPosition(CGPoint.ccpAdd(button3.getPosition(),
				CGPoint.ccp(0, -0.3f * fHeight)));
		mainView.addChild(cost8000, 3);
		cost8000.setColor(coinColor);

		// Bag 4

		CCMenuItemImage button4 = CCMenuItemImage.item("buycoins@2x.png",
				"buycoins@2x.png", this, "purchaseCoins");
		button4.setPosition(winSize.width * 0.2f, winSize.height * 0.35f);
		button4.setTag(20000);

		CCSprite sprBtn4 = CCSprite.sprite("coins_4_icon@2x.png");
		sprBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(),
				CGPoint.ccp(0, 0.25f * fHeight)));
		mainView.addChild(sprBtn4, 2);

		CCLabel lblBtn4 = CCLabel.makeLabel("Bag of",
				"Helvetica", 20);
		lblBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(),
				CGPoint.ccp(0, 0.05f * fHeight)));
		mainView.addChild(lblBtn4, 3);

		CCLabel lblCoinBtn4 = CCLabel.makeLabel("20,000 Coins",
				"Helvetica", 20);
		lblCoinBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(),
				CGPoint.ccp(0, -0.1f * fHeight)));
		mainView.addChild(lblCoinBtn4, 3);

		cost20000 = CCLabel.makeLabel("9.99",
				"Helvetica", 20);
		cost20000.setPosition(CGPoint.ccpAdd(button4.getPosition(),
				CGPoint.ccp(0, -0.3f * fHeight)));
		mainView.addChild(cost20000, 3);
		cost20000.setColor(coinColor);

		// Bag 5

		CCMenuItemImage button5 = CCMenuItemImage.item("buycoins@2x.png",
				"buycoins@2x.png", this, "purchaseCoins");
		button5.setPosition(winSize.width * 0.5f, winSize.height * 0.35f);
		button5.setTag(80000);

		CCSprite sprBtn5 = CCSprite.sprite("coins_5_icon@2x.png");
		sprBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(),
				CGPoint.ccp(0, 0.25f * fHeight)));
		mainView.addChild(sprBtn5, 2);

		CCLabel lblBtn5 = CCLabel.makeLabel("Bag of",
				"Helvetica", 20);
		lblBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(),
				CGPoint.ccp(0, 0.05f * fHeight)));
		mainView.addChild(lblBtn5, 3);

		CCLabel lblCoinBtn5 = CCLabel.makeLabel("80,000 Coins",
				"Helvetica", 20);
		lblCoinBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(),
				CGPoint.ccp(0, -0.1f * fHeight)));
		mainView.addChild(lblCoinBtn5, 3);

		cost80000 = CCLabel.makeLabel("19.99",
				"Helvetica", 20);
		cost80000.setPosition(CGPoint.ccpAdd(button5.getPosition(),
				CGPoint.ccp(0, -0.3f * fHeight)));
		mainView.addChild(cost80000, 3);
		cost80000.setColor(coinColor);

		// Bag 6

		CCMenuItemImage button6 = CCMenuItemImage.item("buycoins@2x.png",
				"buycoins@2x.png", this, "purchaseCoins");
		button6.setPosition(winSize.width * 0.8f, winSize.height * 0.35f);
		button6.setTag(200000);

		CCSprite sprBtn6 = CCSprite.sprite("coins_6_icon@2x.png");
		sprBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(),
				CGPoint.ccp(0, 0.25f * fHeight)));
		mainView.addChild(sprBtn6, 2);

		CCLabel lblBtn6 = CCLabel.makeLabel("Bag of",
				"Helvetica", 20);
		lblBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(),
				CGPoint.ccp(0, 0.05f * fHeight)));
		mainView.addChild(lblBtn6, 3);

		CCLabel lblCoinBtn6 = CCLabel.makeLabel("200,000 Coins",
				"Helvetica", 20);
		lblCoinBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(),
				CGPoint.ccp(0, -0.1f * fHeight)));
		mainView.addChild(lblCoinBtn6, 3);

		cost200000 = CCLabel.makeLabel("29.99",
				"Helvetica", 20);
		cost200000.setPosition(CGPoint.ccpAdd(button6.getPosition(),
				CGPoint.ccp(0, -0.3f * fHeight)));
		mainView.addChild(cost200000, 3);
		cost200000.setColor(coinColor);

		// Menu callbacks are given as method-name strings, so renaming purchaseCoins or
		// actionClose breaks the buttons without any compile error.
		CCMenuItemLabel btnClose = CCMenuItemLabel.item("Close", this,
				"actionClose");
		btnClose.setPosition(winSize.width * 0.5f, winSize.height * 0.1f);

		CCMenu menu = CCMenu.menu(button1, button2, button3, button4, button5,
				button6, btnClose);
		// A cocos2d menu is centred on the screen by default. Placing it at the origin makes each
		// item's position count as layer coordinates, which lines the buttons up with their icons
		// and labels.
		menu.setPosition(0, 0);

		// The menu sits at z 1, the icons at 2 and the text at 3, so the icons and labels draw on
		// top of the button images.
		mainView.addChild(menu, 1);

		mainView.setPosition(0, 0);
		this.addChild(mainView, 0);
	}

	void creatLoadingView() {
	}

	void creatConnectView() {
	}

	/**
	 * Called by the menu with the tapped item as sender. It reads the item's tag and hands the
	 * matching product to the activity's UI thread, away from the cocos2d thread that delivers the
	 * callback.
	 */
	public void purchaseCoins(Object sender) {
		final VegasSlotsActivity activity = (VegasSlotsActivity) (CCDirector
				.sharedDirector().getActivity());

		final Message msg = new Message();
		Bundle b = new Bundle();
		// Clears any pending close, then turns on per-frame calls to update so a later change to
		// isBuying closes the store.
		isBuying = false;
		scheduleUpdate();

		final CCMenuItem button = (CCMenuItem) sender;

		// Only the tag goes into the bundle under BUYCOIN_KIND, for example 3200 for the second
		// bag.
		b.putInt("BUYCOIN_KIND", button.getTag());
		msg.setData(b);
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The tag is read again on the UI thread. 1000, 3200 and 8000 map to IDs ending in
				// coin1000, coin3200 and coin8000, while 20000, 80000 and 200000 map to IDs ending
				// in coin20k, coin80k and coin200k. Any other tag starts no purchase.
				int buttonTagValue = button.getTag();
				if(buttonTagValue == 1000){
					activity.actuallyBuyProduct("com.quatavik.slots6.coin1000");
					SessionManager.setSKUToBePurchased("com.quatavik.slots6.coin1000");
				}else
				if(buttonTagValue == 3200){
					activity.actuallyBuyProduct("com.quatavik.slots6.coin3200");
					SessionManager.setSKUToBePurchased("com.quatavik.slots6.coin3200");
				}
				else
				if(buttonTagValue == 8000){
					activity.actuallyBuyProduct("com.quatavik.slots6.coin8000");
					SessionManager.setSKUToBePurchased("com.quatavik.slots6.coin8000");
				}
				else
				if(buttonTagValue == 20000){
					activity.actuallyBuyProduct("com.quatavik.slots6.coin20k");
					SessionManager.setSKUToBePurchased("com.quatavik.slots6.coin20k");
				}
				else
				if(buttonTagValue == 80000){
					activity.actuallyBuyProduct("com.quatavik.slots6.coin80k");
					SessionManager.setSKUToBePurchased("com.quatavik.slots6.coin80k");
				}
				else
				if(buttonTagValue == 200000){
					activity.actuallyBuyProduct("com.quatavik.slots6.coin200k");
					SessionManager.setSKUToBePurchased("com.quatavik.slots6.coin200k");
				}
			}
		});
	}

	/**
	 * Called both by the Close button and by update, which passes null as the sender. The sender
	 * is never read.
	 */
	public void actionClose(Object sender) {
		if (!isClosed) {
			isClosed = true;
			// Pops the current scene off the director's stack, returning to whatever scene pushed
			// the store.
			CCDirector.sharedDirector().popScene();

			if (g_fFromGame) {
				g_fFromGame = false;
			}
		}
	}

	/**
	 * Runs every frame only after purchaseCoins has called scheduleUpdate. Once isBuying is true,
	 * it calls actionClose on each frame, and the isClosed guard makes every call after the first
	 * do nothing.
	 */
	public void update(float dt) {
		if (isBuying) {
			actionClose(null);
		}
	}

}
