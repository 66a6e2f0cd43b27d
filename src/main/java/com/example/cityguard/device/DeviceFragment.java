/*
 * Shows the list of stored devices and routes the user's actions on them. The constructor wires a
 * lazily created DeviceViewModel whose store, extras and factory all come from one lazy owner that
 * resolves to this fragment. onViewCreated binds the views, attaches an adapter that uses this
 * fragment as its action listener, and observes the view model's device list. Open, edit, delete,
 * add and menu clicks each either navigate or raise a confirm dialog. onCreate and
 * onRequestPermissionsResult drive the permission request cycle through the shared
 * permissionHandler.
 */
package com.example.cityguard.device;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentDeviceBinding;
import app.device.DeviceAdapter;
import app.device.DeviceActionListener;
import app.device.DeviceFragmentBase;
import app.device.DeviceFragmentObserver;
import app.device.DeviceToUpdateAction;
import app.di.LifecycleCallbacks;
import app.di.PermissionRequester;
import app.di.UiUtilsKt;
import helpers.NavControllerHelper;

import alarm.ConfirmDialogFragment;

import com.example.cityguard.R;
import com.example.cityguard.utils.DeviceManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceFragment extends DeviceFragmentBase implements DeviceActionListener, View.OnClickListener, LifecycleCallbacks, Toolbar.OnMenuItemClickListener {

    /**
     * Nothing is created until getViewModel first reads this lazy.
     */
    public final Lazy viewModel;
    public final DeviceViewModel getViewModel() { return (DeviceViewModel) viewModel.getValue(); }
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    public FragmentDeviceBinding binding;
    public DeviceAdapter adapter;
    /**
     * Assigned in onCreate; the posted permission check and onRequestPermissionsResult both throw
     * if it is still unset.
     */
    public PermissionRequester permissionHandler;
    public static final int REQUEST_CODE = 0;

    public DeviceFragment() {
        super(R.layout.fragment_device);
        // View model scoped to this fragment, created on first access
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // NONE skips locking, so this owner lazy must only be read from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        // All three providers share ownerLazy, so the store, extras and factory are all taken from
        // the same owner, this fragment.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new DefaultExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the posted check below runs and before any permission result arrives.
        permissionHandler = new PermissionRequester(this, this,true);

        // Posted rather than run inline, so the check happens after onCreate returns; a request is
        // made only when hasPermissions reports false for PERMISSIONS.
        UiUtilsKt.postDelayed2Default(this,0L,new Function0<Object>(){
            @Override
            public Object invoke() {
                PermissionRequester permissionHandler = DeviceFragment.this.permissionHandler;
                if (permissionHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHandler");
                    throw null;
                }
                String[] permissions = PermissionRequester.PERMISSIONS;
                if (!permissionHandler.hasPermissions(permissions)) {
                    permissionHandler.requestPermissions();
                }
                return Unit.INSTANCE;
            }
        }, 1);

    }



    @Override
    public void onPermissionsGranted() {

    }

    @Override
    public void onPermissionsDenied() {

    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        // id always holds the view currently being looked up, so a failed lookup can name that
        // view in the exception.
        int id = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) NavControllerHelper.findChildViewById(view, R.id.appbar);
        if (appbar != null) {
            id = R.id.btnAddDevice;
            FloatingActionButton btnAddDevice = (FloatingActionButton) NavControllerHelper.findChildViewById(view, R.id.btnAddDevice);
            if (btnAddDevice != null) {
                // The root view is itself the CoordinatorLayout, and it is passed to the binding
                // twice: once as the root and once as the coordinator.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                id = R.id.rvDevices;
                RecyclerView rvDevices = (RecyclerView) NavControllerHelper.findChildViewById(view, R.id.rvDevices);
                if (rvDevices != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) NavControllerHelper.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        binding = new FragmentDeviceBinding(coordinatorLayout, appbar, btnAddDevice, coordinatorLayout, rvDevices, toolbar);
                        btnAddDevice.setOnClickListener(this);
                        ((Toolbar) binding.toolbar).setOnMenuItemClickListener(this);
                        RecyclerView recyclerView = (RecyclerView) binding.rvDevices;
                        // A vertical, non-reversed list.
                        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false));
                        adapter = new DeviceAdapter(this);
                        ((RecyclerView) binding.rvDevices).setAdapter(adapter);
                        // Observing with the view lifecycle owner stops delivery once the view is
                        // destroyed, which matches binding being nulled in onDestroyView.
                        getViewModel().devices.observe(getViewLifecycleOwner(), new DeviceFragmentObserver(this, 0));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing rvDevices leaves id at
        // R.id.rvDevices, and the message names it.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }



    @Override
    public void onOpen(Device device) {
        // The device is recorded in DeviceManager straight away, before the deferred navigation to
        // home.
        DeviceManager.INSTANCE.setCurrentDevice(device);
        // The move to home is scheduled through postDelayed2 with 600L rather than made within
        // this call.
        UiUtilsKt.postDelayed2(this, 600L, new Function0<Object>() {
            @Override
            public Object invoke() {
                Fragment fragment = DeviceFragment.this;
                int REQUEST_CODE1 = REQUEST_CODE;

                ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_device_to_home);
                NavControllerHelper.findNavController(fragment).navigate(action);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onEdit(Device device) {
        // Carries the device to edit; onClick sends the same action with null for the add case.
        DeviceToUpdateAction action = new DeviceToUpdateAction(device);
        NavControllerHelper.findNavController(this).navigate(action);
    }

    @Override
    public void onDelete(Device device) {
        // Stored on the view model before the confirm dialog appears, so the chosen device is held
        // outside the dialog.
        getViewModel().selectedDevice = device;

        // Create the arguments Bundle
        Bundle arguments = new Bundle();
        // The dialog receives its title and both button labels through these three argument keys.
        arguments.putString("TITLE", "آیا دستگاه حذف شود؟");
        arguments.putString("POSITIVE_TEXT", "بله");
        arguments.putString("NEGATIVE_TEXT", "خیر");


        // Create the ConfirmDialogFragment
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        confirmDialogFragment.setArguments(arguments);
        // The same observer class the device list uses, here with mode 1 instead of 0, receives
        // the dialog's result.
        confirmDialogFragment.callback = new DeviceFragmentObserver(this,1);

        // Shown on the child fragment manager, so the dialog is attached to this fragment.
        confirmDialogFragment.show(getChildFragmentManager(), "");

    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches nothing and is ignored.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        if (id != null && id.intValue() == R.id.btnAddDevice) {
            DeviceToUpdateAction action = new DeviceToUpdateAction(null);
            NavControllerHelper.findNavController(this).navigate(action);
        }
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {

        // Returns true only for the settings and about items; any other id returns false and
        // leaves the click unhandled.
        Integer id = item != null ? Integer.valueOf(item.getItemId()) : null;
        if (id != null && id.intValue() == R.id.settings) {
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_device_to_settings);
            NavControllerHelper.findNavController(this).navigate(action);
            return true;
        }
        if (id != null && id.intValue() == R.id.about_us) {
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_device_to_aboutUs);
            NavControllerHelper.findNavController(this).navigate(action);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; nothing may read binding after this point.
        binding = null;
        viewCache.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the system UI flags to visible on every resume.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Throws if permissions is null.
        Intrinsics.checkNotNullParameter(permissions,"permissions");
        PermissionRequester permissionHandler = this.permissionHandler;
        if (permissionHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionHandler");
            throw null;
        }
        // For this request code there are three outcomes: granted calls onPermissionsGranted, not
        // granted with requestAgain set asks again, and anything else calls onPermissionsDenied.
        // Other request codes are ignored.
        if (requestCode == PermissionRequester.REQUEST_CODE) {
            if (permissionHandler.hasPermissions(permissions)) {
                permissionHandler.callback.onPermissionsGranted();
            } else if (permissionHandler.requestAgain) {
                permissionHandler.requestPermissions();
            } else {
                permissionHandler.callback.onPermissionsDenied();
            }
        }

    }
}
