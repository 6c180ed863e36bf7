// Stand-in for cocos2d-android's CCLabel: keeps its text and colour, sized by its text; draws
// nothing.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
    private String text;
    private ccColor3B color;

    public static CCLabel makeLabel(String text, String fontName, float fontSize) {
        CCLabel label = new CCLabel();
        label.text = text;
        // A guess; cocos2d-android measures the rendered text.
        label.contentSize = CGSize.make(text.length() * fontSize * 0.6f, fontSize);
        return label;
    }

    public String getString() {
        return text;
    }

    public void setColor(ccColor3B color) {
        this.color = color;
    }
}
