/*
 * Wraps a single int index, set in the constructor and read through getValue.
 */
package com.Tellaza.Rajesh.Audio;

public class GetValue {
    int index;
    public GetValue(int index) {
        this.index = index;
    }

    public int getValue() {
        return index;
    }
}
