/*
 * Dagger factory for ServerAdapter, which takes no dependencies. create always returns the one
 * factory held in InstanceHolder, while get and newInstance build a new adapter on every call.
 */
package tr.com.sytavex.grooz.vpnapp.ui.servers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ServerAdapter_Factory implements Factory<ServerAdapter> {
  @Override
  public ServerAdapter get() {
    return newInstance();
  }

  public static ServerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerAdapter newInstance() {
    return new ServerAdapter();
  }

  public static final class InstanceHolder {
    /**
     * Holder-class idiom: the JVM builds the single factory when InstanceHolder is first loaded
     * and makes that step thread-safe.
     */
    private static final ServerAdapter_Factory INSTANCE = new ServerAdapter_Factory();

    private InstanceHolder() {}
  }
}
