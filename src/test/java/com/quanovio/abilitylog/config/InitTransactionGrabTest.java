/*
 * Spring Boot tests for InitTransactionGrab that run against the application's settings.
 * startOnOwnThread runs start() to completion, and then yml and values read the Elasticsearch and
 * Kafka Filebeat configs written under target/filebeat. The first test clears the folder, checks
 * inputs, outputs and folders, and waits for each launched Filebeat's log to show its command
 * line. The second shows that a repeated start leaves a data folder's files in place. The nested
 * class switches the grab property off and expects no folder at all.
 */
package com.quanovio.abilitylog.config;

import static com.quanovio.abilitylog.LogFiles.LOG_ROOT;
import static com.quanovio.abilitylog.LogFiles.awaitLine;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanovio.abilitylog.AbilityLogExample;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.util.FileSystemUtils;
import org.yaml.snakeyaml.Yaml;

@SpringBootTest(classes = AbilityLogExample.class)
class InitTransactionGrabTest {

    /** The application root: ApplicationHome's parent folder of target/classes. */
    private static final Path ROOT = Path.of("target").toAbsolutePath();

    private static final Path FILEBEAT = ROOT.resolve("filebeat");

    @Autowired
    private InitTransactionGrab initTransactionGrab;

    /**
     * ApplicationHome finds no source while a JUnit class is on the calling thread's stack, so
     * start() runs on a thread of its own.
     */
    static void startOnOwnThread(InitTransactionGrab grab) throws InterruptedException {
        // start() throws a checked IOException, which a Runnable cannot, so it is wrapped here.
        // join makes the caller wait until the files are written.
        Thread thread = new Thread(() -> {
            try {
                grab.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        thread.start();
        thread.join();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> yml(String name) throws IOException {
        return new Yaml().load(Files.readString(FILEBEAT.resolve(name)));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> values(Map<String, Object> yml, String list, String key) {
        // Casts the named top-level list to maps and takes one key from each, in list order. For
        // example, filebeat.inputs with paths gives one path list per input.
        return ((List<Map<String, T>>) yml.get(list)).stream().map(m -> m.get(key)).collect(Collectors.toList());
    }

    @Test
    @SuppressWarnings("unchecked")
    void startWritesBothConfigsAndStartsFilebeatPerOutput() throws Exception {
        // Deleting first makes every asserted file come from this start and not from an earlier
        // run.
        FileSystemUtils.deleteRecursively(FILEBEAT);
        startOnOwnThread(initTransactionGrab);

        Map<String, Object> es = yml("filebeat_elasticsearch.yml");
        // Six inputs with one path each: the three plain stage logs first, then their vip copies.
        assertEquals(List.of(List.of(LOG_ROOT + "/requestIn/requestIn.log"), List.of(LOG_ROOT + "/respondOut/respondOut.log"),
                List.of(LOG_ROOT + "/fullStack/fullStack.log"), List.of(LOG_ROOT + "/requestIn-vip/requestIn-vip.log"),
                List.of(LOG_ROOT + "/respondOut-vip/respondOut-vip.log"), List.of(LOG_ROOT + "/fullStack-vip/fullStack-vip.log")),
                values(es, "filebeat.inputs", "paths"));
        // The pattern is stored with its double quotes as part of the value.
        assertEquals(List.of("\"^DEBUG\""), values(es, "filebeat.inputs", "exclude_lines").get(0));
        Map<String, Object> esOut = (Map<String, Object>) es.get("output.elasticsearch");
        assertEquals(List.of("localhost:9200"), esOut.get("hosts"));
        // Index order differs from input order: each plain index comes just before its vip one,
        // and the sixth entry routes fullStack-vip events.
        assertEquals(List.of("ability-request-in-%{+yyyy.MM}", "ability-request-in-vip-%{+yyyy.MM}",
                "ability-respond-out-%{+yyyy.MM}", "ability-respond-out-vip-%{+yyyy.MM}",
                "ability-full-stack-%{+yyyy.MM}", "ability-full-stack-vip-%{+yyyy.MM}"), values(esOut, "indices", "index"));
        assertEquals(Map.of("fields.source", "fullStack-vip"), values(esOut, "indices", "when.equals").get(5));
        assertEquals(FILEBEAT + "/data_elasticsearch", es.get("path.data"));

        Map<String, Object> kafka = yml("filebeat_kafka.yml");
        // Kafka reads only the requestIn and fullStack logs, tagging each with a source field in
        // the same order as its topics.
        assertEquals(List.of(Map.of("source", "requestIn"), Map.of("source", "fullStack")),
                values(kafka, "filebeat.inputs", "fields"));
        Map<String, Object> kafkaOut = (Map<String, Object>) kafka.get("output.kafka");
        assertEquals(List.of("localhost:9092"), kafkaOut.get("hosts"));
        assertEquals(List.of("ability-request-in", "ability-full-stack"), values(kafkaOut, "topics", "topic"));
        assertEquals(List.of(Map.of("drop_fields", Map.of("fields", List.of("agent", "ecs")))), kafka.get("processors"));
        assertEquals(FILEBEAT + "/logs_kafka", kafka.get("path.logs"));

        // awaitLine polls each output's log under the application root, for about ten seconds at
        // most, until a line ends with the arguments that name that output's config.
        for (String out : List.of("elasticsearch", "kafka")) {
            String config = FILEBEAT + "/filebeat_" + out + ".yml";
            awaitLine(ROOT.resolve("filebeat_" + out + ".log"), line -> line.endsWith("-e -c " + config));
        }
    }

    @Test
    void secondStartKeepsWhatEachDataFolderHeld() throws Exception {
        // The folder is not cleared here. The file written between the two starts must survive the
        // second start unchanged.
        startOnOwnThread(initTransactionGrab);
        Path registry = FILEBEAT.resolve("data_kafka/registry/filebeat/log.json");
        Files.createDirectories(registry.getParent());
        Files.writeString(registry, "{\"offset\":42}");
        startOnOwnThread(initTransactionGrab);
        assertEquals("{\"offset\":42}", Files.readString(registry));
        assertTrue(Files.exists(FILEBEAT.resolve("filebeat_kafka.yml")));
    }

    @Nested
    @SpringBootTest(classes = AbilityLogExample.class, properties = "ability.transaction.grab=false")
    class GrabOff {

        @Autowired
        private InitTransactionGrab grabOff;

        @Test
        void startWritesNothing() throws Exception {
            // Clearing first makes the folder's absence after start() show that nothing was
            // written with the grab property set to false.
            FileSystemUtils.deleteRecursively(FILEBEAT);
            startOnOwnThread(grabOff);
            assertFalse(Files.exists(FILEBEAT));
        }
    }
}
