// Stand-in for cocos2d-android's CCSprite: sized by the PNG that it reads from the app's assets;
// draws nothing.
package org.cocos2d.nodes;

import java.io.DataInputStream;
import java.io.IOException;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {

    public static CCSprite sprite(String file) {
        CCSprite sprite = new CCSprite();
        try (DataInputStream in = new DataInputStream(
                CCDirector.sharedDirector().getActivity().getAssets().open(file))) {
            in.skipBytes(16); // PNG signature, IHDR length and type; then width and height
            // Reads only the size; no texture loaded.
            sprite.contentSize = CGSize.make(in.readInt(), in.readInt());
        } catch (IOException e) {
            throw new RuntimeException("Can't load sprite " + file, e);
        }
        return sprite;
    }
}
