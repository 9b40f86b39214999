/*
 * Builds one of two split objects on each get() call, chosen by kind, from seven injected
 * providers. The same provider fields play different roles in each branch: nameProvider yields a
 * String name for kind 0 but a SplitInfo otherwise, and configProvider and contextProvider are
 * called directly in one branch but wrapped as deferred in the other. Every value is cast to the
 * type its branch expects, so a provider of the wrong type fails with ClassCastException inside
 * get().
 */
package app.split;

import android.content.Context;

import java.io.File;

import apksig.DeferredProvider;
import apksig.Provider;
import apksig.ProviderUtils;
import assets.AssetPackConfig;

public final class ComponentFactory implements Provider {
  public final int kind;
  public final Provider nameProvider;
  public final Provider configProvider;
  public final Provider storageProvider;
  public final Provider contextProvider;
  public final Provider managerProvider;
  public final Provider lazyProvider;
  public final Provider taskProvider;

  public ComponentFactory(
      Provider nameProvider,
      Provider configProvider,
      Provider storageProvider,
      Provider contextProvider,
      Provider managerProvider,
      Provider lazyProvider,
      Provider taskProvider, int kind) {
    this.kind = kind;
    this.nameProvider = nameProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.lazyProvider = lazyProvider;
    this.taskProvider = taskProvider;
  }

  @Override
  public final Object get() {
    // Kind 0 builds a SplitModule; any other kind builds a SplitComponent.
    switch (this.kind) {
      case 0:
        {
          String name = (String) this.nameProvider.get();
          Object pathsSource = this.configProvider.get();
          Object storageSource = this.storageProvider.get();
          // Unlike the other providers, this one is cast to ContextProvider and read through
          // getContext(), so kind 0 needs that concrete class here.
          Context context = ((ContextProvider)this.contextProvider).getContext();
          Object contextSource = this.managerProvider.get();
          // lazyProvider is wrapped here rather than called, whereas the default branch calls it
          // directly for an AssetPackConfig.
          DeferredProvider deferred = ProviderUtils.toDeferred(this.lazyProvider);
          Object stateSource = this.taskProvider.get();
          
          Object dispatcher = SplitModule.dispatcher;

          // The casts come only after all providers have been called, so every get() runs even if
          // a later cast then fails.
          SplitPaths paths = (SplitPaths) pathsSource;
          SplitStorage storage = (SplitStorage) storageSource;
          SplitContext splitContext = (SplitContext) contextSource;
          SplitState state = (SplitState) stateSource;

          // Use a named subdirectory of the external files dir when a name is given.
          File file;
          if (name != null) {
            File externalFilesDir = context.getExternalFilesDir(null);
            // A File with a null parent resolves the name on its own, so if getExternalFilesDir
            // returns null the result is a relative path; otherwise a name such as "packs" gives
            // the external files dir plus "/packs".
            file = new File(externalFilesDir, name);
          } else {
            file = context.getExternalFilesDir(null);
          }

          return new SplitModule(file, paths, storage, context, splitContext, deferred, state);
        }
      default:
        {
          Object splitInfoSource = this.nameProvider.get();
          // In this branch configProvider and contextProvider are wrapped rather than called, so
          // their values are not produced during this get().
          DeferredProvider configDeferred = ProviderUtils.toDeferred(this.configProvider);
          Object splitRequestSource = this.storageProvider.get();
          DeferredProvider contextDeferred = ProviderUtils.toDeferred(this.contextProvider);
          Object storageSource = this.managerProvider.get();
          AssetPackConfig assetPackConfig = (AssetPackConfig) this.lazyProvider.get();
          Object stateSource = this.taskProvider.get();

          SplitInfo splitInfo = (SplitInfo) splitInfoSource;
          SplitRequest splitRequest = (SplitRequest) splitRequestSource;
          SplitStorage splitStorage = (SplitStorage) storageSource;
          SplitState splitState = (SplitState) stateSource;

          return new SplitComponent(splitInfo, configDeferred, splitRequest, contextDeferred, splitStorage, assetPackConfig, splitState);
        }
    }
  }
}
