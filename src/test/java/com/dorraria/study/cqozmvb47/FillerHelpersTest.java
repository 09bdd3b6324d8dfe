/*
 * Checks two SampleHelper methods: printGreetingS writes Hello to standard output, which is
 * captured by swapping System.out, and throwWrappedR throws a RuntimeException whose cause carries
 * the message Failed.
 */
package com.dorraria.study.cqozmvb47;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class FillerHelpersTest {

    @Test
    public void greetingPrintsHelloAndWrappedThrowKeepsCause() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            SampleHelper.printGreetingS(new String[0]);
        } finally {
            // Restored in finally, so later tests print to the real stream even if the call
            // throws.
            System.setOut(out);
        }
        assertEquals("Hello", printed.toString().trim());

        try {
            new SampleHelper().throwWrappedR();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Failed", e.getCause().getMessage());
        }
    }
}
