package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.u_2;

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
import alarm.ApplicationProvider;
import alarm.ChargeDialogFragment;
import alarm.ConfirmDialogFragment;

import app.config.ConfigDao;
import app.db.DatabaseCreateCallback;
import app.device.DeviceDao;
import app.device.DeviceStatusRepository;

import e1.o_2;
import e1.p_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Dependency graph for the whole app: it builds the app-level objects and hands out builders for
 * the activity, fragment and view model parts.
 */
public final class AppComponentImpl extends ComponentBase {
   public final i4.a_2 contextModule;

   public l4.a_2<SmsSender> smsSenderProvider;

   public l4.a_2<AlarmScheduler> alarmSchedulerProvider;

   public l4.a_2<PreferenceStore> preferenceStoreProvider;

   public l4.a_2<ConfigDao> configDaoProvider;

   public l4.a_2<AppDatabase> appDatabaseProvider;

   public l4.a_2<AppDatabaseHolder> appDatabaseHolderProvider;

   public l4.a_2<SmsReceiver> smsReceiverProvider;

   public l4.a_2<DeviceDao> deviceDaoProvider;

   public l4.a_2<DeviceStatusRepository> deviceStatusRepositoryProvider;

   public final AppComponentImpl appComponentImpl = this;

   public AppComponentImpl(i4.a_2 applicationContextModuleParam,
       AppComponentBuilder appComponentBuilderParam) {
     this.contextModule = applicationContextModuleParam;
     // This must run inside the constructor. Every provider field stays null until it does, so an
     // inject or get call made earlier would fail.
     initialize();
   }

   // Each provider is wrapped in k4.a_2 unless it already is one.
   @SuppressWarnings("unchecked")
   private void initialize() {
     // Each SwitchProvider reads the other provider fields only when get() runs. The order of
     // these assignments matters only if get() were called during initialize.
     l4.a_2 smsSender = new SwitchProvider<>(appComponentImpl, 0);
     Object uninitialized = k4.a_2.c;
     this.smsSenderProvider = !(smsSender instanceof k4.a_2) ? new k4.a_2<>(smsSender) : smsSender;
     l4.a_2 alarmScheduler = new SwitchProvider<>(appComponentImpl, 1);
     this.alarmSchedulerProvider = !(alarmScheduler instanceof k4.a_2) ? new k4.a_2<>(alarmScheduler) : alarmScheduler;
     l4.a_2 preferenceStore = new SwitchProvider<>(appComponentImpl, 2);
     this.preferenceStoreProvider = !(preferenceStore instanceof k4.a_2) ? new k4.a_2<>(preferenceStore) : preferenceStore;
     // Ids do not follow field order: ConfigDao is id 5 and AppDatabase is id 4. What counts is
     // that every id is unique and has a matching case in SwitchProvider.get.
     l4.a_2 configDao = new SwitchProvider<>(appComponentImpl, 5);
     this.configDaoProvider = !(configDao instanceof k4.a_2) ? new k4.a_2<>(configDao) : configDao;
     l4.a_2 appDatabase = new SwitchProvider<>(appComponentImpl, 4);
     this.appDatabaseProvider = !(appDatabase instanceof k4.a_2) ? new k4.a_2<>(appDatabase) : appDatabase;
     l4.a_2 appDatabaseHolder = new SwitchProvider<>(appComponentImpl, 3);
     this.appDatabaseHolderProvider = !(appDatabaseHolder instanceof k4.a_2) ? new k4.a_2<>(appDatabaseHolder) : appDatabaseHolder;
     l4.a_2 smsReceiver = new SwitchProvider<>(appComponentImpl, 6);
     this.smsReceiverProvider = !(smsReceiver instanceof k4.a_2) ? new k4.a_2<>(smsReceiver) : smsReceiver;
     l4.a_2 deviceDao = new SwitchProvider<>(appComponentImpl, 7);
     this.deviceDaoProvider = !(deviceDao instanceof k4.a_2) ? new k4.a_2<>(deviceDao) : deviceDao;
     l4.a_2 deviceStatusRepository = new SwitchProvider<>(appComponentImpl, 8);
     this.deviceStatusRepositoryProvider = !(deviceStatusRepository instanceof k4.a_2) ? new k4.a_2<>(deviceStatusRepository) : deviceStatusRepository;
   }

   @Override
   public void inject(AlarmReceiver arg0) {
     arg0.smsSender = smsSenderProvider.get();
     arg0.alarmScheduler = alarmSchedulerProvider.get();
     arg0.preferenceStore = preferenceStoreProvider.get();
   }

   @Override
   public void inject(G arg0) {
     // The worker factory is built from an empty map, so no worker-specific factories are
     // registered here.
     Map map = Collections.emptyMap();
     arg0.workerFactory = new w0.a_2(map);
   }

   @Override
   public void inject(SmsReceiver arg0) {
     arg0.smsSender = smsSenderProvider.get();
     arg0.appDatabaseHolder = appDatabaseHolderProvider.get();
   }

   @Override
   public Set<Boolean> b() {
     // Always empty; this component contributes no Boolean entries.
     return Collections.emptySet();
   }

   @Override
   public g4.b_2 e() {
     // Null is passed as the builder argument, and the builder ignores it.
     return new ActivityRetainedComponentBuilder(appComponentImpl, null);
   }

   /**
    * Builds app-level objects by id. The switch itself creates a new object on every get(); any
    * reuse comes from the k4.a_2 wrapper set in initialize.
    */
   public static final class SwitchProvider<T> implements l4.a_2<T> {
     public final AppComponentImpl appComponentImpl;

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
           Context context = w0.c_2.a(appComponentImpl.contextModule);
           return (T) new AlarmScheduler(context);
         }

         case 2: { // PreferenceStore
           Context context = w0.c_2.a(appComponentImpl.contextModule);
           // This is the package-wide default preferences file, so PreferenceStore keys share one
           // namespace with anything else that uses the defaults.
           SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
           return (T) new PreferenceStore(prefs);
         }

         case 3: // AppDatabaseHolder
         // Needs the database first, so this call may build the database through case 4.
         return (T) new AppDatabaseHolder(appComponentImpl.appDatabaseProvider.get());

         case 4: { // AppDatabase
           Context context = w0.c_2.a(appComponentImpl.contextModule);
           // The callback gets the ConfigDao provider rather than the DAO. Calling
           // configDaoProvider.get() here would run case 5, which asks for the database again
           // before this case has returned one.
           l4.a_2<ConfigDao> configDaoProvider = appComponentImpl.configDaoProvider;
           p_2.a_2 builder = o_2.a(context, AppDatabase.class, "city_guard_db");
           builder.i = false;
           builder.j = true;
           // The callback gets the config DAO lazily through its provider.
           DatabaseCreateCallback callback = new DatabaseCreateCallback(configDaoProvider);
           // The callback list may not exist yet, so it is created before the first add.
           if (builder.d == null) {
             builder.d = new ArrayList<>();
           }
           builder.d.add(callback);
           return (T) builder.b();
         }

         case 5: { // ConfigDao
           AppDatabase database = appComponentImpl.appDatabaseProvider.get();
           ConfigDao configDao = database.configDao();
           // A null DAO fails here with a NullPointerException instead of being injected as null.
           // Cases 7 and 8 follow the same rule.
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
           DeviceStatusRepository deviceStatusRepository = database.deviceStatusRepository();
           Objects.requireNonNull(deviceStatusRepository, "Cannot return null from a non-@Nullable @Provides method");
           return (T) deviceStatusRepository;
         }

         // An id with no case fails fast. Any new binding needs both a field in initialize and a
         // case here.
         default: throw new AssertionError(id);
       }
     }
   }

   /**
    * Only the component is kept; the second constructor argument is ignored.
    */
   public static final class ActivityRetainedComponentBuilder implements g4.b_2 {
     public final AppComponentImpl appComponentImpl;

     public ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl,
         AppComponentBuilder appComponentBuilder) {
       this.appComponentImpl = appComponentImpl;
     }
   }

   /**
    * Per-activity part of the graph. It builds the view model factory input and injects
    * MainActivity.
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
     public h4.a_2.c_2 a() {
       Application application = ApplicationProvider.provideApplication(appComponentImpl.contextModule);
       // The capacity of 11 matches the number of view model names added below.
       ArrayList list = new ArrayList<>(11);
       // These names must stay identical to the keys in ViewModelCImpl.a(). A view model listed in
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
       // With no names this gives an empty set, and with one a singleton. With the 11 names here,
       // the last branch makes an unmodifiable copy.
       Set set = list.isEmpty() ? Collections.emptySet()
               : list.size() == 1 ? Collections.singleton(list.get(0))
               : Collections.unmodifiableSet(new HashSet<>(list));
       // Null is passed for the unused builder argument.
       ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl, null);
       return new h4.a_2.c_2(application, set, viewModelCBuilder);
     }

     @Override
     public void injectMainActivity(MainActivity arg0) {
       // Both fields come from app-level providers, so every MainActivity instance draws on the
       // same providers.
       arg0.smsReceiver = appComponentImpl.smsReceiverProvider.get();
       arg0.configDao = appComponentImpl.configDaoProvider.get();
     }

     @Override
     public g4.c_2 c() {
       return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl, null);
     }
   }

   /**
    * Holds one provider per view model. Ids 0 to 10 are tied to the cases in SwitchProvider.get
    * and to the keys in a().
    */
   public static final class ViewModelCImpl extends ViewModelBase {
     public final AppComponentImpl appComponentImpl;

     public final ActivityRetainedCImpl activityRetainedCImpl;

     public final ViewModelCImpl viewModelCImpl = this;

     public l4.a_2<ChangeNumberViewModel> changeNumberViewModelProvider;

     public l4.a_2<DevicePassDialogViewModel> devicePassDialogViewModelProvider;

     public l4.a_2<DeviceViewModel> deviceViewModelProvider;

     public l4.a_2<HomeViewModel> homeViewModelProvider;

     public l4.a_2<LoginViewModel> loginViewModelProvider;

     public l4.a_2<MainViewModel> mainViewModelProvider;

     public l4.a_2<MessagesViewModel> messagesViewModelProvider;

     public l4.a_2<MoreViewModel> moreViewModelProvider;

     public l4.a_2<SettingsViewModel> settingsViewModelProvider;

     public l4.a_2<TimerViewModel> timerViewModelProvider;

     public l4.a_2<UpdateDeviceViewModel> updateDeviceViewModelProvider;

     public ViewModelCImpl(AppComponentImpl appComponentImpl,
         ActivityRetainedCImpl activityRetainedCImpl, c0_2 savedStateHandle,
         AppComponentBuilder appComponentBuilder) {
       this.appComponentImpl = appComponentImpl;
       this.activityRetainedCImpl = activityRetainedCImpl;

       initialize();
     }

     /**
      * Unlike the app-level providers, these are stored without a k4.a_2 wrapper. Every get()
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
     public Map<String, l4.a_2<j0_2>> a() {
       // The size of 11 matches the 11 entries put below.
       u_2 mapBuilder = new u_2(11);
       ((Map) mapBuilder.a).put("com.example.cityguard.home.ChangeNumberViewModel", changeNumberViewModelProvider);
       ((Map) mapBuilder.a).put("com.example.cityguard.device.DevicePassDialogViewModel", devicePassDialogViewModelProvider);
       ((Map) mapBuilder.a).put("com.example.cityguard.device.DeviceViewModel", deviceViewModelProvider);
       ((Map) mapBuilder.a).put("com.example.cityguard.home.HomeViewModel", homeViewModelProvider);
       ((Map) mapBuilder.a).put("com.example.cityguard.login.LoginViewModel", loginViewModelProvider);
       ((Map) mapBuilder.a).put("com.example.cityguard.MainViewModel", mainViewModelProvider);
       ((Map) mapBuilder.a).put("com.example.cityguard.messages.MessagesViewModel", messagesViewModelProvider);
       ((Map) mapBuilder.a).put("com.example.cityguard.more.MoreViewModel", moreViewModelProvider);
       ((Map) mapBuilder.a).put("com.example.cityguard.settings.SettingsViewModel", settingsViewModelProvider);
       ((Map) mapBuilder.a).put("com.example.cityguard.timer.TimerViewModel", timerViewModelProvider);
       ((Map) mapBuilder.a).put("com.example.cityguard.device.UpdateDeviceViewModel", updateDeviceViewModelProvider);
       // The map is handed out read-only; callers cannot add or remove view models.
       return mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
     }

     /**
      * Builds view models by id. Only the app component is kept; the other constructor arguments
      * are ignored.
      */
     public static final class SwitchProvider<T> implements l4.a_2<T> {
       public final AppComponentImpl appComponentImpl;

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
           return (T) new DeviceViewModel(appComponentImpl.deviceDaoProvider.get(), appComponentImpl.deviceStatusRepositoryProvider.get());

           case 3: // com.example.cityguard.home.HomeViewModel 
           return (T) new HomeViewModel(appComponentImpl.deviceStatusRepositoryProvider.get(), appComponentImpl.smsSenderProvider.get());

           case 4: // com.example.cityguard.login.LoginViewModel 
           return (T) new LoginViewModel(ApplicationProvider.provideApplication(appComponentImpl.contextModule), appComponentImpl.configDaoProvider.get(), appComponentImpl.preferenceStoreProvider.get());

           case 5: // com.example.cityguard.MainViewModel 
           return (T) new MainViewModel();

           case 6: // com.example.cityguard.messages.MessagesViewModel 
           return (T) new MessagesViewModel();

           case 7: // com.example.cityguard.more.MoreViewModel 
           return (T) new MoreViewModel(appComponentImpl.deviceStatusRepositoryProvider.get(), appComponentImpl.smsSenderProvider.get());

           case 8: // com.example.cityguard.settings.SettingsViewModel 
           return (T) new SettingsViewModel(appComponentImpl.preferenceStoreProvider.get(), appComponentImpl.configDaoProvider.get());

           case 9: // com.example.cityguard.timer.TimerViewModel 
           return (T) new TimerViewModel(appComponentImpl.preferenceStoreProvider.get(), ApplicationProvider.provideApplication(appComponentImpl.contextModule), appComponentImpl.alarmSchedulerProvider.get());

           case 10: // com.example.cityguard.device.UpdateDeviceViewModel 
           return (T) new UpdateDeviceViewModel(appComponentImpl.deviceDaoProvider.get(), appComponentImpl.deviceStatusRepositoryProvider.get(), ApplicationProvider.provideApplication(appComponentImpl.contextModule), appComponentImpl.smsSenderProvider.get());

           // An id outside 0 to 10 fails fast with the id in the error.
           default: throw new AssertionError(id);
         }
       }
     }
   }

   public static final class ViewModelCBuilder implements g4.d_2 {
     public c0_2 savedStateHandle;

     public final AppComponentImpl appComponentImpl;

     public final ActivityRetainedCImpl activityRetainedCImpl;

     public ViewModelCBuilder(AppComponentImpl appComponentImpl,
         ActivityRetainedCImpl activityRetainedCImpl, AppComponentBuilder appComponentBuilder) {
       this.appComponentImpl = appComponentImpl;
       this.activityRetainedCImpl = activityRetainedCImpl;
     }
   }

   /**
    * Per-fragment part of the graph. It keeps only the activity part, to which it delegates.
    */
   public static final class FragmentCImpl extends FragmentBase {
     public final ActivityCImpl activityCImpl;

     public FragmentCImpl(AppComponentImpl appComponentImpl,
         ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
         androidx.fragment.app.n_2 fragmentParam) {
       this.activityCImpl = activityCImpl;
     }

     @Override
     public h4.a_2.c_2 a() {
       // Fragments share their activity's view model factory input, so both see the same set of
       // view model names.
       return activityCImpl.a();
     }

     /**
      * Nothing is assigned here or in the other fragment inject methods below; they exist to
      * satisfy the FragmentBase interfaces.
      */
     @Override
     public void injectEnterPasswordFragment(EnterPasswordFragment arg0) {
     }

     @Override
     public void injectMoreFragment(MoreFragment arg0) {
     }

     @Override
     public void injectConfirmDialogFragment(ConfirmDialogFragment arg0) {
     }

     @Override
     public void injectUpdateDeviceFragment(UpdateDeviceFragment arg0) {
     }

     @Override
     public void injectMessagesFragment(MessagesFragment arg0) {
     }

     @Override
     public void injectLoginFragment(LoginFragment arg0) {
     }

     @Override
     public void injectTimerFragment(TimerFragment arg0) {
     }

     @Override
     public void injectSettingsFragment(SettingsFragment arg0) {
     }

     @Override
     public void injectHomeFragment(HomeFragment arg0) {
     }

     @Override
     public void injectChargeDialogFragment(ChargeDialogFragment arg0) {
     }

     @Override
     public void injectDeviceFragment(DeviceFragment arg0) {
     }

     @Override
     public void injectChangeNumberFragment(ChangeNumberFragment arg0) {
     }
   }

   public static final class FragmentCBuilder implements g4.c_2 {
     public androidx.fragment.app.n_2 fragment;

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
   }

   /**
    * Part of the graph that lives across activity recreation. It supplies the activity builder and
    * the retained lifecycle object.
    */
   public static final class ActivityRetainedCImpl extends ServiceBase {
     public final AppComponentImpl appComponentImpl;

     public final ActivityRetainedCImpl activityRetainedCImpl = this;

     public l4.a_2 provideActivityRetainedLifecycleProvider;

     public ActivityRetainedCImpl(AppComponentImpl appComponentImpl,
         AppComponentBuilder appComponentBuilder) {
       this.appComponentImpl = appComponentImpl;

       initialize();
     }

     @SuppressWarnings("unchecked")
     private void initialize() {
       l4.a_2 lifecycle = new SwitchProvider<>(appComponentImpl, activityRetainedCImpl, 0);
       Object uninitialized = k4.a_2.c;
       // Same wrapping rule as the app-level providers: a provider that is already a k4.a_2 is
       // kept as it is.
       this.provideActivityRetainedLifecycleProvider = !(lifecycle instanceof k4.a_2) ? new k4.a_2<>(lifecycle) : lifecycle;
     }

     @Override
     public g4.a_2 a() {
       return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl, null);
     }

     @Override
     public d4.a_2 b() {
       // The cast fails with a ClassCastException if the provider ever returns something other
       // than a d4.a_2.
       return (d4.a_2) provideActivityRetainedLifecycleProvider.get();
     }

     /**
      * Ignores its constructor arguments and id, and returns a new object on every get().
      */
     public static final class SwitchProvider<T> implements l4.a_2<T> {
       public SwitchProvider(AppComponentImpl appComponentImpl,
           ActivityRetainedCImpl activityRetainedCImpl, int id) {
       }

       @SuppressWarnings("unchecked")
       @Override
       public T get() {
         return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
       }
     }
   }

   /**
    * Only the component and the retained part are kept; the activity field is not set in this
    * constructor.
    */
   public static final class ActivityCBuilder implements g4.a_2 {
     public Activity activity;

     public final AppComponentImpl appComponentImpl;

     public final ActivityRetainedCImpl activityRetainedCImpl;

     public ActivityCBuilder(AppComponentImpl appComponentImpl,
         ActivityRetainedCImpl activityRetainedCImpl, AppComponentBuilder appComponentBuilder) {
       this.appComponentImpl = appComponentImpl;
       this.activityRetainedCImpl = activityRetainedCImpl;
     }
   }
}
