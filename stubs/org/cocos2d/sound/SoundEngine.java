// Stand-in for cocos2d-android's SoundEngine: there is no audio device, so it opens each preloaded
// raw resource and keeps whether the sound is paused or stopped.
package org.cocos2d.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundEngine {
    private static final SoundEngine engine = new SoundEngine();

    private boolean paused;
    private boolean stopped;

    public static SoundEngine sharedEngine() {
        return engine;
    }

    public void preloadEffect(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            // Reads one byte; cocos2d-android loads it into a SoundPool.
            in.read();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void pauseSound() {
        paused = true;
    }

    public void resumeSound() {
        paused = false;
    }

    public void stopSound() {
        stopped = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isStopped() {
        return stopped;
    }
}
