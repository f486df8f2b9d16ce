/*
 * Spring Boot tests that call TLogUtil's static log methods and then read the files under
 * LOG_ROOT. They poll with awaitLine because the writes arrive asynchronously. Each TlogInfo gets
 * a random trace id, so its line can be found by that id even in files kept from earlier runs. The
 * tests cover the four stage files, the routing of full-stack JSON by ability name and size, and
 * the copy of a stage line to TLogUtil's own logger.
 */
package com.quanovio.abilitylog.util;

import static com.quanovio.abilitylog.LogFiles.LOG_ROOT;
import static com.quanovio.abilitylog.LogFiles.awaitLine;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.quanovio.abilitylog.AbilityLogExample;
import com.quanovio.abilitylog.bo.TlogInfo;

import java.io.StringWriter;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = AbilityLogExample.class)
class TLogUtilTest {

    private static TlogInfo tlogInfo(String abilityEname) {
        TlogInfo tlogInfo = new TlogInfo();
        tlogInfo.setTraceId(UUID.randomUUID().toString());
        tlogInfo.setAbilityEname(abilityEname);
        return tlogInfo;
    }

    @Test
    void eachStageLogWritesTheLineIntoItsStageFile() throws Exception {
        // Map.of gives no fixed order, which does not matter because each stage has its own file
        // and its own TlogInfo.
        Map<String, Consumer<TlogInfo>> stages = Map.of(
                "requestIn", TLogUtil::requestInLog,
                "requestOut", TLogUtil::requestOutLog,
                "respondIn", TLogUtil::respondInLog,
                "respondOut", TLogUtil::respondOutLog);
        for (Map.Entry<String, Consumer<TlogInfo>> stage : stages.entrySet()) {
            TlogInfo tlogInfo = tlogInfo("ability.user.query");
            stage.getValue().accept(tlogInfo);
            // The line in LOG_ROOT/<stage>/<stage>.log must equal toString exactly, with nothing
            // added around it.
            Path file = LOG_ROOT.resolve(stage.getKey()).resolve(stage.getKey() + ".log");
            assertEquals(tlogInfo.toString(), awaitLine(file, line -> line.contains(tlogInfo.getTraceId())));
        }
    }

    @Test
    void fullStackLogRoutesTheJsonByIndexType() throws Exception {
        TlogInfo unmapped = tlogInfo("ability.user.query");
        // ability.vip.query is expected in the vip file and ability.user.query in the plain one.
        // The 70000-character request message sends the third instance to the longer file despite
        // its vip name.
        TlogInfo mapped = tlogInfo("ability.vip.query");
        TlogInfo oversized = tlogInfo("ability.vip.query");
        oversized.setRequestMessage("x".repeat(70000));
        TLogUtil.fullStackLog(unmapped);
        TLogUtil.fullStackLog(mapped);
        TLogUtil.fullStackLog(oversized);
        assertEquals(JSON.toJSONString(unmapped), awaitLine(LOG_ROOT.resolve("fullStack/fullStack.log"),
                line -> line.contains(unmapped.getTraceId())));
        assertEquals(JSON.toJSONString(mapped), awaitLine(LOG_ROOT.resolve("fullStack-vip/fullStack-vip.log"),
                line -> line.contains(mapped.getTraceId())));
        assertEquals(JSON.toJSONString(oversized), awaitLine(LOG_ROOT.resolve("fullStack-longer/fullStack-longer.log"),
                line -> line.contains(oversized.getTraceId())));
    }

    @Test
    void transactionOpenCopiesTheStageLineToTheClassLogger() throws Exception {
        StringWriter copies = new StringWriter();
        // The pattern %m%n writes only the message. The filter is null, and the last two flags set
        // follow to false and ignoreExceptions to true.
        WriterAppender appender = WriterAppender.createAppender(PatternLayout.newBuilder().withPattern("%m%n").build(),
                null, copies, "copies", false, true);
        appender.start();
        Logger classLogger = (Logger) LogManager.getLogger(TLogUtil.class);
        classLogger.addAppender(appender);
        try {
            TlogInfo tlogInfo = tlogInfo("ability.user.query");
            TLogUtil.requestInLog(tlogInfo);
            awaitLine(LOG_ROOT.resolve("requestIn/requestIn.log"), line -> line.contains(tlogInfo.getTraceId()));
            // The copy can arrive after the file line, so this waits up to five more seconds
            // before asserting.
            for (int i = 0; i < 50 && !copies.toString().contains(tlogInfo.getTraceId()); i++) {
                Thread.sleep(100);
            }
            assertTrue(copies.toString().contains(tlogInfo.toString()));
        } finally {
            // Removing the appender in finally leaves the class logger as it was for later tests,
            // even when the assertion fails.
            classLogger.removeAppender(appender);
        }
    }
}
