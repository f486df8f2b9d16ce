package com.quanovio.abilitylog;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Predicate;

/**
 * Test helper: the log folder of log4j2.xml, and a wait for a line that an asynchronous writer
 * puts into a file.
 */
public final class LogFiles {

    public static final Path LOG_ROOT = Path.of(System.getProperty("user.home"), "logs", "ability-web");

    private LogFiles() {
    }

    public static String awaitLine(Path file, Predicate<String> match) throws IOException, InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                    if (match.test(line)) {
                        return line;
                    }
                }
            }
            Thread.sleep(100);
        }
        return fail("no matching line in " + file);
    }
}
