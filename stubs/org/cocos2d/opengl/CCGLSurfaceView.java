// Stand-in for cocos2d-android's CCGLSurfaceView: a plain view that renders nothing and hands
// each touch that ends on it to the director as a design point.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCGLSurfaceView extends View {

    public CCGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // cocos2d-android dispatches all phases; this forwards only ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            CCDirector director = CCDirector.sharedDirector();
            CGSize size = director.winSize();
            director.touchEnded(CGPoint.ccp(event.getX() * size.width / getWidth(),
                    (getHeight() - event.getY()) * size.height / getHeight()));
        }
        return true;
    }
}
