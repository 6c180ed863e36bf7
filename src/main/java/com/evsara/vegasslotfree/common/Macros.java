/*
 * Sets per-axis scale as window size over the 960x640 design size; a 1920x1080 window gives 2.0
 * and 1.6875, and both stay 1 until INIT_SIZE_SCALE runs.
 */
package com.evsara.vegasslotfree.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

/**
 * Scale of the window against the 960x640 design size.
 */
public class Macros {

	public static final float DESIGN_WIDTH = 960.0f;
	public static final float DESIGN_HEIGHT = 640.0f;

	public static float m_fScaleX = 1.0f;
	public static float m_fScaleY = 1.0f;

	public static void INIT_SIZE_SCALE() {
		CGSize winSize = CCDirector.sharedDirector().winSize();
		m_fScaleX = winSize.width / DESIGN_WIDTH;
		m_fScaleY = winSize.height / DESIGN_HEIGHT;
	}
}
