/*
 * Drives /eda from the console and from players on a fresh server in a temporary plugins folder.
 * It checks the files written on enable, the help text, reload, give, the permission check and the
 * usage line shown when the command returns false.
 */
package com.zenvirix.edabilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainCommandTest {

    /**
     * The server sends this usage line when the executor returns false; "message: " comes from how
     * a sender's message is printed.
     */
    private static final String USAGE = "message: /eda [reload | give <ability> <player>]";

    @TempDir
    Path plugins;
    private TestServer server;

    @BeforeEach
    void enable() throws Exception {
        server = new TestServer(plugins);
    }

    @Test
    void enablingWritesTheFilesAndAnswersEda() {
        assertTrue(Files.exists(plugins.resolve("EDAbilities/config.yml")));
        assertTrue(Files.exists(plugins.resolve("EDAbilities/messages.yml")));
        String out = server.run("join Steve op", "as Steve eda");
        assertTrue(out.contains("[Steve] message: EDABILITIES\n"), out);
        assertTrue(out.contains("[Steve] message: [EDAbilities] /eda | muestra esta ayuda\n"), out);
        assertTrue(out.contains("/eda give <ability> <amount> | da una habilidad a un jugador"), out);
        assertTrue(out.contains("reload | recarga config.yml y messages.yml"), out);
    }

    @Test
    void reloadTakesTheChangedConfig() throws Exception {
        Path config = plugins.resolve("EDAbilities/config.yml");
        // Only the medkit material changes, so a SUGAR item after the reload shows that config.yml
        // is read again and not kept from enable.
        Files.writeString(config, Files.readString(config).replace("medkit_material: PAPER", "medkit_material: SUGAR"));
        assertEquals("[Console] message: [EDAbilities] config.yml y messages.yml recargados.\n", server.run("eda reload"));
        assertTrue(server.run("join Steve op", "eda give medkit Steve").contains("[Steve] +1 SUGAR"));
    }

    @Test
    void giveHandsTheItemThatTheListenerMatches() {
        String out = server.run("join Steve op", "eda give grapplinghook Steve", "fish Steve 10 66 0");
        // The listener accepts the rod from give at once, so give and the ability agree on the
        // item.
        assertTrue(out.contains("[Steve] +1 FISHING_ROD\n[Steve] message: [EDAbilities] Has recibido una habilidad.\n[Steve] velocity 3.0 0.6 0.0\n"), out);
    }

    @Test
    void aSenderWithoutPermissionIsRefused() {
        server.run("join Alex");
        // Alex joined without op, so hasPermission is false: the refusal comes first, then the
        // usage, which means the command returned false.
        assertEquals("[Alex] message: [EDAbilities] No tienes permiso para hacer esto.\n[Alex] " + USAGE + "\n",
                server.run("as Alex eda"));
        String out = server.run("as Alex eda give medkit Alex", "as Alex eda reload");
        // Neither subcommand may act for a non-operator.
        assertFalse(out.contains("+1") || out.contains("recargados"), out);
    }

    @Test
    void giveWithoutATargetOnlineEndsInTheUsage() {
        server.run("join Steve op");
        assertEquals("[Console] " + USAGE + "\n", server.run("eda give medkit"));
        // A missing name and an offline name end the same way.
        assertEquals("[Console] " + USAGE + "\n", server.run("eda give medkit Nobody"));
    }
}
