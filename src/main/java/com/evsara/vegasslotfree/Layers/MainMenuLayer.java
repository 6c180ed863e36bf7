/*
 * Builds the main menu: three text buttons centred horizontally at 70, 50 and 30 percent of the
 * window height, each wired by selector name to a public method here. Buy Coins pushes a new scene
 * holding a CoinsView over this one, Remove Ads asks the activity to buy the remove-ads product on
 * its UI thread, and More Games hands off to the activity.
 */
package com.evsara.vegasslotfree.Layers;

import com.evsara.vegasslotfree.VegasSlotsActivity;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

/**
 * Main menu: opens the store, buys the removal of ads and shows more games.
 */
public class MainMenuLayer extends CCLayer {

	CGSize winSize;

	public MainMenuLayer() {

		winSize = CCDirector.sharedDirector().winSize();

		// The selector string must name a public method of this class taking one Object, so
		// renaming a method without its string breaks the button.
		CCMenuItemLabel btnBuyCoins = CCMenuItemLabel.item("Buy Coins", this,
				"actionBuyCoins");
		btnBuyCoins.setPosition(winSize.width * 0.5f, winSize.height * 0.7f);

		CCMenuItemLabel btnRemoveAds = CCMenuItemLabel.item("Remove Ads", this,
				"actionRemoveAds");
		btnRemoveAds.setPosition(winSize.width * 0.5f, winSize.height * 0.5f);

		CCMenuItemLabel btnMoreGames = CCMenuItemLabel.item("More Games", this,
				"actionMoreGames");
		btnMoreGames.setPosition(winSize.width * 0.5f, winSize.height * 0.3f);

		CCMenu menu = CCMenu.menu(btnBuyCoins, btnRemoveAds, btnMoreGames);
		menu.setPosition(0, 0);
		this.addChild(menu, 1);
	}

	public void actionBuyCoins(Object sender) {
		CCScene scene = CCScene.node();
		scene.addChild(new CoinsView());
		CCDirector.sharedDirector().pushScene(scene);
	}

	public void actionRemoveAds(Object sender) {
		final VegasSlotsActivity activity = (VegasSlotsActivity) (CCDirector
				.sharedDirector().getActivity());

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				activity.actuallyBuyProduct("com.quatavik.slots6.removeads");
			}
		});
	}

	public void actionMoreGames(Object sender) {
		VegasSlotsActivity activity = (VegasSlotsActivity) (CCDirector
				.sharedDirector().getActivity());
		activity.moreGames();
	}
}
