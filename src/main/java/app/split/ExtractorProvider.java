/*
 * Builds one of two extractors on each call to get, choosing by the kind fixed at construction:
 * kind 0 builds a PackExtractor and any other kind builds a LegacyExtractor. Both read the
 * SplitInfo from the first provider. The other providers are either resolved at once and cast, or
 * passed wrapped with ProviderUtils.defer, and each branch reads the same fields in different
 * roles.
 */
package app.split;

import apksig.Provider2;
import apksig.ProviderUtils;

/**
 * Provides extractors for asset packs; the kind selects which extractor is built.
 */
public final class ExtractorProvider implements Provider2 {

    public final int kind;
    public final Provider2 storageProvider;
    public final Provider2 pathProvider;
    public final Provider2 listProvider;
    public final Provider2 stateProvider;
    public final Provider2 dataProvider;

    public ExtractorProvider(
            Provider2 storageProvider,
            Provider2 pathProvider,
            Provider2 listProvider,
            Provider2 stateProvider,
            Provider2 dataProvider,
            int kind) {

        this.kind = kind;
        this.storageProvider = storageProvider;
        this.pathProvider = pathProvider;
        this.listProvider = listProvider;
        this.stateProvider = stateProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new extractor and calls get again on every provider resolved at once;
        // a cast throws ClassCastException if a provider returns another type.
        switch (kind) {
            case 0 -> {
                Object splitInfo = storageProvider.get();
                return new PackExtractor(
                        (SplitInfo) splitInfo,
                        ProviderUtils.defer(pathProvider),
                        ProviderUtils.defer(listProvider),
                        (SplitStorage) stateProvider.get(),
                        (SplitState) dataProvider.get()
                );
            }
            // Every kind other than 0, including negative values, lands here; listProvider is read
            // at once as a SplitRequest and stateProvider is deferred, the reverse of case 0.
            default -> {
                Object splitInfo = storageProvider.get();
                return new LegacyExtractor(
                        (SplitInfo) splitInfo,
                        ProviderUtils.defer(pathProvider),
                        (SplitRequest) listProvider.get(),
                        ProviderUtils.defer(stateProvider),
                        (SplitStorage) dataProvider.get()
                );
            }
        }
    }
}
