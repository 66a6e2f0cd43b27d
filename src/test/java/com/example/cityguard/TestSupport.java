/*
 * Runs the real app under Robolectric and lets Java tests reach into it. Tests start the activity,
 * find screens through its NavHostFragment, use the application's own dependency graph, and block
 * on Kotlin suspend calls. They wait on background work by pumping the main looper.
 */
package com.example.cityguard;

import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.di.AppComponentImpl;

import com.example.cityguard.utils.G;

import inbox.SmsInboxProvider;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the app's own graph, its start, and waiting for its background work. */
public final class TestSupport {
    private TestSupport() {
    }

    /** A call of a Kotlin suspend function, as Java sees it. */
    public interface Suspend<T> {
        /**
         * Matches how a Kotlin suspend function looks from Java: the continuation is passed last,
         * and the result is either the value or a suspension marker.
         */
        Object call(Continuation<? super T> continuation);
    }

    /** Runs a suspend call to its end on this thread. */
    public static <T> T await(Suspend<T> call) throws InterruptedException {
        // runBlocking holds this thread until the call completes and returns its value.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.call(cont));
    }

    /** The graph the application built. */
    public static AppComponentImpl graph() {
        // Throws ClassCastException if the application is not a G or its component is not an
        // AppComponentImpl.
        return (AppComponentImpl) ((G) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** Starts the app as its launcher does, with the phone's SMS inbox stand-in in place. */
    public static MainActivity start() {
        Robolectric.setupContentProvider(SmsInboxProvider.class, "sms");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after setup the graph may not have a current destination yet, hence the wait.
        waitFor(() -> nav(activity).getCurrentDestination() != null);
        return activity;
    }

    public static NavController nav(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getNavController();
    }

    public static int destination(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    /** A view of the screen on show. */
    public static View view(MainActivity activity, int id) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        View root = host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
        // Null while the shown fragment has no view.
        return root == null ? null : root.findViewById(id);
    }

    /** Runs the main looper until the condition holds, giving Room's and IO's threads time to answer. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is tested after every idle; with the 20 ms sleep that allows at most about
        // 500 rounds before the 10 000 ms deadline fails the test.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption becomes a test failure rather than a checked exception.
                throw new AssertionError(e);
            }
        }
    }
}
