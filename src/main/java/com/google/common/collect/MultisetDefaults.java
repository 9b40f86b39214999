/*
 * Static forms of Multiset's default methods: forEach and forEachEntry check the action, then walk
 * entrySet once with a per-entry consumer. forEach expands each entry into repeated calls through
 * EntryElementConsumer and acceptOccurrences.
 */
package com.google.common.collect;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;

import j$.lang.Iterable$_EL;
import j$.util.Spliterator;
import j$.util.function.Consumer;
import j$.util.function.ObjIntConsumer;

public final class MultisetDefaults<E> {

    public static void forEach(Multiset self, Consumer action) {
        // Checked first so a null action fails even on an empty multiset.
        Preconditions.checkNotNull(action);
        Iterable$_EL.forEach(self.entrySet(), new EntryElementConsumer(action, 1));
    }

    @Beta
    public static void forEachEntry(Multiset self, ObjIntConsumer action) {
        Preconditions.checkNotNull(action);
        Iterable$_EL.forEach(self.entrySet(), new l0_2(action, 1));
    }

    public static Spliterator spliterator(Multiset self) {
        return Multisets.spliteratorImpl(self);
    }

    // passes the entry's element to the action once per occurrence
    public static void acceptOccurrences(Consumer action, Multiset.Entry entry) {
        Object element = entry.getElement();
        int count = entry.getCount();
        // Count 3 calls the action three times with the same element; a count of zero makes no
        // call.
        for (int i = 0; i < count; i++) {
            action.accept(element);
        }
    }

    public static void acceptWithCount(ObjIntConsumer action, Multiset.Entry entry) {
        action.accept(entry.getElement(), entry.getCount());
    }
}
