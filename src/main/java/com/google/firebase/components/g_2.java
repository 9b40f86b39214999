package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

/**
 * One stateless class serving as both a deferred handler and a registrar processor; c and d are
 * separate but identical instances.
 */
public final class g_2 implements Deferred.DeferredHandler, ComponentRegistrarProcessor {
   public static final g_2 c = new g_2();
   public static final g_2 d = new g_2();

   @Override
   public void handle(Provider provider) {
      OptionalProvider.b(provider);
   }

   @Override
   public List processRegistrar(ComponentRegistrar componentRegistrar) {
      return componentRegistrar.getComponents();
   }
}
