/*
 * Groups helper methods with no fields and no call order between them, so any instance method can
 * run alone on a new SampleHelper, and the static greeting printers need no instance at all. The
 * shapes repeat: clock-order checks that print one of three messages, methods that always throw a
 * wrapped exception, fresh Date getters, Hello printers and empty ten-step loops. Methods sharing
 * a stem have identical bodies.
 */
package com.dorraria.study.cqozmvb47;

import java.util.Date;

public class SampleHelper {

/**
 * Always ends by throwing: the RuntimeException carries the original Exception, with message
 * "Failed", as its cause, which a catcher can read through getCause.
 */
void throwWrappedR() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


/**
 * Prints exactly one of three messages. The forward message covers a third clock read later than
 * then, for example then = 500 and a third read of 502, even when now equalled then.
 */
void checkClockOrderO() {
    long then = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < then) {
      System.out.println("Time travelling, woo hoo!");

    } else if(System.currentTimeMillis() == then) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


void checkClockOrderP() {
    long then = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < then) {
      System.out.println("Time travelling, woo hoo!");

    } else if(System.currentTimeMillis() == then) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


/**
 * Static greeting printer; args is never read, so null is accepted.
 */
public static void printGreetingS(String[] args) {
    System.out.println("Hello");
  }


/**
 * Returns a fresh Date per call, so a caller that mutates it does not affect later calls.
 */
Date currentDateT() {
    return new Date();
  }


public static void printGreetingT(String[] args) {
    System.out.println("Hello");
  }


void checkClockOrderQ() {
    long then = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < then) {
      System.out.println("Time travelling, woo hoo!");

    } else if(System.currentTimeMillis() == then) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


void checkClockOrderR() {
    long then = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < then) {
      System.out.println("Time travelling, woo hoo!");

    } else if(System.currentTimeMillis() == then) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


void checkClockOrderS() {
    long then = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < then) {
      System.out.println("Time travelling, woo hoo!");

    } else if(System.currentTimeMillis() == then) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


public static void printGreetingU(String[] args) {
    System.out.println("Hello");
  }


Date currentDateU() {
    return new Date();
  }


Date currentDateV() {
    return new Date();
  }


public static void printGreetingV(String[] args) {
    System.out.println("Hello");
  }


public static void printGreetingW(String[] args) {
    System.out.println("Hello");
  }


public static void printGreetingX(String[] args) {
    System.out.println("Hello");
  }


void throwWrappedS() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


public static void printGreetingY(String[] args) {
    System.out.println("Hello");
  }


void throwWrappedT() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


public static void printGreetingZ(String[] args) {
    System.out.println("Hello");
  }


void throwWrappedU() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


void throwWrappedV() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


Date currentDateW() {
    return new Date();
  }


void throwWrappedW() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


Date currentDateX() {
    return new Date();
  }


Date currentDateY() {
    return new Date();
  }


Date currentDateZ() {
    return new Date();
  }


Date currentDateAA() {
    return new Date();
  }


public static void printGreetingAA(String[] args) {
    System.out.println("Hello");
  }


Date currentDateAB() {
    return new Date();
  }


public static void printGreetingAB(String[] args) {
    System.out.println("Hello");
  }


/**
 * Same logic as checkClockOrderO.
 */
void checkClockOrderT() {
    long then = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < then) {
      System.out.println("Time travelling, woo hoo!");

    } else if(System.currentTimeMillis() == then) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


/**
 * Empty-bodied loop: ten increments of a loop-local i and nothing else, leaving no state behind.
 */
void spinLoopM() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopN() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopO() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopP() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopQ() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopR() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopS() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopT() {
     for (int i = 0; i < 10; i++);
  }


/**
 * Same empty loop as spinLoopM.
 */
void spinLoopU() {
     for (int i = 0; i < 10; i++);
  }

}
