/*
 * Holds the message screen's views as given. One RecyclerView is exposed under two field names,
 * and getRoot returns the CoordinatorLayout typed as a View.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/** Views of fragment_messages. */
public final class MessagesBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appbar;
    public final RecyclerView rvMessages;
    /** The same list as rvMessages, under the name CallbackHandler reads. */
    public final RecyclerView messageList;
    public final Toolbar toolbar;
    public final TextView txtNoMessage;

    public MessagesBinding(CoordinatorLayout root, AppBarLayout appbar, RecyclerView rvMessages, Toolbar toolbar,
            TextView txtNoMessage) {
        this.root = root;
        this.appbar = appbar;
        this.rvMessages = rvMessages;
        // Assigned from the same parameter as rvMessages, so no second view exists and both fields
        // always point at one object.
        this.messageList = rvMessages;
        this.toolbar = toolbar;
        this.txtNoMessage = txtNoMessage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
