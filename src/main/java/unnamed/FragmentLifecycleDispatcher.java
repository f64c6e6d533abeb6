/*
 * Relays Fragment lifecycle events, with one dispatch method per event. Each method reads the
 * Fragment held in fragmentManager.t. When it is set, the method calls the same-named method on
 * the dispatcher reached through that fragment's o() manager and its o field, passing true as the
 * flag. That dispatcher does the same thing in turn, so an event climbs every ancestor level,
 * outermost first, before this instance turns to its own listeners. Apart from locals, the methods
 * share only fragmentManager, fixed at construction, and the listener list.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.novel.fragment.app.Fragment;
import androidx.novel.fragment.app.FragmentManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 分发 Fragment 的生命周期回调，先转给父 Fragment 的分发器。
 * 注册了回调时，各分发方法都会抛出 NullPointerException。
 */
public class FragmentLifecycleDispatcher {
    /**
     * CopyOnWriteArrayList iterators walk a snapshot. Adding or removing callbacks during a
     * dispatch does not raise ConcurrentModificationException and does not change the walk already
     * in progress.
     */
    public final CopyOnWriteArrayList<FragmentLifecycleCallbacks> listeners = new CopyOnWriteArrayList<>();
    /**
     * Held for the object's lifetime. Every dispatch reads fragmentManager.t at call time, so the
     * forwarding target is whatever fragment that field holds when the event arrives.
     */
    public final FragmentManager fragmentManager;

    public FragmentLifecycleDispatcher(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void dispatchOnFragmentPreAttached(Fragment fragment, Bundle bundle, boolean b) {
        // A null value means no enclosing fragment. The upward call is skipped and only this
        // dispatcher's own listener list is consulted.
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            // The forwarded call passes true whatever b this call received, so every ancestor
            // level takes its true branch. The fragment and bundle go up unchanged.
            parent.o().o.dispatchOnFragmentPreAttached(fragment, bundle, true);
        }

        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Created event: same parent-then-local order as pre-attach. The bundle goes upward as
     * received, even when it is null.
     */
    public void dispatchOnFragmentCreated(Fragment fragment, Bundle bundle, boolean b) {
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentCreated(fragment, bundle, true);
        }

        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Started event: carries no bundle, only the fragment and the flag, which becomes true on the
     * way up.
     */
    public void dispatchOnFragmentStarted(Fragment fragment, boolean b) {
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentStarted(fragment, true);
        }

        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Resumed event: forwarded exactly like the started event. No state besides the two fields is
     * read.
     */
    public void dispatchOnFragmentResumed(Fragment fragment, boolean b) {
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentResumed(fragment, true);
        }

        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    public void dispatchOnFragmentPaused(Fragment fragment, boolean b) {
        // Paused event: this method also reads fragmentManager.r.c before doing anything, so r
        // must be non-null or the call throws NullPointerException before any forwarding.
        Context context = fragmentManager.r.c;
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentPaused(fragment, true);
        }

        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Stopped event: first forwarded to the enclosing fragment's dispatcher with true, then
     * checked against local listeners.
     */
    public void dispatchOnFragmentStopped(Fragment fragment, boolean b) {
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentStopped(fragment, true);
        }

        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Destroyed event: same ancestor-first path. It receives no bundle, unlike the pre-destroyed
     * method.
     */
    public void dispatchOnFragmentDestroyed(Fragment fragment, boolean b) {
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentDestroyed(fragment, true);
        }

        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * View-destroyed event: only the fragment and flag travel upward.
     */
    public void dispatchOnFragmentViewDestroyed(Fragment fragment, boolean b) {
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentViewDestroyed(fragment, true);
        }

        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Activity-created event: forwarded with true, then local listeners.
     */
    public void dispatchOnFragmentActivityCreated(Fragment fragment, boolean b) {
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentActivityCreated(fragment, true);
        }

        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    public void dispatchOnFragmentAttached(Fragment fragment, boolean b) {
        // As in the paused method, r must be non-null here, since its context is read first.
        Context context = fragmentManager.r.c;
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentAttached(fragment, true);
        }

        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Detached event: the parent link is read at call time, so it reflects fragmentManager.t at
     * the moment of detaching.
     */
    public void dispatchOnFragmentDetached(Fragment fragment, boolean b) {
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentDetached(fragment, true);
        }

        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Save-state event: the same bundle reference given to this level is handed to each ancestor
     * level.
     */
    public void dispatchOnFragmentSaveInstanceState(Fragment fragment, Bundle bundle, boolean b) {
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentSaveInstanceState(fragment, bundle, true);
        }

        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    public void dispatchOnFragmentPreDestroyed(Fragment fragment, Bundle bundle, boolean b) {
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            // The parent's manager is held in a local here, which shows that o() returns a
            // FragmentManager. The forwarding otherwise matches the other methods.
            FragmentManager fm = parent.o();
            fm.o.dispatchOnFragmentPreDestroyed(fragment, bundle, true);

        }
        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

    /**
     * Also carries the created View. The view and bundle both reach the ancestor dispatcher as
     * received.
     */
    public void dispatchOnFragmentViewCreated(Fragment fragment, View view, Bundle bundle, boolean b) {
        Fragment parent = fragmentManager.t;
        if (parent != null) {
            parent.o().o.dispatchOnFragmentViewCreated(fragment, view, bundle, true);
        }

        Iterator<FragmentLifecycleCallbacks> it = listeners.iterator();
        if (it.hasNext()) {
            FragmentLifecycleCallbacks callback = it.next();
            if (b) {
                throw null;
            } else {
                throw null;
            }
        }
    }

}
