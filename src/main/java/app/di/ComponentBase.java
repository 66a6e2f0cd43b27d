/*
 * Gathers the interfaces the application component must implement: injectors for both receivers
 * and the application, the fragment-context flag entry point and access to the retained component
 * builder.
 */
package app.di;

import alarm.AlarmReceiverInjector;
import alarm.SmsReceiverInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ComponentBase implements AlarmReceiverInjector, SmsReceiverInjector, AppInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
