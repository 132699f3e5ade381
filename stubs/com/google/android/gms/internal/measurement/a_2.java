// Stand-in for an obfuscated internal of play-services-measurement (no served build holds it under this
// name): a sparse array value of its script engine, as b0.GrowingArrayUtils uses it. p() iterates the indices
// that hold an element, t(i) tells whether i holds one, m(i) reads it, s(i, v) stores it and l() is the
// length (highest index + 1).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import j6.n_2;

public class a_2 implements n_2 {
    private final TreeMap<Integer, n_2> elements = new TreeMap<>();
    private int length;

    public Iterator<Integer> p() {
        return new ArrayList<>(elements.keySet()).iterator();
    }

    public boolean t(int index) {
        return elements.containsKey(index);
    }

    public n_2 m(int index) {
        return elements.get(index);
    }

    public void s(int index, n_2 value) {
        elements.put(index, value);
        if (index >= length) {
            length = index + 1;
        }
    }

    public int l() {
        return length;
    }

    @Override
    public Boolean d() {
        return true;
    }
}
