/*
 * Builds one object per get() call, chosen by the case id: an extraction service, a split
 * extractor, an asset pack service, or a manager factory for any other id. Each of the three
 * providers plays a different role in each case. In cases 0 and 2 the first one must be a
 * ContextProvider, which is asked directly for its Context rather than through get().
 */
package app.split;

import android.content.Context;

import java.util.Objects;

import common.AssetPackConfig;
import apksig.DeferredProvider;
import core.Provider;
import apksig.ProviderUtils;
import splitinstall.ManagerFactory;

/**
 * <p>Provider that builds one of several dependencies, selected by the case id given at construction.
 */
public final class SwitchingProvider implements Provider {
  public final int caseId;
  public final Provider contextSource;
  public final Provider firstProvider;
  public final Provider secondProvider;

  public SwitchingProvider(Provider contextSource, Provider firstProvider, Provider secondProvider, int id) {
    this.caseId = id;
    this.contextSource = contextSource;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
    switch (caseId) {
      case 0: {
        final ContextProvider contextProvider = (ContextProvider) contextSource;
        Context context = contextProvider.getContext();
        // Both dependencies are requested again on every call; whether they are shared between
        // calls depends on the providers.
        return new ExtractionService(context, (ExtractionConfig) firstProvider.get(), (SplitExtractor) secondProvider.get());
      }
      case 1: {
        final FileTracker fileTracker = (FileTracker) contextSource.get();
        final Storage fileStorage = (Storage) firstProvider.get();
        final AssetPackConfig assetPackConfig = (AssetPackConfig) secondProvider.get();
        return new SplitExtractor(fileTracker, fileStorage, assetPackConfig);
      }
      case 2: {
        // Uses the second implementation when a host is resolved for this context
        final ContextProvider contextProvider = (ContextProvider) contextSource;
        Context context = contextProvider.getContext();
        // Both providers are wrapped, but only the chosen wrapper is asked for a value below.
        DeferredProvider playCore = ProviderUtils.defer(firstProvider);
        DeferredProvider devicePlayCore = ProviderUtils.defer(secondProvider);
        AssetPackService value;
        // A null host selects the first provider.
        if (HostCheck.resolveHost(context) == null) {
          value = (AssetPackService) playCore.get();
        } else {
          value = (AssetPackService) devicePlayCore.get();
        }
        // A null from the chosen provider fails here with a NullPointerException instead of being
        // returned.
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
      }
      default: {
        // All three providers are passed on wrapped, with no get call made here.
        DeferredProvider contextServices = ProviderUtils.defer(contextSource);
        DeferredProvider executor = ProviderUtils.defer(firstProvider);
        DeferredProvider singleThreadExecutor = ProviderUtils.defer(secondProvider);
        return new ManagerFactory(contextServices, executor, singleThreadExecutor);
      }
    }
  }
}
