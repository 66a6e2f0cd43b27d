/*
 * Gathers every interface the fragment-level component must implement: one injector per fragment
 * or dialog type, a view model factory entry point and the Hilt fragment component markers.
 * FragmentCImpl implements all of them, so a new fragment injector interface has to be added both
 * here and there.
 */
package app.di;

import alarm.ChargeDialogComponent;
import alarm.ConfirmDialogInjector;

import app.device.DeviceFragmentInjector;
import app.device.EnterPasswordFragmentInjector;
import app.device.FragmentSetup;
import app.fragments.ChangeNumberFragmentInjector;
import app.fragments.HomeFragmentInjector;
import app.login.tasks.LoginFragmentInjector;
import app.messages.ui.MessagesFragmentInjector;
import app.more.MoreFragmentInjector;
import app.settings.SettingsFragmentInjector;
import app.timer.TimerFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentBase implements ChargeDialogComponent, ConfirmDialogInjector, DeviceFragmentInjector, EnterPasswordFragmentInjector, FragmentSetup, ChangeNumberFragmentInjector, HomeFragmentInjector, LoginFragmentInjector, MessagesFragmentInjector, MoreFragmentInjector, SettingsFragmentInjector, TimerFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
