// Stand-in for cocos2d-android's CCDirector: one director holding the view, the window size and a
// scene stack, and calling update(dt) on scheduled nodes once each frame on the main looper.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * One shared director whose Handler, after onResume, updates every scheduled node of the top scene
 * each animation interval until onPause; nothing is drawn.
 */
public class CCDirector {
    private static final CCDirector director = new CCDirector();

    private CCGLSurfaceView view;
    private Handler handler;
    private CGSize screenSize;
    private int deviceOrientation;
    private boolean displayFPS;
    private float animationInterval = 1.0f / 60;
    private boolean resumed;
    private final List<CCScene> scenes = new ArrayList<CCScene>();

    private final Runnable frame = new Runnable() {
        public void run() {
            if (!resumed) return;
            if (!scenes.isEmpty()) {
                List<CCNode> scheduled = new ArrayList<CCNode>();
                collectScheduled(getRunningScene(), scheduled);
                // Gets the fixed interval as dt, unlike cocos2d, which passes the measured time
                // since the last frame.
                for (CCNode node : scheduled) node.update(animationInterval);
            }
            handler.postDelayed(this, (long) (animationInterval * 1000));
        }
    };

    public static CCDirector sharedDirector() {
        return director;
    }

    public void attachInView(CCGLSurfaceView view) {
        this.view = view;
        handler = new Handler(Looper.getMainLooper());
        screenSize = null;
    }

    public Activity getActivity() {
        return (Activity) view.getContext();
    }

    public CGSize winSize() {
        return screenSize != null ? screenSize : CGSize.make(view.getWidth(), view.getHeight());
    }

    public void setScreenSize(float width, float height) {
        screenSize = CGSize.make(width, height);
    }

    public void setDeviceOrientation(int orientation) {
        deviceOrientation = orientation;
    }

    public void setDisplayFPS(boolean display) {
        // Only stored; no FPS counter appears.
        displayFPS = display;
    }

    public void setAnimationInterval(float interval) {
        animationInterval = interval;
    }

    public void runWithScene(CCScene scene) {
        scenes.clear();
        scenes.add(scene);
    }

    public void pushScene(CCScene scene) {
        scenes.add(scene);
    }

    public void popScene() {
        scenes.remove(scenes.size() - 1);
    }

    public CCScene getRunningScene() {
        return scenes.get(scenes.size() - 1);
    }

    public void onResume() {
        resumed = true;
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, (long) (animationInterval * 1000));
    }

    public void onPause() {
        resumed = false;
        handler.removeCallbacks(frame);
    }

    /** A touch that ended at design point p goes to the running scene's menus. */
    public void touchEnded(CGPoint p) {
        if (!scenes.isEmpty()) getRunningScene().touchEnded(p);
    }

    private static void collectScheduled(CCNode node, List<CCNode> into) {
        if (node.updateScheduled) into.add(node);
        for (CCNode child : node.getChildren()) collectScheduled(child, into);
    }
}
