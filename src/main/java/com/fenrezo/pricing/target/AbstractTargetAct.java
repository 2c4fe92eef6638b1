/*
 * Empty base shared by the target activities, adding nothing to AbstractActivity.
 */
package com.fenrezo.pricing.target;

import com.fenrezo.pricing.activity.AbstractActivity;

public abstract class AbstractTargetAct extends AbstractActivity {
}
