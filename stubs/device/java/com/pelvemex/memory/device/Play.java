// Stand-in for the device under Robolectric: plays MainActivity with the -Dtaps pixel taps, -Dframes frames apart.
package com.pelvemex.memory.device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() {
        int frames = Integer.getInteger("frames", 120);
        GameDriver game = GameDriver.launch();
        game.frames(frames);
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) continue;
            String[] xy = tap.split(",");
            System.out.println("tap " + tap);
            game.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            game.frames(frames);
        }
    }
}
