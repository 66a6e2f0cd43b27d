/*
 * Routes one callback object to several screens. The View-owning instance turns content committed
 * by a keyboard into a receive-content request on that View. The fragment-owning instances react
 * to observed values by navigating, hiding the keyboard or updating fields. Each constructor sets
 * the owner once, and each onChanged branch casts it back, so a constructor and the branch for its
 * type must agree.
 */
package callbacks;

import adapter.MessageListObserver;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.example.cityguard.R;
import com.example.cityguard.device.Device;
import com.example.cityguard.device.EnterPasswordFragment;
import com.example.cityguard.home.ChangeNumberFragment;
import com.example.cityguard.login.LoginFragment;
import com.example.cityguard.messages.MessagesFragment;
import com.example.cityguard.more.MoreFragment;
import com.example.cityguard.utils.G;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.example.cityguard.db.Resource;

import bindings.FragmentBinding;
import bindings.MessagesBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import helpers.NavControllerHelper;

import androidx.navigation.ActionOnlyNavDirections;

import app.login.tasks.NavigateToDeviceAction;

import app.di.UiUtilsKt;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import app.device.DeviceState;

/**
 * The type field fixes both the kind of owner and the branch taken in onChanged. Type 0 holds a
 * View for commit content. Type 5 takes the messages branch, which expects a MessagesFragment
 * owner; types 0 and 6 have no branch in onChanged.
 */
public final class CallbackHandler implements OnCommitContentListener, Observer {
    /**
     * Set by whichever constructor is used and read only by onChanged; onCommitContent ignores it
     * and casts the owner to View without checking.
     */
    public final int type;
    public final Object owner;

    public CallbackHandler(View view) {
        this.type = 0;
        this.owner = view;
    }

    /**
     * Builds a ClipData from the content URI and description, adds the link URI and extras, marks
     * it as input-method content and hands it to the View's receive-content pipeline. Returns true
     * only when performReceiveContent returns null, meaning the View consumed all of it. Returns
     * false when anything is left over or the permission request fails.
     */
    public boolean onCommitContent(InputContentInfoWrapper inputContentInfo, int flags, Bundle opts) {
        View view = (View) this.owner;
        // Read permission is requested, and the platform InputContentInfo passed along in the
        // extras, only on API 25 and up with the lowest flag bit set.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.delegate.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // On failure the content is dropped and the keyboard is told it was not accepted.
                return false;
            }
            Object unwrap = inputContentInfo.delegate.getInputContentInfo();
            // Copying into a new Bundle leaves the caller's bundle unchanged; a null opts gets an
            // empty bundle so the extra can still be added.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (InputContentInfo) unwrap);
        }
        ClipData clipData = new ClipData(inputContentInfo.delegate.getDescription(), new ClipData.Item(inputContentInfo.delegate.getContentUri()));
        ContentInfoCompat.Builder builderCompat;
        if (Build.VERSION.SDK_INT >= 31) {
            builderCompat = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        } else {
            builderCompat = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        }
        builderCompat.setLinkUri(inputContentInfo.delegate.getLinkUri());
        builderCompat.setExtras(opts);
        return ViewCompat.performReceiveContent(view, builderCompat.build()) == null;
    }

    public CallbackHandler(EnterPasswordFragment enterPasswordFragment) {
        this.type = 2;
        this.owner = enterPasswordFragment;
    }

    public CallbackHandler(ChangeNumberFragment changeNumberFragment) {
        this.type = 3;
        this.owner = changeNumberFragment;
    }

    public CallbackHandler(LoginFragment loginFragment) {
        this.type = 4;
        this.owner = loginFragment;
    }

    public CallbackHandler(MessagesFragment messagesFragment) {
        this.type = 5;
        this.owner = messagesFragment;
    }

    public CallbackHandler(MoreFragment moreFragment) {
        this.type = 6;
        this.owner = moreFragment;
    }

    @Override
    public void onChanged(Object t) {
        switch (this.type) {
            case 2: {
                EnterPasswordFragment enterPasswordFragment = (EnterPasswordFragment) this.owner;
                Boolean bool = (Boolean) t;
                // Unboxing fails with NullPointerException if the observed Boolean is null.
                if (bool) {
                    G.Companion companion = G.companion;
                    // A true value stores the device from the fragment's arguments in G.companion
                    // before navigating to home; checkNotNull fails if the arguments carry no
                    // device.
                    Device device = ((DeviceState) enterPasswordFragment.args.getValue()).device;
                    Intrinsics.checkNotNull(device);
                    companion.setDevice(device);
                    app.binding.FragmentEnterPasswordBinding binding = enterPasswordFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    EditText edtDevicePass = binding.edtDevicePass;
                    // The keyboard is hidden before navigation.
                    UiUtilsKt.hideKeyboard(edtDevicePass);
                    ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_enterPassword_to_home);
                    NavControllerHelper.findNavController(enterPasswordFragment).navigate(action);
                } else {
                    // A false value keeps the user on this screen and shows a fixed message.
                    UiUtilsKt.showMessage(enterPasswordFragment,
                            "\u0631\u0645\u0632 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a");
                }
                return;
            }
            case 3: {
                ChangeNumberFragment changeNumberFragment = (ChangeNumberFragment) this.owner;
                Boolean bool = (Boolean) t;
                if (bool) {
                    // Only a true value pops back one destination; false does nothing.
                    NavControllerHelper.findNavController(changeNumberFragment).navigateUp();
                }
                return;
            }
            case 4: {
                LoginFragment loginFragment = (LoginFragment) this.owner;
                Resource resource = (Resource) t;
                // Branches on the status ordinal. Ordinal 1 hides the keyboard, clears the
                // password error and posts navigation to the device screen with a 0 delay. Ordinal
                // 2 shows resource.message as the password field error. Any other ordinal leaves
                // the UI unchanged.
                int ordinal = resource.status.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        FragmentBinding binding = loginFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.tilPassword.setError(resource.message);
                    }
                } else {
                    FragmentBinding binding = loginFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    TextInputEditText edtPassword = binding.edtPassword;
                    UiUtilsKt.hideKeyboard(edtPassword);
                    FragmentBinding currentBinding = loginFragment.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    // Clearing the error matters because an earlier ordinal-2 status may have set
                    // it.
                    currentBinding.tilPassword.setError(null);
                    UiUtilsKt.postDelayed(loginFragment, 0L, new NavigateToDeviceAction(loginFragment), 1);
                }
                return;
            }
            case 5: {
                MessagesFragment messagesFragment = (MessagesFragment) this.owner;
                List list = (List) t;
                ListAdapter messageAdapter = messagesFragment.messageAdapter;
                // A missing adapter throws the uninitialized-property exception; the throw null
                // after it is reached only if that call returns.
                if (messageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                    throw null;
                }
                // The observer gets the same list and runs as the commit callback, once the
                // adapter has applied the list.
                MessageListObserver observer = new MessageListObserver(messagesFragment, list);
                messageAdapter.submitList(list, observer);
                MessagesBinding binding = messagesFragment.binding;
                Intrinsics.checkNotNull(binding);
                // Replays the list's layout animation for the new items on the next layout pass.
                binding.messageList.scheduleLayoutAnimation();
                return;
            }
        }
    }
}
