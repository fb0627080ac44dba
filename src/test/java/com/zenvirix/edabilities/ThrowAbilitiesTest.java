/*
 * Checks the two thrown abilities between Steve, an operator at 0 64 0, and Alex at 5 64 5. It
 * covers the rotten egg's effects and cooldown, the switcher's swap, and what a switcher snowball
 * that hits its own thrower leaves behind.
 */
package com.zenvirix.edabilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ThrowAbilitiesTest {

    @TempDir
    Path plugins;
    private TestServer server;

    @BeforeEach
    void twoPlayers() throws Exception {
        server = new TestServer(plugins);
        server.run("join Steve op", "join Alex", "tp Alex 5 64 5");
    }

    @Test
    void rottenEggHitsOnceWithinTheCooldown() {
        // Two eggs, so the second throw fails on the cooldown and not on an empty hand.
        server.run("eda give rottenegg Steve", "eda give rottenegg Steve");
        String out = server.run("throw Steve Alex");
        assertTrue(out.endsWith("[Steve] -1 EGG\n[Alex] effect BLINDNESS 200 2\n[Alex] effect POISON 200 1\n"
                + "[Alex] effect CONFUSION 200 1\n"), out);
        out = server.run("throw Steve Alex");
        // Within the cooldown the launch itself is cancelled, and Alex gets no effects.
        assertTrue(out.matches("\\[Steve] message: ¡No puedes usar esto hasta dentro de \\d+ segundos!\n"
                + "\\[Server] the throw is cancelled\n"), out);
    }

    @Test
    void switcherSwapsThePlayers() {
        server.run("eda give switcher Steve");
        String out = server.run("throw Steve Alex");
        assertTrue(out.endsWith("[Steve] -1 SNOWBALL\n[Steve] teleport 5.0 64.0 5.0\n[Alex] teleport 0.0 64.0 0.0\n"), out);
    }

    @Test
    void aSelfHitKeepsTheMarkForTheNextHit() {
        server.run("eda give switcher Steve");
        assertTrue(server.run("throw Steve Steve").endsWith("[Steve] -1 SNOWBALL\n"));
        // This snowball is a plain one, so the swap below rests on the earlier switcher throw that
        // the self-hit left unused.
        server.server.getPlayer("Steve").getInventory().addItem(new ItemStack(Material.SNOWBALL));
        assertEquals("[Steve] -1 SNOWBALL\n[Steve] teleport 5.0 64.0 5.0\n[Alex] teleport 0.0 64.0 0.0\n",
                server.run("throw Steve Alex"));
    }
}
