/*
 * Runnable holding an object and an argument and dispatching on kind when run. Kind 0 calls
 * ComponentRuntime.d with an OptionalProvider and a Provider, kind 1 calls ComponentRuntime.c with
 * a LazySet and a Provider, and any other kind calls EventBus.a with a map entry and an Event.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class DeliveryRunnable implements Runnable {
   public final int b;
   public final Object d;
   public final Object c;

   @Override
   public final void run() {
      switch(this.b) {
         case 0:
            ComponentRuntime.d((OptionalProvider)this.d, (Provider)this.c);
            break;
         case 1:
            ComponentRuntime.c((LazySet)this.d, (Provider)this.c);
            break;
         default:
            EventBus.a((Map.Entry)this.d, (Event)this.c);
      }
   }

   public DeliveryRunnable(Object object, Object argument, int kind) {
      this.b = kind;
      this.d = object;
      this.c = argument;
   }
}
