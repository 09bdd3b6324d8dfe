/*
 * Collects repeated copies of five self-contained routines: greeting output, an empty counted
 * loop, wrapping a checked exception in a RuntimeException, reporting how the wall clock compares
 * with a start reading, and creating a current Date. No method touches fields or other methods, so
 * there is no required call order. The numbered suffixes only tell the copies apart.
 */
package com.dorraria.study.samples;

import java.util.Date;

public class SampleTasks {
  /**
   * Writes "Hello" with a line break to standard output; args is accepted but never read.
   */
  public static void printGreetingFirst(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Iterates with i from 0 to 9 and an empty body; nothing is stored or returned.
   */
  void idleLoopFirst() {
    for (int i = 0; i < 10; i++) {
    }
  }
  /**
   * The checked Exception never escapes as checked: the catch turns it into a RuntimeException
   * carrying it as the cause, so callers see the message "Failed" only through getCause().
   */
  void throwWrappedFirst() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Reads the clock once for start and then once more per comparison, so up to three readings
   * decide which line prints.
   */
  void reportClockFirst() {
    long start = System.currentTimeMillis();
    // Holds only when the wall clock is set back between reads; currentTimeMillis reports wall
    // time, which can move backwards.
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  /**
   * Each call yields a new Date for the current instant, so changing one result leaves later ones
   * untouched.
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
  /**
   * Like throwWrappedFirst, this always ends in an unchecked exception.
   */
  void throwWrappedSecond() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Same logic as reportClockFirst: exactly one of three messages per call.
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
   * Empty counted loop again; returning takes ten counter steps and nothing else.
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
  /**
   * The equality test reads a fresh time rather than reusing the first comparison's value.
   */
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
   * Wraps and rethrows, so callers never get a normal return from this method.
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
  /**
   * Returns a new Date object on every call.
   */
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
   * Same clock check; which branch runs depends on timing between the reads.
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
  void idleLoopSixth() {
    for (int i = 0; i < 10; i++) {
    }
  }
  /**
   * Catches its own checked exception at once and rethrows it wrapped.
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
  /**
   * Last currentDate copy in this class, behaving like the earlier ones.
   */
  Date currentDateSixth() {
    return new Date();
  }
  public static void printGreetingSeventh(String[] args) {
    System.out.println("Hello");
  }
  void idleLoopSeventh() {
    for (int i = 0; i < 10; i++) {
    }
  }
  /**
   * Final wrapped-exception copy; its cause always has the message "Failed".
   */
  void throwWrappedSeventh() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Three-way report built on separate wall-clock reads.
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
  /**
   * Same comparison as the previous reportClock methods, printing exactly one line.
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
   * Repeats the check; with a fast clock the else branch can run on the first call.
   */
  void reportClockNinth() {
    long start = System.currentTimeMillis();
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  /**
   * Greeting copy; prints "Hello" whatever array is passed.
   */
  public static void printGreetingTenth(String[] args) {
    System.out.println("Hello");
  }
  /**
   * Last clock-check copy: start, then fresh reads for the less-than and equality tests, with the
   * else branch taking every other outcome.
   */
  void reportClockTenth() {
    long start = System.currentTimeMillis();
    if(System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if(System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
}
