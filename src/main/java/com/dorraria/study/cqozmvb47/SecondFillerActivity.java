/*
 * Sets up a second activity that only installs its own layout in onCreate, plus helpers that share
 * no fields and can be called in any order. The helpers fall into repeated shapes: two- and
 * three-read clock comparisons that print a message, methods that throw a checked Exception
 * wrapped in a RuntimeException, getters returning a new Date, static Hello printers and empty
 * ten-step loops. Copies with the same stem have identical bodies, so editing one shape means
 * editing every copy to keep them alike.
 */
package com.dorraria.study.cqozmvb47;

import android.app.Activity;
import android.os.Bundle;

import com.dorraria.study.R;

import java.util.Date;

public class SecondFillerActivity extends Activity {

  /**
   * The super call must come first; layout inflation through setContentView then replaces the
   * window content with the given layout.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dorraria_com_dorraria_study_cqozmvb47_activity_bakgza0);
  }
/**
 * Compares two back-to-back clock reads, then a third. With then = 2000 and now = 1999 the clock
 * went backward and the first message prints; otherwise a third read equal to then prints "Time
 * stood still!", and any later third read prints the forward message.
 */
void checkClockOrderH() {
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
 * Static and ignores args, so it runs with null or an empty array and only writes Hello to
 * standard output.
 */
public static void printGreetingJ(String[] args) {
    System.out.println("Hello");
  }


public static void printGreetingK(String[] args) {
    System.out.println("Hello");
  }


/**
 * Each call creates a separate Date fixed at the moment of the call.
 */
Date currentDateJ() {
    return new Date();
  }


Date currentDateK() {
    return new Date();
  }


/**
 * Cannot complete normally: the checked Exception is caught immediately and rethrown inside a
 * RuntimeException, which callers need not declare and whose getCause returns the original.
 */
void throwWrappedI() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


public static void printGreetingL(String[] args) {
    System.out.println("Hello");
  }


Date currentDateL() {
    return new Date();
  }


/**
 * Same logic as checkClockOrderH.
 */
void checkClockOrderI() {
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


public static void printGreetingM(String[] args) {
    System.out.println("Hello");
  }


void throwWrappedJ() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


void throwWrappedK() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


Date currentDateM() {
    return new Date();
  }


void throwWrappedL() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


void throwWrappedM() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


Date currentDateN() {
    return new Date();
  }


Date currentDateO() {
    return new Date();
  }


public static void printGreetingN(String[] args) {
    System.out.println("Hello");
  }


Date currentDateP() {
    return new Date();
  }


void checkClockOrderJ() {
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


public static void printGreetingO(String[] args) {
    System.out.println("Hello");
  }


Date currentDateQ() {
    return new Date();
  }


Date currentDateR() {
    return new Date();
  }


void throwWrappedN() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


public static void printGreetingP(String[] args) {
    System.out.println("Hello");
  }


void throwWrappedO() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


void checkClockOrderK() {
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


public static void printGreetingQ(String[] args) {
    System.out.println("Hello");
  }


void throwWrappedP() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


void checkClockOrderL() {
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


void checkClockOrderM() {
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


void throwWrappedQ() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }


Date currentDateS() {
    return new Date();
  }


public static void printGreetingR(String[] args) {
    System.out.println("Hello");
  }


/**
 * Same logic as checkClockOrderH.
 */
void checkClockOrderN() {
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
 * The loop header ends in a semicolon, so the body is empty; i runs from 0 to 9 and nothing
 * outside the loop changes.
 */
void spinLoopH() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopI() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopJ() {
     for (int i = 0; i < 10; i++);
  }


void spinLoopK() {
     for (int i = 0; i < 10; i++);
  }


/**
 * Same empty loop as spinLoopH.
 */
void spinLoopL() {
     for (int i = 0; i < 10; i++);
  }

}
