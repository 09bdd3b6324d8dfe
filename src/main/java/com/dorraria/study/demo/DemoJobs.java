/*
 * Groups small standalone demo methods that share no state and never call one another. Some always
 * throw a RuntimeException wrapping a checked Exception. Some read the wall clock two or three
 * times and print which way time appeared to move. Others return a new Date for the current
 * instant, print a fixed greeting, or run an empty ten-step loop. Any method can be called on its
 * own and in any order, and repeated calls behave the same apart from the clock readings.
 */
package com.dorraria.study.demo;

import java.util.Date;

public class DemoJobs {

    /**
     * Always ends by throwing. The checked Exception is caught at once and rethrown as the cause
     * of a RuntimeException, which lets the method omit a throws clause. Callers see a
     * RuntimeException whose getCause() holds the message Failed.
     */
    void throwWrapped0() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);

        }}

    /**
     * Same wrap-and-rethrow as the other throwing methods here. The unchecked wrapper keeps the
     * original exception and its stack trace reachable through getCause().
     */
    void rethrowFailure1() {
        try {
        throw new Exception("Failed");
    } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Reads System.currentTimeMillis() up to three times: once for the reference and once for each
     * comparison. The two tests can therefore see different clock values.
     */
    void checkTimeFlow2() {
        
        long start = System.currentTimeMillis();
        

        // The wall clock can be set back by the system, so this branch is reachable even though
        // the method normally finishes in well under a millisecond.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        
    }

    /**
     * Counts i from 0 through 9 with an empty body and then returns; i exists only inside the
     * loop.
     */
    void loopTenTimes3() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Wraps the locally thrown checked Exception in a RuntimeException, so the method always exits
     * abruptly and never returns normally.
     */
    void throwWrapped4() {try{
        throw new Exception("Failed");}
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs a message to the output stream
     */
    public static void printGreeting5(String[] args) {
        String message = "Hello";
        // println writes the text to System.out followed by the platform line separator.
        System.out.println(message);
    }

    /**
     * Same clock comparison as the other time checks. Because startMillis is final, it cannot be
     * reassigned between the reads.
     */
    void checkTimeProgress6() {
        
                final long startMillis = System.currentTimeMillis();


                if (System.currentTimeMillis() < startMillis) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == startMillis) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }

            }

    /**
     * Returns a new mutable Date fixed at construction to the current time in milliseconds. Each
     * call gives a separate object, so changing one does not affect another.
     */
    Date currentDate7() {return new Date();
    }

    void checkTimeStill8() {
        long start = System.currentTimeMillis(); // Capture reference time once
                
                
                // The reference is compared against fresh clock reads rather than one second
                // sample, so the result depends on when each test runs.
                if (System.currentTimeMillis() < start) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == start) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }
            } 

    void checkTimeOrder9() {
        

                long t0 = System.currentTimeMillis();

                // Only the printed line differs by branch. Nothing is returned or stored, so the
                // output is the method's only effect.
                if (System.currentTimeMillis() < t0) {

                    System.out.println("Time travelling, woo hoo!");

                } else if (System.currentTimeMillis() == t0) {

                    System.out.println("Time stood still!");

                } else {
                    System.out.println("Ok, time still moving forward");
                }

            }

    /**
     * Control never reaches the end of this method, because the try block throws unconditionally
     * and the catch block always runs.
     */
    void rethrowError10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Each call constructs its own Date, so two calls in the same millisecond give equal but distinct
 * objects.
 */
Date createDate11() {
    return new Date();
}

Date makeDate12() {
    return new Date();
}

    void checkTimeDrift13() {
        
                final long start = System.currentTimeMillis();

                
                // If the clock is adjusted backwards between the first two reads, the first
                // message prints. Otherwise the later reads decide between the other two messages.
                if (System.currentTimeMillis() < start) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == start) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }

            }

    void checkTimeSteady14() {
        
        long start = System.currentTimeMillis();


        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        
    }

// Builds a fresh date object.
Date provideDate15() {
    // The instant is taken when the Date is constructed, not when the caller reads it.
    return new Date();
}

/**
 * Logs a message to the output stream
 */
public static void printGreeting16(String[] args) {
    String message = "Hello";
    System.out.println(message);
}

/**
 * Logs a message to the output stream
 */
public static void printGreeting17(String[] args) {
    String message = "Hello";
    System.out.println(message);
}

/**
 * Logs a message to the output stream
 */
public static void printGreeting18(String[] args) {
    String message = "Hello";
    System.out.println(message);
}

    void checkTimeMoving19() {
        
        long start = System.currentTimeMillis();
            

        // Example: start is 5000. If the next two reads also give 5000, the method prints Time
        // stood still!. If the equality test reads 5001, it prints the forward message.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

Date currentDate20() {
    return new Date();
}

    void rethrowFailure21() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The wrapper's message is the cause's toString(), so getMessage() on the thrown
            // exception gives java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }

    }

    /**
     * Logs a message to the output stream
     */
    public static void printGreeting22(String[] args) {
        String message = "Hello";
        System.out.println(message);
    }

    void checkTimeSpan23() {
        
        long timeAtStart = System.currentTimeMillis();
        
        
        if (System.currentTimeMillis() < timeAtStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeAtStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        
    }

    void checkTimeGap24() {
        
        long t1 = System.currentTimeMillis();


        // Each comparison calls the clock again instead of reusing one sample.
        if (System.currentTimeMillis() < t1) {


            System.out.println("Time travelling, woo hoo!");


        } else if (System.currentTimeMillis() == t1) {


            System.out.println("Time stood still!");


        } else {


            System.out.println("Ok, time still moving forward");


        }
        
    }

Date createDate25() {
    return new Date();
}

// Creates a date object and returns it to the caller
Date makeDate26() {
    return new Date();
}

    void checkTimeTick27() {
        
                long startTime = System.currentTimeMillis();


                if (System.currentTimeMillis() < startTime) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == startTime) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }

            }

    void loopTenTimes28() {
        // The loop ends with i at 10, the first value for which i < 10 fails.
        for (int i = 0; i < 10; i++) {

        }
    }

/**
 * Logs a message to the output stream
 */
public static void printGreeting29(String[] args) {
    String message = "Hello";
    System.out.println(message);
}

    void checkTimeRun30() {
        
                long timeStart = System.currentTimeMillis();
                

                if (System.currentTimeMillis() < timeStart) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == timeStart) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }
            }

    void rethrowError31() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always throws RuntimeException with the checked exception as its cause and never returns.
     */
    void throwWrapped32() {try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);

        }}

// Builds a fresh date object.
Date provideDate33() {
    return new Date();
}

    void loopTenTimes34() {
        for (int i = 0; i < 10; i++) {

        }
    }

Date currentDate35() {
    return new Date();
}

    void checkTimeProgress36() {
        
                long startTime = System.currentTimeMillis();


                // A backwards clock step between the reads is the only way this first message can
                // print.
                if (System.currentTimeMillis() < startTime) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == startTime) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }

            }

    void loopTenTimes37() {
        for (int i = 0; i < 10; i++) {

        }
    }

/**
 * Logs a message to the output stream
 */
public static void printGreeting38(String[] args) {
    String message = "Hello";
    System.out.println(message);
}

    void loopTenTimes39() {
        for (int i = 0; i < 10; i++) {

        }
    }

}
