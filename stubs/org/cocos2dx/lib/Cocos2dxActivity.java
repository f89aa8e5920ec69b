// Stand-in for the Cocos2d-x engine's activity: the engine is not rebuilt here, this only lets Gz_cczs run as an Activity.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
