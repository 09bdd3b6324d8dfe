/*
 * Holds numbered copies of five small behaviours: printing a greeting, running an empty loop,
 * throwing a wrapped exception, comparing clock readings with a start time, and returning the
 * current date. No method reads or writes fields, so calls can come in any order. Copies with the
 * same stem behave identically.
 */
package com.dorraria.study.samples;

import java.util.Date;

public class SampleChecks {
  /**
   * Static, and never reads args, so any array, null included, gives the same single line on
   * standard output.
   */
  public static void printGreetingFirst(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Steps i from 0 to 9 with an empty body, so it returns after ten iterations having changed
   * nothing.
   */
  void idleLoopFirst() {
    for (int i = 0; i < 10; i++) {
    }
  }
  /**
   * Always throws an unchecked RuntimeException whose cause is the checked Exception with message
   * "Failed". Callers therefore need no throws clause and can reach the inner exception through
   * getCause().
   */
  void throwWrappedFirst() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Takes start from the wall clock, then reads the clock again for each comparison, so the
   * equality test uses a later reading than the less-than test.
   */
  void reportClockFirst() {
    long start = System.currentTimeMillis();
    // True only if the system clock is set back between the two reads, because currentTimeMillis
    // follows wall time rather than a monotonic counter.
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  /**
   * Returns a new Date holding the instant of this call, so each caller gets its own object to
   * change freely.
   */
  Date currentDateFirst() {
    return new Date();
  }
  public static void printGreetingSecond(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Same ten empty iterations as idleLoopFirst.
   */
  void idleLoopSecond() {
    for (int i = 0; i < 10; i++) {
    }
  }
  void throwWrappedSecond() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Same three-way comparison as reportClockFirst, again with a fresh clock read for each test.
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
   * Same as throwWrappedFirst: the checked exception is caught at once and rethrown wrapped.
   */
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
  void throwWrappedFourth() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Prints exactly one of the three messages, chosen from two separate clock reads after start.
   */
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
  void throwWrappedFifth() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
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
   * Wraps the checked "Failed" exception just as the earlier throwWrapped methods do.
   */
  void throwWrappedSixth() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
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
  void throwWrappedSeventh() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Each currentDate method, this one included, returns a distinct Date taken at its own call
   * time.
   */
  Date currentDateSeventh() {
    return new Date();
  }
  public static void printGreetingEighth(String[] args) {
    System.out.println("Hello");
  }
  void throwWrappedEighth() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  Date currentDateEighth() {
    return new Date();
  }
  Date currentDateNinth() {
    return new Date();
  }
  Date currentDateTenth() {
    return new Date();
  }
  /**
   * Prints "Hello" once and ignores its argument, like every printGreeting copy.
   */
  public static void printGreetingNinth(String[] args) {
    System.out.println("Hello");
  }
  Date currentDateEleventh() {
    return new Date();
  }
  public static void printGreetingTenth(String[] args) {
    System.out.println("Hello");
  }
  Date currentDateTwelfth() {
    return new Date();
  }
  Date currentDateThirteenth() {
    return new Date();
  }
  /**
   * Last date copy; two calls in a row can return equal times but never the same object.
   */
  Date currentDateFourteenth() {
    return new Date();
  }
}
