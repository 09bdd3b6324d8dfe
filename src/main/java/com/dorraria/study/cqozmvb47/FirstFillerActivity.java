/*
 * Sets up an activity whose onCreate only installs one layout, alongside independent helper
 * methods that share no fields and need no call order. The helpers repeat a few shapes: comparing
 * successive clock reads and printing one of three messages, throwing a checked Exception wrapped
 * in a RuntimeException, returning a fresh Date, printing a fixed greeting from a static method,
 * and running an empty ten-step loop. Methods with the same stem have identical bodies, so a
 * change to one shape must be repeated in every copy to keep them alike.
 */
package com.dorraria.study.cqozmvb47;

import android.app.Activity;
import android.os.Bundle;

import com.dorraria.study.R;

import java.util.Date;

public class FirstFillerActivity extends Activity {

  /**
   * super.onCreate has to run before setContentView, and an Activity whose onCreate skips the
   * super call fails at launch.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dorraria_com_dorraria_study_cqozmvb47_activity_akaljf5);
  }
/**
 * Reads then and now back to back; now < then happens when the system clock moves backward between
 * the two reads. The middle branch compares a third read, not now, with then: with then = 1000 and
 * a third read of 1000 it prints "Time stood still!", and with 1001 it falls through to the
 * forward message.
 */
void checkClockOrderA() {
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
 * Same three-read comparison as checkClockOrderA.
 */
void checkClockOrderB() {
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
 * Never returns normally: the Exception is caught at once and rethrown as the cause of an
 * unchecked RuntimeException, so neither this method nor its callers need a throws clause.
 */
void throwWrapped() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


void checkClockOrderC() {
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
 * Static and never reads args, so it can be called with null or an empty array; it prints Hello on
 * standard output.
 */
public static void printGreetingC(String[] args) {
    System.out.println("Hello");
  }


void throwWrappedB() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


/**
 * Builds a new Date on every call, holding the time at that moment, so two calls never share an
 * instance.
 */
Date currentDate() {
    return new Date();
  }


void throwWrappedC() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


public static void printGreetingB(String[] args) {
    System.out.println("Hello");
  }


public static void printGreetingA(String[] args) {
    System.out.println("Hello");
  }


public static void printGreetingD(String[] args) {
    System.out.println("Hello");
  }


void checkClockOrderD() {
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


void checkClockOrderE() {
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


Date currentDateB() {
    return new Date();
  }


Date currentDateC() {
    return new Date();
  }


Date currentDateD() {
    return new Date();
  }


void throwWrappedD() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


void throwWrappedE() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


void throwWrappedF() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


public static void printGreetingE(String[] args) {
    System.out.println("Hello");
  }


Date currentDateE() {
    return new Date();
  }


void checkClockOrderF() {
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


public static void printGreetingF(String[] args) {
    System.out.println("Hello");
  }


void throwWrappedG() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


public static void printGreetingG(String[] args) {
    System.out.println("Hello");
  }


void throwWrappedH() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


Date currentDateF() {
    return new Date();
  }


public static void printGreetingH(String[] args) {
    System.out.println("Hello");
  }


public static void printGreetingI(String[] args) {
    System.out.println("Hello");
  }


Date currentDateG() {
    return new Date();
  }


Date currentDateH() {
    return new Date();
  }


/**
 * Same three-read comparison as checkClockOrderA.
 */
void checkClockOrderG() {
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


Date currentDateI() {
    return new Date();
  }


/**
 * The semicolon after the for header makes the body empty: i counts from 0 to 9 and the method
 * returns with no other effect.
 */
void spinLoopA() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopB() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopC() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopD() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopE() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopF() {
     for (int i = 0; i < 10; i++);
  }


/**
 * Same empty ten-step loop as spinLoopA.
 */
void spinLoopG() {
     for (int i = 0; i < 10; i++);
  }

}
