/*
 * Builds and owns the application-wide object graph for Hilt and hands out the narrower components
 * below it. The constructor stores the context module and runs initialize, which wraps one
 * SwitchProvider per app-level type in DoubleCheck, so each type is built on first get() and then
 * shared. Inject methods and the nested view model providers all read these same fields, so
 * receivers, the main activity and view models get the same SmsSender, PreferenceStore and
 * database objects. Lower components come from builders in the order retained component, activity,
 * then fragment or view model, and each keeps a reference back to this instance.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.example.cityguard.AlarmReceiver;
import com.example.cityguard.MainActivity;
import com.example.cityguard.MainViewModel;
import com.example.cityguard.SmsReceiver;
import com.example.cityguard.db.AppDatabase;
import com.example.cityguard.device.DeviceFragment;
import com.example.cityguard.device.DevicePassDialogViewModel;
import com.example.cityguard.device.DeviceViewModel;
import com.example.cityguard.device.EnterPasswordFragment;
import com.example.cityguard.device.UpdateDeviceFragment;
import com.example.cityguard.device.UpdateDeviceViewModel;
import com.example.cityguard.home.ChangeNumberFragment;
import com.example.cityguard.home.ChangeNumberViewModel;
import com.example.cityguard.home.HomeFragment;
import com.example.cityguard.home.HomeViewModel;
import com.example.cityguard.login.LoginFragment;
import com.example.cityguard.login.LoginViewModel;
import com.example.cityguard.messages.MessagesFragment;
import com.example.cityguard.messages.MessagesViewModel;
import com.example.cityguard.more.MoreFragment;
import com.example.cityguard.more.MoreViewModel;
import com.example.cityguard.settings.SettingsFragment;
import com.example.cityguard.settings.SettingsViewModel;
import com.example.cityguard.timer.TimerFragment;
import com.example.cityguard.timer.TimerViewModel;
import com.example.cityguard.utils.G;

import alarm.AlarmScheduler;
import alarm.AppDatabaseHolder;
import alarm.ApplicationModule;
import alarm.ChargeDialogFragment;
import alarm.ConfirmDialogFragment;

import com.example.cityguard.config.ConfigDao;
import app.db.DatabaseCreateCallback;
import app.device.DeviceDao;
import app.device.DeviceStatusRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppComponentImpl extends ComponentBase {
   /**
    * Every provider that needs the application Context or Application reads it from this module;
    * it is set once in the constructor.
    */
   public final ApplicationContextModule contextModule;

   /**
    * Each provider field below is set in initialize to a DoubleCheck around a SwitchProvider, so
    * its get() returns one shared instance for the life of this component.
    */
   public Provider<SmsSender> smsSenderProvider;

   public Provider<AlarmScheduler> alarmSchedulerProvider;

   public Provider<PreferenceStore> preferenceStoreProvider;

   public Provider<ConfigDao> configDaoProvider;

   public Provider<AppDatabase> appDatabaseProvider;

   public Provider<AppDatabaseHolder> appDatabaseHolderProvider;

   public Provider<SmsReceiver> smsReceiverProvider;

   public Provider<DeviceDao> deviceDaoProvider;

   public Provider<DeviceStatusRepository> deviceStatusRepositoryProvider;

   /**
    * Self-reference handed to every SwitchProvider and builder so they can reach the provider
    * fields above.
    */
   public final AppComponentImpl appComponentImpl = this;

   public AppComponentImpl(ApplicationContextModule applicationContextModuleParam,
       AppComponentBuilder appComponentBuilderParam) {
     this.contextModule = applicationContextModuleParam;
     // Must run before the instance is used: the provider fields stay null until it returns, and
     // the SwitchProvider cases dereference them inside get().
     initialize();
   }

   // Each provider is wrapped in DoubleCheck unless it already is one.
   @SuppressWarnings("unchecked")
   private void initialize() {
     // Ids follow the cases in SwitchProvider.get, not the order of assignment here, so 5 is
     // ConfigDao and 4 is AppDatabase even though ConfigDao is wired first. The order does not
     // matter because no provider is called until initialize has returned.
     Provider smsSender = new SwitchProvider<>(appComponentImpl, 0);
     this.smsSenderProvider = DoubleCheck.provider(smsSender);
     Provider alarmScheduler = new SwitchProvider<>(appComponentImpl, 1);
     this.alarmSchedulerProvider = DoubleCheck.provider(alarmScheduler);
     Provider preferenceStore = new SwitchProvider<>(appComponentImpl, 2);
     this.preferenceStoreProvider = DoubleCheck.provider(preferenceStore);
     Provider configDao = new SwitchProvider<>(appComponentImpl, 5);
     this.configDaoProvider = DoubleCheck.provider(configDao);
     Provider appDatabase = new SwitchProvider<>(appComponentImpl, 4);
     this.appDatabaseProvider = DoubleCheck.provider(appDatabase);
     Provider appDatabaseHolder = new SwitchProvider<>(appComponentImpl, 3);
     this.appDatabaseHolderProvider = DoubleCheck.provider(appDatabaseHolder);
     Provider smsReceiver = new SwitchProvider<>(appComponentImpl, 6);
     this.smsReceiverProvider = DoubleCheck.provider(smsReceiver);
     Provider deviceDao = new SwitchProvider<>(appComponentImpl, 7);
     this.deviceDaoProvider = DoubleCheck.provider(deviceDao);
     Provider deviceStatusRepository = new SwitchProvider<>(appComponentImpl, 8);
     this.deviceStatusRepositoryProvider = DoubleCheck.provider(deviceStatusRepository);
   }

   @Override
   public void inject(AlarmReceiver arg0) {
     // All three come from DoubleCheck providers, so every AlarmReceiver receives the same
     // SmsSender, AlarmScheduler and PreferenceStore instances that the view models also get.
     arg0.smsHandler = smsSenderProvider.get();
     arg0.alarmHandler = alarmSchedulerProvider.get();
     arg0.prefManager = preferenceStoreProvider.get();
   }

   @Override
   public void inject(G arg0) {
     // The empty map gives the worker factory no worker-specific entries from this graph.
     Map map = Collections.emptyMap();
     arg0.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
   }

   @Override
   public void inject(SmsReceiver arg0) {
     // The AppDatabaseHolder wraps the single AppDatabase from case 4, so the first injection here
     // also triggers creation of the database.
     arg0.smsHandler = smsSenderProvider.get();
     arg0.appRepository = appDatabaseHolderProvider.get();
   }

   @Override
   public Set<Boolean> getDisableFragmentGetContextFix() {
     // This graph contributes no value to the flag set.
     return Collections.emptySet();
   }

   @Override
   public ActivityRetainedComponentBuilder retainedComponentBuilder() {
     // Returns a new builder on each call; each of its build() calls makes a separate
     // ActivityRetainedCImpl with its own lifecycle provider.
     return new ActivityRetainedComponentBuilder(appComponentImpl, null);
   }

   /**
    * Builds app-level objects by id. The switch itself creates a new object on every get(); any
    * reuse comes from the DoubleCheck wrapper set in initialize.
    */
   public static final class SwitchProvider<T> implements Provider<T> {
     public final AppComponentImpl appComponentImpl;

     /**
      * Selects the case in get(); a value outside 0 to 8 makes get() throw AssertionError.
      */
     public final int id;

     public SwitchProvider(AppComponentImpl appComponentImpl, int id) {
       this.appComponentImpl = appComponentImpl;
       this.id = id;
     }

     @SuppressWarnings("unchecked")
     @Override
     public T get() {
       switch (id) {
         case 0: // SmsSender
         return (T) new SmsSender();

         case 1: { // AlarmScheduler
           // AlarmScheduler gets the application context from the constructor's module, not an
           // activity context.
           Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
           return (T) new AlarmScheduler(context);
         }

         case 2: { // PreferenceStore
           Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
           // Reads the default shared preferences of the application context, so any code that
           // reads the default preferences for that context sees the values this store writes.
           SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
           return (T) new PreferenceStore(prefs);
         }

         case 3: // AppDatabaseHolder
         // The database is taken from the shared provider rather than built here, so the holder
         // and the DAOs below all use one AppDatabase.
         return (T) new AppDatabaseHolder(appComponentImpl.appDatabaseProvider.get());

         case 4: { // AppDatabase
           Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
           // Only the provider object is read here, not its value. Calling configDaoProvider.get()
           // at this point would enter case 5, which asks appDatabaseProvider for the database
           // that is still being built.
           Provider<ConfigDao> configDaoProvider = appComponentImpl.configDaoProvider;
           // Names the Room database file city_guard_db, created under the application context.
           RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "city_guard_db");
           // When the stored schema version has no migration path, Room drops and recreates the
           // tables instead of failing, and the stored rows are lost.
           builder.fallbackToDestructiveMigration();
           // The callback gets the config DAO lazily through its provider.
           DatabaseCreateCallback callback = new DatabaseCreateCallback(configDaoProvider);
           builder.addCallback(callback);
           return (T) builder.build();
         }

         case 5: { // ConfigDao
           AppDatabase database = appComponentImpl.appDatabaseProvider.get();
           ConfigDao configDao = database.configDao();
           // A null DAO stops here with a NullPointerException carrying this message, so
           // DoubleCheck never caches a null.
           Objects.requireNonNull(configDao, "Cannot return null from a non-@Nullable @Provides method");
           return (T) configDao;
         }

         case 6: // com.example.cityguard.SmsReceiver
         return (T) new SmsReceiver();

         case 7: { // DeviceDao
           AppDatabase database = appComponentImpl.appDatabaseProvider.get();
           DeviceDao deviceDao = database.deviceDao();
           Objects.requireNonNull(deviceDao, "Cannot return null from a non-@Nullable @Provides method");
           return (T) deviceDao;
         }

         case 8: { // DeviceStatusRepository
           AppDatabase database = appComponentImpl.appDatabaseProvider.get();
           // The repository comes from the database like the DAOs do, so its first get() also
           // triggers database creation.
           DeviceStatusRepository deviceStatusRepository = database.deviceStatusRepository();
           Objects.requireNonNull(deviceStatusRepository, "Cannot return null from a non-@Nullable @Provides method");
           return (T) deviceStatusRepository;
         }

         // Reached only when the constructor was given an id outside 0 to 8.
         default: throw new AssertionError(id);
       }
     }
   }

   /**
    * Collects no inputs, so build() can be called right away; each call returns a fresh retained
    * component.
    */
   public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
     public final AppComponentImpl appComponentImpl;

     public ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl,
         AppComponentBuilder appComponentBuilder) {
       this.appComponentImpl = appComponentImpl;
     }

     @Override
     public ActivityRetainedCImpl build() {
       return new ActivityRetainedCImpl(appComponentImpl, null);
     }
   }

   /**
    * Activity-level component. It keeps the app and retained components so that view models and
    * fragments created from it resolve against the same parent graph.
    */
   public static final class ActivityCImpl extends ActivityBase {
     public final AppComponentImpl appComponentImpl;

     public final ActivityRetainedCImpl activityRetainedCImpl;

     public final ActivityCImpl activityCImpl = this;

     public ActivityCImpl(AppComponentImpl appComponentImpl,
         ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
       this.appComponentImpl = appComponentImpl;
       this.activityRetainedCImpl = activityRetainedCImpl;
     }

     @Override
     public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
       // The Application comes from the same context module the app component was built with.
       Application application = ApplicationModule.provideApplication(appComponentImpl.contextModule);
       ArrayList list = new ArrayList<>(11);
       // These names must match the keys in getHiltViewModelMap(). A view model listed in
       // only one of the two places will not be created through this graph.
       list.add("com.example.cityguard.home.ChangeNumberViewModel");
       list.add("com.example.cityguard.device.DevicePassDialogViewModel");
       list.add("com.example.cityguard.device.DeviceViewModel");
       list.add("com.example.cityguard.home.HomeViewModel");
       list.add("com.example.cityguard.login.LoginViewModel");
       list.add("com.example.cityguard.MainViewModel");
       list.add("com.example.cityguard.messages.MessagesViewModel");
       list.add("com.example.cityguard.more.MoreViewModel");
       list.add("com.example.cityguard.settings.SettingsViewModel");
       list.add("com.example.cityguard.timer.TimerViewModel");
       list.add("com.example.cityguard.device.UpdateDeviceViewModel");
       // With the eleven names above, the last branch runs and the list becomes an unmodifiable
       // HashSet, where any duplicate name would collapse to one entry. An empty list would give
       // the empty set, and a single name would give a singleton.
       Set set = list.isEmpty() ? Collections.emptySet()
               : list.size() == 1 ? Collections.singleton(list.get(0))
               : Collections.unmodifiableSet(new HashSet<>(list));
       // A fresh builder is made on each call. It is tied to this activity's retained component,
       // so every view model built through it shares that parent.
       ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl, null);
       return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, viewModelCBuilder);
     }

     @Override
     public void inject(MainActivity arg0) {
       // Both values come from DoubleCheck providers, so the activity gets the same SmsReceiver
       // and ConfigDao objects as other users of this graph. Getting ConfigDao the first time also
       // builds the database.
       arg0.smsReceiver = appComponentImpl.smsReceiverProvider.get();
       arg0.configDao = appComponentImpl.configDaoProvider.get();
     }

     @Override
     public FragmentComponentBuilder fragmentComponentBuilder() {
       // Returns a new builder on each call; the fragment must be passed through fragment() before
       // build().
       return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl, null);
     }
   }

   /**
    * Holds one provider per view model. Ids 0 to 10 are tied to the cases in SwitchProvider.get
    * and to the keys in getHiltViewModelMap().
    */
   public static final class ViewModelCImpl extends ViewModelBase {
     public final AppComponentImpl appComponentImpl;

     public final ActivityRetainedCImpl activityRetainedCImpl;

     public final ViewModelCImpl viewModelCImpl = this;

     public Provider<ChangeNumberViewModel> changeNumberViewModelProvider;

     public Provider<DevicePassDialogViewModel> devicePassDialogViewModelProvider;

     public Provider<DeviceViewModel> deviceViewModelProvider;

     public Provider<HomeViewModel> homeViewModelProvider;

     public Provider<LoginViewModel> loginViewModelProvider;

     public Provider<MainViewModel> mainViewModelProvider;

     public Provider<MessagesViewModel> messagesViewModelProvider;

     public Provider<MoreViewModel> moreViewModelProvider;

     public Provider<SettingsViewModel> settingsViewModelProvider;

     public Provider<TimerViewModel> timerViewModelProvider;

     public Provider<UpdateDeviceViewModel> updateDeviceViewModelProvider;

     /**
      * initialize runs in the constructor, so all eleven provider fields are set before
      * getHiltViewModelMap reads them.
      */
     public ViewModelCImpl(AppComponentImpl appComponentImpl,
         ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle,
         AppComponentBuilder appComponentBuilder) {
       this.appComponentImpl = appComponentImpl;
       this.activityRetainedCImpl = activityRetainedCImpl;

       initialize();
     }

     /**
      * Unlike the app-level providers, these are stored without a DoubleCheck wrapper. Every get()
      * therefore builds a new view model.
      */
     private void initialize() {
       this.changeNumberViewModelProvider = new SwitchProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
       this.devicePassDialogViewModelProvider = new SwitchProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
       this.deviceViewModelProvider = new SwitchProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
       this.homeViewModelProvider = new SwitchProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
       this.loginViewModelProvider = new SwitchProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
       this.mainViewModelProvider = new SwitchProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
       this.messagesViewModelProvider = new SwitchProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
       this.moreViewModelProvider = new SwitchProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
       this.settingsViewModelProvider = new SwitchProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
       this.timerViewModelProvider = new SwitchProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
       this.updateDeviceViewModelProvider = new SwitchProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
     }

     @SuppressWarnings("unchecked")
     @Override
     public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
       // A new map is built on each call, sized for the eleven entries below. The raw (Provider)
       // casts let each typed provider be stored as Provider<ViewModel>.
       MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(11);
       mapBuilder.put("com.example.cityguard.home.ChangeNumberViewModel", (Provider) changeNumberViewModelProvider);
       mapBuilder.put("com.example.cityguard.device.DevicePassDialogViewModel", (Provider) devicePassDialogViewModelProvider);
       mapBuilder.put("com.example.cityguard.device.DeviceViewModel", (Provider) deviceViewModelProvider);
       mapBuilder.put("com.example.cityguard.home.HomeViewModel", (Provider) homeViewModelProvider);
       mapBuilder.put("com.example.cityguard.login.LoginViewModel", (Provider) loginViewModelProvider);
       mapBuilder.put("com.example.cityguard.MainViewModel", (Provider) mainViewModelProvider);
       mapBuilder.put("com.example.cityguard.messages.MessagesViewModel", (Provider) messagesViewModelProvider);
       mapBuilder.put("com.example.cityguard.more.MoreViewModel", (Provider) moreViewModelProvider);
       mapBuilder.put("com.example.cityguard.settings.SettingsViewModel", (Provider) settingsViewModelProvider);
       mapBuilder.put("com.example.cityguard.timer.TimerViewModel", (Provider) timerViewModelProvider);
       mapBuilder.put("com.example.cityguard.device.UpdateDeviceViewModel", (Provider) updateDeviceViewModelProvider);
       return mapBuilder.build();
     }

     /**
      * Builds one view model per id. Only the app component is kept, so every dependency comes
      * from the app-level DoubleCheck providers and is shared by all view models.
      */
     public static final class SwitchProvider<T> implements Provider<T> {
       public final AppComponentImpl appComponentImpl;

       /**
        * Ids 0 to 10 select the cases in get(); any other value throws AssertionError.
        */
       public final int id;

       public SwitchProvider(AppComponentImpl appComponentImpl,
           ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
         this.appComponentImpl = appComponentImpl;
         this.id = id;
       }

       @SuppressWarnings("unchecked")
       @Override
       public T get() {
         switch (id) {
           case 0: // com.example.cityguard.home.ChangeNumberViewModel 
           return (T) new ChangeNumberViewModel(appComponentImpl.smsSenderProvider.get());

           case 1: // com.example.cityguard.device.DevicePassDialogViewModel 
           return (T) new DevicePassDialogViewModel(appComponentImpl.preferenceStoreProvider.get());

           case 2: // com.example.cityguard.device.DeviceViewModel 
           // DeviceViewModel here and UpdateDeviceViewModel in case 10 receive the same DeviceDao
           // and DeviceStatusRepository instances.
           return (T) new DeviceViewModel(appComponentImpl.deviceDaoProvider.get(), appComponentImpl.deviceStatusRepositoryProvider.get());

           case 3: // com.example.cityguard.home.HomeViewModel 
           // HomeViewModel and MoreViewModel take the same two dependencies in the same order:
           // repository first, then SmsSender.
           return (T) new HomeViewModel(appComponentImpl.deviceStatusRepositoryProvider.get(), appComponentImpl.smsSenderProvider.get());

           case 4: // com.example.cityguard.login.LoginViewModel 
           // Passes the Application, ConfigDao and PreferenceStore in that order. The first get of
           // configDaoProvider may build the database.
           return (T) new LoginViewModel(ApplicationModule.provideApplication(appComponentImpl.contextModule), appComponentImpl.configDaoProvider.get(), appComponentImpl.preferenceStoreProvider.get());

           case 5: // com.example.cityguard.MainViewModel 
           // Takes no dependencies, so every get returns a new instance built from nothing else in
           // the graph.
           return (T) new MainViewModel();

           case 6: // com.example.cityguard.messages.MessagesViewModel 
           return (T) new MessagesViewModel();

           case 7: // com.example.cityguard.more.MoreViewModel 
           return (T) new MoreViewModel(appComponentImpl.deviceStatusRepositoryProvider.get(), appComponentImpl.smsSenderProvider.get());

           case 8: // com.example.cityguard.settings.SettingsViewModel 
           return (T) new SettingsViewModel(appComponentImpl.preferenceStoreProvider.get(), appComponentImpl.configDaoProvider.get());

           case 9: // com.example.cityguard.timer.TimerViewModel 
           // The argument order differs from the other cases: preferences first, then the
           // Application, then the scheduler.
           return (T) new TimerViewModel(appComponentImpl.preferenceStoreProvider.get(), ApplicationModule.provideApplication(appComponentImpl.contextModule), appComponentImpl.alarmSchedulerProvider.get());

           case 10: // com.example.cityguard.device.UpdateDeviceViewModel 
           return (T) new UpdateDeviceViewModel(appComponentImpl.deviceDaoProvider.get(), appComponentImpl.deviceStatusRepositoryProvider.get(), ApplicationModule.provideApplication(appComponentImpl.contextModule), appComponentImpl.smsSenderProvider.get());

           default: throw new AssertionError(id);
         }
       }
     }
   }

   /**
    * Collects the SavedStateHandle, which must be set before build(). savedStateHandle() rejects
    * null with a NullPointerException.
    */
   public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
     public SavedStateHandle savedStateHandle;

     public final AppComponentImpl appComponentImpl;

     public final ActivityRetainedCImpl activityRetainedCImpl;

     public ViewModelCBuilder(AppComponentImpl appComponentImpl,
         ActivityRetainedCImpl activityRetainedCImpl, AppComponentBuilder appComponentBuilder) {
       this.appComponentImpl = appComponentImpl;
       this.activityRetainedCImpl = activityRetainedCImpl;
     }

     @Override
     public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
       this.savedStateHandle = dagger.hilt.internal.Preconditions.checkNotNull(handle);
       return this;
     }

     @Override
     public ViewModelCImpl build() {
       // Without an earlier savedStateHandle() call, this throws IllegalStateException with the
       // message shown.
       dagger.hilt.internal.Preconditions.checkState(savedStateHandle != null, "SavedStateHandle must be set");
       return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, savedStateHandle, null);
     }
   }

   /**
    * Fragment-level component. It keeps only the host activity component, which it needs for view
    * model lookups.
    */
   public static final class FragmentCImpl extends FragmentBase {
     public final ActivityCImpl activityCImpl;

     public FragmentCImpl(AppComponentImpl appComponentImpl,
         ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
         androidx.fragment.app.Fragment fragmentParam) {
       this.activityCImpl = activityCImpl;
     }

     @Override
     public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
       // Delegating means fragment view models are resolved with the same name set and retained
       // component as the activity's own view models.
       return activityCImpl.getHiltInternalFactoryFactory();
     }

     /**
      * This inject method and the ones below have empty bodies and set nothing on the fragment.
      * They fulfil the injector interfaces that FragmentBase lists.
      */
     @Override
     public void inject(EnterPasswordFragment arg0) {
     }

     @Override
     public void injectMoreFragment(MoreFragment arg0) {
     }

     @Override
     public void inject(ConfirmDialogFragment arg0) {
     }

     @Override
     public void injectUpdateDeviceFragment(UpdateDeviceFragment arg0) {
     }

     @Override
     public void injectMessagesFragment(MessagesFragment arg0) {
     }

     @Override
     public void inject(LoginFragment arg0) {
     }

     @Override
     public void injectTimerFragment(TimerFragment arg0) {
     }

     @Override
     public void injectSettingsFragment(SettingsFragment arg0) {
     }

     @Override
     public void inject(HomeFragment arg0) {
     }

     @Override
     public void injectChargeDialogFragment(ChargeDialogFragment arg0) {
     }

     @Override
     public void inject(DeviceFragment arg0) {
     }

     @Override
     public void inject(ChangeNumberFragment arg0) {
     }
   }

   /**
    * Collects the fragment before build(). fragment() rejects null with a NullPointerException,
    * and build() throws IllegalStateException if fragment() was never called.
    */
   public static final class FragmentCBuilder implements FragmentComponentBuilder {
     public androidx.fragment.app.Fragment fragment;

     public final AppComponentImpl appComponentImpl;

     public final ActivityRetainedCImpl activityRetainedCImpl;

     public final ActivityCImpl activityCImpl;

     public FragmentCBuilder(AppComponentImpl appComponentImpl,
         ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
         AppComponentBuilder appComponentBuilder) {
       this.appComponentImpl = appComponentImpl;
       this.activityRetainedCImpl = activityRetainedCImpl;
       this.activityCImpl = activityCImpl;
     }

     @Override
     public FragmentCBuilder fragment(androidx.fragment.app.Fragment fragment) {
       this.fragment = dagger.hilt.internal.Preconditions.checkNotNull(fragment);
       return this;
     }

     @Override
     public FragmentCImpl build() {
       dagger.hilt.internal.Preconditions.checkState(fragment != null, "Fragment must be set");
       return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
     }
   }

   /**
    * Component that holds one ActivityRetainedLifecycle and hands out activity component builders
    * that share it.
    */
   public static final class ActivityRetainedCImpl extends ServiceBase {
     public final AppComponentImpl appComponentImpl;

     public final ActivityRetainedCImpl activityRetainedCImpl = this;

     /**
      * Raw provider of the lifecycle object. It is read through getActivityRetainedLifecycle,
      * which casts the result.
      */
     public Provider provideActivityRetainedLifecycleProvider;

     public ActivityRetainedCImpl(AppComponentImpl appComponentImpl,
         AppComponentBuilder appComponentBuilder) {
       this.appComponentImpl = appComponentImpl;

       initialize();
     }

     @SuppressWarnings("unchecked")
     private void initialize() {
       Provider lifecycle = new SwitchProvider<>(appComponentImpl, activityRetainedCImpl, 0);
       // Same wrapping rule as the app-level providers: a provider that is already a DoubleCheck is
       // kept as it is.
       this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(lifecycle);
     }

     @Override
     public ActivityComponentBuilder activityComponentBuilder() {
       // Every activity component built from the returned builder points back to this retained
       // component.
       return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl, null);
     }

     @Override
     public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
       // The cast fails with a ClassCastException if the provider ever returns something other
       // than an ActivityRetainedLifecycle.
       return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
     }

     /**
      * Keeps no state, and every get() returns a new lifecycle from the Hilt factory. The
      * DoubleCheck in initialize turns that into one lifecycle per retained component.
      */
     public static final class SwitchProvider<T> implements Provider<T> {
       public SwitchProvider(AppComponentImpl appComponentImpl,
           ActivityRetainedCImpl activityRetainedCImpl, int id) {
       }

       @SuppressWarnings("unchecked")
       @Override
       public T get() {
         return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
       }
     }
   }

   /**
    * Collects the activity. activity() rejects null, and build() throws IllegalStateException
    * until activity() has been called.
    */
   public static final class ActivityCBuilder implements ActivityComponentBuilder {
     public Activity activity;

     public final AppComponentImpl appComponentImpl;

     public final ActivityRetainedCImpl activityRetainedCImpl;

     public ActivityCBuilder(AppComponentImpl appComponentImpl,
         ActivityRetainedCImpl activityRetainedCImpl, AppComponentBuilder appComponentBuilder) {
       this.appComponentImpl = appComponentImpl;
       this.activityRetainedCImpl = activityRetainedCImpl;
     }

     @Override
     public ActivityCBuilder activity(Activity activity) {
       this.activity = dagger.hilt.internal.Preconditions.checkNotNull(activity);
       return this;
     }

     @Override
     public ActivityCImpl build() {
       dagger.hilt.internal.Preconditions.checkState(activity != null, "Activity must be set");
       // The resulting component shares this builder's retained component, so activities built
       // from one retained component share its lifecycle.
       return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
     }
   }
}
