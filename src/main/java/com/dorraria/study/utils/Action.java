/*
 * call receives the value and returns nothing, so results travel only through side effects.
 */
package com.dorraria.study.utils;

/**
 * A callback taking one value.
 */
public interface Action<T> {
    void call(T t);
}
