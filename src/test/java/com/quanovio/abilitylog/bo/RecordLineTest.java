/*
 * Checks the pipe-delimited line that toString gives for each of the four stage records:
 * RequestIn, RequestOut, RespondIn and RespondOut. Each record is built twice, once with a
 * business center code as the fifth argument and once without. Both forms must give the same text,
 * so that code never reaches the line.
 */
package com.quanovio.abilitylog.bo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RecordLineTest {

    @Test
    void bothConstructorFormsWriteTheSameLineWithoutBusinessCenterCode() {
        RequestIn requestIn = new RequestIn("t", "p", "a", "1.0", "BC", "j", "ri", "pi", "80", "m", "msg", "h", 7L, "c");
        // Fields come out in argument order with a pipe after each one, the last included. The
        // long 7 prints as 7, and "BC" is absent.
        assertEquals("t|p|a|1.0|j|ri|pi|80|m|msg|h|7|c|", requestIn.toString());
        assertEquals(requestIn.toString(),
                new RequestIn("t", "p", "a", "1.0", "j", "ri", "pi", "80", "m", "msg", "h", 7L, "c").toString());

        RequestOut requestOut = new RequestOut("t", "p", "a", "1.0", "BC", "rt", "rm", "h", "ac", "an", 7L, "c");
        assertEquals("t|p|a|1.0|rt|rm|h|ac|an|7|c|", requestOut.toString());
        assertEquals(requestOut.toString(),
                new RequestOut("t", "p", "a", "1.0", "rt", "rm", "h", "ac", "an", 7L, "c").toString());

        RespondIn respondIn = new RespondIn("t", "p", "a", "1.0", "BC", "j", "pi", "80", "di", "90", "u", "m", "msg", "h",
                "ac", "an", 7L, "c");
        assertEquals("t|p|a|1.0|j|pi|80|di|90|u|m|msg|h|ac|an|7|c|", respondIn.toString());
        assertEquals(respondIn.toString(), new RespondIn("t", "p", "a", "1.0", "j", "pi", "80", "di", "90", "u", "m", "msg",
                "h", "ac", "an", 7L, "c").toString());

        RespondOut respondOut = new RespondOut("t", "p", "a", "1.0", "BC", "rt", "rm", "h", "ac", "an", 7L, "c");
        assertEquals("t|p|a|1.0|rt|rm|h|ac|an|7|c|", respondOut.toString());
        assertEquals(respondOut.toString(),
                new RespondOut("t", "p", "a", "1.0", "rt", "rm", "h", "ac", "an", 7L, "c").toString());
    }
}
