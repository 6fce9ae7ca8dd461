// Stand-in for the outside event-bus library (no registry serves it): a listener's priority (this bus keeps the order of registration).
package best.azura.eventbus.core;

public enum EventPriority {
	LOWER, NORMAL
}
