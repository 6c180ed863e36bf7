// Stand-in for cocos2d-android's CGPoint.
package org.cocos2d.types;

/**
 * Mutable point; ccpAdd returns a new one.
 */
public class CGPoint {
    public float x, y;

    public static CGPoint ccp(float x, float y) {
        CGPoint p = new CGPoint();
        p.x = x;
        p.y = y;
        return p;
    }

    public static CGPoint ccpAdd(CGPoint a, CGPoint b) {
        return ccp(a.x + b.x, a.y + b.y);
    }
}
