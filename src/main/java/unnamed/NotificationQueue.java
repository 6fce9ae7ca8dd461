/*
 * Holds pending toast notifications and, on each tick event from the bus, draws them in order and
 * drops expired ones. add appends a toast, and removeExpired walks the list, giving each toast a
 * slot index from the non-closing toasts drawn before it.
 */
package unnamed;

import best.azura.eventbus.core.EventBus;
import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationQueue {

    /**
     * CopyOnWriteArrayList lets removeExpired remove an entry while iterating, since the loop
     * walks a snapshot.
     */
    public CopyOnWriteArrayList<NotificationToast> notifications = new CopyOnWriteArrayList<>();

    public NotificationQueue(EventBus eventBus) {
        // tickListener is a field initializer, which runs before this constructor body, so it is
        // already set when the bus scans this object.
        eventBus.register(this);
    }

    public void removeExpired(Object[] args) {
        String[] names = ToastType.getNames();
        int index = 0;
        for (NotificationToast notification : notifications) {
            // A toast created at 1000 ms with a 3000 ms duration counts as expired once the clock
            // passes 4000.
            if (notification.getCreatedTime(new Object[0]) + notification.getDisplayDuration(new Object[0]) < System.currentTimeMillis()) {
                notifications.remove(notification);
                // Returning here removes at most one toast per call, and nothing after it is drawn
                // on that tick.
                return;
            }
            Object[] renderArgs = new Object[2];
            renderArgs[0] = index;
            renderArgs[1] = new ScaleCalculator(GameContext.getInstance(new Object[0]));
            notification.render(renderArgs);
            // A closing toast does not advance the index, so the next toast is drawn in the same
            // slot.
            if (!notification.shouldClose(new Object[0])) index++;
            // Only the first notification is handled when names are available
            if (names != null) break;
        }
    }

    public void add(Object[] args) {
        NotificationToast notification = (NotificationToast) args[0];
        notifications.add(notification);
    }

    @EventHandler
    public final Listener<StateHolder> tickListener = this::onTick;

    private void onTick(StateHolder stateHolder) {
        removeExpired(new Object[0]);
    }
}
