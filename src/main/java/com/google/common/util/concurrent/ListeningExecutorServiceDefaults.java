/*
 * Static forwarders for the three submit overloads. Each passes its Runnable, its Runnable with a
 * result, or its Callable to the given service and returns what that service's submit returns,
 * typed as Future.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class ListeningExecutorServiceDefaults {
   public static Future submit(ListeningExecutorService listeningExecutorService, Runnable runnable) {
      return listeningExecutorService.submit(runnable);
   }

   public static Future submit(ListeningExecutorService listeningExecutorService, Runnable runnable, Object object) {
      return listeningExecutorService.submit(runnable, object);
   }

   public static Future submit(ListeningExecutorService listeningExecutorService, Callable callable) {
      return listeningExecutorService.submit(callable);
   }
}
