/*
 * Declares the tree of Dagger components that Hilt uses to inject this app, with Dagger supplying
 * the implementations of these abstract classes. SingletonC is the root, with ActivityRetainedC
 * and ServiceC as its children. ActivityRetainedC has ActivityC and ViewModelC as children,
 * ActivityC has FragmentC and ViewC, and FragmentC has ViewWithFragmentC. A parent reaches a child
 * only through a builder module in its modules list, which declares the child subcomponent and
 * binds the child's Builder to Hilt's generic builder type. Because of this, a child can use every
 * binding of its ancestors, and each scope annotation keeps an instance alive as long as one
 * instance of its component.
 */
package tr.com.sytavex.grooz.vpnapp;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import tr.com.sytavex.grooz.core_shared.di.SharedModule;
import tr.com.sytavex.grooz.groozlogin.di.LocalModule;
import tr.com.sytavex.grooz.groozlogin.di.RemoteModule;
import tr.com.sytavex.grooz.groozlogin.di.RepositoryModule;
import tr.com.sytavex.grooz.groozlogin.presentation.LoginUserViewModel_HiltModules;
import tr.com.sytavex.grooz.vpnapp.di.DatabaseModule;
import tr.com.sytavex.grooz.vpnapp.di.NetworkModule;
import tr.com.sytavex.grooz.vpnapp.ui.MainActivity_GeneratedInjector;
import tr.com.sytavex.grooz.vpnapp.ui.MainViewModel_HiltModules;
import tr.com.sytavex.grooz.vpnapp.ui.SplashFragment_GeneratedInjector;
import tr.com.sytavex.grooz.vpnapp.ui.home.ExtraTimeBottomSheet_GeneratedInjector;
import tr.com.sytavex.grooz.vpnapp.ui.home.HomeFragment_GeneratedInjector;
import tr.com.sytavex.grooz.vpnapp.ui.login.LoginFragment_GeneratedInjector;
import tr.com.sytavex.grooz.vpnapp.ui.servers.ServersListFragment_GeneratedInjector;
import tr.com.sytavex.grooz.vpnapp.ui.settings.SettingsFragment_GeneratedInjector;
import tr.com.sytavex.grooz.vpnapp.ui.upgrade.PurchaseFragment_GeneratedInjector;

/**
 * Serves only as a namespace for the nested components and modules; the private constructor keeps
 * it from being instantiated.
 */
public final class VpnApplication_HiltComponents {
  private VpnApplication_HiltComponents() {
  }

  /**
   * A leaf under FragmentC, reached through ViewWithFragmentCBuilderModule. It shares ViewScoped
   * with ViewC but has a different parent, so views built here can also use fragment-level
   * bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A child of ActivityC, reached through FragmentCBuilderModule. Each injector interface it
   * extends adds an inject method for one of the app's fragments or the bottom sheet, so all of
   * them draw on the same fragment-scoped graph.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, SplashFragment_GeneratedInjector, ExtraTimeBottomSheet_GeneratedInjector, HomeFragment_GeneratedInjector, LoginFragment_GeneratedInjector, ServersListFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, PurchaseFragment_GeneratedInjector {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A child of ActivityRetainedC. The two BindsModules supply the actual view model bindings that
   * HiltViewModelFactory builds from, while the matching KeyModules sit in the parent. A view
   * model therefore needs both halves listed to be created through Hilt.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginUserViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A child of ActivityRetainedC. Its two builder modules make FragmentC and ViewC its children,
   * and the MainActivity injector interface gives it the inject method for that activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A child of SingletonC that Hilt keeps across activity configuration changes. It holds the view
   * model key modules and owns both ActivityC and ViewModelC, so activities and view models share
   * its retained-scoped bindings.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginUserViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A child of SingletonC with no modules of its own, so a service sees only its own
   * service-scoped bindings and the singleton bindings.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The root component. The second RepositoryModule is written fully qualified because its simple
   * name clashes with the imported groozlogin RepositoryModule, and both are installed.
   * Implementing VpnApplication_GeneratedInjector gives it the inject method for the application
   * class.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LocalModule.class,
          NetworkModule.class,
          RemoteModule.class,
          RepositoryModule.class,
          tr.com.sytavex.grooz.vpnapp.di.RepositoryModule.class,
          SharedModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, VpnApplication_GeneratedInjector {
  }

  /**
   * Each builder module declares one subcomponent and binds its Builder. DisableInstallInCheck is
   * needed because these modules carry no InstallIn and are reached only through the modules lists
   * above.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Hilt's component managers ask for the generic builder type, and this alias hands them
     * ViewWithFragmentC.Builder. The same pattern holds for every bind method below.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed in ActivityC, which makes FragmentC a child of the activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed in ActivityC next to FragmentCBuilderModule, so views without a fragment get ViewC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC, so view models outlive a single activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC, giving each retained component its own activity components.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed in SingletonC, which is the only place ActivityRetainedC is attached.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed in SingletonC, so each ServiceC hangs directly off the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
