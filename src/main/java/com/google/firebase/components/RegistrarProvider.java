/*
 * Provider whose get passes the stored ComponentRegistrar to ComponentRuntime.b for kind 0 or to
 * ComponentRuntime.Builder.a otherwise, making the call anew on every get.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class RegistrarProvider implements Provider {
   public final int a;
   public final ComponentRegistrar b;

   @Override
   public final Object get() {
      switch(this.a) {
         case 0:
            return ComponentRuntime.b(this.b);
         default:
            return ComponentRuntime.Builder.a(this.b);
      }
   }

   public RegistrarProvider(ComponentRegistrar componentRegistrar, int kind) {
      this.a = kind;
      this.b = componentRegistrar;
   }
}
