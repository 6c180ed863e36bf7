// Stand-in for cocos2d-android's CCMenu: a touch that ends inside an item's box activates it.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCMenu extends CCNode {

    public static CCMenu menu(CCMenuItem... items) {
        CCMenu menu = new CCMenu();
        for (CCMenuItem item : items) menu.addChild(item);
        return menu;
    }

    @Override
    public boolean touchEnded(CGPoint p) {
        for (CCNode item : getChildren()) {
            CGPoint centre = item.positionInScene();
            CGSize size = item.getContentSize();
            if (Math.abs(p.x - centre.x) <= size.width / 2
                    && Math.abs(p.y - centre.y) <= size.height / 2) {
                ((CCMenuItem) item).activate();
                return true;
            }
        }
        return false;
    }
}
