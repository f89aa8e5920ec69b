/*
 * Launches Gz_cczs under Robolectric, sends log output to standard out so bridge and app logs
 * show, and prints whether the activity reached the resumed state.
 */
package com.norvarel.gz_cczs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: launches Gz_cczs as Android does, on Robolectric. Run with mvn test -Dtest=Start. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Gz_cczs activity = Robolectric.buildActivity(Gz_cczs.class).setup().get();
        System.out.println("Gz_cczs: " + (activity.isResumed() ? "RESUMED" : "not resumed"));
    }
}
