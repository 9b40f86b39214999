/*
 * Stateless object filling two roles. As a deferred handler it passes each provider to
 * OptionalProvider.b, and as a registrar processor it returns the registrar's component list.
 * Instances c and d act alike.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

public final class DefaultHandlers implements Deferred.DeferredHandler, ComponentRegistrarProcessor {
   public static final DefaultHandlers c = new DefaultHandlers();
   public static final DefaultHandlers d = new DefaultHandlers();

   @Override
   public void handle(Provider provider) {
      OptionalProvider.b(provider);
   }

   @Override
   public List processRegistrar(ComponentRegistrar componentRegistrar) {
      return componentRegistrar.getComponents();
   }
}
