/*
 * A Consumer whose accept passes each element to Preconditions.checkNotNull and keeps no result;
 * the shared instances c (mode 0) and d (mode 1) run the same body.
 */
package com.google.common.collect;

import com.google.common.base.Preconditions;

import j$.util.function.Consumer;

public final class CheckNotNullConsumer implements Consumer {
    public static final CheckNotNullConsumer c = new CheckNotNullConsumer(0);
    public static final CheckNotNullConsumer d = new CheckNotNullConsumer(1);
    // selects which bundled consumer body this instance runs
    public final int b;

    /**
     * The mode only picks a switch branch, and in both accept and andThen the two branches do the
     * same thing.
     */
    public CheckNotNullConsumer(int i) {
        this.b = i;
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        switch (this.b) {
            case 0: {
                return Consumer.super.andThen(consumer);
            }
            default: {
                return Consumer.super.andThen(consumer);
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.b) {
            case 0: {
                Preconditions.checkNotNull(obj);
                return;
            }
            default: {
                Preconditions.checkNotNull(obj);
                return;
            }
        }
    }

}
