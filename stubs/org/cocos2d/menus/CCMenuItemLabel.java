// Stand-in for cocos2d-android's CCMenuItemLabel: a menu item holding a label of its text, sized
// by it.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;

public class CCMenuItemLabel extends CCMenuItem {

    protected CCMenuItemLabel(Object target, String selector) {
        super(target, selector);
    }

    public static CCMenuItemLabel item(String text, Object target, String selector) {
        CCMenuItemLabel item = new CCMenuItemLabel(target, selector);
        CCLabel label = CCLabel.makeLabel(text, "Helvetica", 32);
        item.contentSize = label.getContentSize();
        item.addChild(label);
        return item;
    }
}
