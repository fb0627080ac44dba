package com.zenvirix.edabilities;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.bukkit.Server;

import standin.Console;

/** The stand-in server with Main enabled from the test class path, driven by console lines. */
class TestServer {

    final Server server;
    private final Console console;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    TestServer(Path pluginsFolder) throws Exception {
        // Autoflush with UTF-8, so lines reach the buffer at once and the ¡ in messages matches.
        server = new Server(pluginsFolder.toFile(), new PrintStream(output, true, StandardCharsets.UTF_8));
        // Reads plugin.yml from the test class path, with no jar.
        server.enable(Main.class.getClassLoader());
        console = new Console(server);
    }

    /** Runs the lines and returns what the server printed meanwhile. */
    String run(String... lines) {
        // Each call returns only the lines printed during that call.
        output.reset();
        for (String line : lines) {
            console.handle(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }
}
