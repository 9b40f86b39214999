/*
 * Exposes the Context held by a LocalTestingConfig, typed through getContext() and untyped through
 * get(). Both read the same field and throw NullPointerException with the given message rather
 * than return null.
 */
package app.split;

import android.content.Context;

import java.util.Objects;

import apksig.Provider;

public final class ContextProvider implements Provider {
  public final LocalTestingConfig contextHolder;
  
  public ContextProvider(LocalTestingConfig contextHolder) {
    this.contextHolder = contextHolder;
  }

  public final Context getContext() {
    Context context = this.contextHolder.context;
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  @Override
  public final Object get() {
    Context context = this.contextHolder.context;
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
