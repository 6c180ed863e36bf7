// Stand-in for cocos2d-android's CCMenuItemImage: a menu item sized by its normal image.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItem {

    protected CCMenuItemImage(Object target, String selector) {
        super(target, selector);
    }

    public static CCMenuItemImage item(String normalImage, String selectedImage, Object target,
            String selector) {
        CCMenuItemImage item = new CCMenuItemImage(target, selector);
        item.contentSize = CCSprite.sprite(normalImage).getContentSize();
        CCSprite.sprite(selectedImage);
        return item;
    }
}
