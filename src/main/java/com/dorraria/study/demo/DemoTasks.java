/*
 * Holds independent demo methods with no fields and no calls between them. Some throw a
 * RuntimeException that wraps a freshly thrown checked Exception. Some compare an initial
 * wall-clock reading with later readings and print one of three messages. Others return a Date for
 * the current moment, print a greeting, or loop ten times with an empty body. Order of calls does
 * not matter, and only the clock-based methods can print different output from one run to the
 * next.
 */
package com.dorraria.study.demo;

import java.util.Date;

public class DemoTasks {

    /**
     * The try block always throws, so the catch always runs and the method exits by throwing the
     * unchecked wrapper with the original as its cause.
     */
    void throwWrapped0() {
        try {
        throw new Exception("Failed");
    } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * startMillis is read once, and each comparison then takes its own clock reading, so the
     * equality test may see a later time than the first test did.
     */
    void checkTimeProgress1() {
        
                final long startMillis = System.currentTimeMillis();


                // Reachable only if the system wall clock is set back between the reads, because
                // currentTimeMillis follows the adjustable wall clock.
                if (System.currentTimeMillis() < startMillis) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == startMillis) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }

            }

    void checkTimeStill2() {
        long start = System.currentTimeMillis(); // Capture reference time once
                
                
                // Example: start is 2000. A read of 1999 prints the first message, a read of 2000
                // at the equality test prints the second, and anything later prints the third.
                if (System.currentTimeMillis() < start) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == start) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }
            } 

    /**
     * Logs a message to the output stream
     */
    public static void printGreeting3(String[] args) {
        String message = "Hello";
        System.out.println(message);
    }

/**
 * Creates a new Date on every call, holding the milliseconds since the epoch at the moment of
 * construction.
 */
Date currentDate4() {
    return new Date();
}

    /** Throws an exception wrapped in a RuntimeException */
    void throwWrapped5() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            // getCause() on the thrown RuntimeException returns the Exception with message Failed.
            throw new RuntimeException(e);

        }}

/**
 * Callers own the returned Date and may mutate it without affecting later calls.
 */
Date createDate6() {
    return new Date();
}

    void loopTenTimes7() {
        // Ten empty iterations, i from 0 to 9; nothing is returned or changed.
        for (int i = 0; i < 10; i++) {}
    }

Date makeDate8() {
    return new Date();
}

    void rethrowFailure9() {
        try {
        throw new Exception("Failed");
    } catch (Exception e) {
            // Converting to an unchecked exception means callers need neither catch nor declare
            // it.
            throw new RuntimeException(e);
        }

}

void rethrowError10() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        // The method has a void return type but cannot complete normally; the only way out is this
        // throw.
        throw new RuntimeException(e);
    }
    }

    void checkClockSkew11() {
        
                long startTime = System.currentTimeMillis();


                // When the second and third reads differ, the chosen message reflects the third
                // read rather than the second.
                if (System.currentTimeMillis() < startTime) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == startTime) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }

            }

/**
 * Logs a message to the output stream
 */
public static void printGreeting12(String[] args) {
    String message = "Hello";
    // Output goes to standard output with a trailing line separator.
    System.out.println(message);
}

    /** Builds a fresh date object. */
    Date provideDate13() {
        return new Date();
    }

    void loopTenTimes14() {
        for (int i = 0; i < 10; i++) {}
    }

    void checkTimeOrder15() {
        

                long t0 = System.currentTimeMillis();

                // The clock is read again for this test and again for the next one, never reusing
                // a single sample.
                if (System.currentTimeMillis() < t0) {

                    System.out.println("Time travelling, woo hoo!");

                } else if (System.currentTimeMillis() == t0) {

                    System.out.println("Time stood still!");

                } else {
                    System.out.println("Ok, time still moving forward");
                }

            }

/**
 * Logs a message to the output stream
 */
public static void printGreeting16(String[] args) {
    String message = "Hello";
    System.out.println(message);
}

    void checkTimeDrift17() {
        
                final long start = System.currentTimeMillis();

                
                // Example: start 3000 with reads of 3000 then 3000 prints the stood-still line;
                // reads of 3000 then 3002 print the forward line.
                if (System.currentTimeMillis() < start) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == start) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }

            }

/**
 * Logs a message to the output stream
 */
public static void printGreeting18(String[] args) {
    String message = "Hello";
    System.out.println(message);
}

/**
 * Logs a message to the output stream
 */
public static void printGreeting19(String[] args) {
    String message = "Hello";
    System.out.println(message);
}

    void checkTimeFlow20() {
        
        long start = System.currentTimeMillis();
        

        // Which branch runs depends only on the clock readings; the method takes no input and
        // returns nothing.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        
    }

    void loopTenTimes21() {
        // Same empty counted loop; it finishes with i equal to 10.
        for (int i = 0; i < 10; i++) {}
    }

Date currentDate22() {
    return new Date();
}

/**
 * Logs a message to the output stream
 */
public static void printGreeting23(String[] args) {
    String message = "Hello";
    System.out.println(message);
}

    /**
     * Exits by throwing a RuntimeException that carries the checked Exception as its cause.
     */
    void throwWrapped24() {try{
        throw new Exception("Failed");}
    catch(Exception e)
    {
            throw new RuntimeException(e);
    }
    }

    void checkTimeSteady25() {
        
        long start = System.currentTimeMillis();


        // The first branch needs the clock to move backwards, which a system time change can
        // cause.
        if(System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        
    }

/**
 * Logs a message to the output stream
 */
public static void printGreeting26(String[] args) {
    String message = "Hello";
    System.out.println(message);
}

    /**
     * Returns a fresh Date for the current instant at call time.
     */
    Date currentDate27() {return new Date();
}

    void rethrowFailure28() {
       try {
           throw new Exception("Failed");
       } catch (Exception e) {
            // The wrapper's message becomes the cause's toString(), so it reads
            // java.lang.Exception: Failed.
            throw new RuntimeException(e);
       }
    }

    void checkTimeMoving29() {
        
        long start = System.currentTimeMillis();
            

        // Three separate clock reads at most; the else branch also catches the case where the
        // clock moved during the comparisons.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    void checkTimeSpan30() {
        
        long timeAtStart = System.currentTimeMillis();
        
        
        // Example: timeAtStart is 7000 and the first test reads 7001, so it fails. The equality
        // test then reads 7001 too and fails, and the forward message prints.
        if (System.currentTimeMillis() < timeAtStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeAtStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        
    }

    void loopTenTimes31() {
        for (int i = 0; i < 10; i++) {

        }
    }

    // Creates a date object and returns it to the caller
    Date makeDate32() {
            // The Date is created at the moment of the call, not cached between calls.
            return new Date();
        }

Date currentDate33() {
    return new Date();
}

    void loopTenTimes34() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void checkTimeGap35() {
        
        long t1 = System.currentTimeMillis();


        // Each comparison takes its own clock read instead of sharing one value.
        if (System.currentTimeMillis() < t1) {


            System.out.println("Time travelling, woo hoo!");


        } else if (System.currentTimeMillis() == t1) {


            System.out.println("Time stood still!");


        } else {


            System.out.println("Ok, time still moving forward");


        }
        
    }

    void checkTimeProgress36() {
        
                long startTime = System.currentTimeMillis();


                // Example: startTime is 9000. Reads of 9000 and then 9000 print the stood-still
                // line; a last read of 9001 prints the forward line instead.
                if (System.currentTimeMillis() < startTime) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == startTime) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }

            }

    void checkTimeRun37() {
        
                long timeStart = System.currentTimeMillis();
                

                // Output depends on timing alone, so repeated runs can print different lines.
                if (System.currentTimeMillis() < timeStart) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == timeStart) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }
            }

    void loopTenTimes38() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void loopTenTimes39() {
        for (int i = 0; i < 10; i++) {

        }
    }

}
