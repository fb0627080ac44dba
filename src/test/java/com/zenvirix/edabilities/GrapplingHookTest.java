/*
 * Checks the grappling hook through console lines: Steve stands at 0 64 0 holding a rod given by
 * /eda and reels in a hook, and the test reads the velocity, the cooldown refusal and which falls
 * are spared.
 */
package com.zenvirix.edabilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GrapplingHookTest {

    @TempDir
    Path plugins;
    private TestServer server;

    @BeforeEach
    void giveTheRod() throws Exception {
        server = new TestServer(plugins);
        server.run("join Steve op", "join Alex op", "eda give grapplinghook Steve", "tp Steve 0 64 0");
    }

    @Test
    void reelingInPullsOnceWithinTheCooldown() {
        String out = server.run("fish Steve 10 66 0");
        // Hook minus player is 10 2 0, and the expected velocity is that vector times 0.3.
        assertTrue(out.startsWith("[Steve] velocity 3.0 0.6 0.0\n[Steve] message: Has usado Grappling Hook"), out);
        assertTrue(server.run("fish Steve 10 66 0")
                .matches("\\[Steve] message: ¡No puedes usar esto hasta dentro de \\d+ segundos!\n"));
    }

    @Test
    void onlyTheFallAfterAPullIsSpared() {
        server.run("fish Steve 10 66 0");
        assertEquals("[Steve] fall damage cancelled\n", server.run("fall Steve"));
        assertEquals("[Steve] fall damage taken\n", server.run("fall Steve"));
        // Alex was never pulled, so his fall damage stays.
        assertEquals("[Alex] fall damage taken\n", server.run("fall Alex"));
    }
}
