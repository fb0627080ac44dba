/*
 * Checks the five abilities used by right-click. Each row gives an ability twice and right-clicks,
 * then expects its effects, a use message with the cooldown and one item taken, and on the second
 * click a refusal.
 */
package com.zenvirix.edabilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class RightClickAbilitiesTest {

    @TempDir
    Path plugins;

    /**
     * Each row is ability; material; a regex for the effects, and luckyingot's regex accepts
     * either of two effect sets.
     */
    @ParameterizedTest
    @CsvSource(delimiter = ';', value = {
        "cocaine; SUGAR; (\\[Steve] effect SPEED 200 4\\n)",
        "luckyingot; GOLD_INGOT; (\\[Steve] effect REGENERATION 160 1\\n\\[Steve] effect DAMAGE_RESISTANCE 160 2\\n"
            + "\\[Steve] effect INCREASE_DAMAGE 160 4\\n|\\[Steve] effect WEAKNESS 300 2\\n\\[Steve] effect SLOW 300 3\\n)",
        "medkit; PAPER; (\\[Steve] effect REGENERATION 40 4\\n\\[Steve] effect ABSORPTION 200 1\\n)",
        "pocketbard; BLAZE_POWDER; (\\[Steve] effect INCREASE_DAMAGE 300 4\\n)",
        "tankingot; IRON_INGOT; (\\[Steve] effect REGENERATION 160 1\\n\\[Steve] effect DAMAGE_RESISTANCE 160 2\\n)"
    })
    void rightClickGivesTheEffectsUsesOneItemAndStartsTheCooldown(String ability, String material, String effects)
            throws Exception {
        TestServer server = new TestServer(plugins);
        // Giving twice leaves an item after the first use, so the second click is refused by the
        // cooldown, not by an empty hand.
        server.run("join Steve op", "eda give " + ability + " Steve", "eda give " + ability + " Steve");
        String out = server.run("rightclick Steve");
        assertTrue(out.matches(effects + "\\[Steve] message: Has usado .*cooldown de \\d+ segundos\n\\[Steve] -1 "
                + material + "\n"), out);
        out = server.run("rightclick Steve");
        assertTrue(out.matches("\\[Steve] message: ¡No puedes usar esto hasta dentro de \\d+ segundos!\n"), out);
    }

    @Test
    void aPlainItemOfTheSameMaterialDoesNothing() throws Exception {
        TestServer server = new TestServer(plugins);
        server.run("join Steve op");
        // This item has the same material as cocaine but does not come from /eda, and no line is
        // printed, so a match needs more than the material.
        server.server.getPlayer("Steve").getInventory().addItem(new ItemStack(Material.SUGAR));
        assertEquals("", server.run("rightclick Steve"));
    }
}
