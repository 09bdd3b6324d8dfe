/*
 * Bundles numbered copies of trivial routines: a greeting printer, a ten-step empty loop, a method
 * that throws a checked exception wrapped in RuntimeException, a clock comparison that prints one
 * of three messages, and a factory for the current Date. The methods hold no state and do not call
 * one another, so each runs on its own. Methods with the same stem have the same body.
 */
package com.dorraria.study.samples;

import java.util.Date;

public class SampleRunner {
  /**
   * Static entry-style method that writes "Hello" once and never looks at args, so null or empty
   * arrays behave the same.
   */
  public static void printGreetingFirst(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Counts i from 0 to 9 with nothing in the body, so it has no effect beyond taking ten steps.
   */
  void idleLoopFirst() {
    for (int i = 0; i < 10; i++) {
    }
  }
  /**
   * Throws a checked Exception and catches it immediately, then rethrows it inside a
   * RuntimeException. The caller always gets the unchecked exception, with the original reachable
   * through getCause().
   */
  void throwWrappedFirst() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * start is the first of up to three wall-clock reads. Each branch test reads the clock anew, so
   * the tests do not share one value.
   */
  void reportClockFirst() {
    long start = System.currentTimeMillis();
    // Reachable only when the wall clock moves backwards between reads, for example after a system
    // time change, since currentTimeMillis is not monotonic.
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  /**
   * Creates and returns a new Date for the moment of the call; no instance is reused between
   * calls.
   */
  Date currentDateFirst() {
    return new Date();
  }
  public static void printGreetingSecond(String[] args) {
    System.out.println("Hello");
  }
  void idleLoopSecond() {
    for (int i = 0; i < 10; i++) {
    }
  }
  /**
   * Behaves as throwWrappedFirst, always ending in a RuntimeException with the "Failed" cause.
   */
  void throwWrappedSecond() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Same comparison as reportClockFirst, printing exactly one line.
   */
  void reportClockSecond() {
    long start = System.currentTimeMillis();
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  Date currentDateSecond() {
    return new Date();
  }
  public static void printGreetingThird(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Another copy of the ten-iteration empty loop.
   */
  void idleLoopThird() {
    for (int i = 0; i < 10; i++) {
    }
  }
  void throwWrappedThird() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  void reportClockThird() {
    long start = System.currentTimeMillis();
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  Date currentDateThird() {
    return new Date();
  }
  public static void printGreetingFourth(String[] args) {
    System.out.println("Hello");
  }
  void idleLoopFourth() {
    for (int i = 0; i < 10; i++) {
    }
  }
  /**
   * Always rethrows as unchecked, so no code after the try block can run.
   */
  void throwWrappedFourth() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  void reportClockFourth() {
    long start = System.currentTimeMillis();
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  Date currentDateFourth() {
    return new Date();
  }
  public static void printGreetingFifth(String[] args) {
    System.out.println("Hello");
  }
  void idleLoopFifth() {
    for (int i = 0; i < 10; i++) {
    }
  }
  void throwWrappedFifth() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Repeats the clock check, with separate reads for the less-than and equality tests.
   */
  void reportClockFifth() {
    long start = System.currentTimeMillis();
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  Date currentDateFifth() {
    return new Date();
  }
  public static void printGreetingSixth(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Loop body is empty, so the method leaves no trace once it returns.
   */
  void idleLoopSixth() {
    for (int i = 0; i < 10; i++) {
    }
  }
  void throwWrappedSixth() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Prints one message chosen from the start time and two later reads.
   */
  void reportClockSixth() {
    long start = System.currentTimeMillis();
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  Date currentDateSixth() {
    return new Date();
  }
  public static void printGreetingSeventh(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Same empty loop; i is local and gone after return.
   */
  void idleLoopSeventh() {
    for (int i = 0; i < 10; i++) {
    }
  }
  /**
   * Shares the three-branch logic of the earlier reportClock methods.
   */
  void reportClockSeventh() {
    long start = System.currentTimeMillis();
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public static void printGreetingEighth(String[] args) {
    System.out.println("Hello");
  }
  void idleLoopEighth() {
    for (int i = 0; i < 10; i++) {
    }
  }
  /**
   * As in each reportClock copy, a slow clock read can skip the equality branch even when the
   * first test saw no change.
   */
  void reportClockEighth() {
    long start = System.currentTimeMillis();
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public static void printGreetingNinth(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Final empty-loop copy, ten iterations and no side effect.
   */
  void idleLoopNinth() {
    for (int i = 0; i < 10; i++) {
    }
  }
  public static void printGreetingTenth(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Last greeting copy; output is the single line "Hello" whatever args holds.
   */
  public static void printGreetingEleventh(String[] args) {
    System.out.println("Hello");
  }
}
