/*
 * Creates GroozLogin objects from a Context, which the qualifier metadata marks as the application
 * context. get() asks the provider on every call and hands the result to newInstance, which calls
 * the constructor.
 */
package tr.com.sytavex.grooz.groozlogin.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GroozLogin_Factory implements Factory<GroozLogin> {
  private final Provider<Context> contextProvider;

  public GroozLogin_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GroozLogin get() {
    return newInstance(contextProvider.get());
  }

  public static GroozLogin_Factory create(Provider<Context> contextProvider) {
    return new GroozLogin_Factory(contextProvider);
  }

  /**
   * Lets callers that already have a Context build a GroozLogin without going through a provider.
   */
  public static GroozLogin newInstance(Context context) {
    return new GroozLogin(context);
  }
}
