/*
 * Builds the wallpaper app's dependency-injection graph as nested components: an application-level
 * component, an activity-retained layer, per-activity and per-fragment components, and view and
 * service components that add no bindings. The outer Builder must receive an
 * ApplicationContextModule. Every lower component reads the Application and Context from that
 * module through the enclosing instance. Each activity component maps 32 view model class names to
 * lazily cached providers of assisted factories. It passes that map, with its activity or fragment
 * and the Application, to the androidx.hilt ViewModelFactoryModules methods to get the
 * ViewModelProvider.Factory. A SwitchingProvider at each level turns an integer id into the
 * matching getter call, and the only memoized object is one NetworkHelper per application
 * component.
 */
package com.solvanix.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.solvanix.wallpaper.module.NetModule;
import com.solvanix.wallpaper.module.NetModule_ProviderNetworkHelperFactory;
import com.solvanix.wallpaper.mvvm.model.AboutUsViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.AboutUsViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.CategoryViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.CategoryViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.FeedBackViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.FeedBackViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.HomeViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.HomeViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.HotViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.HotViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.LoginViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.LoginViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.MineViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.MineViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.NewViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.NewViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.PublishWallpaperViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.PublishWallpaperViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.RecommendViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.RecommendViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.SplashViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.SplashViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.TabletViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.TabletViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.WallpaperDetailsListViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.WallpaperDetailsListViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.WallpaperDetailsViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.WallpaperDetailsViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.WebViewViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.WebViewViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.category.CategoryHomeViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.category.CategoryHomeViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.category.CategoryWallpaperViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.category.CategoryWallpaperViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.category.MineWallpaperViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.category.MineWallpaperViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.category.net.NetCategoryHomeViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.category.net.NetCategoryHomeViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.category.net.NetCategoryWallpaperViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.category.net.NetCategoryWallpaperViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.constellation.ConstellationViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.constellation.ConstellationViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.hot.HotWallpaperMainViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.hot.HotWallpaperMainViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.hot.net.NetHotWallpaperViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.hot.net.NetHotWallpaperViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.mine.CollectionWallpaperViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.mine.CollectionWallpaperViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.mine.MessageViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.mine.MessageViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.mine.MineUserInfoViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.mine.MineUserInfoViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.mine.MineWallpaperHomeViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.mine.MineWallpaperHomeViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.mine.SelectActivityViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.mine.SelectActivityViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.mine.WallpaperSettingActivityViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.mine.WallpaperSettingActivityViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.search.SearchViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.search.SearchViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.model.vip.FragmentWebViewModel_AssistedFactory;
import com.solvanix.wallpaper.mvvm.model.vip.FragmentWebViewModel_AssistedFactory_Factory;
import com.solvanix.wallpaper.mvvm.ui.AboutUsActivity;
import com.solvanix.wallpaper.mvvm.ui.AttentionCategoryActivity;
import com.solvanix.wallpaper.mvvm.ui.FeedBackActivity;
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsActivity;
import com.solvanix.wallpaper.mvvm.ui.WebViewActivity;
import com.solvanix.wallpaper.mvvm.ui.category.CategoryHomeActivity;
import com.solvanix.wallpaper.mvvm.ui.category.net.NetCategoryHomeActivity;
import com.solvanix.wallpaper.mvvm.ui.duanju.DuanjuActivity;
import com.solvanix.wallpaper.utils.NetworkHelper;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Every nested component class is a non-static inner class, so child components read
 * applicationContextModule and the lazy application providers of the instance that built them
 * instead of holding their own copies.
 */
public final class DaggerWallpaperApplication_HiltComponents_ApplicationC extends WallpaperApplication_HiltComponents.ApplicationC {
  /**
   * Set once from the Builder and non-null after build(); it supplies the Application for the view
   * model factories and the Context for building the NetworkHelper.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Null until getApplicationProvider first runs; afterwards it holds an outer SwitchingProvider
   * with id 0, which reads the Application from the module on each get().
   */
  private volatile Provider<Application> provideApplicationProvider;

  /**
   * Null until getNetworkHelperProvider first runs; the cached provider has id 1 and delegates to
   * getNetworkHelper, so repeated get() calls return the memoized instance.
   */
  private volatile Provider<NetworkHelper> providerNetworkHelperProvider;

  /**
   * Starts as a MemoizedSentinel, meaning not built yet; getNetworkHelper replaces it with the
   * real NetworkHelper, and the sentinel object itself serves as the lock during that first build.
   */
  private volatile Object networkHelper = new MemoizedSentinel();

  /**
   * Reached only from Builder.build(), which has already checked that the module was supplied, so
   * the field is never null here.
   */
  private DaggerWallpaperApplication_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  /**
   * Each call returns a fresh Builder, so two builders yield two independent graphs, each with its
   * own memoized NetworkHelper.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private Provider<Application> getApplicationProvider() {
    // Reads the volatile field once into a local so the null check and the return see the same
    // value even if another thread writes in between.
    Object local = provideApplicationProvider;
    // No lock is taken: two racing threads may each create and store a provider, and either one
    // works because the provider carries nothing but its id.
    if (local == null) {
      // Id 0 of the outer SwitchingProvider, which returns the Application; this is a different
      // class from the SwitchingProvider nested in ActivityCImpl, where id 0 means the AboutUs
      // factory.
      local = new SwitchingProvider<Application>(0);
      provideApplicationProvider = (Provider<Application>) local;
    }
    return (Provider<Application>) local;
  }

  // Lazily creates the single NetworkHelper instance with double-checked locking.
  private NetworkHelper getNetworkHelper() {
    // A single volatile read makes the path after the first build cost one read and one instanceof
    // check, with no locking.
    Object local = networkHelper;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel just read; threads arriving before the first build all see the same
      // sentinel and queue on it, while later threads never enter this block.
      synchronized (local) {
        // Re-reads inside the lock because another thread may have finished the build while this
        // one waited; without this second check two NetworkHelper objects could be created.
        local = networkHelper;
        if (local instanceof MemoizedSentinel) {
          // Takes the Context from the module and passes it to NetModule's static provider method;
          // the NetModule object given to the Builder is not read.
          local = NetModule_ProviderNetworkHelperFactory.providerNetworkHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // reentrantCheck returns local when the field still holds the sentinel, and throws
          // IllegalStateException if building the NetworkHelper re-entered this method and stored
          // a different instance first.
          networkHelper = DoubleCheck.reentrantCheck(networkHelper, local);
        }
      }
    }
    // On the fast path local is the stored instance; on the slow path it is the one just built and
    // written, so both paths return the same object.
    return (NetworkHelper) local;
  }

  @SuppressWarnings("unchecked")
  private Provider<NetworkHelper> getNetworkHelperProvider() {
    // Same unlocked lazy caching as getApplicationProvider; in this code only
    // getMainViewModel_AssistedFactory asks for this provider.
    Object local = providerNetworkHelperProvider;
    if (local == null) {
      // Id 1 routes to getNetworkHelper in the outer SwitchingProvider's switch; the number has to
      // match that case.
      local = new SwitchingProvider<NetworkHelper>(1);
      providerNetworkHelperProvider = (Provider<NetworkHelper>) local;
    }
    return (Provider<NetworkHelper>) local;
  }

  /**
   * The body is empty, so this call sets nothing on the application and has no effect on the
   * graph.
   */
  @Override
  public void injectWallpaperApplication(WallpaperApplication application) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call makes a new builder and so a new activity-retained layer; nothing in that layer is
    // cached across calls.
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Returns a new service builder; the service component it builds exposes no bindings.
    return new ServiceCBuilder();
  }

  /**
   * Collects modules before the graph exists; only applicationContextModule is required, and
   * build() refuses to proceed without it.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException at this call, so a null module fails here rather
      // than later inside build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder netModule(NetModule netModule) {
      // The argument is null-checked and then discarded; NetworkHelper is built through
      // NetModule_ProviderNetworkHelperFactory's static method, so no NetModule object is read.
      Preconditions.checkNotNull(netModule);
      return this;
    }

    public WallpaperApplication_HiltComponents.ApplicationC build() {
      // Throws IllegalStateException naming ApplicationContextModule when
      // applicationContextModule(...) was never called, so a graph without a context source cannot
      // be created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The module is handed over as-is; the new component keeps this reference for its whole
      // life.
      return new DaggerWallpaperApplication_HiltComponents_ApplicationC(applicationContextModule);
    }
  }

  /**
   * Takes no inputs, so build() can be called at any time and returns a new retained component
   * each time.
   */
  private final class ActivityRetainedCBuilder implements WallpaperApplication_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public WallpaperApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Holds no state of its own; it only hands out activity builders whose components reach the
   * application component through the enclosing instances.
   */
  private final class ActivityRetainedCImpl extends WallpaperApplication_HiltComponents.ActivityRetainedC {
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call; the activity it later receives is bound only to that builder's
      // component.
      return new ActivityCBuilder();
    }

    /**
     * activity(...) must be called before build(); if it is called twice, the last Activity passed
     * is used.
     */
    private final class ActivityCBuilder implements WallpaperApplication_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // Rejects null with NullPointerException right away instead of letting build() fail later.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public WallpaperApplication_HiltComponents.ActivityC build() {
        // Throws IllegalStateException if activity(...) was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // A new component per build: its 32 provider fields start null again, so providers are not
        // shared between activity components.
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Per-activity component: it owns the activity, caches one provider per view model assisted
     * factory, and builds the ViewModelProvider.Factory used by the activity and by its fragments.
     */
    private final class ActivityCImpl extends WallpaperApplication_HiltComponents.ActivityC {
      /**
       * Read only by getProvideFactory to build the activity-level factory; fragments pass their
       * own fragment instead.
       */
      private final Activity activity;

      /**
       * Like the 31 provider fields that follow, null until its getter runs and then holding an
       * inner SwitchingProvider; volatile so a provider stored by one thread is seen fully built
       * by another.
       */
      private volatile Provider<AboutUsViewModel_AssistedFactory> aboutUsViewModel_AssistedFactoryProvider;

      private volatile Provider<CategoryHomeViewModel_AssistedFactory> categoryHomeViewModel_AssistedFactoryProvider;

      private volatile Provider<CategoryViewModel_AssistedFactory> categoryViewModel_AssistedFactoryProvider;

      private volatile Provider<CategoryWallpaperViewModel_AssistedFactory> categoryWallpaperViewModel_AssistedFactoryProvider;

      private volatile Provider<CollectionWallpaperViewModel_AssistedFactory> collectionWallpaperViewModel_AssistedFactoryProvider;

      private volatile Provider<ConstellationViewModel_AssistedFactory> constellationViewModel_AssistedFactoryProvider;

      private volatile Provider<FeedBackViewModel_AssistedFactory> feedBackViewModel_AssistedFactoryProvider;

      private volatile Provider<FragmentWebViewModel_AssistedFactory> fragmentWebViewModel_AssistedFactoryProvider;

      private volatile Provider<HomeViewModel_AssistedFactory> homeViewModel_AssistedFactoryProvider;

      private volatile Provider<HotViewModel_AssistedFactory> hotViewModel_AssistedFactoryProvider;

      private volatile Provider<HotWallpaperMainViewModel_AssistedFactory> hotWallpaperMainViewModel_AssistedFactoryProvider;

      private volatile Provider<LoginViewModel_AssistedFactory> loginViewModel_AssistedFactoryProvider;

      /**
       * The one provider field whose factory needs a NetworkHelper in addition to the Application.
       */
      private volatile Provider<MainViewModel_AssistedFactory> mainViewModel_AssistedFactoryProvider;

      private volatile Provider<MessageViewModel_AssistedFactory> messageViewModel_AssistedFactoryProvider;

      private volatile Provider<MineUserInfoViewModel_AssistedFactory> mineUserInfoViewModel_AssistedFactoryProvider;

      private volatile Provider<MineViewModel_AssistedFactory> mineViewModel_AssistedFactoryProvider;

      private volatile Provider<MineWallpaperHomeViewModel_AssistedFactory> mineWallpaperHomeViewModel_AssistedFactoryProvider;

      private volatile Provider<MineWallpaperViewModel_AssistedFactory> mineWallpaperViewModel_AssistedFactoryProvider;

      private volatile Provider<NetCategoryHomeViewModel_AssistedFactory> netCategoryHomeViewModel_AssistedFactoryProvider;

      private volatile Provider<NetCategoryWallpaperViewModel_AssistedFactory> netCategoryWallpaperViewModel_AssistedFactoryProvider;

      private volatile Provider<NetHotWallpaperViewModel_AssistedFactory> netHotWallpaperViewModel_AssistedFactoryProvider;

      private volatile Provider<NewViewModel_AssistedFactory> newViewModel_AssistedFactoryProvider;

      private volatile Provider<PublishWallpaperViewModel_AssistedFactory> publishWallpaperViewModel_AssistedFactoryProvider;

      private volatile Provider<RecommendViewModel_AssistedFactory> recommendViewModel_AssistedFactoryProvider;

      private volatile Provider<SearchViewModel_AssistedFactory> searchViewModel_AssistedFactoryProvider;

      private volatile Provider<SelectActivityViewModel_AssistedFactory> selectActivityViewModel_AssistedFactoryProvider;

      private volatile Provider<SplashViewModel_AssistedFactory> splashViewModel_AssistedFactoryProvider;

      private volatile Provider<TabletViewModel_AssistedFactory> tabletViewModel_AssistedFactoryProvider;

      private volatile Provider<WallpaperDetailsListViewModel_AssistedFactory> wallpaperDetailsListViewModel_AssistedFactoryProvider;

      private volatile Provider<WallpaperDetailsViewModel_AssistedFactory> wallpaperDetailsViewModel_AssistedFactoryProvider;

      private volatile Provider<WallpaperSettingActivityViewModel_AssistedFactory> wallpaperSettingActivityViewModel_AssistedFactoryProvider;

      private volatile Provider<WebViewViewModel_AssistedFactory> webViewViewModel_AssistedFactoryProvider;

      private ActivityCImpl(Activity activityParam) {
        // Only the activity is stored; everything else is reached through the enclosing
        // application component.
        this.activity = activityParam;
      }

      private AboutUsViewModel_AssistedFactory getAboutUsViewModel_AssistedFactory() {
        // Passes the Application provider rather than an Application object; nothing is cached
        // here, so each call returns a new factory object.
        return AboutUsViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<AboutUsViewModel_AssistedFactory> getAboutUsViewModel_AssistedFactoryProvider() {
        // Unlocked lazy cache: the provider object is kept, but the factory it returns is not,
        // because get() calls the getter above again each time.
        Provider<AboutUsViewModel_AssistedFactory> local = aboutUsViewModel_AssistedFactoryProvider;
        if (local == null) {
          // This SwitchingProvider resolves to the class nested in ActivityCImpl, which shadows
          // the outer class of the same name, so id 0 here means the AboutUs factory, not the
          // Application.
          local = new SwitchingProvider<>(0);
          aboutUsViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private CategoryHomeViewModel_AssistedFactory getCategoryHomeViewModel_AssistedFactory() {
        // Same pattern as the AboutUs getter: a new factory per call, built from the application
        // component's Application provider.
        return CategoryHomeViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<CategoryHomeViewModel_AssistedFactory> getCategoryHomeViewModel_AssistedFactoryProvider() {
        Provider<CategoryHomeViewModel_AssistedFactory> local = categoryHomeViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 1 must match case 1 in SwitchingProvider.get, which calls
          // getCategoryHomeViewModel_AssistedFactory; renumbering only one side would hand out the
          // wrong factory, and the unchecked cast would not catch it until use.
          local = new SwitchingProvider<>(1);
          categoryHomeViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private CategoryViewModel_AssistedFactory getCategoryViewModel_AssistedFactory() {
        return CategoryViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<CategoryViewModel_AssistedFactory> getCategoryViewModel_AssistedFactoryProvider() {
        Provider<CategoryViewModel_AssistedFactory> local = categoryViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 2 pairs with case 2, giving the factory that the map files under the key ending in
          // mvvm.model.CategoryViewModel.
          local = new SwitchingProvider<>(2);
          categoryViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private CategoryWallpaperViewModel_AssistedFactory getCategoryWallpaperViewModel_AssistedFactory() {
        return CategoryWallpaperViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<CategoryWallpaperViewModel_AssistedFactory> getCategoryWallpaperViewModel_AssistedFactoryProvider() {
        Provider<CategoryWallpaperViewModel_AssistedFactory> local = categoryWallpaperViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 3 pairs with case 3 and the category.CategoryWallpaperViewModel key.
          local = new SwitchingProvider<>(3);
          categoryWallpaperViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private CollectionWallpaperViewModel_AssistedFactory getCollectionWallpaperViewModel_AssistedFactory() {
        return CollectionWallpaperViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<CollectionWallpaperViewModel_AssistedFactory> getCollectionWallpaperViewModel_AssistedFactoryProvider() {
        Provider<CollectionWallpaperViewModel_AssistedFactory> local = collectionWallpaperViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 4 pairs with case 4; the map key sits in the mine subpackage, not category, so keys
          // cannot be derived from the field name.
          local = new SwitchingProvider<>(4);
          collectionWallpaperViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private ConstellationViewModel_AssistedFactory getConstellationViewModel_AssistedFactory() {
        return ConstellationViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<ConstellationViewModel_AssistedFactory> getConstellationViewModel_AssistedFactoryProvider() {
        Provider<ConstellationViewModel_AssistedFactory> local = constellationViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 5 pairs with case 5 and the constellation.ConstellationViewModel key.
          local = new SwitchingProvider<>(5);
          constellationViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private FeedBackViewModel_AssistedFactory getFeedBackViewModel_AssistedFactory() {
        return FeedBackViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<FeedBackViewModel_AssistedFactory> getFeedBackViewModel_AssistedFactoryProvider() {
        Provider<FeedBackViewModel_AssistedFactory> local = feedBackViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 6 pairs with case 6 and the FeedBackViewModel key directly under mvvm.model.
          local = new SwitchingProvider<>(6);
          feedBackViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private FragmentWebViewModel_AssistedFactory getFragmentWebViewModel_AssistedFactory() {
        return FragmentWebViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<FragmentWebViewModel_AssistedFactory> getFragmentWebViewModel_AssistedFactoryProvider() {
        Provider<FragmentWebViewModel_AssistedFactory> local = fragmentWebViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 7 pairs with case 7; its key lives in the vip subpackage.
          local = new SwitchingProvider<>(7);
          fragmentWebViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private HomeViewModel_AssistedFactory getHomeViewModel_AssistedFactory() {
        return HomeViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<HomeViewModel_AssistedFactory> getHomeViewModel_AssistedFactoryProvider() {
        Provider<HomeViewModel_AssistedFactory> local = homeViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 8 pairs with case 8, the HomeViewModel factory.
          local = new SwitchingProvider<>(8);
          homeViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private HotViewModel_AssistedFactory getHotViewModel_AssistedFactory() {
        return HotViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<HotViewModel_AssistedFactory> getHotViewModel_AssistedFactoryProvider() {
        Provider<HotViewModel_AssistedFactory> local = hotViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 9 pairs with case 9, the HotViewModel factory, which differs from id 10's
          // HotWallpaperMainViewModel in the hot subpackage.
          local = new SwitchingProvider<>(9);
          hotViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private HotWallpaperMainViewModel_AssistedFactory getHotWallpaperMainViewModel_AssistedFactory() {
        return HotWallpaperMainViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<HotWallpaperMainViewModel_AssistedFactory> getHotWallpaperMainViewModel_AssistedFactoryProvider() {
        Provider<HotWallpaperMainViewModel_AssistedFactory> local = hotWallpaperMainViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 10 pairs with case 10 and the hot.HotWallpaperMainViewModel key.
          local = new SwitchingProvider<>(10);
          hotWallpaperMainViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private LoginViewModel_AssistedFactory getLoginViewModel_AssistedFactory() {
        return LoginViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<LoginViewModel_AssistedFactory> getLoginViewModel_AssistedFactoryProvider() {
        Provider<LoginViewModel_AssistedFactory> local = loginViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 11 pairs with case 11, the LoginViewModel factory.
          local = new SwitchingProvider<>(11);
          loginViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private MainViewModel_AssistedFactory getMainViewModel_AssistedFactory() {
        // Unlike the other factories this one is constructed directly and takes two providers; the
        // NetworkHelper provider resolves to the application-level memoized instance, so
        // MainViewModel factories from every activity of one application component share one
        // NetworkHelper.
        return new MainViewModel_AssistedFactory(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider(), DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getNetworkHelperProvider());
      }

      private Provider<MainViewModel_AssistedFactory> getMainViewModel_AssistedFactoryProvider() {
        Provider<MainViewModel_AssistedFactory> local = mainViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 12 pairs with case 12; the map key for this factory is
          // com.solvanix.wallpaper.MainViewModel, outside the mvvm.model package used by most
          // keys.
          local = new SwitchingProvider<>(12);
          mainViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private MessageViewModel_AssistedFactory getMessageViewModel_AssistedFactory() {
        return MessageViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<MessageViewModel_AssistedFactory> getMessageViewModel_AssistedFactoryProvider() {
        Provider<MessageViewModel_AssistedFactory> local = messageViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 13 pairs with case 13 and the mine.MessageViewModel key.
          local = new SwitchingProvider<>(13);
          messageViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private MineUserInfoViewModel_AssistedFactory getMineUserInfoViewModel_AssistedFactory() {
        return MineUserInfoViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<MineUserInfoViewModel_AssistedFactory> getMineUserInfoViewModel_AssistedFactoryProvider() {
        Provider<MineUserInfoViewModel_AssistedFactory> local = mineUserInfoViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 14 pairs with case 14 and the mine.MineUserInfoViewModel key.
          local = new SwitchingProvider<>(14);
          mineUserInfoViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private MineViewModel_AssistedFactory getMineViewModel_AssistedFactory() {
        return MineViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<MineViewModel_AssistedFactory> getMineViewModel_AssistedFactoryProvider() {
        Provider<MineViewModel_AssistedFactory> local = mineViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 15 pairs with case 15, the MineViewModel directly under mvvm.model.
          local = new SwitchingProvider<>(15);
          mineViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private MineWallpaperHomeViewModel_AssistedFactory getMineWallpaperHomeViewModel_AssistedFactory() {
        return MineWallpaperHomeViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<MineWallpaperHomeViewModel_AssistedFactory> getMineWallpaperHomeViewModel_AssistedFactoryProvider() {
        Provider<MineWallpaperHomeViewModel_AssistedFactory> local = mineWallpaperHomeViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 16 pairs with case 16 and the mine.MineWallpaperHomeViewModel key.
          local = new SwitchingProvider<>(16);
          mineWallpaperHomeViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private MineWallpaperViewModel_AssistedFactory getMineWallpaperViewModel_AssistedFactory() {
        return MineWallpaperViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<MineWallpaperViewModel_AssistedFactory> getMineWallpaperViewModel_AssistedFactoryProvider() {
        Provider<MineWallpaperViewModel_AssistedFactory> local = mineWallpaperViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 17 pairs with case 17; despite its name, the key for this view model is in the
          // category subpackage.
          local = new SwitchingProvider<>(17);
          mineWallpaperViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private NetCategoryHomeViewModel_AssistedFactory getNetCategoryHomeViewModel_AssistedFactory() {
        return NetCategoryHomeViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<NetCategoryHomeViewModel_AssistedFactory> getNetCategoryHomeViewModel_AssistedFactoryProvider() {
        Provider<NetCategoryHomeViewModel_AssistedFactory> local = netCategoryHomeViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 18 pairs with case 18 and the category.net.NetCategoryHomeViewModel key.
          local = new SwitchingProvider<>(18);
          netCategoryHomeViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private NetCategoryWallpaperViewModel_AssistedFactory getNetCategoryWallpaperViewModel_AssistedFactory() {
        return NetCategoryWallpaperViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<NetCategoryWallpaperViewModel_AssistedFactory> getNetCategoryWallpaperViewModel_AssistedFactoryProvider() {
        Provider<NetCategoryWallpaperViewModel_AssistedFactory> local = netCategoryWallpaperViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 19 pairs with case 19 and the category.net.NetCategoryWallpaperViewModel key.
          local = new SwitchingProvider<>(19);
          netCategoryWallpaperViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private NetHotWallpaperViewModel_AssistedFactory getNetHotWallpaperViewModel_AssistedFactory() {
        return NetHotWallpaperViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<NetHotWallpaperViewModel_AssistedFactory> getNetHotWallpaperViewModel_AssistedFactoryProvider() {
        Provider<NetHotWallpaperViewModel_AssistedFactory> local = netHotWallpaperViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 20 pairs with case 20 and the hot.net.NetHotWallpaperViewModel key.
          local = new SwitchingProvider<>(20);
          netHotWallpaperViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private NewViewModel_AssistedFactory getNewViewModel_AssistedFactory() {
        return NewViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<NewViewModel_AssistedFactory> getNewViewModel_AssistedFactoryProvider() {
        Provider<NewViewModel_AssistedFactory> local = newViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 21 pairs with case 21, the NewViewModel factory.
          local = new SwitchingProvider<>(21);
          newViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private PublishWallpaperViewModel_AssistedFactory getPublishWallpaperViewModel_AssistedFactory() {
        return PublishWallpaperViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<PublishWallpaperViewModel_AssistedFactory> getPublishWallpaperViewModel_AssistedFactoryProvider() {
        Provider<PublishWallpaperViewModel_AssistedFactory> local = publishWallpaperViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 22 pairs with case 22, the PublishWallpaperViewModel factory.
          local = new SwitchingProvider<>(22);
          publishWallpaperViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private RecommendViewModel_AssistedFactory getRecommendViewModel_AssistedFactory() {
        return RecommendViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<RecommendViewModel_AssistedFactory> getRecommendViewModel_AssistedFactoryProvider() {
        Provider<RecommendViewModel_AssistedFactory> local = recommendViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 23 pairs with case 23, the RecommendViewModel factory.
          local = new SwitchingProvider<>(23);
          recommendViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private SearchViewModel_AssistedFactory getSearchViewModel_AssistedFactory() {
        return SearchViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<SearchViewModel_AssistedFactory> getSearchViewModel_AssistedFactoryProvider() {
        Provider<SearchViewModel_AssistedFactory> local = searchViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 24 pairs with case 24 and the search.SearchViewModel key.
          local = new SwitchingProvider<>(24);
          searchViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private SelectActivityViewModel_AssistedFactory getSelectActivityViewModel_AssistedFactory() {
        return SelectActivityViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<SelectActivityViewModel_AssistedFactory> getSelectActivityViewModel_AssistedFactoryProvider() {
        Provider<SelectActivityViewModel_AssistedFactory> local = selectActivityViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 25 pairs with case 25 and the mine.SelectActivityViewModel key.
          local = new SwitchingProvider<>(25);
          selectActivityViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private SplashViewModel_AssistedFactory getSplashViewModel_AssistedFactory() {
        return SplashViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<SplashViewModel_AssistedFactory> getSplashViewModel_AssistedFactoryProvider() {
        Provider<SplashViewModel_AssistedFactory> local = splashViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 26 pairs with case 26, the SplashViewModel factory.
          local = new SwitchingProvider<>(26);
          splashViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private TabletViewModel_AssistedFactory getTabletViewModel_AssistedFactory() {
        return TabletViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<TabletViewModel_AssistedFactory> getTabletViewModel_AssistedFactoryProvider() {
        Provider<TabletViewModel_AssistedFactory> local = tabletViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 27 pairs with case 27, the TabletViewModel factory.
          local = new SwitchingProvider<>(27);
          tabletViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private WallpaperDetailsListViewModel_AssistedFactory getWallpaperDetailsListViewModel_AssistedFactory() {
        return WallpaperDetailsListViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<WallpaperDetailsListViewModel_AssistedFactory> getWallpaperDetailsListViewModel_AssistedFactoryProvider() {
        Provider<WallpaperDetailsListViewModel_AssistedFactory> local = wallpaperDetailsListViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 28 pairs with case 28, the list variant, distinct from id 29's single
          // WallpaperDetailsViewModel.
          local = new SwitchingProvider<>(28);
          wallpaperDetailsListViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private WallpaperDetailsViewModel_AssistedFactory getWallpaperDetailsViewModel_AssistedFactory() {
        return WallpaperDetailsViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<WallpaperDetailsViewModel_AssistedFactory> getWallpaperDetailsViewModel_AssistedFactoryProvider() {
        Provider<WallpaperDetailsViewModel_AssistedFactory> local = wallpaperDetailsViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 29 pairs with case 29, the WallpaperDetailsViewModel factory.
          local = new SwitchingProvider<>(29);
          wallpaperDetailsViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private WallpaperSettingActivityViewModel_AssistedFactory getWallpaperSettingActivityViewModel_AssistedFactory() {
        return WallpaperSettingActivityViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<WallpaperSettingActivityViewModel_AssistedFactory> getWallpaperSettingActivityViewModel_AssistedFactoryProvider() {
        Provider<WallpaperSettingActivityViewModel_AssistedFactory> local = wallpaperSettingActivityViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 30 pairs with case 30 and the mine.WallpaperSettingActivityViewModel key.
          local = new SwitchingProvider<>(30);
          wallpaperSettingActivityViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      private WebViewViewModel_AssistedFactory getWebViewViewModel_AssistedFactory() {
        return WebViewViewModel_AssistedFactory_Factory.newInstance(DaggerWallpaperApplication_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      private Provider<WebViewViewModel_AssistedFactory> getWebViewViewModel_AssistedFactoryProvider() {
        Provider<WebViewViewModel_AssistedFactory> local = webViewViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 31 is the highest; ids 0 to 31 give the 32 entries the map is sized for, and a new
          // view model needs id 32 plus a matching case.
          local = new SwitchingProvider<>(31);
          webViewViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Like every inject method that follows, the body is empty, so calling it sets no members on
       * the activity.
       */
      @Override
      public void injectAboutUsActivity(AboutUsActivity activity) {
      }

      @Override
      public void injectAttentionCategoryActivity(AttentionCategoryActivity activity) {
      }

      @Override
      public void injectCategoryHomeActivity(CategoryHomeActivity activity) {
      }

      @Override
      public void injectDuanjuActivity(DuanjuActivity activity) {
      }

      @Override
      public void injectFeedBackActivity(FeedBackActivity activity) {
      }

      @Override
      public void injectLoginActivity(LoginActivity activity) {
      }

      @Override
      public void injectLoginPwdActivity(LoginPwdActivity activity) {
      }

      @Override
      public void injectMainActivity(MainActivity activity) {
      }

      @Override
      public void injectNetCategoryHomeActivity(NetCategoryHomeActivity activity) {
      }

      @Override
      public void injectRegisterActivity(RegisterActivity activity) {
      }

      @Override
      public void injectSplashActivity(SplashActivity activity) {
      }

      @Override
      public void injectWallpaperDetailsActivity(WallpaperDetailsActivity activity) {
      }

      @Override
      public void injectWebViewActivity(WebViewActivity activity) {
      }

      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // Builds a new factory on each call and wraps it in an immutable one-element set; the
        // providers inside it are the cached ones, so repeated calls reuse them.
        return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call gives a new fragment builder whose components reach this activity component as
        // their enclosing instance.
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        // Each call gives a new view builder; the view component adds no bindings.
        return new ViewCBuilder();
      }

      /**
       * The raw Provider casts below let each typed provider enter a map whose values are
       * Provider<ViewModelAssistedFactory<? extends ViewModel>>; the casts are unchecked, so a
       * mismatched provider would only fail when used.
       */
      @SuppressWarnings({"unchecked", "rawtypes"})
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        // The map is rebuilt on every call with room for its 32 entries, and its keys are fully
        // qualified view model class names; the map is new each time, but its values are the
        // cached providers shared by the activity and its fragments.
        return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(32)
            .put("com.solvanix.wallpaper.mvvm.model.AboutUsViewModel", ((Provider) getAboutUsViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.category.CategoryHomeViewModel", ((Provider) getCategoryHomeViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.CategoryViewModel", ((Provider) getCategoryViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.category.CategoryWallpaperViewModel", ((Provider) getCategoryWallpaperViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.mine.CollectionWallpaperViewModel", ((Provider) getCollectionWallpaperViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.constellation.ConstellationViewModel", ((Provider) getConstellationViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.FeedBackViewModel", ((Provider) getFeedBackViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.vip.FragmentWebViewModel", ((Provider) getFragmentWebViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.HomeViewModel", ((Provider) getHomeViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.HotViewModel", ((Provider) getHotViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.hot.HotWallpaperMainViewModel", ((Provider) getHotWallpaperMainViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.LoginViewModel", ((Provider) getLoginViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.MainViewModel", ((Provider) getMainViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.mine.MessageViewModel", ((Provider) getMessageViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.mine.MineUserInfoViewModel", ((Provider) getMineUserInfoViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.MineViewModel", ((Provider) getMineViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.mine.MineWallpaperHomeViewModel", ((Provider) getMineWallpaperHomeViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.category.MineWallpaperViewModel", ((Provider) getMineWallpaperViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.category.net.NetCategoryHomeViewModel", ((Provider) getNetCategoryHomeViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.category.net.NetCategoryWallpaperViewModel", ((Provider) getNetCategoryWallpaperViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.hot.net.NetHotWallpaperViewModel", ((Provider) getNetHotWallpaperViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.NewViewModel", ((Provider) getNewViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.PublishWallpaperViewModel", ((Provider) getPublishWallpaperViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.RecommendViewModel", ((Provider) getRecommendViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.search.SearchViewModel", ((Provider) getSearchViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.mine.SelectActivityViewModel", ((Provider) getSelectActivityViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.SplashViewModel", ((Provider) getSplashViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.TabletViewModel", ((Provider) getTabletViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.WallpaperDetailsListViewModel", ((Provider) getWallpaperDetailsListViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.WallpaperDetailsViewModel", ((Provider) getWallpaperDetailsViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.mine.WallpaperSettingActivityViewModel", ((Provider) getWallpaperSettingActivityViewModel_AssistedFactoryProvider()))
            .put("com.solvanix.wallpaper.mvvm.model.WebViewViewModel", ((Provider) getWebViewViewModel_AssistedFactoryProvider()))
            .build();
      }

      private ViewModelProvider.Factory getProvideFactory() {
        // Combines the activity, the Application read directly from the module (not through the
        // cached provider), and a freshly built map into the activity's ViewModelProvider.Factory.
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      /**
       * fragment(...) must be called before build(); the last Fragment passed is the one used.
       */
      private final class FragmentCBuilder implements WallpaperApplication_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          // Rejects null at once with NullPointerException.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public WallpaperApplication_HiltComponents.FragmentC build() {
          // Throws IllegalStateException if fragment(...) was never called.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          // A new fragment component per build, tied to this activity component as its enclosing
          // instance.
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * view(...) must be called before build(); the component it builds ignores the view.
       */
      private final class ViewCBuilder implements WallpaperApplication_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          // Rejects null at once with NullPointerException.
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public WallpaperApplication_HiltComponents.ViewC build() {
          // Throws IllegalStateException if view(...) was never called.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Per-fragment component: it keeps no provider cache of its own and borrows the enclosing
       * activity component's map.
       */
      private final class FragmentCImpl extends WallpaperApplication_HiltComponents.FragmentC {
        /**
         * Read only by getProvideFactory to key the fragment-level factory.
         */
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          // Like the activity version, a new factory inside an immutable one-element set on every
          // call.
          return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          // Each call gives a new builder for views that live inside this fragment.
          return new ViewWithFragmentCBuilder();
        }

        private ViewModelProvider.Factory getProvideFactory() {
          // Same recipe as the activity version but bound to the fragment; the map method belongs
          // to ActivityCImpl, so all fragments of one activity reuse that activity's cached
          // providers.
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * view(...) must be called before build(); the component ignores the view.
         */
        private final class ViewWithFragmentCBuilder implements WallpaperApplication_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            // Rejects null at once with NullPointerException.
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public WallpaperApplication_HiltComponents.ViewWithFragmentC build() {
            // Throws IllegalStateException if view(...) was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        private final class ViewWithFragmentCImpl extends WallpaperApplication_HiltComponents.ViewWithFragmentC {
          /**
           * The constructor drops the view; this component keeps no reference to it and provides
           * nothing view-specific.
           */
          private ViewWithFragmentCImpl(View viewParam) {
          }
        }
      }

      private final class ViewCImpl extends WallpaperApplication_HiltComponents.ViewC {
        /**
         * The constructor drops the view, so this component holds no state and adds no bindings.
         */
        private ViewCImpl(View viewParam) {
        }
      }

      /**
       * Routes a numeric id to one of the 32 factory getters of the enclosing ActivityCImpl, so
       * one class serves as 32 provider types; each creation site's number must match a case here.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Fixed at construction; the same provider always answers with the same getter.
         */
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Calls the getter again on each get(), so nothing is cached at this level; the
          // unchecked cast to T relies on the creation site declaring the matching type.
          switch (id) {
            case 0:
            // Reached from the provider created with id 0 in
            // getAboutUsViewModel_AssistedFactoryProvider.
            return (T) ActivityCImpl.this.getAboutUsViewModel_AssistedFactory();

            case 1:
            return (T) ActivityCImpl.this.getCategoryHomeViewModel_AssistedFactory();

            case 2:
            return (T) ActivityCImpl.this.getCategoryViewModel_AssistedFactory();

            case 3:
            return (T) ActivityCImpl.this.getCategoryWallpaperViewModel_AssistedFactory();

            case 4:
            return (T) ActivityCImpl.this.getCollectionWallpaperViewModel_AssistedFactory();

            case 5:
            return (T) ActivityCImpl.this.getConstellationViewModel_AssistedFactory();

            case 6:
            return (T) ActivityCImpl.this.getFeedBackViewModel_AssistedFactory();

            case 7:
            return (T) ActivityCImpl.this.getFragmentWebViewModel_AssistedFactory();

            case 8:
            return (T) ActivityCImpl.this.getHomeViewModel_AssistedFactory();

            case 9:
            return (T) ActivityCImpl.this.getHotViewModel_AssistedFactory();

            case 10:
            return (T) ActivityCImpl.this.getHotWallpaperMainViewModel_AssistedFactory();

            case 11:
            return (T) ActivityCImpl.this.getLoginViewModel_AssistedFactory();

            case 12:
            // Reached from id 12; the only case whose getter also pulls in the application-level
            // NetworkHelper provider.
            return (T) ActivityCImpl.this.getMainViewModel_AssistedFactory();

            case 13:
            return (T) ActivityCImpl.this.getMessageViewModel_AssistedFactory();

            case 14:
            return (T) ActivityCImpl.this.getMineUserInfoViewModel_AssistedFactory();

            case 15:
            return (T) ActivityCImpl.this.getMineViewModel_AssistedFactory();

            case 16:
            return (T) ActivityCImpl.this.getMineWallpaperHomeViewModel_AssistedFactory();

            case 17:
            return (T) ActivityCImpl.this.getMineWallpaperViewModel_AssistedFactory();

            case 18:
            return (T) ActivityCImpl.this.getNetCategoryHomeViewModel_AssistedFactory();

            case 19:
            return (T) ActivityCImpl.this.getNetCategoryWallpaperViewModel_AssistedFactory();

            case 20:
            return (T) ActivityCImpl.this.getNetHotWallpaperViewModel_AssistedFactory();

            case 21:
            return (T) ActivityCImpl.this.getNewViewModel_AssistedFactory();

            case 22:
            return (T) ActivityCImpl.this.getPublishWallpaperViewModel_AssistedFactory();

            case 23:
            return (T) ActivityCImpl.this.getRecommendViewModel_AssistedFactory();

            case 24:
            return (T) ActivityCImpl.this.getSearchViewModel_AssistedFactory();

            case 25:
            return (T) ActivityCImpl.this.getSelectActivityViewModel_AssistedFactory();

            case 26:
            return (T) ActivityCImpl.this.getSplashViewModel_AssistedFactory();

            case 27:
            return (T) ActivityCImpl.this.getTabletViewModel_AssistedFactory();

            case 28:
            return (T) ActivityCImpl.this.getWallpaperDetailsListViewModel_AssistedFactory();

            case 29:
            return (T) ActivityCImpl.this.getWallpaperDetailsViewModel_AssistedFactory();

            case 30:
            return (T) ActivityCImpl.this.getWallpaperSettingActivityViewModel_AssistedFactory();

            case 31:
            // Last valid case; with cases 0 to 31 every provider created above has a match.
            return (T) ActivityCImpl.this.getWebViewViewModel_AssistedFactory();

            // Only an id outside 0 to 31 reaches this line, and it fails with an AssertionError
            // carrying that id.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * service(...) must be called before build(); the component it builds ignores the service.
   */
  private final class ServiceCBuilder implements WallpaperApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null at once with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public WallpaperApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  private final class ServiceCImpl extends WallpaperApplication_HiltComponents.ServiceC {
    /**
     * The constructor drops the service; this component keeps no state and exposes no bindings.
     */
    private ServiceCImpl(Service serviceParam) {
    }
  }

  /**
   * Application-level counterpart with two ids: 0 for the Application and 1 for the NetworkHelper;
   * ActivityCImpl's inner class of the same name uses its own numbering.
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0:
        // Calls the module on every get() with no caching at this level.
        return (T) ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);

        case 1:
        // Delegates to getNetworkHelper, so after the first build repeated get() calls return one
        // shared instance.
        return (T) getNetworkHelper();

        // Any id other than 0 or 1 fails here with an AssertionError carrying that id.
        default: throw new AssertionError(id);
      }
    }
  }
}
