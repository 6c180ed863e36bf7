/*
 * Keeps one lazily created instance whose initialize preloads six effects from raw resources into
 * cocos2d's shared sound engine, using the director's activity as context, so it must run once the
 * director has an activity. pauseMusic and stopMusic act on that same shared engine, not on
 * anything this object holds.
 */
package com.evsara.vegasslotfree.common;

import android.content.Context;

import com.quatavik.slots6.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

/**
 * Loads the game's sounds and pauses or stops them with the activity.
 */
public class SoundManager {

	private static SoundManager instance;

	public static SoundManager sharedSoundManager() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public void initialize() {
		Context context = CCDirector.sharedDirector().getActivity();
		SoundEngine engine = SoundEngine.sharedEngine();
		engine.preloadEffect(context, R.raw.chestopen);
		engine.preloadEffect(context, R.raw.coindrop);
		engine.preloadEffect(context, R.raw.finsihedspin);
		engine.preloadEffect(context, R.raw.nudge);
		engine.preloadEffect(context, R.raw.warning);
		engine.preloadEffect(context, R.raw.won);
	}

	public void pauseMusic() {
		SoundEngine.sharedEngine().pauseSound();
	}

	public void stopMusic() {
		SoundEngine.sharedEngine().stopSound();
	}
}
