package app.service.schedule;

/**
 * This enumeration provides us whether the next service time for an specific
 * ServiceItem has been finished.
 *
 */
public enum DueStatus
{
	/**
	 * We are late for this service item
	 */
	Elapsed,
	/**
	 * We are not late for this service item
	 */
	Remain
}
