/*
 * Plays a missing video and then a real one over the game, and checks the views added, the views
 * removed and the Lua callback.
 */
package com.norvarel.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.norvarel.GameTest;
import com.norvarel.gz_cczs.Gz_cczs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoToLuaTest {

    @Test
    public void playVideoOverGameThenFinish() {
        Gz_cczs activity = Robolectric.buildActivity(Gz_cczs.class).setup().get();
        // Every data source reports a 3000 ms length, so playback ends inside the five-second idle
        // below.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int children = decor.getChildCount();

        // A missing asset adds nothing that calls Lua, even after five seconds.
        VideoToLua.playVideo("missing.mp4", 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(GameTest.lua().isEmpty());

        VideoToLua.playVideo("clip.mp4", 9);
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof VideoView);
        // Playing adds two views to the decor, with the VideoView on top.
        assertEquals(children + 2, decor.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Once the video ends, one of the two added views is gone again.
        assertEquals(children + 1, decor.getChildCount());
        // Lua function 9 gets "finish" on the GL thread and is then released.
        assertEquals(List.of("GLThread: call 9 finish", "GLThread: release 9"), GameTest.lua());
    }
}
