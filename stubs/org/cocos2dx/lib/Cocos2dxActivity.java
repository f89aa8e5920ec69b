// Stand-in for the Cocos2d-x engine's activity: the engine is not rebuilt here, this only lets Gz_cczs run as an Activity,
// with a plain thread named GLThread in place of the engine's GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

public class Cocos2dxActivity extends Activity {
    private Handler glHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HandlerThread glThread = new HandlerThread("GLThread");
        glThread.start();
        // Unlike the engine's activity, this sets up no GL surface and no content view, so the
        // window holds only what subclasses add.
        glHandler = new Handler(glThread.getLooper());
    }

    public void runOnGLThread(Runnable pRunnable) {
        // Runnables run one at a time in post order on the handler thread, and calling this before
        // onCreate throws because glHandler is still null.
        glHandler.post(pRunnable);
    }
}
