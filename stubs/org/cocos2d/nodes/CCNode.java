// Stand-in for cocos2d-android's CCNode: a tree of nodes with positions and sizes; draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
    private final List<CCNode> children = new ArrayList<CCNode>();
    private CCNode parent;
    private int zOrder;
    private int tag;
    private CGPoint position = CGPoint.ccp(0, 0);
    protected CGSize contentSize = CGSize.make(0, 0);
    boolean updateScheduled;

    public void addChild(CCNode child) {
        addChild(child, 0);
    }

    /** Children stay sorted by z, the topmost last. */
    public void addChild(CCNode child, int z) {
        int i = children.size();
        while (i > 0 && children.get(i - 1).zOrder > z) i--;
        child.parent = this;
        child.zOrder = z;
        children.add(i, child);
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public void setPosition(float x, float y) {
        position = CGPoint.ccp(x, y);
    }

    public void setPosition(CGPoint p) {
        setPosition(p.x, p.y);
    }

    public CGPoint getPosition() {
        return position;
    }

    /** The position in the scene: the sum of this node's and its parents' positions. */
    public CGPoint positionInScene() {
        // Ignores anchor point, scale and rotation, which cocos2d-android's convertToWorldSpace
        // applies.
        return parent == null ? position : CGPoint.ccpAdd(parent.positionInScene(), position);
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public CGSize getContentSize() {
        return contentSize;
    }

    /** From now on the director calls update(dt) each frame while this node's scene runs. */
    public void scheduleUpdate() {
        updateScheduled = true;
    }

    public void update(float dt) {
    }

    /** Hands a touch that ended at scene point p to the children, topmost first. */
    public boolean touchEnded(CGPoint p) {
        for (int i = children.size() - 1; i >= 0; i--) {
            if (children.get(i).touchEnded(p)) return true;
        }
        return false;
    }
}
